/*
 * MyBatis mapper for page configuration data. It inserts, updates and deletes rows, updates status
 * alone through its own DTO, and reads lists and single rows.
 */
package com.eldatia.cloud.osys.dao;

import com.eldatia.cloud.osys.entity.PageViewData;
import com.eldatia.cloud.osys.entityExt.PageViewDataExt;
import com.eldatia.cloud.osys.model.dto.request.pageData.PageViewDataReqDto;
import com.eldatia.cloud.osys.model.dto.request.pageData.PaveViewDataStatusDto;

import java.util.List;

/**
 * 页面配置数据
 */
public interface PageViewDataDao {

    int insert(PageViewData record);

    int update(PageViewData record);

    int delete(String id);

    int updateStatus(PaveViewDataStatusDto status);

    List<PageViewDataExt> queryPageViewDatas(PageViewDataReqDto query);

    /**
     * Returns the plain row for one id, whereas the list query returns extended rows.
     */
    PageViewData queryPageViewData(String id);
}
