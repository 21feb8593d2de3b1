package com.eldatia.cloud.osys.entityExt;

import com.eldatia.cloud.osys.entity.ActivityType;

/**
 * 活动类型：查询条件与查询结果
 */
public class ActivityTypeExt extends ActivityType {
}
