/*
 * Lists, loads, saves and copies app category versions. list and init pair each version row with
 * two counts: the level-3 commodity categories read through commodityCategoryV3Dao, and the
 * categories linked to that version. The gap between them is reported as unlinked. edit checks for
 * a clash with enabled rows that share belongTo and versionNo, then updates or inserts depending
 * on whether versionId is blank. copy clones one version and walks its category tree down three
 * levels, giving each cloned node a fresh id and pointing its children at the new parent ids, then
 * clones the category links of each level-3 node.
 */
package com.eldatia.cloud.osys.core.service.local;

import com.github.pagehelper.Page;
import com.eldatia.cloud.common.utils.common.AssertKit;
import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.cloud.common.utils.common.UUIDUtil;
import com.eldatia.cloud.common.utils.time.DateKit;
import com.eldatia.cloud.osys.core.service.OSystemBaseService;
import com.eldatia.cloud.osys.core.vo.request.appcategorymanage.EditAppCategoryVersionReqDTO;
import com.eldatia.cloud.osys.core.vo.request.appcategorymanage.GetAppCategoryVersionListReqDTO;
import com.eldatia.cloud.osys.core.vo.response.appcategorymanage.GetAppCategoryVersionListResDTO;
import com.eldatia.cloud.osys.dao.AppCategoryCategoryDao;
import com.eldatia.cloud.osys.dao.AppCategoryInfoDao;
import com.eldatia.cloud.osys.dao.AppCategoryVersionDao;
import com.eldatia.cloud.osys.dao.CommodityCategoryV3Dao;
import com.eldatia.cloud.osys.entity.AppCategoryCategory;
import com.eldatia.cloud.osys.entity.AppCategoryInfo;
import com.eldatia.cloud.osys.entity.AppCategoryVersion;
import com.eldatia.life.merchant.vo.web.ShopSessionUser;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.BeanUtilsBean;
import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.ibatis.session.RowBounds;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class AppCategoryVersionService extends OSystemBaseService {
    @Autowired
    private AppCategoryVersionDao appCategoryVersionDao;
    @Autowired
    private AppCategoryInfoDao appCategoryInfoDao;
    @Autowired
    private AppCategoryCategoryDao appCategoryCategoryDao;
    @Autowired
    private CommodityCategoryV3Dao commodityCategoryV3Dao;

    /**
     * The request bean is flattened into a property map that filters the page query, and its
     * pageNum and pageSize travel as RowBounds. The returned Page supplies the paging fields of
     * the response.
     */
    public GetAppCategoryVersionListResDTO list(GetAppCategoryVersionListReqDTO params) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Map paramsMap = BeanUtils.describe(params);
        Page<AppCategoryVersion> page = appCategoryVersionDao.selectPage(paramsMap, new RowBounds(params.getPageNum(), params.getPageSize()));
        //的到商品分类的分类数
        int categoryLevel3Count = commodityCategoryV3Dao.selectCount(3);
        List<GetAppCategoryVersionListResDTO.AppCategoryVersionResDto> appCategoryVersionResDtoList = new ArrayList<>();
        for (AppCategoryVersion appCategoryVersion : page) {
            GetAppCategoryVersionListResDTO.AppCategoryVersionResDto dto = new GetAppCategoryVersionListResDTO.AppCategoryVersionResDto();
            // Commons BeanUtils takes the destination first, so dto is filled from the entity;
            // BrandService uses Spring's copyProperties, which takes the source first.
            BeanUtils.copyProperties(dto, appCategoryVersion);
            // One extra count query runs per row on the page.
            int associatedCategoryNum = appCategoryCategoryDao.selectAssociatedCategoryNum(appCategoryVersion.getVersionId());
            dto.setTotalCategoryNum(categoryLevel3Count);
            dto.setAssociatedCategoryNum(associatedCategoryNum);
            // Example: 120 level-3 categories with 45 linked gives 75 unlinked. No floor is
            // applied, so a link count above the level-3 count yields a negative value.
            dto.setUnAssociatedCategoryNum(categoryLevel3Count - associatedCategoryNum);
            appCategoryVersionResDtoList.add(dto);
        }
        GetAppCategoryVersionListResDTO resDTO = new GetAppCategoryVersionListResDTO();
        resDTO.setPageNum(page.getPageNum());
        resDTO.setPageSize(page.getPageSize());
        resDTO.setTotal(page.getTotal());
        resDTO.setTotalCategoryNum(categoryLevel3Count);
        resDTO.setList(appCategoryVersionResDtoList);
        return resDTO;
    }

    /**
     * Builds the same counted view as one row of list, but for a single version looked up by id.
     */
    public GetAppCategoryVersionListResDTO.AppCategoryVersionResDto init(String versionId) throws InvocationTargetException, IllegalAccessException {
        GetAppCategoryVersionListResDTO.AppCategoryVersionResDto dto = new GetAppCategoryVersionListResDTO.AppCategoryVersionResDto();
        AppCategoryVersion appCategoryVersion = appCategoryVersionDao.selectByPrimaryKey(versionId);
        // Guards the row, with a not-found message, before getVersionId is read from it.
        AssertKit.isNull(appCategoryVersion, "分类版本信息不存在");
        //的到商品分类的分类数
        int categoryLevel3Count = commodityCategoryV3Dao.selectCount(3);
        //关联总数
        int associatedCategoryNum = appCategoryCategoryDao.selectAssociatedCategoryNum(appCategoryVersion.getVersionId());

        BeanUtils.copyProperties(dto, appCategoryVersion);
        dto.setTotalCategoryNum(categoryLevel3Count);
        dto.setAssociatedCategoryNum(associatedCategoryNum);
        dto.setUnAssociatedCategoryNum(categoryLevel3Count - associatedCategoryNum);
        return dto;
    }

    @Transactional
    public JsonResult edit(EditAppCategoryVersionReqDTO args) throws InvocationTargetException, IllegalAccessException {
        //判断归属和版本号是否已经存在
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("belongTo", args.getBelongTo());
        queryMap.put("versionNo", args.getVersionNo());
        // Only rows with isEnable "2" count as clashes; rows with any other flag never block a
        // save.
        queryMap.put("isEnable", "2");
        // An empty RowBounds applies no offset or limit, so every matching row is returned.
        Page<AppCategoryVersion> appCategoryVersions = appCategoryVersionDao.selectPage(queryMap, new RowBounds());
        if (CollectionUtils.isNotEmpty(appCategoryVersions)) {
            // For a new record, a clash is refused only when the request itself sets isEnable to
            // "2". Example: with an enabled belongTo A / versionNo 3 already present, a new A/3
            // with isEnable "0" is saved, while the same request with "2" fails.
            if (StringUtils.isBlank(args.getVersionId())) {
                if ("2".equals(args.getIsEnable())) {
                    return JsonResult.getFailResult("不予许新增存在相同版本信息");
                }
            } else {
                // Only the first matching row is compared with the edited id. A match on the row's
                // own id counts as no clash.
                if (!args.getVersionId().equals(appCategoryVersions.get(0).getVersionId())) {
                    //说明修改的时候编辑的信息重复
                    if ("2".equals(args.getIsEnable())) {
                        return JsonResult.getFailResult("不予许启用多个相同版本信息");
                    }
                }
            }
        }
        // Fetched before the branch because both paths stamp the user id.
        ShopSessionUser loginUser = getLoginUser();
        if(StringUtils.isNotBlank(args.getVersionId())){
            //编辑
            AppCategoryVersion appCategoryVersion = appCategoryVersionDao.selectByPrimaryKey(args.getVersionId());
            AssertKit.isNull(appCategoryVersion, "分类版本信息不存在");
            // Every property the request shares with the entity overwrites the loaded value. The
            // reviser and revise time are set afterwards, so values from the request cannot
            // replace them.
            BeanUtils.copyProperties(appCategoryVersion, args);
            appCategoryVersion.setReviser(loginUser.getUserId());
            appCategoryVersion.setReviseTime(DateKit.now());
            appCategoryVersionDao.updateByPrimaryKey(appCategoryVersion);
        }else{
            // One timestamp feeds both createdTime and reviseTime, so a new row starts with the
            // two equal.
            Date now = DateKit.now();
            AppCategoryVersion appCategoryVersion = new AppCategoryVersion();
            BeanUtils.copyProperties(appCategoryVersion,args);
            // Set after the copy, so the generated id replaces whatever versionId the request
            // held, which is blank on this path.
            appCategoryVersion.setVersionId(UUIDUtil.generateUUID());
            appCategoryVersion.setCreator(loginUser.getUserId());
            appCategoryVersion.setCreatedTime(now);
            appCategoryVersion.setReviseTime(now);
            appCategoryVersion.setReviser(loginUser.getUserId());
            appCategoryVersionDao.insertSelective(appCategoryVersion);
        }
        return JsonResult.getSuccessResult("操作成功");
    }

    /**
     * All inserts for the version, its tree and its links share one transaction.
     */
    @Transactional
    public JsonResult copy(String versionId) throws InvocationTargetException, IllegalAccessException {
        AppCategoryVersion appCategoryVersion = appCategoryVersionDao.selectByPrimaryKey(versionId);
        AppCategoryVersion newAppCategoryVersion = new AppCategoryVersion();
        BeanUtilsBean.getInstance().copyProperties(newAppCategoryVersion,appCategoryVersion);
        String newVersionId = UUIDUtil.generateUUID();
        newAppCategoryVersion.setVersionId(newVersionId);
        // The copy starts with isEnable "0", so it does not clash with the enabled-row check in
        // edit.
        newAppCategoryVersion.setIsEnable("0");
        newAppCategoryVersion.setVersionNo(appCategoryVersion.getVersionNo()+1);
        // The remarks are wrapped in fixed text around the source remarks.
        newAppCategoryVersion.setRemarks(String.format("复制的%s的数据",appCategoryVersion.getRemarks()));
        logger.info("复制新的版本id为{}",newVersionId);
        appCategoryVersionDao.insertSelective(newAppCategoryVersion);

        //从第1级分类开始逐级复制
        List<AppCategoryInfo> allByLevel = appCategoryInfoDao.getAppCategoryInfo(versionId,1,null);
        if(CollectionUtils.isNotEmpty(allByLevel)){
            for(AppCategoryInfo appCategoryInfo1:allByLevel){
                AppCategoryInfo newAppCategoryInfo1 = new AppCategoryInfo();
                BeanUtilsBean.getInstance().copyProperties(newAppCategoryInfo1,appCategoryInfo1);
                String moduleId1 = UUIDUtil.generateUUID();
                newAppCategoryInfo1.setVersionId(newVersionId);
                // Level-1 copies get parentId "0" as their root marker.
                newAppCategoryInfo1.setParentId("0");
                newAppCategoryInfo1.setModuleId(moduleId1);
                logger.info("复制一级分类id为{}",moduleId1);
                appCategoryInfoDao.insertSelective(newAppCategoryInfo1);
                // Children are looked up in the source version by the old module id, which
                // appCategoryInfo1 still holds because only the new object's id was replaced.
                List<AppCategoryInfo> allByLevel2 = appCategoryInfoDao.selectAppCategoryInfo(versionId, Arrays.asList(appCategoryInfo1.getModuleId()),null);
                if(CollectionUtils.isNotEmpty(allByLevel2)){
                    for(AppCategoryInfo appCategoryInfo2:allByLevel2){
                        AppCategoryInfo newAppCategoryInfo2 = new AppCategoryInfo();
                        BeanUtilsBean.getInstance().copyProperties(newAppCategoryInfo2,appCategoryInfo2);
                        String moduleId2 = UUIDUtil.generateUUID();
                        newAppCategoryInfo2.setVersionId(newVersionId);
                        // The copy points at the new parent's id. Example: source root R with
                        // child C becomes R' with a fresh id and C' whose parentId is R'.
                        newAppCategoryInfo2.setParentId(newAppCategoryInfo1.getModuleId());
                        newAppCategoryInfo2.setModuleId(moduleId2);
                        logger.warn("复制二级分类id为{}",moduleId2);
                        appCategoryInfoDao.insertSelective(newAppCategoryInfo2);
                        // Same lookup one level down; nodes below level 3 are never visited, so
                        // they are not copied.
                        List<AppCategoryInfo> allByLevel3 = appCategoryInfoDao.selectAppCategoryInfo(versionId, Arrays.asList(appCategoryInfo2.getModuleId()),null);
                        if(CollectionUtils.isNotEmpty(allByLevel3)){
                            for(AppCategoryInfo appCategoryInfo3:allByLevel3){
                                AppCategoryInfo newAppCategoryInfo3 = new AppCategoryInfo();
                                BeanUtilsBean.getInstance().copyProperties(newAppCategoryInfo3,appCategoryInfo3);
                                String moduleId3 = UUIDUtil.generateUUID();
                                newAppCategoryInfo3.setVersionId(newVersionId);
                                newAppCategoryInfo3.setParentId(newAppCategoryInfo2.getModuleId());
                                newAppCategoryInfo3.setModuleId(moduleId3);
                                logger.info("复制三级分类id为{}",moduleId3);
                                appCategoryInfoDao.insertSelective(newAppCategoryInfo3);
                                // Links are fetched by the old level-3 id and re-pointed at
                                // moduleId3 below.
                                List<AppCategoryCategory> appCategoryCategories = appCategoryCategoryDao.selectByAppCategoryId(appCategoryInfo3.getModuleId());
                                if(CollectionUtils.isNotEmpty(appCategoryCategories)){
                                    List<AppCategoryCategory> newAppCategoryCategories = new ArrayList<>(appCategoryCategories.size());
                                    for(AppCategoryCategory appCategoryCategory:appCategoryCategories){
                                        AppCategoryCategory newAppCategoryCategory = new AppCategoryCategory();
                                        BeanUtilsBean.getInstance().copyProperties(newAppCategoryCategory,appCategoryCategory);
                                        // Each cloned link gets a new cmid, so source and copy
                                        // rows do not share keys.
                                        newAppCategoryCategory.setCmid(UUIDUtil.generateUUID());
                                        newAppCategoryCategory.setAppCategoryId(moduleId3);
                                        logger.warn("复制三级分类关联信息cmid为{}",newAppCategoryCategory.getCmid());
                                        newAppCategoryCategories.add(newAppCategoryCategory);
                                    }
                                    // One batch insert per level-3 node that has links. Nodes
                                    // without links skip the call.
                                    appCategoryCategoryDao.insertBatch(newAppCategoryCategories);
                                }
                            }
                        }
                    }
                }
            }
        }
        return JsonResult.getSuccessResult("操作成功");
    }
}
