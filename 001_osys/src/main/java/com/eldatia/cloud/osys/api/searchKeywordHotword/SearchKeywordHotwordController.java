/*
 * Exposes hot search keyword maintenance as POST endpoints under /apis/searchKeywordHotword: paged
 * listing, single lookup, add, edit and batch delete. Each handler unpacks its JSON body and hands
 * the work to SearchKeywordHotwordService. The injected service is the class's only state. Lookups
 * wrap the service result in a Result with code 0. Add, edit and delete turn the service's boolean
 * into code 0 for true and -1 for false. Every endpoint declares a required jsessionid header for
 * Swagger, but no handler reads it.
 */
package com.eldatia.cloud.osys.api.searchKeywordHotword;

import com.eldatia.cloud.common.model.vo.Result;
import com.eldatia.cloud.common.utils.common.Assert;
import com.eldatia.cloud.osys.core.service.local.searchKeywordHotword.SearchKeywordHotwordService;
import com.eldatia.cloud.osys.model.dto.request.base.PageResult;
import com.eldatia.cloud.osys.model.dto.request.searchKeywordHotword.DeleteSearchKeywordHotwordReqDto;
import com.eldatia.cloud.osys.model.dto.request.searchKeywordHotword.QuerySearchKeywordHotwordReqDto;
import com.eldatia.cloud.osys.model.dto.request.searchKeywordHotword.QuerySearchKeywordHotwordsReqDto;
import com.eldatia.cloud.osys.model.dto.request.searchKeywordHotword.UpdateSearchKeywordHotwordReqDto;
import com.eldatia.cloud.osys.model.dto.response.searchKeywordHotword.QuerySearchKeywordHotwordResDto;
import com.eldatia.cloud.osys.model.dto.response.searchKeywordHotword.QuerySearchKeywordHotwordsResDto;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = {"热门关键词接口"})
@RestController
@RequestMapping("/apis/searchKeywordHotword")
public class SearchKeywordHotwordController {

    // Every read and write in this controller goes through this service.
    @Autowired
    private SearchKeywordHotwordService searchKeywordHotwordService;

    @ApiOperation(value = "分页查询热门关键词")
    @ApiImplicitParams(value = {@ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header")})
    @RequestMapping(value = "/list", method = RequestMethod.POST)
    public Result querySearchKeywordHotwordsByPage(@RequestBody QuerySearchKeywordHotwordsReqDto querySearchKeywordHotwordsReqDto) {
        // Runs before any getter, so a missing body is reported through Assert instead of reaching
        // getPageIndex.
        Assert.checkNotNull(querySearchKeywordHotwordsReqDto, "参数不能为空！");

        // The paging values are passed to the service both as separate arguments and inside the
        // whole DTO.
        int pageIndex = querySearchKeywordHotwordsReqDto.getPageIndex();
        int pageSize = querySearchKeywordHotwordsReqDto.getPageSize();
        PageResult<QuerySearchKeywordHotwordsResDto> pageResult = searchKeywordHotwordService.querySearchKeywordHotwordsByPage(querySearchKeywordHotwordsReqDto,
                pageIndex, pageSize);

        // Only one reply is possible here: an empty page still comes back with code 0 and the page
        // object as data.
        return new Result(0, "分页查询热门关键词成功！", pageResult);
    }

    @ApiOperation(value = "查询热门关键词信息")
    @ApiImplicitParams(value = {@ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header")})
    @RequestMapping(value = "/info", method = RequestMethod.POST)
    public Result querySearchKeywordHotword(@RequestBody QuerySearchKeywordHotwordReqDto querySearchKeywordHotwordReqDto) {
        Assert.checkNotNull(querySearchKeywordHotwordReqDto, "参数不能为空！");

        // The id is forwarded exactly as received, with no blank or format check in this handler.
        String id = querySearchKeywordHotwordReqDto.getId();
        QuerySearchKeywordHotwordResDto dto = searchKeywordHotwordService.querySearchKeywordHotword(id);

        // Whatever the service returns, including null, is sent with code 0.
        return new Result(0, "查询热门关键词信息成功！", dto);
    }

    @ApiOperation(value = "添加热门关键词")
    @ApiImplicitParams(value = {@ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header")})
    @RequestMapping(value = "/save", method = RequestMethod.POST)
    public Result saveSearchKeywordHotword(@RequestBody UpdateSearchKeywordHotwordReqDto updateSearchKeywordHotwordReqDto) {

        // Add and edit both take UpdateSearchKeywordHotwordReqDto, and only the service method
        // called tells them apart.
        boolean res = searchKeywordHotwordService.saveSearchKeywordHotword(updateSearchKeywordHotwordReqDto);

        // The reply carries no data. A true result gives code 0 with the success message, and a
        // false result gives -1 with the failure message.
        return res ? new Result(0, "添加热门关键词成功！") : new Result(-1, "添加热门关键词失败！");
    }

    @ApiOperation(value = "编辑热门关键词")
    @ApiImplicitParams(value = {@ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header")})
    @RequestMapping(value = "/update", method = RequestMethod.POST)
    public Result updateSearchKeywordHotword(@RequestBody UpdateSearchKeywordHotwordReqDto updateSearchKeywordHotwordReqDto) {

        // Same boolean-to-code mapping as the add endpoint: true gives 0 and false gives -1.
        boolean res = searchKeywordHotwordService.updateSearchKeywordHotword(updateSearchKeywordHotwordReqDto);

        return res ? new Result(0, "编辑热门关键词成功！") : new Result(-1, "编辑热门关键词失败！");
    }

    @ApiOperation(value = "批量删除热门关键词")
    @ApiImplicitParams(value = {@ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header")})
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    public Result deleteSearchKeywordHotword(@RequestBody DeleteSearchKeywordHotwordReqDto[] deleteSearchKeywordHotwordReqDtos) {
        // Only the array itself is checked here.
        Assert.checkNotNull(deleteSearchKeywordHotwordReqDtos, "参数不能为空！");

        // The objects are flattened into a plain id array in request order. Duplicates are kept,
        // so a body of [{id:"a"},{id:"a"}] yields ["a","a"]. An empty array yields a zero-length
        // id array, which is still sent to the service.
        int length = deleteSearchKeywordHotwordReqDtos.length;
        String[] ids = new String[length];
        for (int i = 0; i < length; i++) {
            ids[i] = deleteSearchKeywordHotwordReqDtos[i].getId();
        }

        // A single service call covers the whole batch, so one boolean reports the outcome for all
        // ids together.
        boolean res = searchKeywordHotwordService.deleteSearchKeywordHotwords(ids);

        return res ? new Result(0, "批量删除热门关键词成功！") : new Result(-1, "批量删除热门关键词失败！");
    }
}
