/*
 * Looks up invoice type constants by code with the same three helpers as the invoice-required
 * enum. get returns null when nothing matches, isInEnum returns a boolean from the same scan, and
 * getDesc returns an empty string for an unknown code.
 */
package com.eldatia.order.api.module.enums;

/*发票类型(0：纸质;1：电子)*/

public enum MallOrderInvoiceTypeEnum {
    PAPER_INVOICE("0","纸质发票"),E_INVOICE("1","电子发票"),
    ;
    String code;
    String desc;

    public static MallOrderInvoiceTypeEnum get(String code){
        MallOrderInvoiceTypeEnum[] stateEnum = MallOrderInvoiceTypeEnum.values();
        for(MallOrderInvoiceTypeEnum bean : stateEnum){
            if(bean.getCode().equals(code)){
                return bean;
            }
        }
        return null;
    }

    /**
     * Returns false for null because each constant's code sits on the left of equals, so callers
     * need no null check.
     */
    public static boolean isInEnum(String code){
        MallOrderInvoiceTypeEnum[] stateEnum = MallOrderInvoiceTypeEnum.values();
        for(MallOrderInvoiceTypeEnum bean : stateEnum){
            if(bean.getCode().equals(code)){
                return true;
            }
        }
        return false;
    }
    /**
     * Both this enum and MallOrderInvoiceRequiredEnum use codes 0 and 1. Here getDesc("1") gives
     * the electronic invoice text, not the invoice-required one, so the caller must pick the right
     * enum.
     */
    public static String getDesc(String code){
        MallOrderInvoiceTypeEnum grouponStatusEnum = get(code);
        if(null==grouponStatusEnum){
            return "";
        }else{
            return grouponStatusEnum.getDesc();
        }

    }
    MallOrderInvoiceTypeEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
