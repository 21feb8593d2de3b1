/*
 * Resolves user ids for order processing. It offers user info by key, a credit whitelist check,
 * phone-to-id lookups and the seller user id of a shop record. getSellerUserId takes the shop's
 * own userId for mall and distributor shop types. Otherwise it searches by the shop phone, then by
 * the phone of the ZdshdbUser row keyed by the shop's userId, and throws BusinessException when
 * neither lookup finds an id.
 */
package com.eldatia.order.service;

import com.alibaba.fastjson.JSON;
import com.eldatia.cloud.common.exception.BusinessException;
import com.eldatia.cloud.common.model.enums.ShopTypeEnum;
import com.eldatia.order.dao.entity.MallShopInformation;
import com.eldatia.order.dao.entity.MobileUserInfo;
import com.eldatia.order.dao.entity.ZdshdbUser;
import com.eldatia.order.dao.mapper.MobileUserInfoMapper;
import com.eldatia.order.dao.mapper.ZdshdbUserMapper;
import com.eldatia.order.dao.mapperExt.MobileUserAccountMapperExt;
import com.eldatia.order.dao.mapperExt.MobileUserInfoMapperExt;

import org.apache.commons.lang3.StringUtils;
import org.jetbrains.annotations.Nullable;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MobileUserInfoService {

    @Autowired
    private MobileUserInfoMapper mobileUserInfoMapper;

    @Autowired
    private MobileUserInfoMapperExt mobileUserInfoMapperExt;
    @Autowired
    private MobileUserAccountMapperExt mobileUserAccountMapperExt;

    @Autowired
    private ZdshdbUserMapper zdshdbUserMapper;

    public MobileUserInfo selectByPrimaryKey(String userId){
        return mobileUserInfoMapper.selectByPrimaryKey(userId);
    }

    /**
     * 校验是否信用白名单用户
     * @param userId 用户ID
     * @return 返回 true 信用用户
     */
    public boolean queryWhiteUser(String userId){
        // A blank id returns false without a query. Otherwise a non-null row from the credit
        // whitelist query means true.
        if(StringUtils.isNotBlank(userId)){
           return mobileUserAccountMapperExt.queryWhiteUser(userId)!=null;
        }
        return false;
    }

    /**
     * 获取卖家ID
     * 1.当门店类型为全返门店或者代卖门店类型，卖家ID才从商家表获取
     * 2.其他门店ID(普通门店ID，批发商ID等)均到人员表中获取
     * @param mallShop
     * @return
     */
    public String getSellerUserId(MallShopInformation mallShop) {
        String phone = mallShop.getPhone();
        // The shop type is compared as a string against the enum keys. A null shop type throws
        // NullPointerException here.
        String shopType = mallShop.getShopType().toString();
        if (ShopTypeEnum.MOBILE_MALL_SHOP.getKey().equals(shopType) ||
                ShopTypeEnum.MOBILE_DISTRIBUTOR_SHOP.getKey().equals(shopType)) {
            return mallShop.getUserId();
        } else {
            // 若是商家，则根据shop表手机号去人员表中获取userId，若是店仓人员，也根据shop表手机号去人员表中获取userId
            String warehouseUserId = mobileUserInfoMapperExt.getUserIdByPhone(phone);
            if (StringUtils.isNotBlank(warehouseUserId)) {
                return warehouseUserId;
            }
            // 若是联盟商，则根据商家的手机号码去人员表中获取userId
            ZdshdbUser zdshdbUser = zdshdbUserMapper.selectByPrimaryKey(mallShop.getUserId());
            String zdshUserId = mobileUserInfoMapperExt.getUserIdByPhone(zdshdbUser.getPhone());
            if (StringUtils.isBlank(zdshUserId)) {
                throw new BusinessException("查询卖家id为空 MallShopInformation:",
                        JSON.toJSONString(mallShop));
            }
            return zdshUserId;
        }
    }
    @Nullable
    public String getUserIdByPhone(String phone){
        // Returns null when no user has the phone, as its annotation states.
        return mobileUserInfoMapperExt.getUserIdByPhone(phone);
    }

    @Nullable
    public String getLifeUserId(String userId){
        return mobileUserInfoMapperExt.getLifeUserId(userId);
    }

}
