/*
 * Builds a page element's view object. The name and description come from the request, and each
 * requested attribute id is looked up in the full attribute list and expanded into
 * value/description pairs. Subclasses reuse genPageElementDataVo with their own id lists. The full
 * list is loaded once through a shared query-all request and cached on the bean.
 */
package com.eldatia.cloud.osys.core.process.impl;

import com.eldatia.cloud.common.utils.collection.CollectionKit;
import com.eldatia.cloud.common.utils.json.JsonUtil;
import com.eldatia.cloud.common.utils.string.StringUtils;
import com.eldatia.cloud.osys.core.enums.SeparatorEnum;
import com.eldatia.cloud.osys.core.process.PageElementDataProcess;
import com.eldatia.cloud.osys.core.service.local.PageElementAttrService;
import com.eldatia.cloud.osys.entity.PageElementAttr;
import com.eldatia.cloud.osys.model.dto.request.pageElement.PageElementAttrReq;
import com.eldatia.cloud.osys.model.dto.request.pageElement.PageElementDataReq;
import com.eldatia.cloud.osys.model.vo.PageElementDataVo;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 基础模版元素数据接口实现
 */
@Component("baseElementDataProcess")
public class BaseElementDataProcessImpl implements PageElementDataProcess {
    @Autowired
    PageElementAttrService pageElementAttrService;

    /**
     * Set up once in the static block so each load asks for all attributes rather than a filtered
     * page.
     */
    static final PageElementAttrReq pageElementAttrReq;

    static {
        pageElementAttrReq=new PageElementAttrReq();
        pageElementAttrReq.setQueryAll(true);
    }

    /**
     * Filled on first use by getPageElementAttrList and kept for the bean's lifetime, so
     * attributes stored afterwards are not seen.
     */
    List<PageElementAttr> pageElementAttrList = null;

    @Override
    public String process(PageElementDataReq pageElementDataReq) {
        PageElementDataVo pageElementDataVo=new PageElementDataVo();
        this.genPageElementDataVo(pageElementDataReq,pageElementDataVo);
        return JsonUtil.toJson(pageElementDataVo);
    }

    public void genPageElementDataVo(PageElementDataReq pageElementDataReq,PageElementDataVo pageElementDataVo){
        pageElementDataVo.setName(pageElementDataReq.getElementCode());
        pageElementDataVo.setDesc(pageElementDataReq.getElementName());
        List<PageElementDataVo.ElementAttr> elementAttrList= CollectionKit.newArrayList();
        List<String> pageElementAttrs = pageElementDataReq.getPageElementAttrIds();
        //未指定属性ID时，使用默认的属性ID
        if (pageElementAttrs == null || pageElementAttrs.isEmpty()){
            pageElementAttrs=pageElementAttrService.queryPageAttrIds("9");
        }
        pageElementAttrList=getPageElementAttrList();
        // Output follows the order of the requested ids. An id with no matching attribute adds
        // nothing, and the break stops at the first match.
        for (String attrId : pageElementAttrs){
            for (PageElementAttr pageElementAttr : pageElementAttrList){
                if (pageElementAttr.getId().equals(attrId)){
                    PageElementDataVo.ElementAttr elementAttr=new PageElementDataVo.ElementAttr();
                    elementAttr.setName(pageElementAttr.getAttrEnname());
                    elementAttr.setDesc(pageElementAttr.getAttrName());
                    String attrValue=pageElementAttr.getAttrValue();
                    if (!StringUtils.isBlank(attrValue)){
                        // Splits the stored value on the COMMA code into entries, then splits each
                        // entry on the SEMICOLON code into value and description. Every entry
                        // needs both parts because index 1 is read.
                        String[] attrVals = attrValue.split(SeparatorEnum.COMMA.getCode());
                        for (String val: attrVals) {
                            String[] key_desc = val.split(SeparatorEnum.SEMICOLON.getCode());
                            PageElementDataVo.ElementAttr.AttrVal<String> attrVal= new PageElementDataVo.ElementAttr.AttrVal();
                            attrVal.setValue(key_desc[0]);
                            attrVal.setDesc(key_desc[1]);
                            elementAttr.getAttrVals().add(attrVal);
                        }
                    }
                    elementAttrList.add(elementAttr);
                    break;
                }
            }
        }
        pageElementDataVo.setElementAttrs(elementAttrList);
    }

    /**
     * Queries with the query-all request only while the cache is null, and returns the cached list
     * after that.
     */
    List<PageElementAttr> getPageElementAttrList(){
        if (pageElementAttrList == null){
            pageElementAttrList=pageElementAttrService.query(pageElementAttrReq);
        }
        return pageElementAttrList;
    }
}
