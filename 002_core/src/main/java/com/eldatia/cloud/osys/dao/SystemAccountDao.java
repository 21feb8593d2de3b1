/*
 * MyBatis mapper that reads a system account by its numeric BigDecimal id.
 */
package com.eldatia.cloud.osys.dao;

import com.eldatia.cloud.osys.entity.SystemAccount;

import java.math.BigDecimal;

/**
 * 系统账号
 */
public interface SystemAccountDao {

    SystemAccount selectByPrimaryKey(BigDecimal id);
}
