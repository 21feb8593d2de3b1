/*
 * Non-Serializable subset of the shop fields: shopId, parentId, city and warehouseType.
 */
package com.eldatia.order.dao.entityExt;

import lombok.Data;

@Data
public class MallShopInformationForListCart {
    private String shopId;
    private String parentId;
    private String city;
    private Integer warehouseType;
}
