package com.eldatia.order.dao.mapperExt;

import com.eldatia.order.dao.entity.NoticeLogistics;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * (NoticeLogistics)表数据库访问层
 */
public interface NoticeLogisticsMapperExt {

    /**
     * 根据订单id获取物流信息
     *
     * @param orderId
     * @return
     */
    List<NoticeLogistics> getNoticeLogisticsList(@Param("orderId") Long orderId);

    /**
     * 获取该用户下所有拼团推送失败的订单，包含使用该用户做客户账号的
     * @param userId
     * @return
     */
    List<Integer> getGrouponDirtyNotice(@Param("userId") String userId);

}
