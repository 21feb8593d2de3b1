/*
 * Passes earning-rule queries, creations and updates straight to OwnerEarningInterface and returns
 * its JsonResult unchanged, adding no checks or mapping of its own.
 */
package com.eldatia.cloud.osys.core.service.local;

import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.cloud.mobile.account.api.model.bo.request.CreateEarningRuleReqDTO;
import com.eldatia.cloud.mobile.account.api.model.bo.request.QueryEarningRuleReqDTO;
import com.eldatia.cloud.mobile.account.api.model.bo.request.QueryEarningRuleSingleReqDTO;
import com.eldatia.cloud.mobile.account.api.model.bo.response.QueryEarningRuleResDTO;
import com.eldatia.cloud.mobile.account.api.model.interfaces.OwnerEarningInterface;
import com.eldatia.cloud.osys.core.service.OSystemBaseService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OwnerEarningService extends OSystemBaseService {

    @Autowired
    private OwnerEarningInterface ownerEarningInterface;
    /**
     * Forwards the request object as given and returns the earning rules as a list inside the
     * JsonResult.
     */
    public JsonResult<List<QueryEarningRuleResDTO>> queryUserAccountInfo(QueryEarningRuleReqDTO args){
        return ownerEarningInterface.queryUserAccountInfo(args);
    }

    /**
     * The update takes a QueryEarningRuleResDTO, the same element type that queryUserAccountInfo
     * returns in its list.
     */
    public JsonResult updateEarningRule(QueryEarningRuleResDTO args) {
        return this.ownerEarningInterface.updateEarningRule(args);
    }

    public JsonResult createEarningRule(CreateEarningRuleReqDTO args) {
        return this.ownerEarningInterface.createEarningRule(args);
    }

    /**
     * Wraps the single id string in a QueryEarningRuleSingleReqDTO, setting only that field,
     * before delegating.
     */
    public JsonResult queryEarningRule(String args) {
        QueryEarningRuleSingleReqDTO v = new QueryEarningRuleSingleReqDTO();
        v.setId(args);
        return this.ownerEarningInterface.queryEarningRule(v);
    }
}
