package stubs.services;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

import static stubs.services.Replies.blank;
import static stubs.services.Replies.matches;
import static stubs.services.Replies.page;
import static stubs.services.Replies.reply;

/**
 * Stand-in for the mobile account service (Feign name mobile-account), its withdraw part: withdraw applies
 * ("withdrawApplies"), the accounts ("accounts": userId, phone, type 1 mobile / 2 wholesale, balances) and their
 * change details ("accountChangeDetails", by userId; createTime "yyyy-MM-dd HH:mm:ss").
 */
@RestController
public class MobileUserWithdrawStub {

    private static final String PREFIX = "/account/inner/withdraw";

    private final Records records;

    public MobileUserWithdrawStub(Records records) {
        this.records = records;
    }

    /** Applies by phone and status. */
    @PostMapping(PREFIX + "/list")
    public synchronized Map<String, Object> list(@RequestBody Map<String, Object> req) {
        List<Map<String, Object>> found = records.all("withdrawApplies").stream()
                .filter(r -> matches(r, "phone", req.get("phone")) && matches(r, "status", req.get("status")))
                .collect(Collectors.toList());
        return reply("000", "成功", page(found, req.get("pageNum"), req.get("pageSize")));
    }

    /** Accounts by phone and type. */
    @PostMapping(PREFIX + "/accountList")
    public synchronized Map<String, Object> accountList(@RequestBody Map<String, Object> req) {
        List<Map<String, Object>> found = records.all("accounts").stream()
                .filter(r -> matches(r, "phone", req.get("phone")) && matches(r, "type", req.get("type")))
                .collect(Collectors.toList());
        return reply("000", "成功", page(found, req.get("pageNum"), req.get("pageSize")));
    }

    @PostMapping(PREFIX + "/accountDetail")
    public synchronized Map<String, Object> accountDetail(@RequestBody Map<String, Object> req) {
        Map<String, Object> account = blank(req.get("userId")) ? null : records.first("accounts", "userId", req.get("userId"));
        return account == null ? reply("-1", "账户不存在", null) : reply("000", "成功", account);
    }

    @PostMapping(PREFIX + "/accountDetailList")
    public synchronized Map<String, Object> accountDetailList(@RequestBody Map<String, Object> req) {
        if (blank(req.get("userId"))) {
            return reply("-1", "用户id不能为空", null);
        }
        Map<String, Object> page = page(details(req), req.get("pageNum"), req.get("pageSize"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", page.get("total"));
        data.put("list", page.get("list"));
        return reply("000", "成功", data);
    }

    @PostMapping(PREFIX + "/exportAccountList")
    public synchronized Map<String, Object> exportAccountList(@RequestBody Map<String, Object> req) {
        return blank(req.get("userId")) ? reply("-1", "用户id不能为空", null) : reply("000", "成功", details(req));
    }

    /** The user's change details on the days startDate..endDate (yyyy-MM-dd, either may be blank), newest first. */
    private List<Map<String, Object>> details(Map<String, Object> req) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> detail : records.find("accountChangeDetails", "userId", req.get("userId"))) {
            String day = String.valueOf(detail.get("createTime"));
            day = day.length() >= 10 ? day.substring(0, 10) : day;
            if ((blank(req.get("startDate")) || day.compareTo(String.valueOf(req.get("startDate"))) >= 0)
                    && (blank(req.get("endDate")) || day.compareTo(String.valueOf(req.get("endDate"))) <= 0)) {
                found.add(detail);
            }
        }
        Collections.reverse(found);
        return found;
    }
}
