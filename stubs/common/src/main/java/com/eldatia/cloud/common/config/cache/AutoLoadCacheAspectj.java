package com.eldatia.cloud.common.config.cache;

import com.jarvis.cache.CacheHandler;
import com.jarvis.cache.aop.aspectj.AspectjAopInterceptor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Stand-in for the maker's shared library (com.eldatia.cloud.common): runs autoload-cache's @Cache and
 * @CacheDelete on the project's mapper and service methods (the annotations sit on interface methods of
 * the MyBatis mappers, so the pointcut is by package, not by annotation).
 */
@Aspect
public class AutoLoadCacheAspectj {

    private static final String CACHED = "execution(* com.eldatia..dao..*.*(..)) || execution(* com.eldatia..service..*.*(..))";

    private final AspectjAopInterceptor interceptor;

    @Autowired
    public AutoLoadCacheAspectj(CacheHandler cacheHandler) {
        this.interceptor = new AspectjAopInterceptor(cacheHandler);
    }

    @Around(CACHED)
    public Object proceed(ProceedingJoinPoint pjp) throws Throwable {
        return interceptor.checkAndProceed(pjp);
    }

    @AfterReturning(pointcut = CACHED, returning = "retVal")
    public void deleteCache(JoinPoint jp, Object retVal) throws Throwable {
        interceptor.checkAndDeleteCache(jp, retVal);
    }
}
