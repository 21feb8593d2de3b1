/*
 * Fetches a category by its unique number from the remote category client and maps it into the
 * local CommodityCategoryV2 entity. getCommodityCategoryV2 parses the string number, calls
 * queryByUniqueNo and copies the matching properties. It returns null when the number is blank or
 * no data comes back, and the fallback also yields null.
 */
package com.eldatia.order.service;

import com.alibaba.fastjson.JSON;
import com.netflix.hystrix.contrib.javanica.annotation.HystrixCommand;
import com.netflix.hystrix.exception.HystrixRuntimeException;
import com.eldatia.cloud.commodity.interfaces.CategoryClient;
import com.eldatia.cloud.commodity.model.NewCategoryVo;
import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.order.dao.entity.CommodityCategoryV2;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CommodityCategoryV2Service {
    private Logger logger = LoggerFactory.getLogger(getClass());
    @Autowired
    private CategoryClient categoryClient;

    public CommodityCategoryV2 getCommodityCategoryV2(String uniqueNo) {
        if (StringUtils.isBlank(uniqueNo)) {
            return null;
        }
        // uniqueNo must be a decimal integer; anything else makes Integer.parseInt throw
        // NumberFormatException.
        NewCategoryVo newInfo = queryByUniqueNo(Integer.parseInt(uniqueNo));
        if (newInfo == null) {
            return null;
        }
        CommodityCategoryV2 info=new CommodityCategoryV2();
        // Copies properties matched by name and type. isEnable is then set separately in its
        // string form, so a value 1 becomes "1", and it stays null when absent.
        BeanUtils.copyProperties(newInfo,info);
        info.setIsenable(newInfo.getIsEnable() == null ? null :newInfo.getIsEnable().toString());
        return info;
    }

    @HystrixCommand(fallbackMethod = "queryByUniqueNoFallback")
    private NewCategoryVo queryByUniqueNo(Integer uniqueNo) {
        JsonResult<NewCategoryVo> res;
        try {
             res = categoryClient.queryByUniqueNo(uniqueNo);
        }catch (HystrixRuntimeException hy){
            logger.error("HystrixRuntimeException queryByUniqueNo e:{}",hy.getMessage());
            return null;
        }
        // A result code other than "000" is only logged; the response's data is still returned,
        // and it may be null.
        if (!"000".equals(res.getResult())) {
            logger.error("查询CommodityCategoryV2异常 res:{} uniqueNo:{}", JSON.toJSONString(res), uniqueNo);
        }
        return res.getData();
    }

    private NewCategoryVo queryByUniqueNoFallback(Integer uniqueNo){
        logger.error("调用CategoryClient.queryByUniqueNo失败");
        return null;
    }
}
