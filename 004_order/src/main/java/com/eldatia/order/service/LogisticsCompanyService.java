/*
 * Holds two shared string constants for logistics: a marker for an unknown tracking number and the
 * label used when no shipping is needed.
 */
package com.eldatia.order.service;

import org.springframework.stereotype.Service;

@Service
public class LogisticsCompanyService {

    /**
     * 未知物流信息
     */
    public final static String UNKNOW_LOGISTICS_NO = "UNKNOW_LOGISTICS_NO";

    /**
     * 无需物流
     */
    public final static String EXPRESS_COMPANY_NEEDLESS = "无需物流";

}
