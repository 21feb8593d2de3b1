-- 库表结构：管理后台与订单服务共用一个库，启动与测试命令执行本文件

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
  phone varchar(20) NOT NULL,
  nickname varchar(64) DEFAULT NULL,
  KEY idx_phone (phone)
) DEFAULT CHARSET=utf8mb4;

-- 手机用户信息
CREATE TABLE IF NOT EXISTS mobile_user_info (
  user_id varchar(64) NOT NULL,
  phone varchar(20) DEFAULT NULL,
  PRIMARY KEY (user_id),
  KEY idx_phone (phone)
) DEFAULT CHARSET=utf8mb4;

-- 系统账号(运营人员)
CREATE TABLE IF NOT EXISTS system_account (
  id decimal(20,0) NOT NULL,
  nick_name varchar(64) DEFAULT NULL,
  PRIMARY KEY (id)
) DEFAULT CHARSET=utf8mb4;
