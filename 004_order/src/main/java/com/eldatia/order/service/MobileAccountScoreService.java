/*
 * Keeps the account score ledger: it writes score records, switches them to available or disabled,
 * and reads them by order, user, seller and date. It also builds the paged expected-score view and
 * computes what remains of a score after deductions. Score records go through two mappers, plain
 * for inserts and extended for every query and status change. The two reconciliation reports read
 * the score trace log through a shared parameter map that carries a computed offset. Dependencies
 * arrive by constructor injection.
 */
package com.eldatia.order.service;

import com.eldatia.order.api.module.enums.ScoreChangeTypeEnum;
import com.eldatia.order.api.module.request.QueryMallScoreListVO;
import com.eldatia.order.api.module.request.ReconciliationReqVO;
import com.eldatia.order.api.module.response.ScoreExpectDTO;
import com.eldatia.order.dao.entity.MobileAccountScore;
import com.eldatia.order.dao.entity.MobileAccountScoreExtend;
import com.eldatia.order.dao.entityExt.ReconciliationDetailDTO;
import com.eldatia.order.dao.entityExt.ReconciliationSummaryDTO;
import com.eldatia.order.dao.mapper.MobileAccountScoreMapper;
import com.eldatia.order.dao.mapperExt.MobileAccountScoreMapperExt;
import com.eldatia.order.dao.mapperExt.ScoreTraceLogMapperExt;
import com.eldatia.order.helper.pagehelper.ParamUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/***
 * @Description 账户积分服务
 */
@Service
public class MobileAccountScoreService {

    private static Logger logger = LoggerFactory.getLogger(MobileAccountScoreService.class);

    private final MobileAccountScoreMapperExt mobileAccountScoreMapperExt;
    private final MobileAccountScoreMapper     mobileAccountScoreMapper;
    private final ScoreTraceLogMapperExt       scoreTraceLogMapperExt;

    /**
     * Constructor injection makes all three mappers final and required at bean creation.
     */
    @Autowired
    public MobileAccountScoreService(MobileAccountScoreMapperExt mobileAccountScoreMapperExt,
            MobileAccountScoreMapper mobileAccountScoreMapper,
            ScoreTraceLogMapperExt scoreTraceLogMapperExt) {
        this.mobileAccountScoreMapperExt = mobileAccountScoreMapperExt;
        this.mobileAccountScoreMapper = mobileAccountScoreMapper;
        this.scoreTraceLogMapperExt = scoreTraceLogMapperExt;
    }

    /**
     * 写入账户积分记录
     *
     * @param dto dto
     */
    public void insert(MobileAccountScore dto) {
        mobileAccountScoreMapper.insert(dto);
    }

    /**
     * 写入账户记录, 只写入非空字段
     *
     * @param dto dto
     */
    public void insertSelective(MobileAccountScore dto) {
        mobileAccountScoreMapper.insertSelective(dto);
    }

    /**
     * 批量写入账户记录
     *
     * @param list list
     */
    public void insertBatch(List<MobileAccountScore> list) {
        // Inserts one row per element with separate mapper calls in list order; an empty list
        // writes nothing, and an exception stops the loop with earlier rows already sent.
        list.forEach(mobileAccountScoreMapper::insert);
    }

    /**
     * 检测是否存在订单的预计积分记录
     *
     * @param orderId orderId
     * @return boolean
     */
    public boolean existScore(Long orderId) {
        return mobileAccountScoreMapperExt.existExpectScore(orderId) > 0;
    }

    /**
     * 订单确认收货积分
     *
     * @param vo vo
     */
    public void scoreConfirmReceive(MobileAccountScore vo) {
        mobileAccountScoreMapperExt.scoreConfirmReceive(vo);
    }

    /**
     * 查询可生效记录
     *
     * @param today today
     * @return record list
     */
    public List<MobileAccountScore> queryAvailableRecords(Integer today) {
        return mobileAccountScoreMapperExt.queryAvailableRecords(today);
    }

    /**
     * 查询待取消的预计积分记录
     *
     * @param today today
     * @return record list
     */
    public List<MobileAccountScore> queryExpectCancelRecords(Integer today) {
        return mobileAccountScoreMapperExt.queryExpectCancelRecords(today);
    }

    /**
     * 按订单查询扣除积分记录
     *
     * @param orderId orderId
     * @param role    role
     * @return record list
     */
    public List<MobileAccountScore> queryDeductRecordByOrderId(Long orderId, Byte role) {
        return mobileAccountScoreMapperExt.queryDeductRecordByOrderId(orderId, role);
    }

    /**
     * 更新订单积分为正式积分
     * @param availableList availableList
     * @throws InterruptedException InterruptedException
     */
    public void updateAvailableScores(List<MobileAccountScore> availableList) throws InterruptedException {
        // Waits 30 ms before each update, so the loop takes at least 30 ms per record, e.g. 3
        // seconds for 100 records; an interrupt during a wait ends the loop, leaving that record
        // and all later ones unchanged.
        for (MobileAccountScore task : availableList) {
            Thread.sleep(30);
            mobileAccountScoreMapperExt.updateAvailableStatus(task);
        }
    }

    /**
     * 查询符合条件的积分记录
     *
     * @param orderId orderId
     * @param type    查询类型: 取消 / 退款
     * @return score list
     */
    public List<MobileAccountScore> queryRecordsByOrderId(Long orderId, Byte type) {
        // type is matched with equals against the enum's Byte type, so only MALL_CANCEL and
        // MALL_REFUND select a query; null or any other value reaches the exception.
        if (ScoreChangeTypeEnum.MALL_CANCEL.getType().equals(type)) {
            // 取消的积分记录
            return mobileAccountScoreMapperExt.queryCancelRecordsByOrderId(orderId);
        } else if (ScoreChangeTypeEnum.MALL_REFUND.getType().equals(type)) {
            // 退款的积分记录
            return mobileAccountScoreMapperExt.queryRefundRecordsByOrderId(orderId);
        }
        throw new RuntimeException("#queryRecordsByOrderId unknown supported queryType");
    }

    /**
     * 用户查询账户预计积分列表
     *
     * @param param param
     * @param userId userId
     * @return vo
     */
    public ScoreExpectDTO queryExpectMallScoreList(QueryMallScoreListVO param, String userId) {
        ScoreExpectDTO dto = new ScoreExpectDTO();
        dto.setTotal(mobileAccountScoreMapperExt.countExpectMallScoreList(userId));
        // These copy the request values as sent; the defaults of 1 and 10 are applied later by
        // getStartRow and only shape the query.
        dto.setPageNo(param.getStartPage());
        dto.setPageSize(param.getPageSize());
        // A null total becomes the string "0.00"; otherwise the BigDecimal's own toString is used,
        // keeping its scale.
        dto.setExpect(Optional.ofNullable(mobileAccountScoreMapperExt.getTotalExpectScore(userId)).map(BigDecimal::toString).orElse("0.00"));
        List<MobileAccountScore> scores = mobileAccountScoreMapperExt.queryExpectMallScoreList(userId, getStartRow(param), param.getPageSize());
        if (scores.isEmpty()) {
            dto.setList(Collections.emptyList());
            return dto;
        }
        List<ScoreExpectDTO.ScoreExpect> list = new ArrayList<>();
        // Grouping covers only the current page of rows, so an order whose records span two pages
        // appears on both with a partial score. groupingBy gives no order guarantee, so orders may
        // not follow the query's row order, and a row with a null orderId makes it throw
        // NullPointerException.
        scores.stream().collect(Collectors.groupingBy(MobileAccountScore::getOrderId))
                .forEach((orderId, accountScores) -> {
                    ScoreExpectDTO.ScoreExpect scoreExpect = new ScoreExpectDTO.ScoreExpect();
                    scoreExpect.setOrderId(orderId.toString());
                    scoreExpect.setScore(calculateScoreByOrder(accountScores));
                    // Each order's details run oldest first by createTime, and each action text
                    // comes from ScoreChangeTypeEnum.getDesc for the record's change type.
                    scoreExpect.setDetails(accountScores.stream().sorted(Comparator.comparing(MobileAccountScore::getCreateTime)).map(score -> {
                        ScoreExpectDTO.ExpectDetail detail = new ScoreExpectDTO.ExpectDetail();
                        detail.setAction(ScoreChangeTypeEnum.getDesc(score.getChangeType()));
                        detail.setAmount(score.getScore().toString());
                        return detail;
                    }).collect(Collectors.toList()));
                    list.add(scoreExpect);
                });
        dto.setList(list);
        return dto;
    }

    /**
     * A single record returns its own score string; more are summed, e.g. 10.00 and -2.50 give
     * "7.50".
     */
    private String calculateScoreByOrder(List<MobileAccountScore> accountScores) {
        if (accountScores.size() == 1) {
            MobileAccountScore score = accountScores.get(0);
            return score.getScore().toString();
        }
        return accountScores.stream().map(MobileAccountScore::getScore)
                .reduce(BigDecimal::add).orElse(BigDecimal.ZERO).toString();
    }

    /**
     * 获取起始记录, startRow; startPage / pageSize 为空时分别默认为 1 / 10
     *
     * @param param param
     * @return start row
     */
    private Integer getStartRow(QueryMallScoreListVO param) {
        // Fills missing paging values on the request object itself, which callers then see; with
        // page 3 and size 10 the start row is (3 - 1) * 10 = 20, and page 1 gives 0.
        if (param.getStartPage() == null) {
            param.setStartPage(1);
        }
        if (param.getPageSize() == null) {
            param.setPageSize(10);
        }
        return (param.getStartPage() - 1) * param.getPageSize();
    }

    /**
     * 查询商家订单关联买家的预计积分记录
     *
     * @param sellerId sellerId
     * @param buyerId  buyerId
     * @param today    today
     * @return list
     */
    @NotNull
    public List<MobileAccountScoreExtend> getBuyerExpectRecords(String sellerId, String buyerId, Integer today) {
        return mobileAccountScoreMapperExt.getBuyerExpectRecords(sellerId, buyerId, today);
    }

    @NotNull
    public List<MobileAccountScore> getSellerRecordsToday(String sellerId, Integer today) {
        return mobileAccountScoreMapperExt.getSellerRecordsToday(sellerId, today);
    }

    /**
     * 获取当前积分记录剩余部分积分值
     *
     * @param role role
     * @param s    s
     * @return 剩余部分积分
     */
    public BigDecimal getScoreDeductCancelAndRefund(Byte role, MobileAccountScore s) {
        // Deductions are looked up by this record's order and the given role, not the record's own
        // role.
        List<MobileAccountScore> deductRecords = queryDeductRecordByOrderId(s.getOrderId(), role);
        if (deductRecords.size() == 0) {
            return s.getScore();
        }
        // The deduction sum's absolute value is taken as a share of this score, rounded HALF_EVEN
        // to four decimals, and the remaining share multiplies the score. For example, score 3
        // with deductions of -1 gives 1/3 = 0.3333, then 1.0000 - 0.3333 = 0.6667, times 3 =
        // 2.0001. A zero score with any deduction makes divide throw ArithmeticException.
        BigDecimal deductScores = deductRecords.stream().map(MobileAccountScore::getScore).reduce(BigDecimal::add).orElse(BigDecimal.ZERO);
        // minus = 1 - deductScores / score ==> minus * score
        return new BigDecimal("1.0000").subtract(deductScores.abs().divide(s.getScore(), 4, RoundingMode.HALF_EVEN) ).multiply(s.getScore());
    }

    /**
     * 获取系统最早开始积分记录的时间
     *
     * @return startTime
     */
    public String getRecordStartTime() {
        // The Integer is concatenated as is, so a null from the mapper yields "null 00:00:00".
        Integer startTime = mobileAccountScoreMapperExt.getRecordStartTime();
        return startTime + " 00:00:00";
    }

    /**
     * 按主键停用积分记录
     *
     * @param scoreId scoreId
     */
    public void disableRecord(Long scoreId) {
        mobileAccountScoreMapperExt.disableRecordsByPk(scoreId);
    }

    /**
     * 停用每条记录所属订单关联的扣除积分记录
     *
     * @param list list
     */
    public void disableRelateDeductRecords(List<MobileAccountScore> list) {
        // Runs one deduction query per input record, keyed by its order and role, then one disable
        // call per deduction found; duplicate records or orders repeat the same queries and
        // updates.
        list.forEach(s -> queryDeductRecordByOrderId(s.getOrderId(), s.getRole()).forEach(d -> disableRecord(d.getId())));
    }

    public List<ReconciliationDetailDTO> getReconciliationDetail(ReconciliationReqVO vo) {
        List<ReconciliationDetailDTO> details = scoreTraceLogMapperExt.getDetail(getSqlParam(vo));
        return details;
    }

    public List<ReconciliationSummaryDTO> getReconciliationSummary(ReconciliationReqVO vo) {
        List<ReconciliationSummaryDTO> summaries = scoreTraceLogMapperExt.getSummary(getSqlParam(vo));
        return summaries;
    }

    /**
     * Both reconciliation reports share this map: the request's bean properties plus an offset of
     * (pageIndex - 1) * pageSize, e.g. page 2 with size 50 gives 50.
     */
    private Map<String, Object> getSqlParam(ReconciliationReqVO vo) {
        Map<String, Object> params = ParamUtil.beanToMap(vo);
        params.put("offset", (vo.getPageIndex() - 1) * vo.getPageSize());
        return params;
    }
}
