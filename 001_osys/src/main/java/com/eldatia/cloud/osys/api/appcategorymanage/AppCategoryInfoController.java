/*
 * Handles display-category maintenance under /apis/appcategorymange: listing the categories of a
 * version, loading one category, fetching child categories, editing, deleting and reordering. Ids
 * arrive as request parameters, path variables or a JSON body and go straight to
 * AppCategoryManageService. The read endpoints wrap the service's return value in a JsonResult,
 * while edit, delete and order return the service's JsonResult as is. The only rule checked here
 * is on edit, where a jump type needs a jump parameter.
 */
package com.eldatia.cloud.osys.api.appcategorymanage;

import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.cloud.osys.core.service.local.AppCategoryManageService;
import com.eldatia.cloud.osys.core.vo.request.appcategorymanage.EditAppCategoryInfoReqDTO;
import com.eldatia.cloud.osys.core.vo.response.appcategorymanage.EditAppCategoryInfoRestDTO;
import com.eldatia.cloud.osys.entity.CommodityCategoryV3;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "展示分类信息")
@RequestMapping("/apis/appcategorymange")
@RestController("AppCategoryInfoController2")
public class AppCategoryInfoController {
    @Autowired
    private AppCategoryManageService appCategoryManageService;

    @ApiOperation(value = "分类信息列表")
    @ApiImplicitParams({
            @ApiImplicitParam(paramType = "header", name = "jsessionid"),
            @ApiImplicitParam(paramType = "form", name = "versionId", value = "版本id"),
            @ApiImplicitParam(paramType = "form", name = "parentIds", value = "上级分类id")
    })
    @RequestMapping(value = "appcategories", method = RequestMethod.POST)
    public JsonResult appCategories(@RequestParam(value = "versionId", required = true) String versionId, @RequestParam(value = "parentIds", required = false) String parentIds) {
        // versionId is required, so Spring answers a request without it with a missing-parameter
        // error. parentIds may be null and is passed on as such.
        return new JsonResult(appCategoryManageService.getAppcategories(versionId, parentIds));
    }

    @ApiOperation(value = "分类信息", response = EditAppCategoryInfoRestDTO.class)
    @ApiImplicitParams({
            @ApiImplicitParam(paramType = "header", name = "jsessionid"),
            @ApiImplicitParam(paramType = "form", name = "moduleId", value = "分类id"),
            @ApiImplicitParam(paramType = "form", name = "filterUnAssociatedCategories", value = "是否过滤未关联分类 0-是 1-否")
    })
    @RequestMapping(value = "init", method = RequestMethod.POST)
    public JsonResult init(@RequestParam("moduleId") String moduleId, @RequestParam(value = "filterUnAssociatedCategories", required = false) String filterUnAssociatedCategories) {
        // filterUnAssociatedCategories is documented as 0 to filter and 1 not to filter, but it
        // stays an optional string and is not checked here. An absent value reaches the service as
        // null.
        return new JsonResult(appCategoryManageService.init(moduleId, filterUnAssociatedCategories));
    }

    @ApiOperation(value = "根据父级获取下级发布分类信息", response = CommodityCategoryV3.class)
    @ApiImplicitParams({
            @ApiImplicitParam(paramType = "header", name = "jsessionid"),
            @ApiImplicitParam(paramType = "form", name = "parentIds", value = "上级分类id"),
            @ApiImplicitParam(paramType = "form", name = "versionId", value = "分类版本id"),
            @ApiImplicitParam(paramType = "form", name = "filterUnAssociatedCategories", value = "是否过滤未关联分类 0-是 1-否")
    })
    @RequestMapping(value = "childrenCategories", method = RequestMethod.POST)
    public JsonResult childrenCategories(@RequestParam("parentIds") String parentIds, @RequestParam(value = "versionId", required = false) String versionId, @RequestParam(value = "filterUnAssociatedCategories", required = false) String filterUnAssociatedCategories) {
        // Here parentIds is required while versionId is optional, the reverse of the category list
        // endpoint.
        return new JsonResult(appCategoryManageService.childrenCategories(parentIds, versionId, filterUnAssociatedCategories));
    }

    @ApiOperation(value = "编辑分类信息")
    @ApiImplicitParams({
            @ApiImplicitParam(paramType = "header", name = "jsessionid")
    })
    @RequestMapping(value = "edit", method = RequestMethod.POST)
    public JsonResult add(@RequestBody @Validated EditAppCategoryInfoReqDTO appCategoryInfo) {
        // A jump type without its parameter is refused before the service runs. For example,
        // jump1Type "x" with jump1Param "  " makes isBlank true, so the request fails. A blank or
        // null jump1Type skips the check whatever the parameter holds. The @Validated bean
        // constraints have already run by the time this line is reached.
        if (!StringUtils.isBlank(appCategoryInfo.getJump1Type()) && StringUtils.isBlank(appCategoryInfo.getJump1Param())) {
            return JsonResult.getFailResult("请填写跳转参数");
        }
        return appCategoryManageService.edit(appCategoryInfo);
    }

    @ApiOperation(value = "删除分类信息")
    @ApiImplicitParams({
            @ApiImplicitParam(paramType = "header", name = "jsessionid"),
            @ApiImplicitParam(paramType = "path", name = "moduleId", value = "分类id")
    })
    @RequestMapping(value = "del/{moduleId}", method = RequestMethod.GET)
    public JsonResult delete(@PathVariable("moduleId") String moduleId) {
        // Deletion is mapped to GET, with the category id taken from the path.
        return appCategoryManageService.delete(moduleId);
    }

    @ApiOperation(value = "对分类排序")
    @ApiImplicitParams({
            @ApiImplicitParam(paramType = "header", name = "jsessionid")
    })
    @RequestMapping(value = "order", method = RequestMethod.POST)
    public JsonResult order(@RequestBody List<String> args) {
        // The JSON array of ids is passed on in the order received.
        return appCategoryManageService.order(args);
    }
}
