/*
 * MyBatis mapper for helpdesk reissue records: a paged query, lookup and update by key, a
 * selective insert and a same-day count.
 */
package com.eldatia.cloud.osys.dao;

import com.eldatia.cloud.osys.entity.AccountHelpdeskReissueLog;
import com.github.pagehelper.Page;

import org.apache.ibatis.annotations.Param;

/**
 * 客服补发记录
 */
public interface AccountHelpdeskReissueLogDao {

    Page<AccountHelpdeskReissueLog> selectByPage(@Param("query") AccountHelpdeskReissueLog query,
                                                 @Param("pageNum") int pageNum, @Param("pageSize") int pageSize);

    AccountHelpdeskReissueLog selectByPrimaryKey(String reissueId);

    int insertSelective(AccountHelpdeskReissueLog record);

    /** 当天(created_time)与查询条件(phone, reissueType)相同的补发记录数 */
    Integer selectCountByQuery(AccountHelpdeskReissueLog query);

    int updateByPrimaryKey(AccountHelpdeskReissueLog record);
}
