package com.eldatia.order.dao.mapperExt;

import com.eldatia.order.dao.entity.MobileOrderRefund;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * (MobileOrderRefund)表数据库访问层
 */
public interface MobileOrderRefundMapperExt {

    /**
     * 根据订单号和skuid查询退货返修行
     * @param orderId
     * @param skuId
     * @return
     */
    MobileOrderRefund selectRefundInfoByOrderInfo(@Param("orderId") String orderId, @Param("skuId") String skuId);

    /**
     * 根据订单号和商品号以及用户id查询退款信息
     * @param orderId
     * @param skuId
     * @param userId
     * @return
     */
    MobileOrderRefund selectByOrderInfo(@Param("orderId") String orderId, @Param("skuId") String skuId, @Param("userId") String userId);

    /**
     * 根据orderId查询
     * @param orderId
     * @return
     */
    List<MobileOrderRefund> getRefundByOrderId(@Param("orderId") String orderId);

    /**
     * 根据订单id，商品id， type，  status 获取记录
     * @param orderId
     * @param productId
     * @param type
     * @return
     */
    MobileOrderRefund getMobileOrderRefundByOrderAndProductId(@Param("orderId") Long orderId, @Param("productId") String productId,
                                                              @Param("type") Integer type, @Param("status") Integer status);

    /**
     * Returns Integer, so a shop with no match can come back as null rather than 0. Unbox with
     * care. It takes only the shop id, unlike the other lookups here, which key on order id.
     */
    Integer queryRefundingOrderByShopId(@Param("shopId") String shopId);

}
