/*
 * Declarative Spring Cloud Feign client for the remote "job-api" service that manages schedules.
 * One call saves a schedule definition from ScheduleSaveParams, and the others take a
 * ScheduleParam to start, restart, run, stop or delete a schedule. Every call is a JSON POST whose
 * reply is returned as a JsonResult<String>.
 */
package com.eldatia.cloud.osys.core.service.client;

import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.cloud.osys.model.vo.request.ScheduleParam;
import com.eldatia.cloud.osys.model.vo.request.ScheduleSaveParams;

import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * With path "/", each method's mapping value is sent as given, directly under the service root.
 */
@FeignClient(value = "job-api", path = "/")
public interface JobClinet {

    /**
     * The consumes setting marks the request body as application/json, and every method below
     * repeats the same shape.
     */
    @RequestMapping(value = "/schedule/save", method = RequestMethod.POST, consumes = "application/json")
    JsonResult<String> save(@RequestBody ScheduleSaveParams params);

    @RequestMapping(value = "/schedule/start", method = RequestMethod.POST, consumes = "application/json")
    JsonResult<String> start(@RequestBody ScheduleParam param);

    @RequestMapping(value = "/schedule/restart", method = RequestMethod.POST, consumes = "application/json")
    JsonResult<String> restart(@RequestBody ScheduleParam param);

    @RequestMapping(value = "/schedule/run", method = RequestMethod.POST, consumes = "application/json")
    JsonResult<String> run(@RequestBody ScheduleParam param);

    @RequestMapping(value = "/schedule/stop", method = RequestMethod.POST, consumes = "application/json")
    JsonResult<String> stop(@RequestBody ScheduleParam param);

    @RequestMapping(value = "/schedule/delete", method = RequestMethod.POST, consumes = "application/json")
    JsonResult<String> delete(@RequestBody ScheduleParam param);

}
