/*
 * Builds OrderStatusChangePublishBO messages, each describing one order status transition. Every
 * builder fills the same shape: a fresh UUID message id, a cause text, the before and after status
 * codes from MobileOrderStatusEnum, the current time in milliseconds, an OrderInfo copied from the
 * MobileOrder by Spring BeanUtils, and one OrderProductInfo per MobileOrderProduct in list order.
 * The methods differ only in the cause text and the two status codes. The class has no fields, so
 * calls share no state and can run in any order.
 */
package com.eldatia.order.helper;

import com.eldatia.cloud.common.utils.common.UUIDUtil;
import com.eldatia.cloud.mobile.account.api.model.bo.request.OrderStatusChangePublishBO;
import com.eldatia.order.api.module.enums.MobileOrderStatusEnum;
import com.eldatia.order.dao.entity.MobileOrder;
import com.eldatia.order.dao.entity.MobileOrderProduct;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * 订单状态变更消息构建器
 *
 */
public class OrderStatusChangePublishBOBuilder {

	/**
	 * Merchant shipment ('商家发货'): moves the order from WAIT_DELIVER to WAIT_TAKE.
	 */
	public static OrderStatusChangePublishBO buildDeliverMessage(MobileOrder mobileOrder, List<MobileOrderProduct> mobileOrderProductList) {
		OrderStatusChangePublishBO bo = new OrderStatusChangePublishBO();
		// A new UUID on every call gives each message its own id, so two builds for the same order
		// still differ.
		bo.setMessageId(UUIDUtil.generateUUID());
		bo.setOrderStatusChangeCause("商家发货");
		bo.setPreOrderStatus(MobileOrderStatusEnum.WAIT_DELIVER.getCode());
		bo.setPostOrderStatus(MobileOrderStatusEnum.WAIT_TAKE.getCode());
		// The timestamp is epoch milliseconds taken at build time, not a time read from the order.
		bo.setTimestamp(System.currentTimeMillis());

		OrderStatusChangePublishBO.OrderInfo orderInfo = new OrderStatusChangePublishBO.OrderInfo();
		// copyProperties copies each readable order property into the same-named writable
		// OrderInfo property of an assignable type. Properties with no match keep their defaults,
		// and nested objects are shared by reference, not cloned.
		BeanUtils.copyProperties(mobileOrder, orderInfo);

		bo.setOrderInfo(orderInfo);


		List<OrderStatusChangePublishBO.OrderProductInfo> orderProductInfos = new ArrayList<>();

		// A null product list throws NullPointerException here, while an empty list yields an
		// empty product list in the message.
		for (MobileOrderProduct orderProduct: mobileOrderProductList) {
			OrderStatusChangePublishBO.OrderProductInfo orderProductInfo = new OrderStatusChangePublishBO.OrderProductInfo();
			BeanUtils.copyProperties(orderProduct, orderProductInfo);
			orderProductInfos.add(orderProductInfo);
		}

		bo.setProductInfoList(orderProductInfos);

		return bo;
	}

	/**
	 * Scan-code shipment ('扫码发货'): unlike merchant shipment, the order goes from WAIT_DELIVER
	 * straight to WAIT_EVALUATE.
	 */
	public static OrderStatusChangePublishBO buildDrawDeliverMessage(MobileOrder mobileOrder, List<MobileOrderProduct> mobileOrderProductList) {
		OrderStatusChangePublishBO bo = new OrderStatusChangePublishBO();
		bo.setMessageId(UUIDUtil.generateUUID());
		bo.setOrderStatusChangeCause("扫码发货");
		bo.setPreOrderStatus(MobileOrderStatusEnum.WAIT_DELIVER.getCode());
		bo.setPostOrderStatus(MobileOrderStatusEnum.WAIT_EVALUATE.getCode());
		bo.setTimestamp(System.currentTimeMillis());

		OrderStatusChangePublishBO.OrderInfo orderInfo = new OrderStatusChangePublishBO.OrderInfo();
		BeanUtils.copyProperties(mobileOrder, orderInfo);

		bo.setOrderInfo(orderInfo);


		List<OrderStatusChangePublishBO.OrderProductInfo> orderProductInfos = new ArrayList<>();

		for (MobileOrderProduct orderProduct: mobileOrderProductList) {
			OrderStatusChangePublishBO.OrderProductInfo orderProductInfo = new OrderStatusChangePublishBO.OrderProductInfo();
			BeanUtils.copyProperties(orderProduct, orderProductInfo);
			orderProductInfos.add(orderProductInfo);
		}

		bo.setProductInfoList(orderProductInfos);

		return bo;
	}

	/**
	 * User self-pickup ('用户自提'): the same WAIT_DELIVER to WAIT_EVALUATE transition as scan-code
	 * shipment, told apart only by the cause text.
	 */
	public static OrderStatusChangePublishBO buildSelfTakeMessage(MobileOrder mobileOrder, List<MobileOrderProduct> mobileOrderProductList) {
		OrderStatusChangePublishBO bo = new OrderStatusChangePublishBO();
		bo.setMessageId(UUIDUtil.generateUUID());
		bo.setOrderStatusChangeCause("用户自提");
		bo.setPreOrderStatus(MobileOrderStatusEnum.WAIT_DELIVER.getCode());
		bo.setPostOrderStatus(MobileOrderStatusEnum.WAIT_EVALUATE.getCode());
		bo.setTimestamp(System.currentTimeMillis());

		OrderStatusChangePublishBO.OrderInfo orderInfo = new OrderStatusChangePublishBO.OrderInfo();
		BeanUtils.copyProperties(mobileOrder, orderInfo);

		bo.setOrderInfo(orderInfo);


		List<OrderStatusChangePublishBO.OrderProductInfo> orderProductInfos = new ArrayList<>();

		for (MobileOrderProduct orderProduct: mobileOrderProductList) {
			OrderStatusChangePublishBO.OrderProductInfo orderProductInfo = new OrderStatusChangePublishBO.OrderProductInfo();
			BeanUtils.copyProperties(orderProduct, orderProductInfo);
			orderProductInfos.add(orderProductInfo);
		}

		bo.setProductInfoList(orderProductInfos);

		return bo;
	}

	/**
	 * Order placed ('下单成功'): from BEFORE_CREATE to WAIT_PAY, the only builder here that starts
	 * from BEFORE_CREATE.
	 */
	public static OrderStatusChangePublishBO buildCreateOrderSuccessfully(MobileOrder mobileOrder, List<MobileOrderProduct> mobileOrderProductList){
		OrderStatusChangePublishBO bo = new OrderStatusChangePublishBO();
		bo.setMessageId(UUIDUtil.generateUUID());
		bo.setOrderStatusChangeCause("下单成功");
		bo.setPreOrderStatus(MobileOrderStatusEnum.BEFORE_CREATE.getCode());
		bo.setPostOrderStatus(MobileOrderStatusEnum.WAIT_PAY.getCode());
		bo.setTimestamp(System.currentTimeMillis());

		OrderStatusChangePublishBO.OrderInfo orderInfo = new OrderStatusChangePublishBO.OrderInfo();
		BeanUtils.copyProperties(mobileOrder, orderInfo);
		bo.setOrderInfo(orderInfo);

		List<OrderStatusChangePublishBO.OrderProductInfo> orderProductInfos = new ArrayList<>();

		for (MobileOrderProduct orderProduct: mobileOrderProductList) {
			OrderStatusChangePublishBO.OrderProductInfo orderProductInfo = new OrderStatusChangePublishBO.OrderProductInfo();
			BeanUtils.copyProperties(orderProduct, orderProductInfo);
			orderProductInfos.add(orderProductInfo);
		}

		bo.setProductInfoList(orderProductInfos);

		return bo;
	}


	/**
	 * Payment completed ('用户支付完成'): moves the order from WAIT_PAY to WAIT_DELIVER, the only
	 * builder here that starts from WAIT_PAY.
	 */
	public static OrderStatusChangePublishBO freeTakeMessage(MobileOrder mobileOrder, List<MobileOrderProduct> mobileOrderProductList) {
		OrderStatusChangePublishBO bo = new OrderStatusChangePublishBO();
		bo.setMessageId(UUIDUtil.generateUUID());
		bo.setOrderStatusChangeCause("用户支付完成");
		bo.setPreOrderStatus(MobileOrderStatusEnum.WAIT_PAY.getCode());
		bo.setPostOrderStatus(MobileOrderStatusEnum.WAIT_DELIVER.getCode());
		bo.setTimestamp(System.currentTimeMillis());

		OrderStatusChangePublishBO.OrderInfo orderInfo = new OrderStatusChangePublishBO.OrderInfo();
		BeanUtils.copyProperties(mobileOrder, orderInfo);

		bo.setOrderInfo(orderInfo);


		List<OrderStatusChangePublishBO.OrderProductInfo> orderProductInfos = new ArrayList<>();

		// Products are added in the input list's order, one entry per element, so duplicates in
		// the input stay duplicates in the message.
		for (MobileOrderProduct orderProduct: mobileOrderProductList) {
			OrderStatusChangePublishBO.OrderProductInfo orderProductInfo = new OrderStatusChangePublishBO.OrderProductInfo();
			BeanUtils.copyProperties(orderProduct, orderProductInfo);
			orderProductInfos.add(orderProductInfo);
		}

		bo.setProductInfoList(orderProductInfos);

		return bo;
	}
}
