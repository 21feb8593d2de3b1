/*
 * Holds a mobile user's id, phone and email, with accessors supplied by Lombok.
 */
package com.eldatia.cloud.osys.entity;

import lombok.Data;

/**
 * 手机用户信息
 */
@Data
public class MobileUserInfo {

    private String userId;
    private String phone;
    private String email;
}
