/*
 * Keeps a running sales-volume row per shop and SKU. addShopSalesVolume looks up the shop and SKU
 * pair first. If no row exists, it inserts a new row with a generated id and the sale quantity as
 * its starting volume. Otherwise it passes the existing row's id and the quantity to the extended
 * mapper's update.
 */
package com.eldatia.order.service;

import com.eldatia.cloud.common.utils.common.IDLongKey;
import com.eldatia.order.dao.entity.MobileSalesVolumeCount;
import com.eldatia.order.dao.mapper.MobileSalesVolumeCountMapper;
import com.eldatia.order.dao.mapperExt.MobileSalesVolumeCountMapperExt;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 *@desc: 手机端销量统计
 */
@Repository
public class MobileSalesVolumeCountService {

    @Autowired
    private IDLongKey idLongKey;

    @Autowired
    private MobileSalesVolumeCountMapperExt mobileSalesVolumeCountMapperExt;

    @Autowired
    private MobileSalesVolumeCountMapper mobileSalesVolumeCountMapper;

    /**
     *
     * @param shopId            商铺id
     * @param skuId             商品skuid
     * @param productId         商品id
     * @param skuCode           商品skuCode
     * @param salesQty          销售数量
     */
    public void addShopSalesVolume(String shopId, String skuId, String productId, String skuCode, int salesQty){
        // The lookup key is shopId plus skuId; productId and skuCode are used only when a new row
        // is created.
        MobileSalesVolumeCount salesVolumeCount= mobileSalesVolumeCountMapperExt.selectByShopIdAndSkuId(shopId,skuId);
        if(salesVolumeCount == null){
            MobileSalesVolumeCount count = new MobileSalesVolumeCount();
            // Ids come from the injected IDLongKey generator rather than from the database.
            count.setId(idLongKey.nextId());
            count.setShopId(shopId);
            count.setProductId(productId);
            count.setSkuId(skuId);
            count.setSkuCode(skuCode);
            // The first sale sets the volume, so selling 3 units of a new SKU in a shop starts the
            // row at 3.
            count.setSalesVolume(salesQty);
            count.setCreateDate(new Date());
            mobileSalesVolumeCountMapper.insertSelective(count);
        }else{
            // Only the id and salesQty reach the update, so an existing row's productId and
            // skuCode are left as they are.
            mobileSalesVolumeCountMapperExt.updateSalesVolume(salesVolumeCount.getId(),salesQty);
        }
    }
}
