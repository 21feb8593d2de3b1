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
