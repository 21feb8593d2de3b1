/*
 * Maps each product audit state to a string code from "0" to "4" and a description; operations
 * review and collective-procurement review each have their own pending and failed states.
 */
package com.eldatia.order.api.module.enums;

/**
 * @Description 商品审核状态
 */
public enum AuditTypeEnum {
    AUDIT_YES("0","审核通过"),
    AUDIT_NO("1","运营待审核"),
    AUDIT_FAIL("2","审核未通过"),
    COLLECTION_AUDIT_NO("3","集采待审核"),
    COLLECTION_AUDIT_FAIL("4","集采审核未通过");


    private String code;
    private String desc;

    AuditTypeEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }



}
