/*
 * Maps the invoice-required flag codes to constants and descriptions. get and isInEnum run the
 * same scan, so isInEnum(code) is true exactly when get(code) is non-null. getDesc maps an unknown
 * code to an empty string.
 */
package com.eldatia.order.api.module.enums;

/*订单是否为开发票订单*/

public enum MallOrderInvoiceRequiredEnum {
    //是否为开发票订单(0：否;1：是)
    NOT_REQUIRED("0","不开发票"),REQUIRED("1","开发票"),
    ;
    String code;
    String desc;

    public static MallOrderInvoiceRequiredEnum get(String code){
        MallOrderInvoiceRequiredEnum[] stateEnum = MallOrderInvoiceRequiredEnum.values();
        for(MallOrderInvoiceRequiredEnum bean : stateEnum){
            if(bean.getCode().equals(code)){
                return bean;
            }
        }
        return null;
    }

    /**
     * Works as a validation check: null, or any code other than "0" and "1", returns false.
     */
    public static boolean isInEnum(String code){
        MallOrderInvoiceRequiredEnum[] stateEnum = MallOrderInvoiceRequiredEnum.values();
        for(MallOrderInvoiceRequiredEnum bean : stateEnum){
            if(bean.getCode().equals(code)){
                return true;
            }
        }
        return false;
    }
    /**
     * Overloads the instance getDesc(); for example, getDesc("1") returns the invoice-required
     * text and getDesc("x") returns an empty string.
     */
    public static String getDesc(String code){
        MallOrderInvoiceRequiredEnum grouponStatusEnum = get(code);
        if(null==grouponStatusEnum){
            return "";
        }else{
            return grouponStatusEnum.getDesc();
        }

    }
    MallOrderInvoiceRequiredEnum(String code, String desc) {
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

    /**
     * Changing a constant's code here would change the results of get and isInEnum for every
     * caller, because enum constants are shared.
     */
    public void setCode(String code) {
        this.code = code;
    }
}
