/*
 * Exposes the ad-position admin endpoints under /apis/adPositionSetting, in the same shape as the
 * ad-resource controller. A POST paged query splits the page index and size out of the filter DTO
 * and hands all three to AdPositionSettingService. Two bodyless POST lookups return the status
 * options and the applicable-to options. Each result, page or KeyValue list, is wrapped in a
 * Result without further processing.
 */
package com.eldatia.cloud.osys.api.ad;

import com.eldatia.cloud.common.model.vo.Result;
import com.eldatia.cloud.common.utils.common.Assert;
import com.eldatia.cloud.osys.controller.OSysBaseController;
import com.eldatia.cloud.osys.core.service.local.AdPositionSettingService;
import com.eldatia.cloud.osys.model.dto.request.adPositionSetting.QueryAdPositionSettingsReqDto;
import com.eldatia.cloud.osys.model.dto.request.base.PageResult;
import com.eldatia.cloud.osys.model.dto.response.adPositionSetting.QueryAdPositionSettingsResDto;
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

@Api(tags = "广告位接口")
@RestController
@RequestMapping("/apis/adPositionSetting")
public class AdPositionSettingController extends OSysBaseController {

    @Autowired
    private AdPositionSettingService adPositionSettingService;

    @ApiOperation("分页查询广告位列表")
    @ApiImplicitParams({
            // This is a Swagger-only declaration of the jsessionid header; it adds no check on the
            // request.
            @ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header"),
    })
    @RequestMapping(value = "/list", method = RequestMethod.POST)
    public Result queryAdPositionSettingsByPage(@RequestBody QueryAdPositionSettingsReqDto queryAdPositionSettingsReqDto){

        // Guards the getters below against a null DTO; the message says the parameter must not be
        // empty.
        Assert.checkNotNull(queryAdPositionSettingsReqDto, "参数不能为空！ ");
        // Page index and size are not validated here, so zero or negative values reach the service
        // as sent.
        int pageIndex = queryAdPositionSettingsReqDto.getPageIndex();
        int pageSize = queryAdPositionSettingsReqDto.getPageSize();

        PageResult<QueryAdPositionSettingsResDto> pageResult = adPositionSettingService.queryAdPositionSettingsByPage(queryAdPositionSettingsReqDto, pageIndex, pageSize);
        return new Result(pageResult);
    }

    @ApiOperation("查询状态列表")
    @ApiImplicitParams({
            @ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header"),
    })
    @RequestMapping(value = "/isEnable/list", method = RequestMethod.POST)
    public Result queryIsEnables(){

        // The status options come straight from the service; nothing in the request influences
        // them.
        List<KeyValue> keyValues = adPositionSettingService.queryIsEnables();
        return new Result(keyValues);
    }

    @ApiOperation("查询适用于列表")
    @ApiImplicitParams({
            @ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header"),
    })
    @RequestMapping(value = "/belongTo/list", method = RequestMethod.POST)
    public Result queryBelongTos(){

        // Follows the same pattern as the status lookup, this time for the list of what a position
        // applies to.
        List<KeyValue> keyValues = adPositionSettingService.queryBelongTos();
        return new Result(keyValues);
    }

}
