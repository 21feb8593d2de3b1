/*
 * Lists freight charging modes with string codes "1" to "5" and resolves a code back to its mode,
 * with default full-reduction as the fallback.
 */
package com.eldatia.order.api.module.enums;

public enum  FreightTypeEnum {

    PLATFORM("1","远航物流"),
    MERCHANT("2","商家包邮"),
    TEMPLATE("3","运费模板"),
    DEFAULT_FULL_REDUCTION("4","默认满邮"),
    CUSTOMIZE("5","自定义运费");

    private String code;

    private String desc;

    /**
     * Scans the constants for an equal code; for example "3" gives TEMPLATE, while null or an
     * unknown code such as "9" gives DEFAULT_FULL_REDUCTION, never null.
     */
    public static FreightTypeEnum queryTypeEnum(String freightTypeCode){
        if (freightTypeCode != null) {
            for (FreightTypeEnum typeEnum: values()) {
                if (typeEnum.code.equals(freightTypeCode)){
                    return typeEnum;
                }
            }
        }
        return DEFAULT_FULL_REDUCTION;

    }

    FreightTypeEnum(String code, String desc) {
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
