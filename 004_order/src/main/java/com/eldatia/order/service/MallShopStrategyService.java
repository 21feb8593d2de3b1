/*
 * Wraps shop strategy persistence. The six generic row operations go to the plain mapper and
 * return its int result. Lookups by shop id, including the freight strategy lookup, go to the
 * extended mapper.
 */
package com.eldatia.order.service;

import com.eldatia.order.dao.entity.MallShopStrategy;
import com.eldatia.order.dao.mapper.MallShopStrategyMapper;
import com.eldatia.order.dao.mapperExt.MallShopStrategyMapperExt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MallShopStrategyService {

    @Autowired
    MallShopStrategyMapper mallShopStrategyMapper;


    @Autowired
    private MallShopStrategyMapperExt mallShopStrategyMapperExt;


    public int deleteByPrimaryKey(String recId) {
        return mallShopStrategyMapper.deleteByPrimaryKey(recId);
    }

    public int insert(MallShopStrategy record) {
        return mallShopStrategyMapper.insert(record);
    }

    public int insertSelective(MallShopStrategy record) {
        return mallShopStrategyMapper.insertSelective(record);
    }

    public MallShopStrategy selectByPrimaryKey(String recId) {
        return mallShopStrategyMapper.selectByPrimaryKey(recId);
    }

    public int updateByPrimaryKeySelective(MallShopStrategy record) {
        return mallShopStrategyMapper.updateByPrimaryKeySelective(record);
    }

    public int updateByPrimaryKey(MallShopStrategy record) {
        return mallShopStrategyMapper.updateByPrimaryKey(record);
    }

    /**
     * 根据门店id获取门店策略
     *
     * @param shopId
     * @return
     */
    @Nullable
    public MallShopStrategy selectByShopId(@NotNull String shopId) {
        // Returns null when the shop has no strategy row, per the @Nullable contract, so callers
        // must check before use.
        return mallShopStrategyMapperExt.selectByShopId(shopId);
    }


    /**
     * Uses its own extended-mapper query rather than filtering the result of selectByShopId.
     */
    public MallShopStrategy selectFreightStrategyByShopId(String shopId) {
        return mallShopStrategyMapperExt.selectFreightStrategyByShopId(shopId);
    }

}
