/*
 * Holds a mobile user's phone number and nickname, with accessors supplied by Lombok.
 */
package com.eldatia.cloud.osys.entity;

import lombok.Data;

/**
 * 手机用户详情
 */
@Data
public class MobileUserDetail {

    private String phone;
    private String nickname;
}
