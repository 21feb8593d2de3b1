/*
 * Contract for turning a page element data request into a JSON string.
 */
package com.eldatia.cloud.osys.core.process;

import com.eldatia.cloud.osys.model.dto.request.pageElement.PageElementDataReq;

/**
 * 页面元素数据处理业务接口
 */
public interface PageElementDataProcess {
    public String process(PageElementDataReq pageElementDataReq);
}
