/*
 * Maps logistics type codes 1 to 3 to names and separates pickup types from delivery. get returns
 * null for an unknown or null code, getLogisticsName turns that into an empty string, and
 * isDrawType accepts only codes 2 and 3.
 */
package com.eldatia.order.api.module.enums;

import java.util.Arrays;

/**
 * @Description: 物流类型
 */
public enum LogisticsTypeEnum {

    /**
     * 物流运输 1:准备发货   2:配送中   --多货主使用这个状态
     */
    EXPRESS_DELIVERY("1", "物流配送"),
    /**
     * 放在customer_id到货自提字段 到仓自提、到货自提使用这个状态
     */
    WHOLESALES_DRAW("2", "到仓自提"),

    /**
     * 活动现场自提
     */
    ACTIVITY_DRAW("3", "活动现场自提"),
    ;

    private String code;
    private String desc;

    LogisticsTypeEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public static LogisticsTypeEnum get(String code){
        LogisticsTypeEnum[] stateEnum = LogisticsTypeEnum.values();
        for (LogisticsTypeEnum bean : stateEnum) {
            if (bean.getCode().equals(code)) {
                return bean;
            }
        }
        return null;
    }

    public static String getLogisticsName(String code){
        LogisticsTypeEnum logisticsType = get(code);
        if(null==logisticsType){
            return "";
        }else{
            return logisticsType.getDesc();
        }

    }

    public static boolean isDrawType(String code) {
        // A new list is built on every call; contains uses equals, so a null code returns false
        // and code "1" (express delivery) returns false.
        return Arrays.asList(WHOLESALES_DRAW.getCode(), ACTIVITY_DRAW.getCode()).contains(code);
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

}
