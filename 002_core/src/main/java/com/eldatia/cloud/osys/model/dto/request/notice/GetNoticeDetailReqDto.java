/*
 * Carries the id of the notice whose details are fetched.
 */
package com.eldatia.cloud.osys.model.dto.request.notice;

import lombok.Data;

@Data
public class GetNoticeDetailReqDto {

    private String noticeId;
}
