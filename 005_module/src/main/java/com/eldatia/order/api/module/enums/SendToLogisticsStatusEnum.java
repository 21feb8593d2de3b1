/*
 * Integer status codes 1 to 5 record how pushing an order to the logistics and stock-preparation
 * interfaces turned out. Each code carries a description, and no lookup from code back to constant
 * is provided.
 */
package com.eldatia.order.api.module.enums;

/**
 * 微商城订单被订单中心轮询的状态
 */
public enum SendToLogisticsStatusEnum {
    /**
     * 推送北京物流接口都成功
     */
    SUCC(1,"推送北京物流接口都成功"),

    /**
     * 推送北京物流接口失败
     */
    FAIL(2,"推送北京物流接口失败"),

    /**
     * 推送北京接口返回快递类型，但未返回mallNo需要手动填写物流单号
     */
    NEEDKD(3,"推送北京接口返回快递类型，但未返回mallNo需要手动填写物流单号"),

    /**
     * 推送物流接口和备货接口都成功
     */
    ALLSUCC(4, "推送物流接口和备货接口都成功"),

    /**
     * 发送备货接口失败
     */
    READYFAIL(5, "发送北京备货接口失败"),
    ;
    private Integer status;
    private String desc;

    SendToLogisticsStatusEnum(Integer status, String desc) {
        this.status = status;
        this.desc = desc;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * setStatus and setDesc change the single shared constant, so every later reader of that
     * status sees the new value.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
