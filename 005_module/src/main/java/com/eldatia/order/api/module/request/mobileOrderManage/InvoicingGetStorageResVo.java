/*
 * Response shape listing, for one SKU, the warehouses that hold it with their stock counts;
 * Lombok's @Data generates accessors, equals and hashCode for both classes.
 */
package com.eldatia.order.api.module.request.mobileOrderManage;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

@Data
public class InvoicingGetStorageResVo {
    @ApiModelProperty(value = "skuid")
    String skuId;

    @ApiModelProperty(value = "仓库info")
    List<InvoicingStorage> storages;


    @Data
    public class InvoicingStorage{
        @ApiModelProperty(value = "仓库id")
        String storageId;
        @ApiModelProperty(value = "仓库名称")
        String storageName;
        @ApiModelProperty(value = "仓库地址")
        String address;
        /**
         * A primitive int, so a count that is never set reads as 0.
         */
        @ApiModelProperty(value = "商品库存数")
        int quantity;
        @ApiModelProperty(value = "仓库类型")
        String storageType;
    }
}
