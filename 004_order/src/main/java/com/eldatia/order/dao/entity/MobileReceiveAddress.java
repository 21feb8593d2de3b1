/*
 * Serializable address bean: provinceCode, city, receiveId, userId, idCard and an Integer status,
 * with accessors from Lombok.
 */
package com.eldatia.order.dao.entity;

import lombok.Data;

import java.io.Serializable;

/**
 * 表 mobile_receive_address
 */
@Data
public class MobileReceiveAddress implements Serializable {
    private static final long serialVersionUID = 1L;

    private String provinceCode;
    private String city;
    private String receiveId;
    private String userId;
    private String idCard;
    private Integer status;
}
