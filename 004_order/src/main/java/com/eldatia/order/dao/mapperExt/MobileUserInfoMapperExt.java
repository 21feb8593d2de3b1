/*
 * Two single-String MyBatis lookups, each returning null when no row matches.
 */
package com.eldatia.order.dao.mapperExt;

public interface MobileUserInfoMapperExt {

    String getUserIdByPhone(String phone);

    String getLifeUserId(String userId);
}
