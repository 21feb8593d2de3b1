/*
 * Stores a user's mobile shopping cart in the database through MobileShopCarMapperExt and puts
 * Redis entries from a ShardedJedisPool in front of three reads: the cart list, the SKU count and
 * the total quantity. Each key is projectNamespace + ":" + a per-kind prefix + userId, with
 * "_min_" + the group code appended for groups "6" and "7". A read that misses the cache loads
 * from the database and stores the result for 1800 seconds. Writes touch only the database, so
 * cached reads keep the old values until the entries expire or cleanCarCache deletes them. The
 * deprecated methods pass straight through to the mapper, mostly with null group and shop.
 */
package com.eldatia.order.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.jarvis.cache.annotation.CacheDelete;
import com.jarvis.cache.annotation.CacheDeleteKey;
import com.eldatia.cloud.common.logger.Logger;
import com.eldatia.order.api.module.bo.request.DelCarSkuBO;
import com.eldatia.order.api.module.request.unity.UnityAddCarReqDTO;
import com.eldatia.order.dao.entity.MobileShopCar;
import com.eldatia.order.dao.mapperExt.MobileShopCarMapperExt;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

import redis.clients.jedis.ShardedJedis;
import redis.clients.jedis.ShardedJedisPipeline;
import redis.clients.jedis.ShardedJedisPool;

@Service
public class MobileShopCarService {
	/**
	 * Group codes. cleanCarCache compares against these constants, but isMinPro tests the literals
	 * "6" and "7" directly.
	 */
	private static final String CLOUD_SHOP = "6";//云仓商品
	private static final String CLOUD_STORE = "7";//云库存商品
	private static final String COMMON = "0";//普通商品
	
	/**
	 * Key prefixes. The user id is appended right after the trailing underscore, with no
	 * separator.
	 */
	private static final String MOBILE_CAR_TOTAL_QTY_USER_ID = "MOBILE_CAR_TOTAL_QTY_USER_ID_";
	private static final String MOBILE_CAR_COUNT_USER_ID = "MOBILE_CAR_COUNT_USER_ID_";
	private static final String MOBILE_CAR_LIST_USER_ID = "MOBILE_CAR_LIST_USER_ID_";
	private static Logger log = Logger.getLogger(MobileShopCarService.class);
	/**
	 * Also joins the shop id and the count inside the cached total-quantity value.
	 */
	private final String separator = ":";
	
	/**
	 * Expiry in seconds for every entry set in this class: 30*60 = 1800.
	 */
	private final int threeMins = 30*60;
	
	@Autowired
    private MobileShopCarMapperExt mobileShopCarMapperExt;
	@Autowired
	private ShardedJedisPool shardedJedisPool;
	/**
	 * Prefix for all Redis keys. For example, namespace "order" and user "u1" give
	 * "order:MOBILE_CAR_LIST_USER_ID_u1".
	 */
	@Value("${defined.projectNamespace}")
	private String projectNamespace;
	
	/**
	 *  根据用户id和skuids删除用户对应的购物车商品
	 * @param userId
	 * @param skuIdList
	 * @return 
	 */
	@Deprecated
	public int deleteByUserIdAndSkuIdList(String userId, List<String> skuIdList) {
		return mobileShopCarMapperExt.deleteByUserIdAndSkuIdList(userId, skuIdList);
	}

	@Deprecated
	public int insertBatch(List<MobileShopCar> carList) {
		return mobileShopCarMapperExt.insertBatch(carList);
	}
	
	@Deprecated
	public int countCar(String userId){
		// Passes null for both group code and shop id, unlike the cached counters, which pass the
		// group code.
		return mobileShopCarMapperExt.countCart(userId,null,null);
	}
	
	@Deprecated
	public int countCarSkuNum(String userId) {
		return mobileShopCarMapperExt.countCarSkuNum(userId,null,null);
	}
	
	@Deprecated
	public int addOrUpdateShopCar(MobileShopCar shopCar) {
		return mobileShopCarMapperExt.addOrUpdateShopCar(shopCar);
	}
	
	@Deprecated
	public int deleteSkuShopCar(String userId,  String[] shopCarIds) {
		// An empty array returns 0 without a database call. A null array throws
		// NullPointerException on the length check.
		if (shopCarIds.length == 0) {
			return 0;
		}
		return mobileShopCarMapperExt.deleteSkuShopCar(userId,  shopCarIds);
	}

	@Deprecated
	public int updateQty(String userId, String carId, int qty) {
		// The mapper takes carId before userId, which is the reverse of this method's parameter
		// order.
		return mobileShopCarMapperExt.updateQty(carId,userId,qty,null);
	}
	
	@Deprecated
	public List<MobileShopCar> getMobileShopCarsByUserId(String userId) {
		return mobileShopCarMapperExt.getShopCarsByUserId(userId,null,null);
	}
	
	/**
	 * The deletion comes from the annotation, not the body. It removes
	 * 'SHOP_CAR_LIST_USER_ID'+userId and 'SHOP_CAR_NUMBER_USER_ID'+userId, which are not the
	 * namespaced keys that the WithCache methods read and write.
	 */
	@Deprecated
	@CacheDelete(value = {@CacheDeleteKey(value ="'SHOP_CAR_LIST_USER_ID'+#args[0]"),@CacheDeleteKey(value ="'SHOP_CAR_NUMBER_USER_ID'+#args[0]")})
	public void cleanUserCarCache(String userId) {
		log.debug("清理用户购物车缓存: " + userId);
	}
	
	/**
	 *  根据userId查询用户购物车
	 * @param userId 用户登录id
	 * @param gropingCode 分组标识(0普通商品、6云仓商品、7云库存商品)
	 * @return
	 */
	public List<MobileShopCar> listCarWithCache(String userId,String gropingCode) {
		String key = getAppKey(userId);
		// Adds the group suffix for "6" or "7". Any other code, including null, leaves the base
		// key.
		key = processMinPro(gropingCode, key);
	    ShardedJedis jedis = null;
	    try {
	      jedis = shardedJedisPool.getResource();
	      String data = jedis.get(key);
	      // A blank or absent value counts as a miss. A cached empty cart is stored as "[]", which
	      // is not blank, so it is served from the cache.
	      if (StringUtils.isNotBlank(data)) {
	    	  return JSON.parseObject(data,new TypeReference<List<MobileShopCar>>() {});
	      } else {
	    	  // Loads by user and group with a null shop. The result is then stored as JSON and
	    	  // given its expiry in two separate commands.
	    	  List<MobileShopCar> carProduct = mobileShopCarMapperExt.getShopCarsByUserId(userId,gropingCode,null);
	        jedis.set(key, JSON.toJSONString(carProduct));
	        jedis.expire(key, threeMins);
	        return carProduct;
	      }
	    } catch (Exception e) {
	      // Any Redis or JSON failure is logged and answered by a direct database read, so the
	      // list survives a Redis outage. An exception from this fallback query propagates to the
	      // caller.
	      log.error(e.getMessage(),e);
	      return mobileShopCarMapperExt.getShopCarsByUserId(userId,gropingCode,null);
	    } finally {
	      // Runs on every path, including the early returns, so the pooled connection always goes
	      // back.
	      returnResource(jedis);
	    }
	}
	
	/**
	 * 获取项目名称和分隔符(projectNamespace:)
	 * @return
	 */
	private String getProjectNameAndSeparator() {
		return projectNamespace+separator;
	}

	public int countCarWithCache(String userId, String gropingCode) {
		String key = getCountKey(userId);
		// Uses the same suffix rule as processMinPro. Unlike listCarWithCache there is no catch,
		// so a Redis failure propagates to the caller.
		if(isMinPro(gropingCode)) key += genMinProRedisKey(gropingCode);
		ShardedJedis jedis = null;
	    try {
	      jedis = shardedJedisPool.getResource();
	      String currentCount = jedis.get(key);
	      if (StringUtils.isNotBlank(currentCount) && NumberUtils.isNumber(currentCount)) {
	    	  return Integer.parseInt(currentCount);
	      } else {
	    	  // Counts with countCarSkuNum and caches the number as a decimal string.
	    	  int dbCount = mobileShopCarMapperExt.countCarSkuNum(userId,gropingCode,null);
	    	  jedis.set(key, "" + dbCount);
	          jedis.expire(key, threeMins);
	        return dbCount;
	      }
	    } finally {
	      returnResource(jedis);
	    }
	}

	/**
	 * Total quantity via countCart. The key is per user and group only; the cached value is
	 * prefixed with currentShopId, so it is served only for the shop it was computed for.
	 */
	public int getTotalCarQtyWithCache(String userId, String gropingCode,String currentShopId) {
		String key = getTotalCartKey(userId);
		if(isMinPro(gropingCode)) key += genMinProRedisKey(gropingCode);
		ShardedJedis jedis = null;
	    try {
	      jedis = shardedJedisPool.getResource();
	      // Example: for shop "s1", a cached "s1:5" yields "5". A cached "s2:5" yields null, so
	      // the value is recomputed for s1 and overwrites the entry. A null shop id produces the
	      // tag "null:".
	      String shopTag = currentShopId + separator;
	      String cached = jedis.get(key);
	      String currentCount = cached != null && cached.startsWith(shopTag) ? cached.substring(shopTag.length()) : null;
	      if (StringUtils.isNotBlank(currentCount) && NumberUtils.isNumber(currentCount)) {
	    	  return Integer.parseInt(currentCount);
	      } else {
	    	  // Computes the count filtered by the shop, then stores it with its shop tag so a
	    	  // different shop misses the cache.
	    	  int totalCount = mobileShopCarMapperExt.countCart(userId,gropingCode,currentShopId);
	    	  jedis.set(key, shopTag + totalCount);
	          jedis.expire(key, threeMins);
	        return totalCount;
	      }
	    } finally {
	      returnResource(jedis);
	    }
	}

	public int addOrUpdateCar(MobileShopCar car) {
		return mobileShopCarMapperExt.addOrUpdateCar(car);
	}
	
	public int updateCarQty(String userId, String carId, int qty,String currentShopId) {
		return mobileShopCarMapperExt.updateQty(carId,userId,qty,currentShopId);
	}
	
	public int deleteCar(String userId, List<String> carIds) {
		// A null or empty list returns 0 without a database call.
		if(Objects.isNull(carIds) || carIds.size()==0) return 0;
		return mobileShopCarMapperExt.deleteSkuShopCar(userId,carIds.toArray(new String[0]));
	}


	/**
	 * Deletes by user, shop and SKU. deleteCarByUniqueV2 instead passes SKU and grouping pairs.
	 */
	public int deleteCarByUnique(String userId, String shopId, List<String> skuIds) {
		return mobileShopCarMapperExt.deleteByUserIdAndShopIdAndSkuIds(userId,shopId,skuIds);
	}
	public int deleteCarByUniqueV2(String userId, String shopId, List<DelCarSkuBO> skuIdsAndGrouping) {
		return mobileShopCarMapperExt.deleteByUserIdAndShopIdAndSkuIdsV2(userId,shopId,skuIdsAndGrouping);
	}

	/**
	 * Moves the cart rows of oldUserId over to userId.
	 */
	public int updateCarUserIdByOldUserId(String userId, String oldUserId) {
		return mobileShopCarMapperExt.updateUserIdByOldUserId(userId,oldUserId);
	}

	/**
	 * Deletes the list, count and total keys for the group, then returns a fresh countCart for
	 * that group with a null shop. groupCode must not be null, or equals throws
	 * NullPointerException.
	 */
	public int cleanCarCache(String userId,String groupCode) {
		String list = getAppKey(userId);
		String count = getCountKey(userId);
		String total = getTotalCartKey(userId);
		String listByCode = processMinPro(groupCode, list);
		String countByCode = processMinPro(groupCode, count);
		String totalByCode = processMinPro(groupCode, total);
		ShardedJedis shardedJedis = null;
		try {
			shardedJedis = shardedJedisPool.getResource();
			// The deletions are queued in the pipeline and only sent to Redis by sync().
			ShardedJedisPipeline pipeline = shardedJedis.pipelined();
			// Groups "0" and "7" clear each other as well. For "7" the other code is "0", whose
			// keys are the base keys, so both the base keys and the "_min_7" keys go. Any other
			// group, such as "6", clears only its own keys.
			if(groupCode.equals(CLOUD_STORE) || groupCode.equals(COMMON)){
				String gropingCode = CLOUD_STORE.equals(groupCode) ? COMMON:CLOUD_STORE;
				String listTemp = processMinPro(gropingCode, list);
				String countTemp = processMinPro(gropingCode, count);
				String totalTemp = processMinPro(gropingCode, total);
				delInSet(listTemp, countTemp, totalTemp, pipeline);

				delInSet(listByCode, countByCode, totalByCode, pipeline);
			}else{
				delInSet(listByCode, countByCode, totalByCode, pipeline);
			}
			pipeline.sync();
		} finally {
			returnResource(shardedJedis);
		}
		log.debug("清理购物车缓存 userId={}", userId);
		// Runs after the connection has been returned and reads only the database.
		return mobileShopCarMapperExt.countCart(userId,groupCode,null);
	}

	private void delInSet(String listByCode, String countByCode, String totalByCode, ShardedJedisPipeline pipeline) {
		pipeline.del(listByCode);
		pipeline.del(countByCode);
		pipeline.del(totalByCode);
	}

	private void returnResource(ShardedJedis shardedJedis) {
		if (shardedJedis != null) {
			// close() hands the connection back to the pool.
			shardedJedis.close();
		}
	}

	public MobileShopCar countCarProductByUqIndex(UnityAddCarReqDTO req, String gropingCode) {
		MobileShopCar car = new MobileShopCar();
		// Reads the columns "CAR_ID" and "QTY" by cast. A null map throws NullPointerException,
		// and a QTY value that is not an Integer throws ClassCastException.
		Map<String, Object> map = mobileShopCarMapperExt.countCarProductByUqIndex(req.getUserId(), req.getShopId(), req.getSkuId(), gropingCode);
		car.setCarId((String) map.get("CAR_ID"));
		car.setQty((Integer) map.get("QTY"));
		return car;
	}

	/**
	 * Example: base key "K" with group "6" gives "K_min_6". With group "0" or null it stays "K".
	 */
	private String processMinPro(String gropingCode, String redisKey) {
		if(isMinPro(gropingCode)){
			redisKey += genMinProRedisKey(gropingCode);
		}
		return redisKey;
	}

	private boolean isMinPro(String gropingCode) {
		return "6".equals(gropingCode) || "7".equals(gropingCode);
	}

	private String genMinProRedisKey(String gropingCode) {
		return "_min_" + gropingCode;
	}
	/**
	 * 获取项目空间:用户购物车列表缓存key
	 * @param userId
	 * @return
	 */
	private String getAppKey(String userId) {
		return createKeyWithProjectName(userId, MOBILE_CAR_LIST_USER_ID);
	}
	
	/**
	 * 获取项目空间:用户购物车数量缓存key
	 * @param userId
	 * @return
	 */
	private String getCountKey(String userId) {
		return createKeyWithProjectName(userId, MOBILE_CAR_COUNT_USER_ID);
	}
	
	/**
	 * 获取项目空间:用户购物车总数量缓存key
	 * @param userId
	 * @return
	 */
	private String getTotalCartKey(String userId) {
		return createKeyWithProjectName(userId, MOBILE_CAR_TOTAL_QTY_USER_ID);
	}
	
	/**
	 * 项目名称:缓存key
	 * @param userId
	 * @param keyFlag
	 * @return
	 */
	private String createKeyWithProjectName(String userId,String keyFlag) {
		// String.concat throws NullPointerException when userId is null.
		return getProjectNameAndSeparator()+keyFlag.concat(userId);
	}

}
