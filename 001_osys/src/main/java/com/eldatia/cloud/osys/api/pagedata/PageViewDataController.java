/*
 * Serves POST endpoints under /apis/pageView that query, publish, edit, delete and change the
 * status of page view data through PageViewDataService. List, add and update take a JSON
 * PageViewDataReqDto body. Detail and delete read recId as a request parameter, and the status
 * change binds PaveViewDataStatusDto from request parameters rather than a body. Every write
 * endpoint maps an affected-row count above zero to code 0 and anything else to code -1, while
 * both read endpoints answer code 0.
 */
package com.eldatia.cloud.osys.api.pagedata;

import com.eldatia.cloud.common.model.vo.Result;
import com.eldatia.cloud.osys.controller.OSysBaseController;
import com.eldatia.cloud.osys.core.service.local.PageViewDataService;
import com.eldatia.cloud.osys.model.dto.request.base.PageResult;
import com.eldatia.cloud.osys.model.dto.request.pageData.PageViewDataReqDto;
import com.eldatia.cloud.osys.model.dto.request.pageData.PaveViewDataStatusDto;
import com.eldatia.cloud.osys.model.dto.response.pageData.PageViewDataResDto;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "配置页面发布接口")
@RestController
@RequestMapping(value = "/apis/pageView", method = RequestMethod.POST)
public class PageViewDataController extends OSysBaseController {

    @Autowired
    private PageViewDataService pageViewDataService;

    @ApiOperation(value = "查询页面数据", notes = "查询页面数据")
    @ApiImplicitParams({@ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header")})
    @RequestMapping(value = "/list", method = RequestMethod.POST, produces = "application/json;charset=UTF-8")
    public Result updateStatus(@RequestBody PageViewDataReqDto pageViewDataReqDto) {
        // The service builds the whole PageResult, and this endpoint only wraps it, so an empty
        // page still reports success.
        PageResult result = pageViewDataService.queryPageViewDatas(pageViewDataReqDto);
        return new Result(0, "查询成功！").setResult(result);
    }

    @ApiOperation(value = "根据主键ID获取数据", notes = "根据主键ID获取数据")
    @ApiImplicitParams({@ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header")})
    @RequestMapping(value = "/detail", method = RequestMethod.POST)
    public Result detail(String recId) {
        PageViewDataResDto result = pageViewDataService.queryPageViewData(recId);
        // A null result from the service is still wrapped under code 0, so callers must inspect
        // the payload rather than the code to spot a missing record.
        return new Result(0, "查询成功！").setResult(result);
    }

    @ApiOperation(value = "发布页面", notes = "发布页面")
    @ApiImplicitParams({@ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header")})
    @RequestMapping(value = "/add", method = RequestMethod.POST, produces = "application/json;charset=UTF-8")
    public Result add(@RequestBody PageViewDataReqDto pageViewDataReqDto) {
        int result = pageViewDataService.insert(pageViewDataReqDto);
        // Success means the service reported at least one inserted row: a count of 1 gives code 0,
        // and a count of 0 gives code -1.
        if (result > 0) {
            return new Result(0, "发布成功！");
        }
        return new Result(-1, "发布失败，请稍后再试！");
    }

    @ApiOperation(value = "更新页面", notes = "更新页面")
    @ApiImplicitParams({@ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header")})
    @RequestMapping(value = "/update", method = RequestMethod.POST, produces = "application/json;charset=UTF-8")
    public Result update(@RequestBody PageViewDataReqDto pageViewDataReqDto) {
        int result = pageViewDataService.update(pageViewDataReqDto);
        // Update applies the same count rule as add and answers with the same pair of messages.
        if (result > 0) {
            return new Result(0, "发布成功！");
        }
        return new Result(-1, "发布失败，请稍后再试！");
    }

    @ApiOperation(value = "删除页面", notes = "删除页面")
    @ApiImplicitParams({@ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header")})
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    public Result delete(String recId) {
        int result = pageViewDataService.delete(recId);
        if (result > 0) {
            return new Result(0, "删除成功！");
        }
        return new Result(-1, "发布失败，请稍后再试！");
    }

    @ApiOperation(value = "删除页面", notes = "删除页面")
    @ApiImplicitParams({@ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header")})
    @RequestMapping(value = "/updateStatus", method = RequestMethod.POST, produces = "application/json;charset=UTF-8")
    public Result updateStatus(PaveViewDataStatusDto paveViewDataStatus) {
        int result = pageViewDataService.updateStatus(paveViewDataStatus);
        if (result > 0) {
            return new Result(0, "发布成功！");
        }
        return new Result(-1, "发布失败，请稍后再试！");
    }
}
