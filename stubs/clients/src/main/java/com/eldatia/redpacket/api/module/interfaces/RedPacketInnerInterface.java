package com.eldatia.redpacket.api.module.interfaces;

import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.redpacket.api.module.request.ClearUserRedPacketReqDTO;
import com.eldatia.redpacket.api.module.request.DeductUserAccumulateConsumeReqDTO;
import com.eldatia.redpacket.api.module.request.QueryOrderBindRedPacketReqDTO;
import com.eldatia.redpacket.api.module.request.SendImmediateRedPacketReqDTO;
import com.eldatia.redpacket.api.module.request.SendNewUserRedPacketReqDTO;
import com.eldatia.redpacket.api.module.response.QueryOrderBindRedPacketResDTO;

import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Stand-in for the red-packet service's API module (com.eldatia.redpacket.api.module): red packets of users and
 * orders.
 */
@FeignClient(value = "redpacket")
public interface RedPacketInnerInterface {

    String PREFIX = "/redpacket/inner";

    @RequestMapping(value = PREFIX + "/sendNewUserRedPacketToUser", method = RequestMethod.POST, consumes = "application/json")
    JsonResult sendNewUserRedPacketToUser(@RequestBody SendNewUserRedPacketReqDTO reqDTO);

    @RequestMapping(value = PREFIX + "/clearUserRedPacketByOrderCode", method = RequestMethod.POST, consumes = "application/json")
    JsonResult clearUserRedPacketByOrderCode(@RequestBody ClearUserRedPacketReqDTO reqDTO);

    @RequestMapping(value = PREFIX + "/sendImmediateRedPacketToUser", method = RequestMethod.POST, consumes = "application/json")
    JsonResult sendImmediateRedPacketToUser(@RequestBody SendImmediateRedPacketReqDTO reqDTO);

    @RequestMapping(value = PREFIX + "/queryOrderBindRedPacket", method = RequestMethod.POST, consumes = "application/json")
    JsonResult<QueryOrderBindRedPacketResDTO> queryOrderBindRedPacket(@RequestBody QueryOrderBindRedPacketReqDTO reqDTO);

    @RequestMapping(value = PREFIX + "/deductUserAccumulateConsume", method = RequestMethod.POST, consumes = "application/json")
    boolean deductUserAccumulateConsume(@RequestBody DeductUserAccumulateConsumeReqDTO reqDTO);
}
