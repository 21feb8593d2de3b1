/*
 * Phone only; there is no userId field.
 */
package com.eldatia.cloud.member.model.inner.response;

import lombok.Data;

/**
 * Stand-in for the member service's API module (com.eldatia.cloud.member): the phone of a user.
 */
@Data
public class GetPhoneByUserIdResVo {

    private String phone;
}
