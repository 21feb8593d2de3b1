/*
 * Stores and reads order operation logs through a generated mapper and an extension mapper.
 * createOrderLog fills a new entity with a UUID string id, the current time, creator, client type,
 * operation type, show flag, IP and content without saving it, so callers can collect several for
 * insertBatch. createOrderLogAndSave builds the same entity and inserts it at once.
 */
package com.eldatia.order.service;

import com.eldatia.cloud.common.utils.common.UUIDUtil;
import com.eldatia.order.dao.entity.MobileOrderLog;
import com.eldatia.order.dao.mapper.MobileOrderLogMapper;
import com.eldatia.order.dao.mapperExt.MobileOrderLogMapperExt;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MobileOrderLogService {
    @Autowired
	MobileOrderLogMapper mobileOrderLogMapper;

	@Autowired
	private MobileOrderLogMapperExt mobileOrderLogMapperExt;


    /**
     * Saves in one call logs built by createOrderLog.
     */
    public int insertBatch(List<MobileOrderLog>logList) {
        return mobileOrderLogMapperExt.insertBatch(logList);
    }

	
	public int deleteByPrimaryKey(String logId) {
		return mobileOrderLogMapper.deleteByPrimaryKey(logId);
	}

	public int insert(MobileOrderLog record) {
		return mobileOrderLogMapper.insert(record);
	}

	public int insertSelective(MobileOrderLog record) {
		return mobileOrderLogMapper.insertSelective(record);
	}

	public MobileOrderLog selectByPrimaryKey(String logId) {
		return mobileOrderLogMapper.selectByPrimaryKey(logId);
	}

	public int updateByPrimaryKeySelective(MobileOrderLog record) {
		return mobileOrderLogMapper.updateByPrimaryKeySelective(record);
	}

	public int updateByPrimaryKey(MobileOrderLog record) {
		return mobileOrderLogMapper.updateByPrimaryKey(record);
	}

    /**
     * Passes main order id, order id and content to the extension mapper as filters; how null
     * arguments are treated is decided by that mapper.
     */
    public List<MobileOrderLog> queryList(Long mainOrderId,Long orderId,String contents){
	    return mobileOrderLogMapperExt.queryList(mainOrderId,orderId,contents);
	}

	public MobileOrderLog createOrderLog(Long orderId,String userId,String clientType,String optType,
										 String isShow,String operIpAddress,String content){

		MobileOrderLog mobileOrderLog = new MobileOrderLog();
		// Log ids are UUID strings, so deleteByPrimaryKey and selectByPrimaryKey take a String
		// key.
		mobileOrderLog.setLogId(UUIDUtil.generateUUID());
		mobileOrderLog.setOrderId(orderId);
		mobileOrderLog.setCreateDate(new Date());
		mobileOrderLog.setCreator(userId);
		mobileOrderLog.setShowUser(isShow);
		mobileOrderLog.setContents(content);
		mobileOrderLog.setOptIp(operIpAddress);
		mobileOrderLog.setClientType(clientType);
		mobileOrderLog.setOptType(optType);

		return mobileOrderLog;
	}
    /**
     * Inserts through insertSelective on the generated mapper and discards its int result.
     */
    public void createOrderLogAndSave(Long orderId,String userId,String clientType,String optType,
                                        String isShow,String operIpAddress,String content) {
        mobileOrderLogMapper.insertSelective(createOrderLog(orderId, userId, clientType, optType,
                isShow, operIpAddress, content));

    }
	
}
