package com.eldatia.cloud.osys.dao;

import com.eldatia.cloud.osys.entity.MallShopInformation;

import java.util.List;

/**
 * 平台店铺/仓库
 */
public interface MallShopInformationDao {

    /** 店铺的子仓(parent_id 为该店铺) */
    List<MallShopInformation> selectChildWarehouse(String shopId);
}
