/*
 * Notice endpoints under /apis/notice, each passing its input to NoticeService and wrapping the
 * result in JsonResult. Search, detail and save/update are POST endpoints that take a JSON body.
 * The two GET endpoints take no input and return key-value lists for the notice's belongs-to and
 * enabled options. Every operation declares a required jsessionid header for Swagger, but no
 * method here reads it.
 */
package com.eldatia.cloud.osys.api.notice;

import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.cloud.osys.controller.OSysBaseController;
import com.eldatia.cloud.osys.core.service.local.NoticeService;
import com.eldatia.cloud.osys.model.dto.request.base.PageResult;
import com.eldatia.cloud.osys.model.dto.request.notice.GetNoticeDetailReqDto;
import com.eldatia.cloud.osys.model.dto.request.notice.SaveOrUpdateNoticeReqDTO;
import com.eldatia.cloud.osys.model.dto.request.notice.SearchNoticesReqDto;
import com.eldatia.cloud.osys.model.dto.response.base.KeyValue;
import com.eldatia.cloud.osys.model.dto.response.notice.GetNoticeDetailResDTO;
import com.eldatia.cloud.osys.model.dto.response.notice.SearchNoticesResDto;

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

@Api(tags = "公告接口")
@RequestMapping(value = "/apis/notice")
@RestController
public class NoticeController extends OSysBaseController{

	/**
	 * Every endpoint delegates to this service, and the controller does no processing of its own.
	 */
	@Autowired
	private NoticeService noticeService;
	
	@ApiOperation(value = "分页搜索公告列表")
	@ApiImplicitParams({@ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header")})
	@RequestMapping(value = "/search", method = RequestMethod.POST, produces = "application/json;charset=UTF-8")
	public JsonResult<PageResult<SearchNoticesResDto>> searchNotices(@RequestBody SearchNoticesReqDto param) {
		// The paging values are read from the same DTO and passed alongside it as separate
		// arguments, so the service gets the filters and the page position in one call.
		PageResult<SearchNoticesResDto> pageResult = noticeService.searchNotices(param, param.getPageIndex(), param.getPageSize());
		return new JsonResult<PageResult<SearchNoticesResDto>>(pageResult);
	}
	
	/**
	 * Responses from every endpoint here are declared as UTF-8 JSON through produces.
	 */
	@ApiOperation(value = "查询公告详情")
	@ApiImplicitParams({@ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header")})
	@RequestMapping(value = "/detail", method = RequestMethod.POST, produces = "application/json;charset=UTF-8")
	public JsonResult<GetNoticeDetailResDTO> getNoticeDetail(@RequestBody GetNoticeDetailReqDto param) {
		// Only the notice id is taken from the body; any other fields it carries are ignored.
		GetNoticeDetailResDTO resDTO = noticeService.getNoticeDetail(param.getNoticeId());
		return new JsonResult<GetNoticeDetailResDTO>(resDTO);
	}
	
	/**
	 * A single endpoint covers both creating and updating a notice. The service chooses which one
	 * to do and returns the notice id as a string.
	 */
	@ApiOperation(value = "保存/修改公告")
	@ApiImplicitParams({@ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header")})
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST, produces = "application/json;charset=UTF-8")
	public JsonResult<String> saveOrUpdateNotice(@RequestBody SaveOrUpdateNoticeReqDTO param) {
		String noticeId = noticeService.saveOrUpdateNotice(param);
		return new JsonResult<String>(noticeId);
	}

	@ApiOperation(value = "获取适用于列表")
	@ApiImplicitParams({@ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header")})
	@RequestMapping(value = "/belongTo/list", method = RequestMethod.GET, produces = "application/json;charset=UTF-8")
	public JsonResult<List<KeyValue>> getBelongToList() {
		// Takes no request data, so the list depends only on what the service returns.
		List<KeyValue> belongToList = noticeService.getBelongToList();
		return new JsonResult<List<KeyValue>>(belongToList);
	}

	@ApiOperation(value = "获取是否可用列表")
	@ApiImplicitParams({@ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header")})
	@RequestMapping(value = "/isEnable/list", method = RequestMethod.GET, produces = "application/json;charset=UTF-8")
	public JsonResult<List<KeyValue>> getIsEnableList() {
		// Filled in the same way as the belongs-to list, for the enabled/disabled choice.
		List<KeyValue> isEnableList = noticeService.getIsEnableList();
		return new JsonResult<List<KeyValue>>(isEnableList);
	}
}
