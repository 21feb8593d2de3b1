/*
 * Non-Serializable bean pairing a promotionId string with an Integer status.
 */
package com.eldatia.order.dao.entityExt;

import lombok.Data;

@Data
public class PromotionStatus {
    private String promotionId;
    private Integer status;
}
