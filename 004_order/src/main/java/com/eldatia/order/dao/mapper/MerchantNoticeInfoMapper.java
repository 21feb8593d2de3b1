/*
 * Declares MyBatis row operations for merchant notice records keyed by a String noticeId, with an
 * annotation cache in front of the lookup. selectByPrimaryKey stores its row under a key built
 * from the noticeId, and every write rebuilds that same key to evict it, so the next read goes
 * back to the database.
 */
package com.eldatia.order.dao.mapper;

import com.jarvis.cache.annotation.Cache;
import com.jarvis.cache.annotation.CacheDelete;
import com.jarvis.cache.annotation.CacheDeleteKey;
import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.MerchantNoticeInfo;

public interface MerchantNoticeInfoMapper extends BaseMapper {

    @CacheDelete(
            @CacheDeleteKey(value = "'merchant_notice_info_noticeId'+#args[0]")
    )
    int deleteByPrimaryKey(String noticeId);

    /**
     * Neither insert has a null guard, so the record must be non-null for record.noticeId to be
     * read when the eviction key is built.
     */
    @CacheDelete(@CacheDeleteKey(value = "'merchant_notice_info_noticeId'+#args[0].noticeId"))
    int insert(MerchantNoticeInfo record);

    @CacheDelete(@CacheDeleteKey(value = "'merchant_notice_info_noticeId'+#args[0].noticeId"))
    int insertSelective(MerchantNoticeInfo record);

    /**
     * The prefix and id are joined with no separator, so noticeId "N7" caches under
     * "merchant_notice_info_noticeIdN7"; every eviction prefix must match it exactly.
     */
    @Cache(key="'merchant_notice_info_noticeId'+#args[0]",requestTimeout=600,expire = 360,autoload = true)
    MerchantNoticeInfo selectByPrimaryKey(String noticeId);

    @CacheDelete(
            @CacheDeleteKey(value = "'merchant_notice_info_noticeId'+#args[0].noticeId", condition = "null != #args[0]" )
    )
    int updateByPrimaryKeySelective(MerchantNoticeInfo record);

    @CacheDelete(
            @CacheDeleteKey(value = "'merchant_notice_info_noticeId'+#args[0].noticeId", condition = "null != #args[0]" )
    )
    int updateByPrimaryKey(MerchantNoticeInfo record);
}
