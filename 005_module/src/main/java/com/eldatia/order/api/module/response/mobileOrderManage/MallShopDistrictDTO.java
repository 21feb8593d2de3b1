/*
 * Links a community, by name, to the shop id of a combined warehouse, under its own record key.
 */
package com.eldatia.order.api.module.response.mobileOrderManage;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class MallShopDistrictDTO {
    @ApiModelProperty("主键")
    private String recId;

    @ApiModelProperty("综合仓shopId")
    private String shopId;

    @ApiModelProperty("小区信息")
    private String districtName;

}
