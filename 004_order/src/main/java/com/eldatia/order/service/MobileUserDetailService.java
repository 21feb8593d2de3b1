/*
 * Spring service over user detail rows. Insert, select, update and delete by user id go through
 * MobileUserDetailMapper. A franchise owner whitelist check and a batch lookup of recommend rows
 * grouped by user id go through MobileUserDetailMapperExt.
 */
package com.eldatia.order.service;

import com.eldatia.order.dao.entity.MobileUserDetail;
import com.eldatia.order.dao.mapper.MobileUserDetailMapper;
import com.eldatia.order.dao.mapperExt.MobileUserDetailMapperExt;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.validation.constraints.NotNull;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 用户信息扩展表(MobileUserDetail)表服务实现类
 *
 */
@Service
public class MobileUserDetailService {

    @Autowired
    MobileUserDetailMapper mobileUserDetailMapper;

    @Autowired
    private MobileUserDetailMapperExt mobileUserDetailMapperExt;

    public int deleteByPrimaryKey(String userId){
        return mobileUserDetailMapper.deleteByPrimaryKey(userId);
    }

    public int insert(MobileUserDetail record){
        return mobileUserDetailMapper.insert(record);
    }

    public int insertSelective(MobileUserDetail record){
        return mobileUserDetailMapper.insertSelective(record);
    }

    public MobileUserDetail selectByPrimaryKey(String userId){
        return mobileUserDetailMapper.selectByPrimaryKey(userId);
    }

    public int updateByPrimaryKeySelective(MobileUserDetail record){
        return mobileUserDetailMapper.updateByPrimaryKeySelective(record);
    }

    public int updateByPrimaryKey(MobileUserDetail record){
        return mobileUserDetailMapper.updateByPrimaryKey(record);
    }

    /**
     * 校验是否加盟店主
     * @param userId 用户ID
     * @return true 白名单用户 false 不是白名单用户
     */
    public boolean isOwnerWhite(String userId){
        // A blank id returns false without a query. Otherwise any non-null row from the whitelist
        // query means true.
        if(StringUtils.isBlank(userId)) return false;
        return mobileUserDetailMapperExt.queryOwnerWhiteUser(userId)!=null;
    }

    /**
     * 批量获取上级会员信息
     * @param userIdList 会员编号
     * @return 被邀请信息
     */
    @NotNull
    public Map<String, List<MobileUserDetail>> getRecommendInfoByUserId(List<String> userIdList) {
        // Example: ids ["a","b"] with rows a, b, b give {a: one row, b: two rows}. A null or empty
        // list skips the query, and it or a null mapper result gives an immutable empty map.
        return Optional.ofNullable(userIdList).filter(idList -> !idList.isEmpty())
                .map(idList -> mobileUserDetailMapperExt.getRecommendInfoByUserId(idList))
                .map(list -> list.stream().collect(Collectors.groupingBy(MobileUserDetail::getUserId)))
                .orElse(Collections.emptyMap());
    }

}
