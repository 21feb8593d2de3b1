/*
 * Lists, shows, creates and updates notice records through NoticeDao, and supplies the
 * code/description pairs of the two notice enums. Search copies the request filters into a
 * NoticeExt and fetches one page. Each row is mapped to a response in which enum codes become
 * descriptions and dates become yyyy-MM-dd HH:mm:ss text. saveOrUpdateNotice chooses create or
 * update by whether a notice id was sent. Both paths parse that same date pattern back into Date
 * values and stamp the logged-in user's id and the current time as reviser.
 */
package com.eldatia.cloud.osys.core.service.local;

import com.github.pagehelper.Page;
import com.eldatia.cloud.common.utils.common.Assert;
import com.eldatia.cloud.common.utils.common.UUIDUtil;
import com.eldatia.cloud.common.utils.time.DateKit;
import com.eldatia.cloud.osys.core.service.OSystemBaseService;
import com.eldatia.cloud.osys.dao.NoticeDao;
import com.eldatia.cloud.osys.entity.Notice;
import com.eldatia.cloud.osys.entityExt.NoticeExt;
import com.eldatia.cloud.osys.model.dto.request.base.PageResult;
import com.eldatia.cloud.osys.model.dto.request.notice.SaveOrUpdateNoticeReqDTO;
import com.eldatia.cloud.osys.model.dto.request.notice.SearchNoticesReqDto;
import com.eldatia.cloud.osys.model.dto.response.base.KeyValue;
import com.eldatia.cloud.osys.model.dto.response.notice.GetNoticeDetailResDTO;
import com.eldatia.cloud.osys.model.dto.response.notice.SearchNoticesResDto;
import com.eldatia.cloud.osys.model.enums.NoticBelongToEnum;
import com.eldatia.cloud.osys.model.enums.NoticeIsEnableEnum;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.jetbrains.annotations.NotNull;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 公告表 服务实现类
 * </p>
 */
@Service
public class NoticeService extends OSystemBaseService {

    @Autowired
    private NoticeDao noticeDao;

    /**
     * Properties are copied by matching name, so only request fields that NoticeExt also declares
     * reach the DAO as filters.
     */
    public PageResult<SearchNoticesResDto> searchNotices(SearchNoticesReqDto searchNoticesReqDto, int pageNum, int pageSize){
        NoticeExt noticeExt = new NoticeExt();
        BeanUtils.copyProperties(searchNoticesReqDto,noticeExt);
        Page<NoticeExt> page = noticeDao.selectListByPage(noticeExt, pageNum, pageSize);
        return getSearchNoticesPageResult(page);
    }

    @NotNull
    private PageResult<SearchNoticesResDto> getSearchNoticesPageResult(Page<NoticeExt> page) {
        PageResult<SearchNoticesResDto> pageResult = new PageResult(page.getPageNum(),page.getPageSize());
        if (page.isEmpty())return pageResult;
        List<SearchNoticesResDto> dtos = new ArrayList<>();
        for (NoticeExt ne : page) {
            dtos.add(getSearchNoticesResDto(ne));
        }
        pageResult.setTotal(page.getTotal());
        pageResult.setList(dtos);
        return pageResult;
    }

    @NotNull
    private SearchNoticesResDto getSearchNoticesResDto(NoticeExt ne) {
        SearchNoticesResDto dto = new SearchNoticesResDto();
        dto.setNoticeId(ne.getNoticeId());
        dto.setNoticeName(ne.getNoticeName());
        //适用于
        dto.setBelongTo(NoticBelongToEnum.getDesc(ne.getBelongTo()));
        String dateFormat = "yyyy-MM-dd HH:mm:ss";
        dto.setActStartDate(DateKit.getDateString(ne.getActStartDate(),dateFormat));//有效时间
        dto.setActEndDate(DateKit.getDateString(ne.getActEndDate(),dateFormat));//失效时间
        dto.setIsEnable(NoticeIsEnableEnum.getDesc(ne.getIsEnable()));//是否可用
        return dto;
    }

    /**
     * Fails through Assert when no row has the id. The response exposes the stored h5Url as url
     * and the activity dates as formatted startDate and endDate strings.
     */
    public GetNoticeDetailResDTO getNoticeDetail(String noticeId) {
        Notice notice = noticeDao.selectByPrimaryKey(noticeId);
        Assert.checkNotNull(notice,"该公告已删除或不存在");
        Date actStartDate = notice.getActStartDate();
        Date actEndDate = notice.getActEndDate();
        String dateFormat = "yyyy-MM-dd HH:mm:ss";
        String actStartDateStr = DateKit.getDateString(actStartDate, dateFormat);
        String actEndDateStr = DateKit.getDateString(actEndDate, dateFormat);
        GetNoticeDetailResDTO resDTO = new GetNoticeDetailResDTO();
        BeanUtils.copyProperties(notice,resDTO);
        resDTO.setUrl(notice.getH5Url());
        resDTO.setStartDate(actStartDateStr);
        resDTO.setEndDate(actEndDateStr);
        return resDTO;
    }

    /**
     * A blank or null noticeId means create and any other value means update, so a client cannot
     * choose the id of a new notice.
     */
    @Transactional
    public String saveOrUpdateNotice(SaveOrUpdateNoticeReqDTO reqDTO) {
        Assert.checkNotNull(reqDTO,"参数有误");
        String noticeId = reqDTO.getNoticeId();
        return StringUtils.isBlank(noticeId) ? saveNotice(reqDTO) : updateNotice(reqDTO);
    }

    /**
     * Runs only on the create path. updateNotice does not call it, so an update may leave out the
     * name, belongTo, isEnable or either date.
     */
    private void checkSaveNotice(SaveOrUpdateNoticeReqDTO reqDTO) {
        Assert.isBlank(reqDTO.getNoticeName(),"公告标题不能为空");
        Assert.isBlank(reqDTO.getBelongTo(), "适用于不能为空");
        Assert.isBlank(reqDTO.getIsEnable(), "是否可用不能为空");
        Assert.isBlank(reqDTO.getStartDate(),"有效时间有误");
        Assert.isBlank(reqDTO.getEndDate(),"失效时间有误");
    }

    @NotNull
    private String saveNotice(SaveOrUpdateNoticeReqDTO reqDTO) {
        checkSaveNotice(reqDTO);
        String startDateStr = reqDTO.getStartDate();
        String endDateStr = reqDTO.getEndDate();
        String url = reqDTO.getUrl();
        String dateFormat = "yyyy-MM-dd HH:mm:ss";
        Date startDate = DateKit.getDateByString(startDateStr, dateFormat);
        Date endDate = DateKit.getDateByString(endDateStr, dateFormat);
        Date nowTime = DateKit.now();
        String noticeId = UUIDUtil.generateUUID();
        Notice record = new Notice();
        BeanUtils.copyProperties(reqDTO,record);
        record.setH5Url(url);
        record.setActStartDate(startDate);
        record.setActEndDate(endDate);
        record.setNoticeId(noticeId);
        record.setCreateDate(nowTime);
        record.setResiverTime(nowTime);
        record.setCreator(getLoginUser().getUserId());
        record.setResiver(getLoginUser().getUserId());
        return noticeDao.insertSelective(record)>0 ? noticeId:null;
    }

    @NotNull
    private String updateNotice(SaveOrUpdateNoticeReqDTO reqDTO) {
        String noticeId = reqDTO.getNoticeId();
        String startDateStr = reqDTO.getStartDate();
        String endDateStr = reqDTO.getEndDate();
        Assert.isBlank(noticeId,"公告Id不能为空");
        Notice notice = noticeDao.selectByPrimaryKey(noticeId);
        Assert.checkNotNull(notice,"修改的公告不存在");
        String dateFormat = "yyyy-MM-dd HH:mm:ss";
        // A blank date string leaves the matching variable null, and that null is then set on the
        // entity, clearing the stored date before the save.
        Date startDate = null, endDate = null;
        if(!StringUtils.isBlank(startDateStr)){
            startDate = DateKit.getDateByString(startDateStr, dateFormat);
        }
        if(!StringUtils.isBlank(endDateStr)){
            endDate = DateKit.getDateByString(endDateStr, dateFormat);
        }
        Date nowTime = DateKit.now();
        BeanUtils.copyProperties(reqDTO,notice);
        notice.setH5Url(reqDTO.getUrl());
        notice.setActStartDate(startDate);
        notice.setActEndDate(endDate);
        notice.setNoticeId(noticeId);
        notice.setResiverTime(nowTime);
        notice.setResiver(getLoginUser().getUserId());
        // Returns the id when at least one row was updated, otherwise null.
        return noticeDao.updateByPrimaryKey(notice) >0 ? noticeId:null;
    }

    /**
     * Builds one key/value pair per NoticeIsEnableEnum constant, in declaration order, with the
     * code as key and the description as value.
     */
    public List<KeyValue> getIsEnableList() {
        NoticeIsEnableEnum[] values = NoticeIsEnableEnum.values();
        List<KeyValue> keyValues = new ArrayList<>();
        for (NoticeIsEnableEnum e : values) {
            KeyValue keyValue = new KeyValue();
            keyValue.setKey(e.getCode());
            keyValue.setValue(e.getDesc());
            keyValues.add(keyValue);
        }
        return keyValues;
    }

    /**
     * Applies the same mapping as getIsEnableList to NoticBelongToEnum.
     */
    public List<KeyValue> getBelongToList() {
        NoticBelongToEnum[] values = NoticBelongToEnum.values();
        List<KeyValue> keyValues = new ArrayList<>();
        for (NoticBelongToEnum e : values) {
            KeyValue keyValue = new KeyValue();
            keyValue.setKey(e.getCode());
            keyValue.setValue(e.getDesc());
            keyValues.add(keyValue);
        }
        return keyValues;
    }
}
