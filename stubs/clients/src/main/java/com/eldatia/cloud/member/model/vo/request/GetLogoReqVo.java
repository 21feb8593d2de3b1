/*
 * userIds starts null.
 */
package com.eldatia.cloud.member.model.vo.request;

import lombok.Data;

import java.util.List;

/**
 * Stand-in for the member service's API module (com.eldatia.cloud.member): the users whose head logo and nickname
 * are asked.
 */
@Data
public class GetLogoReqVo {

    private List<String> userIds;
}
