/*
 * Looks up turntable promotion data for a storage id through two promotion clients. It can fetch
 * the activity a shop is running or the SKUs prioritised as turntable prizes. Each call runs as a
 * Hystrix command. Both the normal path and the fallback return null when nothing usable comes
 * back, so callers must null-check either result.
 */
package com.eldatia.order.service;

import com.google.common.collect.Lists;
import com.netflix.hystrix.contrib.javanica.annotation.HystrixCommand;
import com.eldatia.cloud.common.logger.Logger;
import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.cloud.promotion.interfaces.TurntablePromotionInterface;
import com.eldatia.cloud.promotion.interfaces.WarehouseTurntablePrizePromotionInterface;
import com.eldatia.cloud.promotion.model.dto.promotion.platform.turntable.response.ActivityInfoResDto;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description:微商城转盘
 */

@Service
public class SlyderAdventuresPromotionService {
    @Autowired
    private TurntablePromotionInterface turntablePromotionInterface;
    @Autowired
    private WarehouseTurntablePrizePromotionInterface warehouseTurntablePrizePromotionInterface;
    private Logger logger = Logger.getLogger(SlyderAdventuresPromotionService.class,"H2H-ORDER");

    @HystrixCommand(fallbackMethod = "storageInActivityFallback")
    @Nullable
    public ActivityInfoResDto storageInActivity(@NotNull String storageId) {
        // Returns the activity only for a non-null "000" result. Any other response, or a failed
        // command, gives null.
        JsonResult<ActivityInfoResDto> jsonResult = turntablePromotionInterface.getActivityInfoByShopId(storageId);
        if (jsonResult != null && "000".equals(jsonResult.getResult())) {
            return jsonResult.getData();
        }
        return null;
    }

    @HystrixCommand(fallbackMethod = "getStoragePrioritySkuFallback")
    @Nullable
    public List<String> getStoragePrioritySku(@NotNull String storageId)  {
        // A null or empty prize array gives null, not an empty list. Otherwise the array is copied
        // into a new mutable list in the same order.
        String[] prioritySkuArray  = warehouseTurntablePrizePromotionInterface.getTurntablePrizeSkus(storageId);
        if(prioritySkuArray == null || prioritySkuArray .length == 0){
            return null;
        }
        return Lists.newArrayList(prioritySkuArray);
    }


    private ActivityInfoResDto storageInActivityFallback(String storageId) {
        return null;
    }

    /**
     * Logs a warning that fetching the prize SKUs failed, and then returns null like the empty
     * case.
     */
    private List<String> getStoragePrioritySkuFallback(String storageId) {
        logger.warn("调用活动模块，获取综合仓转盘优先产品服务失败");
        return null;
    }
}
