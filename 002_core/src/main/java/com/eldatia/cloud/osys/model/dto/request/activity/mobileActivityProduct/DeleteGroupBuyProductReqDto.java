/*
 * Requests removal of several products from one activity: one activity id plus a list of nested
 * objects, each holding only a product id.
 */
package com.eldatia.cloud.osys.model.dto.request.activity.mobileActivityProduct;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class DeleteGroupBuyProductReqDto {
    @ApiModelProperty("活动id")
    private String activityId;
    @ApiModelProperty("要删除的商品")
    private List<Product> products;

    @Data
    public static class Product {
        private String productId;
    }
}
