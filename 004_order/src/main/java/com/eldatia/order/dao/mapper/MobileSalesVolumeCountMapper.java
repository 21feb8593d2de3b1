/*
 * Maps sales volume count rows, keyed by a Long id, with a cached primary-key read. The read
 * caches under the prefix plus id; delete evicts by its argument, and both updates evict by
 * record.id after checking that the record is non-null.
 */
package com.eldatia.order.dao.mapper;

import com.jarvis.cache.annotation.Cache;
import com.jarvis.cache.annotation.CacheDelete;
import com.jarvis.cache.annotation.CacheDeleteKey;
import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.MobileSalesVolumeCount;

public interface MobileSalesVolumeCountMapper extends BaseMapper {

    @CacheDelete(
            @CacheDeleteKey(value = "'mobile_sales_volume_count_id'+#args[0]")
    )
    int deleteByPrimaryKey(Long id);

    int insert(MobileSalesVolumeCount record);

    int insertSelective(MobileSalesVolumeCount record);

    /**
     * id 7 caches as "mobile_sales_volume_count_id7", the key that delete and both updates
     * rebuild.
     */
    @Cache(key="'mobile_sales_volume_count_id'+#args[0]",requestTimeout=600,expire = 360,autoload = true)
    MobileSalesVolumeCount selectByPrimaryKey(Long id);

    @CacheDelete(
            @CacheDeleteKey(value = "'mobile_sales_volume_count_id'+#args[0].id", condition = "null != #args[0]" )
    )
    int updateByPrimaryKeySelective(MobileSalesVolumeCount record);

    @CacheDelete(
            @CacheDeleteKey(value = "'mobile_sales_volume_count_id'+#args[0].id", condition = "null != #args[0]" )
    )
    int updateByPrimaryKey(MobileSalesVolumeCount record);
}
