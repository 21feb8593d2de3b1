package com.eldatia.cloud.common.config.web;

import com.alibaba.fastjson.JSON;
import com.eldatia.cloud.common.logger.Logger;
import com.eldatia.cloud.common.utils.common.JsonResult;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.springframework.web.servlet.HandlerExceptionResolver;
import org.springframework.web.servlet.ModelAndView;

/**
 * Stand-in for the maker's shared library (com.eldatia.cloud.common): answers every exception as a JsonResult;
 * where the subclass gives none, the failure code with the exception's message.
 */
public abstract class CommonExceptionResolver implements HandlerExceptionResolver {

    protected Logger logger = Logger.getLogger(getClass(), getLoggerName());

    public abstract JsonResult wrapperException(Exception ex, Object handler);

    public abstract String getLoggerName();

    @Override
    public ModelAndView resolveException(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex) {
        JsonResult result = wrapperException(ex, handler);
        if (result == null) {
            result = new JsonResult(JsonResult.FAIL_CODE, StringUtils.defaultIfBlank(ex.getMessage(), "系统异常"));
        }
        response.setContentType("application/json;charset=UTF-8");
        try {
            response.getOutputStream().write(JSON.toJSONString(result).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            logger.error("写出异常结果失败", e);
        }
        return new ModelAndView();
    }
}
