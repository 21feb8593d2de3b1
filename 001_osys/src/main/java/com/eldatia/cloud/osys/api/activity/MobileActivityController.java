/*
 * Exposes mobile activity management as POST endpoints under /apis/mobileActivity, each delegating
 * to MobileActivityInfoService and returning a Result. The handlers build that Result in different
 * ways. Lookups wrap the service value, and update and delete map a boolean to Result.SUCESS or to
 * code -1 with "fail". Save returns the service's own Result unchanged, and batch update returns
 * Result.SUCESS whenever the service call returns without throwing. Two handlers serve promotion
 * screens: a commodity search for picking activity goods, and a second detail lookup backed by a
 * different service method. The injected service is the only field declared here.
 */
package com.eldatia.cloud.osys.api.activity;

import com.eldatia.cloud.common.model.vo.Result;
import com.eldatia.cloud.common.utils.common.Assert;
import com.eldatia.cloud.osys.controller.OSysBaseController;
import com.eldatia.cloud.osys.core.service.local.MobileActivityInfoService;
import com.eldatia.cloud.osys.model.dto.request.activity.mobileActivity.DeleteMobileActivityInfoReqDto;
import com.eldatia.cloud.osys.model.dto.request.activity.mobileActivity.QueryMobileActivityInfoReqDto;
import com.eldatia.cloud.osys.model.dto.request.activity.mobileActivity.QueryMobileActivityInfoResDto;
import com.eldatia.cloud.osys.model.dto.request.activity.mobileActivity.QueryMobileActivityInfosReqDto;
import com.eldatia.cloud.osys.model.dto.request.activity.mobileActivity.UpdateMobileActivityInfoReqDto;
import com.eldatia.cloud.osys.model.dto.request.base.PageResult;
import com.eldatia.cloud.osys.model.dto.request.mallCommodityInfo.MallCommodityInfoReqDto;
import com.eldatia.cloud.osys.model.dto.response.activity.mobileActivity.QueryMobileActivityInfosResDto;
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
 * <p>
 * 移动活动管理表 前端控制器
 * </p>
 *
 */
@Api(tags = "云岚移动活动接口")
@RestController
@RequestMapping("/apis/mobileActivity")
public class MobileActivityController extends OSysBaseController {
	/**
	 * Injected by Spring and shared by all handlers below; none of them keep state of their own.
	 */
	@Autowired
	private MobileActivityInfoService mobileActivityInfoService;

	@RequestMapping(value = "/list", method = { RequestMethod.POST })
	@ApiOperation(value = "分页查询活动")
	@ApiImplicitParams({
			@ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header") })
	public Result queryMobileActivityInfosByPage(
			@RequestBody QueryMobileActivityInfosReqDto queryMobileActivityInfosReqDto) {
		Assert.checkNotNull(queryMobileActivityInfosReqDto, "参数不能为空！");

		// Paging values are read after the null check; no defaulting or range check on them
		// happens in this class.
		int pageSize = queryMobileActivityInfosReqDto.getPageSize();
		int pageIndex = queryMobileActivityInfosReqDto.getPageIndex();
		// The service takes the index before the size here, matching the call order used by the
		// subject and type list endpoints.
		PageResult<QueryMobileActivityInfosResDto> pageResult = mobileActivityInfoService
				.queryMobileActivityInfosByPage(queryMobileActivityInfosReqDto, pageIndex, pageSize);
		return new Result(pageResult);
	}

	@RequestMapping(value = "/info", method = { RequestMethod.POST })
	@ApiOperation(value = "查询活动详情")
	@ApiImplicitParams({
			@ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header") })
	public Result queryMobileActivityInfo(@RequestBody QueryMobileActivityInfoReqDto queryMobileActivityInfoReqDto) {
		Assert.checkNotNull(queryMobileActivityInfoReqDto, "参数不能为空！");

		// The activity id is forwarded without a check of its own.
		String activityId = queryMobileActivityInfoReqDto.getActivityId();
		QueryMobileActivityInfoResDto queryMobileActivityInfoResDto = mobileActivityInfoService
				.queryMobileActivityInfo(activityId);
		return new Result(queryMobileActivityInfoResDto);
	}

	@ApiOperation("获取活动状态列表")
	@ApiImplicitParams({
			@ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header") })
	@RequestMapping(value = "/activityStatus/list", method = { RequestMethod.POST })
	public Result queryAppActivityStatus() {
		// Takes no body; the activity status options come back from the service as key/value
		// pairs.
		List<KeyValue> keyValues = mobileActivityInfoService.queryAppActivityStatus();
		return new Result(keyValues);
	}

	@RequestMapping(value = "/save", method = { RequestMethod.POST })
	@ApiOperation(value = "添加活动")
	@ApiImplicitParams({
			@ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header") })
	public Result saveMobileActivityInfo(@RequestBody UpdateMobileActivityInfoReqDto updateMobileActivityInfoReqDto) {
		Assert.checkNotNull(updateMobileActivityInfoReqDto, "参数不能为空！");

		// Unlike the other writes, the Result built by the service is returned directly, so its
		// code, message and payload on success or failure are whatever the service sets.
		return mobileActivityInfoService.saveMobileActivityInfo(updateMobileActivityInfoReqDto);
	}

	@RequestMapping(value = "/update", method = { RequestMethod.POST })
	@ApiOperation(value = "修改活动")
	@ApiImplicitParams({
			@ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header") })
	public Result updateMobileActivityInfo(@RequestBody UpdateMobileActivityInfoReqDto updateMobileActivityInfoReqDto) {
		Assert.checkNotNull(updateMobileActivityInfoReqDto, "参数不能为空！");

		// Shares the save DTO type but, in contrast to save, gets a boolean back and maps false to
		// code -1 with "fail".
		boolean isSuccess = mobileActivityInfoService.updateMobileActivityInfo(updateMobileActivityInfoReqDto);
		return isSuccess ? Result.SUCESS : new Result(-1, "fail", null);
	}

	@RequestMapping(value = "/batchUpdate", method = { RequestMethod.POST })
	@ApiOperation(value = "批量修改活动")
	@ApiImplicitParams({
			@ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header") })
	public Result updateMobileActivityInfo(@RequestBody UpdateMobileActivityInfoReqDto[] updateMobileActivityInfoReqDtos) {
		// Overloads the single update with an array body mapped to /batchUpdate; the array is not
		// null-checked and any value the service returns is ignored, so success is reported unless
		// the call throws.
		mobileActivityInfoService.updateMobileActivityInfo(updateMobileActivityInfoReqDtos);
		return Result.SUCESS;
	}

	@RequestMapping(value = "/delete", method = { RequestMethod.POST })
	@ApiOperation(value = "删除活动")
	@ApiImplicitParams({
			@ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header") })
	public Result deleteMobileActivityInfo(@RequestBody DeleteMobileActivityInfoReqDto deleteMobileActivityInfoReqDto) {
		Assert.checkNotNull(deleteMobileActivityInfoReqDto, "参数不能为空！");

		String activityId = deleteMobileActivityInfoReqDto.getActivityId();
		// Deletes by the activity id taken from the body, with the same true/false mapping as
		// update.
		boolean isSuccess = mobileActivityInfoService.deleteMobileActivityInfo(activityId);
		return isSuccess ? Result.SUCESS : new Result(-1, "fail", null);
	}

	@RequestMapping(value = "/querymallCommodityInfo", method = { RequestMethod.POST })
	@ApiOperation(value = "活动商品管理-添加活动商品-商品查询")
	@ApiImplicitParams({
			@ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header") })
	public Result querymallCommodityInfo(@RequestBody MallCommodityInfoReqDto mallCommodityInfoReqDto) {
		// This search body is not null-checked before its paging values are read.
		int pageSize = mallCommodityInfoReqDto.getPageSize();
		int pageIndex = mallCommodityInfoReqDto.getPageIndex();
		// Here the size is passed before the index, the reverse of the list call above, so the
		// arguments must stay in the order this service method declares.
		PageResult<QueryMallCommodityInfoResDto> mallCommodityInfoExtPageResult = mobileActivityInfoService
				.querymallCommodityInfo(mallCommodityInfoReqDto, pageSize, pageIndex);
		return new Result(mallCommodityInfoExtPageResult);
	}

	@RequestMapping(value = "/queryInfo", method = { RequestMethod.POST })
	@ApiOperation(value = "促销活动-查询活动详情")
	@ApiImplicitParams({
			@ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header") })
	public Result queryInfo(@RequestBody QueryMobileActivityInfoReqDto queryMobileActivityInfoReqDto) {
		Assert.checkNotNull(queryMobileActivityInfoReqDto, "参数不能为空！");

		String activityId = queryMobileActivityInfoReqDto.getActivityId();
		// Reads the same request DTO and returns the same response type as /info, but goes through
		// a separate service method, queryInfo, which backs the promotion detail view.
		QueryMobileActivityInfoResDto queryMobileActivityInfoResDto = mobileActivityInfoService.queryInfo(activityId);
		return new Result(queryMobileActivityInfoResDto);
	}
}
