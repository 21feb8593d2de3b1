/*
 * Exposes create, read, update and delete operations for activity subjects as POST endpoints under
 * /apis/activitySubject. Each endpoint reads a JSON body and delegates straight to
 * ActivitySubjectService. Query handlers put the service's return value into a Result as its
 * payload. Save, update and delete turn the service's boolean into either the shared Result.SUCESS
 * or a new Result with code -1 and message "fail". The injected service is the only field declared
 * here and no handler keeps state between calls. Each endpoint documents a jsessionid header for
 * Swagger, but no handler here reads it.
 */
package com.eldatia.cloud.osys.api.activity;

import com.eldatia.cloud.common.model.vo.Result;
import com.eldatia.cloud.common.utils.common.Assert;
import com.eldatia.cloud.osys.controller.OSysBaseController;
import com.eldatia.cloud.osys.core.service.local.ActivitySubjectService;
import com.eldatia.cloud.osys.model.dto.request.activity.activitySubject.DeleteActivitySubjectReqDto;
import com.eldatia.cloud.osys.model.dto.request.activity.activitySubject.QueryActivitySubjectReqDto;
import com.eldatia.cloud.osys.model.dto.request.activity.activitySubject.QueryActivitySubjectsReqDto;
import com.eldatia.cloud.osys.model.dto.request.activity.activitySubject.UpdateActivitySubjectReqDto;
import com.eldatia.cloud.osys.model.dto.request.base.PageResult;
import com.eldatia.cloud.osys.model.dto.response.activity.activitySubject.QueryActivitySubjectResDto;
import com.eldatia.cloud.osys.model.dto.response.activity.activitySubject.QueryActivitySubjectsResDto;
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
 * 活动专题表 前端控制器
 *
 */
@Api(tags = "活动专题接口")
@RestController
@RequestMapping("/apis/activitySubject")
public class ActivitySubjectController extends OSysBaseController {
	/**
	 * Field-injected by Spring and used by every handler below; the handlers add nothing beyond
	 * null checks on the body and wrapping the outcome in a Result.
	 */
	@Autowired
	private ActivitySubjectService activitySubjectService;

	@ApiOperation(value = "分页查询活动专题")
	@ApiImplicitParams({
			@ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header") })
	@RequestMapping(value = "/list", method = { RequestMethod.POST })
	public Result queryActivitySubjectsByPage(@RequestBody QueryActivitySubjectsReqDto queryActivitySubjectsReqVo) {
		// Page index and size are read from the request DTO and passed as separate arguments,
		// while the same DTO also goes in as the filter; unlike the other handlers here that take
		// a body, no null check runs first.
		PageResult<QueryActivitySubjectsResDto> pageResultDto = activitySubjectService.queryActivitySubjectsByPage(
				queryActivitySubjectsReqVo, queryActivitySubjectsReqVo.getPageIndex(), queryActivitySubjectsReqVo.getPageSize());
		return new Result(pageResultDto);
	}
	
	@ApiOperation(value = "查询活动专题详情")
	@ApiImplicitParams({
			@ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header") })
	@RequestMapping(value = "/info", method = { RequestMethod.POST })
	public Result queryActivitySubject(@RequestBody QueryActivitySubjectReqDto queryActivitySubjectReqDto) {
		// Only the body is checked; the subject id inside it may still be null or empty and is
		// passed on to the service unchanged.
		Assert.checkNotNull(queryActivitySubjectReqDto, "参数不能为空！");
		
		String subjectId = queryActivitySubjectReqDto.getSubjectId();
		QueryActivitySubjectResDto queryActivitySubjectResDto = activitySubjectService.queryActivitySubject(subjectId);
		return new Result(queryActivitySubjectResDto);
	}
	
	@ApiOperation(value = "添加活动专题")
	@ApiImplicitParams({
			@ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header") })
	@RequestMapping(value = "/save", method = { RequestMethod.POST })
	public Result saveActivitySubject(@RequestBody UpdateActivitySubjectReqDto updateActivitySubjectReqDto) {
		Assert.checkNotNull(updateActivitySubjectReqDto, "参数不能为空！");
		
		// Save and update accept the same DTO type, and nothing in this class checks its fields
		// before the service call.
		boolean isSuccess = activitySubjectService.saveActivitySubject(updateActivitySubjectReqDto);
		// A false result becomes code -1 with message "fail" and no data, so the caller is told
		// nothing about the cause; a true result returns the shared Result.SUCESS constant.
		return isSuccess ? Result.SUCESS : new Result(-1, "fail", null);
	}
	
	@ApiOperation(value = "修改活动专题")
	@ApiImplicitParams({
			@ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header") })
	@RequestMapping(value = "/update", method = { RequestMethod.POST })
	public Result updateActivitySubject(@RequestBody UpdateActivitySubjectReqDto updateActivitySubjectReqDto) {
		Assert.checkNotNull(updateActivitySubjectReqDto, "参数不能为空！");
		
		// Same DTO type and the same true/false mapping as save; only the service method differs.
		boolean isSuccess = activitySubjectService.updateActivitySubject(updateActivitySubjectReqDto);
		return isSuccess ? Result.SUCESS : new Result(-1, "fail", null);
	}
	
	@ApiOperation(value = "删除活动专题")
	@ApiImplicitParams({
			@ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header") })
	@RequestMapping(value = "/delete", method = { RequestMethod.POST })
	public Result deleteActivitySubject(@RequestBody DeleteActivitySubjectReqDto deleteActivitySubjectReqDto) {
		Assert.checkNotNull(deleteActivitySubjectReqDto, "参数不能为空！");
		
		String subjectId = deleteActivitySubjectReqDto.getSubjectId();
		// Deletes by id alone, and the id taken from the body is not checked for null or emptiness
		// before this call.
		boolean isSuccess = activitySubjectService.deleteActivitySubject(subjectId);
		return isSuccess ? Result.SUCESS : new Result(-1, "fail", null);
	}

	@RequestMapping(value = "/isEnable/list", method = { RequestMethod.POST })
	@ApiOperation(value = "查询状态列表")
	@ApiImplicitParams({
			@ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header") })
	public Result queryIsEnables() {
		// Takes no request body; the service supplies the status options as key/value pairs, which
		// go out as the Result payload.
		List<KeyValue> keyValues = activitySubjectService.queryIsEnables();
		return new Result(keyValues);
	}

	@RequestMapping(value = "/belongTo/list", method = { RequestMethod.POST })
	@ApiOperation(value = "查询支持客户端列表")
	@ApiImplicitParams({
			@ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header") })
	public Result queryBelongTos() {
		// Same shape as the status list, returning the supported-client options from the service.
		List<KeyValue> keyValues = activitySubjectService.queryBelongTos();
		return new Result(keyValues);
	}
	
}
