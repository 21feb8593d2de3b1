/*
 * Manages which qualification certificates each product category requires. One GET returns the
 * whole category tree from CommodityCategoryV2Service. The other handlers look up, add or delete
 * certificate requirements, or list a category's ancestor ids, all through
 * CategoryCertRequireService. Lookups go over GET and changes over POST, and only the two POST
 * handlers declare the jsessionid header in the API docs.
 */
package com.eldatia.cloud.osys.api.categorycert;

import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.cloud.osys.controller.OSysBaseController;
import com.eldatia.cloud.osys.core.service.local.CategoryCertRequireService;
import com.eldatia.cloud.osys.core.service.local.CommodityCategoryV2Service;
import com.eldatia.cloud.osys.entityExt.CommodityCategoryNode;
import com.eldatia.cloud.osys.model.dto.request.categorycert.CertsReqDto;
import com.eldatia.cloud.osys.model.dto.response.categorycert.CertResDto;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.validation.FieldError;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 资质管理 前端控制器
 * </p>
 */
@Api(tags = "资质管理接口")
@RequestMapping("/apis/categorycert")
@RestController
public class CategoryCertController extends OSysBaseController {
    /**
     * Used only for the category tree; every other handler goes through the requirement service
     * below.
     */
    @Autowired
    private CommodityCategoryV2Service commodityCategoryV2Service;
    @Autowired
    private CategoryCertRequireService categoryCertRequireService;

    /**
     * 获取分类树
     */
    @ApiOperation(value = "获取分类树", response = CommodityCategoryNode.class)
    @RequestMapping(value = "/categoryTree", method = RequestMethod.GET)
    public JsonResult getAllMallTree() {
        List<CommodityCategoryNode> tree = commodityCategoryV2Service.getAllTree();
        return new JsonResult(tree);
    }

    @ApiOperation(value = "根据分类(获取该分类所需要上传的资质", notes = "分类可以是任意级别", response = CertResDto.class)
    @RequestMapping(value = "/certs", method = RequestMethod.GET)
    public JsonResult queryCerts(@ApiParam(value = "分类id")
                                 @RequestParam(value = "categoryId") String categoryId,
                                 @ApiParam(value = "入驻商家类型，1代理商/经销商,2品牌商,3生厂商/基地,4进口商")
                                 String merchantType) {
        // categoryId is a required request parameter. merchantType has no @RequestParam, so it
        // binds by name as optional and reaches the service as null when left out; the documented
        // codes run from 1 to 4.
        return new JsonResult(categoryCertRequireService.queryCerts(categoryId, merchantType));
    }

    @ApiOperation(value = "删除资质")
    @ApiImplicitParams({
            @ApiImplicitParam(paramType = "header", name = "jsessionid", dataType = "string", required = true, value = "sessionId")
    })
    @RequestMapping(value = "/delCert", method = RequestMethod.POST)
    public JsonResult delCert(@ApiParam(value = "一级分类id")
                              @RequestParam String categoryId1,
                              @ApiParam(value = "二级分类id")
                              @RequestParam(defaultValue = "") String categoryId2,
                              @ApiParam(value = "三级分类id")
                              @RequestParam(defaultValue = "") String categoryId3,
                              @ApiParam(value = "资质id")
                              @RequestParam String id) {
        // categoryId1 and id are required, but the second- and third-level ids default to an empty
        // string, so the service sees "" rather than null for a missing level. For example,
        // deleting from a first-level category alone sends "" for both.
        return categoryCertRequireService.delCert(categoryId1, categoryId2, categoryId3, id);
    }

    @ApiOperation(value = "新增资质")
    @RequestMapping(value = "/addCerts", method = RequestMethod.POST)
    @ApiImplicitParams({
            @ApiImplicitParam(paramType = "header", name = "jsessionid", dataType = "string", required = true, value = "sessionId")
    })
    public JsonResult addCerts(@Validated @RequestBody CertsReqDto certsReqDto, BindingResult bindingResult) {
        // A body that fails validation gets code -1 with the first field error's message and never
        // reaches the service.
        if (bindingResult.hasErrors()) {
            FieldError fieldError = bindingResult.getFieldError();
            return new JsonResult("-1", fieldError.getDefaultMessage());
        }
        return categoryCertRequireService.addCerts(certsReqDto);
    }

    @ApiOperation(value = "根据分类遍历上级分类id", notes = "分类可以是任意级别")
    @RequestMapping(value = "/queryParentIds", method = RequestMethod.GET)
    public JsonResult queryParentIds(@ApiParam(value = "分类id") @RequestParam(value = "categoryId") String categoryId) {
        // The category may sit at any level, and the service's result is wrapped as it is.
        return new JsonResult(categoryCertRequireService.queryParentIds(categoryId));
    }
}
