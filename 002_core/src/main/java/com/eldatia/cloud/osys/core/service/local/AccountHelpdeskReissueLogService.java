/*
 * Runs manual helpdesk reissues to a user identified by phone, and reverses them. Adding checks
 * the count, the total amount, the ticket dates and the prior log count for that phone and type
 * against configured limits. It then inserts a log row marked as reissued and, by reissue type,
 * calls either the ticket interface or the account interface with a credit. Subtracting loads a
 * log, refuses new-user-ticket and already-subtracted records, marks the row subtracted and sends
 * a debit of the stored unit amount times count. The read methods page logs, show one log, or
 * rebuild its history, turning operator uids into system-account nicknames.
 */
package com.eldatia.cloud.osys.core.service.local;

import com.github.pagehelper.Page;
import com.eldatia.cloud.common.exception.BusinessException;
import com.eldatia.cloud.common.utils.common.Assert;
import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.cloud.common.utils.common.UUIDUtil;
import com.eldatia.cloud.common.utils.json.JsonUtil;
import com.eldatia.cloud.common.utils.time.DateKit;
import com.eldatia.cloud.mobile.account.api.model.bo.request.NewUserTicketReqBo;
import com.eldatia.cloud.mobile.account.api.model.bo.response.AccountChangeInfo;
import com.eldatia.cloud.mobile.account.api.model.enums.AccountMoneyEnum;
import com.eldatia.cloud.mobile.account.api.model.interfaces.AccountInterface;
import com.eldatia.cloud.mobile.account.api.model.interfaces.AppUserTicketInterface;
import com.eldatia.cloud.osys.core.service.OSystemBaseService;
import com.eldatia.cloud.osys.dao.AccountHelpdeskReissueLogDao;
import com.eldatia.cloud.osys.dao.MobileUserDetailDao;
import com.eldatia.cloud.osys.dao.MobileUserInfoDao;
import com.eldatia.cloud.osys.dao.SystemAccountDao;
import com.eldatia.cloud.osys.entity.AccountHelpdeskReissueLog;
import com.eldatia.cloud.osys.entity.MobileUserDetail;
import com.eldatia.cloud.osys.entity.MobileUserInfo;
import com.eldatia.cloud.osys.entity.SystemAccount;
import com.eldatia.cloud.osys.model.dto.request.accountHelpdeskReissueLog.AddAccountHelpdeskReissueLogReqDTO;
import com.eldatia.cloud.osys.model.dto.request.accountHelpdeskReissueLog.SearchAccountHelpdeskReissueLogListByPageReqDTO;
import com.eldatia.cloud.osys.model.dto.request.accountHelpdeskReissueLog.SubtractAccountHelpdeskReissueLogReqDTO;
import com.eldatia.cloud.osys.model.dto.request.base.PageResult;
import com.eldatia.cloud.osys.model.dto.response.accountHelpdeskReissueLog.GetAccountHelpdeskReissueLogDetailResDTO;
import com.eldatia.cloud.osys.model.dto.response.accountHelpdeskReissueLog.ListAccountHelpdeskReissueLogHistoriesResDTO;
import com.eldatia.cloud.osys.model.dto.response.accountHelpdeskReissueLog.SearchAccountHelpdeskReissueLogListByPageResDTO;
import com.eldatia.cloud.osys.model.dto.response.base.KeyValue;
import com.eldatia.cloud.osys.model.enums.AccountHelpdeskReissueLogReissueTypeEnum;
import com.eldatia.cloud.osys.model.enums.AccountHelpdeskReissueLogStatusEnum;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.hibernate.validator.constraints.NotEmpty;
import org.jetbrains.annotations.NotNull;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 客服补单(补单日志) 服务类
 * </p>
 *
 */
@Service
public class AccountHelpdeskReissueLogService extends OSystemBaseService {
    /**
     * Used both to parse the request's start and end strings into dates and to format stored dates
     * into response strings, so request strings must follow this layout.
     */
    public static final String DATETIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * 手机号每天每个补发类型的补发次数上限.
     */
    @Value("${reissue.log.max.count_a_day}")
    public int REISSUE_LOG_MAX_COUNT_A_DAY;

    /**
     * 补发一次的最大上限额度.
     */
    @Value("${reissue.max.amount}")
    public BigDecimal REISSUE_MAX_AMOUNT;

    /**
     * 最大补发张数限制.
     */
    @Value("${reissue.max.count}")
    private int REISSUE_MAX_COUNT;

    /**
     * All log reads, inserts, the per phone and type count, and the subtraction update go through
     * this DAO.
     */
    @Autowired
    private AccountHelpdeskReissueLogDao accountHelpdeskReissueLogDao;
    @Autowired
    private MobileUserDetailDao mobileUserDetailDao;
    /**
     * Looked up by phone to get the user id that the ticket and account interfaces need.
     */
    @Autowired
    private MobileUserInfoDao mobileUserInfoDao;
    /**
     * Turns operator uids stored as creator, reviser or subtracter into nicknames for responses.
     */
    @Autowired
    private SystemAccountDao systemAccountDao;
    /**
     * Remote account service: reads current balances and applies credits or debits through
     * updateAccountV2.
     */
    @Autowired
    private AccountInterface accountInterface;
    @Autowired
    private AppUserTicketInterface appUserTicketInterface;

    /**
     * 分页查询补单记录
     *
     * @param reqDTO   查询条件
     * @param pageNum  页号
     * @param pageSize 页面行数
     * @return 补单记录列表
     */
    @NotNull
    public PageResult<SearchAccountHelpdeskReissueLogListByPageResDTO> searchAccountHelpdeskReissueLogListByPage(SearchAccountHelpdeskReissueLogListByPageReqDTO reqDTO, int pageNum, int pageSize) {
        // Request properties are copied into the entity by matching name and type, so only fields
        // shared by both classes act as filters.
        logger.info("请求参数: {}",reqDTO);
        AccountHelpdeskReissueLog query = new AccountHelpdeskReissueLog();
        BeanUtils.copyProperties(reqDTO, query);
        Page<AccountHelpdeskReissueLog> page
                = accountHelpdeskReissueLogDao.selectByPage(query, pageNum, pageSize);
        PageResult<SearchAccountHelpdeskReissueLogListByPageResDTO> pageResult
                = new PageResult<>(pageNum, pageSize);
        // For no matching rows the result carries only the page number and size, with no list or
        // total set.
        if (page == null || page.isEmpty()) {
            return pageResult;
        }
        List<SearchAccountHelpdeskReissueLogListByPageResDTO> resDTOs
                = page.stream().map(e -> {
            SearchAccountHelpdeskReissueLogListByPageResDTO resDTO
                    = new SearchAccountHelpdeskReissueLogListByPageResDTO();
            BeanUtils.copyProperties(e, resDTO);
            // The list shows reviseTime as the reissue time; after a subtraction this is the
            // subtraction time, because subtracting also updates reviseTime.
            Date reviseTime = e.getReviseTime();
            if (reviseTime != null) {
                resDTO.setReissueTime(DateKit.getDateString(reviseTime, DATETIME_FORMAT));
            }
            String reviser = e.getReviser();
            // The stored reviser uid is replaced by a nickname; a blank or unknown uid gives an
            // empty string.
            resDTO.setReviser(getSystemAccountNickName(reviser));
            return resDTO;
        }).collect(Collectors.toList());

        pageResult.setList(resDTOs);
        // The total comes from the page, not from the list size, so it counts matching rows across
        // all pages.
        pageResult.setTotal(page.getTotal());
        logger.info("响应数据: {}",pageResult);

        return pageResult;
    }

    /**
     * 列表展示补发类型
     *
     * @return 补发类型列表[key,value]:[类型的code,类型的描述]
     */
    public List<KeyValue<Integer, String>> listAccountHelpdeskReissueLogReissueType() {
        // Gives one entry per enum constant in declaration order, so callers can offer the valid
        // reissueType codes with their descriptions.
        List<KeyValue<Integer, String>> reissueTypeList
                = Arrays.stream(AccountHelpdeskReissueLogReissueTypeEnum.values()).map(e -> {
            KeyValue<Integer, String> keyValue = new KeyValue<>();
            keyValue.setKey(e.getCode());
            keyValue.setValue(e.getDesc());
            return keyValue;
        }).collect(Collectors.toList());

        logger.info("响应数据: {}",reissueTypeList);
        return reissueTypeList;
    }

    /**
     * 根据手机号查询昵称
     *
     * @param phone 手机号码
     * @return 用户昵称
     */
    public String getNickNameByPhone(@NotEmpty String phone) {
        logger.info("请求参数: {}",phone);
        // A missing user is an error, not a null result; a user row that exists but has a null
        // nickname returns null.
        MobileUserDetail mobileUserDetail = mobileUserDetailDao.selectByPhone(phone);
        if (mobileUserDetail == null) {
            logger.error("手机[{}]没有找到用户数据",phone);
            throw new BusinessException("没有找到用户数据");
        }
        String nickname = mobileUserDetail.getNickname();
        logger.info("响应数据: {}",nickname);

        return nickname;
    }

    /**
     * 获取补单实体详情
     *
     * @param reissueId 补单id
     * @return 补单实体类
     */
    public GetAccountHelpdeskReissueLogDetailResDTO getAccountHelpdeskReissueLogDetail(@NotEmpty String reissueId) {
        logger.info("请求参数: {}",reissueId);
        AccountHelpdeskReissueLog accountHelpdeskReissueLog
                = accountHelpdeskReissueLogDao.selectByPrimaryKey(reissueId);

        // An unknown id fails here with the given message instead of returning an empty DTO.
        Assert.checkNotNull(accountHelpdeskReissueLog, "查询的补发记录不存在");

        GetAccountHelpdeskReissueLogDetailResDTO resDTO = new GetAccountHelpdeskReissueLogDetailResDTO();
        BeanUtils.copyProperties(accountHelpdeskReissueLog, resDTO);
        String reviser = accountHelpdeskReissueLog.getReviser();
        Date startTime = accountHelpdeskReissueLog.getStartTime();
        // Only new-user-ticket reissues store start and end times; for the other types both
        // columns are written as null on insert.
        resDTO.setStartTime(DateKit.getDateString(startTime, DATETIME_FORMAT));
        Date endTime = accountHelpdeskReissueLog.getEndTime();
        resDTO.setEndTime(DateKit.getDateString(endTime, DATETIME_FORMAT));

        resDTO.setReviser(getSystemAccountNickName(reviser));

        logger.info("响应数据: {}",resDTO);

        return resDTO;
    }

    /**
     * The uid string is parsed as a BigDecimal primary key, so a non-numeric uid throws
     * NumberFormatException; a blank uid or a missing account yields an empty string.
     */
    private String getSystemAccountNickName(String uid) {
        String nickName = "";
        if (StringUtils.isBlank(uid)) {
            return nickName;
        }

        SystemAccount systemAccount = systemAccountDao.selectByPrimaryKey(new BigDecimal(uid));
        if (systemAccount != null) {
            nickName = systemAccount.getNickName();
        }

        return nickName;
    }

    /**
     * 添加补单记录(添加后同时进行补发)
     *
     * @param reqDTO 添加补单的请求对象
     * @return 添加成功后的补单id
     */
    @Transactional
    public String addAccountHelpdeskReissueLog(@NotNull AddAccountHelpdeskReissueLogReqDTO reqDTO) {
        logger.info("请求参数: {}",reqDTO);

        Integer reissueCount = reqDTO.getReissueCount();
        if (reissueCount == null || reissueCount == 0) {
            // A null or zero count becomes 1 on the DTO, so the total amount, the log row and the
            // ticket request all see 1; an amount of 10 with count 0 gives a total of 10.
            reqDTO.setReissueCount(1);
        }

        //1.补发数据验证

        //1.1.验证补发总张数是否超过补发总张数的上限
        BigDecimal reissueAmount = reqDTO.getReissueAmount();


        Integer reissueType = reqDTO.getReissueType();
        String startTimeStr = reqDTO.getStartTime();
        String endTimeStr = reqDTO.getEndTime();
        Date startTime = null;
        Date endTime = null;
        // Rejects only counts strictly above REISSUE_MAX_COUNT: with a limit of 5, a count of 5
        // passes and 6 fails.
        verifyReissueCount(reissueCount);

        //1.2.验证补发总金额是否超过补发总金额的上限
        verifyReissueAmount(getReissueTotalAmount(reqDTO.getReissueCount(), reissueAmount));

        //1.3.验证补发新人券时,开始时间和结束时间是否为空
        if (AccountHelpdeskReissueLogReissueTypeEnum.NEW_USER_TICKET.getCode() == reissueType) {
            // Only the new-user-ticket type needs dates; both strings are checked with these
            // messages and then parsed with DATETIME_FORMAT for the log row.
            Assert.isBlank(startTimeStr, "开始时间不能为空");
            Assert.isBlank(endTimeStr, "结束时间不能为空");
            startTime = DateKit.getDateByString(startTimeStr, DATETIME_FORMAT);
            endTime = DateKit.getDateByString(endTimeStr, DATETIME_FORMAT);
        }

        //1.4.验证一天之内,相同用户同样补发类型的次数不超过指定次数
        verifyReissueLogCountADay(reqDTO.getPhone(), reissueType);


        // Every check runs before the insert, so a rejected request leaves no log row.
        AccountHelpdeskReissueLog record = new AccountHelpdeskReissueLog();
        // Matching DTO fields are copied first; the id, audit fields, dates and status set below
        // override them, and the status always starts as REISSUED.
        BeanUtils.copyProperties(reqDTO, record);
        String reissueId = UUIDUtil.generateUUID();
        // The logged-in operator is recorded as both creator and reviser, and one timestamp is
        // used for both created and revise time.
        String uid = getLoginUser().getUid().toString();
        Date nowTime = DateKit.now();
        record.setReissueId(reissueId);
        record.setCreator(uid);
        record.setReviser(uid);
        record.setCreatedTime(nowTime);
        record.setReviseTime(nowTime);
        record.setStartTime(startTime);
        record.setEndTime(endTime);
        record.setStatus(AccountHelpdeskReissueLogStatusEnum.REISSUED.getCode());

        // The remote reissue only runs once the insert reports at least one affected row, so every
        // remote credit has a log row in the same transaction.
        boolean addResult = accountHelpdeskReissueLogDao.insertSelective(record) > 0;
        if (addResult) {
            //数据添加成功后同步调用补发接口
            JsonResult jsonResult = doReissue(reqDTO);
            logger.info("响应数据:{}",JsonUtil.toJson(jsonResult));
            // A null response, which includes a type that doReissue does not handle, or any result
            // other than the compared success code, raises BusinessException inside the
            // transactional method.
            if (jsonResult == null || !jsonResult.getResult().equals("000")) {
                logger.error("调用接口失败");
                throw new BusinessException("添加客服补发失败");
            }
        }
        // Returns null only when the insert affected no rows; in that case no remote call was
        // made.
        return addResult ? reissueId : null;
    }

    /**
     * 根据补发类型进行补发操作
     *
     * @param reqDTO 添加的请求对象
     * @return 调用接口后的结果
     */
    private JsonResult doReissue(AddAccountHelpdeskReissueLogReqDTO reqDTO) {
        // WITHDRAWAL_AMOUNT and CARD_BAG share one path; getMoneyType later decides which balance
        // each of them changes.
        Integer reissueType = reqDTO.getReissueType();
        AccountHelpdeskReissueLogReissueTypeEnum anEnum
                = AccountHelpdeskReissueLogReissueTypeEnum.getEnum(reissueType);
        switch (anEnum) {
            case NEW_USER_TICKET:
                return reissueNewUserTicket(reqDTO);
            case WITHDRAWAL_AMOUNT:
            case CARD_BAG: return reissueCardBagOrWithDrawalAmount(reqDTO);
            default:break;
        }
        return null;
    }

    /**
     * 补发现金券/提现金额
     *
     * @param reqDTO 请求对象
     * @return 调用接口后的结果
     */
    private JsonResult reissueCardBagOrWithDrawalAmount(AddAccountHelpdeskReissueLogReqDTO reqDTO) {
        Integer reissueType = reqDTO.getReissueType();
        // The unit amount times the count is credited in a single account update: 20 × 3 gives one
        // change of 60.
        BigDecimal reissueTotalAmount = getReissueTotalAmount(reqDTO.getReissueCount(), reqDTO.getReissueAmount());

        AccountChangeInfo accountChangeInfo
                = getAccountChangeInfo(reqDTO.getPhone(), reissueTotalAmount, "客服补发", reissueType, true);
        logger.info("调用账户接口");
        logger.info("请求参数:{}",JsonUtil.toJson(accountChangeInfo));
        return accountInterface.updateAccountV2(accountChangeInfo);
    }

    /**
     * 补发新人券
     *
     * @param reqDTO 请求对象
     * @return 调用接口后的结果
     */
    private JsonResult reissueNewUserTicket(AddAccountHelpdeskReissueLogReqDTO reqDTO) {
        // Unlike the account path, the ticket service receives the unit amount and the count
        // separately, not their product.
        NewUserTicketReqBo newUserTicketReqBo = getNewUserTicketReqBo(reqDTO);
        logger.info("调用补发新人券接口");
        logger.info("请求参数:{}",JsonUtil.toJson(newUserTicketReqBo));

        return appUserTicketInterface.reissueTicket(newUserTicketReqBo);
    }

    /**
     * 根据请求对象获取补发新人券的实体对象
     *
     * @param reqDTO 请求对象
     * @return 补发新人券的实体类
     */
    private NewUserTicketReqBo getNewUserTicketReqBo(AddAccountHelpdeskReissueLogReqDTO reqDTO) {
        Integer reissueType = reqDTO.getReissueType();
        String startTimeStr = reqDTO.getStartTime();
        String endTimeStr = reqDTO.getEndTime();
        Date startTime = null;
        Date endTime = null;
        // The dates are parsed again from the request strings, because this builder takes only the
        // DTO and not the values parsed in addAccountHelpdeskReissueLog.
        if (AccountHelpdeskReissueLogReissueTypeEnum.NEW_USER_TICKET.getCode() == reissueType) {
            Assert.isBlank(startTimeStr, "开始时间不能为空");
            Assert.isBlank(endTimeStr, "结束时间不能为空");
            startTime = DateKit.getDateByString(startTimeStr, DATETIME_FORMAT);
            endTime = DateKit.getDateByString(endTimeStr, DATETIME_FORMAT);
        }

        MobileUserInfo muiQuery = new MobileUserInfo();
        muiQuery.setPhone(reqDTO.getPhone());
        // The user id is resolved by phone through selectSingle on a query entity that has only
        // the phone set.
        MobileUserInfo mobileUserInfo = mobileUserInfoDao.selectSingle(muiQuery);

        NewUserTicketReqBo newUserTicketReqBo = new NewUserTicketReqBo();
        newUserTicketReqBo.setUserId(mobileUserInfo.getUserId());
        newUserTicketReqBo.setAmount(reqDTO.getReissueAmount());
        newUserTicketReqBo.setDisplayAmount(reqDTO.getDisplayAmount());
        // The ticket count is the DTO count, which addAccountHelpdeskReissueLog has already set to
        // at least 1.
        newUserTicketReqBo.setNumber(reqDTO.getReissueCount());
        newUserTicketReqBo.setStartDate(startTime);
        newUserTicketReqBo.setEndDate(endTime);

        return newUserTicketReqBo;
    }

    /**
     * 验证个人一天之内的补发指定类型次数是否超出上限
     *
     * @param phone 手机号
     * @param reissueType 补发类型
     */
    private void verifyReissueLogCountADay(@NotEmpty String phone, @NotNull Integer reissueType) {
        //1.4.验证一天之内,相同用户同样补发类型的次数不超过指定次数
        AccountHelpdeskReissueLog countQuery = new AccountHelpdeskReissueLog();
        // Counts log rows that match this phone and reissue type through selectCountByQuery; the
        // configured limit applies to that count.
        countQuery.setReissueType(reissueType);
        countQuery.setPhone(phone);
        Integer reissueLogCountADay
                = accountHelpdeskReissueLogDao.selectCountByQuery(countQuery);
        // A null count means no prior rows; reaching the limit rejects the request, so with a
        // limit of 2 a third request fails once two matching rows exist.
        if (reissueLogCountADay != null
                && reissueLogCountADay >= REISSUE_LOG_MAX_COUNT_A_DAY) {
            throw new BusinessException(String.format("补发失败，手机号:[%s]今天已补发%s两次，达到每日补发次数上限"
                    , phone, AccountHelpdeskReissueLogReissueTypeEnum.getDesc(reissueType)));
        }
    }

    /**
     * 验证补发的总金额是否超出上限
     *
     * @param reissueAmount 补发金额
     */
    private void verifyReissueAmount(BigDecimal reissueAmount) {
        // Only an amount strictly above the limit is rejected, and the caller passes the total
        // (unit amount times count). For example, with a limit of 100, an amount of 100 with a
        // count of 3 is rejected.
        if (reissueAmount.compareTo(REISSUE_MAX_AMOUNT) > 0) {
            throw new BusinessException(String.format("超过最大补发金额：%s", REISSUE_MAX_AMOUNT));
        }
    }

    /**
     * 验证补发的总张数是否超出上限
     *
     * @param reissueCount 补发张数
     */
    private void verifyReissueCount(Integer reissueCount) {
        // A null count passes this check, and so does a count equal to the limit.
        if (reissueCount != null && reissueCount > REISSUE_MAX_COUNT) {
            throw new BusinessException(String.format("超过最大补发张数：%s", REISSUE_MAX_COUNT));
        }
    }

    /**
     * 获取补发的总金额
     *
     * @param reissueCount  补发张数
     * @param reissueAmount 补发金额
     * @return 补发总金额
     */
    private BigDecimal getReissueTotalAmount(Integer reissueCount, BigDecimal reissueAmount) {
        // The count must be non-null; BigDecimal scale carries over from the amount, so 12.50 × 4
        // gives 50.00.
        return reissueAmount.multiply(new BigDecimal(reissueCount));
    }

    /**
     * 获取账户接口的辅助类
     *
     * @param phone            用户手机号
     * @param reissueAmount    操作金额
     * @param remarks          补发原因
     * @param reissueType      补发类型
     * @param optType          增减类型, true:加 false:减
     * @return 账户变动实体
     */
    private AccountChangeInfo getAccountChangeInfo(@NotEmpty String phone, @NotNull BigDecimal reissueAmount,
                                                   String remarks, @NotNull Integer reissueType, @NotNull Boolean optType) {
        MobileUserInfo muiQuery = new MobileUserInfo();
        muiQuery.setPhone(phone);
        // Finds the user by phone; when no user exists, the Assert below fails with the phone in
        // its message.
        MobileUserInfo mobileUserInfo = mobileUserInfoDao.selectSingle(muiQuery);

        Assert.checkNotNull(mobileUserInfo, String.format("手机为:[%s]的用户不存在",phone));

        String userId = mobileUserInfo.getUserId();
        // The change detail is built first because its money type decides which balance field of
        // the change info is filled.
        AccountChangeInfo.ChangeDetail changeDetail
                = getChangeDetail(userId, reissueAmount, remarks, optType, reissueType);

        //组装AccountChangeInfo
        AccountChangeInfo info = new AccountChangeInfo();
        info.setUserId(userId);

        //1.设置补发金额类型
        Integer moneyType = changeDetail.getMoneyType();
        // A credit sets the positive amount and a debit the negated one: subtracting 50 from cash
        // coupons sets packetMoney to -50, while the detail keeps changeAmount 50 with flow OUT.
        // Other money types set neither field.
        if (moneyType.equals(AccountMoneyEnum.PACKAGE_MONEY.getType())) {
            //现金券
            info.setPacketMoney(optType ? reissueAmount : reissueAmount.negate());
        } else if (moneyType.equals(AccountMoneyEnum.CAN_TAKE_MONEY.getType())) {
            //提现金额
            info.setTakenAmount(optType ? reissueAmount : reissueAmount.negate());
        }

        // Each change info carries exactly one detail, the one built above.
        List<AccountChangeInfo.ChangeDetail> changeDetailList = new ArrayList<>();
        changeDetailList.add(changeDetail);
        info.setChangeDetailList(changeDetailList);
        return info;
    }

    /**
     * 设置账户变动记录详情
     *
     * @param userId        用户id
     * @param reissueAmount 操作金额
     * @param remarks       补发原因
     * @param optType       增减类型, true:加 false:减
     * @param reissueType   补发类型
     * @return 账户变动记录详情实体
     */
    private AccountChangeInfo.ChangeDetail getChangeDetail(@NotEmpty String userId, @NotNull BigDecimal reissueAmount,
                                                           String remarks, @NotNull Boolean optType, @NotNull Integer reissueType) {
        // Records the user's balance for this money type before the change, as read from the
        // account service, in accountAmount.
        AccountMoneyEnum moneyType = getMoneyType(reissueType);
        BigDecimal accountAmount = getAccountAmount(moneyType.getType(), userId);

        // One UUID serves as both recordId and orderId; the change cause is a fixed string for
        // every helpdesk change.
        String recordId = UUIDUtil.generateUUID();
        return new AccountChangeInfo.ChangeDetail()
                .setRecordId(recordId)
                .setChangeAmount(reissueAmount)
                .setAccountAmount(accountAmount)
                .setFlowType(optType ? AccountChangeInfo.IN : AccountChangeInfo.OUT)
                .setMoneyType(moneyType.getType())
                .setRemarks(remarks)
                .setChangeCause("12")
                .setUserId(userId)
                .setOrderId(recordId);
    }

    /**
     * Reads the user's account info remotely and returns the balance that matches money type code
     * 1 or 2; any other code gives null.
     */
    private BigDecimal getAccountAmount(@NotNull Integer moneyType, @NotEmpty String userId) {
        //根据用户id获取用户账户信息
        AccountChangeInfo accountChangeInfo = accountInterface.queryUserAccountInfo(userId);
        switch (moneyType) {
            case 1: return accountChangeInfo.getPacketMoney();
            case 2: return accountChangeInfo.getTakenAmount();
            default:break;
        }
        return null;
    }

    /**
     * 扣除指定数据库记录,并作相应修订
     *
     * @param reqDTO 请求对象
     * @return 响应时的reissueId
     */
    @Transactional
    public String subtractAccountHelpdeskReissueLog(SubtractAccountHelpdeskReissueLogReqDTO reqDTO) {
        logger.info("请求参数: {}",JsonUtil.toJson(reqDTO));

        AccountHelpdeskReissueLog accountHelpdeskReissueLog
                = accountHelpdeskReissueLogDao.selectByPrimaryKey(reqDTO.getReissueId());

        // A missing record fails here before any status or type check.
        Assert.checkNotNull(accountHelpdeskReissueLog, "扣除的补发记录不存在");

        Integer reissueType = accountHelpdeskReissueLog.getReissueType();

        //1,校验是否是新人券类型
        verifyReissueType(reissueType);

        //2.校验是否已被扣除
        Integer status = accountHelpdeskReissueLog.getStatus();
        // An already-subtracted record is refused so that no second debit can happen; a null
        // status is let through.
        if (status != null && status.equals(AccountHelpdeskReissueLogStatusEnum.SUBTRACTED.getCode())) {
            throw new BusinessException("扣除失败，不可重复扣除");
        }


        // The stored count and amount are used, not request values, so the debit equals the
        // original credited total: 20 × 3 credited gives a debit of 60.
        Integer reissueCount = accountHelpdeskReissueLog.getReissueCount();
        BigDecimal reissueAmount = accountHelpdeskReissueLog.getReissueAmount();
        BigDecimal reissueTotalAmount = getReissueTotalAmount(reissueCount, reissueAmount);
        // The operator becomes both subtracter and reviser, and one timestamp is used for subtract
        // and revise time.
        String uid = getLoginUser().getUid().toString();
        final Date now = DateKit.now();

        //设置扣除后的属性
        accountHelpdeskReissueLog.setStatus(AccountHelpdeskReissueLogStatusEnum.SUBTRACTED.getCode());
        accountHelpdeskReissueLog.setSubtracter(uid);
        accountHelpdeskReissueLog.setSubtractTime(now);
        accountHelpdeskReissueLog.setSubtractReason(reqDTO.getReissueReason());
        accountHelpdeskReissueLog.setReviser(uid);
        accountHelpdeskReissueLog.setReviseTime(now);
        // The row is marked subtracted before the account debit; a failed debit raises
        // BusinessException inside this transactional method.
        boolean updateResult
                = accountHelpdeskReissueLogDao.updateByPrimaryKey(accountHelpdeskReissueLog) > 0;
        if (updateResult) {
            //如果修改数据成功,则调用账户接口进行扣除
            AccountChangeInfo accountChangeInfo
                    = getAccountChangeInfo(accountHelpdeskReissueLog.getPhone()
                    , reissueTotalAmount, "客户扣除补发", reissueType,false);
            logger.info("调用账户接口");
            logger.info("请求参数:{}",JsonUtil.toJson(accountChangeInfo));
            JsonResult jsonResult = accountInterface.updateAccountV2(accountChangeInfo);
            logger.info("响应数据:{}",JsonUtil.toJson(jsonResult));

            if (jsonResult == null || !jsonResult.getResult().equals("000")) {
                logger.error("调用账户接口失败");
                throw new BusinessException("扣除客服补发失败");
            }
        }

        // Returns the request's id on success and null when the update affected no rows; no debit
        // is attempted in that case.
        return updateResult ? reqDTO.getReissueId() : null;
    }

    /**
     * 验证扣除时的补发类型是否合法(新人券不支持扣除)
     *
     * @param reissueType 补发类型
     */
    private void verifyReissueType(Integer reissueType) {
        // Comparing the int code with the Integer unboxes the Integer, so a null reissue type
        // throws NullPointerException here.
        if (AccountHelpdeskReissueLogReissueTypeEnum.NEW_USER_TICKET.getCode() == reissueType) {
            throw new BusinessException("新人券不支持扣除");
        }
    }

    /**
     * 根据补发类型获取对应的金额类型
     *
     * @param reissueType 补发类型
     * @return 金额类型
     */
    private AccountMoneyEnum getMoneyType(Integer reissueType) {
        // Reissue type code 2 maps to PACKAGE_MONEY and 3 to CAN_TAKE_MONEY; other codes give
        // null, and a null Integer throws when the switch unboxes it.
        switch (reissueType) {
            case 2: return AccountMoneyEnum.PACKAGE_MONEY;
            case 3: return AccountMoneyEnum.CAN_TAKE_MONEY;
            default:break;
        }
        return null;
    }

    /**
     * 根据补发记录id查询补发的操作历史
     *
     * @param reissueId 补发记录id
     * @return 补发操作历史记录
     */
    public List<ListAccountHelpdeskReissueLogHistoriesResDTO> listAccountHelpdeskReissueLogHistories(@NotEmpty String reissueId) {
        AccountHelpdeskReissueLog accountHelpdeskReissueLog
                = accountHelpdeskReissueLogDao.selectByPrimaryKey(reissueId);

        // A missing record fails with this message instead of returning an empty history.
        Assert.checkNotNull(accountHelpdeskReissueLog, "查询的补发记录不存在");

        return getListAccountHelpdeskReissueLogHistoriesResDTOS(accountHelpdeskReissueLog);
    }

    /**
     * 获取历史记录列表
     *
     * @param accountHelpdeskReissueLog 补发历史实体
     * @return 补发历史列表
     */
    @NotNull
    private List<ListAccountHelpdeskReissueLogHistoriesResDTO> getListAccountHelpdeskReissueLogHistoriesResDTOS(AccountHelpdeskReissueLog accountHelpdeskReissueLog) {
        // The history is rebuilt only from this log row's creator and subtracter fields, with no
        // separate history table read.
        Date createdTime = accountHelpdeskReissueLog.getCreatedTime();
        String creator = accountHelpdeskReissueLog.getCreator();
        Integer reissueType = accountHelpdeskReissueLog.getReissueType();
        String subtracter = accountHelpdeskReissueLog.getSubtracter();
        Date subtractTime = accountHelpdeskReissueLog.getSubtractTime();

        List<ListAccountHelpdeskReissueLogHistoriesResDTO> historyies = new ArrayList<>();

        // An entry needs its actor, its time and the reissue type all present; a blank actor or a
        // null time drops that entry.
        boolean isReissued = !StringUtils.isBlank(creator)
                && createdTime != null
                && reissueType != null ;

        boolean isSubtracted = !StringUtils.isBlank(subtracter)
                && subtractTime != null
                && reissueType != null ;

        //第一个操作应该是新增,只有存在创建记录时,才有"新增补发"记录
        if (isReissued) {
            // The creation entry, when present, always comes before the subtraction entry, so the
            // list has zero, one or two items in that order.
            historyies.add(getReissueHistory(createdTime, creator, reissueType));
        }

        //第二个操作应该是扣除,只有存在扣除记录时,才有"扣除补发"记录
        if (isSubtracted) {
            // A row that was never subtracted has no subtracter or subtract time, so only the
            // creation entry appears.
            historyies.add(getSubtractHistory(reissueType, subtracter, subtractTime));
        }
        return historyies;
    }

    /**
     * 获取扣除历史
     *
     * @param reissueType   补发类型
     * @param subtracter    扣除人
     * @param subtractTime  扣除时间
     * @return 返回列表对象
     */
    @NotNull
    private ListAccountHelpdeskReissueLogHistoriesResDTO getSubtractHistory(Integer reissueType, String subtracter, Date subtractTime) {
        ListAccountHelpdeskReissueLogHistoriesResDTO subtractHistory = new ListAccountHelpdeskReissueLogHistoriesResDTO();
        // The time is formatted with DATETIME_FORMAT, the actor's uid becomes a nickname, and the
        // description is a fixed prefix plus the reissue type's description.
        subtractHistory.setActionTime(DateKit.getDateString(subtractTime, DATETIME_FORMAT));
        subtractHistory.setActor(getSystemAccountNickName(subtracter));
        subtractHistory.setActionDesc(String.format("扣除补发%s"
                ,  AccountHelpdeskReissueLogReissueTypeEnum.getDesc(reissueType)));
        return subtractHistory;
    }

    /**
     * 获取补发历史
     *
     * @param createdTime   补发日期
     * @param creator       补发人
     * @param reissueType   补发类型
     * @return 返回列表对象
     */
    @NotNull
    private ListAccountHelpdeskReissueLogHistoriesResDTO getReissueHistory(Date createdTime, String creator, Integer reissueType) {
        ListAccountHelpdeskReissueLogHistoriesResDTO reissueHistory = new ListAccountHelpdeskReissueLogHistoriesResDTO();
        // Same shape as the subtraction entry, built from the creation time and creator with the
        // add prefix.
        reissueHistory.setActionTime(DateKit.getDateString(createdTime, DATETIME_FORMAT));
        reissueHistory.setActor(getSystemAccountNickName(creator));
        reissueHistory.setActionDesc(String.format("新增补发%s"
                ,  AccountHelpdeskReissueLogReissueTypeEnum.getDesc(reissueType)));
        return reissueHistory;
    }
}
