/*
 * Lists how an order reaches the buyer (logistics delivery, pickup at the warehouse, or pickup at
 * an event venue) under string codes "1" to "3". The fields are private and the enum has no
 * setters, so codes and labels stay as declared. get, getLogisticsName and all convert between
 * codes, labels and a key/value list.
 */
package com.eldatia.order.api.module.enums;

import com.eldatia.order.api.module.base.KeyValue;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流方式 枚举
 */
public enum MobileLogisticsTypeEnum {
    EXPRESS_DELIVERY("1", "物流配送"),//快递
    WHOLESALES_DRAW("2", "到仓自提"),//自提
    ACTIVITY_DRAW("3", "活动现场自提");

    private String code;// 编码
    private String desc;// 显示名

    MobileLogisticsTypeEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * equals is called on the constant's code, so a null argument fails every comparison and get
     * returns null.
     */
    public static MobileLogisticsTypeEnum get(String code) {
        for (MobileLogisticsTypeEnum bean : MobileLogisticsTypeEnum.values()) {
            if (bean.getCode().equals(code)) {
                return bean;
            }
        }
        return null;
    }

    /**
     * 获取物流名称
     */
    public static String getLogisticsName(String code) {
        MobileLogisticsTypeEnum bean = get(code);
        if (bean == null) {
            return "";
        }
        return bean.getDesc();
    }

    /**
     * The codes are already strings, so appending "" leaves them unchanged; ACTIVITY_DRAW, for
     * example, gives key "3".
     */
    public static List<KeyValue> all() {
        List<KeyValue> result = new ArrayList<>();
        for (MobileLogisticsTypeEnum e : MobileLogisticsTypeEnum.values()) {
            KeyValue v = new KeyValue();
            v.setKey(e.getCode() + "");
            v.setValue(e.getDesc());
            result.add(v);
        }
        return result;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
