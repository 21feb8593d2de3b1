/*
 * Declares MyBatis statements over receive addresses: listing, default and first address lookups,
 * resetting default status, and lookup by id card.
 */
package com.eldatia.order.dao.mapperExt;

import com.eldatia.order.dao.entity.MobileReceiveAddress;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * (MobilelReceiveAddress)表数据库访问层
 */
public interface MobilelReceiveAddressMapperExt {

    /**
     * Returns an empty list when the user has none.
     */
    List<MobileReceiveAddress> selectAllByUserId(@Param("userId") String userId);

    /**
     * 根据用户id获取默认收货地址
     *
     * @param userId
     * @return
     */
    MobileReceiveAddress getDefaultAddress(String userId);

    /**
     * Single-row result, null when no address exists.
     */
    MobileReceiveAddress getFirstAddress(String userId);

    /**
     * 将用户所有收货地址改为非默认
     *
     * @param userId
     * @return
     */
    int updateStatusByUserId(String userId);

    /**
     * Matches both userId and idCard, null if absent.
     */
    MobileReceiveAddress getAddressByIdCard(@Param("userId") String userId, @Param("idCard") String idCard);

}
