package com.eldatia.cloud.osys.entityExt;

import com.eldatia.cloud.osys.entity.PageViewData;

/**
 * 页面配置数据查询结果
 */
public class PageViewDataExt extends PageViewData {
}
