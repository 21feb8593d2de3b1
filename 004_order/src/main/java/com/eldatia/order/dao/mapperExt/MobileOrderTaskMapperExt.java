/*
 * Extends BaseMapper with a batch insert of order tasks, a query for waiting tasks by type list,
 * and a delete by id.
 */
package com.eldatia.order.dao.mapperExt;

import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.MobileOrderTask;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * (MobileOrderTask)表数据库访问层
 */
public interface MobileOrderTaskMapperExt extends BaseMapper {

    /**
     * The list is bound as taskList. Returns affected rows.
     */
    int insertBatch(@Param("taskList") List<MobileOrderTask> mobileOrderTaskList);

    /**
     * 查询等待处理的任务
     *
     * @param taskTypes
     * @return
     */
    List<MobileOrderTask> selectAllWaitProcess(@Param("taskType") List<String> taskTypes);

    /**
     * taskId is bound as id. Returns the rows deleted, 0 when none matched.
     */
    int feignDeleteByPrimaryKey(@Param("id") Long taskId);
}
