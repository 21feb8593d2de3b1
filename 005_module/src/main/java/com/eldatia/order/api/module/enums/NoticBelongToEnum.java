/*
 * Lists the client sides a notice can belong to and exposes them as key/value pairs for selection
 * lists.
 */
package com.eldatia.order.api.module.enums;

import com.eldatia.order.api.module.base.KeyValue;

import java.util.ArrayList;
import java.util.List;

public enum NoticBelongToEnum {

    MALL("1","生活端"), MERCHANT("2","商家端"),WHOLE_SALE("3","批发端"),MOBILE("4","移动商城");

    private String code;
    private String desc;

    NoticBelongToEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Builds a new list in declaration order, with the display text as key and the code as value;
     * for example MALL gives key 生活端 and value "1".
     */
    public static List<KeyValue> all(){
        List<KeyValue> result = new ArrayList<>();
        for(NoticBelongToEnum e:NoticBelongToEnum.values()){
            KeyValue v =new KeyValue();
            v.setKey(e.getDesc());
            v.setValue(e.getCode());
            result.add(v);
        }
        return result;
    }

    public String getCode() {
        return code;
    }

    /**
     * Enum constants are single shared instances, so this setter changes the code for every caller
     * in the JVM, and all() then reports the new value.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
