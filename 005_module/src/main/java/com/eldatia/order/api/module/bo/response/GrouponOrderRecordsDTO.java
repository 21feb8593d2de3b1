/*
 * One display row of a group-buy order record, with an avatar, user name, creation date,
 * description text and button text, all as strings. Setters return this, so a row can be filled in
 * one chained expression. Equality and toString cover all five fields.
 */
package com.eldatia.order.api.module.bo.response;

import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

@Accessors(chain = true)
@EqualsAndHashCode
@ToString
public class GrouponOrderRecordsDTO {
    private String headLogo;
    private String userName;
    /**
     * The creation date is kept as text, so any formatting must be done before it is set, and the
     * string is shown as given.
     */
    private String orderCreateDate;
    private String desc;
    private String buttonDesc;

    public String getHeadLogo() {
        return headLogo;
    }

    public String getUserName() {
        return userName;
    }

    public String getOrderCreateDate() {
        return orderCreateDate;
    }

    public String getDesc() {
        return desc;
    }

    public String getButtonDesc() {
        return buttonDesc;
    }

    public GrouponOrderRecordsDTO setHeadLogo(String headLogo) {
        this.headLogo = headLogo;
        return this;
    }

    public GrouponOrderRecordsDTO setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public GrouponOrderRecordsDTO setOrderCreateDate(String orderCreateDate) {
        this.orderCreateDate = orderCreateDate;
        return this;
    }

    public GrouponOrderRecordsDTO setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public GrouponOrderRecordsDTO setButtonDesc(String buttonDesc) {
        this.buttonDesc = buttonDesc;
        return this;
    }
}
