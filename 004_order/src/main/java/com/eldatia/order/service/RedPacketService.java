/*
 * Connects the order module to the red-packet services and to the local red-packet log table. Five
 * calls (send new-user, clear by order, send immediate, query order binding, deduct accumulated
 * consumption) go to the inner red-packet interface under Hystrix commands. A cloud lookup goes
 * the same way to the cloud red-packet interface. When a command fails, its matching fallback
 * returns false or null, so callers get that value and no exception. The last three methods have
 * no fallback: they read and update MobileOrderRedPacketLog rows through the two mappers, or
 * forward a cloud red-packet creation.
 */
package com.eldatia.order.service;

import com.netflix.hystrix.contrib.javanica.annotation.HystrixCommand;
import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.order.dao.entity.MobileOrderRedPacketLog;
import com.eldatia.order.dao.mapper.MobileOrderRedPacketLogMapper;
import com.eldatia.order.dao.mapperExt.MobileOrderRedPacketLogMapperExt;
import com.eldatia.redpacket.api.module.bo.RedPacketCacheBO;
import com.eldatia.redpacket.api.module.interfaces.CloudRedPacketInterface;
import com.eldatia.redpacket.api.module.interfaces.RedPacketInnerInterface;
import com.eldatia.redpacket.api.module.request.ClearUserRedPacketReqDTO;
import com.eldatia.redpacket.api.module.request.DeductUserAccumulateConsumeReqDTO;
import com.eldatia.redpacket.api.module.request.QueryOrderBindRedPacketReqDTO;
import com.eldatia.redpacket.api.module.request.SendImmediateRedPacketReqDTO;
import com.eldatia.redpacket.api.module.request.SendNewUserRedPacketReqDTO;
import com.eldatia.redpacket.api.module.request.cloud.CloudRedPacketByCreateParam;
import com.eldatia.redpacket.api.module.request.cloud.CloudRedPacketParam;
import com.eldatia.redpacket.api.module.response.QueryOrderBindRedPacketResDTO;

import java.util.List;

import javax.validation.Valid;

import org.jetbrains.annotations.Nullable;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * <p>
 * 红包逻辑
 * </p>
 */

@Service
public class RedPacketService  {

    private static final String KEY = "REPLACE_WITH_KEY";

    @Autowired
    private RedPacketInnerInterface redPacketInnerInterface;

    @Autowired
    private CloudRedPacketInterface cloudRedPacketInterface;

    @Autowired
    private MobileOrderRedPacketLogMapperExt mobileOrderRedPacketLogMapperExt;
    @Autowired
    private MobileOrderRedPacketLogMapper mobileOrderRedPacketLogMapper;

    public String getKey(){
        return KEY;
    }

    /**
     * Returns true only when the remote call gives a non-null result with code "000". A null
     * result, any other code, or a failed command (handled by sendNewUserRedPacketToUserFallback)
     * all give false, so a caller cannot tell a rejection from an outage.
     */
    @HystrixCommand(fallbackMethod = "sendNewUserRedPacketToUserFallback")
    public  boolean sendNewUserRedPacketToUser(SendNewUserRedPacketReqDTO reqDTO) {
        JsonResult jsonResult = redPacketInnerInterface.sendNewUserRedPacketToUser(reqDTO);
        return jsonResult != null && "000".equals(jsonResult.getResult());
    }

    /**
     * Uses the same rule as sending: only a non-null "000" result counts as cleared, and anything
     * else, including command failure, is false.
     */
    @HystrixCommand(fallbackMethod = "clearUserRedPacketByOrderCodeFallback")
    public boolean clearUserRedPacketByOrderCode(ClearUserRedPacketReqDTO reqDTO) {
       JsonResult jsonResult = redPacketInnerInterface.clearUserRedPacketByOrderCode(reqDTO);
        return  jsonResult != null && "000".equals(jsonResult.getResult());
    }

    @HystrixCommand(fallbackMethod = "sendImmediateRedPacketToUserFallback")
    public boolean sendImmediateRedPacketToUser(SendImmediateRedPacketReqDTO reqDTO) {
        JsonResult jsonResult = redPacketInnerInterface.sendImmediateRedPacketToUser(reqDTO);
        return  jsonResult != null && "000".equals(jsonResult.getResult());
    }

    /**
     * Returns the payload only for a non-null "000" result, so a null return covers four cases: no
     * response, another code, a failed command, or a successful result that carries no data.
     */
    @HystrixCommand(fallbackMethod = "queryOrderBindRedPacketFallback")
    @Nullable
    public QueryOrderBindRedPacketResDTO queryOrderBindRedPacket(QueryOrderBindRedPacketReqDTO reqDTO) {
        JsonResult<QueryOrderBindRedPacketResDTO> jsonResult = redPacketInnerInterface.queryOrderBindRedPacket(reqDTO);
        if (jsonResult != null
                && "000".equals(jsonResult.getResult())) {
            return jsonResult.getData();
        }
        return null;
    }

    /**
     * Unlike the other calls, the remote boolean is returned as it is, with no result-code check.
     * Only a failed command maps to false, through deductUserAccumulateConsumeFallback.
     */
    @HystrixCommand(fallbackMethod = "deductUserAccumulateConsumeFallback")
    public boolean deductUserAccumulateConsume(@Valid @RequestBody DeductUserAccumulateConsumeReqDTO reqDTO) {
        return redPacketInnerInterface.deductUserAccumulateConsume(reqDTO);
    }


    /**
     * Each fallback keeps its command's parameter list so Hystrix can match it. Each returns the
     * value its caller already reads as "not done" (false or null).
     */
    private boolean deductUserAccumulateConsumeFallback(DeductUserAccumulateConsumeReqDTO reqDTO) {
        return false;
    }

    private QueryOrderBindRedPacketResDTO queryOrderBindRedPacketFallback(QueryOrderBindRedPacketReqDTO reqDTO) {
        return null;
    }


    private boolean sendImmediateRedPacketToUserFallback(SendImmediateRedPacketReqDTO reqDTO) {
        return false;
    }

    private boolean sendNewUserRedPacketToUserFallback(SendNewUserRedPacketReqDTO reqDTO) {
        return false;
    }

    private boolean clearUserRedPacketByOrderCodeFallback(ClearUserRedPacketReqDTO reqDTO) {
        return false;
    }

    /**
     * Returns null when the response is missing or its code is not "000". A failed command goes to
     * queryCloudRedPacketFallback, whose extra Throwable parameter receives the failure cause; the
     * fallback ignores it.
     */
    @HystrixCommand(fallbackMethod = "queryCloudRedPacketFallback")
    public RedPacketCacheBO queryCloudRedPacket( CloudRedPacketParam cloudRedPacketParam) {
        JsonResult<RedPacketCacheBO> oneRedPacket = cloudRedPacketInterface.getOneRedPacket(cloudRedPacketParam);
        if (oneRedPacket == null || !"000".equals(oneRedPacket.getResult())) {
            return null;
        }
        return oneRedPacket.getData();
    }
    public RedPacketCacheBO queryCloudRedPacketFallback( CloudRedPacketParam cloudRedPacketParam,Throwable e) {
        return null;
    }

    /**
     * Passes the order code unchanged to queryRedPacketByOrderId and returns whatever list the
     * mapper gives.
     */
    public List<MobileOrderRedPacketLog> getRedPacketList(String orderCode) {
        return mobileOrderRedPacketLogMapperExt.queryRedPacketByOrderId(orderCode);
    }

    /**
     * This call has no Hystrix wrapper and returns nothing, so a failing remote insert reaches the
     * caller as an exception.
     */
    public void insetOneCloudRedPacket( CloudRedPacketByCreateParam cloudRedPacketByCreateParam) {
        cloudRedPacketInterface.insetOneCloudRedPacket(cloudRedPacketByCreateParam);
    }

    /**
     * A selective update by primary key, so only the record's non-null fields are written and its
     * key must be set.
     */
    public void updateRedPacketStatus(MobileOrderRedPacketLog record){
        mobileOrderRedPacketLogMapper.updateByPrimaryKeySelective(record);
    }
}
