package com.eldatia.cloud.mobile.account.api.model.enums;

/**
 * Stand-in for the mobile-account service's API module (com.eldatia.cloud.mobile.account.api): warehouse types of
 * a warehouse shop (codes as the order side's WarehouseTypeEnum: 4 分仓, 6 代销分仓).
 */
public enum WarehouseTypeEnum {

    SUB_WAREHOUSE("4", "分仓"),
    AGENT_SUB_WAREHOUSE("6", "代销分仓");

    private final String code;
    private final String desc;

    WarehouseTypeEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }
}
