/*
 * MyBatis mapper for home page display rules. It returns a list filtered by a request DTO, and
 * inserts, updates and deletes by id.
 */
package com.eldatia.cloud.osys.dao;

import com.eldatia.cloud.osys.entity.PageIndexRegular;
import com.eldatia.cloud.osys.model.dto.request.pageData.PageIndexRegularReqDto;

import java.util.List;

/**
 * 首页显示规则
 */
public interface PageIndexRegularDao {

    List<PageIndexRegular> getPageIndexRegularList(PageIndexRegularReqDto query);

    int insert(PageIndexRegular record);

    int update(PageIndexRegular record);

    int delete(String id);
}
