/*
 * Reads and writes account rows keyed by userId and keeps one cache entry per user.
 * selectByPrimaryKey fills that entry, and the writes, including the balance deduction, evict it
 * so the next read reloads the row.
 */
package com.eldatia.order.dao.mapper;

import com.jarvis.cache.annotation.Cache;
import com.jarvis.cache.annotation.CacheDelete;
import com.jarvis.cache.annotation.CacheDeleteKey;
import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.ZdshdbAccount;

import java.math.BigDecimal;

import org.apache.ibatis.annotations.Param;

/**
 * 从数据库查询账户信息
 */
public interface ZdshdbAccountMapper  extends BaseMapper {
    @CacheDelete(@CacheDeleteKey(value = "'zdshdb_account_userid'+#args[0]"))
    int deleteByPrimaryKey(String userId);

    /**
     * Record-based writes build the key from the userid property. It must hold the same value that
     * selectByPrimaryKey receives as userId, or the stale entry survives.
     */
    @CacheDelete(@CacheDeleteKey(value = "'zdshdb_account_userid'+#args[0].userid"))
    int insert(ZdshdbAccount record);

    @CacheDelete(@CacheDeleteKey(value = "'zdshdb_account_userid'+#args[0].userid"))
    int insertSelective(ZdshdbAccount record);

    @Cache(key = "'zdshdb_account_userid'+#args[0]", expire = 360, requestTimeout = 600, autoload = true)
    ZdshdbAccount selectByPrimaryKey(String userId);

    /**
     * No eviction is attempted for a null record.
     */
    @CacheDelete(@CacheDeleteKey(value = "'zdshdb_account_userid'+#args[0].userid", condition = "null != #args[0]"))
    int updateByPrimaryKeySelective(ZdshdbAccount record);

    @CacheDelete(@CacheDeleteKey(value = "'zdshdb_account_userid'+#args[0].userid", condition = "null != #args[0]"))
    int updateByPrimaryKey(ZdshdbAccount record);

    /**
     * Takes the amount off totalcash in one statement, so concurrent payments each count; 0 rows
     * when the balance is short.
     */
    @CacheDelete(@CacheDeleteKey(value = "'zdshdb_account_userid'+#args[0]"))
    int deductTotalcash(@Param("userId") String userId, @Param("needDeductMoney") BigDecimal needDeductMoney);

    /**
     * Not cached. The SQL must bind the parameter as userID, with that casing, unlike the userId
     * used elsewhere here.
     */
    String queryUserPayPassword(@Param("userID") String userId);
}
