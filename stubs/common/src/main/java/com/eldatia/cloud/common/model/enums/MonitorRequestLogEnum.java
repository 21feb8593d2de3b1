package com.eldatia.cloud.common.model.enums;

/**
 * Stand-in for the maker's shared library (com.eldatia.cloud.common): kinds of monitored remote requests
 * (monitor_stock_request_log.req_type).
 */
public enum MonitorRequestLogEnum {

    shipStock(1, "库存预扣");

    private final Integer type;
    private final String desc;

    MonitorRequestLogEnum(Integer type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public Integer getType() {
        return type;
    }
}
