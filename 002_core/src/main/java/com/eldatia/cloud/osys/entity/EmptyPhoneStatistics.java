/*
 * Lombok @Data row for one day's empty-number check, holding a count and its share.
 */
package com.eldatia.cloud.osys.entity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * 空号检测日统计 empty_phone_statistics
 */
@Data
public class EmptyPhoneStatistics {
    /** 空号数 */
    private Integer num;
    /** 空号占比(0.125 即 12.5%) */
    private BigDecimal percent;
    private Date createTime;
}
