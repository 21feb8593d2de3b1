/*
 * Spring service that passes each ZdshdbAccount operation, keyed by a userid string, straight to
 * the injected mapper and returns its result unchanged. Every method is package-private, so only
 * classes in this package can call them.
 */
package com.eldatia.order.service;

import com.eldatia.order.dao.entity.ZdshdbAccount;
import com.eldatia.order.dao.mapper.ZdshdbAccountMapper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ZdshdbAccountService {

	/**
	 * Spring fills this by field injection, so it stays null if the class is created with new.
	 */
	@Autowired
	ZdshdbAccountMapper zdshdbAccountMapper;


	int deleteByPrimaryKey(String userid){
		return zdshdbAccountMapper.deleteByPrimaryKey(userid);
	}


	int insert(ZdshdbAccount record){
		return zdshdbAccountMapper.insert(record);
	}


	int insertSelective(ZdshdbAccount record){
		return zdshdbAccountMapper.insertSelective(record);
	}


	ZdshdbAccount selectByPrimaryKey(String userid){
		return zdshdbAccountMapper.selectByPrimaryKey(userid);
	}


	int updateByPrimaryKeySelective(ZdshdbAccount record){
		return zdshdbAccountMapper.updateByPrimaryKeySelective(record);
	}


	int updateByPrimaryKey(ZdshdbAccount record){
		return zdshdbAccountMapper.updateByPrimaryKey(record);
	}


	String queryUserPayPassword(String userID){
		return zdshdbAccountMapper.queryUserPayPassword(userID);
	}
}
