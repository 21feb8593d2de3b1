/*
 * Holds an operator account reference, a numeric id kept as BigDecimal plus a nickname.
 */
package com.eldatia.cloud.osys.entity;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 系统账号(运营人员)
 */
@Data
public class SystemAccount {

    private BigDecimal id;
    private String nickName;
}
