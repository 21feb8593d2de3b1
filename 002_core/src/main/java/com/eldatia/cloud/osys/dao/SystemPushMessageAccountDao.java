/*
 * MyBatis mapper for the phone numbers a push message targets; a message's numbers can be cleared
 * and inserted again.
 */
package com.eldatia.cloud.osys.dao;

import com.eldatia.cloud.osys.entity.SystemPushMessageAccount;

import java.util.List;

/**
 * 系统推送消息的推送手机号
 */
public interface SystemPushMessageAccountDao {

    /** 该消息中未绑定商城账号(mobile_user_info 中没有)的手机号 */
    List<String> selectBlankPhonesByMessageId(String messageId);

    int deleteByMessageId(String messageId);

    int insertListExt(List<SystemPushMessageAccount> list);
}
