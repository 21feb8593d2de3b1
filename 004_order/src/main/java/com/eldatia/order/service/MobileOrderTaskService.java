/*
 * Manages order task rows that are queued for processing. The base mapper handles single-row CRUD.
 * The extended mapper handles bulk insert, a paged scan of waiting tasks and a second delete path.
 * The paged scan depends on PageHelper's per-thread page setting being consumed by the very next
 * query.
 */
package com.eldatia.order.service;

import com.github.pagehelper.PageHelper;
import com.eldatia.order.dao.entity.MobileOrderTask;
import com.eldatia.order.dao.mapper.MobileOrderTaskMapper;
import com.eldatia.order.dao.mapperExt.MobileOrderTaskMapperExt;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * desc: 商品需处理流水
 */
@Service
public class MobileOrderTaskService {

    @Autowired
    private MobileOrderTaskMapper mobileOrderTaskMapper;
    @Autowired
    private MobileOrderTaskMapperExt mobileOrderTaskMapperExt;


    public int deleteByPrimaryKey(Long id){
        return mobileOrderTaskMapper.deleteByPrimaryKey(id);
    }
    public int insert(MobileOrderTask record){
        return mobileOrderTaskMapper.insert(record);
    }
    public int insertSelective(MobileOrderTask record){
        return mobileOrderTaskMapper.insertSelective(record);
    }

    /**
     * 批量插入任务表
     * @param taskList
     * @return
     */
    public int insertBatch(List<MobileOrderTask> taskList){
        // One mapper call covers the whole list; the count is what the mapper reports.
        return mobileOrderTaskMapperExt.insertBatch(taskList);
    }
    public MobileOrderTask selectByPrimaryKey(Long id){
        return mobileOrderTaskMapper.selectByPrimaryKey(id);
    }
    public int updateByPrimaryKeySelective(MobileOrderTask record){
        return mobileOrderTaskMapper.updateByPrimaryKeySelective(record);
    }
    public int updateByPrimaryKey(MobileOrderTask record){
        return mobileOrderTaskMapper.updateByPrimaryKey(record);
    }

    /**
     * 查询待处理列表
     * @param taskType
     * @param pageNo
     * @param pageSize
     * @return
     */
    public List<MobileOrderTask> selectAllWaitProcess(List<String> taskType, int pageNo, int pageSize) {
        // PageHelper pages are 1-based, so pageNo 3 with pageSize 50 yields tasks 101 to 150 of
        // the matching set; startPage must stay directly before the query or the paging attaches
        // to another statement.
        PageHelper.startPage(pageNo, pageSize);
        // taskType is a list, so tasks of several types can be fetched in one page.
        return mobileOrderTaskMapperExt.selectAllWaitProcess(taskType);
    }

    public int feignDeleteByPrimaryKey(Long id){
        // Deletes through the extended mapper's own statement, separate from deleteByPrimaryKey
        // above, which uses the base mapper.
        return mobileOrderTaskMapperExt.feignDeleteByPrimaryKey(id);
    }

}
