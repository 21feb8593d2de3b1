/*
 * Builds activity element data. It replaces the request's attribute ids with the list queried for
 * code 12, lets the inherited builder fill the view object, and returns that object as JSON.
 */
package com.eldatia.cloud.osys.core.process.impl;

import com.eldatia.cloud.common.utils.json.JsonUtil;
import com.eldatia.cloud.osys.model.dto.request.pageElement.PageElementDataReq;
import com.eldatia.cloud.osys.model.vo.PageElementDataVo;

import java.util.List;

import org.springframework.stereotype.Component;

@Component("acitivityDataProcess")
public class AcitivityDataProcess extends BaseElementDataProcessImpl{

    @Override
    public String process(PageElementDataReq pageElementDataReq) {
        PageElementDataVo activityDataVo=new PageElementDataVo();
        List<String> headInfoIds=pageElementAttrService.queryPageAttrIds("12");
        // Overwrites any ids the caller set, and the caller's request object is changed too.
        pageElementDataReq.setPageElementAttrIds(headInfoIds);
        this.genPageElementDataVo(pageElementDataReq,activityDataVo);
        return JsonUtil.toJson(activityDataVo);
    }
}
