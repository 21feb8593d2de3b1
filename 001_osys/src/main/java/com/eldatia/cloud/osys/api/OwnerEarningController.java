/*
 * Exposes earning rules for mall owners under /apis/ownerearning by passing each request straight
 * to OwnerEarningService. The service builds the JsonResult itself, so response codes and messages
 * are decided there, not in this controller. The list, update and create endpoints take JSON
 * bodies, and a single rule is fetched by the id in its path.
 */
package com.eldatia.cloud.osys.api;

import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.cloud.mobile.account.api.model.bo.request.CreateEarningRuleReqDTO;
import com.eldatia.cloud.mobile.account.api.model.bo.request.QueryEarningRuleReqDTO;
import com.eldatia.cloud.mobile.account.api.model.bo.response.QueryEarningRuleResDTO;
import com.eldatia.cloud.mobile.account.api.model.dto.response.QueryOwnerUserInfoResDTO;
import com.eldatia.cloud.osys.core.service.local.OwnerEarningService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "商城主销售激励 接口")
@RestController
@RequestMapping(value = "/apis/ownerearning")
public class OwnerEarningController {

    /**
     * The only collaborator; every handler returns its result unchanged.
     */
    @Autowired
    private OwnerEarningService ownerEarningService;

    /**
     * Returns a list of QueryEarningRuleResDTO matching the filter in the request body.
     */
    @ApiOperation(value = "列表", response = QueryEarningRuleResDTO.class)
    @ApiImplicitParams(value = {
            @ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header")
    })
    @RequestMapping(value = "/queryUserAccountInfo", method = RequestMethod.POST)
    JsonResult<List<QueryEarningRuleResDTO>> queryUserAccountInfo(@RequestBody   QueryEarningRuleReqDTO args) {
        return ownerEarningService.queryUserAccountInfo(args);
    }

    @ApiOperation(value = "更新")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header")
    })
    @RequestMapping(value = "/updateEarningRule", method = RequestMethod.POST)
    JsonResult updateEarningRule(@RequestBody QueryEarningRuleResDTO args) {
        // The body is a QueryEarningRuleResDTO, the same type the list endpoint returns, so a
        // listed rule can be edited and posted back in that shape.
        return ownerEarningService.updateEarningRule(args);
    }


    @ApiOperation(value = "新增" )
    @ApiImplicitParams(value = {
            @ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header")
    })
    @RequestMapping(value = "/createEarningRule", method = RequestMethod.POST)
    JsonResult createEarningRule(@RequestBody CreateEarningRuleReqDTO args) {
        // Creation uses its own request type, CreateEarningRuleReqDTO, rather than the list row
        // type.
        return ownerEarningService.createEarningRule(args);
    }


    @ApiOperation(value = "根据id查询",response = QueryOwnerUserInfoResDTO.class)
    @ApiImplicitParams(value = {
            @ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header")
    })
    @RequestMapping(value = "/queryEarningRule/{id}",method = RequestMethod.GET)
      JsonResult queryEarningRule(@PathVariable("id") String id){
        // The id arrives as a String path segment and is passed on without parsing.
        return ownerEarningService.queryEarningRule(id);
    }




}
