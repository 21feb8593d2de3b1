/*
 * Manages activity types for the admin side in the same shape as the subject service. It offers a
 * paged list and a detail view that turn the platform code, enable flag and dates into display
 * text, plus create, edit and delete, and two enum-backed option lists. Create and edit apply
 * length checks to the name and remarks. Writes record the current login user from
 * OSystemBaseService and the current time, and no uniqueness check runs on any field.
 */
package com.eldatia.cloud.osys.core.service.local;

import com.github.pagehelper.Page;
import com.eldatia.cloud.common.utils.common.Assert;
import com.eldatia.cloud.common.utils.common.AssertKit;
import com.eldatia.cloud.common.utils.common.UUIDUtil;
import com.eldatia.cloud.common.utils.string.StringKit;
import com.eldatia.cloud.common.utils.time.DateKit;
import com.eldatia.cloud.osys.core.service.OSystemBaseService;
import com.eldatia.cloud.osys.dao.ActivityTypeDao;
import com.eldatia.cloud.osys.entity.ActivityType;
import com.eldatia.cloud.osys.entityExt.ActivityTypeExt;
import com.eldatia.cloud.osys.model.dto.request.activity.activityType.QueryActivityTypesReqDto;
import com.eldatia.cloud.osys.model.dto.request.activity.activityType.UpdateActivityTypeReqDto;
import com.eldatia.cloud.osys.model.dto.request.base.PageResult;
import com.eldatia.cloud.osys.model.dto.response.activity.activityType.QueryActivityTypeResDto;
import com.eldatia.cloud.osys.model.dto.response.activity.activityType.QueryActivityTypesResDto;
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
public class ActivityTypeService extends OSystemBaseService {

    @Autowired
    private ActivityTypeDao activityTypeDao;

    /**
     * 分页查询所有活动类型
     * @param queryActivityTypesReqDto
     * @param pageIndex
     * @param pageSize
     * @return
     */
    public PageResult<QueryActivityTypesResDto> queryActivityTypesByPage(QueryActivityTypesReqDto queryActivityTypesReqDto, int pageIndex, int pageSize) {
        Assert.checkNotNull(queryActivityTypesReqDto,"参数不能为空！");
        ActivityTypeExt activityTypeExt = new ActivityTypeExt();
        // Only request properties whose names match ActivityTypeExt reach the DAO query.
        BeanUtils.copyProperties(queryActivityTypesReqDto,activityTypeExt);
        Page<ActivityTypeExt> result = activityTypeDao.queryActivityTypesByPage(activityTypeExt, pageIndex, pageSize);
        PageResult pageResult = new PageResult(result);
        long total = 0;
        List<ActivityTypeExt> activityTypes = null;
        if(result != null){
            total = result.getTotal( );
            activityTypes = result.getResult();
        }
        List<QueryActivityTypesResDto> dtos = new ArrayList<>();
        QueryActivityTypesResDto dto;
        // A null page or an empty result leaves an empty list in the PageResult.
        if(activityTypes != null && !activityTypes.isEmpty()){
            for(ActivityTypeExt ate : activityTypes){
                dto = new QueryActivityTypesResDto();
                BeanUtils.copyProperties(ate,dto);
                String belongTo = ate.getBelongTo();
                dto.setBelongTo(belongTo == null ? null : ActivityBelongToEnum.queryDesc(belongTo));
                String isEnable = ate.getIsEnable();
                // Here the enable flag goes through IsEnableEnum.getDesc, with null or empty text
                // kept as null.
                dto.setIsEnable(StringUtils.isEmpty(isEnable) ? null : IsEnableEnum.getDesc(isEnable));
                Date reviseDate = ate.getReviseDate();
                // The revise date becomes yyyy-MM-dd HH:mm:ss text, or stays null when absent.
                dto.setReviseDate(reviseDate == null ? null : DateKit.getDateString(reviseDate,"yyyy-MM-dd HH:mm:ss"));
                dtos.add(dto);
            }
        }
        pageResult.setList(dtos);
        return pageResult;
    }

    /**
     * 查看一个活动类型详细信息
     * @param typeId
     * @return
     */
    public QueryActivityTypeResDto queryActivityType(String typeId){
        Assert.isBlank(typeId,"活动类型Id不能为空！");
        ActivityType activityType = activityTypeDao.selectByPrimaryKey(typeId);
        // A missing type returns null after a debug log rather than throwing.
        if(activityType == null){
            logger.debug("没有找到活动专题数据");
            return null;
        }
        QueryActivityTypeResDto queryActivityTypeResDto = new QueryActivityTypeResDto();
        BeanUtils.copyProperties(activityType,queryActivityTypeResDto);
        String belongTo = activityType.getBelongTo();
        queryActivityTypeResDto.setBelongTo(belongTo == null ? null : ActivityBelongToEnum.queryDesc(belongTo));
        String isEnable = activityType.getIsEnable();
        // The same null-or-empty guard as in the list applies before the enum lookup.
        queryActivityTypeResDto.setIsEnable(StringUtils.isEmpty(isEnable) ? null : IsEnableEnum.getDesc(isEnable));
        Date createDate = activityType.getCreateDate();
        Date reviseDate = activityType.getReviseDate();
        queryActivityTypeResDto.setCreateDate(createDate == null ? null : DateKit.getDateString(createDate,"yyyy-MM-dd HH:mm:ss"));
        queryActivityTypeResDto.setReviseDate(reviseDate == null ? null : DateKit.getDateString(reviseDate,"yyyy-MM-dd HH:mm:ss"));
        return queryActivityTypeResDto;
    }

    /**
     * 创建活动类型
     * @param updateActivityTypeReqDto
     * @return
     */
    @Transactional
    public boolean saveActivityType(UpdateActivityTypeReqDto updateActivityTypeReqDto) {
        Assert.checkNotNull(updateActivityTypeReqDto, "提交内容不能为空！");
        // On create the name is required and limited to 10 characters, so an 11-character name is
        // rejected.
        AssertKit.isBlank(updateActivityTypeReqDto.getTypeName(), "活动类型名称不为空！");
        AssertKit.isLength(updateActivityTypeReqDto.getTypeName(), 10, "活动类型名称超长，最多输入10个字符！");
        // Remarks are optional; only remarks that StringKit.isNotBlank accepts are held to 50
        // characters, so whitespace-only remarks skip the check.
        if(StringKit.isNotBlank(updateActivityTypeReqDto.getRemarks())){
            AssertKit.isLength(updateActivityTypeReqDto.getRemarks(),50,"说明内容超长，最多输入50个字符！");
        }
        ActivityType activityType = new ActivityType();
        BeanUtils.copyProperties(updateActivityTypeReqDto, activityType);
        // A new UUID replaces any type id the request carried.
        activityType.setTypeId(UUIDUtil.generateUUID());
        // Creator and reviser are the current login user, and both dates share one instant.
        activityType.setCreator(super.getLoginUser().getUserId());
        activityType.setReviser(super.getLoginUser().getUserId());
        Date nowTime = DateKit.now();
        activityType.setCreateDate(nowTime);
        activityType.setReviseDate(nowTime);
        // True when the insert reports at least one row.
        int count = activityTypeDao.insertSelective(activityType);
        return count > 0;
    }

    /**
     * 编辑活动类型
     * @param updateActivityTypeReqDto
     */
    @Transactional
    public boolean updateActivityType(UpdateActivityTypeReqDto updateActivityTypeReqDto){
        Assert.checkNotNull(updateActivityTypeReqDto, "提交内容不能为空！");
        // On edit the name is optional, but a non-empty one still has the 10-character limit.
        String typeName = updateActivityTypeReqDto.getTypeName();
        if(!org.springframework.util.StringUtils.isEmpty(typeName)){
            AssertKit.isLength(typeName, 10, "活动类型名称超长，最多输入10个字符！");
        }
        String remarks = updateActivityTypeReqDto.getRemarks();
        // Spring's StringUtils.isEmpty treats only null and "" as empty, so whitespace-only
        // remarks are length-checked here, whereas create skips them.
        if(!org.springframework.util.StringUtils.isEmpty(remarks)){
            AssertKit.isLength(remarks, 50, "说明内容超长，最多输入50个字符！");
        }
        String typeId = updateActivityTypeReqDto.getTypeId();
        // The length checks above run before the id and existence checks, so an over-long name is
        // reported even for a missing type.
        Assert.isBlank(typeId,"活动类型id不能为空！");
        ActivityType activityType = activityTypeDao.selectByPrimaryKey(typeId);
        Assert.checkNotNull(activityType,"该活动类型不存在！");
        // copyProperties writes every matching property, nulls included, onto the loaded row.
        // Reviser and revise date are set afterwards and so always reflect this edit.
        BeanUtils.copyProperties(updateActivityTypeReqDto,activityType);
        activityType.setReviser(super.getLoginUser().getUserId());
        Date nowTime = DateKit.now();
        activityType.setReviseDate(nowTime);
        return activityTypeDao.updateByPrimaryKeySelective(activityType) > 0;
    }

    /**
     * 删除活动类型
     * @param typeId
     */
    @Transactional
    public boolean deleteActivityType(String typeId){
        Assert.isBlank(typeId,"活动类型id不能为空！");
        // Existence is asserted first, so deleting a missing id fails with a message rather than
        // returning false.
        ActivityType activityType = activityTypeDao.selectByPrimaryKey(typeId);
        Assert.checkNotNull(activityType,"该活动类型不存在！");
        return activityTypeDao.deleteByPrimaryKey(typeId) > 0;
    }


    /**
     * 查询是否、是否启用都使用这个，是否、是否启用返回的都是这个
     * @return
     */
    public List<KeyValue> queryIsEnables(){
        // Builds one pair per IsEnableEnum constant in declaration order, with the code as key and
        // the description as value.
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
     * PC后台创建活动类型查询所属平台
     * @return
     */
    public List<KeyValue> queryBelongTos(){
        // Builds the platform options keyed by ActivityBelongToEnum type, in declaration order,
        // with the description as value.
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
