/*
 * Records a session id for each request it handles and lets the request through. execute stores in
 * SessionIdHolder the jsessionid request header, or the servlet session's id when that header is
 * blank. OSysBaseController.getSessionId reads this stored value first, so a client can keep one
 * session across calls by sending the header. postHandle only calls the base class.
 */
package com.eldatia.cloud.osys.interceptor;

import com.eldatia.cloud.common.config.interceptor.BaseInterceptor;
import com.eldatia.cloud.common.utils.string.StringKit;
import com.eldatia.cloud.osys.core.kit.OSystemProperties;
import com.eldatia.cloud.osys.core.kit.SessionIdHolder;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

public class OSystemInterceptor extends BaseInterceptor {
    private OSystemProperties promotionProperties;

    public OSystemInterceptor(OSystemProperties promotionProperties) {
        super();
        this.promotionProperties = promotionProperties;
    }

    /**
     * 记录当前请求的sessionId，始终放行
     */
    public boolean execute(HttpServletRequest request, HttpServletResponse response, Object object) {
        request.getRequestURI();
        SessionIdHolder.set(getSessionId(request));
        return true;
    }

    @Override
    public void postHandle(HttpServletRequest request, HttpServletResponse response, Object handler, ModelAndView modelAndView) throws Exception {
        super.postHandle(request, response, handler, modelAndView);
    }

    public String getLogName() {
        return "Eldatia-Cloud-OSystem";
    }

    protected String getSessionId(HttpServletRequest request) {
        // Servlet containers match header names without regard to case, so JSESSIONID and
        // jsessionid are read alike.
        String sessionId = request.getHeader("jsessionid");
        if (StringKit.isBlank(sessionId)) {
            // getSession() creates a session when none exists, so a blank header still gives a
            // non-blank id.
            sessionId = request.getSession().getId();
        }
        return sessionId;
    }


}
