/*
 * Turns product records fetched through CommodityClient into the order module's MallCommodityInfo
 * and its cart-list variant. Single and batch lookups send a list of product ids to the client. A
 * caught HystrixRuntimeException or a result code other than "000" is logged and becomes an empty
 * list. Each returned VO is then mapped with BeanUtils, and fields whose names or types differ are
 * copied by hand. The cart batch path uses its own client query, which skips the timing logs and
 * the HystrixCommand annotation.
 */
package com.eldatia.order.service;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Lists;
import com.netflix.hystrix.contrib.javanica.annotation.HystrixCommand;
import com.netflix.hystrix.exception.HystrixRuntimeException;
import com.eldatia.cloud.commodity.interfaces.CommodityClient;
import com.eldatia.cloud.commodity.model.NewMallCommodityVo;
import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.order.dao.entity.MallCommodityInfo;
import com.eldatia.order.dao.entityExt.MallCommodityInfoForListCart;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.validation.constraints.NotNull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MallCommodityInfoService {

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private CommodityClient commodityClient;

    /**
     * 适配commodity服务
     */
    public MallCommodityInfo selectByPrimaryKey(String productId) {
        // Wraps the single id in a one-element list so the batch query can be reused; only the
        // first returned element is read.
        List<NewMallCommodityVo> newInfo = this.getNewCommodityInfo(Lists.newArrayList(productId));
        // An empty list stands for both a failed remote call and an unknown id, so callers see
        // null in either case and cannot tell them apart.
        if (newInfo.isEmpty() || newInfo.get(0) == null) {
            return null;
        }
        MallCommodityInfo commodityInfo = transferCommodityField(newInfo.get(0));
        return commodityInfo;
    }

    /**
     * Builds a new entity from a VO: BeanUtils copies every property whose name and type match,
     * and the lines below fill those that differ.
     */
    @NotNull
    private MallCommodityInfo transferCommodityField(NewMallCommodityVo newInfo) {
        MallCommodityInfo commodityInfo = new MallCommodityInfo();
        //关联属性copy
        BeanUtils.copyProperties(newInfo, commodityInfo);
        //属性名称不同的转换
        commodityInfo.setCreateTime(newInfo.getCreatedTime());
        commodityInfo.setResiver(newInfo.getReviser());
        commodityInfo.setResiverTime(newInfo.getReviseTime());
        // categoryNo3 is converted by hand because copyProperties skips properties whose types are
        // not assignable; e.g. a VO value 12 becomes "12", and null stays null.
        commodityInfo.setCategoryNo3(newInfo.getCategoryNo3() != null ? newInfo.getCategoryNo3().toString() : null);
        return commodityInfo;
    }

    /**
     * Reuses the single-product lookup, so it returns null in the same cases; otherwise it copies
     * the matching properties into the cart-list type.
     */
    public MallCommodityInfoForListCart getCartCommodityInfoByPrimaryKey(String productId) {
        MallCommodityInfo commodityInfo = this.selectByPrimaryKey(productId);
        if (commodityInfo == null) {
            return null;
        }
        MallCommodityInfoForListCart data = new MallCommodityInfoForListCart();
        BeanUtils.copyProperties(commodityInfo, data);
        return data;
    }


    /**
     * 批量获取商品信息
     */
    @NotNull
    @HystrixCommand(fallbackMethod = "getNewCommodityInfoFallback")
    public List<NewMallCommodityVo> getNewCommodityInfo(List<String> productIds) {
        JsonResult<List<NewMallCommodityVo>> res;
        try {
            // Wall-clock time around the remote call is logged at info level on every successful
            // call.
            long startTime = System.currentTimeMillis();
            res = commodityClient.queryByProductIds(productIds);
            long endTime = System.currentTimeMillis();
            logger.info("MallCommodityInfoService.getNewCommodityInfo:tc 1:{}", endTime - startTime);
            // Calls slower than 10000 ms are also logged as errors, with the id list serialised as
            // JSON for tracing.
            if (endTime - startTime > 10000) {
                logger.error("getNewCommodityInfo查询商品信息大于10秒:{}", JSON.toJSONString(productIds));
            }
        } catch (HystrixRuntimeException hy) {
            logger.error("HystrixRuntimeException queryByProductIds e:{}", hy.getMessage());
            return Collections.emptyList();
        }
        // Only the result code "000" lets the payload through; any other code is logged with the
        // service's desc and yields an empty list.
        if (!"000".equals(res.getResult())) {
            logger.error("查询新商品服务失败 desc:{} productIds:{}", res.getDesc(), JSON.toJSONString(productIds));
            return Collections.emptyList();
        }
        return res.getData();
    }

    /**
     * Named as the fallback by the HystrixCommand annotation, so its parameter list must match
     * getNewCommodityInfo; it returns an empty list like the other failure paths.
     */
    @NotNull
    private List<NewMallCommodityVo> getNewCommodityInfoFallback(List<String> productIds) {
        logger.error("fallback:查询新商品服务失败");
        return Collections.emptyList();
    }

    public Boolean checkIsCrossBorder(String productId) {
        List<NewMallCommodityVo> newInfo = this.getNewCommodityInfo(Lists.newArrayList(productId));
        // True only when the lookup returns at least one item and the first item's isCrossBorder
        // is the string "0"; a failed lookup gives false.
        return !newInfo.isEmpty() && "0".equals(newInfo.get(0).getIsCrossBorder());
    }

    /**
     * 批量获取显示在清单上的商品信息
     */
    public Map<String, MallCommodityInfoForListCart> batchGetCommodityInfo(List<String> productIds) {
        // Keyed by each VO's product id; if the service returns the same id twice, the later entry
        // replaces the earlier one in the HashMap.
        List<NewMallCommodityVo> newCommoditySkus = getCartCommodityInfo(productIds);
        Map<String, MallCommodityInfoForListCart> res = new HashMap<>();
        for (NewMallCommodityVo newInfo : newCommoditySkus) {
            MallCommodityInfoForListCart info = new MallCommodityInfoForListCart();
            BeanUtils.copyProperties(transferCommodityField(newInfo), info);
            res.put(newInfo.getProductId(), info);
        }
        return res;
    }

    /**
     * Uses the same failure handling as getNewCommodityInfo: a caught HystrixRuntimeException or a
     * non-"000" code logs an error and returns an empty list, so batchGetCommodityInfo then
     * returns an empty map.
     */
    private List<NewMallCommodityVo> getCartCommodityInfo(List<String> productIds) {
        JsonResult<List<NewMallCommodityVo>> res;
        try {
            res = commodityClient.queryShoppingCarCommodityByProductIds(productIds);
        } catch (HystrixRuntimeException hy) {
            logger.error("HystrixRuntimeException getCartCommodityInfo e:{}", hy.getMessage());
            return Collections.emptyList();
        }
        if (!"000".equals(res.getResult())) {
            logger.error("查询购物车新商品服务失败 desc:{} productIds:{}", res.getDesc(), JSON.toJSONString(productIds));
            return Collections.emptyList();
        }
        return res.getData();
    }
}
