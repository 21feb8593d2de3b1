/*
 * Fetches per-product page-view summary rows from the analyze service, with optional paging, and
 * maps them into the response DTO along with the remote total. The condition is built from the
 * request DTO, and isByPage decides whether the paging fields go with it. Responses are handled
 * the same way as elsewhere: a null response is logged and gives an empty list, a code other than
 * "000" becomes a BusinessException, and rows from a successful response are copied one by one
 * with BeanUtils.copyProperties.
 */
package com.eldatia.cloud.osys.core.service.local;

import com.eldatia.cloud.analyze.client.EldatiaLogViewProductSummaryDetailClient;
import com.eldatia.cloud.analyze.model.EldatiaLogViewProductSummaryDetailReqVo;
import com.eldatia.cloud.analyze.model.EldatiaLogViewProductSummaryDetailResVo;
import com.eldatia.cloud.common.core.BaseService;
import com.eldatia.cloud.common.exception.BusinessException;
import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.cloud.osys.model.dto.request.log.EldatiaLogViewProductSummaryDetailReqDto;
import com.eldatia.cloud.osys.model.dto.response.log.EldatiaLogViewProductSummaryDetailResDto;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class EldatiaLogViewProductSummaryDetailService extends BaseService {

    @Autowired
    EldatiaLogViewProductSummaryDetailClient eldatiaLogViewProductSummaryDetailClient;

    /**
     * With isByPage false, pageSize and startPage stay unset on the condition, so the same method
     * serves both paged and unpaged callers.
     */
    public EldatiaLogViewProductSummaryDetailResDto listEldatiaProductDetailViewPVUVSummary(EldatiaLogViewProductSummaryDetailReqDto reqDto, boolean isByPage) {
        EldatiaLogViewProductSummaryDetailResDto resDto =new EldatiaLogViewProductSummaryDetailResDto();
        resDto.setData(new ArrayList<>(0));
        List<EldatiaLogViewProductSummaryDetailResVo.Data> pvuvList = new ArrayList<>();

        EldatiaLogViewProductSummaryDetailReqVo condition = new EldatiaLogViewProductSummaryDetailReqVo();
        condition.setDateFrom(reqDto.getDateFrom());
        condition.setDateTo(reqDto.getDateTo());
        condition.setOrderBy(reqDto.getOrderBy());
        // likeStr is passed through unchanged as a filter string.
        condition.setLikeStr(reqDto.getLikeStr());
        if(isByPage){
            condition.setPageSize(reqDto.getPageSize());
            condition.setStartPage(reqDto.getStartPage());
        }
        JsonResult<EldatiaLogViewProductSummaryDetailResVo> result = eldatiaLogViewProductSummaryDetailClient.listEldatiaProductDetailViewPVUVSummary(condition);
        if (result == null) {
            logger.error("请求【analyze-api /analyze/eldatiaLogViewProductSummaryDetail/pvuvSummary】不存在");
        } else if (!"000".equals(result.getResult())) {
            // Throwing here means the total below is never set for a failed call; the caller gets
            // the exception, not a partial DTO.
            throw new BusinessException(result.getResult(), result.getDesc());
        } else if (result.getData() != null && result.getData().getData() != null && result.getData().getData().size() > 0) {
            pvuvList.addAll(result.getData().getData());
        }

        List<EldatiaLogViewProductSummaryDetailResDto.SummaryData> data = new ArrayList<>();
        for (EldatiaLogViewProductSummaryDetailResVo.Data temp : pvuvList) {
            EldatiaLogViewProductSummaryDetailResDto.SummaryData d = new EldatiaLogViewProductSummaryDetailResDto.SummaryData();
            BeanUtils.copyProperties(temp, d);
            data.add(d);
        }
        resDto.setData(data);
        // The total is read whenever a payload exists, including unpaged calls and payloads with
        // zero rows. When result or its data is null, total is left as the DTO's initial value.
        if(result!=null && result.getData()!=null){
            Long total=result.getData().getTotal();
            resDto.setTotal(total);
        }
        return resDto;
    }
}
