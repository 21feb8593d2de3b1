/*
 * MyBatis row operations for AppEvalutionDetail, keyed by String evalId, with a cached key lookup
 * that the writes evict. Reads are stored under 'app_evalution_detail_evalId' plus the id. Delete
 * and both updates drop that same key, and inserts leave the cache untouched.
 */
package com.eldatia.order.dao.mapper;

import com.jarvis.cache.annotation.Cache;
import com.jarvis.cache.annotation.CacheDelete;
import com.jarvis.cache.annotation.CacheDeleteKey;
import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.AppEvalutionDetail;

public interface AppEvalutionDetailMapper extends BaseMapper {
    
    @CacheDelete({
        // Deleting evalId "E1" evicts app_evalution_detail_evalIdE1, which is the exact key
        // selectByPrimaryKey stores for "E1".
        @CacheDeleteKey("'app_evalution_detail_evalId'+#args[0]")
    })
    int deleteByPrimaryKey(String evalId);


    int insert(AppEvalutionDetail record);


    int insertSelective(AppEvalutionDetail record);

    
    @Cache(expire=360, autoload=true, key="'app_evalution_detail_evalId'+#args[0]", requestTimeout=600)
    AppEvalutionDetail selectByPrimaryKey(String evalId);
    
    
    @CacheDelete({
        @CacheDeleteKey(value = "'app_evalution_detail_evalId'+#args[0].evalId", condition = "null != #args[0]")
    })
    int updateByPrimaryKeySelective(AppEvalutionDetail record);

    @CacheDelete({
        @CacheDeleteKey(value = "'app_evalution_detail_evalId'+#args[0].evalId", condition = "null != #args[0]")
    })
    int updateByPrimaryKey(AppEvalutionDetail record);
}
