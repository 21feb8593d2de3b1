/*
 * Loads the order button set for an app version, or the default set, through a cache.
 */
package com.eldatia.order.dao.mapperExt;

import com.jarvis.cache.annotation.Cache;
import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.MobileOrderButton;

import org.apache.ibatis.annotations.Param;

/**
 * Neither lookup uses autoload, so entries lapse at expiry. getDefaultButton takes no argument, so
 * all callers share the single key mobile_order_button_default.
 */
public interface MobileOrderButtonMapperExt extends BaseMapper {
    /**
     * 根据版本ID查询关联按钮
     * @param versionId 版本id
     * @return MobileOrderButton
     */
    @Cache(key = "'mobile_order_button_versionId'+#args[0]",expire = 360,requestTimeout = 600)
    MobileOrderButton getButtonByVersionId(@Param("versionId") String versionId);

    /**
     * 获取默认按钮组
     * @return
     */
    @Cache(key = "'mobile_order_button_default'" ,requestTimeout = 600 ,expire = 360 )
    MobileOrderButton getDefaultButton();
}
