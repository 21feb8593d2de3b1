/*
 * Maps distribution mode codes 0 to 2 to descriptions. get returns null for an unmatched code, and
 * the static getDesc returns an empty string in that case. These codes start at 0, one below the
 * matching LogisticsTypeEnum codes, so a value from one enum cannot be passed to the other.
 */
package com.eldatia.order.api.module.enums;

/*订单物流*/

public enum MallDistributionEnum {
    //配送方式(0:物流配送,1.到仓自提,2.活动现场自提)
    SHOP("0","物流配送"),SEFL("1","到仓自提"),ACTIVITI_SEFL("2","活动现场自提")
    ;
    String code;
    String desc;

    public static MallDistributionEnum get(String code){
        MallDistributionEnum[] stateEnum = MallDistributionEnum.values();
        for(MallDistributionEnum bean : stateEnum){
            if(bean.getCode().equals(code)){
                return bean;
            }
        }
        return null;
    }

    /**
     * Overloads the instance getDesc(), so a call with an argument lands here. For example,
     * getDesc("1") gives the warehouse pickup text and getDesc("9") gives an empty string.
     */
    public static String getDesc(String code){
        MallDistributionEnum grouponStatusEnum = get(code);
        if(null==grouponStatusEnum){
            return "";
        }else{
            return grouponStatusEnum.getDesc();
        }

    }
    MallDistributionEnum(String code, String desc) {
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
