/*
 * Serves the mobile-activity group-buy product operations as POST endpoints under one base path.
 * Each handler reads a JSON body, passes it or fields from it to MobileActivityProductService, and
 * wraps the service's answer. The first seven handlers answer with Result: either a page or list
 * as data, or a boolean turned into Result.SUCESS or a -1 "fail" result. The last four answer with
 * JsonResult; three of them turn a boolean into fixed success or failure messages. Handlers keep
 * no state of their own beyond the injected services, so calls can arrive in any order.
 */
package com.eldatia.cloud.osys.api.activity;

import com.eldatia.cloud.common.exception.BusinessException;
import com.eldatia.cloud.common.model.vo.Result;
import com.eldatia.cloud.common.utils.common.Assert;
import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.cloud.osys.controller.OSysBaseController;
import com.eldatia.cloud.osys.core.service.local.MallCommodityInfoService;
import com.eldatia.cloud.osys.core.service.local.MobileActivityProductService;
import com.eldatia.cloud.osys.model.dto.request.activity.mobileActivityProduct.ChooseProductsReqDto;
import com.eldatia.cloud.osys.model.dto.request.activity.mobileActivityProduct.DeleteActivityProductLogoReqDto;
import com.eldatia.cloud.osys.model.dto.request.activity.mobileActivityProduct.DeleteGroupBuyProductReqDto;
import com.eldatia.cloud.osys.model.dto.request.activity.mobileActivityProduct.QueryGroupBuyProductsReqDto;
import com.eldatia.cloud.osys.model.dto.request.activity.mobileActivityProduct.UpdateGroupBuyProductsReqDto;
import com.eldatia.cloud.osys.model.dto.request.base.PageResult;
import com.eldatia.cloud.osys.model.dto.request.mallCommodityInfo.MallCommodityInfoReqDto;
import com.eldatia.cloud.osys.model.dto.response.activity.mobileActivityProduct.ChooseProductsResDto;
import com.eldatia.cloud.osys.model.dto.response.activity.mobileActivityProduct.QueryGroupBuyProductsResDto;
import com.eldatia.cloud.osys.model.dto.response.base.KeyValue;
import com.eldatia.cloud.osys.model.dto.response.mallCommodityInfo.QueryMallCommodityInfoResDto;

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
 * Every mapping below is relative to this base path, so "/choose" is reached as
 * /apis/mobileActivity/mobileActivityProduct/groupBuyProduct/choose.
 */
@Api(tags = "云桥移动活动商品接口")
@RestController
@RequestMapping("/apis/mobileActivity/mobileActivityProduct/groupBuyProduct")
public class MobileActivityProductController extends OSysBaseController{


    /**
     * Target of every handler in this controller; all paging, persistence and rule checks beyond
     * the few null checks here happen in this service.
     */
    @Autowired
    private MobileActivityProductService mobileActivityProductService;

    @Autowired
    private MallCommodityInfoService mallCommodityInfoService;

    @RequestMapping(value = "/choose",method = RequestMethod.POST)
    @ApiOperation(value = "选择商品")
    @ApiImplicitParams({
            // This Swagger annotation only documents the jsessionid header for the generated API
            // page; it does not make Spring check the header itself.
            @ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string",paramType = "header")
    })
    public Result chooseProducts(@RequestBody ChooseProductsReqDto chooseProductsReqDto){
        // Rejects a missing body before the page fields are read, so a null body ends in the
        // assertion's message instead of a NullPointerException at getPageIndex.
        Assert.checkNotNull(chooseProductsReqDto,"参数不能为空！");
        int pageIndex = chooseProductsReqDto.getPageIndex();
        int pageSize = chooseProductsReqDto.getPageSize();
        // The whole DTO goes to the service as the filter, and page index and size are also passed
        // on their own as separate arguments.
        PageResult<ChooseProductsResDto> pageResult = mobileActivityProductService.chooseProducts(chooseProductsReqDto,pageIndex,pageSize);
        return new Result(pageResult);
    }

    @RequestMapping(value = "/list", method = RequestMethod.POST)
    @ApiOperation(value = "查询活动团购商品")
    @ApiImplicitParams({
            @ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string",paramType = "header")
    })
    public Result queryGroupBuyProducts(@RequestBody QueryGroupBuyProductsReqDto queryGroupBuyProductsReqDto) {
        // Paging values come straight from the body; any defaulting or range limits for them are
        // left to the service.
        PageResult<QueryGroupBuyProductsResDto> pageResult = mobileActivityProductService.queryGroupBuyProductsByPage(queryGroupBuyProductsReqDto,queryGroupBuyProductsReqDto.getPageIndex(),queryGroupBuyProductsReqDto.getPageSize());
        return new Result(pageResult);
    }

    @RequestMapping(value = "/save", method = RequestMethod.POST)
    @ApiOperation(value = "添加活动团购商品")
    @ApiImplicitParams({
            @ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string",paramType = "header")
    })
    public Result saveGroupBuyProduct(@RequestBody UpdateGroupBuyProductsReqDto updateGroupBuyProductsReqDto) {
        boolean isSuccess = mobileActivityProductService.saveGroupBuyProduct(updateGroupBuyProductsReqDto);
        // A false from the service does not raise an error; it becomes an ordinary reply with code
        // -1, message "fail" and no data.
        return isSuccess ? Result.SUCESS : new Result(-1, "fail", null);
    }

    @RequestMapping(value = "/update", method = RequestMethod.POST)
    @ApiOperation(value = "修改活动团购商品")
    @ApiImplicitParams({
            @ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string",paramType = "header")
    })
    public Result updateGroupBuyProduct(@RequestBody UpdateGroupBuyProductsReqDto updateGroupBuyProductsReqDto) {
        // Uses the same request type as save; only the service method called differs between the
        // two endpoints.
        boolean isSuccess = mobileActivityProductService.updateGroupBuyProduct(updateGroupBuyProductsReqDto);
        return isSuccess ? Result.SUCESS : new Result(-1, "fail", null);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ApiOperation(value = "删除活动团购商品")
    @ApiImplicitParams({
            @ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string",paramType = "header")
    })
    public Result deleteGroupBuyProduct(@RequestBody DeleteGroupBuyProductReqDto deleteGroupBuyProductReqDto) {
        // Two guards run in order: first the body itself, then its product list.
        Assert.checkNotNull(deleteGroupBuyProductReqDto, "参数不能为空！");
        List<DeleteGroupBuyProductReqDto.Product> productsVo = deleteGroupBuyProductReqDto.getProducts();
        // A null list and an empty list are both rejected the same way, so the service is never
        // called with nothing to delete. For example, {"products":[]} ends here with the
        // BusinessException.
        if (productsVo == null || productsVo.isEmpty()) {
            throw new BusinessException("活动商品不能为空！");
        }
        boolean isSuccess = mobileActivityProductService.deleteGroupBuyProduct(deleteGroupBuyProductReqDto);
        return isSuccess ? Result.SUCESS : new Result(-1, "fail", null);
    }

    @RequestMapping(value = "/productActivityLogo/delete", method = RequestMethod.POST)
    @ApiOperation(value = "取消活动团购产品图片")
    @ApiImplicitParams({
            @ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string",paramType = "header")
    })
    public Result deleteGroupBuyProductLogo(@RequestBody DeleteActivityProductLogoReqDto deleteActivityProductLogoReqDto) {
        Assert.checkNotNull(deleteActivityProductLogoReqDto, "参数不能为空！");
        // Only the body is checked for null; the activity and product ids are passed to the
        // service exactly as they arrive.
        String activityId = deleteActivityProductLogoReqDto.getActivityId();
        String productId = deleteActivityProductLogoReqDto.getProductId();
        boolean isSuccess = mobileActivityProductService.deleteActivityProductLogo(activityId, productId);
        return isSuccess ? Result.SUCESS : new Result(-1, "fail", null);
    }

    @RequestMapping(value = "/activityProductStatus/list",method = RequestMethod.POST)
    @ApiOperation(value = "查询活动状态列表")
    @ApiImplicitParams({
            @ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string",paramType = "header")
    })
    public Result queryGroupBuyProductStatus(){
        List<KeyValue> keyValues = mobileActivityProductService.queryActivityProductStatus();
        return new Result(keyValues);
    }

    /**
     * 活动商品管理-添加活动商品
     * @param updateGroupBuyProductsReqDto 活动信息
     * @return JsonResult 通用返回结果
     */
    @RequestMapping(value = "/addActivityProduct",method = RequestMethod.POST)
    @ApiOperation(value = "活动商品管理-添加活动商品")
    @ApiImplicitParams({
            @ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string",paramType = "header")
    })
    public JsonResult addActivityProduct(@RequestBody UpdateGroupBuyProductsReqDto updateGroupBuyProductsReqDto){
        // Shares its request type with /save, but calls a different service method and reports
        // through JsonResult with its own messages.
        boolean isSuccess = mobileActivityProductService.addActivityProduct(updateGroupBuyProductsReqDto);
        return isSuccess ? JsonResult.getSuccessResult("添加活动商品成功") : JsonResult.getFailResult("添加活动商品失败");
    }

    @RequestMapping(value = "/deleteActivityProduct",method = RequestMethod.POST)
    @ApiOperation(value = "活动商品管理-删除")
    @ApiImplicitParams({
            @ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string",paramType = "header")
    })
    public JsonResult deleteActivityProduct(@RequestBody UpdateGroupBuyProductsReqDto updateGroupBuyProductsReqDto){
        // This delete takes the update DTO rather than DeleteGroupBuyProductReqDto, so clients
        // send the same shape here as to /addActivityProduct.
        Assert.checkNotNull(updateGroupBuyProductsReqDto,"参数不能为空！");
        boolean isSuccess = mobileActivityProductService.deleteActivityProduct(updateGroupBuyProductsReqDto);
        return isSuccess ? JsonResult.getSuccessResult("删除成功") : JsonResult.getFailResult("删除失败");
    }

    @RequestMapping(value = "/queryActivityProduct",method = RequestMethod.POST)
    @ApiOperation(value = "活动商品管理-查询")
    @ApiImplicitParams({
            @ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string",paramType = "header")
    })
    public JsonResult<PageResult<QueryMallCommodityInfoResDto>> queryActivityProduct(@RequestBody MallCommodityInfoReqDto mllCommodityInfoReqDto){
        // Page index and size are read into locals and then passed to the service together with
        // the full request.
        int pageIndex = mllCommodityInfoReqDto.getPageIndex();
        int pageSize =mllCommodityInfoReqDto.getPageSize();
        PageResult<QueryMallCommodityInfoResDto> pageResult = mobileActivityProductService.queryActivityProduct(mllCommodityInfoReqDto, pageSize, pageIndex);
        // The page is wrapped directly in a JsonResult; unlike the boolean handlers, there is no
        // separate failure branch here.
        JsonResult<PageResult<QueryMallCommodityInfoResDto>> pageResultJsonResult = new JsonResult<>(pageResult);
        return pageResultJsonResult;
    }

    @RequestMapping(value = "/syncData",method = RequestMethod.POST)
    @ApiOperation(value = "测试修改数据-勿操作！")
    @ApiImplicitParams({
            @ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string",paramType = "header")
    })
    public JsonResult syncData(){
        boolean isSuccess = mobileActivityProductService.syncData();
        return isSuccess ? JsonResult.getSuccessResult("数据更新成功!") : JsonResult.getFailResult("数据更新失败!");
    }

}
