/*
 * Extends BaseMapper with user-detail lookups: id-to-name rows for a set of ids, an
 * owner-whitelist check, and recommendation info for a list of users.
 */
package com.eldatia.order.dao.mapperExt;

import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.MobileUserDetail;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.ibatis.annotations.Param;

/**
 * (MobileUserDetail)表数据库访问层
 */
public interface MobileUserDetailMapperExt extends BaseMapper {

    /**
     * The Set is bound as ids. Each returned Map is one row keyed by column label.
     */
    List<Map<String, String>> getIdNameMap(@Param("ids") Set<String> userIdList);

    /**
     * 判断是否自营白名单用户。
     *
     * @param userId
     * @return
     */
    String queryOwnerWhiteUser(@Param("userId") String userId);

    /**
     * The list is bound as userIdList. The result is empty when no ids match.
     */
    List<MobileUserDetail> getRecommendInfoByUserId(@Param("userIdList") List<String> userIdList);
}
