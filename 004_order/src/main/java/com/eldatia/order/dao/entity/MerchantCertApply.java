/*
 * Empty Serializable bean: Lombok has no fields to generate accessors for.
 */
package com.eldatia.order.dao.entity;

import lombok.Data;

import java.io.Serializable;

/**
 * 表 merchant_cert_apply
 */
@Data
public class MerchantCertApply implements Serializable {
    private static final long serialVersionUID = 1L;
}
