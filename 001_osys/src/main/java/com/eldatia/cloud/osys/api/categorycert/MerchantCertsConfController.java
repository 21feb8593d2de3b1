/*
 * Maintains the certificate library: listing with an optional name filter, adding after bean
 * validation, and deleting by an array of ids, each step delegated to MerchantCertsConfService.
 * Add and delete return the service's JsonResult as it is, while the list is wrapped here.
 */
package com.eldatia.cloud.osys.api.categorycert;

import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.cloud.osys.controller.OSysBaseController;
import com.eldatia.cloud.osys.core.service.local.MerchantCertsConfService;
import com.eldatia.cloud.osys.entityExt.CommodityCategoryNode;
import com.eldatia.cloud.osys.model.dto.request.categorycert.CertsConfReqDto;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.Arrays;

import org.apache.commons.lang.ArrayUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.validation.FieldError;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 资质库管理 前端控制器
 * </p>
 */
@Api(tags = "资质库管理接口")
@RequestMapping("/apis/certConf")
@RestController
public class MerchantCertsConfController extends OSysBaseController {
    @Autowired
    private MerchantCertsConfService merchantCertsConfService;
    /**
     * 查询所有资质，可按资质名称过滤
     */
    @ApiOperation(value = "获取所有资质", response = CommodityCategoryNode.class)
    @RequestMapping(value = "/all", method = RequestMethod.GET)
    public JsonResult getAll(String certName) {
        // certName binds as an optional request parameter, so with no filter the service gets
        // null.
        return new JsonResult(merchantCertsConfService.getAll(certName));
    }

    @ApiOperation(value = "新增资质")
    @RequestMapping(value = "/addCerts", method = RequestMethod.POST)
    public JsonResult addCerts(@Validated @RequestBody CertsConfReqDto certsReqDto, BindingResult bindingResult) {
        // Invalid input is answered with code -1 and the first field error's message, without
        // calling the service.
        if (bindingResult.hasErrors()) {
            FieldError fieldError = bindingResult.getFieldError();
            return new JsonResult("-1", fieldError.getDefaultMessage());
        }
        return merchantCertsConfService.addCerts(certsReqDto);
    }

    @ApiOperation(value = "删除资质")
    @RequestMapping(value = "/delCert", method = RequestMethod.POST)
    public JsonResult delCert(@ApiParam(value = "资质id数组")String[] ids) {
        // isEmpty is true for both a missing and a zero-length ids array, so either case is
        // refused with code -1 before the service sees it.
        if (ArrayUtils.isEmpty(ids)) {
            return new JsonResult("-1", "参数不予许为空");
        }
        // Arrays.asList hands over a fixed-size list view of the array, in the order the ids were
        // sent.
        return merchantCertsConfService.delCert(Arrays.asList(ids));
    }
}
