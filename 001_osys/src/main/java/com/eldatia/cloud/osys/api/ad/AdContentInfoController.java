/*
 * Serves the ad-resource admin endpoints under /apis/adContentInfo. One endpoint is a paged query:
 * it hands the filter DTO, with its page index and size, to AdContentInfoService. Four lookups
 * return KeyValue lists for the list page's filters: source, ad type, content type and shelf
 * status. No handler does any work of its own beyond reading the request and wrapping the service
 * result in a Result. Every mapping accepts only POST, including the lookups that take no body.
 */
package com.eldatia.cloud.osys.api.ad;

import com.eldatia.cloud.common.model.vo.Result;
import com.eldatia.cloud.common.utils.common.Assert;
import com.eldatia.cloud.osys.controller.OSysBaseController;
import com.eldatia.cloud.osys.core.service.local.AdContentInfoService;
import com.eldatia.cloud.osys.model.dto.request.adContentInfo.QueryAdContentInfosReqDto;
import com.eldatia.cloud.osys.model.dto.request.base.PageResult;
import com.eldatia.cloud.osys.model.dto.response.adContentInfo.QueryAdContentInfosResDto;
import com.eldatia.cloud.osys.model.dto.response.base.KeyValue;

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

@Api(tags = "广告资源接口")
@RestController
@RequestMapping("/apis/adContentInfo")
public class AdContentInfoController extends OSysBaseController {

    @Autowired
    private AdContentInfoService adContentInfoService;

    @ApiOperation("分页查询广告资源列表")
    @ApiImplicitParams({
            // The jsessionid header entry only documents the header in Swagger; it does not make
            // Spring require or read the header.
            @ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header"),
    })
    @RequestMapping(value = "/list", method = RequestMethod.POST)
    public Result queryAdContentInfosByPage(@RequestBody QueryAdContentInfosReqDto queryAdContentInfosReqDto){

        // @RequestBody is required by default, so Spring normally rejects a missing body before
        // this point. The check still stops a null DTO before the getters below would throw a
        // NullPointerException. The message says the parameter must not be empty.
        Assert.checkNotNull(queryAdContentInfosReqDto, "参数不能为空！ ");
        // The paging values come out of the same DTO and are passed as separate arguments, so the
        // service gets the filters and the page position in one call. They are not range-checked
        // here, so zero or negative values reach the service as sent.
        int pageIndex = queryAdContentInfosReqDto.getPageIndex();
        int pageSize = queryAdContentInfosReqDto.getPageSize();
        PageResult<QueryAdContentInfosResDto> pageResult = adContentInfoService.queryAdContentInfosByPage(queryAdContentInfosReqDto, pageIndex, pageSize);
        return new Result(pageResult);
    }

    @ApiOperation("查询广告来源列表")
    @ApiImplicitParams({
            @ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header"),
    })
    @RequestMapping(value = "/fromType/list", method = RequestMethod.POST)
    public Result queryFromTypes(){

        // No request data reaches this lookup; the list is whatever the service returns, wrapped
        // unchanged.
        List<KeyValue> keyValues = adContentInfoService.queryFromTypes();
        return new Result(keyValues);
    }

    @ApiOperation("查询广告类型列表")
    @ApiImplicitParams({
            @ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header"),
    })
    @RequestMapping(value = "/adType/list", method = RequestMethod.POST)
    public Result queryAdTypes(){

        List<KeyValue> keyValues = adContentInfoService.queryAdTypes();
        return new Result(keyValues);
    }

    @ApiOperation("查询广告内容类型列表")
    @ApiImplicitParams({
            @ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header"),
    })
    @RequestMapping(value = "/contentType/list", method = RequestMethod.POST)
    public Result queryContentTypes(){

        List<KeyValue> keyValues = adContentInfoService.queryContentTypes();
        return new Result(keyValues);
    }

    @ApiOperation("查询是否上下架列表")
    @ApiImplicitParams({
            @ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header"),
    })
    @RequestMapping(value = "/isEnable/list", method = RequestMethod.POST)
    public Result queryIsEnables(){

        List<KeyValue> keyValues = adContentInfoService.queryIsEnables();
        return new Result(keyValues);
    }

}
