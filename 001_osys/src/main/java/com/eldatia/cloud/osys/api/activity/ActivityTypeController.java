/*
 * Exposes activity-type operations as POST endpoints under /apis/activityType, following the same
 * pattern as the subject controller. Each handler reads a JSON body, makes one call on
 * ActivityTypeService and wraps the outcome in a Result. Lookups return the service value as the
 * payload. Save, update and delete map the service's boolean to Result.SUCESS or to code -1 with
 * message "fail". The list, info and delete handlers null-check the body first, while save and
 * update pass it straight through. The injected service is the only field declared here and no
 * handler keeps state.
 */
package com.eldatia.cloud.osys.api.activity;

import com.eldatia.cloud.common.model.vo.Result;
import com.eldatia.cloud.common.utils.common.Assert;
import com.eldatia.cloud.osys.controller.OSysBaseController;
import com.eldatia.cloud.osys.core.service.local.ActivityTypeService;
import com.eldatia.cloud.osys.model.dto.request.activity.activityType.DeleteActivityTypeReqDto;
import com.eldatia.cloud.osys.model.dto.request.activity.activityType.QueryActivityTypeReqDto;
import com.eldatia.cloud.osys.model.dto.request.activity.activityType.QueryActivityTypesReqDto;
import com.eldatia.cloud.osys.model.dto.request.activity.activityType.UpdateActivityTypeReqDto;
import com.eldatia.cloud.osys.model.dto.request.base.PageResult;
import com.eldatia.cloud.osys.model.dto.response.activity.activityType.QueryActivityTypeResDto;
import com.eldatia.cloud.osys.model.dto.response.activity.activityType.QueryActivityTypesResDto;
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

/**
 * <p>
 * 活动类型表 前端控制器
 * </p>
 *
 */
@Api(tags = "活动类型接口")
@RestController
@RequestMapping("/apis/activityType")
public class ActivityTypeController extends OSysBaseController {
	/**
	 * Injected by Spring; each handler below makes exactly one call on it and adds no logic of its
	 * own beyond the null checks.
	 */
	@Autowired
	private ActivityTypeService activityTypeService;

	@ApiOperation(value = "分页查询活动类型")
	@ApiImplicitParams({
			@ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header") })
	@RequestMapping(value = "/list", method = { RequestMethod.POST })
	public Result queryActivityTypesByPage(@RequestBody QueryActivityTypesReqDto queryActivityTypesReqDto) {
		// The body is checked before the page index and size are read from it; the same DTO is
		// then also passed to the service as the filter.
		Assert.checkNotNull(queryActivityTypesReqDto, "参数不能为空！");
		
		PageResult<QueryActivityTypesResDto> pageResultDto = activityTypeService
				.queryActivityTypesByPage(queryActivityTypesReqDto, queryActivityTypesReqDto.getPageIndex(), queryActivityTypesReqDto.getPageSize());
		return new Result(pageResultDto);
	}

	@RequestMapping(value = "/info", method = { RequestMethod.POST })
	@ApiOperation(value = "查询活动类型详情")
	@ApiImplicitParams({
			@ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header") })
	public Result queryActivityType(@RequestBody QueryActivityTypeReqDto queryActivityTypeReqDto) {
		Assert.checkNotNull(queryActivityTypeReqDto, "参数不能为空！");

		// The type id is forwarded as is; only the enclosing body was checked for null, not the id
		// itself.
		String typeId = queryActivityTypeReqDto.getTypeId();
		QueryActivityTypeResDto queryActivityTypeResDto = activityTypeService.queryActivityType(typeId);
		return new Result(queryActivityTypeResDto);
	}

	@RequestMapping(value = "/save", method = { RequestMethod.POST })
	@ApiOperation(value = "添加活动类型")
	@ApiImplicitParams({
			@ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header") })
	public Result saveActivityType(@RequestBody UpdateActivityTypeReqDto updateActivityTypeReqDto) {
		// Unlike list, info and delete, this handler runs no null check on the body, so the DTO
		// goes to the service as received; a false return becomes code -1 with message "fail".
		boolean isSuccess = activityTypeService.saveActivityType(updateActivityTypeReqDto);
		return isSuccess ? Result.SUCESS : new Result(-1, "fail", null);
	}

	@RequestMapping(value = "/update", method = { RequestMethod.POST })
	@ApiOperation(value = "修改活动类型")
	@ApiImplicitParams({
			@ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header") })
	public Result updateActivityType(@RequestBody UpdateActivityTypeReqDto updateActivityTypeReqDto) {
		// Uses the same DTO type as save and the same success mapping; no check on its fields,
		// such as the type id, is made in this class.
		boolean isSuccess = activityTypeService.updateActivityType(updateActivityTypeReqDto);
		return isSuccess ? Result.SUCESS : new Result(-1, "fail", null);
	}

	@RequestMapping(value = "/delete", method = { RequestMethod.POST })
	@ApiOperation(value = "删除活动类型")
	@ApiImplicitParams({
			@ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header") })
	public Result deleteActivityType(@RequestBody DeleteActivityTypeReqDto deleteActivityTypeReqDto) {
		Assert.checkNotNull(deleteActivityTypeReqDto, "参数不能为空！");
		
		String typeId = deleteActivityTypeReqDto.getTypeId();
		// Deletion is keyed only by the type id taken from the body.
		boolean isSuccess = activityTypeService.deleteActivityType(typeId);
		return isSuccess ? Result.SUCESS : new Result(-1, "fail", null);
	}

	@RequestMapping(value = "/isEnable/list", method = { RequestMethod.POST })
	@ApiOperation(value = "查询状态列表")
	@ApiImplicitParams({
			@ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header") })
	public Result queryIsEnables() {
		// Returns the status options as key/value pairs; the endpoint takes no body.
		List<KeyValue> keyValues = activityTypeService.queryIsEnables();
		return new Result(keyValues);
	}

	@RequestMapping(value = "/belongTo/list", method = { RequestMethod.POST })
	@ApiOperation(value = "查询支持客户端列表")
	@ApiImplicitParams({
			@ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header") })
	public Result queryBelongTos() {
		// Returns the supported-client options from the service in the same key/value form as the
		// status list.
		List<KeyValue> keyValues = activityTypeService.queryBelongTos();
		return new Result(keyValues);
	}
}
