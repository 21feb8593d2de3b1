/*
 * Finds the wholesale shop record either by shop id or by app user id. getShopInfo first looks the
 * shop up under the app user id. If nothing is found, it maps the app user to its linked life user
 * id through MobileUserInfoService and looks up again under that id, returning null when neither
 * lookup finds a shop.
 */
package com.eldatia.order.service;

import com.eldatia.cloud.common.logger.Logger;
import com.eldatia.order.dao.entity.WholesaleShopInfo;
import com.eldatia.order.dao.mapper.WholesaleShopInfoMapper;
import com.eldatia.order.dao.mapperExt.WholesaleShopInfoMapperExt;

import org.jetbrains.annotations.Nullable;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 批发用户信息
 */
@Service
public class WholesaleShopInfoService {
    private Logger log = Logger.getLogger(getClass());

    @Autowired
    private WholesaleShopInfoMapper wholesaleShopInfoMapper;
    @Autowired
    private WholesaleShopInfoMapperExt wholesaleShopInfoMapperExt;
    @Autowired
    private MobileUserInfoService mobileUserInfoService;

    @Nullable
    public WholesaleShopInfo selectByPrimaryKey(String shopId){
        return wholesaleShopInfoMapper.selectByPrimaryKey(shopId);
    }
    /**
     * 批发商 与lifeUser关联账户的批发商信息
     */
    @Nullable
    public WholesaleShopInfo getShopInfo(String appUserId) {
        WholesaleShopInfo shopInfoByUser = wholesaleShopInfoMapperExt.getShopInfoByUser(appUserId);
        if (shopInfoByUser != null){ return shopInfoByUser; }
        // This second lookup runs only when the direct one found nothing. Whatever getLifeUserId
        // returns is passed to the same mapper query.
        String lifeUserId = mobileUserInfoService.getLifeUserId(appUserId);
        log.debug("getShopInfo lifeUserId:{}",lifeUserId);
        return wholesaleShopInfoMapperExt.getShopInfoByUser(lifeUserId);
    }

}
