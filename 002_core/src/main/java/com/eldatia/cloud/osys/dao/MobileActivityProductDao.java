/*
 * MyBatis mapper for products placed in mobile activities. It runs paged group-buy searches, looks
 * rows up by activity or by product, scans for rows without a product code, and writes rows keyed
 * by recId.
 */
package com.eldatia.cloud.osys.dao;

import com.eldatia.cloud.osys.entity.MobileActivityProduct;
import com.eldatia.cloud.osys.entityExt.MobileActivityProductExt;
import com.github.pagehelper.Page;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 移动活动商品表 mobile_activity_product
 */
public interface MobileActivityProductDao {

    Page<MobileActivityProductExt> queryGroupBuyProductsByPage(@Param("query") MobileActivityProductExt query, @Param("pageNum") int pageNum, @Param("pageSize") int pageSize);

    /** 调用方先传每页条数 */
    Page<MobileActivityProductExt> queryGroupBuyActivityProduct(@Param("query") MobileActivityProductExt query, @Param("pageSize") int pageSize, @Param("pageNum") int pageNum);

    /** 活动的商品；productId为null时为活动的全部商品 */
    List<MobileActivityProductExt> selectByAcitivityIdOrProductId(@Param("activityId") String activityId, @Param("productId") String productId);

    /**
     * Returns a list because one product may sit in several activities.
     */
    List<MobileActivityProductExt> selectByProductId(String productId);

    List<MobileActivityProductExt> queryProductCodeIsNull();

    int insertSelective(MobileActivityProduct record);

    int updateByPrimaryKeySelective(MobileActivityProduct record);

    /**
     * Updates the whole record, whereas the method above takes the selective form; both key on
     * recId.
     */
    int updateByPrimaryKey(MobileActivityProduct record);

    int deleteByPrimaryKey(String recId);
}
