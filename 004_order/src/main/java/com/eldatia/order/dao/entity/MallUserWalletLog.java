package com.eldatia.order.dao.entity;

import lombok.Data;

import java.io.Serializable;

/**
 * 表 mall_user_wallet_log
 */
@Data
public class MallUserWalletLog implements Serializable {
    private static final long serialVersionUID = 1L;
}
