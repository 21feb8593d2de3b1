package com.eldatia.cloud.common.core.base;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * Stand-in for the maker's shared library (com.eldatia.cloud.common): static access to the application context
 * (registered by BaseConfiguration).
 */
public class ApplicationContextHolder implements ApplicationContextAware {

    private static ApplicationContext context;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        context = applicationContext;
    }

    /** The bean of that name and type, or null when there is none. */
    public static <T> T getBean(String name, Class<T> type) {
        return context.containsBean(name) ? context.getBean(name, type) : null;
    }

    /** A setting of the environment, or null. */
    public static String getMessage(String key) {
        return context.getEnvironment().getProperty(key);
    }
}
