/*
 * Reads one turntable receive-log record by its lucky-order id, passing the id straight to the
 * extended mapper and returning null when nothing matches.
 */
package com.eldatia.order.service;

import com.eldatia.order.dao.entity.SlyderAdventuresReceiveLog;
import com.eldatia.order.dao.mapperExt.SlyderAdventuresReceiveLogMapperExt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * @description: 转盘领取日志service
 **/
@Repository
public class SlyderAdventuresReceiveLogService {

    @Autowired
    private SlyderAdventuresReceiveLogMapperExt slyderAdventuresReceiveLogMapperExt;


    @Nullable
    public SlyderAdventuresReceiveLog selectByOrderId(@NotNull Long luckOrderId){
        return slyderAdventuresReceiveLogMapperExt.selectByOrderId(luckOrderId);
    }
}
