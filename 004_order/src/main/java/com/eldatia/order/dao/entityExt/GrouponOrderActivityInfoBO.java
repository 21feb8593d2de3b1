/*
 * Collects the orders of one activity together with a map of their order products, keyed by Long.
 */
package com.eldatia.order.dao.entityExt;

import com.eldatia.order.dao.entity.MobileOrder;
import com.eldatia.order.dao.entity.MobileOrderProduct;
import lombok.Data;

import java.util.List;
import java.util.Map;

@Data
public class GrouponOrderActivityInfoBO{

    private String activityId;

    private String orderIds;

    private List<MobileOrder> orderList;

    private Map<Long,MobileOrderProduct> orderProductsMap;
}
