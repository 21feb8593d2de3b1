/*
 * MyBatis mapper for mobile users, looked up by userId, by phone, or by a filled-in
 * MobileUserInfo.
 */
package com.eldatia.cloud.osys.dao;

import com.eldatia.cloud.osys.entity.MobileUserInfo;

/**
 * 手机用户信息
 */
public interface MobileUserInfoDao {

    /** 按非空字段查询的第一条 */
    MobileUserInfo selectSingle(MobileUserInfo query);

    MobileUserInfo selectByPrimaryKey(String userId);

    /** 该手机号的(第一个)用户 */
    MobileUserInfo selectInfoByPhone(String phone);
}
