/*
 * MyBatis mapper for the qualification library. It searches by name, looks up batches by names or
 * ids, inserts in batches, and updates single rows.
 */
package com.eldatia.cloud.osys.dao;

import com.eldatia.cloud.osys.entity.MerchantCertsConf;
import org.apache.ibatis.annotations.Param;

import java.util.List;

/**
 * 资质库（只查有效的资质）
 */
public interface MerchantCertsConfDao {

    /** certName为空时查全部，否则按名称模糊查询 */
    List<MerchantCertsConf> selectAll(@Param("certName") String certName);

    List<MerchantCertsConf> selectByCertNames(@Param("certNames") List<String> certNames);

    List<MerchantCertsConf> selectByIds(@Param("ids") List<String> ids);

    /**
     * Returns the inserted row count; the mapper refers to the argument by the name list.
     */
    int insertBach(@Param("list") List<MerchantCertsConf> list);

    int updateByPrimaryKeySelective(MerchantCertsConf record);
}
