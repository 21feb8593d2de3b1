/*
 * Lists certificate types by description only, and finds a type from its description text.
 */
package com.eldatia.order.api.module.enums;

/**
 * 证件类型枚举类
 */
public enum CertTypeEnum {

    IDCARD("身份证正面"),
    IDCARD_REVERSE("身份证反面"),
    BUSINESS("营业执照"),
    PROPERTY_OWNERSHIP_CERTIFICATE("租房协议/房产证");

    private String desc;

    CertTypeEnum(String desc) {
        this.desc = desc;
    }

    /**
     * Compares against the description, not the constant name, ignoring case; for example "营业执照"
     * returns BUSINESS, no match returns null, and a null argument throws NullPointerException.
     */
    public static CertTypeEnum queryEnum(String certTypeName) {
        for (CertTypeEnum certTypeEnum : CertTypeEnum.values()) {
            if (certTypeName.equalsIgnoreCase(certTypeEnum.getDesc())) {
                return certTypeEnum;
            }
        }
        return null;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
