/*
 * Score change types keyed by Byte codes 100 to 103, each with a description. The static getDesc
 * turns a stored code back into its text.
 */
package com.eldatia.order.api.module.enums;

import javax.validation.constraints.NotNull;

/**
 * 积分流水改变类型
 */
 public enum ScoreChangeTypeEnum {

    MALL_BUY(Byte.valueOf("100"),"商城购物"),
    MALL_SELL(Byte.valueOf("101"),"商城卖出商品"),
    MALL_REFUND(Byte.valueOf("102"),"申请售后退款"),
    MALL_CANCEL(Byte.valueOf("103"),"取消订单")
    ;

     private Byte type;
     private String desc;

    ScoreChangeTypeEnum(Byte type,String desc) {
        this.type = type;
        this.desc = desc;
    }
    /**
     * Scans values() in declaration order and returns the first description whose Byte equals the
     * argument. For example, 102 gives the refund text, while null or an unknown code such as 104
     * gives an empty string.
     */
    @NotNull
    public static String getDesc(Byte changeType){
            for( ScoreChangeTypeEnum bean:values()){
                    if(bean.getType().equals(changeType)){
                        return bean.getDesc();
                    }
                }
        return "";
    }
     public Byte getType() {
         return type;
     }

     /**
      * These setters change the shared constant, so every later getDesc lookup sees the new
      * values.
      */
     public void setType(Byte type) {
         this.type = type;
     }

     public String getDesc() {
         return desc;
     }

     public void setDesc(String desc) {
         this.desc = desc;
     }

}
