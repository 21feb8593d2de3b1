package com.eldatia.redpacket.api.module.interfaces;

import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.redpacket.api.module.bo.RedPacketCacheBO;
import com.eldatia.redpacket.api.module.request.cloud.CloudRedPacketByCreateParam;
import com.eldatia.redpacket.api.module.request.cloud.CloudRedPacketParam;

import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Stand-in for the red-packet service's API module (com.eldatia.redpacket.api.module): cloud red packets.
 */
@FeignClient(value = "redpacket")
public interface CloudRedPacketInterface {

    String PREFIX = "/redpacket/inner/cloud";

    @RequestMapping(value = PREFIX + "/getOneRedPacket", method = RequestMethod.POST, consumes = "application/json")
    JsonResult<RedPacketCacheBO> getOneRedPacket(@RequestBody CloudRedPacketParam param);

    @RequestMapping(value = PREFIX + "/insetOneCloudRedPacket", method = RequestMethod.POST, consumes = "application/json")
    JsonResult insetOneCloudRedPacket(@RequestBody CloudRedPacketByCreateParam param);
}
