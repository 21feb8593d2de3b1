/*
 * Top-level mobile cart response that wraps a count, the per-shop cart groups and an optional
 * notice banner. The two-argument constructor fills only count and shopCarList and leaves notice
 * null until a chained setNotice call attaches one.
 */
package com.eldatia.order.api.module.response.mobile;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.List;

@Data
@NoArgsConstructor
@Accessors(chain = true)
public class ShoppingCarListResDTO implements Serializable {

    @ApiModelProperty("购物车数量")
    private int count;

    @ApiModelProperty("购物车详情")
    private List<ShopCarListResDTO> shopCarList;

    @ApiModelProperty("购物车公告信息")
    private Notice notice;

    /**
     * count is stored as passed rather than computed from the size or contents of shopCarList.
     */
    public ShoppingCarListResDTO(int count, List<ShopCarListResDTO> shopCarList) {
        this.count = count;
        this.shopCarList = shopCarList;
    }

    @Data
    @Accessors(chain = true)
    public static class Notice implements Serializable {
        @ApiModelProperty("公告id")
        private String noticeId;

        @ApiModelProperty("公告图标")
        private String noticeLeftIcon;

        @ApiModelProperty("公告内容")
        private String noticeContent;

        @ApiModelProperty("公告url")
        private String noticeUrl;
    }
}
