package com.eldatia.cloud.osys.entity;

import lombok.Data;

/**
 * 当天各状态订单数 page_no
 */
@Data
public class PageNo {
    /** 订单状态 */
    private Integer orderStatus;
    /** 订单数 */
    private Long totalNum;
}
