/*
 * Reads shop and warehouse records for the order service, passing most calls straight to one of
 * two mappers: the plain mapper for primary-key lookup and the extended mapper for every custom
 * query. A few methods add logic of their own. Batch cart lookup deduplicates ids and builds a
 * map. The warehouse lookup first loads the user record to get a phone. getTerminal reduces a
 * typed lookup to a flag, getSubIdByParentId never returns null, and the sub-warehouse method maps
 * a shop to its parent.
 */
package com.eldatia.order.service;

import com.eldatia.order.api.module.enums.WarehouseTypeEnum;
import com.eldatia.order.dao.entity.MallShopInformation;
import com.eldatia.order.dao.entity.MobileUserInfo;
import com.eldatia.order.dao.entityExt.MallShopInformationForListCart;
import com.eldatia.order.dao.entityExt.ShopStockInfoExt;
import com.eldatia.order.dao.mapper.MallShopInformationMapper;
import com.eldatia.order.dao.mapperExt.MallShopInformationMapperExt;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MallShopInformationService {


    /**
     * Supplies the user record whose phone drives getWarehouseShopInfoByPhone.
     */
    @Autowired
    private MobileUserInfoService mobileUserInfoService;
    @Autowired
    MallShopInformationMapper mallShopInformationMapper;
    @Autowired
    MallShopInformationMapperExt mallShopInformationMapperExt;


    public MallShopInformation queryCommonWarehouseByPhone(String phone) {
        return mallShopInformationMapperExt.queryCommonWarehouseByPhone(phone);
    }

    @Nullable
    public MallShopInformation selectByPrimaryKey(String shopId) {
        return mallShopInformationMapper.selectByPrimaryKey(shopId);
    }

    public MallShopInformationForListCart getCartShopInfoByPrimaryKey(String shopId) {
        return mallShopInformationMapperExt.getCartShopInfoByPrimaryKey(shopId);
    }

    /**
     * Runs one extended-mapper query per distinct id, drops ids with no record, and keys the map
     * by the shopId of each returned row; for ["a","b","a"] it queries twice and returns at most
     * two entries. Collectors.toMap throws IllegalStateException if two returned rows carry the
     * same shopId.
     */
    public Map<String, MallShopInformationForListCart> batchGetCartShopInfoByPrimaryKey(List<String> shopIdList) {
        return shopIdList.stream().distinct()
                .map(shopId -> mallShopInformationMapperExt.getCartShopInfoByPrimaryKey(shopId))
                .filter(Objects::nonNull)
                .collect(Collectors.toMap(MallShopInformationForListCart::getShopId, shop -> shop));
    }

    public List<MallShopInformation> queryDistrictAllWarehouse(String districtId) {
        return mallShopInformationMapperExt.queryDistrictAllWarehouse(districtId);
    }

    public MallShopInformation getZbhhShopIdByUserId(String userId, List<String> shopType) {
        return mallShopInformationMapperExt.getShopIdByUserId(userId, shopType);
    }

    /**
     * Takes a user id, not a phone: it loads the user, then queries by that user's phone, so the
     * id must match an existing user record.
     */
    public MallShopInformation getWarehouseShopInfoByPhone(String userId) {
        MobileUserInfo userInfo = mobileUserInfoService.selectByPrimaryKey(userId);
        return mallShopInformationMapperExt.getWarehouseShopInfoByPhone(userInfo.getPhone());
    }

    public MallShopInformation getShopInfoByShopId(String userId,String shopType) {
        return mallShopInformationMapperExt.getShopInfoByShopId(userId,shopType);
    }

    public MallShopInformation getShopInfoByUserId(String userId,String shopType) {
        return mallShopInformationMapperExt.getShopInfoByUserId(userId,shopType);
    }

    public List<MallShopInformation> getMallShopInformationByIds(Set<String> ids) {
        return mallShopInformationMapperExt.getMallShopInformationByIds(ids);
    }

    /**
     * Returns "2" when a shop-info row exists for this id with shop type "2", and "1" in every
     * other case, including an unknown id.
     */
    public String getTerminal(String shopId) {
        MallShopInformation information =  mallShopInformationMapperExt.getShopInfoByShopId(shopId,"2");
        if (information!=null){
            return "2";
        } else {
            return "1";
        }
    }

    /**
     * skuIdList may be null here and is forwarded as is; the priority query below requires a
     * non-null list.
     */
    public List<ShopStockInfoExt> queryStorageHaveStockProduct(@NotNull String storageId, @NotNull BigDecimal minLotteryProductPrice, @Nullable List<String> skuIdList) {
        return mallShopInformationMapperExt.queryStorageHaveStockProduct(storageId, minLotteryProductPrice, skuIdList);
    }

    public List<ShopStockInfoExt> queryStoragePriorityProduct(@NotNull String storageId, @NotNull BigDecimal maxLotteryProductPrice, @NotNull List<String> skuIdList) {
        return mallShopInformationMapperExt.queryStoragePriorityProduct(storageId, maxLotteryProductPrice, skuIdList);
    }

    /**
     * Never returns null: a null mapper result becomes an immutable empty list, so callers that
     * add to the result get UnsupportedOperationException.
     */
    @NotNull
    public List<String> getSubIdByParentId(@NotNull String parentId){
        List<String> ids = mallShopInformationMapperExt.getSubIdByParentId(parentId);
        if(ids == null){
            return Collections.emptyList();
        }
        return ids;
    }

    /**
     * 获取子仓库门店id对应的父仓库门店id, 非子仓库时返回原门店id
     *
     * @param shopId
     * @return
     */
    public String getSubWarehouseParentShopId(String shopId) {
        // Only a shop whose warehouseType equals AGENT_SUB_WAREHOUSE's type is mapped to its
        // parentId; a shop id with no record also falls through and comes back unchanged.
        MallShopInformation warehouseShop = selectByPrimaryKey(shopId);
        if(warehouseShop != null && WarehouseTypeEnum.AGENT_SUB_WAREHOUSE.getType().equals(warehouseShop.getWarehouseType())){
            return warehouseShop.getParentId();
        }
        return shopId;
    }
}
