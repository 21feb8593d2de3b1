/*
 * Creates, updates, deletes and reads page element type rows through PageElementTypeDao. It
 * follows the same pattern as the attribute and data services: a server-generated id and audit
 * fields on insert, and a fresh entity copied from the request for a selective update.
 */
package com.eldatia.cloud.osys.core.service.local;

import com.eldatia.cloud.common.utils.common.UUIDUtil;
import com.eldatia.cloud.osys.core.service.OSystemBaseService;
import com.eldatia.cloud.osys.dao.PageElementTypeDao;
import com.eldatia.cloud.osys.entity.PageElementType;
import com.eldatia.cloud.osys.model.dto.request.pageElement.PageElementTypeReq;

import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 页面元素类型表 服务实现类
 * </p>
 *
 */
@Service
public class PageElementTypeService extends OSystemBaseService {

    @Autowired
    PageElementTypeDao pageElementTypeDao;

    @Transactional
    public int insert(PageElementTypeReq pageElementTypeReq) {
        PageElementType pageElementType = new PageElementType();
        BeanUtils.copyProperties(pageElementTypeReq, pageElementType);
        pageElementType.setId(UUIDUtil.generateUUID());
        pageElementTypeReq.setId(pageElementType.getId());
        pageElementType.setCreatedTime(new Date());
        pageElementType.setCreator(getLoginUser().getUname());
        pageElementType.setReviser(pageElementType.getCreator());

        return pageElementTypeDao.insertSelective(pageElementType);
    }

    @Transactional
    public int update(PageElementTypeReq pageElementTypeReq) {
        PageElementType pageElementType = new PageElementType();
        BeanUtils.copyProperties(pageElementTypeReq, pageElementType);
        pageElementType.setReviser(getLoginUser().getUname());

        return pageElementTypeDao.updateByPrimaryKeySelective(pageElementType);
    }

    @Transactional
    public int delete(String recordId) {
        return pageElementTypeDao.deleteByPrimaryKey(recordId);
    }

    public PageElementType getElementAttr(String recordId) {
        return pageElementTypeDao.selectByPrimaryKey(recordId);
    }

    /**
     * Calls the DAO method named queryPageElementAttr, which on this DAO takes a
     * PageElementTypeReq and returns type rows.
     */
    public List<PageElementType> query(PageElementTypeReq pageElementTypeReq) {
        return pageElementTypeDao.queryPageElementAttr(pageElementTypeReq);
    }
}
