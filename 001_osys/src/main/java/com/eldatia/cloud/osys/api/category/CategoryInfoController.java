/*
 * Serves the tab menu list through one POST endpoint whose Result comes straight from
 * CategoryInfoService, with no wrapping or checks in the controller.
 */
package com.eldatia.cloud.osys.api.category;

import com.eldatia.cloud.common.model.vo.Result;
import com.eldatia.cloud.osys.controller.OSysBaseController;
import com.eldatia.cloud.osys.core.service.local.CategoryInfoService;
import com.eldatia.cloud.osys.model.dto.request.category.CategoryInfoReq;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * Tab页菜单表 前端控制器
 * </p>
 *
 */
@Api(tags = "查询Tab页菜单")
@RestController
@RequestMapping(value = "/apis/categoryInfo", method = RequestMethod.POST)
public class CategoryInfoController extends OSysBaseController {


    @Autowired
    private CategoryInfoService categoryInfoService;


    /**
     * The class-level mapping limits every path in this controller to POST, so /list answers only
     * POST even though its own mapping names no method. The jsessionid header is only declared for
     * the API docs.
     */
    @RequestMapping("/list")
    @ApiOperation("查询Tab页菜单列表")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header")
    })
    public Result query(@RequestBody CategoryInfoReq categoryInfoReq) {
        return categoryInfoService.queryCategoryInfos(categoryInfoReq);
    }


}
