/*
 * MyBatis mapper that lists the shared dictionary entries for one type code.
 */
package com.eldatia.cloud.osys.dao;

import com.eldatia.cloud.osys.entityExt.SystemDictionaryExt;

import java.util.List;

/**
 * 公用字典 system_dictionary
 */
public interface SystemDictionaryDao {

    List<SystemDictionaryExt> queryDictByTypeCode(String typeCode);
}
