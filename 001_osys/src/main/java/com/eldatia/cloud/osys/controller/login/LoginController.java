/*
 * Returns the logged-in shop user for the caller's session at POST /ops/login. It gets the session
 * id from the inherited getSessionId, which prefers an id already stored in SessionIdHolder and
 * otherwise uses the servlet session. It then asks PassportClient for the user bound to that id
 * and returns it as the response body.
 */
package com.eldatia.cloud.osys.controller.login;

import com.eldatia.cloud.osys.controller.OSysBaseController;
import com.eldatia.cloud.osys.core.service.client.PassportClient;
import com.eldatia.life.merchant.vo.web.ShopSessionUser;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RequestMapping("ops")
@RestController

public class LoginController extends OSysBaseController {

	@Autowired
	PassportClient passportClient;

	@RequestMapping(value = "/login", method = RequestMethod.POST)
	public ShopSessionUser Login(HttpServletRequest request) {
		// If OSystemInterceptor has already stored an id from the jsessionid header for this
		// request, that id is used here rather than this request's own servlet session.
		String sessionId = getSessionId(request);
		logger.info("获取的sessionId = {}", sessionId);
		// The user is looked up by session id only; no credentials are read from the request.
		ShopSessionUser shopSessionUser = passportClient.getLoginUser(sessionId);
		logger.info("ShopSessionUser = {}", shopSessionUser);
		// If the passport client returns null, this line logs "null" and the
		// endpoint returns a null user.
		logger.info(String.valueOf(shopSessionUser));
		return shopSessionUser;

	}
}
