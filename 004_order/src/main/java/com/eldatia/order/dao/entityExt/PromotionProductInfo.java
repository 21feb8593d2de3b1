/*
 * Non-Serializable bean: Integer promotionType and belongTo, BigDecimal commission, a dataJson
 * string and an endTime Date.
 */
package com.eldatia.order.dao.entityExt;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class PromotionProductInfo {
    private Integer promotionType;
    private Integer belongTo;
    private BigDecimal commission;
    private String dataJson;
    private Date endTime;
}
