/*
 * Exposes one endpoint, POST /inner/appcategory/list. It binds the JSON body to an
 * AppCategoryInfoReq, passes it to AppCategoryInfoService and returns the service's JsonResult as
 * it is.
 */
package com.eldatia.cloud.osys.controller.category;

import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.cloud.osys.core.service.inner.AppCategoryInfoService;
import com.eldatia.cloud.osys.model.dto.request.category.AppCategoryInfoReq;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * app展示分类表controller
 */
@Api(tags = "后端-展示分类")
@RestController
@RequestMapping(value = "/inner/appcategory", method = RequestMethod.POST)
public class AppCategoryInfoController {
    @Autowired
    private AppCategoryInfoService categoryInfoService;

    /**
     * The class-level mapping supplies both the path prefix and the POST restriction, so this
     * method answers only POST /inner/appcategory/list.
     */
    @RequestMapping("/list")
    @ApiOperation(value = "查询展示分类")
    public JsonResult queryCategoryInfosLevel1(@RequestBody AppCategoryInfoReq categoryInfoReq) {
        // The controller adds no checks or mapping of its own; the client sees exactly the
        // JsonResult the service builds.
        return categoryInfoService.queryCategoryInfosLevel1(categoryInfoReq);
    }
}
