/*
 * Keeps the payment rows of mobile orders, one row per payment type and amount, and re-divides
 * them when an order is split. Most methods pass straight through to the generated mapper or its
 * extension mapper, and the two count methods add the amount of every row found for one order or
 * for many. rebuiltConsumeLog reads the original order's rows and shares its coupon rows across
 * the new orders by original-amount ratio. It then fills each new order's remaining amount from
 * pooled E_CARD, PACKET_MONEY, CAN_TAKE, ALIPAY and WEB_CHAT_PAY totals in that order, replaces
 * the old rows with the new ones, and sets each new order's pay method from the payment types it
 * received.
 */
package com.eldatia.order.service;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.Multimaps;
import com.eldatia.cloud.common.logger.Logger;
import com.eldatia.cloud.common.utils.common.IDLongKey;
import com.eldatia.cloud.common.utils.number.BigDecimalUtil;
import com.eldatia.order.api.module.enums.MobileConsumeTypeEnum;
import com.eldatia.order.api.module.enums.OrderPayMethod;
import com.eldatia.order.dao.entity.MobileOrder;
import com.eldatia.order.dao.entity.MobileOrderConsumeLog;
import com.eldatia.order.dao.mapper.MobileOrderConsumeLogMapper;
import com.eldatia.order.dao.mapperExt.MobileOrderConsumeLogMapperExt;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import lombok.Data;
import org.jetbrains.annotations.NotNull;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MobileOrderConsumeLogService {
    /**
     * Tagged "ORDER-HANDLER"; only rebuiltConsumeLog writes to it, logging its input, the rows it
     * built and the ids it deleted.
     */
    private Logger logger = Logger.getLogger(getClass(),"ORDER-HANDLER");
    @Autowired
    MobileOrderConsumeLogMapper mobileOrderConsumeLogMapper;
    @Autowired
    MobileOrderConsumeLogMapperExt mobileOrderConsumeLogMapperExt;
    /**
     * Supplies the numeric consumeId of every row built here, in createConsumeLog and buildLog
     * alike, so no caller passes its own id.
     */
    @Autowired
    private IDLongKey idLongKey;

    /**
     * Hands the consume id and amount straight to the extension mapper; whether the amount
     * replaces or adjusts the stored refundable value is decided there, not in this class.
     */
    public int updateConsumeLogCanRefundAmount(Long consumeId , BigDecimal refundAmount){
        return mobileOrderConsumeLogMapperExt.updateConsumeLogCanRefundAmount(consumeId ,refundAmount);
    }

    /**
     * rebuiltConsumeLog uses this to remove every row of the original order before the split rows
     * are inserted.
     */
    public int deleteByIdList(List<Long> consumeIdList) {
        return mobileOrderConsumeLogMapperExt.deleteByIdList(consumeIdList);
    }



    public int deleteByPrimaryKey(Long consumeId) {
        return mobileOrderConsumeLogMapper.deleteByPrimaryKey(consumeId);
    }

    public int insert(MobileOrderConsumeLog record) {
        return mobileOrderConsumeLogMapper.insert(record);
    }

    public int insertSelective(MobileOrderConsumeLog record) {
        return mobileOrderConsumeLogMapper.insertSelective(record);
    }

    /**
     * Batch counterpart used at the end of rebuiltConsumeLog, so all split rows for the new orders
     * go in through one call.
     */
    public int insertBatch(List<MobileOrderConsumeLog> logList) {
        return mobileOrderConsumeLogMapperExt.insertBatch(logList);
    }

    public MobileOrderConsumeLog selectByPrimaryKey(Long consumeId) {
        return mobileOrderConsumeLogMapper.selectByPrimaryKey(consumeId);
    }

    public int updateByPrimaryKeySelective(MobileOrderConsumeLog record) {
        return mobileOrderConsumeLogMapper.updateByPrimaryKeySelective(record);
    }

    public int updateByPrimaryKey(MobileOrderConsumeLog record) {
        return mobileOrderConsumeLogMapper.updateByPrimaryKey(record);
    }

    /**
     * All rows of one order, coupons included; rebuiltConsumeLog and countOrderConsumeAmount both
     * start from this list.
     */
    public List<MobileOrderConsumeLog> logByOrderId(long orderId) {
        return mobileOrderConsumeLogMapperExt.logByOrderId(orderId);
    }

    public List<MobileOrderConsumeLog> selectLogByOrderIdList(List<Long> orderIdList){
        // A null or empty id list returns an empty list without calling the mapper, and a null
        // mapper result also becomes an empty list, so callers can stream the result directly.
        if(orderIdList==null || orderIdList.isEmpty()){
            return Collections.emptyList();
        }
        return Optional.ofNullable(mobileOrderConsumeLogMapperExt.selectLogByOrderIdList(orderIdList)).orElse(Collections.emptyList());
    }

    /**
     * Fills the same fields as buildLog, with the current time as consume date, but writes the row
     * at once through insertSelective and returns that call's int result.
     */
    public int createConsumeLog(Long orderId,int consumeType,BigDecimal payAmount,
                                BigDecimal canRefundAmount,String payAccount,String payNo) {
        MobileOrderConsumeLog log = new MobileOrderConsumeLog();
        log.setConsumeId(idLongKey.nextId());
        log.setOrderId(orderId);
        log.setConsumeType(consumeType);
        log.setAmount(payAmount);
        log.setCanRefundAmount(canRefundAmount);
        log.setConsumeDate(new Date());
        log.setConsumeAccount(payAccount);
        log.setConsumeNo(payNo);

        return insertSelective(log);
    }

    @NotNull
    public BigDecimal countOrderConsumeAmount(@NotNull Long orderId) {
        // Adds the amount of every row of the order whatever its type, coupons included; for
        // example, rows of 30 and 70 give 100, and an order with no rows gives ZERO through
        // orElse.
        return logByOrderId(orderId).stream().map(MobileOrderConsumeLog::getAmount).reduce(BigDecimalUtil::add).orElse(BigDecimal.ZERO);

    }

    /**
     * @description: 统计订单列表金额
     * @param orderIdList
     * @return java.math.BigDecimal
     */
    @NotNull
    public BigDecimal countOrderListConsumeAmount(@NotNull List<Long> orderIdList) {
        // Same sum across many orders; a null or empty list is stopped by the guard in
        // selectLogByOrderIdList and yields ZERO.
        return selectLogByOrderIdList(orderIdList).stream().map(MobileOrderConsumeLog::getAmount).reduce(BigDecimalUtil::add).orElse(BigDecimal.ZERO);
    }

    /*查询订单的所有支付方式*/
    public List<Integer> selectOrderPayTypeList(Long orderId) {
        // Returns the mapper's list as it is, without the null guard that selectLogByOrderIdList
        // applies.
        return mobileOrderConsumeLogMapperExt.selectOrderPayTypeList(orderId);
    }

    /*批量更新该消费记录可退金额为0*/
    public int updateBatchCanRefundToZero(List<Long> consumeIdList) {
        return mobileOrderConsumeLogMapperExt.updateBatchCanRefundToZero(consumeIdList);
    }

    /*重建日志*/
    public void rebuiltConsumeLog(Long originalOrderId,List<MobileOrder> newOrderList){

        // Streams newOrderList, so the list must be non-null; each order's original amount,
        // amount, buyer id and order id are read, and the orders are changed in place (ticket
        // amount, pay method) while no order row is written here.
        logger.info("rebuiltConsumeLog originalOrderId:{} newOrderList:{}",originalOrderId, JSON.toJSONString(newOrderList));
        List<MobileOrderConsumeLog> originConsumeLogs = logByOrderId(originalOrderId);
        logger.info("payTypeList:{} ",JSON.toJSONString(originConsumeLogs));
        // With no original rows there is nothing to split: the method returns before anything is
        // deleted or inserted.
        if(originConsumeLogs==null||originConsumeLogs.isEmpty()){
            return ;
        }
        //1 按照现在的逻辑来拆付款记录
        BigDecimal packetAmount=	getPayAmount(originConsumeLogs,MobileConsumeTypeEnum.PACKET_MONEY);

        // Each pool is the total of all original rows of one type; the loop below hands the pools
        // out, and any amount still left in a pool after the last order produces no row.
        BigDecimal canTakenAmount=	getPayAmount(originConsumeLogs,MobileConsumeTypeEnum.CAN_TAKE);

        BigDecimal alipayAmount=	getPayAmount(originConsumeLogs,MobileConsumeTypeEnum.ALIPAY);

        BigDecimal weChatAmount=	getPayAmount(originConsumeLogs,MobileConsumeTypeEnum.WEB_CHAT_PAY);


        BigDecimal eCardAmount=	getPayAmount(originConsumeLogs,MobileConsumeTypeEnum.E_CARD);
        //依次用 E卡 红包 可提 支付宝 微信 分配到每个子订单

        List<MobileOrderConsumeLog>	couponLogs = originConsumeLogs.stream().filter(m -> MobileConsumeTypeEnum.COUPON.getCode()==m.getConsumeType()).collect(Collectors.toList());

        // Collects every row to insert, both coupon shares and payment rows.
        List<MobileOrderConsumeLog> newConsumeLogs = Lists.newArrayList();

        // Holds only payment rows, keyed by the new order objects; coupon rows are never added, so
        // they never affect the pay method chosen at the end.
        ListMultimap<MobileOrder,MobileOrderConsumeLog> multimap = ArrayListMultimap.create();

        // Denominator for the coupon shares: the sum of the new orders' original amounts, or ZERO
        // for an empty list.
        BigDecimal totalOriginAmount = newOrderList.stream().map(MobileOrder::getOrginalAmount).reduce(BigDecimalUtil::add).orElse(BigDecimal.ZERO);

        BigDecimal totalCouponAmount = couponLogs.stream().map(MobileOrderConsumeLog::getAmount).reduce(BigDecimal::add).orElse(BigDecimal.ZERO);

        // Orders are served in list order, so earlier orders draw first on each pool; for example,
        // with pools E_CARD 30 and ALIPAY 70 and two orders each needing 50, the first gets E_CARD
        // 30 plus ALIPAY 20 and the second gets ALIPAY 50.
        for(MobileOrder newOrder : newOrderList) {
            BigDecimal newOrderCouponAmount=BigDecimal.ZERO;
            // The share is the order's original amount over the total, at 6 decimal places with
            // half-even rounding; for example, originals 60 and 40 with a coupon of 10 give ratios
            // 0.600000 and 0.400000 and shares 6 and 4, while a zero total makes divide throw
            // ArithmeticException.
            if(totalCouponAmount.compareTo(BigDecimal.ZERO)>0) {
                //拆订单减去优惠券支付的金额
                //占比
                final BigDecimal ratio = newOrder.getOrginalAmount().divide(totalOriginAmount,6,BigDecimal.ROUND_HALF_EVEN);
                newOrderCouponAmount = BigDecimalUtil.multiply(ratio, totalCouponAmount);;
                // The share becomes the order's ticket amount; every original coupon row is then
                // copied to this order at its amount times the ratio, with zero refundable amount,
                // the buyer as account and the original consume number kept.
                newOrder.setTicketAmount(newOrderCouponAmount);
                //使用了优惠券 分到每个拆单上
            List<MobileOrderConsumeLog> departConsumeLogs = couponLogs.stream().map(log -> buildLog(newOrder.getOrderId(), MobileConsumeTypeEnum.COUPON.getCode(),
                    log.getAmount().multiply(ratio), BigDecimal.ZERO, newOrder.getBuyerId(), log.getConsumeNo())).collect(Collectors.toList());
               //优惠券分摊到了每一个拆单
                newConsumeLogs.addAll(departConsumeLogs);
            }
            //实际需要支付的金额
            BigDecimal orderNeedPay = BigDecimalUtil.subtract(newOrder.getAmount(),newOrderCouponAmount);

            //给每一个子订单分配支付方式相同的日志
            if(eCardAmount.compareTo(BigDecimal.ZERO)>0){
                // Every payment type follows the same step: if the pool covers orderNeedPay, one
                // row for the full need is added and continue skips the remaining types for this
                // order; otherwise the whole pool goes to this order, the need shrinks by it and
                // the pool drops to zero. Each row's refundable amount equals its amount, and a
                // need of zero still gets a zero-amount row from the first non-empty pool.
                payAccountInfo accountInfo = getPayAccountInfo(originConsumeLogs, MobileConsumeTypeEnum.E_CARD,newOrder.getBuyerId());
                if(eCardAmount.compareTo(orderNeedPay)>=0){
                    MobileOrderConsumeLog consumeLog =buildLog(newOrder.getOrderId(), MobileConsumeTypeEnum.E_CARD.getCode(), orderNeedPay, orderNeedPay, accountInfo.getPayAccount(), accountInfo.getPayNo());
                    eCardAmount = BigDecimalUtil.subtract(eCardAmount,orderNeedPay);
                    newConsumeLogs.add(consumeLog);
                    // Recording the row in the multimap as well is what lets the pay method at the
                    // end reflect this type.
                    multimap.put(newOrder, consumeLog);
                    continue;
                }else {
                    MobileOrderConsumeLog consumeLog =buildLog(newOrder.getOrderId(), MobileConsumeTypeEnum.E_CARD.getCode(), eCardAmount, eCardAmount, accountInfo.getPayAccount(), accountInfo.getPayNo());
                    orderNeedPay = BigDecimalUtil.subtract(orderNeedPay,eCardAmount);
                    eCardAmount = BigDecimal.ZERO;
                    newConsumeLogs.add(consumeLog);
                    multimap.put(newOrder, consumeLog);
                }
            }

            // PACKET_MONEY comes second and is reached only when E_CARD was empty or fell short
            // for this order.
            if(packetAmount.compareTo(BigDecimal.ZERO)>0) {
                //算下这一个订单能支付多少红包
                payAccountInfo accountInfo = getPayAccountInfo(originConsumeLogs, MobileConsumeTypeEnum.PACKET_MONEY,newOrder.getBuyerId());
                if (packetAmount.compareTo(orderNeedPay)>=0) {
                    //红包足够支付这个订单
                    //那一个订单全部支付 剩下多少红包
                    MobileOrderConsumeLog consumeLog = buildLog(newOrder.getOrderId(), MobileConsumeTypeEnum.PACKET_MONEY.getCode(), orderNeedPay, orderNeedPay, accountInfo.getPayAccount(), accountInfo.getPayNo());
                    packetAmount = BigDecimalUtil.subtract(packetAmount,orderNeedPay);
                    newConsumeLogs.add(consumeLog);
                    multimap.put(newOrder, consumeLog);
                    continue;
                }else{
                    //订单支付的部分没法全部用红包支付 算下最多用多少能支付这个订单
                    MobileOrderConsumeLog consumeLog = buildLog(newOrder.getOrderId(), MobileConsumeTypeEnum.PACKET_MONEY.getCode(), packetAmount, packetAmount, accountInfo.getPayAccount(), accountInfo.getPayNo());
                    orderNeedPay = BigDecimalUtil.subtract(orderNeedPay,packetAmount);
                    packetAmount = BigDecimal.ZERO;
                    newConsumeLogs.add(consumeLog);
                    multimap.put(newOrder, consumeLog);
                }
            }

            // CAN_TAKE comes third, with the same full-or-partial step.
            if(canTakenAmount.compareTo(BigDecimal.ZERO)>0){
                payAccountInfo accountInfo = getPayAccountInfo(originConsumeLogs, MobileConsumeTypeEnum.CAN_TAKE,newOrder.getBuyerId());
                if(canTakenAmount.compareTo(orderNeedPay)>=0){
                    MobileOrderConsumeLog consumeLog =buildLog(newOrder.getOrderId(), MobileConsumeTypeEnum.CAN_TAKE.getCode(), orderNeedPay, orderNeedPay, accountInfo.getPayAccount(), accountInfo.getPayNo());
                    canTakenAmount = BigDecimalUtil.subtract(canTakenAmount,orderNeedPay);
                    newConsumeLogs.add(consumeLog);
                    multimap.put(newOrder, consumeLog);
                    continue;
                }else {
                    MobileOrderConsumeLog consumeLog =buildLog(newOrder.getOrderId(), MobileConsumeTypeEnum.CAN_TAKE.getCode(), canTakenAmount, canTakenAmount, accountInfo.getPayAccount(), accountInfo.getPayNo());
                    orderNeedPay = BigDecimalUtil.subtract(orderNeedPay,canTakenAmount);
                    canTakenAmount = BigDecimal.ZERO;
                    newConsumeLogs.add(consumeLog);
                    multimap.put(newOrder, consumeLog);
                }
            }

            // ALIPAY comes fourth, with the same step.
            if(alipayAmount.compareTo(BigDecimal.ZERO)>0){
                payAccountInfo accountInfo = getPayAccountInfo(originConsumeLogs, MobileConsumeTypeEnum.ALIPAY,newOrder.getBuyerId());
                if(alipayAmount.compareTo(orderNeedPay)>=0){
                    MobileOrderConsumeLog consumeLog =buildLog(newOrder.getOrderId(), MobileConsumeTypeEnum.ALIPAY.getCode(), orderNeedPay, orderNeedPay, accountInfo.getPayAccount(), accountInfo.getPayNo());
                    alipayAmount = BigDecimalUtil.subtract(alipayAmount,orderNeedPay);
                    newConsumeLogs.add(consumeLog);
                    multimap.put(newOrder, consumeLog);
                    continue;
                }else {
                    MobileOrderConsumeLog consumeLog =buildLog(newOrder.getOrderId(), MobileConsumeTypeEnum.ALIPAY.getCode(), alipayAmount, alipayAmount, accountInfo.getPayAccount(), accountInfo.getPayNo());
                    orderNeedPay = BigDecimalUtil.subtract(orderNeedPay,alipayAmount);
                    alipayAmount = BigDecimal.ZERO;
                    newConsumeLogs.add(consumeLog);
                    multimap.put(newOrder, consumeLog);
                }
            }

            // WEB_CHAT_PAY comes last, so no later type covers what remains when it falls short.
            if(weChatAmount.compareTo(BigDecimal.ZERO)>0) {
                payAccountInfo accountInfo = getPayAccountInfo(originConsumeLogs, MobileConsumeTypeEnum.WEB_CHAT_PAY,newOrder.getBuyerId());
                if(weChatAmount.compareTo(orderNeedPay)>=0){
                    MobileOrderConsumeLog consumeLog =buildLog(newOrder.getOrderId(), MobileConsumeTypeEnum.WEB_CHAT_PAY.getCode(), orderNeedPay, orderNeedPay, accountInfo.getPayAccount(), accountInfo.getPayNo());
                    weChatAmount = BigDecimalUtil.subtract(weChatAmount,orderNeedPay);
                    newConsumeLogs.add(consumeLog);
                    multimap.put(newOrder, consumeLog);
                    continue;
                }else {
                    MobileOrderConsumeLog consumeLog =buildLog(newOrder.getOrderId(), MobileConsumeTypeEnum.WEB_CHAT_PAY.getCode(), weChatAmount, weChatAmount, accountInfo.getPayAccount(), accountInfo.getPayNo());
                    newConsumeLogs.add(consumeLog);
                    weChatAmount = BigDecimal.ZERO;
                    multimap.put(newOrder, consumeLog);
                }
            }
        }
        logger.info("waitSaveConsumeList:{},orderConsumeLogMap:{}",JSON.toJSONString(newConsumeLogs),JSON.toJSONString(multimap));
        // Ids of every original row of the old order, coupon rows included.
        List<Long> oldConsumeIdList = originConsumeLogs.stream().map(MobileOrderConsumeLog::getConsumeId).collect(Collectors.toList());

        // The old rows are deleted before the new ones go in; the new rows carry fresh ids from
        // idLongKey.
        deleteByIdList(oldConsumeIdList);
        logger.info("删除拆单前的consumelogsId:{}",oldConsumeIdList);
        insertBatch(newConsumeLogs);
        //更新拆单支付方式

        Multimaps.asMap(multimap).forEach((order, consumeList) -> {
                // OrderPayMethod.applyRule turns the payment types an order received into its pay
                // method; an order that received no payment row is not in the multimap and keeps
                // its existing pay method.
                order.setPayMethod(OrderPayMethod.applyRule(consumeList.stream().map(MobileOrderConsumeLog::getConsumeType).collect(Collectors.toList())));
                logger.info("order:{},consumeList:{},order.getPayMethod:{} ",JSON.toJSONString(order), JSON.toJSONString(consumeList), order.getPayMethod());
        });
        logger.info("after::orderConsumeLogMap:{}",JSON.toJSONString(multimap));
    }

 /**
  * Sums the amounts of all rows of one type by comparing type codes, and gives ZERO when no row
  * has that type.
  */
 private BigDecimal getPayAmount(List<MobileOrderConsumeLog> consumeLogs,MobileConsumeTypeEnum consumeType){
     return  consumeLogs.stream().filter(m -> consumeType.getCode()==m.getConsumeType()).map(MobileOrderConsumeLog::getAmount).reduce(BigDecimalUtil::add).orElse(BigDecimal.ZERO);
 }




 /**
  * Takes account and consume number from the first row of the type and replaces either one with
  * buyerId when it is null; with no row of that type, both become buyerId.
  */
 private payAccountInfo getPayAccountInfo(List<MobileOrderConsumeLog> consumeLogs,MobileConsumeTypeEnum consumeType,String buyerId){
     return consumeLogs.stream().filter(log -> consumeType.getCode() == log.getConsumeType()).findFirst().map(log -> {
        String payAccount = log.getConsumeAccount();
        String payNo = log.getConsumeNo();
        if (log.getConsumeAccount() == null) {
            payAccount = buyerId;
        }
        if (log.getConsumeNo() == null) {
            payNo = buyerId;
        }
        return new payAccountInfo(payAccount, payNo);
    }).orElse(new payAccountInfo(buyerId, buyerId));
 }

 /**
  * Pair returned by getPayAccountInfo; Lombok generates its accessors and the two-argument
  * constructor used there.
  */
 @Data
 @AllArgsConstructor
 private class payAccountInfo{
     private String payAccount;
     private String payNo;
 }


    /**
     * @description: 构建流水
     * @param orderId
     * @param consumeType
     * @param payAmount
     * @param canRefundAmount
     * @param payAccount
     * @param payNo
     * @return com.eldatia.order.dao.entity.MobileOrderConsumeLog
     */

    private MobileOrderConsumeLog buildLog(Long orderId, int consumeType, BigDecimal payAmount,
                                           BigDecimal canRefundAmount, String payAccount, String payNo) {
        // Builds the row without saving it, so rebuiltConsumeLog can insert all built rows
        // together; the id comes from idLongKey and the consume date is the current time.
        MobileOrderConsumeLog log = new MobileOrderConsumeLog();
        log.setConsumeId(idLongKey.nextId());
        log.setOrderId(orderId);
        log.setConsumeType(consumeType);
        log.setAmount(payAmount);
        log.setCanRefundAmount(canRefundAmount);
        log.setConsumeDate(new Date());
        log.setConsumeAccount(payAccount);
        log.setConsumeNo(payNo);
        return log;
    }
}
