/*
 * Row of an order evaluation detail, linked by orderId and skuId. The fixed serialVersionUID keeps
 * serialized forms compatible.
 */
package com.eldatia.order.dao.entity;

import lombok.Data;

import java.io.Serializable;

/**
 * 表 app_evalution_detail
 */
@Data
public class AppEvalutionDetail implements Serializable {
    private static final long serialVersionUID = 1L;

    private String evalId;
    private Long orderId;
    private String skuId;
    private String content;
}
