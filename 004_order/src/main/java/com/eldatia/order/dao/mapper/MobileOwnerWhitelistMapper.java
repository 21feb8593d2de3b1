/*
 * Offers a single lookup of a whitelist row by its recomCustomerId key, with no write methods.
 */
package com.eldatia.order.dao.mapper;

import com.eldatia.order.dao.entity.MobileOwnerWhitelist;

/**
 * 
 * @Description: 移动端APP白名单客户关联表
 */
public interface MobileOwnerWhitelistMapper {
    MobileOwnerWhitelist selectByPrimaryKey(String recomCustomerId);
}
