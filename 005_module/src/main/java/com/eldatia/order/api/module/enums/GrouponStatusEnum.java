/*
 * Maps group-buy status codes 0 to 4 to descriptions. get scans the values linearly and returns
 * null for an unknown or null code, and getGrouponDesc turns that null into an empty string.
 */
package com.eldatia.order.api.module.enums;

/*
拼团状态
*/
public enum GrouponStatusEnum {
    /**
     * SUCCESS and WAITSHIP share the same description, so getGrouponDesc returns identical text
     * for codes 1 and 3.
     */
    RUNNING("0","拼团中"),SUCCESS("1","拼团成功"),FAIL("2","拼团失败"),WAITSHIP("3","拼团成功"),PAUSE("4","活动下架");


    private String code;
    private String desc;
    GrouponStatusEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public static String getGrouponDesc(String code){
        GrouponStatusEnum grouponStatusEnum = get(code);
        if(null==grouponStatusEnum){
            return "";
        }else{
            return grouponStatusEnum.getDesc();
        }

    }

    public static GrouponStatusEnum get(String code){
        GrouponStatusEnum[] stateEnum = GrouponStatusEnum.values();
        for(GrouponStatusEnum bean : stateEnum){
            if(bean.getCode().equals(code)){
                return bean;
            }
        }
        return null;
    }
}
