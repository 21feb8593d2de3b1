/*
 * equals and hashCode ignore the inherited state.
 */
package com.eldatia.cloud.member.model.inner.request;

import lombok.Data;
import lombok.EqualsAndHashCode;
import stubs.clients.PassThrough;

/**
 * Stand-in for the member service's API module (com.eldatia.cloud.member): binding a phone to a WeChat web user
 * (the phone and any other field passed through, see PassThrough).
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ThirdWebBindingReqVo extends PassThrough {

    private String userId;
}
