-- 库表结构：管理后台与订单服务共用一个库，启动与测试命令执行本文件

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
