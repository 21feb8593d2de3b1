/*
 * Works out and edits the qualification certs a commodity category requires, per merchant type, in
 * a three-level category tree. Requirements are stored as rows keyed by level-1/2/3 ids, with
 * status 0 for a live requirement and -1 for a deletion flag that hides an inherited cert name at
 * a lower level. queryCerts walks up from a category to its ancestors and merges the levels
 * top-down into the effective list. addCerts diffs the submitted set against that list, removing
 * missing names through delCert and inserting new ones. queryParentIds separately returns a
 * category's ancestor ids as an array.
 */
package com.eldatia.cloud.osys.core.service.local;

import com.eldatia.cloud.common.exception.BusinessException;
import com.eldatia.cloud.common.utils.common.AssertKit;
import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.cloud.common.utils.common.UUIDUtil;
import com.eldatia.cloud.common.utils.string.StringUtils;
import com.eldatia.cloud.osys.core.service.OSystemBaseService;
import com.eldatia.cloud.osys.dao.CategoryCertRequireDao;
import com.eldatia.cloud.osys.dao.CommodityCategoryV2Dao;
import com.eldatia.cloud.osys.entity.CategoryCertRequire;
import com.eldatia.cloud.osys.entity.CommodityCategoryV2;
import com.eldatia.cloud.osys.entityExt.CommodityCategoryV2Ext;
import com.eldatia.cloud.osys.model.dto.request.categorycert.CertsReqDto;
import com.eldatia.cloud.osys.model.dto.response.categorycert.CertResDto;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 分类资质管理
 */
@Service
public class CategoryCertRequireService extends OSystemBaseService {

    @Autowired
    private CategoryCertRequireDao categoryCertRequireDao;
    @Autowired
    private CommodityCategoryV2Dao commodityCategoryV2Dao;

    /**
     * Returns the category's level, the names and unique numbers of it and its ancestors, and its
     * effective certs for merchantType. Ancestors are found by following parentscategoryid, one
     * lookup per level above the current one. A level outside 1 to 3 is logged and raised as a
     * BusinessException.
     */
    public CertResDto queryCerts(String categoryId, String merchantType) {

        CertResDto dto = new CertResDto();

        CommodityCategoryV2 currentCategory = commodityCategoryV2Dao.selectCommodityCategory(categoryId);
        AssertKit.isNull(currentCategory, "该分类不存在");
        dto.setCurrentLevel(currentCategory.getCategorylevel());
        if (1 == currentCategory.getCategorylevel()) {
            dto.setCategoryName1(currentCategory.getCategoryname());
            dto.setCategoryId1(currentCategory.getUniqueNo());
        } else if (2 == currentCategory.getCategorylevel()) {
            dto.setCategoryName2(currentCategory.getCategoryname());
            dto.setCategoryId2(currentCategory.getUniqueNo());

            CommodityCategoryV2 categorylevel1 = commodityCategoryV2Dao.selectByPrimaryKey(currentCategory.getParentscategoryid());
            AssertKit.isNull(categorylevel1, "一级分类不存在");
            dto.setCategoryName1(categorylevel1.getCategoryname());
            dto.setCategoryId1(categorylevel1.getUniqueNo());
        } else if (3 == currentCategory.getCategorylevel()) {

            dto.setCategoryName3(currentCategory.getCategoryname());
            dto.setCategoryId3(currentCategory.getUniqueNo());

            CommodityCategoryV2 categorylevel2 = commodityCategoryV2Dao.selectByPrimaryKey(currentCategory.getParentscategoryid());
            AssertKit.isNull(categorylevel2, "二级分类不存在");
            dto.setCategoryName2(categorylevel2.getCategoryname());
            dto.setCategoryId2(categorylevel2.getUniqueNo());

            CommodityCategoryV2 categorylevel1 = commodityCategoryV2Dao.selectByPrimaryKey(categorylevel2.getParentscategoryid());
            AssertKit.isNull(categorylevel1, "一级分类不存在");
            dto.setCategoryName1(categorylevel1.getCategoryname());
            dto.setCategoryId1(categorylevel1.getUniqueNo());

        } else {
            logger.error("分类[{}]的categorylevel字段错误", currentCategory.getCategorylevel());
            throw new BusinessException("该分类的级别不在三级范围内");
        }
        // Status 0 asks for live requirements and -1 for the deletion flags that delCert writes;
        // unused lower ids are passed as empty strings.
        List<CategoryCertRequire> categoryCertRequires = new ArrayList<>();
        switch (dto.getCurrentLevel()) {
            case 3: {
                // For a level-3 category the merge order is: level-1 certs not flagged at level 2,
                // then level-2 certs, then drop every name flagged at level 3, then add level-3
                // certs. Example: level 1 {A,B}, level-2 flag B, level 2 {C}, level-3 flag C,
                // level 3 {D} gives {A, D}. Names are compared with equals, and a name live at two
                // levels appears twice.
                List<CategoryCertRequire> categoryCertRequires1 = categoryCertRequireDao.queryByCategory(dto.getCategoryId1(), "", "", merchantType, 0, null);
                List<CategoryCertRequire> categoryCertRequires2 = categoryCertRequireDao.queryByCategory(dto.getCategoryId1(), dto.getCategoryId2(), "", merchantType, 0, null);
                List<CategoryCertRequire> categoryCertRequires2DelFlag = categoryCertRequireDao.queryByCategory(dto.getCategoryId1(), dto.getCategoryId2(), "", merchantType, -1, null);
                List<CategoryCertRequire> categoryCertRequires3 = categoryCertRequireDao.queryByCategory(dto.getCategoryId1(), dto.getCategoryId2(), dto.getCategoryId3(), merchantType, 0, null);
                List<CategoryCertRequire> categoryCertRequires3DelFlag = categoryCertRequireDao.queryByCategory(dto.getCategoryId1(), dto.getCategoryId2(), dto.getCategoryId3(), merchantType, -1, null);

                //合并所有需要的资质（先合并一级和二级，最后合并三级）
                for (CategoryCertRequire categoryCertRequire1 : categoryCertRequires1) {
                    boolean delflag = false;
                    for (CategoryCertRequire categoryCertRequire2DelFlag : categoryCertRequires2DelFlag) {
                        if (categoryCertRequire2DelFlag.getCertName().equals(categoryCertRequire1.getCertName())) {
                            delflag = true;
                            break;
                        }
                    }
                    if (!delflag) {
                        categoryCertRequires.add(categoryCertRequire1);
                    }
                }
                categoryCertRequires.addAll(categoryCertRequires2);

                // An iterator is used so rows can be removed while walking the list; a level-3
                // flag removes a matching name whether it came from level 1 or level 2.
                Iterator<CategoryCertRequire> iterator = categoryCertRequires.iterator();
                while (iterator.hasNext()) {
                    CategoryCertRequire next = iterator.next();
                    for (CategoryCertRequire categoryCertRequire3DelFlag : categoryCertRequires3DelFlag) {
                        if (next.getCertName().equals(categoryCertRequire3DelFlag.getCertName())) {
                            iterator.remove();
                            break;
                        }
                    }
                }
                categoryCertRequires.addAll(categoryCertRequires3);
                break;
            }
            // Same as level 3 without the level-3 flag and live queries.
            case 2: {
                List<CategoryCertRequire> categoryCertRequires1 = categoryCertRequireDao.queryByCategory(dto.getCategoryId1(), "", "", merchantType, 0, null);
                List<CategoryCertRequire> categoryCertRequires2 = categoryCertRequireDao.queryByCategory(dto.getCategoryId1(), dto.getCategoryId2(), "", merchantType, 0, null);
                List<CategoryCertRequire> categoryCertRequires2DelFlag = categoryCertRequireDao.queryByCategory(dto.getCategoryId1(), dto.getCategoryId2(), "", merchantType, -1, null);

                //合并所有需要的资质（先合并一级和二级）
                for (CategoryCertRequire categoryCertRequire1 : categoryCertRequires1) {
                    boolean delflag = false;
                    for (CategoryCertRequire categoryCertRequire2DelFlag : categoryCertRequires2DelFlag) {
                        if (categoryCertRequire2DelFlag.getCertName().equals(categoryCertRequire1.getCertName())) {
                            delflag = true;
                            break;
                        }
                    }
                    if (!delflag) {
                        categoryCertRequires.add(categoryCertRequire1);
                    }
                }
                categoryCertRequires.addAll(categoryCertRequires2);
                break;
            }
            // A level-1 category has nothing above it, so no flags are consulted.
            case 1:
                List<CategoryCertRequire> categoryCertRequires1 = categoryCertRequireDao.queryByCategory(dto.getCategoryId1(), "", "", merchantType, 0, null);
                categoryCertRequires.addAll(categoryCertRequires1);
                break;
            default:
                break;
        }
        //封装要用的资质
        if (CollectionUtils.isNotEmpty(categoryCertRequires)) {
            // copyProperties fills each Cert from same-named properties; the id carried here is
            // what addCerts later hands to delCert.
            for (CategoryCertRequire categoryCertRequire : categoryCertRequires) {
                CertResDto.Cert cert = new CertResDto.Cert();
                BeanUtils.copyProperties(categoryCertRequire, cert);
                dto.getCerts().add(cert);
            }
        }
        return dto;
    }

    /**
     * 删除资质，如果当前删除的级数比需要的级数低，要添加一条删除标记的
     *
     * @param categoryId1
     * @param categoryId2
     * @param categoryId3
     * @param id
     * @return
     */
    public JsonResult delCert(String categoryId1, String categoryId2, String categoryId3, String id, String userId) {

        //判断是否能删除
        CategoryCertRequire categoryCertRequire = categoryCertRequireDao.selectByPrimaryKey(id);
        AssertKit.isNull(categoryCertRequire, "该资质不存在");
        // Only status 0 rows can be deleted here, so a deletion flag (status -1) is refused with
        // result code -1.
        if (categoryCertRequire.getStatus() != 0) {
            return new JsonResult("-1", "该状态不予许删除");
        }

        //判断是否级联删除还是添加删除标记
        int level = 0, delLevel = 0;
        // level is the depth of the stored row (its first blank lower id); delLevel is the depth
        // of the category the caller is editing.
        if (StringUtils.isBlank(categoryCertRequire.getCategoryId2())) {
            level = 1;
        } else if (StringUtils.isBlank(categoryCertRequire.getCategoryId3())) {
            level = 2;
        } else {
            level = 3;
        }
        if (StringUtils.isBlank(categoryId2)) {
            delLevel = 1;
        } else if (StringUtils.isBlank(categoryId3)) {
            delLevel = 2;
        } else {
            delLevel = 3;
        }
        // There are three outcomes. At the same depth, the row's name and merchant type are
        // cascade-deleted at the row's own ids. For a row inherited from above (level < delLevel),
        // the row stays and a status -1 flag is written at the caller's category. When level >
        // delLevel, nothing is written, yet success is still reported. Example: a row with only
        // categoryId1 set, deleted from a level-2 category, gives level 1 and delLevel 2, so a
        // flag hides it there and, through queryCerts, in that category's level-3 children.
        if (level == delLevel) {
            //同级删除，级联删除即可
            categoryCertRequireDao.delCascade(categoryCertRequire.getCategoryId1(), categoryCertRequire.getCategoryId2(), categoryCertRequire.getCategoryId3(), categoryCertRequire.getCertName(), categoryCertRequire.getMerchantType());
        } else if (level < delLevel) {
            //当前删除的级数比逻辑所需的级数还要低，要添加一条删除标记
            CategoryCertRequire delFlag = new CategoryCertRequire();
            delFlag.setId(UUIDUtil.generateUUID());
            delFlag.setCategoryId1(categoryId1);
            delFlag.setCategoryId2(categoryId2);
            delFlag.setCategoryId3(categoryId3);
            delFlag.setCertName(categoryCertRequire.getCertName());
            // The flag copies the row's merchantType so queryByCategory with the same merchant
            // type finds it.
            delFlag.setIsRequire(categoryCertRequire.getIsRequire());
            delFlag.setMerchantType(categoryCertRequire.getMerchantType());
            delFlag.setStatus(-1);
            delFlag.setCreator(userId);
            delFlag.setCreateTime(new Date());
            categoryCertRequireDao.insertSelective(delFlag);
        }
        return new JsonResult("000", "删除成功");
    }

    /**
     * 删除资质，如果当前删除的级数比需要的级数低，要添加一条删除标记的
     *
     * @param categoryId1
     * @param categoryId2
     * @param categoryId3
     * @param id
     * @return
     */
    @Transactional
    public JsonResult delCert(String categoryId1, String categoryId2, String categoryId3, String id) {
        // Resolves the acting user from the login context and runs the five-argument delCert
        // inside this method's transaction.
        String userId = getLoginUser().getUserId();
        return delCert(categoryId1, categoryId2, categoryId3, id, userId);
    }

    /**
     * Treats the submitted certs as the complete wanted set for one category and merchant type.
     * Effective certs missing from it are deleted via delCert, and names not yet effective are
     * written at this category, all in one transaction.
     */
    @Transactional
    public JsonResult addCerts(CertsReqDto certsReqDto) {

        String userId = getLoginUser().getUserId();

        // A level-3 id without a level-2 id is rejected before any write.
        if (!StringUtils.isBlank(certsReqDto.getCategoryId3()) && StringUtils.isBlank(certsReqDto.getCategoryId2())) {
            return new JsonResult("-1", "二级分类不能为空");
        }

        String categoryId1 = certsReqDto.getCategoryId1();
        // Blank lower ids become empty strings, the same form queryCerts passes for unused levels,
        // so stored rows and queries agree.
        String categoryId2 = StringUtils.isBlank(certsReqDto.getCategoryId2()) ? "" : certsReqDto.getCategoryId2();
        String categoryId3 = StringUtils.isBlank(certsReqDto.getCategoryId3()) ? "" : certsReqDto.getCategoryId3();


        int level = 0;
        String categoryId = "";
        // The deepest non-blank id decides the level and the category whose effective certs are
        // read.
        if (StringUtils.isBlank(categoryId2) && StringUtils.isBlank(categoryId3)) {
            level = 1;
            categoryId = categoryId1;
        } else if (!StringUtils.isBlank(categoryId2) && StringUtils.isBlank(categoryId3)) {
            level = 2;
            categoryId = categoryId2;
        } else {
            level = 3;
            categoryId = categoryId3;
        }

        // existCerts is read once, before any delete or insert, so both diffs below compare
        // against the state at entry.
        List<CertResDto.Cert> existCerts = queryCerts(categoryId, certsReqDto.getMerchantType()).getCerts();
        //将重复的资质从页面获得分类中删除
        List<String> certNames = existCerts.stream().map(n -> n.getCertName()).collect(Collectors.toList());
        // Matching is by cert name only, so a requested cert whose name is already effective is
        // skipped whatever its isRequire; distinct() drops entries equal to an earlier one.
        List<CertsReqDto.Cert> certs = certsReqDto.getCerts().stream().filter(n -> !certNames.contains(n.getCertName())).distinct().collect(Collectors.toList());
        List<String> allAddCertNames = certsReqDto.getCerts().stream().map(n -> n.getCertName()).distinct().collect(Collectors.toList());
        // Each effective cert whose name is absent from the request goes to delCert, which
        // cascades, flags or does nothing depending on where its row lives; its JsonResult is
        // ignored.
        List<CertResDto.Cert> removeCategoryCerts = existCerts.stream().filter(n -> !allAddCertNames.contains(n.getCertName())).collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(removeCategoryCerts)) {
            removeCategoryCerts.stream().forEach(n -> delCert(categoryId1, categoryId2, categoryId3, n.getId(), userId));
        }
        // With nothing new to write, the early return still keeps any removals made above.
        if (CollectionUtils.isEmpty(certs)) {
            return JsonResult.SUCESS;
        }
        certsReqDto.setCerts(certs);
        for (CertsReqDto.Cert cert : certsReqDto.getCerts()) {
            // A status -1 row with this name at this exact category means the name is inherited
            // but hidden here, so only delCascade runs and no live row is inserted.
            List<CategoryCertRequire> categoryCertRequires = categoryCertRequireDao.queryByCategory(categoryId1, categoryId2, categoryId3, certsReqDto.getMerchantType(), -1, cert.getCertName());
            if (CollectionUtils.isNotEmpty(categoryCertRequires)) {
                //删除标记
                categoryCertRequireDao.delCascade(categoryId1, categoryId2, categoryId3, cert.getCertName(), certsReqDto.getMerchantType());

            } else {
                //删除原有存在的资质
                categoryCertRequireDao.delCascade(categoryId1, categoryId2, categoryId3, cert.getCertName(), certsReqDto.getMerchantType());
                // In this branch delCascade runs first for the same name, then one status 0 row is
                // inserted carrying the request's isRequire.
                CategoryCertRequire insertCert = new CategoryCertRequire();
                insertCert.setId(UUIDUtil.generateUUID());
                insertCert.setCategoryId1(categoryId1);
                insertCert.setCategoryId2(categoryId2);
                insertCert.setCategoryId3(categoryId3);
                insertCert.setCertName(cert.getCertName());
                insertCert.setIsRequire(cert.getIsRequire());
                insertCert.setMerchantType(certsReqDto.getMerchantType());
                insertCert.setStatus(0);
                insertCert.setCreator(userId);
                insertCert.setCreateTime(new Date());
                categoryCertRequireDao.insertSelective(insertCert);
            }
        }

        return new JsonResult("000", "保存成功");
    }

    /**
     * 根据分类ID查询所有父级分类的ID
     *
     * @param categoryId
     * @return
     */
    public String[] queryParentIds(String categoryId) {
        // Returns ids from the top level down to categoryId. Example: when the parent is level 2,
        // the result is {grandparent, parent, id}; when the parent is level 1, it is {parent, id}.
        // With no parent, or a parent at another level, it is just {id}.
        CommodityCategoryV2Ext parentCategory = commodityCategoryV2Dao.queryParent(categoryId);
        if (parentCategory == null) {
            return new String[]{categoryId};
        } else if (parentCategory.getCategorylevel() == 2) {
            CommodityCategoryV2Ext supCategory = commodityCategoryV2Dao.queryParent(parentCategory.getUniqueNo());
            AssertKit.isNull(supCategory, "找不到分类【" + parentCategory.getUniqueNo() + "】的父级分类");
            return new String[]{supCategory.getUniqueNo(), parentCategory.getUniqueNo(), categoryId};
        } else if (parentCategory.getCategorylevel() == 1) {
            return new String[]{parentCategory.getUniqueNo(), categoryId};
        } else {
            return new String[]{categoryId};
        }
    }
}
