/*
 * Builds the first-level APP category menu in two lookups. The first finds the latest category
 * version matching the request's version, platform and client type. The second fetches the
 * categories of the requested level under that version. Each row is cut down to module id, level
 * and name, and the list is wrapped with its count in a JsonResult.
 */
package com.eldatia.cloud.osys.core.service.inner;

import com.eldatia.cloud.common.utils.common.Assert;
import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.cloud.osys.dao.AppCategoryInfoDao;
import com.eldatia.cloud.osys.dao.AppCategoryVersionDao;
import com.eldatia.cloud.osys.entity.AppCategoryInfo;
import com.eldatia.cloud.osys.entity.AppCategoryVersion;
import com.eldatia.cloud.osys.model.dto.request.category.AppCategoryInfoReq;
import com.eldatia.cloud.osys.model.dto.response.category.AppCategoryInfoResDto;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AppCategoryInfoService {
    @Autowired
    private AppCategoryInfoDao appCategoryInfoDao;

    @Autowired
    private AppCategoryVersionDao appCategoryVersionDao;

    /**
     * 查询APP分类一级菜单
     *
     * @param categoryInfoReq
     * @return
     */
    public JsonResult queryCategoryInfosLevel1(AppCategoryInfoReq categoryInfoReq) {
        // belongTo arrives as a string and is parsed with Integer.valueOf, so a non-numeric value
        // such as "a" throws NumberFormatException before the DAO runs; checkNotNull hands back
        // the version it checks.
        AppCategoryVersion appCategoryVersion = Assert.checkNotNull(appCategoryVersionDao.getLastVersion(categoryInfoReq.getVersion(), Integer.valueOf(categoryInfoReq.getBelongTo()), categoryInfoReq.getClientType()), "查询分类版本数据出错！");

        // The version id found above scopes this query, and the third argument is fixed at 0.
        List<AppCategoryInfo> appCategoryInfo = Assert.checkNotNull(appCategoryInfoDao.getAppCategoryInfo(appCategoryVersion.getVersionId(), categoryInfoReq.getCategoryLevel(), Integer.valueOf(0)), "查询分类数据出错");

        AppCategoryInfoResDto dto = new AppCategoryInfoResDto();
        List<AppCategoryInfoResDto.AppCategory> cs = new ArrayList<>();
        appCategoryInfo.stream().forEach(s -> {
            AppCategoryInfoResDto.AppCategory c = new AppCategoryInfoResDto.AppCategory();
            c.setModuleId(s.getModuleId());
            c.setModuleLevel(s.getModuleLevel());
            c.setModuleName(s.getModuleName());
            cs.add(c);
        });
        dto.setData(cs);
        // totalSize is the size of this unpaged list, so three rows give 3.
        dto.setTotalSize(cs.size());
        return new JsonResult(dto);
    }
}
