package com.eldatia.cloud.osys.entityExt;

import com.eldatia.cloud.osys.entity.ActivitySubject;

/**
 * 活动专题：查询条件与查询结果
 */
public class ActivitySubjectExt extends ActivitySubject {
}
