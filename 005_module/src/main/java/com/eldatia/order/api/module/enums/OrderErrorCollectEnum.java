/*
 * Classifies collected order errors by integer code, with UNKNOWN as the fallback for anything not
 * recognised.
 */
package com.eldatia.order.api.module.enums;

public enum OrderErrorCollectEnum {
    ORDER_PROGERSS(1,"移动平台订单寻仓返回"),
    H2H_ORDER_PAY_FINISH(2,"到家订单支付完成"),
    MOBILE_ORDER_PAY_FINISH(4,"移动订单支付完成"),
    ORDER_EARNING_ADD(3,"订单增加收益"),
    UNKNOWN(-1,"未知"),
    ;

    private Integer code;
    private String desc;

    OrderErrorCollectEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * 根据编码获取错误汇总类型枚举，未匹配时为 UNKNOWN
     * @param code
     * @return
     */
    public static OrderErrorCollectEnum get(Integer code){
        // A null code goes straight to UNKNOWN. Integer.equals compares numeric values rather than
        // references, so any boxed 4 matches MOBILE_ORDER_PAY_FINISH; declaration order does not
        // follow code order.
        if (code == null){
            return UNKNOWN;
        }
        for (OrderErrorCollectEnum orderErrorCollectEnum: values()){
            if (orderErrorCollectEnum.getCode().equals(code)){
                return orderErrorCollectEnum;
            }
        }
        return UNKNOWN;
    }

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
