/*
 * Plain Lombok bean, not Serializable, holding a buyerId and a createDate.
 */
package com.eldatia.order.dao.entityExt;

import lombok.Data;

import java.util.Date;

/**
 * 拼团订单记录
 */
@Data
public class GrouponOrderRecordsBO {
    private String buyerId;
    private Date createDate;
}
