/*
 * Returns the WholesaleShopInfo row linked to the given user id, one result per call, bound to the
 * SQL as userId.
 */
package com.eldatia.order.dao.mapperExt;

import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.WholesaleShopInfo;

import org.apache.ibatis.annotations.Param;

public interface WholesaleShopInfoMapperExt extends BaseMapper {

    /**
     * 获取会员门店信息
     * @param userId
     * @return
     */
    WholesaleShopInfo getShopInfoByUser(@Param("userId") String userId);

}
