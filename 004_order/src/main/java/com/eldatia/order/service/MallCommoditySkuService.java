/*
 * Fetches SKU records through CommodityClient and converts them into the order module's
 * MallCommoditySku and its cart-list variant. It also finds SKU ids by product code or SKU code
 * and builds skuId-to-skuCode maps. Id-list lookups all go through getNewCommoditySku, which
 * throws BusinessException when the client call fails or returns a code other than "000". The
 * product-code lookup instead degrades to an empty list. Conversion copies matching bean
 * properties, then fills renamed fields by hand. It also serialises the VO's complex SKU list into
 * a JSON string through the private SkuQtyJson holder.
 */
package com.eldatia.order.service;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Lists;
import com.netflix.hystrix.contrib.javanica.annotation.HystrixCommand;
import com.netflix.hystrix.exception.HystrixRuntimeException;
import com.eldatia.cloud.commodity.interfaces.CommodityClient;
import com.eldatia.cloud.commodity.model.NewMallCommoditySkuVo;
import com.eldatia.cloud.common.exception.BusinessException;
import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.order.dao.entity.MallCommoditySku;
import com.eldatia.order.dao.entityExt.MallCommoditySkuForListCart;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.validation.constraints.NotNull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MallCommoditySkuService {

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private CommodityClient commodityClient;

    public MallCommoditySku selectByPrimaryKey(String skuId) {
        // The id is wrapped in a one-element list to reuse the batch query; only the first
        // returned SKU is converted.
        List<NewMallCommoditySkuVo> skuList = this.getNewCommoditySku(Lists.newArrayList(skuId));
        // Null is returned only when the service sends back no SKU; a remote failure reaches the
        // caller as BusinessException from getNewCommoditySku.
        if (skuList.isEmpty()) {
            return null;
        }
        MallCommoditySku commoditySku = transferSkuField(skuList.get(0));
        return commoditySku;
    }

    /**
     * Builds a new entity: BeanUtils copies properties with matching names and types, then create
     * time, reviser, revise time and skuDesc are copied by hand into fields named differently.
     */
    @NotNull
    private MallCommoditySku transferSkuField(NewMallCommoditySkuVo newInfo) {
        MallCommoditySku commoditySku = new MallCommoditySku();
        BeanUtils.copyProperties(newInfo, commoditySku);
        //属性名不同copy
        commoditySku.setCreateTime(newInfo.getCreatedTime());
        commoditySku.setResiver(newInfo.getReviser());
        commoditySku.setResiverTime(newInfo.getReviseTime());
        commoditySku.setSkuAttr(newInfo.getSkuDesc());
        // When the VO has no complex SKU list the JSON field is left unset; otherwise each
        // element's matching properties go into a SkuQtyJson and fastjson writes the whole list,
        // so an empty list becomes "[]".
        if (newInfo.getComplexSkuVoList() != null) {
            commoditySku.setSkuQtyJson(JSON.toJSONString(newInfo.getComplexSkuVoList().stream().map(c -> {
                SkuQtyJson json = new SkuQtyJson();
                BeanUtils.copyProperties(c, json);
                return json;
            }).collect(Collectors.toList())));
        }
        return commoditySku;
    }

    public MallCommoditySkuForListCart getCartSkuInfoByPrimaryKey(String skuId) {
        // The cart object is created before the lookup and simply dropped when the SKU is not
        // found.
        MallCommoditySkuForListCart cartInfo = new MallCommoditySkuForListCart();
        MallCommoditySku newInfo = this.selectByPrimaryKey(skuId);
        if (newInfo == null) {
            return null;
        }
        // Copies every matching property of the converted entity, so the renamed fields and the
        // SKU JSON string carry over wherever the cart type declares them too.
        BeanUtils.copyProperties(newInfo, cartInfo);
        return cartInfo;
    }

    /**
     * 批量获取skuCode
     */
    @Deprecated
    @NotNull
    public Map<String, String> selectSkuCodeByPk(List<String> skuIdList) {
        // A null or empty id list returns an empty map without calling the remote service.
        if (skuIdList == null || skuIdList.isEmpty()) {
            return Collections.emptyMap();
        }
        List<NewMallCommoditySkuVo> newSkus = getNewCommoditySku(skuIdList);
        // Collectors.toMap has no merge function here, so a skuId returned twice throws
        // IllegalStateException and a null skuCode throws NullPointerException.
        Map<String, String> res = newSkus.stream().collect(Collectors.toMap(NewMallCommoditySkuVo::getSkuId,
                NewMallCommoditySkuVo::getSkuCode));
        logger.debug("selectSkuCodeByPk:res {}", JSON.toJSONString(res));
        return res;
    }


    /**
     * 从已查询的sku列表中获取skuId与skuCode的映射
     */
    @NotNull
    public Map<String, String> getSkuIdCodeMap(List<String> skuIdList, List<MallCommoditySkuForListCart> reuseSkuList) {
        // No remote call is made on any path; the map is built only from SKUs the caller has
        // already loaded, and a null or empty id list gives an empty map.
        if (skuIdList == null || skuIdList.isEmpty()) {
            return Collections.emptyMap();
        }
        // A reused SKU is kept only if skuIdList contains its id, a linear search per element; for
        // a duplicate id the first code wins, e.g. id A with codes X then Y maps A to X. A null
        // skuCode still makes toMap throw.
        Map<String, String> res = reuseSkuList.stream().filter(sku -> skuIdList.contains(sku.getSkuId()))
                .collect(
                        Collectors.toMap(MallCommoditySkuForListCart::getSkuId, MallCommoditySkuForListCart::getSkuCode,
                                (existingValue, newValue) ->
                                existingValue));
        logger.debug("getSkuIdCodeMap.res:{}",JSON.toJSONString(res));
        return res;
    }

    /**
     * 批量获取sku信息
     */
    public Map<String, MallCommoditySkuForListCart> batchGetCommoditySku(List<String> skuIdList) {
        // A remote failure propagates from here as BusinessException instead of producing an empty
        // map.
        List<NewMallCommoditySkuVo> newCommoditySkus = getNewCommoditySku(skuIdList);
        Map<String, MallCommoditySkuForListCart> res = new HashMap<>();
        for (NewMallCommoditySkuVo newSku : newCommoditySkus) {
            MallCommoditySkuForListCart sku = new MallCommoditySkuForListCart();
            BeanUtils.copyProperties(transferSkuField(newSku), sku);
            // Keyed by skuId; a skuId returned twice keeps the later converted SKU.
            res.put(newSku.getSkuId(), sku);
        }
        return res;
    }

    @NotNull
    @HystrixCommand(fallbackMethod = "getNewCommoditySkuFallback")
    private List<NewMallCommoditySkuVo> getNewCommoditySku(List<String> skuIdList) {
        // Both a caught HystrixRuntimeException and a code other than "000" are rethrown as
        // BusinessException with a retry message; only a successful response returns its payload.
        JsonResult<List<NewMallCommoditySkuVo>> res;
        try {
            long startTime = System.currentTimeMillis();
            res = commodityClient.queryBySkuIds(skuIdList);
            long endTime = System.currentTimeMillis();
            // Elapsed time of the client call is logged on every successful call; calls over 10000
            // ms are also logged as errors with the id list as JSON.
            logger.info("getNewCommoditySku:tc {}", endTime - startTime);
            if (endTime - startTime > 10000) {
                logger.error("getNewCommoditySku查询商品sku信息大于10秒:{}", JSON.toJSONString(skuIdList));
            }
        } catch (HystrixRuntimeException hy) {
            logger.error("HystrixRuntimeException queryBySkuIds e:{}", hy.getMessage());
            // The exception is logged and replaced with a BusinessException, so callers handle one
            // exception type whatever failed in the remote call.
            throw new BusinessException("商品服务暂时不可用,请重试");
        }
        // Any result code other than "000" is treated as failure and raises the same
        // BusinessException as a transport failure.
        if (!"000".equals(res.getResult())) {
            logger.error("查询新商品服务失败 desc:{} skuIdList:{}", res.getDesc(), JSON.toJSONString(skuIdList));
            throw new BusinessException("商品服务暂时不可用,请重试");
        }
        return res.getData();
    }

    /**
     * Named as the fallback by the HystrixCommand annotation; it returns an empty list, which
     * selectByPrimaryKey reads as no SKU and batchGetCommoditySku as an empty map.
     */
    @NotNull
    private List<NewMallCommoditySkuVo> getNewCommoditySkuFallback(List<String> skuIdList) {
        logger.error("queryBySkuIds失败");
        return Collections.emptyList();
    }

    /**
     * 根据productCode查询skuId
     */
    @NotNull
    @HystrixCommand(fallbackMethod = "getSkuIdByProductCodeFallback")
    public List<String> getSkuIdByProductCode(String productCode) {
        // Returns the skuIds of the SKUs under the product code, in service order. A caught
        // HystrixRuntimeException, a non-"000" code, or a null or empty payload all give an empty
        // list, so this method never throws for a failed lookup.
        JsonResult<List<NewMallCommoditySkuVo>> res;
        try {
            long startTime = System.currentTimeMillis();
            res = commodityClient.queryByProductCode(productCode);
            long endTime = System.currentTimeMillis();
            // Only slow calls over 10000 ms are logged; unlike the id-list lookup, normal timings
            // are not.
            if (endTime - startTime > 10000) {
                logger.error("getSkuIdByProductCode查询商品sku信息大于10秒:{}", productCode);
            }
        } catch (HystrixRuntimeException hy) {
            logger.error("HystrixRuntimeException queryByProductCode e:{}", hy.getMessage());
            return Collections.emptyList();
        }
        // The null and empty checks make sure the stream below runs on a non-empty list.
        if (!"000".equals(res.getResult()) || res.getData() == null || res.getData().isEmpty()) {
            logger.error("queryByProductCode为空 desc:{}", JSON.toJSONString(res.getDesc()));
            return Collections.emptyList();
        }
        return res.getData().stream().map(NewMallCommoditySkuVo::getSkuId).collect(Collectors.toList());
    }

    /**
     * Unlike the product-code lookup, this throws BusinessException on a caught
     * HystrixRuntimeException, a non-"000" code or a null payload; only its fallback returns null.
     */
    @HystrixCommand(fallbackMethod = "getSkuIdBySkuCodeFallback")
    public String getSkuIdBySkuCode(String skuCode) {
        JsonResult<NewMallCommoditySkuVo> res;
        try {
            long startTime = System.currentTimeMillis();
            res = commodityClient.queryBySkuCode(skuCode);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 10000) {
                logger.error("getSkuIdBySkuCode查询商品sku信息大于10秒:{}", skuCode);
            }
        } catch (HystrixRuntimeException hy) {
            logger.error("HystrixRuntimeException queryBySkuCode e:{}", hy.getMessage());
            throw new BusinessException("商品服务暂时不可用,请重试");
        }
        if (!"000".equals(res.getResult()) || res.getData() == null) {
            logger.error("queryBySkuCode为空 desc:{}", JSON.toJSONString(res.getDesc()));
            throw new BusinessException("商品服务暂时不可用,请重试");
        }
        // The response holds a single VO rather than a list, so its skuId is returned directly.
        return res.getData().getSkuId();
    }

    /**
     * Holder for one element of the VO's complex SKU list: transferSkuField fills it by property
     * copy, and fastjson serialises a list of these into the entity's skuQtyJson string. As a
     * non-static inner class, each instance is bound to the enclosing service.
     */
    private class SkuQtyJson {
        private String skuId;
        private String skuCode;
        private String skuAttr;
        private String productId;
        private String productName;
        private Integer number;

        public SkuQtyJson() {
        }

        public String getSkuId() {
            return this.skuId;
        }

        public String getSkuCode() {
            return this.skuCode;
        }

        public String getSkuAttr() {
            return this.skuAttr;
        }

        public String getProductId() {
            return this.productId;
        }

        public String getProductName() {
            return this.productName;
        }

        public Integer getNumber() {
            return this.number;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public void setSkuCode(String skuCode) {
            this.skuCode = skuCode;
        }

        public void setSkuAttr(String skuAttr) {
            this.skuAttr = skuAttr;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setNumber(Integer number) {
            this.number = number;
        }

        /**
         * Field-by-field equality over all six properties, where two nulls count as equal; the
         * canEqual call keeps the check symmetric if a subclass narrows equality.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof SkuQtyJson)) {
                return false;
            } else {
                SkuQtyJson other = (SkuQtyJson) o;
                if (!other.canEqual(this)) {
                    return false;
                } else {
                    Object this$skuId = this.getSkuId();
                    Object other$skuId = other.getSkuId();
                    if (this$skuId == null) {
                        if (other$skuId != null) {
                            return false;
                        }
                    } else if (!this$skuId.equals(other$skuId)) {
                        return false;
                    }

                    Object this$skuCode = this.getSkuCode();
                    Object other$skuCode = other.getSkuCode();
                    if (this$skuCode == null) {
                        if (other$skuCode != null) {
                            return false;
                        }
                    } else if (!this$skuCode.equals(other$skuCode)) {
                        return false;
                    }

                    Object this$skuAttr = this.getSkuAttr();
                    Object other$skuAttr = other.getSkuAttr();
                    if (this$skuAttr == null) {
                        if (other$skuAttr != null) {
                            return false;
                        }
                    } else if (!this$skuAttr.equals(other$skuAttr)) {
                        return false;
                    }

                    Object this$productId = this.getProductId();
                    Object other$productId = other.getProductId();
                    if (this$productId == null) {
                        if (other$productId != null) {
                            return false;
                        }
                    } else if (!this$productId.equals(other$productId)) {
                        return false;
                    }

                    Object this$productName = this.getProductName();
                    Object other$productName = other.getProductName();
                    if (this$productName == null) {
                        if (other$productName != null) {
                            return false;
                        }
                    } else if (!this$productName.equals(other$productName)) {
                        return false;
                    }

                    Object this$number = this.getNumber();
                    Object other$number = other.getNumber();
                    if (this$number == null) {
                        if (other$number != null) {
                            return false;
                        }
                    } else if (!this$number.equals(other$number)) {
                        return false;
                    }

                    return true;
                }
            }
        }

        /**
         * Any SkuQtyJson, including a subclass instance, is accepted as a partner for equals.
         */
        protected boolean canEqual(Object other) {
            return other instanceof SkuQtyJson;
        }

        /**
         * Combines the six properties in the same order as equals: multiply by 59, then add the
         * field's hash, or 43 for null. An all-null instance steps through 102, 6061, 357642,
         * 21100921 and 1244954382, then wraps on int overflow to 437864549.
         */
        public int hashCode() {
            int PRIME = 59;
            int result = 1;
            Object $skuId = this.getSkuId();
            result = result * 59 + ($skuId == null ? 43 : $skuId.hashCode());
            Object $skuCode = this.getSkuCode();
            result = result * 59 + ($skuCode == null ? 43 : $skuCode.hashCode());
            Object $skuAttr = this.getSkuAttr();
            result = result * 59 + ($skuAttr == null ? 43 : $skuAttr.hashCode());
            Object $productId = this.getProductId();
            result = result * 59 + ($productId == null ? 43 : $productId.hashCode());
            Object $productName = this.getProductName();
            result = result * 59 + ($productName == null ? 43 : $productName.hashCode());
            Object $number = this.getNumber();
            result = result * 59 + ($number == null ? 43 : $number.hashCode());
            return result;
        }

        /**
         * Lists all six properties, so any logged instance shows the full element.
         */
        public String toString() {
            return "MallCommoditySkuService.SkuQtyJson(skuId=" + this.getSkuId() + ", skuCode=" + this.getSkuCode() +
                    ", skuAttr=" + this.getSkuAttr() + ", productId=" + this.getProductId() + ", productName=" + this.getProductName() + ", number=" + this.getNumber() + ")";
        }
    }


    /**
     * Fallback named by getSkuIdByProductCode's annotation; it logs the product code and returns
     * an empty list, the same result as the method's own failure paths.
     */
    @NotNull
    public List<String> getSkuIdByProductCodeFallback(String productCode) {
        logger.error("getSkuIdByProductCodeFallback 调用商品服务失败 productCode:{}", productCode);
        return Collections.emptyList();
    }

    /**
     * Fallback for getSkuIdBySkuCode; it returns null, while the method's own failure paths throw
     * BusinessException, so callers must handle both outcomes.
     */
    public String getSkuIdBySkuCodeFallback(String skuCode) {
        logger.error("getSkuIdBySkuCodeFallback 调用商品服务失败 skuCode:{}", skuCode);
        return null;
    }
}
