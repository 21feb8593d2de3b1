/*
 * Supplies controllers with the current session id and the OSystem settings. getSessionId first
 * reads the id already stored in SessionIdHolder. When that is blank, it takes the servlet
 * session's id and stores it back, so later calls reuse one value.
 */
package com.eldatia.cloud.osys.controller;

import com.eldatia.cloud.common.core.api.CommonController;
import com.eldatia.cloud.common.logger.Logger;
import com.eldatia.cloud.common.utils.string.StringKit;
import com.eldatia.cloud.osys.core.kit.OSystemProperties;
import com.eldatia.cloud.osys.core.kit.SessionIdHolder;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;

public abstract class OSysBaseController extends CommonController {
	public static final Logger logger = Logger.getLogger(OSysBaseController.class, "Eldatia-Cloud-OSystem");
	
	@Autowired
	private OSystemProperties oSystemProperties;

	public OSystemProperties getOSystemProperties() {
		return oSystemProperties;
	}
	
	protected String getSessionId(HttpServletRequest request) {
		 String sessionId = SessionIdHolder.get();
        if(StringKit.isBlank(sessionId)){
            // getSession() creates a session when none exists, so this fallback still yields an
            // id.
            sessionId = request.getSession().getId();
            SessionIdHolder.set(sessionId);
        }
        return sessionId;
	}
}
