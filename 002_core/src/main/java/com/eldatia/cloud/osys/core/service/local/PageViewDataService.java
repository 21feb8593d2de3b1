/*
 * Manages page view data records whose page JSON is stored in Qiniu object storage, with only the
 * returned URL saved through PageViewDataDao. Insert and update both upload the request's strJson
 * as UTF-8 bytes before the DAO call, so a failed upload stops the write with a BusinessException.
 * The query path maps stored comma-separated platform and belong-to codes and the enable flag to
 * display descriptions. The remaining methods pass ids or status DTOs straight to the DAO.
 */
package com.eldatia.cloud.osys.core.service.local;

import com.eldatia.cloud.common.core.service.QiNiuUploadService;
import com.eldatia.cloud.common.exception.BusinessException;
import com.eldatia.cloud.common.utils.collection.CollectionKit;
import com.eldatia.cloud.common.utils.common.Assert;
import com.eldatia.cloud.common.utils.common.UUIDUtil;
import com.eldatia.cloud.osys.core.service.OSystemBaseService;
import com.eldatia.cloud.osys.dao.PageViewDataDao;
import com.eldatia.cloud.osys.entity.PageViewData;
import com.eldatia.cloud.osys.entityExt.PageViewDataExt;
import com.eldatia.cloud.osys.model.dto.request.base.PageResult;
import com.eldatia.cloud.osys.model.dto.request.pageData.PageViewDataReqDto;
import com.eldatia.cloud.osys.model.dto.request.pageData.PaveViewDataStatusDto;
import com.eldatia.cloud.osys.model.dto.response.pageData.PageViewDataResDto;
import com.eldatia.cloud.osys.model.enums.BelongToEnum;
import com.eldatia.cloud.osys.model.enums.ClientTypeEnum;
import com.eldatia.cloud.osys.model.enums.IsEnableEnum;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.codehaus.plexus.util.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 商超页面配置模块
 *
 */
@Service
public class PageViewDataService extends OSystemBaseService {
    @Autowired
    private PageViewDataDao pageViewDataDao;
    @Autowired
    private QiNiuUploadService qiNiuUploadService;
    /**
     * Environment level from the appEnv property, 1 when unset. Values below 3 put province
     * uploads under a test/ prefix.
     */
    @Value("${appEnv:1}")
    private int appEnv;

    public int insert(PageViewDataReqDto pageViewDataReq) {
        Assert.checkNotNull(pageViewDataReq, "请求参数为空！");
        PageViewData pageViewData = new PageViewData();
        BeanUtils.copyProperties(pageViewDataReq, pageViewData);
        pageViewData.setId(UUIDUtil.generateUUID());
        pageViewData.setCreatedTime(new Date());
        String provinceCode = "";
        try {
            String url = "";
            // With a province code the object key is fixed as zos/[test/]<provinceCode><postfix>
            // and written with uploadSamePath. For example, appEnv 1, province 123456 and postfix
            // .json give zos/test/123456.json. Without a code, upload gets the zos folder and the
            // postfix.
            if (StringUtils.isNotBlank(pageViewDataReq.getProvinceCode())) {
                provinceCode = pageViewDataReq.getProvinceCode();
                String path = "zos/".concat(appEnv < 3 ? "test/" : "").concat(provinceCode).concat(pageViewDataReq.getPostfix());
                url = qiNiuUploadService.initToken().uploadSamePath(pageViewDataReq.getStrJson().getBytes("UTF-8"), path);
            } else {
                url = qiNiuUploadService.initToken().upload(pageViewDataReq.getStrJson().getBytes("UTF-8"), "zos", pageViewDataReq.getPostfix());
            }
            pageViewData.setJsonUrl(url);
        } catch (Exception e) {
            logger.error("上传文件获取字节码失败", e);
            throw new BusinessException("上传文件失败,失败原因：1.商超页面配置失败原因，已经配置过该省商超页面；2.其他页面，请重试或联系管理员！");
        }
        return pageViewDataDao.insert(pageViewData);
    }

    public int update(PageViewDataReqDto pageViewDataReq) {
        Assert.checkNotNull(pageViewDataReq, "请求参数为空！");
        PageViewData pageViewData = new PageViewData();
        BeanUtils.copyProperties(pageViewDataReq, pageViewData);
        pageViewData.setReviser(this.getLoginUser().getAccount());
        try {
            // The stored URL is reduced to an object key by removing the media host prefix, in
            // either its http or its https form.
            String path = pageViewDataReq.getPath().replace("http://img2.media-host.example/", "").replace("https://img2.media-host.example/", "");
            if (StringUtils.isNotBlank(pageViewDataReq.getProvinceCode())) {
                // replaceAll swaps every six-digit run in the key for the request's province code,
                // so the upload goes to that province's key. For example, zos/123456.json with
                // province 654321 becomes zos/654321.json.
                path = path.replaceAll("\\d{6}", pageViewDataReq.getProvinceCode());
            }
            // initToken takes the same key that uploadSamePath writes to, and the returned URL
            // replaces jsonUrl on the entity.
            String url = qiNiuUploadService.initToken(path).uploadSamePath(pageViewDataReq.getStrJson().getBytes("UTF-8"), path);
            pageViewData.setJsonUrl(url);
        } catch (Exception e) {
            logger.error("上传文件获取字节码失败", e);
            throw new BusinessException("上传文件失败,请重试！");
        }
        return pageViewDataDao.update(pageViewData);
    }

    public int delete(String recId) {
        Assert.isBlank(recId, "请求参数为空！");
        return pageViewDataDao.delete(recId);
    }

    public int updateStatus(PaveViewDataStatusDto paveViewDataStatus) {
        Assert.checkNotNull(paveViewDataStatus, "请求参数为空！");
        return pageViewDataDao.updateStatus(paveViewDataStatus);
    }

    /**
     * Returns a PageResult built from the DAO list and the request, with its list swapped for
     * display DTOs.
     */
    public PageResult queryPageViewDatas(PageViewDataReqDto pageViewDataReq) {
        Assert.checkNotNull(pageViewDataReq, "请求参数为空！");
        List<PageViewDataExt> listDatas = pageViewDataDao.queryPageViewDatas(pageViewDataReq);
        if (listDatas == null) {
            return new PageResult(new ArrayList());
        }
        PageResult pageResult = new PageResult(listDatas, pageViewDataReq);
        // The raw entity list given to the constructor is dropped here and replaced by the
        // converted DTOs below.
        pageResult.setList(null);
        List<PageViewDataResDto> result = CollectionKit.newArrayList();
        for (PageViewDataExt pageViewDataExt : listDatas) {
            PageViewDataResDto dto = new PageViewDataResDto();
            BeanUtils.copyProperties(pageViewDataExt, dto);
            String platformDesc = "";
            // Platform codes are joined as descriptions with commas and the trailing comma is
            // trimmed, as in PageIndexRegularService.
            String[] platform = pageViewDataExt.getPlatform().split(",");
            for (String s : platform) {
                platformDesc = platformDesc.concat(ClientTypeEnum.getCode(s).getDesc()).concat(",");
            }
            dto.setPlatform(platformDesc.substring(0, platformDesc.lastIndexOf(",")));
            String belongToDesc = "";
            // belongTo uses the same join-and-trim, with descriptions from BelongToEnum.
            String[] belongTo = pageViewDataExt.getBelongTo().split(",");
            for (String s : belongTo) {
                belongToDesc = belongToDesc.concat(BelongToEnum.getBelong(s).getDesc()).concat(",");
            }
            dto.setBelongTo(belongToDesc.substring(0, belongToDesc.lastIndexOf(",")));
            // The numeric enable flag becomes its IsEnableEnum description.
            dto.setIsEnable(IsEnableEnum.getDesc(pageViewDataExt.getIsEnable()));
            dto.setHomeFlag(IsEnableEnum.getDesc(pageViewDataExt.getIsEnable()));
            result.add(dto);
        }
        pageResult.setList(result);

        return pageResult;
    }

    public PageViewDataResDto queryPageViewData(String recId) {
        Assert.isBlank(recId, "请求参数为空");
        // Assert.checkNotNull returns the DAO result it checks, with a load-failure message. That
        // result is then copied into the response DTO.
        PageViewData pageViewData = Assert.checkNotNull(pageViewDataDao.queryPageViewData(recId), "获取数据失败!");
        PageViewDataResDto dto = new PageViewDataResDto();
        BeanUtils.copyProperties(pageViewData, dto);
        return dto;
    }
}
