package com.eldatia.cloud.osys.entityExt;

import com.eldatia.cloud.osys.entity.MobileActivityInfo;

/**
 * 移动活动：查询条件与查询结果
 */
public class MobileActivityInfoExt extends MobileActivityInfo {
}
