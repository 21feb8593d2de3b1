package com.eldatia.cloud.settlement.service;

import com.eldatia.cloud.settlement.request.GetByApplyNum;
import com.eldatia.cloud.settlement.response.CmbApplyLogVO;

import java.util.List;

import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Stand-in for the settlement (finance) service's API module: the progress of a withdraw apply's bank payout.
 */
@FeignClient(value = "settlement")
public interface CmbProgressService {

    /** The apply's log, oldest first; empty for an unknown apply number. */
    @RequestMapping(value = "/settlement/inner/cmb/getByApplyNum", method = RequestMethod.POST, consumes = "application/json")
    List<CmbApplyLogVO> getByApplyNum(@RequestBody GetByApplyNum getByApplyNum);
}
