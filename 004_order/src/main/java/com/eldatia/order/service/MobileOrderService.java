/*
 * Service over the mobile order tables, mostly passing calls through to the generated mapper
 * (MobileOrderMapper) or to the custom query mapper (MobileOrderMapperExt). Result lists are paged
 * in one of three ways: PageHelper.startPage right before the query, a RowBounds argument, or
 * explicit offset and size values put into the query parameters. The groupon methods do more: they
 * build DTOs from order rows, order products, nickname and head-logo lookups in AccountService,
 * promotion purchase limits, earning-detail rows and a Redis sorted set of sales per agent shop.
 * Recharge order queries turn a year and month into a date range in a parameter map.
 */
package com.eldatia.order.service;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.google.common.collect.Lists;
import com.eldatia.cloud.common.exception.BusinessException;
import com.eldatia.order.api.module.bo.request.GrouponCountsQuery;
import com.eldatia.order.api.module.bo.request.GrouponOrderInfoQueryBO;
import com.eldatia.order.api.module.bo.request.GrouponOrderRecordsQueryBO;
import com.eldatia.order.api.module.bo.request.GrouponSettlementDetailQuery;
import com.eldatia.order.api.module.bo.request.GrouponSettlementsQuery;
import com.eldatia.order.api.module.bo.response.GrouponCountsDTO;
import com.eldatia.order.api.module.bo.response.GrouponMaxSalesShopDTO;
import com.eldatia.order.api.module.bo.response.GrouponOrderInfoQueryDTO;
import com.eldatia.order.api.module.bo.response.GrouponOrderRecordsDTO;
import com.eldatia.order.api.module.bo.response.GrouponSalesDTO;
import com.eldatia.order.api.module.bo.response.GrouponSettlementDetailDTO;
import com.eldatia.order.api.module.bo.response.GrouponSettlementsDTO;
import com.eldatia.order.api.module.enums.GrouponStatusEnum;
import com.eldatia.order.api.module.enums.MallOrderProductStatusEnum;
import com.eldatia.order.api.module.enums.MobileOrderStatusEnum;
import com.eldatia.order.api.module.enums.MobileProductSaleTypeEnum;
import com.eldatia.order.api.module.request.recharge.OrderRechargenoQueryListParam;
import com.eldatia.order.api.module.request.unity.UnityOrderListReqDTO;
import com.eldatia.order.dao.entity.MobileOrder;
import com.eldatia.order.dao.entity.MobileOrderProduct;
import com.eldatia.order.dao.entityExt.GrouponOrderPayFinishedBO;
import com.eldatia.order.dao.entityExt.GrouponOrderRecordsBO;
import com.eldatia.order.dao.entityExt.GrouponSettlementOrderDetail;
import com.eldatia.order.dao.entityExt.GrouponSettlementsBO;
import com.eldatia.order.dao.entityExt.MallOrderParam;
import com.eldatia.order.dao.entityExt.MobileOrderAndLogoBo;
import com.eldatia.order.dao.entityExt.OrderNumCount;
import com.eldatia.order.dao.entityExt.StatisticExternalOrderBo;
import com.eldatia.order.dao.mapper.MobileOrderLogMapper;
import com.eldatia.order.dao.mapper.MobileOrderMapper;
import com.eldatia.order.dao.mapper.MobileOrderMergepayMapper;
import com.eldatia.order.dao.mapperExt.MobileOrderEarningDetailMapperExt;
import com.eldatia.order.dao.mapperExt.MobileOrderMapperExt;
import com.eldatia.order.helper.pagehelper.ParamUtil;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.ibatis.session.RowBounds;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import redis.clients.jedis.ShardedJedis;
import redis.clients.jedis.ShardedJedisPool;

/**
 * Spring singleton bean whose only state is its injected collaborators; methods can run
 * concurrently, since PageHelper keeps its paging setting per thread.
 */
@Service
public class MobileOrderService {
	@Autowired
	MobileOrderMapper orderMapper;
	@Autowired
	MobileOrderMapperExt orderMapperExt;
	@Autowired
	MobileOrderMergepayMapper orderMergepayMapper;
	@Autowired
	MobileOrderLogMapper orderLogMapper;
	@Autowired
	AccountService accountService;
	@Autowired
	MobileOrderRedPacketLogService redPacketLogService;
	@Autowired
	MobileUserDetailService userDetailService;
	@Autowired
	MobileOrderConsumeLogService consumeLogService;
	@Autowired
	MobileOrderProductService orderProductService;
	@Autowired
	MobileOrderEarningDetailMapperExt earningDetailMapperExt;
	@Autowired
	private PromotionProductService promotionService;
	/**
	 * Pool used only by getGrouponMaxSalesShop, which borrows one connection per call and gives it
	 * back when its try-with-resources block closes.
	 */
	@Autowired
	private ShardedJedisPool shardedJedisPool;
	@Autowired
	MobileUserInfoService userInfoService;
	@Autowired
	MallShopInformationService mallShopInformationService;

	public int countShopOrderNum(String shopId) {

		return orderMapperExt.countShopOrderNum(shopId);
	}

	public int countShopBuyerAccountNum(String shopId) {

		return orderMapperExt.countShopBuyerAccountNum(shopId);
	}

	/**
	 * 获取非派单自营订单
	 *
	 * @param pageNo
	 * @param pageSize
	 * @return
	 */
	public List<MobileOrder> getNotDispatchSelfOrder(int pageNo, int pageSize) {
		// PageHelper.startPage stores the page in a thread-local that is used by the next mapper
		// query only, so no other query may run between these two lines; the same holds wherever
		// startPage is called below.
		PageHelper.startPage(pageNo, pageSize);
		return orderMapperExt.getNotDispatchSelfOrder();
	}

	public BigDecimal countThirdPayAmountByPayNo(String payNo) {
		return orderMapperExt.countThirdPayAmountByPayNo(payNo);
	}

	/**
	 * 获取已完成且未评价的订单
	 *
	 * @param minute
	 * @param pageNo
	 * @param pageSize
	 * @return
	 */
	public List<MobileOrder> getByFinishAndNoEvaluate(int minute, int pageNo,
			int pageSize) {
		PageHelper.startPage(pageNo, pageSize);
		return orderMapperExt.getByFinishAndNoEvaluate(minute);
	}

	public int updateUnpaidOrderToAutoClose(Long orderId) {
		return orderMapperExt.updateOrderToAutoClose(orderId);
	}

	public List<Long> selectExpireNotPayOrder(int minute) {
		return orderMapperExt.selectExpireNotPayOrder(minute);
	}

	public List<MobileOrder> getUnReceiveOrder(Date deliverTime, int pageNo,
			int pageSize) {
		PageHelper.startPage(pageNo, pageSize);
		return orderMapperExt.getUnReceiveOrder(deliverTime);
	}

	public List<Long> queryWarehouseOrderId(int pageNum, int pageSize) {
		PageHelper.startPage(pageNum, pageSize);
		return orderMapperExt.queryWarehouseOrderId();
	}

	public boolean isWhiteOwnerShop(String shopId) {
		// The query returns a string, and any non-blank value counts as whitelisted; null or blank
		// gives false.
		return StringUtils.isNotBlank(orderMapperExt.isWhiteOwnerShop(shopId));
	}

	/**
	 * 区间内未生成盈利订单
	 *
	 * @param startDate
	 * @return
	 */
	public List<Long> queryNotCreateEarningOrderId(String startDate) {
		return orderMapperExt.queryNotEarningOrderId(startDate);
	}

	@Nullable
	public Integer queryOrderStatus(@NotNull Long orderId) {
		// Null when no order row matches the id, as the @Nullable return allows.
		return orderMapperExt.queryOrderStatus(orderId);
	}

	public Integer updateOrderShopInfo(String shopId, String shopName, List<Long> orderIdList) {
		return orderMapperExt.updateOrderShopInfo(shopId, shopName, orderIdList);
	}

	public List<OrderNumCount> orderNumCount(String userId, String clientType) {
		return orderMapperExt.queryOrderNumCount(userId, clientType);
	}

	@NotNull
	public Integer queryOrderPayAccountUseNum(@NotNull String payAccount) {
		return orderMapperExt.queryOrderPayAccountUseNum(payAccount);
	}

	@NotNull
	public Integer orderNotPayAndCancel(@NotNull Long orderCode) {
		return orderMapperExt.orderNotPayAndCancel(orderCode);
	}

	@NotNull
	public Integer orderCountByOrderCode(@NotNull Long orderCode) {
		return orderMapperExt.orderCountByOrderCode(orderCode);
	}

	@Nullable
	public Long queryFirstFinishOrderCode(@NotNull String userId) {
		return orderMapperExt.queryFirstFinishOrderCode(userId);
	}

	public int addBatchOrder(List<MobileOrder> mobileOrderList){
		return orderMapperExt.addBatchOrder(mobileOrderList);
	}
	
	public int deleteByPrimaryKey(Long orderId) {
		return orderMapper.deleteByPrimaryKey(orderId);
	}

	public int insert(MobileOrder record) {
		return orderMapper.insert(record);
	}

	public int insertSelective(MobileOrder record) {
		return orderMapper.insertSelective(record);

	}

	public MobileOrder selectByPrimaryKey(Long orderId) {

		return orderMapper.selectByPrimaryKey(orderId);
	}

	public int updateByPrimaryKeySelective(MobileOrder record) {

		return orderMapper.updateByPrimaryKeySelective(record);
	}

	public int updateByPrimaryKey(MobileOrder record) {

		return orderMapper.updateByPrimaryKey(record);
	}

	public int updateBatchOrderStatusToFinish(List<Long> orderIdList,
			Date nowTime) {

		return orderMapperExt.updateBatchOrderStatusToFinish(orderIdList,
				nowTime);
	}

	public List<MobileOrder> selectOrderlByDrawCode(String drawCode, String shopId) {

		return orderMapperExt.selectOrderlByDrawCode(drawCode, shopId);
	}

	public int getOrderNumByBuyerIdAndStatus(String buyerId, int orderStatus) {

		return orderMapperExt.getOrderNumByBuyerIdAndStatus(buyerId, orderStatus);
	}

	public List<MobileOrder> selectH2HOrders(MallOrderParam param,
			RowBounds rowBounds) {

		return orderMapperExt.selectH2HOrders(param, rowBounds);
	}

	public boolean getOrderNumByDrawCode(String drawCode, String shopId) {
		// The draw-code check is true when at least one order matches both the draw code and the
		// shop.
		int i = orderMapperExt.getOrderNumByDrawCode(drawCode, shopId);
		return i > 0 ? true : false;
	}

	public List<MobileOrder> selectMobileOrderList(MallOrderParam param, int pageNum, int pageSize) {
		// The order status must be non-null here because it is trimmed, so " 150" also matches;
		// the cleared status removes the status filter from the query.
		if (param.getOrderStatus().trim().equals("150")) {// 查询退款订单
			param.setOrderStatus(null);
		}
		// The PageHelper plugin reads the RowBounds offset as the page number (offsetAsPageNum), so
		// pageNum is passed as it is.
		return orderMapperExt.selectMobileOrderList(param, new RowBounds(pageNum, pageSize));
	}

	public List<MobileOrder> selectAllOrderList(MallOrderParam queryParam, int pageNum, int pageSize) {
		PageHelper.startPage(pageNum, pageSize);
		return orderMapperExt.selectAllOrderList(queryParam);
	}

	public List<MobileOrder> selectOrderListByOrderCode(Long orderCode) {
		return orderMapperExt.selectOrderListByOrderCode(orderCode);
	}

	public List<Long> getOrderIdByOrderCode(List<Long> orderCodeList) {
		return orderMapperExt.getOrderIdByOrderCode(orderCodeList);
	}

	/**
	 * Polls for rows that may not be visible yet, such as a just-written order.
	 */
	public List<MobileOrder> orderListByOrderCodeOrOrderId(Long orderCode, Long orderId) {
		List<MobileOrder> orderList;
		int retry = 0;
		// Each empty or null result is followed by a 500 ms sleep, and the loop stops after 40
		// empty tries, so a missing order blocks for about 20 seconds before null or an empty list
		// is returned. Rows found on the third query cost two sleeps, or one second.
		do {
			orderList = orderMapperExt.orderListByOrderCodeOrOrderId(orderCode, orderId);
			if (orderList == null || orderList.isEmpty())
			{
				try {
					Thread.sleep(500);
					retry++;
				} catch (InterruptedException e) {
					// On interruption, polling stops at once and the current empty or null result
					// is returned.
					return orderList;
				}
			}
		} while (((orderList == null) || (orderList.isEmpty())) && retry < 40);
		return orderList;
	}

	public int getOrderNumByBuyerId(String userId) {
		return orderMapperExt.getOrderNumByBuyerId(userId);
	}

	@NotNull
	public BigDecimal calcTotalSale(String shopId) {
		return ParamUtil.nullToZero(orderMapperExt.calcTotalSale(shopId));
	}

	/**
	 * 获取一段时间区间内的订单编号集合
	 */
	public List<Long> getOrderIdsByTime(String startPoint, String endPoint,Integer offset,Integer pageSize) {
		// The caller supplies a row offset, not a page number; for example, page 3 of 50 needs
		// offset 100.
		return orderMapperExt.getOrderIdsByTime(startPoint,endPoint,offset,pageSize);
	}

	public Integer getCountByTime(String startPoint, String endPoint){
		return orderMapperExt.getCountByTime(startPoint,endPoint);
	}

	public List<Long> getGrouponOrder(String activityId, String shopId, List<Integer> orderStatusList, List<String> activityStatusList) {
		return orderMapperExt.getOrderIdByActivityId(activityId, shopId, orderStatusList, activityStatusList);
	}

	@NotNull
	public List<GrouponCountsDTO> getGrouponCounts(List<GrouponCountsQuery> reqParams) {
		// Runs two queries per request entry, one for pieces and one for buyers, and turns null
		// counts into 0. An empty request list gives an empty result without touching the
		// database.
		return reqParams.stream().map(r -> {
            String activityId = r.getActivityId();
            String productId = r.getProductId();
            GrouponCountsDTO dto = new GrouponCountsDTO();
            dto.setActivityId(activityId);
            dto.setProductId(productId);
            dto.setPieces(Optional.ofNullable(orderMapperExt.getGrouponPieces(activityId,productId)).orElse(0));
            dto.setBuyers(Optional.ofNullable(orderMapperExt.getGrouponBuyers(activityId,productId)).orElse(0));
            return dto;
        }).collect(Collectors.toList());
	}

	public GrouponSalesDTO getGrouponSalesProducts(Long orderId, String agentShopId) {
		GrouponSalesDTO dto = new GrouponSalesDTO();
		List<MobileOrderProduct> orderProducts = orderProductService.selectByOrderId(orderId);
		// The order must have at least one product; only the first product's activity and
		// commodity are used for the sales count and the purchase limit.
		String activityId = orderProducts.get(0).getActivityId();
		String commodityId = orderProducts.get(0).getCommodityId();
		dto.setSales(getGrouponSales(activityId, agentShopId));
		dto.setPurchaseNum(promotionService.getGrouponOrderPeopleLimit(activityId, agentShopId, commodityId));
		return dto;
	}

	public Integer getGrouponSales(String activityId, String agentShopId) {
		return orderMapperExt.getGrouponSalesProducts(activityId, agentShopId);
	}

	public Page<MobileOrder> getShopGrouponOrders(Map<String, Object> param){
		return orderMapperExt.getShopGrouponOrders(param);
	}

	public List<String> getBuyerByActivityId(String activityId){
		return orderMapperExt.getBuyerByActivityId(activityId);
	}

	/**
	 * 计算拼团订单结算时间
	 * @param finishDate 拼团完成时间
	 */
	private Date getSettleDate(Date finishDate) {
		// Null in gives null out, so callers can pass an unfinished groupon's date directly.
		if (finishDate == null){
			return null;
		}
		// Settlement is seven days after the finish time: 60 × 24 × 7 = 10080 minutes, so a finish
		// at 10:00 on a Monday settles at 10:00 the next Monday, in the default time zone.
		Integer delay = 60 * 24 * 7;
		Calendar c = Calendar.getInstance();
		c.setTime(finishDate);
		c.add(Calendar.MINUTE, delay);
		return c.getTime();
	}

	public GrouponSettlementDetailDTO getGrouponSettlementDetail(GrouponSettlementDetailQuery vo){
		GrouponSettlementDetailDTO detailDTO = new GrouponSettlementDetailDTO();

		List<GrouponSettlementOrderDetail> detailsList = orderMapperExt.selectGrouponSettlementOrderDetail(vo);
		// Detail rows whose product status equals the SUCCESS code are excluded from the amount,
		// the quantity and the list. With three rows of quantity 2, 1 and 4 where the middle row
		// is SUCCESS, productTotal is 6 and orderTotal is 2.
		detailDTO.setAmount(detailsList.stream().filter(d -> d.getMopStatus() != MallOrderProductStatusEnum.SUCCESS.getCode())
				.map(GrouponSettlementOrderDetail::getAmount).reduce(BigDecimal::add).orElse(BigDecimal.ZERO));
		detailDTO.setProductTotal(detailsList.stream().filter(d -> d.getMopStatus() != MallOrderProductStatusEnum.SUCCESS.getCode())
				.map(GrouponSettlementOrderDetail::getQuantity).reduce(Integer::sum).orElse(0));

		// The parallel stream runs the per-row account lookups concurrently on the common pool,
		// while collect keeps the rows in their query order.
		List<GrouponSettlementDetailDTO.OrderDetail> orderDetails = detailsList.parallelStream().filter(detail -> detail.getMopStatus() != MallOrderProductStatusEnum.SUCCESS.getCode()).map(detail -> {
			GrouponSettlementDetailDTO.OrderDetail detailDto = new GrouponSettlementDetailDTO.OrderDetail();
			detailDto.setOrderId(detail.getOrderId());

			// When no account info is found, the user name and head logo stay unset instead of
			// failing the row.
			accountService.queryLogoAndNickNameByUserIds(Lists.newArrayList(detail.getUserId())).stream().findAny().ifPresent(userInfo -> {
				detailDto.setUserName(userInfo.getNickname());
				detailDto.setHeadLogo(userInfo.getHeadLogo());
			});

			detailDto.setQuantity(detail.getQuantity());
			detailDto.setPayTime(ParamUtil.getFormatTime(detail.getPayTime()));
			// The status description is set only when the status code maps to a known
			// MobileOrderStatusEnum value.
			Optional.ofNullable(MobileOrderStatusEnum.get(detail.getMoStatus())).ifPresent(statusEnum -> detailDto.setOrderStateDesc(statusEnum.getDesc()));
			return detailDto;
		}).collect(Collectors.toList());

		detailDTO.setOrderList(orderDetails);
		// orderTotal counts the non-SUCCESS detail rows, so it matches the size of the list.
		detailDTO.setOrderTotal(orderDetails.size());
		return detailDTO;
	}

	public Integer getActivityBoughtNum(String activityId, String productId, String userId){
		Integer boughtNum = orderMapperExt.getActivityBoughtNum(activityId, productId, userId);
		// Null, meaning no matching purchases, becomes 0 so callers can compare it with a limit
		// directly.
		return boughtNum == null ? 0 : boughtNum;
	}

	public List<GrouponMaxSalesShopDTO> getGrouponMaxSalesShop(List<String> activityIdList){
		// Each activity has a sorted set keyed by this prefix plus the activity id, with agent
		// shop ids as members scored by sales.
		String keyPrefix = "grouponsales:";
		try (ShardedJedis jedis = shardedJedisPool.getResource()) {
			return activityIdList.stream().map(activityId -> {
				GrouponMaxSalesShopDTO dto = new GrouponMaxSalesShopDTO();
				// zrevrange with range 0 to 0 returns only the member with the highest score, the
				// top-selling agent shop. When the key is absent, the DTO carries only the
				// activity id.
				Set<String> res = jedis.zrevrange(keyPrefix + activityId, 0, 0);
				if (!res.isEmpty()) {
					String agentShopId = res.iterator().next();
					dto.setAgentShopId(agentShopId);
					// The score is a double and intValue truncates it, so 12.0 becomes 12.
					dto.setSales(jedis.zscore(keyPrefix + activityId, agentShopId).intValue());
				}
				dto.setActivityId(activityId);
				return dto;
			}).collect(Collectors.toList());
		}
	}

	public List<GrouponOrderRecordsDTO> getGrouponOrderRecords(GrouponOrderRecordsQueryBO vo){
		// Paging applies to the records query; one account lookup is then made per record on the
		// returned page only.
		PageHelper.startPage(vo.getStartPage(), vo.getPageSize());
		return orderMapperExt.getGrouponOrderRecords(vo.getActivityId()).stream().map(bo -> {
			GrouponOrderRecordsDTO dto = new GrouponOrderRecordsDTO();
			accountService.queryLogoAndNickNameByUserIds(Lists.newArrayList(bo.getBuyerId())).stream().findAny().ifPresent(res -> {
				dto.setHeadLogo(res.getHeadLogo());
				dto.setUserName(res.getNickname());
			});
			dto.setOrderCreateDate(ParamUtil.getFormatTime(bo.getCreateDate(), ParamUtil.sdf2));
			// Every record gets the same fixed button text and description, whatever the order
			// state.
			dto.setButtonDesc("去拼单");
			dto.setDesc("下单成功");
			return dto;
		}).collect(Collectors.toList());
	}

	public GrouponOrderInfoQueryDTO getGrouponOrderInfo(GrouponOrderInfoQueryBO bo) {
		// bizType 1 looks up one order by code, using the request's orderId as the code, and loads
		// that order's products. bizType 2 returns buyer avatars for an activity. Any other value
		// raises BusinessException.
		if(bo.getBizType() == 1) {
			// If no order has that code, the product list is empty, the sale-type check below
			// fails, and null is returned.
			List<MobileOrderProduct> orderProductList = orderMapperExt.selectOrderListByOrderCode(bo.getOrderId()).stream().findAny()
					.map(order -> orderProductService.selectByOrderId(order.getOrderId()))
					.orElse(Collections.emptyList());
			// The result is null unless at least one product has one of the three enum sale types
			// or one of the literal codes 24_2, 25_2 or 26_2.
			if (!orderProductList.stream().anyMatch(p -> MobileProductSaleTypeEnum.GROUPON.getCode().equals(p.getSaleType())
					|| MobileProductSaleTypeEnum.FREE_TAKE.getCode().equals(p.getSaleType())
					|| MobileProductSaleTypeEnum.FREE_INVITE.getCode().equals(p.getSaleType())
					|| "24_2".equals(p.getSaleType())
					|| "25_2".equals(p.getSaleType())
					|| "26_2".equals(p.getSaleType())
			)) {
				return null;
			}
			GrouponOrderInfoQueryDTO dto = new GrouponOrderInfoQueryDTO();
			// The DTO fields come from the first product in the list, which need not be the
			// product that passed the sale-type check.
			MobileOrderProduct mobileOrderProduct = orderProductList.get(0);
			dto.setAgentShopId(mobileOrderProduct.getAgentShopId());
			dto.setActivityId(mobileOrderProduct.getActivityId());
			dto.setSaleType(mobileOrderProduct.getSaleType());
			dto.setProductId(mobileOrderProduct.getCommodityId());
			dto.setStorageId(mobileOrderProduct.getStorageId());
			dto.setShopId(mobileOrderProduct.getShopId());
			// beenPaid is true once the order row has a pay date.
			boolean beenPaid = orderMapper.selectByPrimaryKey(mobileOrderProduct.getOrderId()).getPayDate() == null?false:true;
			dto.setBeenPaid(beenPaid);
			return dto;
		}else if (bo.getBizType() == 2){
			GrouponOrderInfoQueryDTO dto = new GrouponOrderInfoQueryDTO();
			dto.setUserInfoList(getUserInfoListByActivityId(bo.getActivityId()));
			return dto;
		}
		throw new BusinessException("unsupported query");
	}

	private List<GrouponOrderInfoQueryDTO.UserInfo> getUserInfoListByActivityId(String activityId){
		// The 1-to-8 page limit applies to getGrouponOrderRecords, the first query run in the
		// expression below, so at most eight buyers go into a single batched account lookup.
		PageHelper.startPage(1, 8);
		return accountService.queryLogoAndNickNameByUserIds(orderMapperExt.getGrouponOrderRecords(activityId).stream().map(GrouponOrderRecordsBO::getBuyerId).collect(Collectors.toList())).stream().map(r -> {
			GrouponOrderInfoQueryDTO.UserInfo userInfo = new GrouponOrderInfoQueryDTO.UserInfo();
			userInfo.setHeadLogo(r.getHeadLogo());
			userInfo.setUserName(r.getNickname());
			return userInfo;
		}).collect(Collectors.toList());
	}

	public Integer getGrouponOrderNumByBuyerId(String buyerId, String clientType){
		return orderMapperExt.getGrouponOrderNumByBuyerId(buyerId, clientType);
	}

	public List<MobileOrder> getGrouponOrders(String userId, UnityOrderListReqDTO queryParam){
		// startPage here pages the getGrouponOrders query on the next line.
		PageHelper.startPage(queryParam.getStartPage(), queryParam.getPageSize());
		return orderMapperExt.getGrouponOrders(userId, queryParam.getClientType());
	}

	public List<GrouponSettlementsDTO> getGrouponSettlements(@NotNull GrouponSettlementsQuery vo){
		Map<String, Object> params = ParamUtil.beanToMap(vo);
		// The offset is computed by hand from a 1-based page: startPage 3 with pageSize 10 gives
		// offset 20. The same map also drives the sales query.
		params.put("offset", (vo.getStartPage() - 1) * vo.getPageSize());
		params.put("pageSize", vo.getPageSize());
		List<GrouponSettlementsBO> res = earningDetailMapperExt.getGrouponOrderEarning(params);
		List<GrouponSettlementsBO> salesRes = earningDetailMapperExt.getGrouponOrderSales(params);
		return res.stream().map(bo -> {
			GrouponSettlementsDTO dto = new GrouponSettlementsDTO();
			// copyProperties copies the properties that share a name; activityStatus is then
			// replaced with its description, and shopId with the queried shop.
			BeanUtils.copyProperties(bo, dto);
			dto.setActivityStatus(GrouponStatusEnum.getGrouponDesc(bo.getActivityStatus()));
			dto.setShopId(vo.getShopId());
			// For status "0", accountDate is replaced by the settlement date, which is the stored
			// date plus seven days.
			if("0".equals(vo.getStatus())) {
				dto.setAccountDate(getSettleDate(bo.getAccountDate()));
			}
			// Sales are matched by activity id with a linear scan of salesRes for each row; rows
			// without a match keep whatever value copyProperties gave them.
			salesRes.stream().filter(s -> s.getActivityId().equals(dto.getActivityId())).findAny().ifPresent(s -> dto.setSales(s.getSales()));
			return dto;
		}).collect(Collectors.toList());
	}

	public List<GrouponOrderPayFinishedBO> getPayFinishedGrouponOrder(){
		return orderMapperExt.getPayFinishedGrouponOrder();
	}
	
	public Boolean isNewUser(String userId) {
		int orderNumByBuyerId = getOrderNumByBuyerId(userId);
		// True only when the user has no orders as a buyer.
		return orderNumByBuyerId>0?false:true;
	}

	public boolean hasUnPaidNewUserOrder(String userId) {
		Long orderId = orderMapperExt.hasUnPaidNewUserOrder(userId);
		// True when the query finds an order id, meaning an unpaid new-user order exists.
		return orderId==null?false:true;
	}

	public Boolean isNewUserForFreeTake(String userId){
		// True when the query finds nothing for the user.
		return orderMapperExt.isNewUserForFreeTake(userId)==null?true:false;
	}
	
	/**
	 * 待支付订单数量
	 * 
	 * @param shopId
	 * @return
	 */
	public Integer getUnPayOrderCount(String shopId) {
		return orderMapperExt.queryUnPayOrderCount(shopId);
	}
	/***
	 * 查询订单总：不同的状态，待发货、部分发货、交易完成、待收货数量
	 * @param shopId
	 * @return
	 */
	public StatisticExternalOrderBo queryOrderStatistic(String shopId){
		return orderMapperExt.queryOrderStatistic(shopId);
	}

	public List<MobileOrder> queryRechargeOrderByUserId(String userId){
		return orderMapperExt.queryRechargeOrderByUserId(userId);
	}

	public List<MobileOrderAndLogoBo> queryRechargeOrderByParm(String userId, OrderRechargenoQueryListParam param){
		Map<String, Object> parmMap = new HashMap<>();
		initParm(parmMap, userId, param);
		return orderMapperExt.queryRechargeOrderList(parmMap);
	}

	public void initParm(Map<String, Object> map, String userId, OrderRechargenoQueryListParam param){
		int month = param.getMonth();
		int year = param.getYear();

		// Month 0 means the whole year: from month 1 of the year to month 1 of the next year. Any
		// other month gives a one-month range; month 12 asks for month 13, which lenient
		// SimpleDateFormat parsing rolls over to January of the next year.
		if (month == 0){
			map.put("startDate", getDate(year,month + 1));
			map.put("endDate", getDate(year + 1, month + 1));
		}else{
			map.put("startDate", getDate(year,month));
			map.put("endDate", getDate(year, month + 1));
		}
		map.put("userId", userId);
		// startPage is 1-based: page 1 with size 20 starts at row 0, page 2 at row 20.
		map.put("start", (param.getStartPage()-1) * param.getPageSize());
		map.put("pagesize", param.getPageSize());
	}

	public Date getDate(int year, int month){
		// A new formatter is made on every call because SimpleDateFormat is not thread-safe and
		// this bean is shared.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String str = "%s-%s-1 00:00:00";
		// Fields are not zero-padded, as in year-3-1 00:00:00, which the yyyy-MM-dd pattern still
		// accepts when parsing; the date is read in the default time zone.
		String format = String.format(str, year, month);
		Date date = null;
		try {
			 date = sdf.parse(format);
		} catch (ParseException e) {
			// On a parse failure, the trace is printed and null is returned, leaving a null date
			// in the query map.
			e.printStackTrace();
		}
		return date;
	}
}
