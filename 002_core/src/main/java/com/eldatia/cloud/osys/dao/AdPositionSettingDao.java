/*
 * Read-only MyBatis mapper with one paged search over ad positions, filtered by query and paged by
 * pageNum and pageSize.
 */
package com.eldatia.cloud.osys.dao;

import com.eldatia.cloud.osys.entityExt.AdPositionSettingExt;
import com.github.pagehelper.Page;

import org.apache.ibatis.annotations.Param;

/**
 * 广告位表 ad_position_setting（只读）
 */
public interface AdPositionSettingDao {

    Page<AdPositionSettingExt> selectByCondition(@Param("query") AdPositionSettingExt query, @Param("pageNum") int pageNum, @Param("pageSize") int pageSize);
}
