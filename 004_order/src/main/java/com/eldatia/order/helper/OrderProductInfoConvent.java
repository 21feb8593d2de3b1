/*
 * Builds the order-line product entries for the mobile order detail response from a product, its
 * chosen SKU, its category and an optional promotion entry. Both public builders copy SKU and
 * product fields the same way. They then take the commission from queryProductCommission and the
 * rebate from getRebate, each preferring the product's own value and falling back to the
 * category's. A promotion entry, when given, is applied after these defaults, so its commission
 * and sale type overwrite them. conventH2H adds ticket eligibility, promotion commission splits
 * read from JSON, an enable flag and a promotion-price override.
 */
package com.eldatia.order.helper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eldatia.cloud.common.utils.number.BigDecimalUtil;
import com.eldatia.cloud.common.utils.time.TimeUtil;
import com.eldatia.order.api.module.enums.CommoditySupplyAttrEnum;
import com.eldatia.order.api.module.enums.CommodityTypeEnum;
import com.eldatia.order.api.module.enums.IsEnableEnum;
import com.eldatia.order.api.module.enums.MallOrderProductTypeEnum;
import com.eldatia.order.api.module.enums.MobileProductSaleTypeEnum;
import com.eldatia.order.api.module.response.mobile.OrderShopDetailResDTO;
import com.eldatia.order.dao.entity.CommodityCategoryV2;
import com.eldatia.order.dao.entity.MallCommodityInfo;
import com.eldatia.order.dao.entity.MallCommoditySku;
import com.eldatia.order.dao.entityExt.PromotionProductInfo;

import java.math.BigDecimal;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class OrderProductInfoConvent {

	/**
	 * Standard builder: price is the SKU sell price, cost price is the SKU original price, and
	 * sale type starts as the common type; with promotionProduct null the commission stays the
	 * product or category value.
	 */
	@NotNull
	public static OrderShopDetailResDTO.OrderProduct convent(int buyQty, @NotNull String skuDesc, @NotNull MallCommodityInfo product, @NotNull MallCommoditySku sku, @NotNull CommodityCategoryV2 commodityCategoryV2, @Nullable PromotionProductInfo promotionProduct) {
		OrderShopDetailResDTO.OrderProduct productInfo = new OrderShopDetailResDTO.OrderProduct();
		productInfo.setSkuId(sku.getSkuId());
		productInfo.setSkuCode(sku.getSkuCode());
		productInfo.setSkuDesc(skuDesc);
		productInfo.setComplexSkuInfo(sku.getSkuQtyJson());
		productInfo.setIsComplex(product.getIsComplex());
		productInfo.setQuantity(buyQty);
		// A blank SKU logo (null, empty or whitespace) falls back to the product logo.
		productInfo.setProductLogo(StringUtils.isBlank(sku.getSkuLogo()) ? product.getProductLogo() : sku.getSkuLogo());
		productInfo.setProductName(product.getProductName());
		productInfo.setUnitName(product.getUnit());
		productInfo.setPrice(sku.getSellPrice());
		productInfo.setCommodityType(product.getCommodityType());
		productInfo.setProductId(product.getProductId());
		MallOrderProductTypeEnum belongType = MallOrderProductTypeEnum.getBelongType(product.getCommodityType());
		productInfo.setBelongName(belongType.getDesc());
		productInfo.setBelongType(belongType.getCode());
		productInfo.setIsUseFreightTmpl(product.getIsUseFreightTmpl());
		productInfo.setFreightTemplateId(product.getFreightTemplateId());
		productInfo.setCategoryNo(product.getCategoryNo3());
		productInfo.setThirdStoreCommission(queryProductCommission(product,commodityCategoryV2));
		//返利
		productInfo.setRebate(getRebate(product, commodityCategoryV2));
		//设置成本价
		productInfo.setCostPrice(sku.getOriginalPrice());
		productInfo.setSaleType(MobileProductSaleTypeEnum.COMMON.getCode());
		// A category without a tax rate yields zero rather than null.
		productInfo.setTaxRate(commodityCategoryV2.getTaxRate()==null?BigDecimal.ZERO:commodityCategoryV2.getTaxRate());
		// Runs after the defaults above so the promotion's commission and type replace them;
		// rebate and price are left as already set.
		if (promotionProduct != null) {
			productInfo.setThirdStoreCommission(promotionProduct.getCommission());
			productInfo.setSaleType(promotionProduct.getPromotionType().toString());
		}
		return productInfo;
	}

	/**
	 * h2h转换
	 */
	@NotNull
	public static OrderShopDetailResDTO.OrderProduct conventH2H(int buyQty,@NotNull String skuDesc,
	                                                            @NotNull MallCommodityInfo product,
	                                                            @NotNull MallCommoditySku sku,
	                                                            @NotNull CommodityCategoryV2 commodityCategoryV2,
	                                                            @Nullable PromotionProductInfo promotionProduct,
	                                                            @NotNull String shopId,
	                                                            @Nullable BigDecimal promotionPrice){
		// Same field mapping as convent up to the tax rate; the H2H-specific steps follow it.
		OrderShopDetailResDTO.OrderProduct productInfo = new OrderShopDetailResDTO.OrderProduct();
		productInfo.setSkuId(sku.getSkuId());
		productInfo.setSkuCode(sku.getSkuCode());
		productInfo.setSkuDesc(skuDesc);
		productInfo.setComplexSkuInfo(sku.getSkuQtyJson());
		productInfo.setIsComplex(product.getIsComplex());
		productInfo.setQuantity(buyQty);
		productInfo.setProductLogo(StringUtils.isBlank(sku.getSkuLogo()) ? product.getProductLogo() : sku.getSkuLogo());
		productInfo.setProductName(product.getProductName());
		productInfo.setUnitName(product.getUnit());
		productInfo.setPrice(sku.getSellPrice());
		productInfo.setCommodityType(product.getCommodityType());
		productInfo.setProductId(product.getProductId());
		MallOrderProductTypeEnum belongType = MallOrderProductTypeEnum.getBelongType(product.getCommodityType());
		productInfo.setBelongName(belongType.getDesc());
		productInfo.setBelongType(belongType.getCode());
		productInfo.setIsUseFreightTmpl(product.getIsUseFreightTmpl());
		productInfo.setFreightTemplateId(product.getFreightTemplateId());
		productInfo.setCategoryNo(product.getCategoryNo3());
		productInfo.setThirdStoreCommission(queryProductCommission(product,commodityCategoryV2));
		//返利
		productInfo.setRebate(getRebate(product, commodityCategoryV2));
		//设置成本价
		productInfo.setCostPrice(sku.getOriginalPrice());
		productInfo.setSaleType(MobileProductSaleTypeEnum.COMMON.getCode());
		productInfo.setTaxRate(commodityCategoryV2.getTaxRate()==null?BigDecimal.ZERO:commodityCategoryV2.getTaxRate());
		//是否可以使用购物券
		boolean canUseTicket = product.getSupplyAttr()!=null && Objects.equals(product.getSupplyAttr(),CommoditySupplyAttrEnum.PLATFORM.getCode());
		productInfo.setCanUseTicket(canUseTicket);

		if (promotionProduct != null) {
			productInfo.setThirdStoreCommission(promotionProduct.getCommission());
			productInfo.setSaleType(promotionProduct.getPromotionType().toString());

			// The promotion's data JSON may carry platformCommission and sellerCommission; each is
			// set only when its key is present, so a missing key leaves that field unset, and a
			// blank string skips parsing entirely.
			if(StringUtils.isNotBlank(promotionProduct.getDataJson())){
				JSONObject jsonObject = JSON.parseObject(promotionProduct.getDataJson());
				if(jsonObject.containsKey("platformCommission")){
					productInfo.setPlatformCommission(jsonObject.getBigDecimal("platformCommission"));
				}
				if(jsonObject.containsKey("sellerCommission")){
					productInfo.setSellerCommission(jsonObject.getBigDecimal("sellerCommission"));
				}
			}

		}

		// Only warehouse commodities can be disabled: the line is marked not enabled when either
		// the product or the SKU carries the NO code; every other commodity type is enabled
		// regardless of those flags.
		if(CommodityTypeEnum.WAREHOUSE.getCode().equals(product.getCommodityType()) &&
				(IsEnableEnum.NO.getCode().equals(product.getIsEnable()) || IsEnableEnum.NO.getCode().equals(sku.getIsEnable()))){
			productInfo.setEnable(false);
		} else {
			productInfo.setEnable(true);
		}

		// A positive promotionPrice replaces the sell price and sets sale type "9", overriding any
		// promotion type set above; zero, negative or null keeps the SKU sell price, e.g.
		// promotionPrice 0 leaves the price as sellPrice.
		if (promotionPrice != null && promotionPrice.compareTo(BigDecimal.ZERO)>0) {
			productInfo.setPrice(promotionPrice);
			productInfo.setSaleType("9");
		}
		return productInfo;
	}

	/**
	 * 获取商品返利 (商品自己设置的 没有 取类目设置的)
	 */
	private static BigDecimal getRebate(MallCommodityInfo mallCommodityInfo,
			CommodityCategoryV2 commodityCategoryV2) {
		// Falls back to the category rebate only when the product's is null or numerically zero
		// and the category has one; e.g. product 0.00 with category 0.05 gives 0.05, while product
		// null with category null returns null.
		BigDecimal rebate = mallCommodityInfo.getRebate();
		if ((null == rebate || BigDecimal.ZERO.compareTo(rebate) == 0)
				&& commodityCategoryV2.getRebate() != null) {
			rebate = commodityCategoryV2.getRebate();
		}
		return rebate;
	}


	/**
	 * 查询商品佣金
	 */
	private static BigDecimal queryProductCommission(MallCommodityInfo mallCommodityInfo,CommodityCategoryV2 commodityCategoryV2){
		// Commission by commodity type: warehouse, mobile-mall and third-party-import products use
		// only the product's own commission; platform and the three distribution-style types use
		// the product's value when it is positive and otherwise fall through to the category's, so
		// a product commission of 0 takes the category's; any other type gets zero.
		CommodityTypeEnum typeEnum= CommodityTypeEnum.queryEnum(mallCommodityInfo.getCommodityType());
		switch (typeEnum){
			case WAREHOUSE://微仓
			case MOBILE_MALL_OWNER://手机商城
			case THIRD_PARTY_IMPORT://第三方导入
				return BigDecimalUtil.compareZeroBackSelfOrGetZero(mallCommodityInfo.getThirdStoreCommission());
			case PLATFORM: //平台
			case SUPPORT_DELIVER_ONE:
			case DISTRIBUTION_WAREHOUSING:
			case DISTRIBUTION:
				BigDecimal ratio=BigDecimalUtil.compareZeroBackSelfOrGetZero(mallCommodityInfo.getThirdStoreCommission());
				if (ratio.compareTo(BigDecimal.ZERO) > 0){
					return ratio;
				}
				return BigDecimalUtil.compareZeroBackSelfOrGetZero(commodityCategoryV2.getThirdStoreCommission());
			default:
				return BigDecimal.ZERO;
		}

	}

	private PromotionProductInfo queryActivityProductCommission(PromotionProductInfo promotionProductInfo){
		if (promotionProductInfo != null && TimeUtil.before(promotionProductInfo.getEndTime())) {
			return promotionProductInfo;
		}
		return null;
	}

}
