/*
 * Serializable request holding a user id and a client type code, with Lombok generating the no-arg
 * constructor, accessors and equality.
 */
package com.eldatia.order.api.module.bo.request;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * The fields are package-private, and access from outside the package goes through the generated
 * getters and setters.
 */
@NoArgsConstructor
@Setter
@Getter
@EqualsAndHashCode
@ToString
public class OrderNumberReqParam implements Serializable {

    /**
     * 用户ID
     */
    String userId;

    /**
     * 终端类型
     */
    String clientTypeCode;

}
