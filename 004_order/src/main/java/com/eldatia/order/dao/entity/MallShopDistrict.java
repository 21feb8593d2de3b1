/*
 * Serializable record tying a residential district, with its name, address and coordinates, to a
 * shop, plus creation and revision audit fields. Lombok @Data supplies accessors, equals and
 * hashCode, while toString is written by hand.
 */
package com.eldatia.order.dao.entity;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@Data
public class MallShopDistrict implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    private String recId;

    /**
     * 门店id
     */
    private String shopId;

    /**
     * 小区名称
     */
    private String districtName;

    /**
     * 小区地址
     */
    private String districtAddress;

    /**
     * 创建时间
     */
    private Date createtime;

    /**
     * 创建人
     */
    private String createor;

    /**
     * 修改人
     */
    private String reviser;

    /**
     * 修改时间
     */
    private Date reviserTime;

    /**
     * 经度
     */
    private BigDecimal longitude;

    /**
     * 纬度
     */
    private BigDecimal latitude;

    /**
     * 小区ID
     */
    private String districtId;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        sb.append(" [");
        // hashCode here is the @Data one built from all field values, so the printed hash changes
        // whenever any field changes.
        sb.append("Hash = ").append(hashCode());
        sb.append(", recId=").append(recId);
        sb.append(", shopId=").append(shopId);
        sb.append(", districtName=").append(districtName);
        sb.append(", districtAddress=").append(districtAddress);
        sb.append(", createtime=").append(createtime);
        sb.append(", createor=").append(createor);
        sb.append(", reviser=").append(reviser);
        sb.append(", reviserTime=").append(reviserTime);
        sb.append(", longitude=").append(longitude);
        sb.append(", latitude=").append(latitude);
        sb.append(", districtId=").append(districtId);
        // The static serialVersionUID is printed too, and it is always 1.
        sb.append(", serialVersionUID=").append(serialVersionUID);
        sb.append("]");
        return sb.toString();
    }
}
