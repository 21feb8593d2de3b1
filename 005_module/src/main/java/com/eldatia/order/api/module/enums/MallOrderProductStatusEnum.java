/*
 * Lists the after-sale states of a single order line, each keyed by an int code, and get turns a
 * stored code back into its constant. Codes are not in declaration order: CLOSE is 100 but is
 * declared after 550, so sorting by code differs from the order of values().
 */
package com.eldatia.order.api.module.enums;

public enum MallOrderProductStatusEnum {
    NORMAL(0, "正常"),
    RETURNING(50, "售后申请中"),
    CUSTOMER_SERVICE_AGREE(500, "综合仓客服同意售后"),
    BACKGROUND_AGREE(550, "综合仓后台同意售后"),
    CLOSE(100, "关闭"),
    SUCCESS(150, "售后成功"),
    CALL_SERVICE(200, "维权中"),
    CALL_SERVICE_SUCCESS(250, "维权完成"),
    SHOP_MANAGER_AGREE(650, "商城主同意售后"),
    SHOP_MANAGER_REFUSED(700, "商城主拒绝售后");

    private int code;
    private String desc;

    MallOrderProductStatusEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Returns the first constant whose code equals the argument, or null when none does; get(300)
     * is null, for example.
     */
    public static MallOrderProductStatusEnum get(int code) {
        for (MallOrderProductStatusEnum bean : MallOrderProductStatusEnum.values()) {
            if (code == bean.getCode()) {
                return bean;
            }
        }
        return null;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
