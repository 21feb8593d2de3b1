/*
 * Looks up ZdshdbSCity rows by city name, city code or code, and a province code string by city
 * name, each result cached for 60 * 60 = 3600.
 */
package com.eldatia.order.dao.mapperExt;

import com.jarvis.cache.annotation.Cache;
import com.eldatia.order.dao.entity.ZdshdbSCity;

import org.apache.ibatis.annotations.Param;

public interface ZdshdbSCityMapperExt {
    /**
     * Each key is the method's own prefix followed by the argument, so selectByCode("X") uses
     * 'zdshdb_city_selectByCodeX' and does not reuse the city-name entry for "X".
     */
    @Cache(expire = 60 * 60, autoload = true, key = "'zdshdb_city_selectByCityName'+#args[0]")
    ZdshdbSCity selectByCityName(@Param("cityName") String cityName);
    @Cache(expire = 60 * 60, autoload = true, key = "'zdshdb_city_selectByCityCode'+#args[0]")
    ZdshdbSCity selectByCityCode(@Param("cityCode") String cityCode);
    @Cache(expire = 60 * 60, autoload = true, key = "'zdshdb_city_selectByCode'+#args[0]")
    ZdshdbSCity selectByCode(@Param("code") String code);

    @Cache(expire = 60 * 60, autoload = true, key = "'zdshdb_city_getProvinceCode'+#args[0]")
    String getProvincecode(@Param("cityName") String cityName);
}
