/*
 * Spring service over user detail rows. It inserts, selects and updates by user id through
 * MobileUserDetailMapper. It also looks up recommend rows for a batch of user ids through
 * MobileUserDetailMapperExt and returns them grouped by user id.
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

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MobileUserDetailDao {

    @Autowired
    MobileUserDetailMapper mobileUserDetailMapper;

    @Autowired
    private MobileUserDetailMapperExt mobileUserDetailMapperExt;


    public int insert(MobileUserDetail record){
       return mobileUserDetailMapper.insert(record);
    }

    public MobileUserDetail selectByPrimaryKey(String userId){
      return   mobileUserDetailMapper.selectByPrimaryKey(userId);
    }

    public int updateByPrimaryKeySelective(MobileUserDetail record){
      return   mobileUserDetailMapper.updateByPrimaryKeySelective(record);
    }

    /**
     * 批量获取上级会员信息
     * @param userIdList 会员编号
     * @return 被邀请信息
     */
    @NotNull
    public Map<String, List<MobileUserDetail>> getRecommendInfoByUserId(List<String> userIdList) {
        // Example: ids ["a","b"] with rows a, a, b give {a: two rows, b: one row}, and ids with no
        // rows are absent from the map. A null or empty list, or a null result from the mapper,
        // gives an immutable empty map without failing.
        return Optional.ofNullable(userIdList).filter(idList -> !idList.isEmpty())
                .map(idList -> mobileUserDetailMapperExt.getRecommendInfoByUserId(idList))
                .map(list -> list.stream().collect(Collectors.groupingBy(MobileUserDetail::getUserId)))
                .orElse(Collections.emptyMap());
    }
}
