/*
 * Roles on a score record, buyer 100 and seller 101, held as Byte codes with descriptions.
 */
package com.eldatia.order.api.module.enums;

import javax.validation.constraints.NotNull;

/**
 * 积分流水对应的角色
 *
 */
public enum ScoreRoleEnum {
    BUYER(Byte.valueOf("100"),"买家"),

    SELLER(Byte.valueOf("101"),"卖家"),

    ;

     private Byte type;
     private String desc;

    ScoreRoleEnum(Byte type,String desc) {
        this.type = type;
        this.desc = desc;
    }
    /**
     * Loops over values() and returns the description for the matching Byte. Null or an unknown
     * code such as 102 yields an empty string rather than null.
     */
    @NotNull
    public static String getDesc(Byte changeType){
            for( ScoreRoleEnum bean:values()){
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
      * The setters mutate the shared constant, so a changed type alters which code getDesc matches
      * for every caller.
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
