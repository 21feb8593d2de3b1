/*
 * Returns the product categories for a given parent category id through one POST endpoint. The
 * controller checks the body, takes the parent category id from it, asks
 * CommodityCategoryV2Service for the matching categories and wraps that list in a Result.
 */
package com.eldatia.cloud.osys.api.category;

import com.eldatia.cloud.common.model.vo.Result;
import com.eldatia.cloud.common.utils.common.Assert;
import com.eldatia.cloud.osys.controller.OSysBaseController;
import com.eldatia.cloud.osys.core.service.local.CommodityCategoryV2Service;
import com.eldatia.cloud.osys.model.dto.request.category.QueryCommodityCategoriesReqDto;
import com.eldatia.cloud.osys.model.dto.response.activity.category.QueryCommodityCategoriesResDto;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 商品分类接口
 */
@Api(tags = "商品分类接口")
@RequestMapping("/apis/commodityCategory")
@RestController
public class CommodityCategoryController extends OSysBaseController {

    @Autowired
    private CommodityCategoryV2Service commodityCategoryV2Service;

    @ApiOperation(value = "获取商品分类列表")
    @ApiImplicitParams({@ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header")})
    @RequestMapping(value = "/list", method = RequestMethod.POST, produces = {"application/json;charset=UTF-8"})
    public Result queryCommodityCategories(@RequestBody QueryCommodityCategoriesReqDto queryCommodityCategoriesReqDto) {
        // The body is checked against null before any getter runs on it, and the message passed is
        // what the check reports for bad parameters.
        Assert.checkNotNull(queryCommodityCategoriesReqDto,"参数有误！");
        String parentscategoryid = queryCommodityCategoriesReqDto.getParentscategoryid();
        // The parent id is passed on as it arrived, so a body without that field hands the service
        // a null id.
        List<QueryCommodityCategoriesResDto> ccds = commodityCategoryV2Service.queryCommodityCategories(parentscategoryid);
        return new Result(ccds);
    }
}
