/*
 * Fetches product data through the search service's CommodityInterface, either by a list of ids
 * alone or by ids plus a province code.
 */
package com.eldatia.cloud.osys.core.service.local;

import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.cloud.search.es.entity.MallCommodity;
import com.eldatia.cloud.search.interfaces.CommodityInterface;
import com.eldatia.cloud.search.model.bo.request.CommodityListReqBo;
import com.eldatia.cloud.search.model.bo.response.CommodityListResBo;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 商品接口
 */
@Service
public class CommodityService {

    @Autowired
    private CommodityInterface commodityInterface;

    /** 通过ID获取商品列表 */
    public List<MallCommodity> getProductByIds(@Valid @RequestBody List<String> productIds){
        JsonResult<List<MallCommodity>> jsonResult = commodityInterface.getProductByIds(productIds);
        // Only a null response becomes an empty list; otherwise the data is returned as is and the
        // result code is not checked.
        return Objects.isNull(jsonResult) ? Collections.emptyList() : jsonResult.getData();
    }


    /**获取商品列表，根据省份编码
     *
     * @param productIds
     * @return*/
    public List<CommodityListResBo> getProductListByIdsV2(List<String> productIds,String provinceCode){

        // The ids and the province code travel together in one request object.
        CommodityListReqBo commodityListReqBo =new CommodityListReqBo();
        commodityListReqBo.setProductIds(productIds);
        commodityListReqBo.setProvinceCode(provinceCode);
        JsonResult<List<CommodityListResBo>> jsonResult =commodityInterface.getProductListByIdsV2(commodityListReqBo);
        // Null is returned when the response is null, its result code is null, or the code is
        // anything other than "000". Callers therefore get null, not an empty list, in each of
        // these cases.
        if(jsonResult ==null){
            return  null;
        }
        if(jsonResult.getResult() ==null){
            return  null;
        }
        if(!jsonResult.getResult().equals("000")){
            return  null;
        }
        return  jsonResult.getData();
    }

}
