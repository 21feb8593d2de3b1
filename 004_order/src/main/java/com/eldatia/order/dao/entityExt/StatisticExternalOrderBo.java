/*
 * Non-Serializable per-shop bean holding four Integer order counts, one for each delivery stage.
 */
package com.eldatia.order.dao.entityExt;

import lombok.Data;

@Data
public class StatisticExternalOrderBo {
    private String shopId;
    /** 待发货 */
    private Integer waitDeliverNum;
    /** 部分发货（已付款、已有发货时间） */
    private Integer partDeliverNum;
    /** 待收货 */
    private Integer waitTakeNum;
    /** 交易完成 */
    private Integer finishNum;
}
