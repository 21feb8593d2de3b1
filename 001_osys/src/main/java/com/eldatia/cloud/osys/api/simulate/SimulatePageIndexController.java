/*
 * Serves operations-system home page data under /apis/user. /index returns an aggregate snapshot,
 * and /day returns sale data for the query in its body. Both handlers pass straight through to
 * SimulatePageIndexService and wrap its result with JsonResult.getSuccessResult, so they report
 * success whenever the service returns normally.
 */
package com.eldatia.cloud.osys.api.simulate;

import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.cloud.osys.core.service.local.simulate.SimulatePageIndexService;
import com.eldatia.cloud.osys.model.vo.request.SimulateQueryDataReq;
import com.eldatia.cloud.osys.model.vo.response.SimulateIndexData;
import com.eldatia.cloud.osys.model.vo.response.SimulateSaleDataRes;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = {"新运营系统首页接口"})
@RequestMapping("/apis/user")
@RestController
public class SimulatePageIndexController {

    // This is the only collaborator, and both endpoints read from it.
    @Autowired
    private SimulatePageIndexService simulatePageIndexService;


    @ApiOperation(value = "运营系统首页",response = SimulateIndexData.class)
    @ApiImplicitParams(value = {@ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header")})
    @RequestMapping(value = "/index", method = RequestMethod.POST)
    public JsonResult<SimulateIndexData> index() {
       // The endpoint takes no body, so the snapshot depends only on what the service computes
       // when it is called.
       SimulateIndexData simulateIndexData = simulatePageIndexService.simulateIndexData();
        return JsonResult.getSuccessResult(simulateIndexData,"操作成功");
    }

    @ApiOperation(value = "运营系统首页",response = SimulateSaleDataRes.class)
    @ApiImplicitParams(value = {@ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header")})
    @RequestMapping(value = "/day", method = RequestMethod.POST)
    public JsonResult<SimulateSaleDataRes> day(@Valid @RequestBody SimulateQueryDataReq simulateQueryDataReq) {
        // Because of @Valid, Spring checks the body against its constraint annotations before this
        // line runs. A body that fails those checks never reaches the service.
        SimulateSaleDataRes simulateIndexData = simulatePageIndexService.day(simulateQueryDataReq);
        return JsonResult.getSuccessResult(simulateIndexData,"操作成功");
    }

}
