package com.eldatia.cloud.common.config.cache;

import com.jarvis.cache.CacheHandler;
import com.jarvis.cache.annotation.Cache;
import com.jarvis.cache.aop.aspectj.AspectjAopInterceptor;
import com.jarvis.cache.to.CacheKeyTO;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Stand-in for the maker's shared library (com.eldatia.cloud.common): runs autoload-cache's @Cache and
 * @CacheDelete on the project's mapper and service methods (the annotations sit on interface methods of
 * the MyBatis mappers, so the pointcut is by package, not by annotation). A @Cache on a write that returns its
 * row count (the generated mappers' insert, keyed like the row's select) runs the write and evicts that key, so
 * the insert and the select never answer each other's cached value.
 */
@Aspect
public class AutoLoadCacheAspectj {

    private static final String CACHED = "execution(* com.eldatia..dao..*.*(..)) || execution(* com.eldatia..service..*.*(..))";

    private final CacheHandler cacheHandler;

    private final AspectjAopInterceptor interceptor;

    @Autowired
    public AutoLoadCacheAspectj(CacheHandler cacheHandler) {
        this.cacheHandler = cacheHandler;
        this.interceptor = new AspectjAopInterceptor(cacheHandler);
    }

    @Around(CACHED)
    public Object proceed(ProceedingJoinPoint pjp) throws Throwable {
        Method method = ((MethodSignature) pjp.getSignature()).getMethod();
        Cache cache = method.getAnnotation(Cache.class);
        if (cache != null && method.getReturnType().isPrimitive()) {
            Object rows = pjp.proceed();
            String key = cacheHandler.getScriptParser().getDefinedCacheKey(cache.key(), pjp.getArgs(), rows, true);
            cacheHandler.delete(new CacheKeyTO(cacheHandler.getAutoLoadConfig().getNamespace(), key, null));
            return rows;
        }
        return interceptor.checkAndProceed(pjp);
    }

    @AfterReturning(pointcut = CACHED, returning = "retVal")
    public void deleteCache(JoinPoint jp, Object retVal) throws Throwable {
        interceptor.checkAndDeleteCache(jp, retVal);
    }
}
