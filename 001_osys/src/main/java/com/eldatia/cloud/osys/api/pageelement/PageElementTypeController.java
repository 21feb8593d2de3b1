/*
 * Handles POST endpoints under /apis/pageElementType that add, update, delete and query page
 * element types by delegating to PageElementTypeService. JSON bodies bind to PageElementTypeReq
 * for add, update and query, while delete takes a required recordId request parameter. Each write
 * hands the service's affected-row count to AssertKit.gtIntZero with its own failure message
 * before returning Result.SUCESS with a message and no payload. Query places the service's return
 * value in the Result as it stands.
 */
package com.eldatia.cloud.osys.api.pageelement;

import com.eldatia.cloud.common.logger.Logger;
import com.eldatia.cloud.common.model.vo.Result;
import com.eldatia.cloud.common.utils.common.AssertKit;
import com.eldatia.cloud.osys.controller.OSysBaseController;
import com.eldatia.cloud.osys.core.service.local.PageElementTypeService;
import com.eldatia.cloud.osys.model.dto.request.pageElement.PageElementTypeReq;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "页面元素属性接口")
@RestController
@RequestMapping(value = "/apis/pageElementType", method = RequestMethod.POST)
public class PageElementTypeController extends OSysBaseController {
    public static final Logger logger = Logger.getLogger(PageElementTypeController.class, "Eldatia-Cloud-OSystem");

    @Autowired
    PageElementTypeService pageElementTypeService;

    @ApiOperation(value = "添加新元素属性")
    @ApiImplicitParams({@ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header")})
    @RequestMapping(value = "/add")
    public Result add(@RequestBody PageElementTypeReq pageElementTypeReq) {
        int result = pageElementTypeService.insert(pageElementTypeReq);
        // A count of 1 goes on to the success response; the failure message is supplied only to
        // AssertKit.gtIntZero, and this method builds no failure Result of its own.
        AssertKit.gtIntZero(result, "添加失败，请稍后再试！");
        return Result.SUCESS.setMessage("添加成功！").setResult(null);
    }

    @ApiOperation(value = "修改元素属性")
    @ApiImplicitParams({@ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header")})
    @RequestMapping(value = "/update")
    public Result update(@RequestBody PageElementTypeReq pageElementTypeReq) {
        int result = pageElementTypeService.update(pageElementTypeReq);
        // Update repeats the add flow with the update-failure message.
        AssertKit.gtIntZero(result, "修改失败，请稍后再试！");
        return Result.SUCESS.setMessage("修改成功！").setResult(null);
    }

    @ApiOperation(value = "删除元素属性")
    @ApiImplicitParams({@ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header")})
    @RequestMapping(value = "/delete")
    public Result delete(@RequestParam String recordId) {
        int result = pageElementTypeService.delete(recordId);
        AssertKit.gtIntZero(result, "删除失败，请稍后再试！");
        return Result.SUCESS.setMessage("删除成功！").setResult(null);
    }

    @ApiOperation(value = "查询袁术属性列表")
    @ApiImplicitParams({@ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header")})
    @RequestMapping(value = "/query")
    public Result query(@RequestBody PageElementTypeReq pageElementTypeReq) {
        // The query result is returned untouched as the payload, with no count check.
        return Result.SUCESS.setMessage("查询成功！").setResult(pageElementTypeService.query(pageElementTypeReq));
    }
}
