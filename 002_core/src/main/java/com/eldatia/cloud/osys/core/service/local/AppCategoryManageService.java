/*
 * Manages a tree of app categories and the commodity categories linked to each node. The read
 * methods list nodes by version and parent. They also load a node with candidate commodity
 * categories for its edit form, optionally leaving out those already linked within the version.
 * edit creates or updates a node and rewrites its link rows in one transaction, delete refuses
 * nodes that still have children, and order rewrites weights from list position. Writes stamp the
 * user from getLoginUser and one timestamp shared by the node and its links.
 */
package com.eldatia.cloud.osys.core.service.local;

import com.eldatia.cloud.common.utils.common.AssertKit;
import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.cloud.common.utils.common.UUIDUtil;
import com.eldatia.cloud.osys.core.service.OSystemBaseService;
import com.eldatia.cloud.osys.core.vo.request.appcategorymanage.EditAppCategoryInfoReqDTO;
import com.eldatia.cloud.osys.core.vo.response.appcategorymanage.EditAppCategoryInfoRestDTO;
import com.eldatia.cloud.osys.dao.AppCategoryCategoryDao;
import com.eldatia.cloud.osys.dao.AppCategoryInfoDao;
import com.eldatia.cloud.osys.dao.CommodityCategoryV3Dao;
import com.eldatia.cloud.osys.entity.AppCategoryCategory;
import com.eldatia.cloud.osys.entity.AppCategoryInfo;
import com.eldatia.cloud.osys.entity.CommodityCategoryV3;
import com.eldatia.cloud.osys.entityExt.AppCategoryWithAssociatedCategories;
import com.eldatia.life.merchant.vo.web.ShopSessionUser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class AppCategoryManageService extends OSystemBaseService {

    @Autowired
    private AppCategoryInfoDao appCategoryInfoDao;

    @Autowired
    private CommodityCategoryV3Dao commodityCategoryV3Dao;

    @Autowired
    private AppCategoryCategoryDao appCategoryCategoryDao;

    /**
     * With no parentIds, this returns the version's level-one nodes. Otherwise parentIds is a
     * comma-separated list, for example "a,b" becomes ["a","b"], and nodes under any of those
     * parents are returned; spaces around ids are not trimmed.
     */
    public List<AppCategoryInfo> getAppcategories(String versionId, String parentIds) {
        if (StringUtils.isBlank(parentIds)) {// 默认查询一级
            List<AppCategoryInfo> appCategoryInfoList = appCategoryInfoDao.getAppCategoryInfo(versionId, 1, null);
            return appCategoryInfoList;
        }
        List<String> parentIdList = Arrays.asList(parentIds.split(","));
        List<AppCategoryInfo> appCategoryInfoList = appCategoryInfoDao.selectAppCategoryInfo(versionId, parentIdList,
                null);
        return appCategoryInfoList;
    }

    public EditAppCategoryInfoRestDTO init(String moduleId, String filterUnAssociatedCategories) {
        EditAppCategoryInfoRestDTO editAppCategoryInfoRestDTO = new EditAppCategoryInfoRestDTO();
        // The node is read with its linked categories and is dereferenced right after the
        // AssertKit.isNull check, so a missing moduleId is left to that check.
        AppCategoryWithAssociatedCategories appCategoryInfo = appCategoryInfoDao.selectWithAssociatedCategories(moduleId);
        AssertKit.isNull(appCategoryInfo, "分类信息不存在");

        List<CommodityCategoryV3> firstCategories = null;
        // Commodity first-level categories are loaded only for level-3 nodes; at any other level,
        // firstCategories stays null in the response.
        if (3 == appCategoryInfo.getModuleLevel()) { // 只有三级时才查一级分类
            // Only the exact value "0" leaves out categories already linked in this node's
            // version; null, blank or any other value returns all first-level categories.
            if (StringUtils.isNotBlank(filterUnAssociatedCategories) && "0".equals(filterUnAssociatedCategories)) {
                firstCategories = commodityCategoryV3Dao.selectUnAssociatedFirst(null, appCategoryInfo.getVersionId());
            } else {
                firstCategories = commodityCategoryV3Dao.selectAllFirst(null);
            }
        }
        editAppCategoryInfoRestDTO.setAppCategoryInfo(appCategoryInfo);
        editAppCategoryInfoRestDTO.setFirstCategories(firstCategories);
        return editAppCategoryInfoRestDTO;
    }

    public List<CommodityCategoryV3> childrenCategories(String parentIds, String versionId,
                                                        String filterUnAssociatedCategories) {
        // parentIds must not be null, because it is split before any check. versionId is required
        // only on the filtered branch, where AssertKit.isBlank guards it.
        List<String> parentIdList = Arrays.asList(parentIds.split(","));
        if (StringUtils.isNotBlank(filterUnAssociatedCategories) && "0".equals(filterUnAssociatedCategories)) {
            AssertKit.isBlank(versionId, "版本id不能为空");
            return commodityCategoryV3Dao.selectUnAssociatedChildrenCategories(parentIdList, null, versionId);
        }
        return commodityCategoryV3Dao.selectAllChildrenCategories(parentIdList, null);
    }

    @Transactional
    public JsonResult edit(EditAppCategoryInfoReqDTO args) {
        // A blank moduleId means a new node, and any other value is taken as an existing node's
        // key. Because the method is transactional, a runtime failure while writing links also
        // rolls back the node write.
        if (StringUtils.isBlank(args.getModuleId())) {
            this.save(args);
        } else {
            this.update(args);
        }
        return JsonResult.getSuccessResult("操作成功");
    }

    private void update(EditAppCategoryInfoReqDTO args) {
        ShopSessionUser loginUser = this.getLoginUser();
        Date now = new Date();

        AppCategoryInfo appCategoryInfo = new AppCategoryInfo();
        BeanUtils.copyProperties(args, appCategoryInfo);
        appCategoryInfo.setReviser(loginUser.getUserId());
        appCategoryInfo.setReviseTime(now);
        appCategoryInfoDao.updateByPrimaryKeySelective(appCategoryInfo);

        // Links are replaced rather than merged. All existing rows for the node are deleted first,
        // so a null or empty categories list leaves the node with no links, and repeated ids
        // become separate rows.
        appCategoryCategoryDao.deleteByAppCategoryId(args.getModuleId());
        if (CollectionUtils.isNotEmpty(args.getCategories())) {
            List<AppCategoryCategory> appCategoryCategoryList = new ArrayList<>();
            for (String cate : args.getCategories()) {
                AppCategoryCategory appCategoryCategory = new AppCategoryCategory();
                appCategoryCategory.setCmid(UUIDUtil.generateUUID());
                appCategoryCategory.setAppCategoryId(args.getModuleId());
                appCategoryCategory.setRefId(cate);
                appCategoryCategory.setReviser(loginUser.getUserId());
                appCategoryCategory.setReviseTime(now);
                appCategoryCategoryList.add(appCategoryCategory);
            }
            appCategoryCategoryDao.insertBatch(appCategoryCategoryList);
        }
    }

    private void save(EditAppCategoryInfoReqDTO args) {
        ShopSessionUser loginUser = this.getLoginUser();
        Date now = new Date();

        String infoId = UUIDUtil.generateUUID();
        AppCategoryInfo appCategoryInfo = new AppCategoryInfo();
        BeanUtils.copyProperties(args, appCategoryInfo);
        // A fresh id is always assigned, overriding any moduleId copied from the request, and it
        // is reused below as each link's appCategoryId.
        appCategoryInfo.setModuleId(infoId);
        // A blank or "0" parent makes a root at level 1. Otherwise the level is the parent's level
        // plus one, so a parent at level 2 gives 3. The parent row must exist, because its level
        // is read without a null check.
        if (StringUtils.isBlank(appCategoryInfo.getParentId()) || "0".equals(appCategoryInfo.getParentId())) {
            appCategoryInfo.setParentId("0");
            appCategoryInfo.setModuleLevel(1);
        } else {
            AppCategoryInfo parentModule = appCategoryInfoDao.selectByPrimaryKey(appCategoryInfo.getParentId());
            appCategoryInfo.setModuleLevel(parentModule.getModuleLevel() + 1);
        }
        appCategoryInfo.setCreator(loginUser.getUserId());
        appCategoryInfo.setCreatedTime(now);
        appCategoryInfo.setReviser(loginUser.getUserId());
        appCategoryInfo.setReviseTime(now);
        appCategoryInfoDao.insertSelective(appCategoryInfo);

        if (CollectionUtils.isNotEmpty(args.getCategories())) {
            List<AppCategoryCategory> appCategoryCategoryList = new ArrayList<>();
            for (String cate : args.getCategories()) {
                AppCategoryCategory appCategoryCategory = new AppCategoryCategory();
                appCategoryCategory.setCmid(UUIDUtil.generateUUID());
                appCategoryCategory.setAppCategoryId(infoId);
                appCategoryCategory.setRefId(cate);
                appCategoryCategory.setReviser(loginUser.getUserId());
                appCategoryCategory.setReviseTime(now);
                appCategoryCategoryList.add(appCategoryCategory);
            }
            appCategoryCategoryDao.insertBatch(appCategoryCategoryList);
        }
    }

    @Transactional
    public JsonResult delete(String moduleId) {

        // Passing moduleId as the parent list finds its direct children. If any exist, nothing is
        // deleted and a failure result is returned.
        List<AppCategoryInfo> parentAppCategoryInfoList = appCategoryInfoDao.selectAppCategoryInfo(null,
                Arrays.asList(moduleId), null);
        if (CollectionUtils.isNotEmpty(parentAppCategoryInfoList)) {
            return JsonResult.getFailResult("删除失败：该分类下有子分类，不能删除。");
        }
        // Both the node and its link deletes run in one transaction, so neither is kept if the
        // other throws.
        appCategoryInfoDao.deleteByPrimaryKey(moduleId);
        appCategoryCategoryDao.deleteByAppCategoryId(moduleId);

        return JsonResult.getSuccessResult("操作成功");
    }

    @Transactional
    public JsonResult order(List<String> moduleIds) {
        if (CollectionUtils.isEmpty(moduleIds)) {
            return JsonResult.getFailResult("分类信息不存在");
        }
        // Weights follow list position starting at 1, so [x, y, z] gives x=1, y=2, z=3. Only
        // moduleId and orderWeight are set, and ids missing from the list keep their old weights.
        for (int i = 0; i < moduleIds.size(); i++) {
            AppCategoryInfo u = new AppCategoryInfo();
            u.setModuleId(moduleIds.get(i));
            u.setOrderWeight(new BigDecimal(i + 1));
            appCategoryInfoDao.updateByPrimaryKeySelective(u);
        }
        return JsonResult.getSuccessResult("操作成功");
    }
}
