/*
 * Shopping-cart response model that pairs an optional notice banner with the list of cart entries.
 * The outer class relies on Lombok's @Data for its accessors. The nested NoticeInfo writes its
 * getters and setters by hand and offers a no-arg constructor plus two filling constructors.
 */
package com.eldatia.order.api.module.response.v2;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class ShopCarInfoResV2Vo {
    @ApiModelProperty(value = "公告信息")
    NoticeInfo notice;
    @ApiModelProperty(value = "产品列表")
    List<ShopCarListResV2Vo> shopCarList;

    /**
     * This class has no Lombok annotation, so its accessors are written out below, and it has no
     * equals, hashCode or toString of its own.
     */
    public static class NoticeInfo {
        @ApiModelProperty(value = "公告id")
        String noticeId;

        @ApiModelProperty(value = "公告图标")
        String noticeLeftIcon;

        @ApiModelProperty(value = "公告内容")
        String noticeContent;

        @ApiModelProperty(value = "公告链接地址")
        String noticeUrl;


        /**
         * The no-arg constructor leaves every field null and lets reflective binders build the
         * object and then fill it through the setters.
         */
        public NoticeInfo(){};
        /**
         * This form sets only icon, content and link, leaving noticeId null.
         */
        public NoticeInfo(String noticeLeftIcon,String noticeContent,String noticeUrl){
            this.noticeLeftIcon=noticeLeftIcon;
            this.noticeContent=noticeContent;
            this.noticeUrl=noticeUrl;
        }
        /**
         * This form sets all four fields.
         */
        public NoticeInfo(String noticeId,String noticeLeftIcon,String noticeContent,String noticeUrl){
            this.noticeId=noticeId;
            this.noticeLeftIcon=noticeLeftIcon;
            this.noticeContent=noticeContent;
            this.noticeUrl=noticeUrl;
        }

        public String getNoticeId() {
            return this.noticeId;
        }

        public void setNoticeId(String noticeId) {
            this.noticeId = noticeId;
        }

        public String getNoticeLeftIcon() {
            return this.noticeLeftIcon;
        }

        public void setNoticeLeftIcon(String noticeLeftIcon) {
            this.noticeLeftIcon = noticeLeftIcon;
        }

        public String getNoticeContent() {
            return this.noticeContent;
        }

        public void setNoticeContent(String noticeContent) {
            this.noticeContent = noticeContent;
        }

        public String getNoticeUrl() {
            return this.noticeUrl;
        }

        public void setNoticeUrl(String noticeUrl) {
            this.noticeUrl = noticeUrl;
        }
    }
}
