/*
 * Feign interface to member with no fallback; all three calls POST JSON bodies, and webBindPhone
 * returns a raw JsonResult.
 */
package com.eldatia.cloud.member.interfaces;

import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.cloud.member.model.inner.request.ThirdWebBindingReqVo;
import com.eldatia.cloud.member.model.inner.response.GetPhoneByUserIdResVo;
import com.eldatia.cloud.member.model.vo.request.GetLogoReqVo;
import com.eldatia.cloud.member.model.vo.response.inner.GetLogoAndNikcNameVo;

import java.util.List;

import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Stand-in for the member service's API module (com.eldatia.cloud.member): mobile users.
 */
@FeignClient(value = "member")
public interface MobileUserClient {

    String PREFIX = "/member/inner/mobileUser";

    @RequestMapping(value = PREFIX + "/webBindPhone", method = RequestMethod.POST, consumes = "application/json")
    JsonResult webBindPhone(@RequestBody ThirdWebBindingReqVo reqVo);

    @RequestMapping(value = PREFIX + "/queryLogoAndNickNameByUserIds", method = RequestMethod.POST, consumes = "application/json")
    JsonResult<List<GetLogoAndNikcNameVo>> queryLogoAndNickNameByUserIds(@RequestBody GetLogoReqVo reqVo);

    @RequestMapping(value = PREFIX + "/getPhoneByUserId", method = RequestMethod.POST, consumes = "application/json")
    JsonResult<List<GetPhoneByUserIdResVo>> getPhoneByUserId(@RequestBody List<String> userIds);
}
