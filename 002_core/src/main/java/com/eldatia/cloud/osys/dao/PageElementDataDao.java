/*
 * MyBatis mapper for page element data rows. It inserts, updates, deletes and selects by id, and
 * returns a list filtered by a request DTO.
 */
package com.eldatia.cloud.osys.dao;

import com.eldatia.cloud.osys.entity.PageElementData;
import com.eldatia.cloud.osys.model.dto.request.pageElement.PageElementDataReq;

import java.util.List;

/**
 * 页面元素数据
 */
public interface PageElementDataDao {

    int insertSelective(PageElementData record);

    int updateByPrimaryKeySelective(PageElementData record);

    int deleteByPrimaryKey(String id);

    PageElementData selectByPrimaryKey(String id);

    List<PageElementData> queryPageElementData(PageElementDataReq query);
}
