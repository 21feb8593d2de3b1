/*
 * Holds the reply of an invoicing interface call: a status code, remarks, messages and a typed
 * payload. Jackson maps the capitalised keys through @JsonProperty, while the payload keeps the
 * default key "data". The nested enum lists the values Status may take.
 */
package com.eldatia.order.api.module.response.mobileOrderManage;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * @description: 对接返回类<br>
 */
@Data
public class InvoicingResDTO<T> {
    //-1 已存在 ；0 失败 ；1 成功
    @JsonProperty("Status")
    int Status;
    //备注
    @JsonProperty("Remark")
    String Remark;
    //系统反馈描述
    @JsonProperty("Msg")
    String Msg;
    //系统反馈错误信息
    @JsonProperty("ErrMsg")
    String ErrMsg;
    //系统返回json字符串
    @JsonProperty("ResultString")
    @Deprecated
    String ResultString;
    //系统返回对象
    T data;

    /**
     * 返回码枚举
     */
    public enum InvoicingResCodeEnum {
        ORDER_EXIST(-1, "订单已存在"),
        FAIL(0, "失败"),
        SUCCESS(1, "成功");
        private int code;
        private String desc;

        /**
         * Each constant pairs a numeric Status value with its description. Status stays a plain
         * int, so it must be compared through getCode.
         */
        InvoicingResCodeEnum(int code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        public int getCode() {
            return code;
        }

        /**
         * Enum constants are shared single instances, so a change here alters the code seen by
         * every user of that constant.
         */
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
}
