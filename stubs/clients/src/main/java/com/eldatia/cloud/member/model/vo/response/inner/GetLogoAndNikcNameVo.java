/*
 * There is no user id field.
 */
package com.eldatia.cloud.member.model.vo.response.inner;

import lombok.Data;

/**
 * Stand-in for the member service's API module (com.eldatia.cloud.member): the head logo and nickname of a user.
 */
@Data
public class GetLogoAndNikcNameVo {

    private String headLogo;
    private String nickname;
}
