/*
 * Finds the latest category version matching the request's version, belongTo and client type, then
 * loads that version's category tree and wraps it in a Result.
 */
package com.eldatia.cloud.osys.core.service.local;

import com.eldatia.cloud.common.model.vo.Result;
import com.eldatia.cloud.common.utils.common.Assert;
import com.eldatia.cloud.osys.core.service.OSystemBaseService;
import com.eldatia.cloud.osys.dao.AppCategoryInfoDao;
import com.eldatia.cloud.osys.dao.AppCategoryVersionDao;
import com.eldatia.cloud.osys.entity.AppCategoryVersion;
import com.eldatia.cloud.osys.model.dto.request.category.CategoryInfoReq;
import com.eldatia.cloud.osys.model.vo.AppCategoryTree;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * APP分类信息
 */
@Service
public class CategoryInfoService extends OSystemBaseService {

    @Autowired
    private AppCategoryInfoDao appCategoryInfoDao;
    @Autowired
    private AppCategoryVersionDao appCategoryVersionDao;

    /**
     * 查询分类信息
     * @param categoryInfoReq
     * @return
     */
    public Result queryCategoryInfos(CategoryInfoReq categoryInfoReq){
        //查询分类版本数据是否存在
        AppCategoryVersion appCategoryVersion = Assert.checkNotNull(appCategoryVersionDao.getLastVersion(categoryInfoReq.getVersion(),Integer.valueOf(categoryInfoReq.getBelongTo()),categoryInfoReq.getClientType()),"查询分类版本数据出错！");
        //查询该版本数据是否存在
        List<AppCategoryTree> appCategoryTreeList = Assert.checkNotNull(appCategoryInfoDao.getAppCategoryTree(appCategoryVersion.getVersionId()),"查询分类数据出错！");
        // Each DAO result passes Assert.checkNotNull with its own message before use. belongTo is
        // parsed with Integer.valueOf, so a non-numeric value throws NumberFormatException before
        // either query runs.
        return new Result(appCategoryTreeList);
    }
}
