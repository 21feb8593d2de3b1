/*
 * Maps a product sale type to a cart grouping code; getGroup only ever returns the COMMON or
 * WHOLESALE code and never returns the two cloud codes.
 */
package com.eldatia.order.api.module.enums;

public enum CarGroupingEnum {
    COMMON("0","普通,团购,预售等"),
    WHOLESALE("1","批发"),
    CLOUD_SHOP("6","云店小程序"),
    CLOUD_STORE("7","云仓"),
    ;
    String code;
    String desc;

    /**
     * A null sale type falls back to COMMON. Otherwise the integer is compared in string form with
     * the wholesale sale-type code, and every non-matching value also yields "0".
     */
    public static String getGroup(Integer saleType){
        if(null==saleType){
            return COMMON.code;
        }
        if(MobileProductSaleTypeEnum.WHOLESALE.getCode().equals(saleType.toString())){
            return WHOLESALE.code;
        }else{
            return COMMON.code;
        }
    }

    CarGroupingEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    /**
     * Enum constants are singletons, so this setter changes the code for every user of the
     * constant.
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
