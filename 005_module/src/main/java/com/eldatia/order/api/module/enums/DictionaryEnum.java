/*
 * Lists the keys used to look up rows in the configuration dictionary, with each constant wrapping
 * one key string that getKey returns. The keys are mixed: numeric ids such as 1001, snake_case
 * names, camelCase names and one uppercase name (H2H_SEARCH_DISTANCE), so they must be passed
 * exactly as stored. Several constant names differ from their keys: SHARE_RATIO uses
 * activity_price_ratio, SUPERMARKET_PROVINCE uses center_warehouse_province, and NOT_PAY_TIME uses
 * cleanNotPayOrderTime. H2H_FREIGHT and H2H_FREIGHT_REGULAR share one description but are separate
 * keys.
 */
package com.eldatia.order.api.module.enums;

/**
 * @Description: 表Dictionary 配置表的id
 */
public enum DictionaryEnum {

    /**
     * The numeric ids 1001, 1003, 1004, 1005 and 1006 are stored as strings, so any comparison
     * against them must use string equality.
     */
    ORDER_REFUND_ALL("1001"),


    /**
     * This constant name keeps mixed case, unlike the others, so references must spell it exactly
     * as written.
     */
    Apix_Bank_Identity_config("1003"),

    /**
     * apix每日查询次数上限
     */
    APIX_CHECK_NUM_LIMIT("apix_check_num_limit"),

    /**
     * 配置称重/销量或普通商品模式
     */
    WHOLESALE_SHOP_MODE("wholesale_shop_mode"),

    /**
     * 配置称重模式结算周期，天数
     */
    WHOLESALE_SETTLEMENT_CYCLE("wholesale_settlement_cycle"),

    /**
     * 机油资质
     */
    SHOP_CERT_AUTOPARTS_MODULE("shop_cert_autoparts_module"),

    /**
     * 机油资质的距离
     */
    SHOP_CERT_DISTANCE("shop_cert_distance"),

    /**
     * 机油资质的数量
     */
    SHOP_CERT_COUNT("shop_cert_count"),

    /**
     * 提现限额
     */
    CAN_TAKE_CASH_LIMIT("can_take_cash_limit"),
    /**
     * A separate key from CAN_TAKE_CASH_LIMIT above, although the two share that constant's
     * description.
     */
    CAN_TAKE_CASH_LOW("can_take_cash_low"),

    /**
     * 运费时间设置
     */
    FREIGHT("1004"),

    /**
     * 移动商城创建门店所需的币：lifeIcon
     */
    MOBILE_SHOP("1005"),

    /**
     * 移动商城售后时间
     */
    MALL_AFTER_SALE("1006"),

    /**
     * 订单收货人
     */
    ORDER_TAKER_ROLE_ID("order_taker_role_id"),

    /**
     * 没操作订单自动收货时间
     */
    MALL_ORDER_AUTO_RECEIVE_TIME("mall_order_auto_receive_time"),

    /**
     * elasticsearch搜索词记录时间
     */
    SEARCH_INDEX_TIME("search_index_time"),

    ORDER_PERIOD_BALANCE("order_period_balance"),

    /**
     * 是否代理 0/1 0:不是代理，1：是代理
     */
    PROXY_FLAG("proxy_flag"),
    /**
     * 配置开发票寄件人信息
     */
    INVOICE_SENDER("invoice_sender"),
    /**
     * 云店试用商品
     */
    ZDYDSC_SHARE("zdydsc_share"),

    /**
     * 测试用户
     */
    TEST_USER("test_user"),
    /***
     * 判断购物车商品是否可以结算的账号类型
     */
    ACCOUNT_TYPE("accountType"),

    /***
     * 最近销量统计
     */
    SELL_WELL_TOP_NUM("sellWellTopNum"),

    /**
     * 返申请二维码的积分
     */
    MOBILE_REFERRAL_REWARDS("referralRewards"),

    /**
     * 系统当前使用的版本
     */
    MOBILE_PAGE_VERSION("mobile_page_version"),

    /**
     * 开发者收益设置
     */
    DEVELOP_REWARDS("develop_rewards"),

    /**
     * 终身会员收货设置
     */
    LIFE_MEMBER_PROFIT("life_member_profit"),

    /**
     * 移动商城门店二维码链接
     */
    MALL_SHOP_QRCODE("mall_shop_qrcode"),

    /**
     * 移动商城APP二维码链接
     */
    MALL_APP_QRCODE("mall_app_qrcode"),

    /**
     * 店铺分享设置{"imgurl":"http://img.example","info":"我正在使用"}
     */
    MALL_SHARE("mall_share"),

    /**
     * 综合仓 {"provinceId":"110000","provinceName":"北京"}
     */
    INTEGRATED_WAREHOUSE("integrated_warehouse"),

    /**
     * APP首页banner
     */
    MOBILE_PAGE_BANNER("mobile_page_banner"),

    /**
     * APP身边添加关注
     */
    MOBILE_PAGE_FRIEND_MALL("mobile_page_friend"),

    /**
     * 首页模块入口
     */
    MOBILE_PAGE_MODULE("mobile_page_module"),

    /**
     * 批发banner
     */
    MALL_WHOLESALE_PAGE_BANNER("mall_page_banner"),

    /**
     * 批发首页模块入口
     */
    MALL_WHOLESALE_PAGE_MODULE("mall_page_module"),

    /**
     * 批发首页版本
     */
    MALL_WHOLESALE_PAGE_VERSION("mall_page_version"),

    /**
     * 自动好评时间（单位：小时）
     */
    AUTO_PRAISE_TIME("auto_praise_time"),

    /**
     * 移动二级分销商品金额:平台提成的金额
     */
    MOBILE_SECOND_MONEY("mobile_second_money"),

    /**
     * 是否扣除二级分销用户补贴开关: 1:是  0:否
     */
    MOBILE_SECOND_SWITCH("mobile_second_switch"),

    /**
     * 是否有二级分销优惠券消息: 1:有    2:无
     */
    MOBILE_SECOND_TICKET("mobile_second_ticket"),

    /**
     * 是否显示二级分销 0:否   1:是
     */
    MOBILE_SECOND_SALES("mobile_second_sales"),

    /**
     * 是否计算批发价  0否 /1是
     */
    CALCULATE_WHOLESALE_PRICE("calculate_wholesale_price"),

    /**
     * h2h系统公告
     */
    H2H_SYSTEM_NOTICE("h2h_system_notice"),

    /**
     * The three H2H draw keys share the mall_h2h_draw_ prefix and differ only by their link, space
     * and hour suffixes.
     */
    MALL_H2H_DRAW_LINK("mall_h2h_draw_link"),

    MALL_H2H_DRAW_SPACE("mall_h2h_draw_space"),

    MALL_H2H_DRAW_HOUR("mall_h2h_draw_hour"),


    /**
     * 快递运费超过进货金额，需要额外扣除运费  key:省份  value:最低进货金额
     */
    H2H_FREIGHT("h2h_freight"),

    /**
     * 进销存地址
     */
    INVOICING_URL("invoicing_url"),

    /**
     * 快递运费超过进货金额，需要额外扣除运费  key:省份  value:最低进货金额
     */
    H2H_FREIGHT_REGULAR("h2h_freight_regular"),

    /**
     * H2H搜索
     */
    H2H_SEARCH_DISTANCE("H2H_SEARCH_DISTANCE"),
    /**
     *  红包权重 指数
     */
    RED_PACKET_ORDER("red_packet_order"),
    /**
    *分销不入仓按订单结算提示
    */
    DISTRIBUTION_HINT("distribution_hint"),
    /**
     * 更多二维码
     */
    SEE_MORE_URL("see_more_url"),
    /**
     *  积分策略
     */
    SCORE_STRATEGY("score_strategy"),

    /**
     * 分享者比例
     */
    SHARE_RATIO("activity_price_ratio"),
    /**
     * 超市开关 0关闭  1开启
     */
    SUPERMARKET_SWITCH("supermarket_switch"),

    /**
     * 我的超市 超市仓库所在的省
     */
    SUPERMARKET_PROVINCE("center_warehouse_province"),
    /**
     * 新消费者标注时间和成交价
     */
    NEW_ORDER_USER_NOTIFY("new_order_user_notify"),

    /**
     * Next to NEW_ORDER_USER_NOTIFY, but with its own key new_order_activity_info.
     */
    NEW_ORDER_ACTIVITY_INFO("new_order_activity_info"),

    /**
     * 分享购物小程序 商品信息分享二维码
     */
    ZDSCDPXQ_SHARE("zdscdpxq_share"),


    /**
     * 分享购物小程序统一下单不支付的订单清理时间
     */
    NOT_PAY_TIME("cleanNotPayOrderTime"),

    /**
     * 实名认证提示
     */
    REAL_NAME_NOTICE("real_name_notice"),

    /**
     * The lone semicolon ends the constant list so the field and constructor can follow; new keys
     * go above it.
     */
    ;

    /**
     * Not declared final, but only the constructor assigns it and there is no setter, so each key
     * stays fixed for the life of its constant.
     */
    private String key;

    DictionaryEnum(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
