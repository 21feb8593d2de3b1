/*
 * Exposes the REST endpoints for system push messages: paged search, detail lookup, save or
 * update, delete, immediate push, four code/label lookup lists and a file upload. Each handler
 * reads its JSON body, multipart file or no input at all, hands it to SystemPushMessageService and
 * wraps the service's answer in a JsonResult. The controller keeps no state of its own, and every
 * handler goes through the one injected service. Only saveOrUpdate chains two service calls: it
 * stores the message first, then registers a timed push using the id that comes back and the push
 * time from the request.
 */
package com.eldatia.cloud.osys.api.systemPushMessage;

import com.eldatia.cloud.common.exception.BusinessException;
import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.cloud.common.utils.string.StringUtils;
import com.eldatia.cloud.osys.controller.OSysBaseController;
import com.eldatia.cloud.osys.core.service.local.systemPushMessage.SystemPushMessageService;
import com.eldatia.cloud.osys.model.dto.request.base.PageResult;
import com.eldatia.cloud.osys.model.dto.request.systemPushMessage.DeleteSystemPushMessageDetailReqDTO;
import com.eldatia.cloud.osys.model.dto.request.systemPushMessage.GetSystemPushMessageDetailReqDTO;
import com.eldatia.cloud.osys.model.dto.request.systemPushMessage.PushSystemPushMessageDetailReqDTO;
import com.eldatia.cloud.osys.model.dto.request.systemPushMessage.SaveOrUpdateSystemPushMessageReqDTO;
import com.eldatia.cloud.osys.model.dto.request.systemPushMessage.SearchSystemPushMessageReqDTO;
import com.eldatia.cloud.osys.model.dto.response.base.KeyValue;
import com.eldatia.cloud.osys.model.dto.response.systemPushMessage.GetSystemPushMessageDetailResDTO;
import com.eldatia.cloud.osys.model.dto.response.systemPushMessage.SearchSystemPushMessageResDTO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

 /**
 * <p>Description: 推送消息接口</p>
 */
@Api(tags ="推送消息接口")
@RestController
@RequestMapping("/apis/systemPushMessage")
public class SystemPushMessageController extends OSysBaseController{

    /**
     * Injected by Spring; every endpoint below delegates to this single service instance.
     */
    @Autowired
    private SystemPushMessageService systemPushMessageService;

    //列表
    @ApiOperation("分页搜索推送消息列表")
    @ApiImplicitParams({
            // The jsessionid header is declared only for the Swagger docs; this annotation does
            // not check it at runtime.
            @ApiImplicitParam(value = "jsessionid",name = "jsessionid",required = true,dataType = "string",paramType = "header"),
    })
    @RequestMapping(value = "/search",method = RequestMethod.POST)
    public JsonResult<PageResult<SearchSystemPushMessageResDTO>> searchSystemPushMessageByPage(@RequestBody @NotNull SearchSystemPushMessageReqDTO param){
        // The whole filter DTO is passed along with the page index and page size, both taken from
        // the same request body.
        PageResult<SearchSystemPushMessageResDTO> pageResult = systemPushMessageService.searchSystemPushMessage(param,param.getPageIndex(),param.getPageSize());
        return new JsonResult<>(pageResult);
    }

    //查询详情
    @ApiOperation("查询推送消息详情")
    @ApiImplicitParams({
            @ApiImplicitParam(value = "jsessionid",name = "jsessionid",required = true,dataType = "string",paramType = "header"),
    })
    @RequestMapping(value = "/detail",method = RequestMethod.POST)
    public JsonResult<GetSystemPushMessageDetailResDTO> getSystemPushMessageDetail(@RequestBody @NotNull GetSystemPushMessageDetailReqDTO param){
        // Only msgId is read from the body; the service decides what to return for an unknown id.
        GetSystemPushMessageDetailResDTO resDTO = systemPushMessageService.getSystemPushMessageDetail(param.getMsgId());
        return new JsonResult<>(resDTO);
    }

    //新增或是编辑消息
    @ApiOperation("添加/编辑推送消息")
    @ApiImplicitParams({
            @ApiImplicitParam(value = "jsessionid",name = "jsessionid",required = true,dataType = "string",paramType = "header"),
    })
    @RequestMapping(value = "/saveOrUpdate",method = RequestMethod.POST)
    public JsonResult<String> saveOrUpdateSystemPushMessage(@RequestBody @NotNull SaveOrUpdateSystemPushMessageReqDTO param){
        // 新增或编辑
        String msgId = systemPushMessageService.saveOrUpdateSystemPushMessage(param);
        //执行定时任务方法
        if(!StringUtils.isBlank(msgId)){
            // Scheduling runs only after save returns a non-blank id, so the timed task always
            // gets an id the service produced. The push time comes from the incoming request, not
            // from the stored record.
            systemPushMessageService.addPushSystemPushMessage(msgId,param.getPushTime());
            return new JsonResult<>(msgId);
        }else{
            // A null or blank id leaves nothing to schedule, so the handler logs and throws a
            // BusinessException and the caller gets an error instead of a JsonResult.
            logger.error("消息id为空,推送定时任务失败");
            throw new BusinessException("推送定时任务失败");
        }
    }


    //删除
    @ApiOperation("删除消息")
    @ApiImplicitParams({
            @ApiImplicitParam(value = "jsessionid",name = "jsessionid",required = true,dataType = "string",paramType = "header"),
    })
    @RequestMapping(value = "/delete",method = RequestMethod.POST)
    public JsonResult<Boolean> deleteSystemPushMessage(@RequestBody @NotNull DeleteSystemPushMessageDetailReqDTO param){
        // The service's boolean is returned as the response data unchanged.
        boolean result = systemPushMessageService.deleteSystemPushMessage(param.getMsgId());
        return new JsonResult<>(result);
    }

    //push
    @ApiOperation("推送消息")
    @ApiImplicitParams({
            @ApiImplicitParam(value = "jsessionid",name = "jsessionid",required = true,dataType = "string",paramType = "header"),
    })
    @RequestMapping(value = "/push",method = RequestMethod.POST)
    public JsonResult<Boolean> pushSystemPushMessage(@RequestBody @NotNull PushSystemPushMessageDetailReqDTO param){
        // Runs the push for this msgId right away. Any exception from the service propagates, so
        // the success response below is sent only if this call returns normally.
        systemPushMessageService.executePushSystemPushMessageTimeTask(param.getMsgId());
        // The response carries code "000" and a message, with no Boolean payload.
        return new JsonResult<>("000","推送成功");
    }

     /**
      * This and the next three GET endpoints return lists of KeyValue pairs, each an Integer code
      * with a String label, and differ only in which service method builds the list.
      */
     @ApiOperation("获取推送客户端类型列表")
     @ApiImplicitParams(
             @ApiImplicitParam(value = "jsessionid",name = "jsessionid",required = true,dataType = "string",paramType = "header"))
     @RequestMapping(value = "/clientType/list",method = RequestMethod.GET)
     public JsonResult<List<KeyValue<Integer,String>>> getSystemPushMessageClientTypeList(){
         // The list is passed through as built by the service.
         List<KeyValue<Integer,String>> list = systemPushMessageService.getSystemPushMessageClientTypeList();
         return new JsonResult<>(list);
     }

     @ApiOperation("获取推送方向列表")
     @ApiImplicitParams(
             @ApiImplicitParam(value = "jsessionid",name = "jsessionid",required = true,dataType = "string",paramType = "header"))
     @RequestMapping(value = "/pushType/list",method = RequestMethod.GET)
     public JsonResult<List<KeyValue<Integer,String>>> getSystemPushMessagePushDirectionList(){
         // Same pattern for push directions; it is mapped at /pushType/list even though the method
         // refers to direction.
         List<KeyValue<Integer,String>> list = systemPushMessageService.getSystemPushMessagePushDirectionList();
         return new JsonResult<>(list);
     }

      @ApiOperation("获取推送消息类型列表")
      @ApiImplicitParams(
              @ApiImplicitParam(value = "jsessionid",name = "jsessionid",required = true,dataType = "string",paramType = "header"))
      @RequestMapping(value = "/messageType/list",method = RequestMethod.GET)
      public JsonResult<List<KeyValue<Integer,String>>> getSystemPushMessageTypeList(){
          // Same pattern for message types.
          List<KeyValue<Integer,String>> list = systemPushMessageService.getSystemPushMessageTypeList();
          return new JsonResult<>(list);
      }

      @ApiOperation("获取推送周期列表")
      @ApiImplicitParams(
              @ApiImplicitParam(value = "jsessionid",name = "jsessionid",required = true,dataType = "string",paramType = "header"))
      @RequestMapping(value = "/pushCycle/list",method = RequestMethod.GET)
      public JsonResult<List<KeyValue<Integer,String>>> getSystemPushMessagePushCycleList(){
          // Same pattern for push cycles.
          List<KeyValue<Integer,String>> list = systemPushMessageService.getSystemPushMessagePushCycleList();
          return new JsonResult<>(list);
      }

    /**
     * Expects a multipart part named "file" and returns the path string the service produces for
     * it.
     */
    @ApiOperation("文件上传")
    @ApiImplicitParams({
            @ApiImplicitParam(value = "jsessionid",name = "jsessionid",required = true,dataType = "string",paramType = "header"),
    })
    @RequestMapping(value = "/file/upload",method = RequestMethod.POST)
    public JsonResult<String> uploadUserText(@RequestParam("file") MultipartFile file) {
        // Reading and storing the file is left entirely to the service; this handler adds no
        // checks of its own.
        String path = systemPushMessageService.uploadUserText(file);
        return new JsonResult<String>(path);
    }
	
}
