/*
 * Carries the id of the single hot keyword to look up.
 */
package com.eldatia.cloud.osys.model.dto.request.searchKeywordHotword;

import lombok.Data;

@Data
public class QuerySearchKeywordHotwordReqDto {

    private String id;
}
