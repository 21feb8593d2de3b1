package com.eldatia.cloud.osys.entity;

import java.util.Date;

import lombok.Data;

/**
 * 新增用户日统计表 statistics_mobile_user
 */
@Data
public class StatisticsMobileUser {
    /** 统计月份 yyyyMM */
    private String statisticsTime;
    /** 统计日 */
    private Date dayTime;
    /** 新增用户数 */
    private Integer userNum = 0;
}
