/*
 * Response payload for a shopping-cart query: a cart count, an optional notice, the cart items
 * grouped by warehouse, and a list of expired products. Lombok @Data generates the accessors,
 * equals, hashCode and toString, and with chain = true each setter returns the object itself, so a
 * response can be built in one chained expression.
 */
package com.eldatia.order.api.module.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.List;

@Data
@Accessors(chain = true)
public class ShopCarInfoResVo implements Serializable{

    /**
     * 购物车数量
     */
    @ApiModelProperty(value = "购物车数量")
    private int count;

    @ApiModelProperty(value = "公告信息")
    private NoticeInfo notice;

    @ApiModelProperty(value = "产品列表")
    private List<ShopCarListResVo> shopCarList;

    @ApiModelProperty(value = "过期产品信息")
    private List<ExpiredProductResDTO> expiredList;

    @Data
    @Accessors(chain = true)
    public static class NoticeInfo implements Serializable {
        /**
         * The explicit constructors below stop Java from adding a default one, so this empty
         * constructor is needed to create a notice with no arguments and fill it through setters.
         */
        public NoticeInfo() {

        }

        @ApiModelProperty(value = "公告id")
        private String noticeId;

        @ApiModelProperty(value = "公告图标")
        private String noticeLeftIcon;

        @ApiModelProperty(value = "公告内容")
        private String noticeContent;

        @ApiModelProperty(value = "公告链接地址")
        private String noticeUrl;

        /**
         * Leaves noticeId null; use the four-argument constructor when the notice has an id.
         */
        public NoticeInfo(String noticeLeftIcon, String noticeContent, String noticeUrl) {
            this.noticeLeftIcon = noticeLeftIcon;
            this.noticeContent = noticeContent;
            this.noticeUrl = noticeUrl;
        }

        public NoticeInfo(String noticeId, String noticeLeftIcon, String noticeContent, String noticeUrl) {
            this.noticeId = noticeId;
            this.noticeLeftIcon = noticeLeftIcon;
            this.noticeContent = noticeContent;
            this.noticeUrl = noticeUrl;
        }
    }
}
