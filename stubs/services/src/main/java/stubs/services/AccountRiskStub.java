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
 * Stand-in for the mobile account service (Feign name mobile-account), its risk part: the frozen list
 * ("frozenAccounts": userId, phone, status "1" frozen / "0" unfrozen; accounts are found by phone in "accounts"),
 * the operations done on it ("operationLogs", by refId = the account's userId) and the shops whose orders came
 * from empty phone numbers ("emptyPhoneShops").
 */
@RestController
public class AccountRiskStub {

    private static final String PREFIX = "/account/inner/account";

    private final Records records;

    public AccountRiskStub(Records records) {
        this.records = records;
    }

    /** Puts the accounts of the phones on the list, frozen (again, if listed); every phone must have an account. */
    @PostMapping(PREFIX + "/insertList")
    public synchronized Map<String, Object> insertList(@RequestBody Map<String, Object> req) {
        List<?> phones = req.get("phones") instanceof List ? (List<?>) req.get("phones") : new ArrayList<>();
        if (phones.isEmpty() || phones.stream().anyMatch(Replies::blank)) {
            return reply("-1", "手机号不能为空", null);
        }
        List<Map<String, Object>> accounts = new ArrayList<>();
        for (Object phone : phones) {
            Map<String, Object> account = records.first("accounts", "phone", phone);
            if (account == null) {
                return reply("-1", "手机号无账户: " + phone, null);
            }
            accounts.add(account);
        }
        for (Map<String, Object> account : accounts) {
            Map<String, Object> listed = records.first("frozenAccounts", "userId", account.get("userId"));
            if (listed == null) {
                listed = new LinkedHashMap<>();
                listed.put("userId", account.get("userId"));
                listed.put("phone", account.get("phone"));
                listed.put("createTime", Replies.now());
                records.all("frozenAccounts").add(listed);
            }
            listed.put("status", "1");
            log(account.get("userId"), "加入冻结名单", req.get("uid"), req.get("remark"));
        }
        return reply("000", "成功", accounts.size());
    }

    @PostMapping(PREFIX + "/frozenAssets")
    public synchronized Map<String, Object> frozenAssets(@RequestBody Map<String, Object> req) {
        if (blank(req.get("userId"))) {
            return reply("-1", "用户id不能为空", null);
        }
        if (!"0".equals(req.get("status")) && !"1".equals(req.get("status"))) {
            return reply("-1", "状态只能是 1(冻结) 或 0(解冻)", null);
        }
        Map<String, Object> listed = records.first("frozenAccounts", "userId", req.get("userId"));
        if (listed == null) {
            return reply("-1", "账户不在冻结名单中", null);
        }
        listed.put("status", req.get("status"));
        log(req.get("userId"), "1".equals(req.get("status")) ? "冻结" : "解冻", req.get("reviserUserId"), req.get("remark"));
        return reply("000", "成功", null);
    }

    /** The listed accounts with their balances, by phone and status, newest first. */
    @PostMapping(PREFIX + "/searchAccountList")
    public synchronized Map<String, Object> searchAccountList(@RequestBody Map<String, Object> req) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> listed : records.all("frozenAccounts")) {
            if (matches(listed, "phone", req.get("phone")) && matches(listed, "status", req.get("status"))) {
                Map<String, Object> row = new LinkedHashMap<>(listed);
                Map<String, Object> account = records.first("accounts", "userId", listed.get("userId"));
                if (account != null) {
                    row.put("packetMoney", account.get("packetMoney"));
                    row.put("takenAmount", account.get("takenAmount"));
                }
                found.add(0, row);
            }
        }
        return reply("000", "成功", page(found, req.get("pageNum"), req.get("pageSize")));
    }

    @PostMapping(PREFIX + "/checkFrozenAssetsByPhones")
    public synchronized Map<String, Object> checkFrozenAssetsByPhones(@RequestBody List<String> phones) {
        List<Map<String, Object>> checks = new ArrayList<>();
        for (String phone : phones) {
            Map<String, Object> listed = records.first("frozenAccounts", "phone", phone);
            Map<String, Object> check = new LinkedHashMap<>();
            check.put("phone", phone);
            check.put("inList", listed != null);
            check.put("status", listed == null ? null : listed.get("status"));
            checks.add(check);
        }
        return reply("000", "成功", checks);
    }

    /** A page (page, pageSize) of the operations on the account "refId =", newest (last kept) first. */
    @PostMapping(PREFIX + "/operationLogList")
    public synchronized Map<String, Object> operationLogList(@RequestBody Map<String, Object> query) {
        List<Map<String, Object>> found = records.find("operationLogs", "refId", query.get("refId ="));
        Collections.reverse(found);
        Map<String, Object> page = page(found, query.get("page"), query.get("pageSize"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", page.get("total"));
        data.put("list", page.get("list"));
        return reply("000", "成功", data);
    }

    /** Shops by phone and a part of their name. */
    @PostMapping(PREFIX + "/searchEmptyList")
    public synchronized Map<String, Object> searchEmptyList(@RequestBody Map<String, Object> req) {
        List<Map<String, Object>> found = records.all("emptyPhoneShops").stream()
                .filter(r -> matches(r, "phone", req.get("phone")))
                .filter(r -> blank(req.get("shopName"))
                        || String.valueOf(r.get("shopName")).contains(String.valueOf(req.get("shopName"))))
                .collect(Collectors.toList());
        return reply("000", "成功", page(found, req.get("pageNum"), req.get("pageSize")));
    }

    private void log(Object refId, String operation, Object operatorId, Object remark) {
        Map<String, Object> log = new LinkedHashMap<>();
        log.put("refId", refId);
        log.put("operation", operation);
        log.put("operatorId", operatorId == null ? null : String.valueOf(operatorId));
        log.put("remark", remark);
        log.put("createTime", Replies.now());
        records.all("operationLogs").add(log);
    }
}
