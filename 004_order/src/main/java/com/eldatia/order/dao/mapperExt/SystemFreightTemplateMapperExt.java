/*
 * Lists freight templates either for one shop id or for one creator, each call returning every
 * matching template as a list.
 */
package com.eldatia.order.dao.mapperExt;

import com.eldatia.order.dao.entity.SystemFreightTemplate;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SystemFreightTemplateMapperExt {

    /**
     * 根据shopId查询物流模板
     *
     * @param shopId
     * @return
     */
    List<SystemFreightTemplate> selectByShopId(@Param("shopId") String shopId);

    /**
     * 根据操作者查询物流模板
     *
     * @param creator
     * @return
     */
    List<SystemFreightTemplate> selectByCreator(String creator);
}
