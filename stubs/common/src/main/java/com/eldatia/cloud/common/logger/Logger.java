package com.eldatia.cloud.common.logger;

import org.slf4j.LoggerFactory;

/**
 * Stand-in for the maker's shared library (com.eldatia.cloud.common): a named logger over slf4j.
 */
public class Logger {

    private final org.slf4j.Logger log;

    private Logger(org.slf4j.Logger log) {
        this.log = log;
    }

    public static Logger getLogger(Class<?> clazz) {
        return new Logger(LoggerFactory.getLogger(clazz));
    }

    public static Logger getLogger(Class<?> clazz, String name) {
        return new Logger(LoggerFactory.getLogger(name + "." + clazz.getName()));
    }

    public boolean isDebugEnabled() {
        return log.isDebugEnabled();
    }

    public void debug(String msg, Object... args) {
        log.debug(msg, args);
    }

    public void info(String msg, Object... args) {
        log.info(msg, args);
    }

    public void warn(String msg, Object... args) {
        log.warn(msg, args);
    }

    public void error(String msg, Object... args) {
        log.error(msg, args);
    }

    public void error(String msg, Throwable e) {
        log.error(msg, e);
    }
}
