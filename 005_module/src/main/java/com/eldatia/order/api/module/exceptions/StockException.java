/*
 * Exception carrying a string code and, when built from a list of expired products, an
 * AddOrderResDTO wrapping that list, which callers read through getAddOrderResDTO.
 */
package com.eldatia.order.api.module.exceptions;

import com.eldatia.cloud.common.exception.EldatiaException;
import com.eldatia.order.api.module.response.ExpiredProductResDTO;
import com.eldatia.order.api.module.response.mobile.AddOrderResDTO;

import java.util.List;

/**
 * 库存不足、秒杀、秒购商品过期异常处理
 *
 */
public class StockException extends EldatiaException {

    /**
     * Defaults to "-1"; only the three-argument constructor or setCode replaces it.
     */
    private String code = "-1";

    private AddOrderResDTO addOrderResDTO;

    public StockException(String code, String message, List<ExpiredProductResDTO> expiredShopList) {
        super(message);
        this.code = code;
        this.addOrderResDTO = new AddOrderResDTO().setExpiredShopList(expiredShopList);
    }

    /**
     * Keeps the default code and leaves addOrderResDTO null, so getAddOrderResDTO callers must
     * handle null.
     */
    public StockException(String message, Throwable cause) {
        super(message, cause);
    }

    public AddOrderResDTO getAddOrderResDTO() {
        return addOrderResDTO;
    }

    public void setAddOrderResDTO(AddOrderResDTO addOrderResDTO) {
        this.addOrderResDTO = addOrderResDTO;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
