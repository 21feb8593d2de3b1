/*
 * Feign interface with no fallback declared; uniqueNo goes as a GET query parameter.
 */
package com.eldatia.cloud.commodity.interfaces;

import com.eldatia.cloud.commodity.model.NewCategoryVo;
import com.eldatia.cloud.common.utils.common.JsonResult;

import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Stand-in for the commodity service's API module (com.eldatia.cloud.commodity): categories.
 */
@FeignClient(value = "commodity")
public interface CategoryClient {

    String PREFIX = "/commodity/inner/category";

    @RequestMapping(value = PREFIX + "/queryByUniqueNo", method = RequestMethod.GET)
    JsonResult<NewCategoryVo> queryByUniqueNo(@RequestParam("uniqueNo") Integer uniqueNo);
}
