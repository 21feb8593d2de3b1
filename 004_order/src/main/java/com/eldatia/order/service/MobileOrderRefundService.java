/*
 * Reads and updates order refund records, appends refund log entries and counts refunds in
 * progress per shop. Each method forwards to one MyBatis mapper: the refund and refund-log base
 * mappers for key-based work, and the extended refund mapper for the shop count.
 */
package com.eldatia.order.service;

import com.eldatia.order.api.module.interfaces.OrderInfoV2Interface;
import com.eldatia.order.dao.entity.MobileOrderRefund;
import com.eldatia.order.dao.entity.MobileOrderRefundLog;
import com.eldatia.order.dao.mapper.MobileOrderRefundLogMapper;
import com.eldatia.order.dao.mapper.MobileOrderRefundMapper;
import com.eldatia.order.dao.mapperExt.MobileOrderRefundMapperExt;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MobileOrderRefundService {

    @Autowired
    private MobileOrderRefundMapperExt mobileOrderRefundMapperExt;

    @Autowired
    private OrderInfoV2Interface orderInterface;

    @Autowired
    private MobileOrderRefundLogMapper mobileOrderRefundLogMapper;

    @Autowired
    private MobileOrderRefundMapper mobileOrderRefundMapper;

    public MobileOrderRefund getByRefundId(String refundId){
        // Looks the refund up by primary key only; no shop or user check happens here.
        return mobileOrderRefundMapper.selectByPrimaryKey(refundId);
    }
    public int insertLog(MobileOrderRefundLog record){
        // The log insert stands on its own; nothing in this class ties it to a refund update in
        // one transaction.
        return mobileOrderRefundLogMapper.insert(record);
    }

    /**
     *
     * Description 修改
     * @param record
     * @return
     */
    public int updateRefundByPrimaryKeySelective(MobileOrderRefund record){
        // Returns the mapper's affected-row count, so zero means no refund had record's key.
        return mobileOrderRefundMapper.updateByPrimaryKeySelective(record);
    }

    /**
     * 获取门店正在退款的订单数量
     * @Param shopId 门店id
     * */
    public Integer queryRefundingOrderCountByShopId(String shopId){
        // The count comes from queryRefundingOrderByShopId and is returned as an Integer with no
        // default applied.
        return mobileOrderRefundMapperExt.queryRefundingOrderByShopId(shopId);
    }
}
