-- 库表结构：管理后台与订单服务共用一个库，启动与测试命令执行本文件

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
