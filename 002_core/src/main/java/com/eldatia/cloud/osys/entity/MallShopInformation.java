/*
 * Lombok @Data shop or warehouse row that holds only its id and phone.
 */
package com.eldatia.cloud.osys.entity;

import lombok.Data;

/**
 * 平台店铺/仓库 mall_shop_information
 */
@Data
public class MallShopInformation {
    private String shopId;
    private String phone;
}
