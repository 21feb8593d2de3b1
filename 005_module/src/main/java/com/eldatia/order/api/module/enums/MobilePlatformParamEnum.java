/*
 * Holds fixed startup parameters for this platform's own mall as pairs, where code is the
 * parameter name and desc is its value. The pairs cover shop id, shop name, logo and an enable
 * flag.
 */
package com.eldatia.order.api.module.enums;

/**
 * 移动端本平台启动初始化信息
 */
public enum MobilePlatformParamEnum {
    SHOP_ID("shop_id", "da672b550a4747dc952f41bf6d9483fc"),//本平台商城id
    SHOP_NAME("shop_name", "星禾直营商城"),            //本平台商城name
    SHOP_LOGO("shop_logo", "http://img.shop.example/image/2017/05/15/38fc0036eb344b959565abdebe21e6c1.png"),   //本平台商城logo
    IS_ENABLE("is_enable", "0");                    //是否开放 0 不开放,1,开放

    private String code;
    private String desc;

    MobilePlatformParamEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }


    /**
     * There are no setters, so a parameter value can only change by editing its constant.
     */
    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
