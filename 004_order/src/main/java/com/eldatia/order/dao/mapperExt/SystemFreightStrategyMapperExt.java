/*
 * Writes and reads freight strategies keyed by template id: a bulk insert of a list, a delete and
 * a find by template id, and a find narrowed further by logistics type.
 */
package com.eldatia.order.dao.mapperExt;

import com.eldatia.order.dao.entity.SystemFreightStrategy;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SystemFreightStrategyMapperExt {

  int batchInsert(@Param("records") List<SystemFreightStrategy> records);

  int deleteByTemplateId(@Param("templateId") String templateId);

  List<SystemFreightStrategy> findByTemplateId(@Param("templateId") String templateId);

  List<SystemFreightStrategy> selectStrategyList(@Param("templateId") String templateId,@Param("logisticsType") String logisticsType);
}
