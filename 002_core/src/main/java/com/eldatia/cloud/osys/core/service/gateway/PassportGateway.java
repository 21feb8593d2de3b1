/*
 * Passes a session id through a Hystrix-wrapped call to the passport client and returns the
 * ShopSessionUser it yields; the annotation names no fallback method.
 */
package com.eldatia.cloud.osys.core.service.gateway;

import com.netflix.hystrix.contrib.javanica.annotation.HystrixCommand;
import com.eldatia.cloud.osys.core.service.client.PassportClient;
import com.eldatia.life.merchant.vo.web.ShopSessionUser;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 登录相关的HTTP调用接口
 *
 */
@Service
public class PassportGateway {

	@Autowired
	private PassportClient passportClient;

	/**
	 * 获取登录用户
	 * @param jsessionid
	 * @return
	 */
	@HystrixCommand
	public ShopSessionUser getLoginUser(String jsessionid) {
		// The result goes back exactly as the client returns it, null included.
		return passportClient.getLoginUser(jsessionid);
	}
	

}
