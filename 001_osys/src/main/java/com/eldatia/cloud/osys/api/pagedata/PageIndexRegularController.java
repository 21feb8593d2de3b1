/*
 * Exposes POST endpoints under /apis/indexPage that hand home-page display rule requests to
 * PageIndexRegularService and wrap each outcome in a Result. List, add and update read a JSON body
 * into PageIndexRegularReqDto, while delete takes a plain recId request parameter. Write endpoints
 * turn the service's affected-row count into code 0 when it is above zero and code -1 otherwise.
 * The list endpoint reports code 0 with the service's PageResult attached.
 */
package com.eldatia.cloud.osys.api.pagedata;

import com.eldatia.cloud.common.model.vo.Result;
import com.eldatia.cloud.osys.controller.OSysBaseController;
import com.eldatia.cloud.osys.core.service.local.PageIndexRegularService;
import com.eldatia.cloud.osys.model.dto.request.base.PageResult;
import com.eldatia.cloud.osys.model.dto.request.pageData.PageIndexRegularReqDto;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "首页显示规则配置")
@RestController
@RequestMapping(value = "/apis/indexPage", method = RequestMethod.POST)
public class PageIndexRegularController extends OSysBaseController {

    @Autowired
    private PageIndexRegularService pageIndexRegularService;

    @ApiOperation(value = "查询页面数据", notes = "查询页面数据")
    @ApiImplicitParams({@ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header")})
    @RequestMapping(value = "/list", method = RequestMethod.POST, produces = "application/json;charset=UTF-8")
    public Result updateStatus(@RequestBody PageIndexRegularReqDto pageIndexRegularReqDto) {
        // There is no empty-result branch: whatever PageResult the service returns, including an
        // empty page, goes out under code 0.
        PageResult result = pageIndexRegularService.getPageIndexRegularList(pageIndexRegularReqDto);
        return new Result(0, "查询成功！").setResult(result);
    }

    @ApiOperation(value = "发布页面", notes = "发布页面")
    @ApiImplicitParams({@ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header")})
    @RequestMapping(value = "/add", method = RequestMethod.POST, produces = "application/json;charset=UTF-8")
    public Result add(@RequestBody PageIndexRegularReqDto pageIndexRegularReqDto) {
        int result = pageIndexRegularService.insert(pageIndexRegularReqDto);
        // A count of 1 yields code 0 with the success message; a count of 0 yields code -1 with
        // the retry message.
        if (result > 0) {
            return new Result(0, "发布成功！");
        }
        return new Result(-1, "发布失败，请稍后再试！");
    }

    @ApiOperation(value = "更新页面", notes = "更新页面")
    @ApiImplicitParams({@ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header")})
    @RequestMapping(value = "/update", method = RequestMethod.POST, produces = "application/json;charset=UTF-8")
    public Result update(@RequestBody PageIndexRegularReqDto pageIndexRegularReqDto) {
        int result = pageIndexRegularService.update(pageIndexRegularReqDto);
        if (result > 0) {
            return new Result(0, "修改成功！");
        }
        return new Result(-1, "修改失败，请稍后再试！");
    }

    @ApiOperation(value = "删除页面", notes = "删除页面")
    @ApiImplicitParams({@ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header")})
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    public Result delete(String recId) {
        int result = pageIndexRegularService.delete(recId);
        if (result > 0) {
            return new Result(0, "删除成功！");
        }
        return new Result(-1, "发布失败，请稍后再试！");
    }
}
