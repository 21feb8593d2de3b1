-- 库表结构：管理后台与订单服务共用一个库，启动与测试命令执行本文件

-- APP展示分类（step 08）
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
