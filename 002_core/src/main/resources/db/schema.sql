-- 库表结构：管理后台与订单服务共用一个库，启动与测试命令执行本文件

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
