/*
 * Tracks the review state of an after-sale request with int codes. The states are: applying,
 * returning goods, refunding, agreement by warehouse support, the backend or the mall owner,
 * refusal by support or the mall owner, cancelled, and resolved. get maps a stored code back to
 * its constant and getDesc maps it to its label.
 */
package com.eldatia.order.api.module.enums;

public enum MallOrderRefundVerifyStatusEnum {
    APPLY(0, "申请中"),
    RETURN(1, "退货中"),
    REFUND(2, "退款中"),
    CUSTOMER_SERVICE_AGREE(500, "综合仓客服同意售后"),
    BACKGROUND_AGREE(550, "综合仓后台同意售后"),
    CUSTOMER_REFUSED(600, "客服拒绝"),
    CANCEL(50, "已取消"),
    FINISH(100, "已解决"),
    SHOP_MANAGER_AGREE(650, "商城主同意售后"),
    SHOP_MANAGER_REFUSED(700, "商城主拒绝售后");

    private int code;
    private String desc;

    MallOrderRefundVerifyStatusEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * The codes are sparse (0, 1, 2, 50, 100, then 500 to 700), so they cannot index values()
     * directly; the scan returns null for an unmatched code such as 3.
     */
    public static MallOrderRefundVerifyStatusEnum get(int code) {
        for (MallOrderRefundVerifyStatusEnum bean : MallOrderRefundVerifyStatusEnum.values()) {
            if (code == bean.getCode()) {
                return bean;
            }
        }
        return null;
    }


    /**
     * An unknown code gives "" rather than null.
     */
    public static String getDesc(int code) {
        MallOrderRefundVerifyStatusEnum bean = get(code);
        if(bean == null){
            return "";
        }
        return bean.getDesc();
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
