/*
 * Data-access layer for product evaluation detail records, exposing a single insert that passes
 * the record straight to the generated mapper.
 */
package com.eldatia.order.service;

import com.eldatia.order.dao.entity.AppEvalutionDetail;
import com.eldatia.order.dao.mapper.AppEvalutionDetailMapper;
import com.eldatia.order.dao.mapperExt.AppEvalutionDetailMapperExt;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * 商品评价业务类
 */
@Repository
public class AppEvalutionDetailService {
  @Autowired
  private AppEvalutionDetailMapper appEvalutionDetailMapper;
  @Autowired
  private AppEvalutionDetailMapperExt appEvalutionDetailMapperExt;

  public int insertSelective(AppEvalutionDetail record) {
    // Returns the mapper's result, the number of rows inserted.
    return appEvalutionDetailMapper.insertSelective(record);
  }

}
