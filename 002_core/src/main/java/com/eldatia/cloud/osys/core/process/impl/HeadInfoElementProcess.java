/*
 * Builds head info element data in three passes of the inherited builder. The first uses the
 * request's own ids. The second appends the attributes for the code 11 ids to the same list. The
 * third builds a separate share-info object from a fresh request holding the code 10 ids.
 */
package com.eldatia.cloud.osys.core.process.impl;

import com.eldatia.cloud.common.utils.json.JsonUtil;
import com.eldatia.cloud.osys.model.dto.request.pageElement.PageElementDataReq;
import com.eldatia.cloud.osys.model.vo.HeadInfoVo;
import com.eldatia.cloud.osys.model.vo.PageElementDataVo;

import java.util.List;

import org.springframework.stereotype.Component;

@Component("headInfoElementProcess")
public class HeadInfoElementProcess extends BaseElementDataProcessImpl{
    @Override
    public String process(PageElementDataReq pageElementDataReq) {
        HeadInfoVo pageHeadInfoVo=new HeadInfoVo();
        // Must run before the ids are replaced on the next lines, or the request's own attributes
        // would be lost.
        super.genPageElementDataVo(pageElementDataReq,pageHeadInfoVo);
        List<String> headInfoIds=pageElementAttrService.queryPageAttrIds("11");
        pageElementDataReq.setPageElementAttrIds(headInfoIds);
        PageElementDataVo headInfoVo=new PageElementDataVo();
        super.genPageElementDataVo(pageElementDataReq,headInfoVo);
        //追加头部信息属性
        pageHeadInfoVo.getElementAttrs().addAll(headInfoVo.getElementAttrs());
        //查询出分享信息数据ID
        List<String> shareInfoIds=pageElementAttrService.queryPageAttrIds("10");
        // A fresh request, so the share info carries only the code 10 ids and not the element's
        // code and name.
        pageElementDataReq=new PageElementDataReq();
        pageElementDataReq.setPageElementAttrIds(shareInfoIds);
        PageElementDataVo shareInfoVo=new PageElementDataVo();
        super.genPageElementDataVo(pageElementDataReq,shareInfoVo);
        //设置分享信息
        pageHeadInfoVo.setShareInfo(shareInfoVo);
        return JsonUtil.toJson(pageHeadInfoVo);
    }
}
