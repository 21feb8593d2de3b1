/*
 * Returns the system accounts that hold one fixed role, via the extended mapper, as the order
 * handlers.
 */
package com.eldatia.order.service;

import com.eldatia.order.dao.entity.SystemAccount;
import com.eldatia.order.dao.mapperExt.SystemAccountMapperExt;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * 系统管理员
 */
@Repository
public class SystemAccountService {

    @Autowired
    private SystemAccountMapperExt systemAccountMapperExt;

    /**
     * 获取所有订单处理人
     *
     * @return
     */
    public List<SystemAccount> getOrderHandlers() {
        // Fixed role id passed straight to the mapper; changing who counts as an order handler
        // means changing this constant.
        String roleId = "763685942463565824";
        return systemAccountMapperExt.getSystemAccounts(roleId);
    }
}
