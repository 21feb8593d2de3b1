/*
 * Reads system accounts three ways: full account rows for a set of ids, nickname data as one
 * string map per row for a set of ids, and every account linked to a given role id.
 */
package com.eldatia.order.dao.mapperExt;

import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.SystemAccount;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.ibatis.annotations.Param;

public interface SystemAccountMapperExt extends BaseMapper {

    List<SystemAccount> getAccountsByIds(@Param("ids") Set<String> ids);

    List<Map<String, String>> getNickNameByIds(@Param("ids") Set<String> ids);
    /**
     * 根据角色获取账号列表
     * @param roleId 角色ID
     * @return
     */
    List<SystemAccount> getSystemAccounts(@Param("roleId") String roleId);
}
