/*
 * MyBatis mapper for system push messages, with a paged search plus select, insert and two update
 * forms keyed by messageId. Its page arguments are boxed Integers, so null can reach the mapper,
 * unlike the int pages in other mappers.
 */
package com.eldatia.cloud.osys.dao;

import com.eldatia.cloud.osys.entity.SystemPushMessage;
import com.github.pagehelper.Page;

import org.apache.ibatis.annotations.Param;

/**
 * 系统推送消息
 */
public interface SystemPushMessageDao {

    /** 按非空条件(标题模糊, 类型, 平台, 是否可用)分页, 新的在前 */
    Page<SystemPushMessage> selectListByPage(@Param("query") SystemPushMessage query,
                                             @Param("pageNum") Integer pageNum, @Param("pageSize") Integer pageSize);

    SystemPushMessage selectByPrimaryKey(String messageId);

    int insertSelective(SystemPushMessage record);

    int updateByPrimaryKeyWithBLOBs(SystemPushMessage record);

    int updateByPrimaryKeySelective(SystemPushMessage record);
}
