package com.eldatia.cloud.osys.dao;

/**
 * 移动商城订单
 */
public interface MobileOrderDao {
}
