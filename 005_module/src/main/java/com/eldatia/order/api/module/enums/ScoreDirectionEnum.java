/*
 * Deprecated mapping from Byte codes 0 and 1 to the sign strings "+" and "-", with a static lookup
 * by code.
 */
package com.eldatia.order.api.module.enums;

import javax.validation.constraints.NotNull;

/**
 * 积分的收支
 */
 @Deprecated
public enum ScoreDirectionEnum {

    PLUS(Byte.valueOf("0"),"+"),
    MINUS(Byte.valueOf("1"),"-")
    ;

     private Byte type;
     private String desc;

    ScoreDirectionEnum(Byte type,String desc) {
        this.type = type;
        this.desc = desc;
    }
    /**
     * Compares each constant's Byte with equals. It returns "+" for 0, "-" for 1, and an empty
     * string for null or any other code, never null.
     */
    @NotNull
    public static String getDesc(Byte drct){
            for( ScoreDirectionEnum bean:values()){
                    if(bean.getType().equals(drct)){
                        return bean.getDesc();
                    }
                }
        return "";
    }
     public Byte getType() {
         return type;
     }

     /**
      * Setting a type or desc alters the single shared constant, which changes what getDesc finds.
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
