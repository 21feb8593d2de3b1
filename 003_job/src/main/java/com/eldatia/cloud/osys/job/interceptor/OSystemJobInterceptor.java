/*
 * Intercepts requests for the job service and, through SessionIdHolder, records a session id for
 * the current thread before the handler runs. The id comes from getSessionId, which prefers a
 * jsessionid request header. Because execute always returns true, this interceptor never stops a
 * request.
 */
package com.eldatia.cloud.osys.job.interceptor;

import com.eldatia.cloud.common.config.interceptor.BaseInterceptor;
import com.eldatia.cloud.common.utils.string.StringKit;
import com.eldatia.cloud.osys.core.kit.OSystemProperties;
import com.eldatia.cloud.osys.core.kit.SessionIdHolder;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

public class OSystemJobInterceptor extends BaseInterceptor {
	private OSystemProperties promotionProperties;

	public OSystemJobInterceptor(OSystemProperties promotionProperties) {
		this.promotionProperties = promotionProperties;
	}

	@Override
	public boolean execute(HttpServletRequest request, HttpServletResponse response, Object handler) {
		request.getRequestURI();
		// 将jsessionid放入ThreadLocal
		SessionIdHolder.set(getSessionId(request));
		return true;
	}

	@Override
	public void postHandle(HttpServletRequest request, HttpServletResponse response,
			Object handler, ModelAndView modelAndView) throws Exception {
		super.postHandle(request, response, handler, modelAndView);
	}

	@Override
	public String getLogName() {
		return "Eldatia-Cloud-OSystem";
	}
	
	/**
	 *  获取sessionId，请求头中没有jsessionid时取会话的id
	 * @param request
	 * @return
	 */
	@Override
	protected String getSessionId(HttpServletRequest request) {
		// A blank or missing header falls back to the servlet session; request.getSession()
		// creates a new session when none exists yet.
		String sessionId = request.getHeader("jsessionid");
		if (StringKit.isBlank(sessionId)) {
			sessionId = request.getSession().getId();
		}
		return sessionId;
	}
}
