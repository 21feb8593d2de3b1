package com.eldatia.cloud.member.model.inner.request;

import lombok.Data;

/**
 * Stand-in for the member service's API module (com.eldatia.cloud.member): binding a phone to a WeChat web user.
 */
@Data
public class ThirdWebBindingReqVo {

    private String userId;
}
