/*
 * Resolves province codes from city names, shops and the user's location, using the city table for
 * lookups. warehouseOrMobileMallCode is the shared step that maps a city to its province code.
 * When the city is null or unknown, or its row has no code, that step logs an error and returns a
 * supplied default. The shop-based methods fall back to the Guangdong code when a shop has no
 * usable city.
 */
package com.eldatia.order.service;

import com.alibaba.fastjson.JSON;
import com.eldatia.cloud.common.logger.Logger;
import com.eldatia.order.api.module.enums.MobilePlatformParamEnum;
import com.eldatia.order.dao.entity.MallShopInformation;
import com.eldatia.order.dao.entity.MobileReceiveAddress;
import com.eldatia.order.dao.entity.ZdshdbSCity;
import com.eldatia.order.dao.entityExt.MallShopInformationForListCart;
import com.eldatia.order.dao.mapperExt.ZdshdbSCityMapperExt;

import java.util.Optional;

import org.apache.commons.lang3.StringUtils;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class LocationService {
	/**
	 * Default province code used when a shop's city is missing or cannot be resolved.
	 */
	public static final String GUANGDONG_PROVINCE_CODE = "440000";

	@Autowired
	private ZdshdbSCityMapperExt zdshdbSCityMapperExt;

	@Autowired
	private MallShopInformationService shopInfoService;
	private Logger logger = Logger.getLogger(getClass());

	/**
	 * Returns null when no city row matches the name; getCityInfo runs the same query.
	 */
	@Nullable
	public ZdshdbSCity queryCityInfo(@NotNull String cityName) {
		return zdshdbSCityMapperExt.selectByCityName(cityName);
	}

	@Nullable
	public ZdshdbSCity getCityInfo(@NotNull String cityName) {
		return zdshdbSCityMapperExt.selectByCityName(cityName);

	}

	@Nullable
	public String getProvinceCode(@NotNull String cityName) {
		// Reads only the province code for the city name, and returns null when nothing matches.
		return zdshdbSCityMapperExt.getProvincecode(cityName);
	}

	@Deprecated
	public @NotNull
	String getProvinceCode(@Nullable MobileReceiveAddress receiveAddress) {
		// Resolution order: a null address gives "", and a non-blank province code on the address
		// wins. Otherwise the code is looked up by the address's city, giving "" when no city row
		// matches.
		if (receiveAddress == null) {
			return "";
		}

		if (StringUtils.isBlank(receiveAddress.getProvinceCode())) {
			ZdshdbSCity zdshdbSCity = queryCityInfo(receiveAddress.getCity());
			if (zdshdbSCity == null) {
				return "";
			}
			return zdshdbSCity.getProvincecode();
		}
		return receiveAddress.getProvinceCode();
	}


	/**
	 * 平台非超市商品不区分省份，返回空；仓库店铺按店铺所在城市取省编码；否则使用定位省编码
	 */
	public String getPlatformProductProvinceCode(MallShopInformationForListCart shop,
												 boolean isWarehouseShop,
												 String locationProvinceCode,
												 boolean isPlatformAndNotSuperMarketProd) {

		// There are three outcomes. Platform non-supermarket products get "". Warehouse shops use
		// the province of the shop's city, falling back to locationProvinceCode. All others use
		// locationProvinceCode directly. shop is dereferenced only in the warehouse branch.
		if (isPlatformAndNotSuperMarketProd) {
			return "";
		} else {

			if (isWarehouseShop) {
				return warehouseOrMobileMallCode(shop.getShopId(),
						shop.getCity(), locationProvinceCode);
			} else {
				return locationProvinceCode;
			}
		}

	}

	/**
	 * 获取预售省编码
	 */
	public @Nullable
	String getAdvancePreSaleProvince(String locationProvinceCode, String agentShopId) {

		// No agent shop id, or the id held by MobilePlatformParamEnum.SHOP_ID, means the user's
		// location decides the presale province.
		if (StringUtils.isEmpty(agentShopId) || MobilePlatformParamEnum.SHOP_ID.getDesc().equals(agentShopId)) {
			return locationProvinceCode;
		} else {
			MallShopInformation mallShopInformation = shopInfoService.selectByPrimaryKey(agentShopId);

			if (mallShopInformation == null) {
				logger.error("getAdvancePreSaleProvince mallShopInformation为空 agentShopId={}",agentShopId);
				// Unlike the other paths, an unknown agent shop yields null rather than a default,
				// so callers must handle null.
				return null;
			}

			// 店铺的城市为空，默认是广东的预售省
			if (StringUtils.isEmpty(mallShopInformation.getCity())) {
				return GUANGDONG_PROVINCE_CODE;
			} else {
				return warehouseOrMobileMallCode(agentShopId, mallShopInformation.getCity(), GUANGDONG_PROVINCE_CODE);
			}
		}
	}

	private String warehouseOrMobileMallCode(String agentShopId, String cityName, String defaultProvinceCode) {
		// A city that matches a row returns that row's province code. A null city, no matching
		// row, or a row with a null province code each log an error and return
		// defaultProvinceCode.
		return Optional.ofNullable(cityName).map(this::queryCityInfo).map(ZdshdbSCity::getProvincecode).orElseGet(() -> {
			logger.error("查询省编码失败. shopId:{} cityName:{}", agentShopId, cityName);
			return defaultProvinceCode;
		});
	}

	/**
	 * 综合仓
	 *
	 * @param mallShopInformation
	 * @return
	 */
	public String getWarehouseProvince(MallShopInformation mallShopInformation) {
		// A null shop or a blank city returns the Guangdong default, logged at info level rather
		// than error.
		if (mallShopInformation == null || StringUtils.isBlank(mallShopInformation.getCity())) {
			logger.info("查询综合仓省编码失败 shop:{}", JSON.toJSONString(mallShopInformation));
			return GUANGDONG_PROVINCE_CODE;
		}
		return warehouseOrMobileMallCode(mallShopInformation.getShopId(), mallShopInformation.getCity(), GUANGDONG_PROVINCE_CODE);
	}

	/**
	 * Applies the same rule keyed by a raw city and shop id; shopId appears only in log messages.
	 */
	public String getWarehouseProvince(String city,String shopId) {
		if (StringUtils.isNotBlank(city)) {
			return warehouseOrMobileMallCode(shopId, city, GUANGDONG_PROVINCE_CODE);
		}
		logger.info("查询综合仓省编码失败 shop:{}", shopId);
		return GUANGDONG_PROVINCE_CODE;
	}
}
