package stubs.services;

import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the scheduler service (Feign name job-api): the schedules it is sent ("schedules", by jobName)
 * and their state ("status": NORMAL runs on its trigger, PAUSED does not; "restarts", "runs": how often it was
 * restarted or run at once). Every call but save refuses an unknown jobName.
 */
@RestController
public class JobApiStub {

    private final Records records;

    public JobApiStub(Records records) {
        this.records = records;
    }

    /** Stores the schedule (replacing one of that jobName); enabled (isEnable "1") it is NORMAL, else PAUSED. */
    @PostMapping("/schedule/save")
    public synchronized Map<String, Object> save(@RequestBody Map<String, Object> params) {
        Object jobName = params.get("jobName");
        if (jobName == null || String.valueOf(jobName).trim().isEmpty()) {
            return Replies.reply("-1", "任务名称不能为空", null);
        }
        records.all("schedules").removeIf(r -> jobName.equals(r.get("jobName")));
        Map<String, Object> schedule = new LinkedHashMap<>(params);
        schedule.put("status", "1".equals(params.get("isEnable")) ? "NORMAL" : "PAUSED");
        schedule.put("restarts", 0);
        schedule.put("runs", 0);
        records.all("schedules").add(schedule);
        return Replies.reply("000", "成功", jobName);
    }

    @PostMapping("/schedule/start")
    public synchronized Map<String, Object> start(@RequestBody Map<String, Object> param) {
        return change(param, "NORMAL", null);
    }

    @PostMapping("/schedule/restart")
    public synchronized Map<String, Object> restart(@RequestBody Map<String, Object> param) {
        return change(param, "NORMAL", "restarts");
    }

    /** Runs the schedule once now, whatever its status. */
    @PostMapping("/schedule/run")
    public synchronized Map<String, Object> run(@RequestBody Map<String, Object> param) {
        return change(param, null, "runs");
    }

    @PostMapping("/schedule/stop")
    public synchronized Map<String, Object> stop(@RequestBody Map<String, Object> param) {
        return change(param, "PAUSED", null);
    }

    @PostMapping("/schedule/delete")
    public synchronized Map<String, Object> delete(@RequestBody Map<String, Object> param) {
        Map<String, Object> schedule = records.first("schedules", "jobName", param.get("jobName"));
        if (schedule == null) {
            return Replies.reply("-1", "任务不存在", null);
        }
        records.all("schedules").remove(schedule);
        return Replies.reply("000", "成功", schedule.get("jobName"));
    }

    /** The schedule of that jobName with its state. */
    @PostMapping("/schedule/detail")
    public synchronized Map<String, Object> detail(@RequestBody Map<String, Object> param) {
        Map<String, Object> schedule = records.first("schedules", "jobName", param.get("jobName"));
        return schedule == null ? Replies.reply("-1", "任务不存在", null) : Replies.reply("000", "成功", schedule);
    }

    private Map<String, Object> change(Map<String, Object> param, String status, String counter) {
        Map<String, Object> schedule = records.first("schedules", "jobName", param.get("jobName"));
        if (schedule == null) {
            return Replies.reply("-1", "任务不存在", null);
        }
        if (status != null) {
            schedule.put("status", status);
        }
        if (counter != null) {
            schedule.put(counter, ((Number) schedule.getOrDefault(counter, 0)).intValue() + 1);
        }
        return Replies.reply("000", "成功", schedule.get("jobName"));
    }
}
