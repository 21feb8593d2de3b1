/*
 * Deprecated, uncached lookup of free-take status rows for a list of order codes.
 */
package com.eldatia.order.dao.mapperExt;

import com.eldatia.order.dao.entity.FreeTakeStatusInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 零元购数据同步
 */
@Deprecated
public interface FreeTakeInfoMapperExt {
    List<FreeTakeStatusInfo> getFreeTakeStatus(@Param("orderCodeList") List<Long> orderCodeList);
}
