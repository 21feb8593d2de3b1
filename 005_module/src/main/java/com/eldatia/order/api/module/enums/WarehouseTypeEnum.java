/*
 * Warehouse types with Integer codes 1 to 6 and Chinese labels, read through getType and getDesc.
 * There is no reverse lookup from code to constant.
 */
package com.eldatia.order.api.module.enums;

/**
 * 1:省仓 2：直营仓 3:合资仓 4:分仓 5:加盟综合仓 6:代销分仓
 *
 */
public enum WarehouseTypeEnum {
    PROVINCE_WAREHOUSE(1, "省仓"),
    DIRECT_SALES_WAREHOUSE(2, "直营仓库"),
    JOINT_STOCK_WAREHOUSE(3, "合资仓库"),
    /**
     * The description for code 4 starts with a space, and getDesc returns it unchanged.
     */
    SEPARATE_WAREHOUSE(4, " 分仓"),
    JOIN_WAREHOUSE(5, "加盟综合仓"),
    AGENT_SUB_WAREHOUSE(6, "代销分仓"),
    ;

    private Integer type;
    private String desc;


    WarehouseTypeEnum(Integer type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public Integer getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }
}
