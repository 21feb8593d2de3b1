/*
 * Adds this service's own Spring MVC hooks: an OSystemInterceptor built from the injected
 * properties runs on every path, and OSystemExceptionHandler joins the exception resolver list.
 */
package com.eldatia.cloud.osys;

import com.eldatia.cloud.osys.core.kit.OSystemProperties;
import com.eldatia.cloud.osys.handle.OSystemExceptionHandler;
import com.eldatia.cloud.osys.interceptor.OSystemInterceptor;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.servlet.HandlerExceptionResolver;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurerAdapter;

public class OSystemWebAppConfigurer extends WebMvcConfigurerAdapter{

    /**
     * Must be injected before Spring calls addInterceptors, because the interceptor receives this
     * object when it is constructed.
     */
    @Autowired
    private OSystemProperties promotionProperties;

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        registry.addInterceptor(new OSystemInterceptor(promotionProperties)).addPathPatterns(new String[]{"/**"});
        super.addInterceptors(registry);
    }

    @Override
    public void configureHandlerExceptionResolvers(List<HandlerExceptionResolver> exceptionResolvers) {
        // When this list ends up non-empty, Spring does not add its default resolvers, so this
        // handler is the only one registered through this configurer.
        exceptionResolvers.add(new OSystemExceptionHandler());
        super.configureHandlerExceptionResolvers(exceptionResolvers);
    }

}
