/*
 * Declares three reads: the ids of existing records as Long values, plus reconciliation summary
 * rows and reconciliation detail rows, the latter two filtered by an untyped parameter map.
 */
package com.eldatia.order.dao.mapperExt;

import com.eldatia.order.dao.entityExt.ReconciliationDetailDTO;
import com.eldatia.order.dao.entityExt.ReconciliationSummaryDTO;

import java.util.List;
import java.util.Map;

public interface ScoreTraceLogMapperExt {

    /**
     * 查询已存在数据
     * @return
     */
    List<Long> getExistRecords();



    /**
     * 查询对账汇总
     * @param params
     * @return
     */
    List<ReconciliationSummaryDTO> getSummary(Map params);

    /**
     * 查询对账明细
     * @param params
     * @return
     */
    List<ReconciliationDetailDTO> getDetail(Map params);
}
