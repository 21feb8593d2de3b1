package com.eldatia.cloud.promotion.interfaces;

import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.cloud.promotion.model.dto.GetShareInfoResDTO;
import com.eldatia.cloud.promotion.model.dto.groupon.request.GetOrderProductShareInfoReqDTO;

import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Stand-in for the promotion service's API module (com.eldatia.cloud.promotion): shares of order products.
 */
@FeignClient(value = "promotion")
public interface ShareInterface {

    String PREFIX = "/promotion/inner/share";

    @RequestMapping(value = PREFIX + "/getOrderProductShareInfo", method = RequestMethod.POST, consumes = "application/json")
    JsonResult<GetShareInfoResDTO> getOrderProductShareInfo(@RequestBody GetOrderProductShareInfoReqDTO reqDTO);
}
