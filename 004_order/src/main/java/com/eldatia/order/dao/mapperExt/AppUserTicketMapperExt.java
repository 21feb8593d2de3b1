/*
 * Queries a user's coupon rows by status, by a list of ticket ids, or for one coupon definition.
 * None of these calls is cached.
 */
package com.eldatia.order.dao.mapperExt;

import com.eldatia.order.dao.entity.AppUserTicket;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 优惠券关系表查询接口
 *
 */
public interface  AppUserTicketMapperExt {
    /**
     * ticketStatus is a primitive int, so every caller must pass a status.
     */
    List<AppUserTicket> getListByUserId(@Param("userId") String userId,@Param("ticketStatus") int ticketStatus);
    List<AppUserTicket> queryTicket(@Param("ticketList") List<String> ticketList);
    //查询一分钱优惠券
    List<AppUserTicket> getOnecentTicket(@Param("userId") String userId,@Param("couponInfoId") String couponInfoId);
}
