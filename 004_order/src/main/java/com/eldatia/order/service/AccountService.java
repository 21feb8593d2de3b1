/*
 * Wraps remote calls to an account service and a member user service in Hystrix commands, so each
 * call has a named fallback that runs when the call fails, times out or its circuit is open. A
 * JsonResult reply counts as a success only when its result code is "000". On any other code the
 * methods throw BusinessException, log and return an empty or default value, or hand the reply
 * back for the caller to check. Most fallbacks log and return neutral values such as false, null,
 * an empty list or a payment result marked unfinished. webBindPhone's fallback throws instead.
 */
package com.eldatia.order.service;

import com.alibaba.fastjson.JSON;
import com.netflix.hystrix.contrib.javanica.annotation.HystrixCommand;
import com.eldatia.cloud.common.exception.BusinessException;
import com.eldatia.cloud.common.logger.Logger;
import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.cloud.member.interfaces.MobileUserClient;
import com.eldatia.cloud.member.model.inner.request.ThirdWebBindingReqVo;
import com.eldatia.cloud.member.model.inner.response.GetPhoneByUserIdResVo;
import com.eldatia.cloud.member.model.vo.request.GetLogoReqVo;
import com.eldatia.cloud.member.model.vo.response.inner.GetLogoAndNikcNameVo;
import com.eldatia.cloud.mobile.account.api.model.bo.request.ApplyCombinedPaymentReqBO;
import com.eldatia.cloud.mobile.account.api.model.bo.request.ApplyCombinedPaymentReqV2BO;
import com.eldatia.cloud.mobile.account.api.model.bo.response.AccountChangeInfo;
import com.eldatia.cloud.mobile.account.api.model.bo.response.ApplyCombinedPaymentResBO;
import com.eldatia.cloud.mobile.account.api.model.bo.response.ApplyCombinedPaymentResV2BO;
import com.eldatia.cloud.mobile.account.api.model.interfaces.AccountInterface;

import java.util.Collections;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AccountService {
  @Autowired
  private AccountInterface accountInterface;
  @Autowired
  private MobileUserClient mobileUserClient;
  private Logger log = Logger.getLogger(getClass());

  /**
   * BusinessException is listed in ignoreExceptions, so the two business errors thrown below go
   * straight to the caller and do not trigger webBindPhoneFallback. Only other failures route
   * there, and that fallback throws a BusinessException as well.
   */
  @HystrixCommand(fallbackMethod = "webBindPhoneFallback", ignoreExceptions = BusinessException.class)
  public String webBindPhone(ThirdWebBindingReqVo param) {
    log.debug("尝试绑定手机号到微信");
    JsonResult result = mobileUserClient.webBindPhone(param);
    if (result == null) {
      throw new BusinessException("-1", "网络异常，请稍候重试!");
    }
    if (!"000".equals(result.getResult())) {
      throw new BusinessException("-1", result.getDesc());
    }
    // A success reply with data returns that data as a string, for example data 12345 gives
    // "12345". A success reply with null data returns the caller's own userId instead.
    if (result.getData() != null) {
      log.debug("尝试绑定手机号到微信成功 返回:{}", result);
      return String.valueOf(result.getData());
    }
    log.debug("尝试绑定手机号到微信失败:{}", param.getUserId());
    return param.getUserId();
  }

  /**
   * On failure the fallback returns a new AccountChangeInfo on which this code sets only the
   * userId.
   */
  @HystrixCommand(fallbackMethod = "queryUserAccountInfoFallback")
  public AccountChangeInfo queryUserAccountInfo(String userId) {
    return accountInterface.queryUserAccountInfo(userId);
  }

  @Deprecated
  @HystrixCommand(fallbackMethod = "updateAccountFallback")
  public boolean updateAccount(AccountChangeInfo accountChangeInfo) {
    return accountInterface.updateAccount(accountChangeInfo);
  }

  /**
   * Returns the remote JsonResult unchanged, so callers must check its result code themselves. The
   * fallback produces code "-1" with a connection-failure message.
   */
  @HystrixCommand(fallbackMethod = "updateAccountV2Fallback")
  public JsonResult updateAccountV2(AccountChangeInfo accountChangeInfo) {
    return accountInterface.updateAccountV2(accountChangeInfo);
  }

  private JsonResult updateAccountV2Fallback(AccountChangeInfo accountChangeInfo) {
    return new JsonResult("-1", "账户服务连接失败，请稍候再试!");
  }

  @HystrixCommand(fallbackMethod = "applyCombinedPaymentFallback")
  public ApplyCombinedPaymentResBO applyCombinedPayment(ApplyCombinedPaymentReqBO bo) {
    return accountInterface.applyCombinedPayment(bo);
  }


  /**
   * Unwraps the remote JsonResult. Code "000" returns its data. Any other code is logged as JSON
   * and turned into the same unfinished result the fallback builds: an empty order list, with
   * allPayFinish and useBalance both false. Callers therefore see one shape for both failure
   * paths.
   */
  @HystrixCommand(fallbackMethod = "applyCombinedPaymentV2Fallback")
  public ApplyCombinedPaymentResV2BO applyCombinedPaymentV2(ApplyCombinedPaymentReqV2BO bo) {
    JsonResult<ApplyCombinedPaymentResV2BO> result = accountInterface.applyCombinedPaymentV2(bo);
    if ("000".equals(result.getResult())) {
      return result.getData();
    }
    log.warn("调用account服务失败 返回:{}", JSON.toJSONString(result));
    return new ApplyCombinedPaymentResV2BO().setOrderInfoList(Collections.emptyList()).setAllPayFinish(false)
        .setUseBalance(false);

  }

  /**
   * On failure the fallback returns false, the same value as a rejected password.
   */
  @HystrixCommand(fallbackMethod = "checkPayPasswordFallback")
  public boolean checkPayPassword(String userId, String payPassword) {
    return accountInterface.checkPayPassword(userId, payPassword);
  }

  /**
   * 查询用户头像和昵称
   *
   * @param userIds 用户ID
   */
  @HystrixCommand(fallbackMethod = "queryLogoAndNickNameByUserIdsFallback")
  public List<GetLogoAndNikcNameVo> queryLogoAndNickNameByUserIds(List<String> userIds) {
    // Wraps the id list into the request object the member client takes. A non-"000" reply and the
    // Hystrix fallback both yield an empty list.
    GetLogoReqVo reqVo = new GetLogoReqVo();
    reqVo.setUserIds(userIds);
    JsonResult<List<GetLogoAndNikcNameVo>> result = mobileUserClient
        .queryLogoAndNickNameByUserIds(reqVo);
    if ("000".equals(result.getResult())) {

      return result.getData();
    }
    log.warn("queryLogoAndNickNameByUserIds 返回:{}", JSON.toJSONString(result));
    return Collections.emptyList();
  }

  @HystrixCommand(fallbackMethod = "getUserPhoneByUserIdFallback")
  public String getUserPhoneByUserId(String userId) {

    // Sends a one-element id list and reads the first entry of the reply's list. A null reply, a
    // non-"000" code or the fallback all give null.
    JsonResult<List<GetPhoneByUserIdResVo>> phoneByUserId = mobileUserClient
        .getPhoneByUserId(Collections.singletonList(userId));
    if (phoneByUserId != null && "000".equals(phoneByUserId.getResult())) {
      List<GetPhoneByUserIdResVo> data = phoneByUserId.getData();
      GetPhoneByUserIdResVo resVo = data.stream().findFirst().orElse(null);
      return resVo.getPhone();
    }

    return null;
  }

  public String getUserPhoneByUserIdFallback(String userId) {
    return null;
  }

  private AccountChangeInfo queryUserAccountInfoFallback(String userId) {
    log.error("调用帐户服务失败!");
    // Returns a fresh object carrying only the requested userId instead of propagating the
    // failure.
    return new AccountChangeInfo().setUserId(userId);
  }

  private boolean updateAccountFallback(AccountChangeInfo accountChangeInfo) {
    log.error("调用帐户服务失败!");
    return false;
  }

  private boolean checkPayPasswordFallback(String userId, String payPassword) {
    log.error("调用帐户服务失败!");
    return false;
  }

  private List<GetLogoAndNikcNameVo> queryLogoAndNickNameByUserIdsFallback(List<String> userIds) {
    log.error("queryLogoAndNickNameByUserIds失败!");
    return Collections.emptyList();
  }

  private ApplyCombinedPaymentResBO applyCombinedPaymentFallback(ApplyCombinedPaymentReqBO bo) {
    log.error("调用帐户服务失败!");
    return new ApplyCombinedPaymentResBO().setOrderInfoList(Collections.emptyList())
        .setAllPayFinish(false).setUseBalance(false);
  }

  /**
   * Logs the whole request, then throws the same network-error message used for a null client
   * reply, so the caller sees one error for both cases.
   */
  private String webBindPhoneFallback(ThirdWebBindingReqVo param) {
    log.warn("绑定用户号码与微信失败:{}", param);
    throw new BusinessException("-1", "网络异常，请稍候重试!");
  }

  private ApplyCombinedPaymentResV2BO applyCombinedPaymentV2Fallback(
      ApplyCombinedPaymentReqV2BO bo) {
    log.error("调用v2版本组合支付务失败!");
    // Builds the same unfinished result that applyCombinedPaymentV2 returns on a non-"000" code.
    return new ApplyCombinedPaymentResV2BO().setOrderInfoList(Collections.emptyList())
        .setAllPayFinish(false).setUseBalance(false);
  }
}
