-- 库表结构：管理后台与订单服务共用一个库，启动与测试命令执行本文件

-- 活动专题
CREATE TABLE IF NOT EXISTS activity_subject (
  subject_id      VARCHAR(32) NOT NULL,
  subject_no      INT,
  subject_name    VARCHAR(64),
  belong_to       VARCHAR(2),
  is_enable       VARCHAR(2),
  is_use_img_flag VARCHAR(2),
  create_date     DATETIME,
  revise_date     DATETIME,
  creator         VARCHAR(32),
  reviser         VARCHAR(32),
  PRIMARY KEY (subject_id)
) DEFAULT CHARSET = utf8mb4;

-- 库存：库存服务调用日志、商家库存流水、商家库存批次明细
CREATE TABLE IF NOT EXISTS monitor_stock_request_log (
  id            VARCHAR(64) NOT NULL PRIMARY KEY,
  order_id      BIGINT,
  transation_id VARCHAR(64),
  req_type      INT,
  req_uri       VARCHAR(255),
  content       TEXT,
  resp_content  TEXT,
  req_time      DATETIME,
  resp_time     DATETIME,
  KEY idx_msrl_transation (transation_id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS merchant_shop_stock_his (
  id         VARCHAR(64) NOT NULL PRIMARY KEY,
  shop_id    VARCHAR(64),
  product_id VARCHAR(64),
  sku_id     VARCHAR(64),
  stock      INT
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS merchant_shop_stock_batch_detail (
  id         VARCHAR(64) NOT NULL PRIMARY KEY,
  batch_id   VARCHAR(64) NOT NULL,
  shop_id    VARCHAR(64) NOT NULL,
  product_id VARCHAR(64) NOT NULL,
  sku_id     VARCHAR(64) NOT NULL,
  stock      INT NOT NULL DEFAULT 0,
  KEY idx_mssbd_sku (shop_id, sku_id)
) DEFAULT CHARSET = utf8mb4;

-- 账户积分（role 100 买家、101 卖家；change_type 100 购物、101 卖出、102 退款、103 取消；status 1 预计、0 生效；
-- available_date 可用日期 yyyyMMdd；is_valid 0 停用）、积分对账流水（score_id 所对账的积分记录）
CREATE TABLE IF NOT EXISTS mobile_account_score (
  id             BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  order_id       BIGINT,
  user_id        VARCHAR(64),
  role           TINYINT,
  change_type    TINYINT,
  score          DECIMAL(12,2),
  status         TINYINT NOT NULL DEFAULT 1,
  available_date INT,
  is_valid       TINYINT NOT NULL DEFAULT 1,
  create_time    DATETIME DEFAULT CURRENT_TIMESTAMP,
  KEY idx_mas_order (order_id),
  KEY idx_mas_user (user_id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS score_trace_log (
  id          BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  score_id    BIGINT NOT NULL,
  score       DECIMAL(12,2),
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  UNIQUE KEY uq_stl_score (score_id)
) DEFAULT CHARSET = utf8mb4;

-- 空号检测日统计（percent 为占比，0.125 即 12.5%）
CREATE TABLE IF NOT EXISTS empty_phone_statistics (
  id          BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  num         INT,
  percent     DECIMAL(8,4),
  create_time DATETIME NOT NULL,
  KEY idx_eps_time (create_time)
) DEFAULT CHARSET = utf8mb4;

-- 活动类型
CREATE TABLE IF NOT EXISTS activity_type (
  type_id     VARCHAR(32) NOT NULL,
  type_name   VARCHAR(10),
  remarks     VARCHAR(50),
  belong_to   VARCHAR(2),
  is_enable   VARCHAR(2),
  create_date DATETIME,
  revise_date DATETIME,
  creator     VARCHAR(32),
  reviser     VARCHAR(32),
  PRIMARY KEY (type_id)
) DEFAULT CHARSET = utf8mb4;

-- 公告
CREATE TABLE IF NOT EXISTS notice (
  notice_id VARCHAR(32) NOT NULL PRIMARY KEY,
  notice_name VARCHAR(200),
  belong_to VARCHAR(2),
  is_enable VARCHAR(2),
  act_start_date DATETIME,
  act_end_date DATETIME,
  h5_url VARCHAR(500),
  create_date DATETIME,
  creator VARCHAR(64),
  resiver VARCHAR(64),
  resiver_time DATETIME
);
CREATE TABLE IF NOT EXISTS statistics_mobile_user (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  statistics_time VARCHAR(6) COMMENT 'yyyyMM',
  day_time DATE,
  user_num INT NOT NULL DEFAULT 0 COMMENT '新增用户数'
);

-- 热门关键词
CREATE TABLE IF NOT EXISTS search_keyword_hotword (
  id VARCHAR(32) NOT NULL PRIMARY KEY,
  keyword VARCHAR(50),
  app_type INT,
  is_enable INT,
  creator VARCHAR(64),
  create_date DATETIME,
  reviser VARCHAR(64),
  revise_date DATETIME
);

-- 广告资源（只读）
CREATE TABLE IF NOT EXISTS ad_content_info (
  ad_id VARCHAR(32) NOT NULL PRIMARY KEY,
  ad_name VARCHAR(200),
  ad_type VARCHAR(2),
  content_type VARCHAR(2),
  from_type VARCHAR(2),
  is_enable VARCHAR(2),
  create_time DATETIME
);

-- 广告位（只读）
CREATE TABLE IF NOT EXISTS ad_position_setting (
  position_id VARCHAR(32) NOT NULL PRIMARY KEY,
  position_name VARCHAR(200),
  belong_to VARCHAR(2),
  is_enable VARCHAR(2),
  create_time DATETIME
);

-- 商品品牌
CREATE TABLE IF NOT EXISTS brand (
  brand_id VARCHAR(64) NOT NULL PRIMARY KEY,
  brand_name VARCHAR(128) NOT NULL
) DEFAULT CHARSET=utf8mb4;

-- 商品分类V2（三级，parentscategoryid 指向上级 unique_no）
CREATE TABLE IF NOT EXISTS commodity_category_v2 (
  unique_no VARCHAR(64) NOT NULL PRIMARY KEY,
  categoryname VARCHAR(128) NOT NULL,
  categorylevel INT NOT NULL,
  parentscategoryid VARCHAR(64),
  third_store_commission DECIMAL(10,4),
  KEY idx_ccv2_parent (parentscategoryid)
) DEFAULT CHARSET=utf8mb4;

-- 分类所需资质（下级分类id没有时为空串；status 0 有效，-1 删除标记）
CREATE TABLE IF NOT EXISTS category_cert_require (
  id VARCHAR(64) NOT NULL PRIMARY KEY,
  category_id1 VARCHAR(64) NOT NULL,
  category_id2 VARCHAR(64) NOT NULL DEFAULT '',
  category_id3 VARCHAR(64) NOT NULL DEFAULT '',
  cert_name VARCHAR(128) NOT NULL,
  is_require INT,
  merchant_type VARCHAR(8),
  status INT NOT NULL DEFAULT 0,
  creator VARCHAR(64),
  create_time DATETIME,
  KEY idx_ccr_category (category_id1, category_id2, category_id3)
) DEFAULT CHARSET=utf8mb4;

-- 资质库（status 1 有效，-1 已删除）
CREATE TABLE IF NOT EXISTS merchant_certs_conf (
  id VARCHAR(64) NOT NULL PRIMARY KEY,
  cert_name VARCHAR(128) NOT NULL,
  is_require INT,
  status INT NOT NULL DEFAULT 1,
  creator VARCHAR(64),
  create_time DATETIME,
  reviser VARCHAR(64),
  revise_time DATETIME
) DEFAULT CHARSET=utf8mb4;

-- APP展示分类
CREATE TABLE IF NOT EXISTS app_category_info (
    module_id    VARCHAR(64)   NOT NULL PRIMARY KEY,
    module_name  VARCHAR(100),
    module_level INT,
    parent_id    VARCHAR(64)   NOT NULL DEFAULT '0',
    version_id   VARCHAR(64),
    order_weight DECIMAL(10,2) NOT NULL DEFAULT 0,
    jump1_type   VARCHAR(32),
    jump1_param  VARCHAR(255),
    is_enable    INT           NOT NULL DEFAULT 0,
    creator      VARCHAR(64),
    created_time DATETIME,
    reviser      VARCHAR(64),
    revise_time  DATETIME,
    KEY idx_aci_version (version_id, module_level),
    KEY idx_aci_parent (parent_id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS app_category_version (
    version_id   VARCHAR(64) NOT NULL PRIMARY KEY,
    version_no   INT,
    belong_to    INT,
    is_android   INT,
    is_ios       INT,
    is_h5        INT,
    is_enable    VARCHAR(2),
    remarks      VARCHAR(255),
    creator      VARCHAR(64),
    created_time DATETIME,
    reviser      VARCHAR(64),
    revise_time  DATETIME
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS app_category_category (
    cmid            VARCHAR(64) NOT NULL PRIMARY KEY,
    app_category_id VARCHAR(64) NOT NULL,
    ref_id          VARCHAR(64) NOT NULL,
    reviser         VARCHAR(64),
    revise_time     DATETIME,
    KEY idx_acc_app_category (app_category_id),
    KEY idx_acc_ref (ref_id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS commodity_category_v3 (
    category_id    VARCHAR(64) NOT NULL PRIMARY KEY,
    category_name  VARCHAR(100),
    category_level INT,
    parent_id      VARCHAR(64),
    status         INT NOT NULL DEFAULT 0,
    KEY idx_ccv3_parent (parent_id)
) DEFAULT CHARSET = utf8mb4;

-- 客服补发记录
CREATE TABLE IF NOT EXISTS account_helpdesk_reissue_log (
  reissue_id varchar(64) NOT NULL,
  phone varchar(20) DEFAULT NULL,
  reissue_type int DEFAULT NULL,
  reissue_amount decimal(12,2) DEFAULT NULL,
  reissue_count int DEFAULT NULL,
  display_amount decimal(12,2) DEFAULT NULL,
  start_time datetime DEFAULT NULL,
  end_time datetime DEFAULT NULL,
  status int DEFAULT NULL,
  creator varchar(64) DEFAULT NULL,
  created_time datetime DEFAULT NULL,
  reviser varchar(64) DEFAULT NULL,
  revise_time datetime DEFAULT NULL,
  subtracter varchar(64) DEFAULT NULL,
  subtract_time datetime DEFAULT NULL,
  subtract_reason varchar(255) DEFAULT NULL,
  PRIMARY KEY (reissue_id),
  KEY idx_phone_type (phone, reissue_type, created_time)
) DEFAULT CHARSET=utf8mb4;

-- 手机用户详情
CREATE TABLE IF NOT EXISTS mobile_user_detail (
  phone varchar(20) DEFAULT NULL,
  nickname varchar(64) DEFAULT NULL,
  user_id varchar(64) DEFAULT NULL,
  paypassword varchar(64) DEFAULT NULL,
  KEY idx_phone (phone),
  UNIQUE KEY uk_user_id (user_id)
) DEFAULT CHARSET=utf8mb4;

-- 手机用户信息
CREATE TABLE IF NOT EXISTS mobile_user_info (
  user_id varchar(64) NOT NULL,
  phone varchar(20) DEFAULT NULL,
  email varchar(64) DEFAULT NULL,
  life_user_id varchar(64) DEFAULT NULL,
  PRIMARY KEY (user_id),
  KEY idx_phone (phone)
) DEFAULT CHARSET=utf8mb4;

-- 系统账号(运营人员)
CREATE TABLE IF NOT EXISTS system_account (
  id decimal(20,0) NOT NULL,
  nick_name varchar(64) DEFAULT NULL,
  role_id varchar(32) DEFAULT NULL,
  PRIMARY KEY (id)
) DEFAULT CHARSET=utf8mb4;

-- 首页显示规则、页面配置、页面元素、运营首页
CREATE TABLE IF NOT EXISTS page_index_regular (
  id VARCHAR(64) NOT NULL PRIMARY KEY,
  page_id VARCHAR(64),
  evn VARCHAR(8),
  platform VARCHAR(64) NOT NULL COMMENT '逗号分隔的客户端类型',
  creator VARCHAR(64),
  reviser VARCHAR(64),
  created_time DATETIME
);
CREATE TABLE IF NOT EXISTS page_view_data (
  id VARCHAR(64) NOT NULL PRIMARY KEY,
  page_name VARCHAR(128),
  province_code VARCHAR(16),
  postfix VARCHAR(16),
  json_url VARCHAR(512),
  platform VARCHAR(64) NOT NULL COMMENT '逗号分隔的客户端类型',
  belong_to VARCHAR(64) NOT NULL COMMENT '逗号分隔的所属平台',
  is_enable VARCHAR(2) COMMENT '0 启用 1 禁用',
  reviser VARCHAR(64),
  created_time DATETIME
);
CREATE TABLE IF NOT EXISTS page_element_attr (
  id VARCHAR(64) NOT NULL PRIMARY KEY,
  attr_enname VARCHAR(64),
  attr_name VARCHAR(128),
  attr_value VARCHAR(1024) COMMENT '值;描述,值;描述',
  belong_to VARCHAR(8),
  creator VARCHAR(64),
  reviser VARCHAR(64),
  created_time DATETIME
);
CREATE TABLE IF NOT EXISTS page_element_data (
  id VARCHAR(64) NOT NULL PRIMARY KEY,
  element_code VARCHAR(64),
  element_name VARCHAR(128),
  json_str TEXT,
  creator VARCHAR(64),
  reviser VARCHAR(64),
  created_time DATETIME
);
CREATE TABLE IF NOT EXISTS page_element_type (
  id VARCHAR(64) NOT NULL PRIMARY KEY,
  type_code VARCHAR(64),
  type_name VARCHAR(128),
  creator VARCHAR(64),
  reviser VARCHAR(64),
  created_time DATETIME
);
CREATE TABLE IF NOT EXISTS statistics_order (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  statistics_time VARCHAR(6) COMMENT 'yyyyMM',
  day_time DATE,
  order_num INT NOT NULL DEFAULT 0,
  order_amount DECIMAL(16,2) NOT NULL DEFAULT 0,
  commodity_num INT NOT NULL DEFAULT 0,
  user_accout INT NOT NULL DEFAULT 0,
  vistor_accout INT NOT NULL DEFAULT 0
);
CREATE TABLE IF NOT EXISTS page_no (
  order_status INT NOT NULL PRIMARY KEY COMMENT '订单状态',
  total_num BIGINT NOT NULL DEFAULT 0 COMMENT '当天该状态订单数'
);

-- 移动活动（status 0 启用 1 禁用；province 为空或 all 为全国）
CREATE TABLE IF NOT EXISTS mobile_activity_info (
  activity_id     VARCHAR(32) NOT NULL PRIMARY KEY,
  activity_name   VARCHAR(20),
  activity_type   VARCHAR(32),
  subject_id      VARCHAR(32),
  status          VARCHAR(2),
  content_type    VARCHAR(2),
  province        VARCHAR(64),
  city            VARCHAR(64),
  area            VARCHAR(64),
  discount        DECIMAL(4,2),
  remarks         VARCHAR(50),
  act_start_date  DATETIME,
  act_end_date    DATETIME,
  creator_shop_id VARCHAR(64),
  creator         VARCHAR(64),
  reviser         VARCHAR(64),
  create_date     DATETIME,
  revise_date     DATETIME
) DEFAULT CHARSET = utf8mb4;

-- 移动活动商品
CREATE TABLE IF NOT EXISTS mobile_activity_product (
  rec_id                VARCHAR(32) NOT NULL PRIMARY KEY,
  activity_id           VARCHAR(32),
  product_id            VARCHAR(64),
  product_sale_type     VARCHAR(8),
  belong_type           INT,
  start_time            DATETIME,
  end_time              DATETIME,
  product_name          VARCHAR(200),
  product_price         DECIMAL(12,2),
  promotion_price       DECIMAL(12,2),
  min_activity_no       INT,
  commission            DECIMAL(10,4),
  product_activity_logo VARCHAR(500),
  category_id           VARCHAR(64),
  category_id2          VARCHAR(64),
  category_id3          VARCHAR(64),
  category_name         VARCHAR(128),
  category_name2        VARCHAR(128),
  category_name3        VARCHAR(128),
  brand_id              VARCHAR(64),
  brand_name            VARCHAR(128),
  product_code          VARCHAR(64),
  shop_name             VARCHAR(128),
  product_logo          VARCHAR(500),
  creator               VARCHAR(64),
  reviser               VARCHAR(64),
  create_date           DATETIME,
  revise_date           DATETIME,
  KEY idx_map_activity (activity_id),
  KEY idx_map_product (product_id)
) DEFAULT CHARSET = utf8mb4;

-- 商品信息（is_enable 0 上架 1 下架；area_code 为空的商品全国可售，否则只在该区域的省份可售）
CREATE TABLE IF NOT EXISTS mall_commodity_info (
  product_id     VARCHAR(64) NOT NULL PRIMARY KEY,
  product_name   VARCHAR(200),
  product_code   VARCHAR(64),
  product_logo   VARCHAR(500),
  shop_name      VARCHAR(128),
  brand_id       VARCHAR(64),
  commodity_type VARCHAR(4),
  category_no1   INT,
  category_no2   INT,
  category_no3   INT,
  retail_price   DECIMAL(12,2),
  is_enable      VARCHAR(2),
  area_code      VARCHAR(32)
) DEFAULT CHARSET = utf8mb4;

-- 商品SKU
CREATE TABLE IF NOT EXISTS mall_commodity_sku (
  sku_code   VARCHAR(64) NOT NULL PRIMARY KEY,
  product_id VARCHAR(64) NOT NULL,
  sku_id     VARCHAR(64),
  sell_price DECIMAL(12,2),
  KEY idx_mcs_product (product_id),
  KEY idx_mcs_sku_id (sku_id)
) DEFAULT CHARSET = utf8mb4;

-- 商品扩展（third_store_commission 为百分比）
CREATE TABLE IF NOT EXISTS mall_commodity_extend (
  product_id             VARCHAR(64) NOT NULL PRIMARY KEY,
  third_store_commission DECIMAL(10,4)
) DEFAULT CHARSET = utf8mb4;

-- 营销商品（commission 为百分比；订单侧：belong_to 1 平台、2 综合仓，order_limit 拼团单次可购件数，
-- people_limit 拼团人数，活动时间 [start_time, end_time)）
CREATE TABLE IF NOT EXISTS promotion_product (
  activity_id   VARCHAR(32),
  shop_id       VARCHAR(64),
  province_code VARCHAR(16),
  product_id    VARCHAR(64),
  sku_code      VARCHAR(64),
  commission    DECIMAL(10,4),
  retail_price  DECIMAL(12,2),
  end_time      DATETIME,
  sku_id        VARCHAR(64),
  belong_to     INT,
  order_limit   INT,
  people_limit  INT,
  start_time    DATETIME,
  data_json     VARCHAR(2000),
  KEY idx_pp_product (product_id),
  KEY idx_pp_activity (activity_id),
  KEY idx_pp_sku (sku_id)
) DEFAULT CHARSET = utf8mb4;

-- 公用字典
CREATE TABLE IF NOT EXISTS system_dictionary (
  type_code  VARCHAR(64) NOT NULL,
  data_value VARCHAR(255) NOT NULL,
  data_name  VARCHAR(255),
  data_code  VARCHAR(64),
  PRIMARY KEY (type_code, data_value),
  KEY idx_sd_code (data_code)
) DEFAULT CHARSET = utf8mb4;

-- 系统推送消息
CREATE TABLE IF NOT EXISTS system_push_message (
  message_id varchar(64) NOT NULL,
  message_title varchar(128) DEFAULT NULL,
  message_subtitle varchar(128) DEFAULT NULL,
  message_type int DEFAULT NULL,
  message_content varchar(1024) DEFAULT NULL,
  message_url varchar(512) DEFAULT NULL,
  client_type int DEFAULT NULL,
  cycle int DEFAULT NULL,
  push_direction int DEFAULT NULL,
  data_json blob,
  execution_time datetime DEFAULT NULL,
  cron varchar(64) DEFAULT NULL,
  is_enable int DEFAULT NULL,
  creator varchar(64) DEFAULT NULL,
  created_time datetime DEFAULT NULL,
  reviser varchar(64) DEFAULT NULL,
  revise_time datetime DEFAULT NULL,
  PRIMARY KEY (message_id)
) DEFAULT CHARSET=utf8mb4;
-- 系统推送消息的推送手机号
CREATE TABLE IF NOT EXISTS system_push_message_account (
  rec_id varchar(64) NOT NULL,
  message_id varchar(64) DEFAULT NULL,
  phone varchar(20) DEFAULT NULL,
  creator varchar(64) DEFAULT NULL,
  created_time datetime DEFAULT NULL,
  reviser varchar(64) DEFAULT NULL,
  revise_time datetime DEFAULT NULL,
  PRIMARY KEY (rec_id),
  KEY idx_message_id (message_id)
) DEFAULT CHARSET=utf8mb4;

-- 订单侧：用户账户（white_user 1 为信用白名单用户；packet_money 卡包余额；can_taken_money 可提现余额；
-- earning_amount 收益、taken_amount 已提现、total_* 累计收益）
CREATE TABLE IF NOT EXISTS mobile_user_account (
  user_id              VARCHAR(64) NOT NULL PRIMARY KEY,
  white_user           TINYINT NOT NULL DEFAULT 0,
  packet_money         DECIMAL(12,2) NOT NULL DEFAULT 0,
  can_taken_money      DECIMAL(12,2) NOT NULL DEFAULT 0,
  earning_amount       DECIMAL(12,2) NOT NULL DEFAULT 0,
  taken_amount         DECIMAL(12,2) NOT NULL DEFAULT 0,
  total_earning_amount DECIMAL(12,2) NOT NULL DEFAULT 0,
  total_other_earning  DECIMAL(12,2) NOT NULL DEFAULT 0,
  total_self_earning   DECIMAL(12,2) NOT NULL DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 联盟商用户
CREATE TABLE IF NOT EXISTS zdshdb_user (
  user_id VARCHAR(64) NOT NULL PRIMARY KEY,
  phone   VARCHAR(20)
) DEFAULT CHARSET = utf8mb4;

-- 移动端APP白名单客户关联表（加盟店主）
CREATE TABLE IF NOT EXISTS mobile_owner_whitelist (
  recom_customer_id VARCHAR(64) NOT NULL PRIMARY KEY
) DEFAULT CHARSET = utf8mb4;

-- 收货地址（status 1 默认地址，0 非默认）
CREATE TABLE IF NOT EXISTS mobile_receive_address (
  receive_id    VARCHAR(64) NOT NULL PRIMARY KEY,
  user_id       VARCHAR(64) NOT NULL,
  province_code VARCHAR(16),
  city          VARCHAR(64),
  id_card       VARCHAR(32),
  status        TINYINT DEFAULT 0,
  create_time   DATETIME(3) NOT NULL DEFAULT CURRENT_TIMESTAMP(3),
  KEY idx_mra_user (user_id)
) DEFAULT CHARSET = utf8mb4;

-- 城市（provincecode 为所属省编码）
CREATE TABLE IF NOT EXISTS zdshdb_scity (
  city_code    VARCHAR(16) NOT NULL PRIMARY KEY,
  city_name    VARCHAR(64) NOT NULL,
  provincecode VARCHAR(16),
  KEY idx_scity_name (city_name)
) DEFAULT CHARSET = utf8mb4;

-- 平台店铺/仓库（shop_type 见 MobileShopTypeEnum，8 综合仓；warehouse_type 见 WarehouseTypeEnum）
CREATE TABLE IF NOT EXISTS mall_shop_information (
  shop_id        VARCHAR(64) NOT NULL PRIMARY KEY,
  user_id        VARCHAR(64),
  parent_id      VARCHAR(64),
  phone          VARCHAR(20),
  city           VARCHAR(64),
  district_id    VARCHAR(64),
  shop_type      INT,
  warehouse_type INT,
  KEY idx_msi_user (user_id),
  KEY idx_msi_phone (phone),
  KEY idx_msi_parent (parent_id)
) DEFAULT CHARSET = utf8mb4;

-- 商家（仓库）库存
CREATE TABLE IF NOT EXISTS merchant_shop_stock (
  id         VARCHAR(64),
  shop_id    VARCHAR(64) NOT NULL,
  product_id VARCHAR(64) NOT NULL,
  sku_id     VARCHAR(64) NOT NULL,
  stock      INT NOT NULL DEFAULT 0,
  PRIMARY KEY (shop_id, sku_id),
  UNIQUE KEY uq_mss_id (id)
) DEFAULT CHARSET = utf8mb4;

-- 批发商店铺
CREATE TABLE IF NOT EXISTS wholesale_shop_info (
  shop_id VARCHAR(64) NOT NULL PRIMARY KEY,
  user_id VARCHAR(64),
  KEY idx_wsi_user (user_id)
) DEFAULT CHARSET = utf8mb4;

-- 分销商资质
CREATE TABLE IF NOT EXISTS wholesale_shop_qualification (
  shop_id          VARCHAR(64) NOT NULL PRIMARY KEY,
  business_license VARCHAR(255)
) DEFAULT CHARSET = utf8mb4;

-- 商家策略（strategy_type 1 购买策略，2 运费策略）
CREATE TABLE IF NOT EXISTS mall_shop_strategy (
  rec_id        VARCHAR(64) NOT NULL PRIMARY KEY,
  shop_id       VARCHAR(64) NOT NULL,
  strategy_type INT DEFAULT 1,
  KEY idx_mss_shop (shop_id)
) DEFAULT CHARSET = utf8mb4;

-- 店铺运费策略
CREATE TABLE IF NOT EXISTS mall_shop_strategy_freight (
  rec_id  VARCHAR(64) NOT NULL PRIMARY KEY,
  shop_id VARCHAR(64) NOT NULL,
  KEY idx_mssf_shop (shop_id)
) DEFAULT CHARSET = utf8mb4;

-- 商家公告（商家说；status 1 生效）
CREATE TABLE IF NOT EXISTS merchant_notice_info (
  notice_id   VARCHAR(64) NOT NULL PRIMARY KEY,
  shop_id     VARCHAR(64) NOT NULL,
  status      TINYINT NOT NULL DEFAULT 0,
  create_time DATETIME(3) NOT NULL DEFAULT CURRENT_TIMESTAMP(3),
  KEY idx_mni_shop (shop_id)
) DEFAULT CHARSET = utf8mb4;

-- 订单服务：订单、订单商品（order_status 见 MobileOrderStatusEnum，商品 status 见 MallOrderProductStatusEnum）
CREATE TABLE IF NOT EXISTS mobile_order (
  order_id       BIGINT NOT NULL PRIMARY KEY,
  buyer_id       VARCHAR(64),
  order_type     VARCHAR(8),
  order_status   INT NOT NULL DEFAULT 0,
  amount         DECIMAL(12,2),
  orginal_amount DECIMAL(12,2),
  ticket_amount  DECIMAL(12,2),
  pay_method     VARCHAR(8),
  pay_no         VARCHAR(64),
  order_code     BIGINT,
  shop_id        VARCHAR(64),
  shop_name      VARCHAR(128),
  client_type    VARCHAR(16),
  draw_code      VARCHAR(32),
  is_eval        VARCHAR(2) NOT NULL DEFAULT '0',
  deliver_type   VARCHAR(2),
  deliver_user_id VARCHAR(64),
  province       VARCHAR(64),
  city           VARCHAR(64),
  area           VARCHAR(64),
  address        VARCHAR(255),
  street         VARCHAR(64),
  pay_date       DATETIME,
  deliver_date   DATETIME,
  finish_date    DATETIME,
  create_date    DATETIME DEFAULT CURRENT_TIMESTAMP,
  KEY idx_mo_buyer (buyer_id),
  KEY idx_mo_code (order_code),
  KEY idx_mo_shop (shop_id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS mobile_order_product (
  rec_id         VARCHAR(64) NOT NULL PRIMARY KEY,
  order_id       BIGINT NOT NULL,
  shop_id        VARCHAR(64),
  shop_name      VARCHAR(128),
  agent_shop_id  VARCHAR(64),
  storage_id     VARCHAR(64),
  storage_name   VARCHAR(128),
  commodity_id   VARCHAR(64),
  commodity_type VARCHAR(8),
  sku_id         VARCHAR(64),
  quantity       INT,
  price          DECIMAL(12,2),
  sale_type      VARCHAR(16),
  activity_id    VARCHAR(64),
  status         INT NOT NULL DEFAULT 0,
  remark         VARCHAR(255),
  product_logo   VARCHAR(500),
  sku_desc       VARCHAR(255),
  KEY idx_mop_order (order_id),
  KEY idx_mop_sku (sku_id)
) DEFAULT CHARSET = utf8mb4;

-- 订单日志、订单按钮（version_id 为空的一行是默认按钮组）、商品评价、店铺销量
CREATE TABLE IF NOT EXISTS mobile_order_log (
  log_id      VARCHAR(64) NOT NULL PRIMARY KEY,
  order_id    BIGINT,
  opt_type    VARCHAR(16),
  contents    VARCHAR(512),
  show_user   VARCHAR(2),
  client_type VARCHAR(16),
  opt_ip      VARCHAR(64),
  creator     VARCHAR(64),
  create_date DATETIME,
  KEY idx_mol_order (order_id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS mobile_order_button (
  id                        BIGINT NOT NULL PRIMARY KEY,
  version_id                VARCHAR(64),
  wait_pay_list_button      VARCHAR(512),
  wait_deliver_list_button  VARCHAR(512),
  wait_take_list_button     VARCHAR(512),
  finish_list_button        VARCHAR(512),
  cancel_list_button        VARCHAR(512),
  wait_pay_detail_button    VARCHAR(512),
  wait_deliver_detail_button VARCHAR(512),
  wait_take_detail_button   VARCHAR(512),
  finish_detail_button      VARCHAR(512),
  cancel_detail_button      VARCHAR(512),
  KEY idx_mob_version (version_id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS app_evalution_detail (
  eval_id  VARCHAR(64) NOT NULL PRIMARY KEY,
  order_id BIGINT,
  sku_id   VARCHAR(64),
  content  VARCHAR(1024)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS mobile_sales_volume_count (
  id           BIGINT NOT NULL PRIMARY KEY,
  shop_id      VARCHAR(64),
  product_id   VARCHAR(64),
  sku_id       VARCHAR(64),
  sku_code     VARCHAR(64),
  sales_volume INT NOT NULL DEFAULT 0,
  create_date  DATETIME,
  KEY idx_msvc_shop_sku (shop_id, sku_id)
) DEFAULT CHARSET = utf8mb4;

-- 合并支付、订单任务（到 execute_time 即待处理，处理完删除）、售后及其日志（status 见 MallOrderRefundVerifyStatusEnum）
CREATE TABLE IF NOT EXISTS mobile_order_mergepay (
  mergepay_id BIGINT NOT NULL PRIMARY KEY,
  order_ids   VARCHAR(1024),
  amount      DECIMAL(12,2)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS mobile_order_task (
  id           BIGINT NOT NULL PRIMARY KEY,
  order_id     BIGINT,
  task_type    VARCHAR(8),
  execute_time DATETIME,
  KEY idx_mot_type (task_type, execute_time)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS mobile_order_refund (
  refund_id VARCHAR(64) NOT NULL PRIMARY KEY,
  order_id  BIGINT,
  shop_id   VARCHAR(64),
  status    INT NOT NULL DEFAULT 0,
  KEY idx_mor_shop (shop_id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS mobile_order_refund_log (
  log_id         VARCHAR(64) NOT NULL PRIMARY KEY,
  refund_id      VARCHAR(64),
  reviser        VARCHAR(64),
  reviser_type   VARCHAR(16),
  revise_content VARCHAR(1024),
  revise_date    DATETIME,
  title          VARCHAR(128),
  KEY idx_morl_refund (refund_id)
) DEFAULT CHARSET = utf8mb4;

-- 购物车（mobile_shop_car：grouping 0 普通、1 批发、6 云店、7 云仓；current_shop_id 加购时所在店铺）、H2H 购物车、商品标签设置、供应商
CREATE TABLE IF NOT EXISTS mobile_shop_car (
  car_id          VARCHAR(64) NOT NULL PRIMARY KEY,
  user_id         VARCHAR(64) NOT NULL,
  shop_id         VARCHAR(64) NOT NULL,
  commodity_id    VARCHAR(64),
  sku_id          VARCHAR(64) NOT NULL,
  qty             INT NOT NULL DEFAULT 0,
  `grouping`      VARCHAR(4) NOT NULL DEFAULT '0',
  current_shop_id VARCHAR(64),
  create_time     DATETIME DEFAULT CURRENT_TIMESTAMP,
  UNIQUE KEY uq_msc_user_shop_sku (user_id, shop_id, sku_id, `grouping`)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS mall_shop_car (
  car_id      VARCHAR(64) NOT NULL PRIMARY KEY,
  user_id     VARCHAR(64),
  shop_id     VARCHAR(64),
  product_id  VARCHAR(64),
  sku_id      VARCHAR(64),
  qty         INT DEFAULT 0,
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  UNIQUE KEY uq_mallsc_user_shop_sku (user_id, shop_id, sku_id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS commodity_tag_setting (
  tag_id    VARCHAR(64) NOT NULL PRIMARY KEY,
  tag_type  VARCHAR(4) NOT NULL,
  sub_type  INT NOT NULL,
  is_enable VARCHAR(2) NOT NULL DEFAULT '1'
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS commodity_supplier (
  supplier_id   VARCHAR(64) NOT NULL PRIMARY KEY,
  supplier_name VARCHAR(128)
) DEFAULT CHARSET = utf8mb4;

-- 订单红包抵扣日志（status 1 已抵扣，0 已退回）、用户优惠券（ticket_status 0 未使用，1 已使用）
CREATE TABLE IF NOT EXISTS mobile_order_red_packet_log (
  rec_id      VARCHAR(64) NOT NULL PRIMARY KEY,
  order_code  BIGINT NOT NULL,
  user_id     VARCHAR(64),
  shop_id     VARCHAR(64),
  money       DECIMAL(12,2) NOT NULL DEFAULT 0,
  status      INT NOT NULL DEFAULT 1,
  create_date DATETIME DEFAULT CURRENT_TIMESTAMP,
  KEY idx_morpl_order (order_code),
  KEY idx_morpl_shop (shop_id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS app_user_ticket (
  id             VARCHAR(64) NOT NULL PRIMARY KEY,
  user_id        VARCHAR(64) NOT NULL,
  coupon_info_id VARCHAR(64),
  ticket_status  INT NOT NULL DEFAULT 0,
  create_date    DATETIME DEFAULT CURRENT_TIMESTAMP,
  KEY idx_aut_user (user_id, ticket_status)
) DEFAULT CHARSET = utf8mb4;

-- 钱包支付：联盟商现金账户（paypassword 支付密码）、钱包流水、卡包余额流水、商户资金变动日志
CREATE TABLE IF NOT EXISTS zdshdb_account (
  userid      VARCHAR(64) NOT NULL PRIMARY KEY,
  totalcash   DECIMAL(12,2) NOT NULL DEFAULT 0,
  paypassword VARCHAR(64)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS mall_user_wallet_log (
  rec_id       VARCHAR(64) NOT NULL PRIMARY KEY,
  user_id      VARCHAR(64) NOT NULL,
  amount       DECIMAL(12,2),
  total_amount DECIMAL(12,2),
  remarks      VARCHAR(255),
  create_date  DATETIME DEFAULT CURRENT_TIMESTAMP,
  KEY idx_muwl_user (user_id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS mobile_user_packet_money_log (
  rec_id       VARCHAR(64) NOT NULL PRIMARY KEY,
  user_id      VARCHAR(64) NOT NULL,
  amount       DECIMAL(12,2),
  total_amount DECIMAL(12,2),
  earning_type INT,
  remarks      VARCHAR(255),
  create_date  DATETIME DEFAULT CURRENT_TIMESTAMP,
  KEY idx_mupml_user (user_id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS mobile_merchant_cash_log (
  record_id      VARCHAR(64) NOT NULL PRIMARY KEY,
  user_id        VARCHAR(64) NOT NULL,
  payment_no     VARCHAR(64),
  no_type        VARCHAR(8),
  running_amount DECIMAL(12,2),
  create_date    DATETIME DEFAULT CURRENT_TIMESTAMP,
  KEY idx_mmcl_user_payment (user_id, payment_no, no_type)
) DEFAULT CHARSET = utf8mb4;

-- 订单支付流水（每种支付方式一行；consume_type 见 MobileConsumeTypeEnum）
CREATE TABLE IF NOT EXISTS mobile_order_consume_log (
  consume_id        BIGINT NOT NULL PRIMARY KEY,
  order_id          BIGINT NOT NULL,
  consume_no        VARCHAR(64),
  consume_type      INT NOT NULL,
  consume_account   VARCHAR(64),
  amount            DECIMAL(12,2) NOT NULL,
  can_refund_amount DECIMAL(12,2) NOT NULL DEFAULT 0,
  consume_date      DATETIME,
  KEY idx_mocl_order (order_id),
  KEY idx_mocl_account (consume_account)
) DEFAULT CHARSET = utf8mb4;

-- 营销活动（promotion_type 见 MobileProductSaleTypeEnum，如 17 拼团；status 0 进行中，拼团见 GrouponStatusEnum）
CREATE TABLE IF NOT EXISTS promotion_info (
  promotion_id   VARCHAR(32) NOT NULL PRIMARY KEY,
  promotion_type INT NOT NULL,
  status         INT NOT NULL DEFAULT 0,
  end_time       DATETIME,
  data_json      VARCHAR(2000)
) DEFAULT CHARSET = utf8mb4;

-- 订单收益明细（earning_status 0 待结算、1 已结算，account_date 结算日）
CREATE TABLE IF NOT EXISTS mobile_order_earning_detail (
  earning_id     VARCHAR(64) NOT NULL PRIMARY KEY,
  order_id       BIGINT NOT NULL,
  shop_id        VARCHAR(64),
  earning_money  DECIMAL(12,2) NOT NULL DEFAULT 0,
  earning_status VARCHAR(2) NOT NULL DEFAULT '0',
  account_date   DATETIME,
  KEY idx_moed_order (order_id),
  KEY idx_moed_shop (shop_id)
) DEFAULT CHARSET = utf8mb4;

-- 商家活动商品、转盘奖品领取日志（luck_order_id 抽奖订单）
CREATE TABLE IF NOT EXISTS merchant_activity_product (
  rec_id         VARCHAR(64) NOT NULL PRIMARY KEY,
  activity_id    VARCHAR(64),
  shop_id        VARCHAR(64),
  product_id     VARCHAR(64),
  sku_id         VARCHAR(64),
  activity_price DECIMAL(12,2),
  KEY idx_mapr_shop (shop_id, product_id, sku_id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS slyder_adventures_receive_log (
  log_id        VARCHAR(64) NOT NULL PRIMARY KEY,
  luck_order_id BIGINT NOT NULL,
  user_id       VARCHAR(64),
  sku_id        VARCHAR(64),
  create_date   DATETIME DEFAULT CURRENT_TIMESTAMP,
  KEY idx_sarl_order (luck_order_id)
) DEFAULT CHARSET = utf8mb4;
