package com.eldatia.cloud.promotion.interfaces;

import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.cloud.promotion.model.dto.promotion.GetCloudShopPriceReqDTO;
import com.eldatia.cloud.promotion.model.dto.promotion.GetCloudShopPriceResDTO;
import com.eldatia.cloud.promotion.model.dto.promotion.GetPromotionProductDataReqDTO;
import com.eldatia.cloud.promotion.model.dto.promotion.GetPromotionProductDataResDTO;

import java.util.List;

import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Stand-in for the promotion service's API module (com.eldatia.cloud.promotion): promotion data of products and
 * shops.
 */
@FeignClient(value = "promotion")
public interface PromotionOperateInterface {

    String PREFIX = "/promotion/inner/operate";

    @RequestMapping(value = PREFIX + "/getPromotionProductData", method = RequestMethod.POST, consumes = "application/json")
    List<GetPromotionProductDataResDTO> getPromotionProductData(@RequestBody GetPromotionProductDataReqDTO reqDTO);

    @RequestMapping(value = PREFIX + "/getCloudShopPrice", method = RequestMethod.POST, consumes = "application/json")
    JsonResult<GetCloudShopPriceResDTO> getCloudShopPrice(@RequestBody GetCloudShopPriceReqDTO reqDTO);
}
