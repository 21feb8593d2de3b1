/*
 * Exposes the product brand list over HTTP POST in two forms: the full list and a single page of
 * it. Both handlers only delegate to the injected BrandService and wrap what it returns. The full
 * list goes into a Result and the page into a JsonResult, so the two endpoints answer with
 * different envelope types.
 */
package com.eldatia.cloud.osys.api.brand;

import com.eldatia.cloud.common.model.vo.Result;
import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.cloud.osys.controller.OSysBaseController;
import com.eldatia.cloud.osys.core.service.local.BrandService;
import com.eldatia.cloud.osys.model.dto.request.activity.brand.QueryBrandsReqDto;
import com.eldatia.cloud.osys.model.dto.request.base.PageResult;
import com.eldatia.cloud.osys.model.dto.response.activity.brand.QueryBrandsResDto;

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
 * 商品品牌接口
 */
@Api(tags = "商品品牌接口")
@RequestMapping("/apis/brand")
@RestController
public class BrandController extends OSysBaseController {

    @Autowired
    private BrandService brandService;

    @ApiOperation(value = "获取所有商品品牌")
    @ApiImplicitParams({@ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header")})
    @RequestMapping(value = "/list", method = RequestMethod.POST, produces = {"application/json;charset=UTF-8"})
    public Result quyeryBrands() {
        // The whole brand list comes from the service with no filter or paging, and the produces
        // setting above fixes the response as UTF-8 JSON.
        List<QueryBrandsResDto> dtos = brandService.getBrands();
        return new Result(dtos);
    }

    @ApiOperation(value = "获取所有商品品牌(分页)")
    @ApiImplicitParams({@ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header")})
    @RequestMapping(value = "/listByPage", method = RequestMethod.POST)
    public JsonResult quyeryBrandsByPage(@RequestBody QueryBrandsReqDto queryBrandsReqDto) {

        // The request DTO goes to the service whole and also as its own page index and page size,
        // so a caller puts the paging values in the same JSON body that carries the filter fields.
        PageResult<QueryBrandsResDto> brandPage = brandService.
                quyeryBrandsByPage(queryBrandsReqDto, queryBrandsReqDto.getPageIndex(),
                        queryBrandsReqDto.getPageSize());
        JsonResult<PageResult<QueryBrandsResDto>> pageResultJsonResult =
                new JsonResult<>(brandPage);
        return pageResultJsonResult;
    }

}
