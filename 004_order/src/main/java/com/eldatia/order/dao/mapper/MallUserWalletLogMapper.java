/*
 * MyBatis row operations for MallUserWalletLog, keyed by String recId, with the primary-key read
 * cached. The cache key is 'mall_user_wallet_log_recId' plus the id. The delete, both inserts and
 * both updates evict it, so reads after any write come from the database.
 */
package com.eldatia.order.dao.mapper;

import com.jarvis.cache.annotation.Cache;
import com.jarvis.cache.annotation.CacheDelete;
import com.jarvis.cache.annotation.CacheDeleteKey;
import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.MallUserWalletLog;

public interface MallUserWalletLogMapper extends BaseMapper {
    
    @CacheDelete({
        @CacheDeleteKey("'mall_user_wallet_log_recId'+#args[0]")
    })
    int deleteByPrimaryKey(String recId);


    /**
     * The single-line form declares the same eviction as elsewhere: the key is built from
     * record.recId with no null condition, e.g. "W4" gives mall_user_wallet_log_recIdW4.
     */
    @CacheDelete({ @CacheDeleteKey("'mall_user_wallet_log_recId'+#args[0].recId") })
    int insert(MallUserWalletLog record);


    @CacheDelete({ @CacheDeleteKey("'mall_user_wallet_log_recId'+#args[0].recId") })
    int insertSelective(MallUserWalletLog record);

    
    @Cache(expire=360, autoload=true, key="'mall_user_wallet_log_recId'+#args[0]", requestTimeout=600)
    MallUserWalletLog selectByPrimaryKey(String recId);
    
    
    @CacheDelete({
        @CacheDeleteKey(value = "'mall_user_wallet_log_recId'+#args[0].recId", condition = "null != #args[0]")
    })
    int updateByPrimaryKeySelective(MallUserWalletLog record);

    @CacheDelete({
        @CacheDeleteKey(value = "'mall_user_wallet_log_recId'+#args[0].recId", condition = "null != #args[0]")
    })
    int updateByPrimaryKey(MallUserWalletLog record);
}
