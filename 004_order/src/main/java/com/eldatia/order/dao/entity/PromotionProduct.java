/*
 * Serializable Lombok class with no fields of its own.
 */
package com.eldatia.order.dao.entity;

import lombok.Data;

import java.io.Serializable;

/**
 * 表 promotion_product
 */
@Data
public class PromotionProduct implements Serializable {
    private static final long serialVersionUID = 1L;
}
