/*
 * MyBatis mapper for page element attributes. It handles row CRUD by id, listing filtered by a
 * request DTO, and the attribute ids of one owner.
 */
package com.eldatia.cloud.osys.dao;

import com.eldatia.cloud.osys.entity.PageElementAttr;
import com.eldatia.cloud.osys.model.dto.request.pageElement.PageElementAttrReq;

import java.util.List;

/**
 * 页面元素属性
 */
public interface PageElementAttrDao {

    int insertSelective(PageElementAttr record);

    int updateByPrimaryKeySelective(PageElementAttr record);

    int deleteByPrimaryKey(String id);

    /**
     * Returns null for an unknown id.
     */
    PageElementAttr selectByPrimaryKey(String id);

    List<PageElementAttr> queryPageElementAttr(PageElementAttrReq query);

    /** 所属为 belongTo 的属性ID */
    List<String> queryPageAttrIds(String belongTo);
}
