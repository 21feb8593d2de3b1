/*
 * Adds the job service's Spring MVC hooks: one OSystemJobInterceptor, built from the injected
 * OSystemProperties, for every request path, and one OSystemJobExceptionHandler appended to the
 * exception resolver list. Each override adds its own item first and then calls the superclass
 * method.
 */
package com.eldatia.cloud.osys.job;

import com.eldatia.cloud.osys.core.kit.OSystemProperties;
import com.eldatia.cloud.osys.job.handle.OSystemJobExceptionHandler;
import com.eldatia.cloud.osys.job.interceptor.OSystemJobInterceptor;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.servlet.HandlerExceptionResolver;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurerAdapter;

@SuppressWarnings("deprecation")
public class OSystemJobAppConfigurer extends WebMvcConfigurerAdapter {

	@Autowired
	private OSystemProperties promotionProperties;

	@Override
	public void addInterceptors(InterceptorRegistry registry) {
		registry.addInterceptor(new OSystemJobInterceptor(promotionProperties)).addPathPatterns("/**");
		super.addInterceptors(registry);
	}
	
	@Override
	public void configureHandlerExceptionResolvers(List<HandlerExceptionResolver> exceptionResolvers) {
		exceptionResolvers.add(new OSystemJobExceptionHandler());
		super.configureHandlerExceptionResolvers(exceptionResolvers);
	}
}
