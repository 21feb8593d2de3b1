/*
 * Creates, updates, deletes and reads page element attribute rows through PageElementAttrDao.
 * Inserts fill the id and audit fields on the server side. Updates copy the request into a fresh
 * entity and send it to a selective update keyed by the id that the request carries.
 */
package com.eldatia.cloud.osys.core.service.local;

import com.eldatia.cloud.common.utils.common.UUIDUtil;
import com.eldatia.cloud.osys.core.service.OSystemBaseService;
import com.eldatia.cloud.osys.dao.PageElementAttrDao;
import com.eldatia.cloud.osys.entity.PageElementAttr;
import com.eldatia.cloud.osys.model.dto.request.pageElement.PageElementAttrReq;

import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 页面元素属性表 服务实现类
 * </p>
 *
 */
@Service
public class PageElementAttrService extends OSystemBaseService {

    @Autowired
    PageElementAttrDao pageElementAttrDao;                       // 页面元素属性

    @Transactional
    public int insert(PageElementAttrReq pageElementAttrReq) {
        PageElementAttr pageElementAttr = new PageElementAttr();
        BeanUtils.copyProperties(pageElementAttrReq, pageElementAttr);
        pageElementAttr.setId(UUIDUtil.generateUUID());
        pageElementAttr.setCreatedTime(new Date());
        pageElementAttr.setCreator(getLoginUser().getUname());
        pageElementAttr.setReviser(pageElementAttr.getCreator());

        return pageElementAttrDao.insertSelective(pageElementAttr);
    }

    @Transactional
    public int update(PageElementAttrReq pageElementAttrReq) {
        PageElementAttr pageElementAttr = new PageElementAttr();
        BeanUtils.copyProperties(pageElementAttrReq, pageElementAttr);
        pageElementAttr.setReviser(getLoginUser().getUname());

        return pageElementAttrDao.updateByPrimaryKeySelective(pageElementAttr);
    }

    @Transactional
    public int delete(String recordId) {
        return pageElementAttrDao.deleteByPrimaryKey(recordId);
    }

    public PageElementAttr getElementAttr(String recordId) {
        return pageElementAttrDao.selectByPrimaryKey(recordId);
    }

    public List<PageElementAttr> query(PageElementAttrReq pageElementAttrReq) {
        return pageElementAttrDao.queryPageElementAttr(pageElementAttrReq);
    }

    /**
     * 查询页面所有属性ID
     */
    public List<String> queryPageAttrIds(String belongTo) {
        return pageElementAttrDao.queryPageAttrIds(belongTo);
    }
}
