package com.eldatia.cloud.osys.core.service.client;

import com.eldatia.life.merchant.vo.web.ShopSessionUser;

import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Resolved by the service name ELDATIA-PASSPORT. The session id goes out as the jsessionid query
 * parameter of a GET request.
 */
@FeignClient("ELDATIA-PASSPORT")
public interface PassportClient {

    /**
     * 获取当前登录的商户
     */
    @RequestMapping(method = RequestMethod.GET, value = "/passport/inner/getSessionById")
    ShopSessionUser getLoginUser(@RequestParam("jsessionid") String jsessionid);

}
