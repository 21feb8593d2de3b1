/*
 * Bundles an order, a second order record and its product rows for the pay-success message, which
 * carries this object as JSON in orderData.
 */
package com.eldatia.order.dao.entityExt;

import com.eldatia.order.dao.entity.MobileOrder;
import com.eldatia.order.dao.entity.MobileOrderProduct;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.List;

/**
 * Lombok's no-argument constructor keeps the field initializer, so publishOrderPayFinish starts
 * true unless a setter changes it.
 */
@Data
@Accessors(chain = true)
public class OrderFinishSendToMqBO {
    private MobileOrder order;
    private MobileOrder newOrderInfo;
    private List<MobileOrderProduct> productList;
    /**
     * 是否需要发送 OrderPayFinish MQ消息
     */
    private Boolean publishOrderPayFinish = true;

}
