/*
 * Manages page element data rows through PageElementDataDao, and on insert builds each row's JSON
 * text with a PageElementDataProcess chosen by element code. insert fills the id and audit fields.
 * It then looks up the process bean that BuildInElementDataEnum names for the request's
 * elementCode, falling back to the baseElementDataProcess bean. The string that process returns is
 * stored as jsonStr. update, delete and the reads go straight to the DAO and run no process.
 */
package com.eldatia.cloud.osys.core.service.local;

import com.eldatia.cloud.common.core.base.ApplicationContextHolder;
import com.eldatia.cloud.common.utils.common.UUIDUtil;
import com.eldatia.cloud.common.utils.string.StringUtils;
import com.eldatia.cloud.osys.core.process.PageElementDataProcess;
import com.eldatia.cloud.osys.core.service.OSystemBaseService;
import com.eldatia.cloud.osys.dao.PageElementDataDao;
import com.eldatia.cloud.osys.entity.PageElementData;
import com.eldatia.cloud.osys.model.dto.request.pageElement.PageElementDataReq;
import com.eldatia.cloud.osys.model.enums.BuildInElementDataEnum;

import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 页面元素数据表 服务实现类
 * </p>
 *
 */
@Service
public class PageElementDataService extends OSystemBaseService {

    @Autowired
    PageElementDataDao pageElementDataDao;                           // 页面元素数据

    @Transactional
    public int insert(PageElementDataReq pageElementDataReq) {
        PageElementData pageElementData = new PageElementData();
        BeanUtils.copyProperties(pageElementDataReq, pageElementData);
        pageElementData.setId(UUIDUtil.generateUUID());
        pageElementData.setCreatedTime(new Date());
        pageElementData.setCreator(getLoginUser().getUname());
        pageElementData.setReviser(pageElementData.getCreator());

        PageElementDataProcess process = getPageElementDataProcess(pageElementDataReq.getElementCode());
        String jsonStr = process.process(pageElementDataReq);
        pageElementData.setJsonStr(jsonStr);

        return pageElementDataDao.insertSelective(pageElementData);
    }

    @Transactional
    public int update(PageElementDataReq pageElementDataReq) {
        PageElementData pageElementData = new PageElementData();
        BeanUtils.copyProperties(pageElementDataReq, pageElementData);
        pageElementData.setReviser(getLoginUser().getUname());

        return pageElementDataDao.updateByPrimaryKeySelective(pageElementData);
    }

    @Transactional
    public int delete(String recordId) {
        return pageElementDataDao.deleteByPrimaryKey(recordId);
    }

    public PageElementData getElementAttr(String recordId) {
        return pageElementDataDao.selectByPrimaryKey(recordId);
    }

    public List<PageElementData> query(PageElementDataReq pageElementDataReq) {
        return pageElementDataDao.queryPageElementData(pageElementDataReq);
    }

    /**
     * Works in two steps: the enum maps the element code to a bean name, and that bean is fetched
     * from the application context. If the name is blank or the lookup yields null, the
     * baseElementDataProcess bean is fetched instead.
     */
    private PageElementDataProcess getPageElementDataProcess(String name) {
        String beanName = BuildInElementDataEnum.getBeanName(name);
        PageElementDataProcess process = null;

        if(!StringUtils.isBlank(beanName)) {
            process = ApplicationContextHolder.getBean(beanName, PageElementDataProcess.class);
        }
        if(process == null) {
            process = ApplicationContextHolder.getBean("baseElementDataProcess", PageElementDataProcess.class);
        }

        return process;
    }
}
