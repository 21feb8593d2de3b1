/*
 * Manages the merchant qualification (certificate) dictionary: listing it by name, adding new
 * entries in batches, and retiring entries. Adding first checks for name clashes and rejects the
 * whole request if any name already exists. Deleting is a soft delete that sets status to -1. It
 * is refused when any category requirement still references one of the certificate names. Both
 * write methods stamp the current login user from the base service and report failures as a
 * JsonResult with code "-1" rather than an exception.
 */
package com.eldatia.cloud.osys.core.service.local;

import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.cloud.common.utils.common.UUIDUtil;
import com.eldatia.cloud.common.utils.json.JsonUtil;
import com.eldatia.cloud.common.utils.time.DateKit;
import com.eldatia.cloud.osys.core.service.OSystemBaseService;
import com.eldatia.cloud.osys.dao.CategoryCertRequireDao;
import com.eldatia.cloud.osys.dao.MerchantCertsConfDao;
import com.eldatia.cloud.osys.entity.CategoryCertRequire;
import com.eldatia.cloud.osys.entity.MerchantCertsConf;
import com.eldatia.cloud.osys.model.dto.request.categorycert.CertsConfReqDto;
import com.eldatia.life.merchant.vo.web.ShopSessionUser;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class MerchantCertsConfService extends OSystemBaseService {

    @Autowired
    private MerchantCertsConfDao merchantCertsConfDao;
    @Autowired
    private CategoryCertRequireDao categoryCertRequireDao;

    public List<MerchantCertsConf> getAll(String certName) {
        // The optional name filter is handed straight to the DAO.
        return merchantCertsConfDao.selectAll(certName);
    }

    @Transactional
    public JsonResult addCerts(CertsConfReqDto certsReqDto){
        ShopSessionUser loginUser = getLoginUser();
        List<String> certNames = certsReqDto.getCerts().stream().map(CertsConfReqDto.CertConf::getCertName).collect(Collectors.toList());
        // The lookup is by name only, so a name matching any stored row, whatever its status,
        // blocks the request.
        List<MerchantCertsConf> merchantCertsConfs = merchantCertsConfDao.selectByCertNames(certNames);
        if(CollectionUtils.isNotEmpty(merchantCertsConfs)){
            StringBuffer sb = new StringBuffer();
            merchantCertsConfs.stream().forEach(n ->{
                sb.append(n.getCertName()).append("、");
            });
            // Names are joined with 、 and the final separator is cut off, so existing A and B give
            // "A、B已存在".
            String existCertNames = sb.subSequence(0,sb.length()-1) + "已存在";
            return new JsonResult("-1", existCertNames);
        }
        List<MerchantCertsConf> insertMerchantCertsConfs = new ArrayList<>();
        certsReqDto.getCerts().stream().forEach(n ->{
            MerchantCertsConf insertMerchantCertsConf = new MerchantCertsConf();
            insertMerchantCertsConf.setId(UUIDUtil.generateUUID());
            insertMerchantCertsConf.setCertName(n.getCertName());
            // New entries start with status 1; delCert later marks retired ones with -1.
            insertMerchantCertsConf.setStatus(1);
            insertMerchantCertsConf.setIsRequire(n.getIsRequire());
            insertMerchantCertsConf.setCreateTime(DateKit.now());
            insertMerchantCertsConf.setCreator(loginUser.getUserId());
            insertMerchantCertsConfs.add(insertMerchantCertsConf);
        });
        // All rows go in as one batch after the clash check, so a request either inserts every
        // certificate or none.
        merchantCertsConfDao.insertBach(insertMerchantCertsConfs);
        return JsonResult.SUCESS;
    }

    @Transactional
    public JsonResult delCert(List<String> ids){
        ShopSessionUser loginUser = getLoginUser();
        // Ids that match no row are simply ignored; the error below appears only when none of the
        // ids match.
        List<MerchantCertsConf> merchantCertsConfs = merchantCertsConfDao.selectByIds(ids);
        if(CollectionUtils.isEmpty(merchantCertsConfs)){
            return new JsonResult("-1", "资质不存在");
        }
        List<String> certNames = merchantCertsConfs.stream().map(MerchantCertsConf::getCertName).collect(Collectors.toList());
        // The usage check goes by certificate name, not id, because category requirements
        // reference certificates by name.
        List<CategoryCertRequire> categoryCertRequires = categoryCertRequireDao.selectByCerNames(certNames);
        if(CollectionUtils.isNotEmpty(categoryCertRequires)){
            logger.info("使用这些资质的分类信息：{}",JsonUtil.toJson(categoryCertRequires));
            return new JsonResult("-1", "删除的资质有在使用中，不予许删除");
        }
        // Each row is updated on its own with only id, status, reviser and time set.
        // @Transactional keeps these updates in one transaction when the method is called through
        // the Spring bean.
        merchantCertsConfs.stream().forEach(n ->{
            MerchantCertsConf update = new MerchantCertsConf();
            update.setId(n.getId());
            update.setStatus(-1);
            update.setReviser(loginUser.getUserId());
            update.setReviseTime(DateKit.now());
            merchantCertsConfDao.updateByPrimaryKeySelective(update);
        });
        return JsonResult.SUCESS;
    }
}
