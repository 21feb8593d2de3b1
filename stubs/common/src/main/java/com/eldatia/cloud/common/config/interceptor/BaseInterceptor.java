package com.eldatia.cloud.common.config.interceptor;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.LoggerFactory;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

/**
 * Stand-in for the maker's shared library (com.eldatia.cloud.common): every request passes through execute.
 */
public abstract class BaseInterceptor extends HandlerInterceptorAdapter {

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
        LoggerFactory.getLogger(getLogName()).debug("{} {} session {}", request.getMethod(), request.getRequestURI(), getSessionId(request));
        return execute(request, response, handler);
    }

    public abstract boolean execute(HttpServletRequest request, HttpServletResponse response, Object handler);

    public abstract String getLogName();

    protected abstract String getSessionId(HttpServletRequest request);
}
