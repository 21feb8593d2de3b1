/*
 * Read-only MyBatis mapper with one paged search over ad content, which takes the filter bean as
 * query.
 */
package com.eldatia.cloud.osys.dao;

import com.eldatia.cloud.osys.entityExt.AdContentInfoExt;
import com.github.pagehelper.Page;

import org.apache.ibatis.annotations.Param;

/**
 * 广告资源表 ad_content_info（只读）
 */
public interface AdContentInfoDao {

    Page<AdContentInfoExt> selectByCondition(@Param("query") AdContentInfoExt query, @Param("pageNum") int pageNum, @Param("pageSize") int pageSize);
}
