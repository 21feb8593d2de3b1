/*
 * MyBatis mapper for page element types, with row CRUD by id and a list query.
 */
package com.eldatia.cloud.osys.dao;

import com.eldatia.cloud.osys.entity.PageElementType;
import com.eldatia.cloud.osys.model.dto.request.pageElement.PageElementTypeReq;

import java.util.List;

/**
 * 页面元素类型
 */
public interface PageElementTypeDao {

    int insertSelective(PageElementType record);

    int updateByPrimaryKeySelective(PageElementType record);

    int deleteByPrimaryKey(String id);

    PageElementType selectByPrimaryKey(String id);

    /**
     * Returns PageElementType rows filtered by the PageElementTypeReq fields.
     */
    List<PageElementType> queryPageElementAttr(PageElementTypeReq query);
}
