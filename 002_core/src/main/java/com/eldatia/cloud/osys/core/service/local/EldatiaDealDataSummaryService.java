/*
 * Fetches deal data summary rows for a date range and sort order from the analyze service through
 * EldatiaDealDataSummaryClient, then copies each returned row into a SummaryData item of the
 * response DTO. A null response is only logged and yields an empty list. A result code other than
 * "000" is rethrown as BusinessException with the remote code and description. A successful
 * response with no rows also yields an empty list.
 */
package com.eldatia.cloud.osys.core.service.local;

import com.eldatia.cloud.analyze.client.EldatiaDealDataSummaryClient;
import com.eldatia.cloud.analyze.model.EldatiaDealDataSummaryReqVo;
import com.eldatia.cloud.analyze.model.EldatiaDealDataSummaryResVo;
import com.eldatia.cloud.common.core.BaseService;
import com.eldatia.cloud.common.exception.BusinessException;
import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.cloud.osys.model.dto.request.log.EldatiaDealDataSummaryReqDto;
import com.eldatia.cloud.osys.model.dto.response.log.EldatiaDealDataSummaryResDto;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class EldatiaDealDataSummaryService extends BaseService {

    @Autowired
    EldatiaDealDataSummaryClient eldatiaDealDataSummaryClient;

    /**
     * Only dateFrom, dateTo and orderBy are forwarded to the remote condition; the request DTO's
     * other fields are not passed on.
     */
    public EldatiaDealDataSummaryResDto listEldatiaDealDataSummary(EldatiaDealDataSummaryReqDto reqDto) {
        EldatiaDealDataSummaryResDto resDto = new EldatiaDealDataSummaryResDto();
        // This placeholder is always replaced by the built list before returning, so callers never
        // receive a null data list.
        resDto.setData(new ArrayList<>(0));
        List<EldatiaDealDataSummaryResVo.Data> list = new ArrayList<>();

        EldatiaDealDataSummaryReqVo condition = new EldatiaDealDataSummaryReqVo();
        condition.setDateFrom(reqDto.getDateFrom());
        condition.setDateTo(reqDto.getDateTo());
        condition.setOrderBy(reqDto.getOrderBy());
        JsonResult<EldatiaDealDataSummaryResVo> result = eldatiaDealDataSummaryClient.listEldatiaDealDataSummary(condition);
        if (result == null) {
            logger.error("请求【analyze-api /analyze/eldatiaDealDataSummary/dealData】不存在");
        } else if (!"000".equals(result.getResult())) {
            throw new BusinessException(result.getResult(), result.getDesc());
        } else if (result.getData() != null && result.getData().getData() != null && result.getData().getData().size() > 0) {
            list.addAll(result.getData().getData());
        }

        List<EldatiaDealDataSummaryResDto.SummaryData> data = new ArrayList<>();
        for (EldatiaDealDataSummaryResVo.Data temp : list) {
            EldatiaDealDataSummaryResDto.SummaryData d = new EldatiaDealDataSummaryResDto.SummaryData();
            // Spring copies properties whose names and types match; fields that exist on only one
            // side keep their defaults on d.
            BeanUtils.copyProperties(temp, d);
            data.add(d);
        }
        resDto.setData(data);
        return resDto;
    }
}
