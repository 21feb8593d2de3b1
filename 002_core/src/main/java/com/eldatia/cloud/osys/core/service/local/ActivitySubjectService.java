/*
 * Serves the admin side of activity subjects: a paged list, a single detail view, create, edit and
 * delete, plus two option lists built from enums. Reads copy entity rows into response DTOs by
 * bean copy, then replace the enable flag, platform code and dates with display text. Writes stamp
 * the current login user from OSystemBaseService and the current time. Create and edit refuse a
 * subject number already held by another subject.
 */
package com.eldatia.cloud.osys.core.service.local;

import com.github.pagehelper.Page;
import com.eldatia.cloud.common.exception.BusinessException;
import com.eldatia.cloud.common.utils.common.Assert;
import com.eldatia.cloud.common.utils.common.UUIDUtil;
import com.eldatia.cloud.common.utils.time.DateKit;
import com.eldatia.cloud.osys.core.service.OSystemBaseService;
import com.eldatia.cloud.osys.dao.ActivitySubjectDao;
import com.eldatia.cloud.osys.entity.ActivitySubject;
import com.eldatia.cloud.osys.entityExt.ActivitySubjectExt;
import com.eldatia.cloud.osys.model.dto.request.activity.activitySubject.QueryActivitySubjectsReqDto;
import com.eldatia.cloud.osys.model.dto.request.activity.activitySubject.UpdateActivitySubjectReqDto;
import com.eldatia.cloud.osys.model.dto.request.base.PageResult;
import com.eldatia.cloud.osys.model.dto.response.activity.activitySubject.QueryActivitySubjectResDto;
import com.eldatia.cloud.osys.model.dto.response.activity.activitySubject.QueryActivitySubjectsResDto;
import com.eldatia.cloud.osys.model.dto.response.base.KeyValue;
import com.eldatia.cloud.osys.model.enums.ActivityBelongToEnum;
import com.eldatia.cloud.osys.model.enums.IsEnableEnum;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ActivitySubjectService extends OSystemBaseService {

    @Autowired
    private ActivitySubjectDao activitySubjectDao;

    /**
     * PC端分页查询所有活动专题
     * @param queryActivitySubjectsReqDto
     * @param pageIndex
     * @param pageSize
     * @return
     */
    public PageResult<QueryActivitySubjectsResDto> queryActivitySubjectsByPage(QueryActivitySubjectsReqDto queryActivitySubjectsReqDto,int pageIndex, int pageSize) {
        Assert.checkNotNull(queryActivitySubjectsReqDto,"参数不能为空！");
        ActivitySubjectExt activitySubjectExt = new ActivitySubjectExt();
        // Only request properties whose names match ActivitySubjectExt are carried into the DAO
        // query.
        BeanUtils.copyProperties(queryActivitySubjectsReqDto,activitySubjectExt);
        Page<ActivitySubjectExt> result = activitySubjectDao.queryActivitySubjectsByPage(activitySubjectExt, pageIndex, pageSize);
        // The page's metadata goes into PageResult here, and its list is replaced below by the
        // converted DTOs.
        PageResult pageResult = new PageResult(result);
        List<ActivitySubjectExt> activitySubjectExts = null;
        if(result != null){
            activitySubjectExts = result.getResult();
        }

        List<QueryActivitySubjectsResDto> dtos = new ArrayList<>();
        QueryActivitySubjectsResDto dto;
        // A null page or an empty result leaves an empty list, never null.
        if(activitySubjectExts != null && !activitySubjectExts.isEmpty()){
            for(ActivitySubjectExt ase : activitySubjectExts){
                dto = new QueryActivitySubjectsResDto();
                BeanUtils.copyProperties(ase,dto);
                String isEnable = ase.getIsEnable();
                // Only the exact code "0" shows as 启用; "1", null or any other value shows 禁用. The
                // detail view instead goes through IsEnableEnum.
                dto.setIsEnable("0".equals(isEnable)?"启用":"禁用");
                String belongTo = ase.getBelongTo();
                // A null platform code stays null rather than reaching the enum lookup.
                dto.setBelongTo(belongTo == null ? null:ActivityBelongToEnum.queryDesc(belongTo));
                Date reviseDate = ase.getReviseDate();
                // Dates become yyyy-MM-dd HH:mm:ss text, so five past two in the afternoon shows
                // 14:05:00 as its time part; null stays null.
                dto.setReviseDate(reviseDate == null ? null : DateKit.getDateString(reviseDate,"yyyy-MM-dd HH:mm:ss"));
                dtos.add(dto);
            }
        }
        pageResult.setList(dtos);
        return pageResult;
    }

    /**
     * PC端查看一个活动专题
     * @param subjectId
     * @return
     */
    public QueryActivitySubjectResDto queryActivitySubject(String subjectId){
        Assert.isBlank(subjectId,"活动专题id不能为空！");
        ActivitySubject activitySubject = activitySubjectDao.selectByPrimaryKey(subjectId);
        // A missing id returns null with only a debug log, whereas edit and delete assert on a
        // missing row.
        if(activitySubject == null){
            logger.debug("没有找到活动专题数据");
            return null;
        }
        QueryActivitySubjectResDto queryActivitySubjectResDto = new QueryActivitySubjectResDto();
        BeanUtils.copyProperties(activitySubject,queryActivitySubjectResDto);
        String belongTo = activitySubject.getBelongTo();
        queryActivitySubjectResDto.setBelongTo(belongTo == null ? null : ActivityBelongToEnum.queryDesc(belongTo));
        // The flag is read back from the DTO after the copy; null or empty text becomes null
        // instead of being passed to IsEnableEnum.getDesc.
        String isUseImgFlag = queryActivitySubjectResDto.getIsUseImgFlag();
        queryActivitySubjectResDto.setIsUseImgFlag(StringUtils.isEmpty(isUseImgFlag) ? null : IsEnableEnum.getDesc(isUseImgFlag));
        String isEnable = queryActivitySubjectResDto.getIsEnable();
        queryActivitySubjectResDto.setIsEnable(StringUtils.isEmpty(isEnable) ? null : IsEnableEnum.getDesc(isEnable));

        Date createDate = activitySubject.getCreateDate();
        Date reviseDate = activitySubject.getReviseDate();
        // Both dates use the same pattern as the list view, with null kept as null.
        queryActivitySubjectResDto.setCreateDate(createDate == null ? null : DateKit.getDateString(createDate,"yyyy-MM-dd HH:mm:ss"));
        queryActivitySubjectResDto.setReviseDate(reviseDate == null ? null : DateKit.getDateString(reviseDate,"yyyy-MM-dd HH:mm:ss"));
        return queryActivitySubjectResDto;
    }

    /**
     * PC后台创建活动专题
     * @param updateActivitySubjectReqDto
     * @return
     */
    @Transactional
    public boolean saveActivitySubject(UpdateActivitySubjectReqDto updateActivitySubjectReqDto){
        ActivitySubject activitySubject = new ActivitySubject();
        BeanUtils.copyProperties(updateActivitySubjectReqDto,activitySubject);
        Integer subjectNo = updateActivitySubjectReqDto.getSubjectNo();
        // A subject number is required on create, while edit accepts a null number and then skips
        // its duplicate check.
        Assert.checkNotNull(subjectNo,"参数不能为空！");
        // 检查是否有相同的专题编号
        List<ActivitySubjectExt> activitySubjectExtList = activitySubjectDao.queryActivitySubBySubNo(subjectNo);
        // Any existing row with this number, whether one or many, rejects the create with a
        // BusinessException.
        if(activitySubjectExtList.size() > 0){
            logger.debug("存在重复的专题编号");
            throw new BusinessException("存在相同的专题编号");
        }
        // A fresh UUID is set after the copy, so any subject id in the request is overwritten.
        activitySubject.setSubjectId(UUIDUtil.generateUUID());
        // Creator and reviser are both the current login user. Both dates take the same instant,
        // so a new row starts with equal create and revise times.
        activitySubject.setCreator(super.getLoginUser().getUserId());
        activitySubject.setReviser(super.getLoginUser().getUserId());
        Date nowTime = DateKit.now();
        activitySubject.setCreateDate(nowTime);
        activitySubject.setReviseDate(nowTime);
        // True when the insert reports at least one row.
        int count = activitySubjectDao.insertSelective(activitySubject);
        return count > 0;
    }

    /**
     * PC端编辑活动专题
     * @param updateActivitySubjectReqDto
     */
    @Transactional
    public boolean updateActivitySubject(UpdateActivitySubjectReqDto updateActivitySubjectReqDto){
        // typeId holds the subject id here; it must name an existing row or the assert below
        // rejects the edit.
        String typeId = updateActivitySubjectReqDto.getSubjectId();
        Assert.isBlank(typeId,"活动专题id不能为空！");
        ActivitySubject activitySubject = activitySubjectDao.selectByPrimaryKey(typeId);
        Assert.checkNotNull(activitySubject,"该活动专题不存在！");
        // 检查是否有其他专题使用相同的专题编号
        Integer subjectNo = updateActivitySubjectReqDto.getSubjectNo();
        if(subjectNo != null){
            for(ActivitySubjectExt ase : activitySubjectDao.queryActivitySubBySubNo(subjectNo)){
                // A row sharing the number passes only when it is this subject itself. Keeping the
                // subject's own number succeeds, while taking another subject's number throws.
                if(!typeId.equals(ase.getSubjectId())){
                    logger.debug("存在重复的专题编号");
                    throw new BusinessException("存在相同的专题编号");
                }
            }
        }
        // Spring's copyProperties writes every matching property, null ones included, over the
        // loaded row. The reviser and revise date are set afterwards, so they always end as the
        // current user and time.
        BeanUtils.copyProperties(updateActivitySubjectReqDto,activitySubject);
        activitySubject.setReviser(super.getLoginUser().getUserId());
        Date nowTime = DateKit.now();
        activitySubject.setReviseDate(nowTime);
        return activitySubjectDao.updateByPrimaryKeySelective(activitySubject) > 0;
    }

    /**
     * PC端删除活动专题
     * @param subjectId
     */
    @Transactional
    public boolean deleteActivitySubject(String subjectId){
        // The row is looked up first, so a missing id fails with a message instead of a silent
        // false.
        Assert.isBlank(subjectId,"活动专题id不能为空！");
        ActivitySubject activitySubject = activitySubjectDao.selectByPrimaryKey(subjectId);
        Assert.checkNotNull(activitySubject,"该活动专题不存在！");
        return activitySubjectDao.deleteByPrimaryKey(subjectId) > 0;
    }


    /**
     * 查询是否、是否启用都使用这个，是否、是否启用返回的都是这个
     * @return
     */
    public List<KeyValue> queryIsEnables(){
        // Builds one key-value pair per IsEnableEnum constant, in declaration order, with the code
        // as key and the description as value.
        IsEnableEnum[] values = IsEnableEnum.values();
        List<KeyValue> kvs = new ArrayList<>();
        KeyValue kv;
        for(IsEnableEnum e : values){
            kv = new KeyValue();
            kv.setKey(e.getCode());
            kv.setValue(e.getDesc());
            kvs.add(kv);
        }
        return kvs;
    }

    /**
     * PC后台创建活动专题查询所属平台
     * @return
     */
    public List<KeyValue> queryBelongTos(){
        // Same shape as above, with each ActivityBelongToEnum type as key; these are the codes the
        // views translate through queryDesc.
        ActivityBelongToEnum[] values = ActivityBelongToEnum.values();
        List kvs = new ArrayList<>();
        KeyValue kv;
        for(ActivityBelongToEnum e : values){
            kv = new KeyValue();
            kv.setKey(e.getType());
            kv.setValue(e.getDesc());
            kvs.add(kv);
        }
        return kvs;
    }

}
