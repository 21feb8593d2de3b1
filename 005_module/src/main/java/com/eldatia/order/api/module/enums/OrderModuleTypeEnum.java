/*
 * Order module codes paired with readable descriptions; ZBHH, ZBHHT, HZYJDF and ERPZHCZYLS are the
 * same strings used as MqLogisticTypeEnum codes.
 */
package com.eldatia.order.api.module.enums;

public enum OrderModuleTypeEnum {

    ZDSH("ZDSH","蓝鲸生活端"),ERPZHCZYLS("ERPZHCZYLS","进销存综合仓自营零售"),ERPJCCZYLS("ERPJCCZYLS","进销存集采仓自营零售"),
    HZYJDF("HZYJDF","合作一件代发"),ZDSJ("ZDSJ","蓝鲸商家端"),ZDPF("ZDPF","蓝鲸批发端"),ERPJCCPF("ERPJCCPF","进销存集采仓批发"),
    GRFD("GRFD", "个人发单"),ZBHH("ZBHH", "周边好货"),ZBHHT("ZBHHT", "周边好货模拟轨迹");

    String module;
    String desc;

    OrderModuleTypeEnum(String module, String desc) {
        this.module = module;
        this.desc = desc;
    }

    public String getModule() {
        return module;
    }

    /**
     * Each enum constant is one shared instance, so a setter call changes the value every caller
     * sees for the rest of the run.
     */
    public void setModule(String module) {
        this.module = module;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
