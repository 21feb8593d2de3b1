/*
 * Returns a shop's freight strategy rows by passing the shop id straight to
 * MallShopStrategyFreightMapperExt.
 */
package com.eldatia.order.service;

import com.eldatia.order.dao.entity.MallShopStrategyFreight;
import com.eldatia.order.dao.mapperExt.MallShopStrategyFreightMapperExt;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 店铺运费策略表(MobileStrategyFreight)表服务实现类
 */
@Service
public class MobileStrategyFreightService  {

    @Autowired
    private MallShopStrategyFreightMapperExt mallShopStrategyFreightMapperExt;


    public List<MallShopStrategyFreight> selectByShopId(@Param("shopId") String shopId){
       return mallShopStrategyFreightMapperExt.selectByShopId(shopId);
    }
}
