package com.eldatia.cloud.osys.entityExt;

import com.eldatia.cloud.osys.entity.Notice;

/**
 * 公告查询条件与列表行
 */
public class NoticeExt extends Notice {
}
