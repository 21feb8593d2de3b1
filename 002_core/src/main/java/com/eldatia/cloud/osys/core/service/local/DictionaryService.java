/*
 * Turns one dictionary type's entries, queried from SystemDictionaryDao on every call, into a
 * lookup map keyed either by stored value or by display name.
 */
package com.eldatia.cloud.osys.core.service.local;

import com.eldatia.cloud.common.utils.collection.CollectionKit;
import com.eldatia.cloud.osys.dao.SystemDictionaryDao;
import com.eldatia.cloud.osys.entityExt.SystemDictionaryExt;
import com.eldatia.cloud.osys.model.enums.DictionaryEnum;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 公用字典
 */
@Service
public class DictionaryService {

    @Autowired
    private SystemDictionaryDao systemDictionaryDao;


    public Map<String, String> map(DictionaryEnum dictionaryConst) {
        // Keys are data values and values are display names. A repeated data value keeps the last
        // entry's name, and a null or empty list gives an empty map.
        List<SystemDictionaryExt> list = systemDictionaryDao.queryDictByTypeCode(dictionaryConst.getKey());
        Map<String, String> map = CollectionKit.newHashMap();
        if (null != list && list.size() > 0) {
            for (SystemDictionaryExt v : list) {
                map.put(v.getDataValue(), v.getDataName());
            }
        }
        return map;
    }

    public Map<String, String> mapWithCache2(DictionaryEnum dictionaryConst) {
        List<SystemDictionaryExt> list = systemDictionaryDao.queryDictByTypeCode(dictionaryConst.getKey());
        // Maps in the reverse direction, from display name to data value. The LinkedHashMap keeps
        // the DAO's row order when iterated, and a repeated name keeps the last value.
        Map<String, String> map = new LinkedHashMap<>();
        if (null != list && list.size() > 0) {
            for (SystemDictionaryExt v : list) {
                map.put(v.getDataName(), v.getDataValue());
            }
        }
        return map;
    }


}
