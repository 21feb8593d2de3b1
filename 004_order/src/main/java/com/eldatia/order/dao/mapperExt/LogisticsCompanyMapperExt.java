/*
 * Looks up logistics companies by name, caching the name-based queries, and maps a code to a
 * company name or id without caching.
 */
package com.eldatia.order.dao.mapperExt;

import com.jarvis.cache.annotation.Cache;
import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.LogisticsCompany;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 物流公司表 mapper扩展
 * </p>
 *
 */
public interface LogisticsCompanyMapperExt extends BaseMapper {
    /**
     * Takes the same argument as queryByCompanyName but uses a different key prefix, so the list
     * and single-row results are cached apart. There is no autoload, so entries lapse at expiry.
     */
    @Cache(key = "'logistics_company_logisticsName_'+#args[0]", expire = 360,requestTimeout = 1800)
    List<LogisticsCompany> getLogisticsCompany(@Param("logisticsName")String logisticsName);

    String getCompanynameByCode(@Param("code")String code);

    String getCompanyIdByCode(@Param("code")String code);

    @Cache(key = "'lc_queryByCompanyName_'+#args[0]", expire = 360,requestTimeout = 1800)
    LogisticsCompany queryByCompanyName(@Param("logisticsName")String logisticsName);
}
