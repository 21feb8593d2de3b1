/*
 * MyBatis mapper that reads a mobile user's detail row by phone number.
 */
package com.eldatia.cloud.osys.dao;

import com.eldatia.cloud.osys.entity.MobileUserDetail;

/**
 * 手机用户详情
 */
public interface MobileUserDetailDao {

    MobileUserDetail selectByPhone(String phone);
}
