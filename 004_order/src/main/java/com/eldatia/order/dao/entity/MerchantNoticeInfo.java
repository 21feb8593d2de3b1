/*
 * Serializable bean pairing a noticeId with a shopId; Lombok generates the accessors.
 */
package com.eldatia.order.dao.entity;

import lombok.Data;

import java.io.Serializable;

/**
 * 表 merchant_notice_info
 */
@Data
public class MerchantNoticeInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String noticeId;
    private String shopId;
}
