/*
 * Manages scheduled push messages: paged search, detail view, create, edit, soft delete, and the
 * remote scheduler jobs that deliver each message. Create and edit both run the same validation
 * first. They then store the message row with a cron string and a JSON blob holding the push user
 * and force flag. For batch targets, they load one phone per line from a server-side text file
 * into account rows and reject any phone that has no bound account. Every scheduler call (create,
 * restart, run, stop, delete) addresses the job by the name PUSH_MESSAGE_JOB_NAME plus the message
 * ID in brackets, so these calls only reach the same job if that format stays identical
 * everywhere. Scheduler replies count as success only when their result string equals 000.
 */
package com.eldatia.cloud.osys.core.service.local.systemPushMessage;

import com.github.pagehelper.Page;
import com.eldatia.cloud.common.core.upload.FileUploadHelper;
import com.eldatia.cloud.common.exception.BusinessException;
import com.eldatia.cloud.common.utils.common.Assert;
import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.cloud.common.utils.common.UUIDUtil;
import com.eldatia.cloud.common.utils.json.JsonUtil;
import com.eldatia.cloud.common.utils.time.DateKit;
import com.eldatia.cloud.osys.core.service.OSystemBaseService;
import com.eldatia.cloud.osys.core.service.client.JobClinet;
import com.eldatia.cloud.osys.core.util.CronExpressionUtil;
import com.eldatia.cloud.osys.dao.MobileUserInfoDao;
import com.eldatia.cloud.osys.dao.SystemPushMessageAccountDao;
import com.eldatia.cloud.osys.dao.SystemPushMessageDao;
import com.eldatia.cloud.osys.entity.MobileUserInfo;
import com.eldatia.cloud.osys.entity.SystemPushMessage;
import com.eldatia.cloud.osys.entity.SystemPushMessageAccount;
import com.eldatia.cloud.osys.entityExt.SystemPushMessageDataJsonBean;
import com.eldatia.cloud.osys.model.dto.request.base.PageResult;
import com.eldatia.cloud.osys.model.dto.request.systemPushMessage.SaveOrUpdateSystemPushMessageReqDTO;
import com.eldatia.cloud.osys.model.dto.request.systemPushMessage.SearchSystemPushMessageReqDTO;
import com.eldatia.cloud.osys.model.dto.response.base.KeyValue;
import com.eldatia.cloud.osys.model.dto.response.systemPushMessage.GetSystemPushMessageDetailResDTO;
import com.eldatia.cloud.osys.model.dto.response.systemPushMessage.SearchSystemPushMessageResDTO;
import com.eldatia.cloud.osys.model.enums.SystemPushMessageClientTypeEnum;
import com.eldatia.cloud.osys.model.enums.SystemPushMessageIsEnableEnum;
import com.eldatia.cloud.osys.model.enums.SystemPushMessagePushCycleEnum;
import com.eldatia.cloud.osys.model.enums.SystemPushMessagePushDirectionEnum;
import com.eldatia.cloud.osys.model.enums.SystemPushMessageTypeEnum;
import com.eldatia.cloud.osys.model.vo.request.ScheduleParam;
import com.eldatia.cloud.osys.model.vo.request.ScheduleSaveParams;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.hibernate.validator.constraints.NotEmpty;
import org.jetbrains.annotations.NotNull;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

/**
 * Extends OSystemBaseService, which supplies the logger and getLoginUser() used for creator and
 * reviser IDs.
 */
@Service
public class SystemPushMessageService extends OSystemBaseService {

    /**
     * Base directory for push-user text files; uploads go here, and resolveUserFile rejects any
     * batch file path that does not normalize to a location under it.
     */
    @Value("${user.file.path}")
    public String USER_FILE_PATH;

    @Value("${user.file.suffix}")
    public String USER_FILE_SUFFIX;

    /**
     * Prefix of every scheduler job name; with message ID abc the job is named PREFIX[abc] in
     * create, restart, run, stop and delete alike.
     */
    @Value("${pushMessage.job.name}")
    public String PUSH_MESSAGE_JOB_NAME;

    @Value("${pushMessage.job.group}")
    public String PUSH_MESSAGE_JOB_GROUP;

    /**
     * Passed only to the scheduler in createPushSystemPushMessageTimeTask, together with the group
     * and jar path, as the job to run with parameter messageId=<id>.
     */
    @Value("${pushMessage.job.className}")
    public String PUSH_MESSAGE_JOB_CLASS_NAME;

    @Value("${pushMessage.job.jarPath}")
    public String PUSH_MESSAGE_JOB_JAR_PATH;

    @Autowired
    private SystemPushMessageDao systemPushMessageDao;

    @Autowired
    private  SystemPushMessageAccountDao systemPushMessageAccountDao;

    @Autowired
    private MobileUserInfoDao mobileUserInfoDao;

    /**
     * Remote scheduler client; each of its replies is checked for a non-null result equal to the
     * string 000.
     */
    @Autowired
    private JobClinet jobClinet;

    /**
     * 推送消息查询
     *
     * @param reqDTO
     * @return
     */
    public PageResult<SearchSystemPushMessageResDTO> searchSystemPushMessage(SearchSystemPushMessageReqDTO reqDTO, Integer pageNum, Integer pageSize) {
        //构造查询条件
        SystemPushMessage condition = new SystemPushMessage();
        // Title, type and client filters come straight from the request; whether null values are
        // ignored depends on the DAO query.
        condition.setMessageTitle(reqDTO.getMsgTitle());
        condition.setMessageType(reqDTO.getMsgType());
        condition.setClientType(reqDTO.getClientType());
        // The enable code is a String in the enum and is parsed to the Integer column type, so
        // rows soft-deleted by deleteSystemPushMessage never appear in search.
        condition.setIsEnable(Integer.parseInt(SystemPushMessageIsEnableEnum.YES.getCode()));

        //查询
        Page<SystemPushMessage> page = systemPushMessageDao.selectListByPage(condition, pageNum, pageSize);

        return getSearchSystemPushMessagePageResult(page);
    }

    /**
     * Maps each entity to a list row, turning client type, cycle and message type codes into
     * display names and formatting the execution time as yyyy-MM-dd HH:mm:ss.
     */
    private PageResult<SearchSystemPushMessageResDTO> getSearchSystemPushMessagePageResult(Page<SystemPushMessage> page) {
        PageResult<SearchSystemPushMessageResDTO> pageResult = new PageResult<>(page.getPageNum(), page.getPageSize());
        // An empty page returns early with only page number and size set; total and list are left
        // unset rather than zero and empty.
        if (page.isEmpty()) return pageResult;

        List<SearchSystemPushMessageResDTO> resDTOs = page.stream().map(e -> {
            SearchSystemPushMessageResDTO resDTO = new SearchSystemPushMessageResDTO();
            resDTO.setMsgId(e.getMessageId());
            resDTO.setClientType(SystemPushMessageClientTypeEnum.getName(e.getClientType()));
            resDTO.setMsgTitle(e.getMessageTitle());
            resDTO.setPushCycle(SystemPushMessagePushCycleEnum.getName(e.getCycle()));
            resDTO.setIsEnable(String.valueOf(e.getIsEnable()));
            resDTO.setPushTime(DateKit.getDateString(e.getExecutionTime(), "yyyy-MM-dd HH:mm:ss"));
            resDTO.setMsgType(SystemPushMessageTypeEnum.getName(e.getMessageType()));
            return resDTO;
        }).collect(Collectors.toList());

        // The total comes from the PageHelper Page, which holds the overall row count, not just
        // the size of this page.
        pageResult.setTotal(page.getTotal());
        pageResult.setList(resDTOs);
        return pageResult;
    }

    /**
     * 查看推送消息详情
     *
     * @param msgId
     * @return
     */
    public GetSystemPushMessageDetailResDTO getSystemPushMessageDetail(String msgId) {

        //根据消息ID获取消息
        SystemPushMessage systemPushMessage = systemPushMessageDao.selectByPrimaryKey(msgId);
        // The same not-found check is used for viewing, so a missing ID fails with that message
        // here too.
        Assert.checkNotNull(systemPushMessage, "删除的消息不存在");

        return getGetSystemPushMessageDetailResDTO(systemPushMessage);
    }

    /**
     * Builds the detail view. Unlike the list view, it returns raw integer codes for client type,
     * cycle and type, so the caller can refill an edit form.
     */
    private GetSystemPushMessageDetailResDTO getGetSystemPushMessageDetailResDTO(SystemPushMessage systemPushMessage) {

        GetSystemPushMessageDetailResDTO resDTO = new GetSystemPushMessageDetailResDTO();
        resDTO.setMsgId(systemPushMessage.getMessageId());
        resDTO.setClientType(systemPushMessage.getClientType());
        resDTO.setMsgContent(systemPushMessage.getMessageContent());
        resDTO.setMsgLinks(systemPushMessage.getMessageUrl());
        resDTO.setMsgTitle(systemPushMessage.getMessageTitle());
        resDTO.setMsgSecondTitle(systemPushMessage.getMessageSubtitle());
        resDTO.setMsgType(systemPushMessage.getMessageType());
        resDTO.setPushCycle(systemPushMessage.getCycle());
        resDTO.setPushTime(DateKit.getDateString(systemPushMessage.getExecutionTime(), "yyyy-MM-dd HH:mm:ss"));
        // The stored pushDirection is exposed to the client under the request's name pushType,
        // matching what saveOrUpdate expects back.
        Integer pushDirection = systemPushMessage.getPushDirection();
        resDTO.setPushType(pushDirection);

        String dataJson = systemPushMessage.getDataJson();
        // The push user and force flag live only in the JSON blob; a blank or unparsable blob
        // leaves both fields null in the response.
        if (!StringUtils.isBlank(dataJson)) {

            SystemPushMessageDataJsonBean dataJsonBean = JsonUtil.toBean(dataJson, SystemPushMessageDataJsonBean.class);

            if (dataJsonBean != null) {

                resDTO.setPushUser(dataJsonBean.getPushUser());
                resDTO.setIsForce(dataJsonBean.getIsForce());
            }
        }

        return resDTO;
    }

    /**
     * 新增或修改推送消息
     *
     * @param reqDTO
     * @return
     */
    @Transactional
    public String saveOrUpdateSystemPushMessage(@NotNull SaveOrUpdateSystemPushMessageReqDTO reqDTO) {
        // A blank message ID means create and anything else means edit; both paths share this
        // method's transaction, so database writes and scheduler calls happen inside it.
        return StringUtils.isBlank(reqDTO.getMsgId()) ? saveSystemPushMessage(reqDTO) : updateSystemPushMessage(reqDTO);
    }

    /**
     * 验证更新推送消息
     *
     * @param reqDTO
     */
    private void verifyUpdateSystemPushMessage(@NotNull SaveOrUpdateSystemPushMessageReqDTO reqDTO) {
        //校验消息ID
        Assert.isBlank(reqDTO.getMsgId(), "消息ID不能为空");

        //校验其他
        verifySaveSystemPushMessage(reqDTO);
    }

    /**
     * 验证新增推送消息
     *
     * @param reqDTO
     */
    private void verifySaveSystemPushMessage(@NotNull SaveOrUpdateSystemPushMessageReqDTO reqDTO) {

        // Validation order matters for error messages: client type, title, content, link, push
        // time, message type, version fields, then push direction; the first failing check decides
        // the message.
        Integer clientType = reqDTO.getClientType();
        Integer pushType = reqDTO.getPushType();
        Integer msgType = reqDTO.getMsgType();
        String pushTimeStr = reqDTO.getPushTime();

        //校验推送平台
        Assert.checkNotNull(clientType, "推送平台不能为空");

        //校验消息标题
        if (SystemPushMessageClientTypeEnum.GOOGLE_ANDROID.getKey().equals(clientType)) {
            // The title is only checked for the GOOGLE_ANDROID client type; other platforms may
            // submit without a title.
            Assert.isBlank(reqDTO.getMsgTitle(), "消息标题不能为空");
        }

        //校验消息内容
        Assert.isBlank(reqDTO.getMsgContent(), "消息内容不能为空");

        //校验消息链接
        Assert.isBlank(reqDTO.getMsgLinks(), "消息链接不能为空");

        Date pushTime = null;
        // A blank push time means no execution time. The message is then stored without a
        // schedule, and getCron returns an empty string for it.
        if (!StringUtils.isBlank(pushTimeStr)) {

            // The string must match yyyy-MM-dd HH:mm:ss; the same pattern is used when saving and
            // editing, so formats stay consistent.
            pushTime = DateKit.getDateByString(pushTimeStr, "yyyy-MM-dd HH:mm:ss");
        }

        //校验是否是过期时间
        if (pushTime != null && pushTime.compareTo(DateKit.now()) < 0) {

            // A push time earlier than now is rejected. A time equal to now passes because
            // compareTo returns 0, not a negative value.
            throw new BusinessException("推送时间已过期，请输入有效的推送时间");
        }

        //校验消息类型
        Assert.checkNotNull(msgType, "消息类型不能为空");

        // Version messages also need the force-update flag, which is stored only in the JSON blob,
        // and reuse msgLinks as the update address.
        if (SystemPushMessageTypeEnum.VERSION_MESSAGE.getKey().equals(msgType)) {

            Assert.checkNotNull(reqDTO.getIsForce(), "是否强制更新不能为空");
            Assert.isBlank(reqDTO.getMsgLinks(), "更新地址不能为空");
        }

        //校验推送定向
        Assert.checkNotNull(pushType, "推送定向不能为空");

        // Both single-user and batch pushes need pushUser: a phone number for single, a file path
        // for batch.
        if (SystemPushMessagePushDirectionEnum.SINGLE_USER.getKey().equals(pushType)
                || SystemPushMessagePushDirectionEnum.BATCH_USER.getKey().equals(pushType)) {

            Assert.isBlank(reqDTO.getPushUser(), "推送账号不能为空");
        }
    }

    /*
     * CRON表达式   含义
     * "0 0 12 * * ?"    每天中午十二点触发
     * "0 15 10 ? * *"    每天早上10：15触发
     * "0 15 10 * * ?"    每天早上10：15触发
     * "0 15 10 * * ? *"    每天早上10：15触发
     * "0 15 10 * * ? 2005"    2005年的每天早上10：15触发
     * "0 * 14 * * ?"    每天从下午2点开始到2点59分每分钟一次触发
     * "0 0/5 14 * * ?"    每天从下午2点开始到2：55分结束每5分钟一次触发
     * "0 0/5 14,18 * * ?"    每天的下午2点至2：55和6点至6点55分两个时间段内每5分钟一次触发
     * "0 0-5 14 * * ?"    每天14:00至14:05每分钟一次触发
     * "0 10,44 14 ? 3 WED"    三月的每周三的14：10和14：44触发
     * "0 15 10 ? * MON-FRI"    每个周一、周二、周三、周四、周五的10：15触发
     * */

    /**
     * 获取定时任务cron表达式
     * cycle 为空时，为只执行一次的定时器；1 每天执行；2 每周执行
     *
     * @param time
     * @param cycle
     * @return
     */
    @NotNull
    private String getCron(Date time, Integer cycle) {

        // Returns an empty cron when there is no time or the cycle is not a known key. Callers
        // store it as is, so an empty cron marks a message with no recurring schedule.
        String cron = "";

        //为null，不开启任务
        if (time == null) return cron;

        //为空，为一次性任务
        if (cycle == null) return CronExpressionUtil.getCronExpressionWithYear(time);

        //循环任务
        if (SystemPushMessagePushCycleEnum.ONCE_A_DAY.getKey().equals(cycle)) {

            // Daily cycle: the helper gets a step of 1, i.e. repeat every day at the time-of-day
            // taken from the push time.
            return CronExpressionUtil.getCronExpression(time, 1);

        } else if (SystemPushMessagePushCycleEnum.WEEKLY.getKey().equals(cycle)) {

            // Weekly cycle: the same helper with a step of 7, anchored on the push time.
            return CronExpressionUtil.getCronExpression(time, 7);
        }

        return cron;
    }

    /**
     * 添加推送消息
     *
     * @param reqDTO
     * @return
     */
    private String saveSystemPushMessage(@NotNull SaveOrUpdateSystemPushMessageReqDTO reqDTO) {

        //验证提交参数
        verifySaveSystemPushMessage(reqDTO);

        // Validation has already passed, so a non-null push direction and client type are
        // guaranteed from here on.
        Integer pushCycle = reqDTO.getPushCycle();
        String pushTimeStr = reqDTO.getPushTime();

        String pushUser = reqDTO.getPushUser();

        // The JSON blob snapshots pushUser, isForce and msgLinks (as updateUrl).
        // updateSystemPushMessage later reads the old pushUser from it to decide whether the batch
        // file changed.
        SystemPushMessageDataJsonBean dataJsonBean = new SystemPushMessageDataJsonBean();
        dataJsonBean.setPushUser(pushUser);
        dataJsonBean.setIsForce(reqDTO.getIsForce());
        dataJsonBean.setUpdateUrl(reqDTO.getMsgLinks());

        // The UUID is generated before any write so the same ID links the message row, its account
        // rows and its scheduler job name.
        String messageId = UUIDUtil.generateUUID();
        String userId = getLoginUser().getUserId();
        Date nowTime = DateKit.now();
        Integer pushType = reqDTO.getPushType();

        //单个推送，验证推送用户是否存在
        if (SystemPushMessagePushDirectionEnum.SINGLE_USER.getKey().equals(reqDTO.getPushType())) {

            //用户不存在，抛出异常
            if (StringUtils.isBlank(pushUser)) {

                // Unreachable after validation for single-user pushes, but it guards the phone
                // lookup below against a blank value.
                throw new BusinessException("该手机号未绑定商城账号");
            }

            // Looks up the mobile user by phone. Both a missing row and a row with a blank userId
            // count as an unbound phone.
            MobileUserInfo condition = new MobileUserInfo();
            condition.setPhone(pushUser);
            MobileUserInfo mobileUserInfo = mobileUserInfoDao.selectSingle(condition);

            //用户不存在，抛出异常
            if (mobileUserInfo == null || StringUtils.isBlank(mobileUserInfo.getUserId())) {
                throw new BusinessException("手机号[" + pushUser + "]未绑定商城账号");
            }
        }

        //设置参数
        SystemPushMessage record = new SystemPushMessage();
        record.setClientType(reqDTO.getClientType());
        record.setMessageTitle(reqDTO.getMsgTitle());
        record.setMessageType(reqDTO.getMsgType());
        record.setMessageContent(reqDTO.getMsgContent());
        record.setMessageUrl(reqDTO.getMsgLinks());
        record.setCycle(pushCycle);
        record.setPushDirection(pushType);
        // The blob is serialized once here; the batch-user path below reads pushUser from the
        // request, not from this JSON.
        record.setDataJson(JsonUtil.toJson(dataJsonBean));

        Date pushTime = null;
        if (!StringUtils.isBlank(pushTimeStr)) {

            pushTime = DateKit.getDateByString(pushTimeStr, "yyyy-MM-dd HH:mm:ss");
        }
        record.setExecutionTime(pushTime);
        // Example: push time 2030-01-01 10:15:00 with cycle null gives a one-shot cron that
        // includes the year, while a daily cycle drops the year so the job repeats.
        record.setCron(getCron(pushTime, pushCycle));
        record.setMessageId(messageId);
        record.setCreatedTime(nowTime);
        record.setReviseTime(nowTime);
        record.setCreator(userId);
        record.setReviser(userId);
        // New messages are always stored enabled; soft delete later switches the flag to the
        // DELETE code.
        record.setIsEnable(Integer.parseInt(SystemPushMessageIsEnableEnum.YES.getCode()));

        //新增
        boolean insertResult = systemPushMessageDao.insertSelective(record) > 0;

        // insertSelective returns the affected row count, so zero means nothing was written.
        if (!insertResult) {

            throw new BusinessException("添加消息失败");
        }

        //批量推送，写入用户数据到数据表
        if (SystemPushMessagePushDirectionEnum.BATCH_USER.getKey().equals(pushType)) {

            // The message row is inserted before the phone file is read, so a bad file or unbound
            // phone surfaces only after the insert; the account rows use the new message ID as
            // their key.
            try {
                //写用户数据
                writePushUser(messageId, pushUser);

                //校验是否有未绑定商城账号的手机号
                verifyBlankUser(messageId);

            } catch (IOException e) {

                // Both a missing file and a path rejected by resolveUserFile arrive here as
                // IOException and produce the same generic failure.
                logger.error("读取推送用户数据出错，推送用户数据文件不存在");
                throw new BusinessException("添加消息失败");
            }
        }

        // The returned ID is what addPushSystemPushMessage needs afterwards to create the
        // scheduler job.
        return messageId;
    }

    /**
     * 验证未绑定的用户
     */
    private void verifyBlankUser(String messageId) {

        //校验是否有未绑定商城账号的手机号
        List<String> phoneList = systemPushMessageAccountDao.selectBlankPhonesByMessageId(messageId);
        // The DAO is expected to return the phones stored for this message that have no bound
        // account; an empty or null list passes.
        if (phoneList != null && !phoneList.isEmpty()) {

            StringBuilder sb_phones = new StringBuilder();
            sb_phones.append("以下手机号未绑定商城账号，请修改后重试");
            // Phones are appended after the message, each preceded by a comma; for phones a and b
            // the text ends with ",a,b".
            phoneList.forEach(e -> sb_phones.append(',').append(e));

            throw new BusinessException(sb_phones.toString());
        }
    }

    /**
     * 保存推送用户数据
     *
     * @param messageId
     * @param filePath
     */
    private void writePushUser(@NotEmpty String messageId, @NotEmpty String filePath) throws IOException {

        // The file path is logged under the label pushUser because for batch pushes pushUser holds
        // the path, not a phone.
        logger.info("开始保存推送用户数据");
        logger.info("请求参数: messageId:{},pushUser:{}", messageId, filePath);

        Date nowTime = DateKit.now();
        String userId = getLoginUser().getUserId();

        List<SystemPushMessageAccount> list = new ArrayList<>();
        // Try-with-resources closes the reader even when a read fails; FileReader uses the
        // platform default charset.
        try (BufferedReader bufferedReader = new BufferedReader(new FileReader(resolveUserFile(filePath)))) {

            String phone = null;
            // Reading stops at end of file or at the first blank line, so any phones after an
            // empty line are silently ignored. A file whose first line is empty yields no rows.
            while (!StringUtils.isBlank(phone = bufferedReader.readLine())) {

                SystemPushMessageAccount record = new SystemPushMessageAccount();
                record.setMessageId(messageId);
                record.setPhone(phone);
                // Each phone gets its own record ID but shares the message ID and timestamp;
                // duplicate phones in the file become duplicate rows.
                record.setRecId(UUIDUtil.generateUUID());
                record.setCreatedTime(nowTime);
                record.setReviseTime(nowTime);
                record.setCreator(userId);
                record.setReviser(userId);

                list.add(record);
            }
        }

        logger.info("写入用户数据:{}", JsonUtil.toJson(list));

        // Existing rows for the message are deleted before inserting, so a re-upload on edit
        // replaces the phone list instead of appending to it.
        systemPushMessageAccountDao.deleteByMessageId(messageId);
        systemPushMessageAccountDao.insertListExt(list);
    }

    /**
     * 解析推送用户数据文件路径，仅允许用户文件目录下的文件
     *
     * @param filePath
     * @return
     */
    private String resolveUserFile(String filePath) throws IOException {

        // A null directory falls back to the empty path, which toAbsolutePath resolves to the
        // process working directory.
        Path base = Paths.get(USER_FILE_PATH == null ? "" : USER_FILE_PATH).toAbsolutePath().normalize();
        // Normalizing removes . and .. segments before the check; with base /data/u, the input
        // /data/u/../x becomes /data/x and is refused.
        Path target = Paths.get(filePath).toAbsolutePath().normalize();
        // Path.startsWith compares whole path elements, so /data/users2/f does not count as under
        // /data/users.
        if (!target.startsWith(base)) {
            throw new IOException("推送用户数据文件不在用户文件目录下");
        }
        return target.toString();
    }

    /**
     * 编辑推送消息
     *
     * @param reqDTO
     * @return
     */
    private String updateSystemPushMessage(@NotNull SaveOrUpdateSystemPushMessageReqDTO reqDTO) {
        //验证提交参数
        verifyUpdateSystemPushMessage(reqDTO);

        // Edit reloads the stored row and overwrites its fields from the request, so any field
        // sent as null is stored as null.
        Integer pushCycle = reqDTO.getPushCycle();
        String pushTimeStr = reqDTO.getPushTime();
        String pushUser = reqDTO.getPushUser();
        Integer pushType = reqDTO.getPushType();
        String messageId = reqDTO.getMsgId();
        String userId = getLoginUser().getUserId();
        Date nowTime = DateKit.now();

        SystemPushMessage systemPushMessage = systemPushMessageDao.selectByPrimaryKey(messageId);
        Assert.checkNotNull(systemPushMessage, "编辑的消息不存在");

        systemPushMessage.setClientType(reqDTO.getClientType());
        systemPushMessage.setMessageTitle(reqDTO.getMsgTitle());
        systemPushMessage.setMessageType(reqDTO.getMsgType());
        systemPushMessage.setMessageContent(reqDTO.getMsgContent());
        systemPushMessage.setMessageUrl(reqDTO.getMsgLinks());
        systemPushMessage.setPushDirection(pushType);

        systemPushMessage.setCycle(pushCycle);

        Date pushTime = null;
        // The old execution time is captured before it is overwritten; both the already-pushed
        // check and the stop-timer step below need it.
        Date old_pushTime = systemPushMessage.getExecutionTime();

        //此为执行过且不是循环任务，不可修改推送用户，用户数据
        if (pushCycle == null && old_pushTime != null && nowTime.compareTo(old_pushTime) > 0) {
            throw new BusinessException("该消息已推送，编辑失败");

        }

        if (!StringUtils.isBlank(pushTimeStr)) {

            pushTime = DateKit.getDateByString(pushTimeStr, "yyyy-MM-dd HH:mm:ss");
        }

        // The execution time and cron are always replaced, so submitting a blank push time clears
        // the schedule.
        systemPushMessage.setExecutionTime(pushTime);
        systemPushMessage.setCron(getCron(pushTime, pushCycle));

        String dataJson = systemPushMessage.getDataJson();
        String old_pushUser = null;

        // The blob is rewritten only when the stored JSON parses. A blank or unreadable blob is
        // left as it was, and old_pushUser then stays null.
        if (!StringUtils.isBlank(dataJson)) {

            SystemPushMessageDataJsonBean dataJsonBean = JsonUtil.toBean(dataJson, SystemPushMessageDataJsonBean.class);

            if (dataJsonBean != null) {

                // The previous pushUser is kept so the batch step below can skip reloading an
                // unchanged file.
                old_pushUser = dataJsonBean.getPushUser();

                dataJsonBean.setPushUser(pushUser);
                dataJsonBean.setIsForce(reqDTO.getIsForce());
                dataJsonBean.setUpdateUrl(reqDTO.getMsgLinks());

                systemPushMessage.setDataJson(JsonUtil.toJson(dataJsonBean));
            }
        }

        systemPushMessage.setReviseTime(nowTime);
        systemPushMessage.setReviser(userId);

        //编辑
        boolean updateResult = systemPushMessageDao.updateByPrimaryKeyWithBLOBs(systemPushMessage) > 0;
        if (!updateResult) {

            throw new BusinessException("编辑消息失败");
        }

        //批量推送，更新用户数据
        if (SystemPushMessagePushDirectionEnum.BATCH_USER.getKey().equals(pushType)) {

            // Batch recipients are reloaded only when a non-blank path differs from the old one;
            // resending the same path keeps the existing account rows.
            try {

                //新旧用户文件不同，更新
                if (!StringUtils.isBlank(pushUser) && !pushUser.equals(old_pushUser)) {

                    //写用户数据
                    writePushUser(messageId, pushUser);

                    //校验是否有未绑定商城账号的手机号
                    verifyBlankUser(messageId);
                }

            } catch (IOException e) {

                logger.error("读取推送用户数据出错，推送用户数据文件不存在");
                throw new BusinessException("编辑消息失败");
            }
        }

        //停止推送定时器
        if (old_pushTime != null && pushTime == null) {

            // Clearing the push time stops the scheduler job. Changing an existing time does not
            // touch the job from this method.
            stopPushSystemPushMessage(messageId);
        }

        return messageId;
    }

    /**
     * 删除推送消息
     *
     * @param msgId
     * @return
     */
    @Transactional
    public boolean deleteSystemPushMessage(String msgId) {

        //删除信息
        SystemPushMessage systemPushMessage = systemPushMessageDao.selectByPrimaryKey(msgId);
        // Reuses the generic not-found message from the detail view.
        Assert.checkNotNull(systemPushMessage, "删除的消息不存在");
        // Deletion is soft: the row keeps its data and only the enable flag is set to the DELETE
        // code, which search then filters out.
        systemPushMessage.setIsEnable(Integer.parseInt(SystemPushMessageIsEnableEnum.DELETE.getCode()));

        boolean delete_result = systemPushMessageDao.updateByPrimaryKeySelective(systemPushMessage) > 0;

        // The scheduler job is removed only when the row update succeeded.
        if (delete_result) {
            try {

                //删除定时器
                deletePushSystemPushMessage(msgId);

            } catch (Exception e) {

                // Scheduler failures are logged and swallowed, so the method can return true while
                // the remote job still exists.
                logger.warn("[{}]停止推送消息失败", msgId);
            }
        }

        return delete_result;
    }

    /**
     * 停止推送定时器
     *
     * @param msgId
     */
    private void stopPushSystemPushMessage(@NotEmpty String msgId) {

        //关闭定时器
        ScheduleParam scheduleParam = new ScheduleParam();
        // Only the job name is sent; the scheduler must find the job by the same bracketed name
        // used at creation.
        scheduleParam.setJobName(PUSH_MESSAGE_JOB_NAME + "[" + msgId + "]");

        logger.info("调用停止定时任务服务");
        logger.info("请求参数:{}", JsonUtil.toJson(scheduleParam));

        JsonResult<String> stop_jsonResult = jobClinet.stop(scheduleParam);

        logger.info("响应数据:{}", JsonUtil.toJson(stop_jsonResult));

        // A null reply, a blank result, or any result other than 000 throws, which in the edit
        // flow surfaces as a failed edit.
        if (stop_jsonResult == null || StringUtils.isBlank(stop_jsonResult.getResult()) || !stop_jsonResult.getResult().equals("000")) {

            logger.error("调用停止定时任务服务");
            throw new BusinessException("调用停止定时任务服务失败");
        }
    }

    /**
     * 删除推送定时器
     *
     * @param msgId
     */
    private void deletePushSystemPushMessage(@NotEmpty String msgId) {

        //删除定时器
        ScheduleParam scheduleParam = new ScheduleParam();
        // Same job-name format as creation; the caller catches whatever this throws.
        scheduleParam.setJobName(PUSH_MESSAGE_JOB_NAME + "[" + msgId + "]");

        logger.info("调用删除定时任务服务");
        logger.info("请求参数:{}", JsonUtil.toJson(scheduleParam));

        JsonResult<String> stop_jsonResult = jobClinet.delete(scheduleParam);

        logger.info("响应数据:{}", JsonUtil.toJson(stop_jsonResult));

        if (stop_jsonResult == null || StringUtils.isBlank(stop_jsonResult.getResult()) || !stop_jsonResult.getResult().equals("000")) {

            logger.error("调用删除定时任务服务失败");
            throw new BusinessException("调用删除定时任务服务失败");
        }
    }

    /**
     * 直接执行推送消息定时任务
     *
     * @param msgId
     */
    @Transactional
    public void executePushSystemPushMessageTimeTask(@NotEmpty String msgId) {

        //获取消息
        SystemPushMessage systemPushMessage = systemPushMessageDao.selectByPrimaryKey(msgId);
        // Only the primary key is checked, so a soft-deleted message still passes and can be run.
        Assert.checkNotNull(systemPushMessage, "推送的消息不存在或已删除");

        //修改执行时间
        systemPushMessage.setExecutionTime(DateKit.now());
        // The execution time is set to now before triggering the job; updateSystemPushMessage
        // compares against it when deciding whether a one-shot message was already pushed.
        boolean update_result = systemPushMessageDao.updateByPrimaryKeyWithBLOBs(systemPushMessage) > 0;
        if (!update_result) {

            logger.error("修改推送消息推送时间失败");
            throw new BusinessException("推送消息定时任务失败");
        }

        ScheduleParam scheduleParam = new ScheduleParam();
        scheduleParam.setJobName(PUSH_MESSAGE_JOB_NAME + "[" + msgId + "]");

        logger.info("调用直接执行定时任务服务");
        logger.info("请求参数:{}", JsonUtil.toJson(scheduleParam));

        // Asks the scheduler to run the job at once, independent of its trigger time.
        JsonResult<String> run_jsonResult = jobClinet.run(scheduleParam);

        logger.info("响应数据:{}", JsonUtil.toJson(run_jsonResult));

        if (run_jsonResult == null || StringUtils.isBlank(run_jsonResult.getResult()) || !run_jsonResult.getResult().equals("000")) {

            logger.error("调用直接执行定时任务服务失败");
            throw new BusinessException("推送消息失败");
        }
    }

    /**
     * 重启定时器
     *
     * @param msgId
     */
    private void restartPushSystemPushMessageTimeTask(@NotEmpty String msgId) {

        // Called only by addPushSystemPushMessage, after the job has been created.
        ScheduleParam scheduleParam = new ScheduleParam();
        scheduleParam.setJobName(PUSH_MESSAGE_JOB_NAME + "[" + msgId + "]");

        logger.info("调用重启定时任务服务");
        logger.info("请求参数:{}", JsonUtil.toJson(scheduleParam));

        JsonResult<String> restart_jsonResult = jobClinet.restart(scheduleParam);

        logger.info("响应数据:{}", JsonUtil.toJson(restart_jsonResult));

        if (restart_jsonResult == null || StringUtils.isBlank(restart_jsonResult.getResult()) || !restart_jsonResult.getResult().equals("000")) {

            logger.error("调用重启定时任务服务失败");
            throw new BusinessException("推送消息失败");
        }
    }

    /**
     * 创建推送定时任务
     *
     * @param msgId
     */
    private void createPushSystemPushMessageTimeTask(@NotEmpty String msgId) {

        // Reads the saved row rather than the request, so the message must already be stored
        // before the job is created.
        SystemPushMessage systemPushMessage = systemPushMessageDao.selectByPrimaryKey(msgId);
        Assert.checkNotNull(systemPushMessage, "推送的消息不存在");

        Integer cycle = systemPushMessage.getCycle();
        Date executionTime = systemPushMessage.getExecutionTime();

        ScheduleSaveParams scheduleSaveParams = new ScheduleSaveParams();
        String jobName = PUSH_MESSAGE_JOB_NAME + "[" + msgId + "]";
        scheduleSaveParams.setJobName(jobName);
        scheduleSaveParams.setJobGroup(PUSH_MESSAGE_JOB_GROUP);
        scheduleSaveParams.setJobClassName(PUSH_MESSAGE_JOB_CLASS_NAME);
        // The scheduled job receives the message ID as a key=value parameter string.
        scheduleSaveParams.setJobParams("messageId=" + msgId);
        // A SIMPLE trigger is used, driven by start time, interval and repeat count; the cron
        // stored on the message row is not sent here.
        scheduleSaveParams.setTriggerType("SIMPLE");
        // Example: cycle 2 gives an interval of 604,800,000 ms with repeat -1; cycle null gives
        // interval 0 and repeat 0.
        scheduleSaveParams.setTriggerInterval(getTriggerInterval(cycle));
        scheduleSaveParams.setTriggerRepeat(getTriggerRepeat(cycle));
        scheduleSaveParams.setJarPath(PUSH_MESSAGE_JOB_JAR_PATH);
        //没有推送时间时为 0，不开启
        scheduleSaveParams.setIsEnable(executionTime == null ? "0" : "1");
        // The start time is the stored execution time and may be null, in which case the job is
        // created disabled.
        scheduleSaveParams.setTriggerStartTime(executionTime);


        logger.info("创建定时任务服务");
        logger.info("请求参数:{}", JsonUtil.toJson(scheduleSaveParams));

        JsonResult<String> save_jsonResult = jobClinet.save(scheduleSaveParams);

        logger.info("响应数据:{}", JsonUtil.toJson(save_jsonResult));

        if (save_jsonResult == null || StringUtils.isBlank(save_jsonResult.getResult()) || !save_jsonResult.getResult().equals("000")) {

            logger.error("创建定时任务失败");
            throw new BusinessException("推送消息失败");
        }
    }

    /**
     * 获取定时器重复间隔
     *
     * @param cycle
     * @return
     */
    private Long getTriggerInterval(Integer cycle) {

        //默认不执行
        long defultMillisecond = 0L;

        // Cycle null means one-shot, so no repeat interval.
        if (cycle == null) return defultMillisecond;

        // 24 × 3600 × 1000 = 86,400,000 ms per day; the L suffix makes the product a long.
        long millisecondOfDay = 24 * 3600 * 1000L;

        switch (cycle) {
            //1 每天
            case 1:
                // Literal 1 is taken as daily, while getCron compares against the cycle enum keys
                // instead.
                return millisecondOfDay;
            //2 每周
            case 2:
                // 7 × 86,400,000 = 604,800,000 ms.
                return 7L * millisecondOfDay;
        }

        // Any other cycle value falls through to 0, just as getCron returns an empty cron for
        // unknown cycles.
        return defultMillisecond;
    }

    /**
     * 获取定时器重复次数
     *
     * @param cycle -1 表示无限次
     * @return
     */
    private int getTriggerRepeat(Integer cycle) {

        // One-shot jobs repeat 0 times after the first firing; every non-null cycle, including
        // unknown ones, repeats without end.
        return cycle == null ? 0 : -1;
    }

    /**
     * 添加推送定时器
     *
     * @param msgId
     */
    public void addPushSystemPushMessage(@NotEmpty String msgId, String pushTime) {

        //新增定时器
        createPushSystemPushMessageTimeTask(msgId);

        // The job is always created first; the restart call is made only when a push time was
        // supplied.
        if(StringUtils.isNotBlank(pushTime)){
            //重启定时器
            restartPushSystemPushMessageTimeTask(msgId);
        }

    }

    /**
     * 获取推送平台列表
     *
     * @return
     */
    public List<KeyValue<Integer, String>> getSystemPushMessageClientTypeList() {

        // Produces one key/name pair per enum constant, in declaration order.
        return Arrays.stream(SystemPushMessageClientTypeEnum.values()).map(e -> {

            KeyValue<Integer, String> keyValue = new KeyValue<>();
            keyValue.setKey(e.getKey());
            keyValue.setValue(e.getName());
            return keyValue;
        }).collect(Collectors.toList());
    }

    /**
     * 获取推送定向列表
     *
     * @return
     */
    public List<KeyValue<Integer, String>> getSystemPushMessagePushDirectionList() {

        return Arrays.stream(SystemPushMessagePushDirectionEnum.values()).map(e -> {

            KeyValue<Integer, String> keyValue = new KeyValue<>();
            keyValue.setKey(e.getKey());
            keyValue.setValue(e.getName());
            return keyValue;
        }).collect(Collectors.toList());
    }

    /**
     * 获取消息类型列表
     *
     * @return
     */
    public List<KeyValue<Integer, String>> getSystemPushMessageTypeList() {

        return Arrays.stream(SystemPushMessageTypeEnum.values()).map(e -> {

            KeyValue<Integer, String> keyValue = new KeyValue<>();
            keyValue.setKey(e.getKey());
            keyValue.setValue(e.getName());
            return keyValue;
        }).collect(Collectors.toList());
    }

    /**
     * 获取推送周期列表
     *
     * @return
     */
    public List<KeyValue<Integer, String>> getSystemPushMessagePushCycleList() {

        return Arrays.stream(SystemPushMessagePushCycleEnum.values()).map(e -> {

            KeyValue<Integer, String> keyValue = new KeyValue<>();
            keyValue.setKey(e.getKey());
            keyValue.setValue(e.getName());
            return keyValue;
        }).collect(Collectors.toList());
    }

    /**
     * 上传用户文本
     *
     * @param file
     * @return
     */
    public String uploadUserText(MultipartFile file) {

        //获取文件名
        String fileName = file.getOriginalFilename();

        // The check is case-sensitive, so a name ending in .TXT is rejected.
        if (!fileName.endsWith(".txt")) {

            throw new BusinessException("只支持上传TXT文本");
        }

        //上传文件到存储节点，实际下载地址
        String url = FileUploadHelper.uploadOneFile(file, USER_FILE_PATH, fileName);

        logger.info("文件名:{},下载地址:{}", fileName, url);

        // Returns the URL reported by the upload helper, not a local path; this method does not
        // show how a value for pushUser is derived from it.
        return url;
    }

}
