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
