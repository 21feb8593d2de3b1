package com.eldatia.order.api.module.base;

import lombok.Data;

/**
 * 请求基类
 */
@Data
public class BaseReqDTO {
}
