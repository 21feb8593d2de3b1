/*
 * Serves list, create, update and delete requests for page index regular records through
 * PageIndexRegularDao. The list path copies each entity into a request DTO and swaps the stored
 * environment code and comma-separated platform codes for their descriptions from EnvironmentEnum
 * and ClientTypeEnum. Insert and update copy the DTO into a fresh entity and stamp the logged-in
 * account from the inherited getLoginUser, as creator or reviser, before the DAO call.
 */
package com.eldatia.cloud.osys.core.service.local;

import com.eldatia.cloud.common.utils.collection.CollectionKit;
import com.eldatia.cloud.common.utils.common.Assert;
import com.eldatia.cloud.common.utils.common.UUIDUtil;
import com.eldatia.cloud.osys.core.service.OSystemBaseService;
import com.eldatia.cloud.osys.dao.PageIndexRegularDao;
import com.eldatia.cloud.osys.entity.PageIndexRegular;
import com.eldatia.cloud.osys.model.dto.request.base.PageResult;
import com.eldatia.cloud.osys.model.dto.request.pageData.PageIndexRegularReqDto;
import com.eldatia.cloud.osys.model.enums.ClientTypeEnum;
import com.eldatia.cloud.osys.model.enums.EnvironmentEnum;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 商超页面基本配置模块
 *
 */
@Service
public class PageIndexRegularService extends OSystemBaseService {

    @Autowired
    private PageIndexRegularDao pageIndexRegularDao;

    /**
     * Builds a PageResult with the request DTO and fills its list with the converted DTOs.
     */
    public PageResult getPageIndexRegularList(PageIndexRegularReqDto pageIndexRegularReqDto) {
        Assert.checkNotNull(pageIndexRegularReqDto, "请求参数为空！");
        List<PageIndexRegular> list = pageIndexRegularDao.getPageIndexRegularList(pageIndexRegularReqDto);
        // A null DAO list gives a PageResult over an empty list, without the request DTO.
        if (list == null) {
            return new PageResult(new ArrayList());
        }

        PageResult pageResult = new PageResult(null, pageIndexRegularReqDto);
        List<PageIndexRegularReqDto> result = CollectionKit.newArrayList();
        for (PageIndexRegular pageIndexRegular : list) {
            PageIndexRegularReqDto dto = new PageIndexRegularReqDto();
            BeanUtils.copyProperties(pageIndexRegular, dto);
            dto.setEvn(EnvironmentEnum.getDesc(pageIndexRegular.getEvn()));
            // Each comma-separated client type code maps to its description, with a comma after
            // each. For example, codes "a,b" build "A,B," and the trim below gives "A,B".
            String[] platform = pageIndexRegular.getPlatform().split(",");
            String platformDesc = "";
            for (String s : platform) {
                platformDesc = platformDesc.concat(ClientTypeEnum.getCode(s).getDesc()).concat(",");
            }
            // Cuts the trailing comma that the loop adds after the last description.
            dto.setPlatform(platformDesc.substring(0, platformDesc.lastIndexOf(",")));
            result.add(dto);
        }
        pageResult.setList(result);
        return pageResult;
    }

    public int insert(PageIndexRegularReqDto pageIndexRegularReqDto) {
        Assert.checkNotNull(pageIndexRegularReqDto, "请求参数为空！");
        PageIndexRegular pageIndexRegular = new PageIndexRegular();
        BeanUtils.copyProperties(pageIndexRegularReqDto, pageIndexRegular);
        // Gives every new record a fresh UUID id and creation time.
        pageIndexRegular.setId(UUIDUtil.generateUUID());
        pageIndexRegular.setCreator(this.getLoginUser().getAccount());
        pageIndexRegular.setCreatedTime(new Date());
        // Reviser starts equal to the creator, so a new record shows the same account in both
        // fields.
        pageIndexRegular.setReviser(pageIndexRegular.getCreator());
        return pageIndexRegularDao.insert(pageIndexRegular);
    }

    public int update(PageIndexRegularReqDto pageIndexRegularReqDto) {
        Assert.checkNotNull(pageIndexRegularReqDto, "请求参数为空！");
        PageIndexRegular pageIndexRegular = new PageIndexRegular();
        // The id and other fields come straight from the DTO, so the entity the DAO receives
        // carries whatever id the caller sent; only the reviser is set here.
        BeanUtils.copyProperties(pageIndexRegularReqDto, pageIndexRegular);
        pageIndexRegular.setReviser(this.getLoginUser().getAccount());
        return pageIndexRegularDao.update(pageIndexRegular);
    }

    public int delete(String recId) {
        Assert.checkNotNull(recId, "请求参数为空！");
        return pageIndexRegularDao.delete(recId);
    }
}
