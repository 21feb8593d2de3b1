/*
 * Reads and writes system dictionary rows through the generated mapper and the extended mapper. It
 * also turns all rows of one dictionary type into lookup maps or a value list. The type code comes
 * from DictionaryEnum.getKey(), and every call queries the mapper again, because this class keeps
 * no results between calls.
 */
package com.eldatia.order.service;

import com.eldatia.order.api.module.enums.DictionaryEnum;
import com.eldatia.order.dao.entity.SystemDictionary;
import com.eldatia.order.dao.mapper.SystemDictionaryMapper;
import com.eldatia.order.dao.mapperExt.SystemDictionaryMapperExt;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SystemDictionaryService {

    @Autowired
    SystemDictionaryMapper systemDictionaryMapper;
    @Autowired
    SystemDictionaryMapperExt systemDictionaryMapperExt;
    /**
     * These CRUD wrappers are package-private, so only classes in this package can use them; each
     * returns the mapper's result unchanged.
     */
    int deleteByPrimaryKey(BigDecimal id){
    	return systemDictionaryMapper.deleteByPrimaryKey(id);
    }
    int insert(SystemDictionary record){
    	return systemDictionaryMapper.insert(record);
    }
    int insertSelective(SystemDictionary record){
    	return systemDictionaryMapper.insertSelective(record);
    }
    SystemDictionary selectByPrimaryKey(BigDecimal id){
    	return systemDictionaryMapper.selectByPrimaryKey(id);
    }
    int updateByPrimaryKeySelective(SystemDictionary record){
    	return systemDictionaryMapper.updateByPrimaryKeySelective(record);
    }
    int updateByPrimaryKey(SystemDictionary record){
    	return systemDictionaryMapper.updateByPrimaryKey(record);
    }
    
    public SystemDictionary getDictionaryByCode(String code){
    	return systemDictionaryMapperExt.getDictByCode(code);
    }
    
    /**
     * 获取数据字典内容
     * @param dictionaryConst 字典key（枚举）
     * @return
     */
	public Map<String,String> mapWithCache(DictionaryEnum dictionaryConst) {
		// Maps data name to data value. When two rows share a name, the later row in query order
		// wins. A null or empty query result yields an empty map, never null.
		List<SystemDictionary> list = systemDictionaryMapperExt.queryDictByTypeCode(dictionaryConst.getKey());
		Map<String,String> map = new HashMap<String,String>();
		if(null != list && list.size()>0) {
			for (SystemDictionary v : list) {
				map.put(v.getDataName(), v.getDataValue());
			}
		}
		return map;
	}
	/**
	 * 获取数据字典内容（翻转）
	 * @param dictionaryConst 字典key（枚举）
	 * @return
	 */
	public Map<String,String> mapWithCacheNew(DictionaryEnum dictionaryConst){
		// Reverse of mapWithCache, mapping data value to data name. If two rows share a value, the
		// last row's name is kept.
		List<SystemDictionary> list = systemDictionaryMapperExt.queryDictByTypeCode(dictionaryConst.getKey());
		Map<String,String> map = new HashMap<String,String>();
		if(null != list && list.size()>0) {
			for (SystemDictionary v : list) {
				map.put(v.getDataValue(), v.getDataName());
			}
		}
		return map;
	}
	
	/**
	 * Collects only the data values, in query order, keeping duplicates.
	 */
	public List<String> listWithCache(DictionaryEnum dictionaryConst){
		List<SystemDictionary> list = systemDictionaryMapperExt.queryDictByTypeCode(dictionaryConst.getKey());
		ArrayList<String> arrayList = new ArrayList<String>();
		for (SystemDictionary v : list) {
			arrayList.add(v.getDataValue());
		}
		return arrayList;
	}
}
