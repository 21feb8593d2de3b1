/*
 * Manages display-category versions under /apis/appcategorymange/version: listing versions,
 * loading one version, editing it and copying it. Each handler forwards to
 * AppCategoryVersionService. list and init wrap the service result in a JsonResult, while edit and
 * copy return the service's JsonResult directly. The reflection exceptions the handlers declare
 * are not caught here, so they pass to Spring's exception handling.
 */
package com.eldatia.cloud.osys.api.appcategorymanage;

import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.cloud.osys.controller.OSysBaseController;
import com.eldatia.cloud.osys.core.service.local.AppCategoryVersionService;
import com.eldatia.cloud.osys.core.vo.request.appcategorymanage.EditAppCategoryVersionReqDTO;
import com.eldatia.cloud.osys.core.vo.request.appcategorymanage.GetAppCategoryVersionListReqDTO;
import com.eldatia.cloud.osys.core.vo.response.appcategorymanage.GetAppCategoryVersionListResDTO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.lang.reflect.InvocationTargetException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "展示分类版本信息")
@RequestMapping("/apis/appcategorymange/version")
@RestController
public class AppCategoryVersionController extends OSysBaseController {
    @Autowired
    private AppCategoryVersionService appCategoryVersionService;

    @ApiOperation(value = "分类版本列表", response = GetAppCategoryVersionListResDTO.class)
    @ApiImplicitParams({
            @ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header"),
    })
    @RequestMapping(value = "/list", method = RequestMethod.POST, produces = "application/json;charset=UTF-8")
    public JsonResult list(@RequestBody GetAppCategoryVersionListReqDTO params) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return new JsonResult(appCategoryVersionService.list(params));
    }

    /**
     * Unlike list and copy, init and edit declare no jsessionid header in their Swagger entries.
     */
    @ApiOperation(value = "分类版本信息", response = GetAppCategoryVersionListResDTO.AppCategoryVersionResDto.class)
    @RequestMapping(value = "init/{versionId}", method = RequestMethod.GET)
    public JsonResult init(@PathVariable("versionId") String versionId) throws InvocationTargetException, IllegalAccessException {
        // The version id comes from the path; as a required path variable it is always present
        // when the method runs.
        return new JsonResult(appCategoryVersionService.init(versionId));
    }

    @ApiOperation(value = "编辑分类版本信息")
    @RequestMapping(value = "edit", method = RequestMethod.POST)
    public JsonResult edit(@RequestBody @Validated EditAppCategoryVersionReqDTO editAppCategoryVersionReqDTO) throws InvocationTargetException, IllegalAccessException {
        // @Validated runs the DTO's bean-validation constraints before this call, so the service
        // only sees a body that passed them.
        return appCategoryVersionService.edit(editAppCategoryVersionReqDTO);
    }

    @ApiOperation(value = "复制分类")
    @ApiImplicitParams({
            @ApiImplicitParam(paramType = "header", name = "jsessionid")
    })
    @RequestMapping(value = "copy", method = RequestMethod.POST)
    public JsonResult copy(@RequestParam("versionId") String versionId) throws InvocationTargetException, IllegalAccessException {
        // versionId is a required request parameter, and the copy result, success or failure, is
        // whatever the service builds.
        return appCategoryVersionService.copy(versionId);
    }
}
