/*
 * Extends the generic BaseMapper with a batch insert of order logs and a filtered log query.
 */
package com.eldatia.order.dao.mapperExt;

import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.MobileOrderLog;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * (MobileOrderLog)表数据库访问层
 */
public interface MobileOrderLogMapperExt extends BaseMapper {

    /**
     * The list reaches the statement as logList, and the int counts inserted rows.
     */
    int insertBatch(@Param("logList") List<MobileOrderLog> mobileOrderLogList);

    /**
     * Both ids are boxed Longs, so callers may pass null for either.
     */
    List<MobileOrderLog> queryList(@Param("orderId") Long orderId, @Param("orderCode") Long orderCode, @Param("showUser") String showUser);

}
