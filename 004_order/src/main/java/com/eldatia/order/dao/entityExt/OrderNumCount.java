/*
 * Plain Lombok bean with two Integer fields and no serialVersionUID.
 */
package com.eldatia.order.dao.entityExt;

import lombok.Data;

@Data
public class OrderNumCount {
    /** 订单状态 */
    private Integer orderStatus;
    /** 该状态的订单数 */
    private Integer orderNum;
}
