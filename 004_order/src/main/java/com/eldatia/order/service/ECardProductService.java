/*
 * Asks the promotion service which products may be paid with an E-card, returning one result per
 * requested SKU. When the remote call fails, the Hystrix fallback logs a warning and marks every
 * requested SKU as not eligible.
 */
package com.eldatia.order.service;

import com.netflix.hystrix.contrib.javanica.annotation.HystrixCommand;
import com.eldatia.cloud.common.logger.Logger;
import com.eldatia.cloud.promotion.interfaces.PlatformECardPromotionInterface;
import com.eldatia.cloud.promotion.model.bo.response.QueryIsPromotionProductReqBO;
import com.eldatia.cloud.promotion.model.dto.promotion.platform.ecard.response.IsPromotionProductReqDTO;
import com.eldatia.cloud.promotion.model.dto.promotion.platform.ecard.response.IsPromotionProductResDTO;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ECardProductService {

	private static Logger LOG = Logger.getLogger(ECardProductService.class, "H2H-ORDER");

	@Autowired
	private PlatformECardPromotionInterface eCardInterface;

	/**
	 * Deprecated and inert: it ignores its argument and returns an empty list.
	 */
	@Deprecated
	public List<String> verifyGetCanUseECard(List<IsPromotionProductReqDTO> requestParam){
		return Collections.emptyList();
	}

	@HystrixCommand(fallbackMethod = "queryCanUseECardFallback")
	public List<IsPromotionProductResDTO> queryCanUseECard(List<IsPromotionProductReqDTO> requestParam) {
		QueryIsPromotionProductReqBO reqBO = new QueryIsPromotionProductReqBO();
		reqBO.setRequestParam(requestParam);
		// Returns whatever list the response's getResult yields, without checking it.
		return eCardInterface.isPromotionProduct(reqBO).getResult();
	}

	private List<IsPromotionProductResDTO> queryCanUseECardFallback(List<IsPromotionProductReqDTO> requestParam){
		LOG.warn("调用活动模块查询产品是否能使用E卡失败!");
		// Builds one entry per request, copying its SKU id and setting promotionProduct to false.
		// For example, requests for two SKUs give two not-eligible results.
		return requestParam.stream().map(s -> {
			IsPromotionProductResDTO resDTO = new IsPromotionProductResDTO();
			resDTO.setSkuId(s.getSkuId());
			resDTO.setPromotionProduct(false);
			return resDTO;
		}).collect(Collectors.toList());
	}
}
