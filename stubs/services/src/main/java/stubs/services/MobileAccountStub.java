package stubs.services;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the mobile account service (Feign name mobile-account): user accounts ("accounts": userId,
 * packetMoney, takenAmount, payPassword; their change details go to "accountChangeDetails", with createTime; combined
 * payments take the balance, packetMoney first, for the orders in turn), tickets ("tickets": ticketId,
 * userId, status 0 unused / 1 used) and the mall owners' earning rules ("earningRules", read back by id).
 */
@RestController
public class MobileAccountStub {

    private final Records records;

    public MobileAccountStub(Records records) {
        this.records = records;
    }

    @GetMapping("/account/inner/account/queryUserAccountInfo")
    public synchronized ResponseEntity<Object> queryUserAccountInfo(@RequestParam("userId") String userId) {
        Map<String, Object> account = records.first("accounts", "userId", userId);
        return account == null ? ResponseEntity.ok().build() : ResponseEntity.ok(account);
    }

    /** Adds the signed packetMoney / takenAmount to the balances; no balance may go below zero. */
    @PostMapping("/account/inner/account/updateAccountV2")
    public synchronized Map<String, Object> updateAccountV2(@RequestBody Map<String, Object> change) {
        Map<String, Object> account = records.first("accounts", "userId", change.get("userId"));
        if (account == null) {
            return Replies.reply("-1", "账户不存在", null);
        }
        BigDecimal packetMoney = Replies.decimal(account.get("packetMoney")).add(Replies.decimal(change.get("packetMoney")));
        BigDecimal takenAmount = Replies.decimal(account.get("takenAmount")).add(Replies.decimal(change.get("takenAmount")));
        if (packetMoney.signum() < 0 || takenAmount.signum() < 0) {
            return Replies.reply("-1", "账户余额不足", null);
        }
        account.put("packetMoney", packetMoney);
        account.put("takenAmount", takenAmount);
        Object details = change.get("changeDetailList");
        if (details instanceof List) {
            for (Object d : (List<?>) details) {
                Map<String, Object> detail = new LinkedHashMap<>(cast(d));
                detail.putIfAbsent("createTime", Replies.now());
                records.all("accountChangeDetails").add(detail);
            }
        }
        return Replies.reply("000", "成功", null);
    }

    @PostMapping("/account/inner/account/updateAccount")
    public synchronized boolean updateAccount(@RequestBody Map<String, Object> change) {
        return "000".equals(updateAccountV2(change).get("result"));
    }

    @PostMapping("/account/inner/account/checkPayPassword")
    public synchronized boolean checkPayPassword(@RequestParam("userId") String userId, @RequestParam("payPassword") String payPassword) {
        Map<String, Object> account = records.first("accounts", "userId", userId);
        return account != null && account.get("payPassword") != null && String.valueOf(account.get("payPassword")).equals(payPassword);
    }

    /** An unknown user pays nothing from a balance. */
    @PostMapping("/account/inner/account/applyCombinedPayment")
    public synchronized Map<String, Object> applyCombinedPayment(@RequestBody Map<String, Object> req) {
        Map<String, Object> account = records.first("accounts", "userId", req.get("userId"));
        return combinedPayment(req, account == null ? new HashMap<>() : account);
    }

    @PostMapping("/account/inner/account/applyCombinedPaymentV2")
    public synchronized Map<String, Object> applyCombinedPaymentV2(@RequestBody Map<String, Object> req) {
        Map<String, Object> account = records.first("accounts", "userId", req.get("userId"));
        if (account == null) {
            return Replies.reply("-1", "账户不存在", null);
        }
        if (!(req.get("orderInfoList") instanceof List) || ((List<?>) req.get("orderInfoList")).isEmpty()) {
            return Replies.reply("-1", "订单不能为空", null);
        }
        return Replies.reply("000", "成功", combinedPayment(req, account));
    }

    /**
     * Request: userId, useBalance (false: no balance is taken), orderInfoList [{orderId, amount}]. Each order
     * takes what the balance still holds, up to its amount; the rest (needPay) is left for the other payment.
     */
    private Map<String, Object> combinedPayment(Map<String, Object> req, Map<String, Object> account) {
        boolean useBalance = !"false".equals(String.valueOf(req.get("useBalance")));
        BigDecimal packetMoney = Replies.decimal(account.get("packetMoney")), takenAmount = Replies.decimal(account.get("takenAmount"));
        List<Map<String, Object>> orders = new ArrayList<>();
        BigDecimal used = BigDecimal.ZERO;
        boolean allPayFinish = true;
        Object list = req.get("orderInfoList");
        for (Object o : list instanceof List ? (List<?>) list : Collections.emptyList()) {
            Map<String, Object> order = new LinkedHashMap<>(cast(o));
            BigDecimal amount = Replies.decimal(order.get("amount")), fromPacket = BigDecimal.ZERO, fromTaken = BigDecimal.ZERO;
            if (useBalance) {
                fromPacket = packetMoney.min(amount);
                packetMoney = packetMoney.subtract(fromPacket);
                fromTaken = takenAmount.min(amount.subtract(fromPacket));
                takenAmount = takenAmount.subtract(fromTaken);
                detail(account, order, fromPacket, packetMoney, 1);
                detail(account, order, fromTaken, takenAmount, 2);
            }
            BigDecimal balancePay = fromPacket.add(fromTaken), needPay = amount.subtract(balancePay);
            used = used.add(balancePay);
            order.put("balancePay", balancePay);
            order.put("needPay", needPay);
            order.put("payFinish", needPay.signum() == 0);
            allPayFinish &= needPay.signum() == 0;
            orders.add(order);
        }
        if (used.signum() > 0) {
            account.put("packetMoney", packetMoney);
            account.put("takenAmount", takenAmount);
        }
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("orderInfoList", orders);
        res.put("allPayFinish", allPayFinish && !orders.isEmpty());
        res.put("useBalance", used.signum() > 0);
        return res;
    }

    private void detail(Map<String, Object> account, Map<String, Object> order, BigDecimal amount, BigDecimal left, int moneyType) {
        if (amount.signum() > 0) {
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("userId", account.get("userId"));
            detail.put("orderId", order.get("orderId"));
            detail.put("changeAmount", amount.negate());
            detail.put("accountAmount", left);
            detail.put("flowType", 2);
            detail.put("moneyType", moneyType);
            detail.put("changeCause", "组合支付");
            detail.put("createTime", Replies.now());
            records.all("accountChangeDetails").add(detail);
        }
    }

    /** Adds "number" tickets (at least one) of the amount to the user. */
    @PostMapping("/account/inner/ticket/reissueTicket")
    public synchronized Map<String, Object> reissueTicket(@RequestBody Map<String, Object> req) {
        if (req.get("userId") == null || String.valueOf(req.get("userId")).trim().isEmpty()) {
            return Replies.reply("-1", "用户id不能为空", null);
        }
        int number = req.get("number") == null ? 1 : Math.max(1, ((Number) req.get("number")).intValue());
        for (int i = 0; i < number; i++) {
            Map<String, Object> ticket = new LinkedHashMap<>(req);
            ticket.remove("number");
            ticket.put("ticketId", UUID.randomUUID().toString().replace("-", ""));
            ticket.put("status", "0");
            records.all("tickets").add(ticket);
        }
        return Replies.reply("000", "成功", null);
    }

    /** The used ones (status 1) among the user's asked tickets. */
    @PostMapping("/account/inner/userTicket/queryTicketStatus")
    public synchronized Map<String, Object> queryTicketStatus(@RequestBody Map<String, Object> req) {
        Object asked = req.get("ticketIds");
        List<Object> used = records.find("tickets", "userId", req.get("userId")).stream()
                .filter(t -> "1".equals(String.valueOf(t.get("status"))) && asked instanceof List
                        && ((List<?>) asked).contains(t.get("ticketId")))
                .map(t -> t.get("ticketId")).collect(Collectors.toList());
        Map<String, Object> data = new HashMap<>();
        data.put("ticketIds", used);
        return Replies.reply("000", "成功", data);
    }

    /** Applies each change (ticketId, userId, status, ...) to the user's ticket; none when a ticket is not the user's. */
    @PostMapping("/account/inner/userTicket/updateUserTicketStatus")
    public synchronized Map<String, Object> updateUserTicketStatus(@RequestBody List<Map<String, Object>> changes) {
        List<Map<String, Object>> tickets = changes.stream().map(c -> records.find("tickets", "ticketId", c.get("ticketId")).stream()
                .filter(t -> String.valueOf(t.get("userId")).equals(String.valueOf(c.get("userId")))).findFirst().orElse(null))
                .collect(Collectors.toList());
        if (changes.isEmpty() || tickets.contains(null)) {
            return Replies.reply("-1", "优惠券不存在", null);
        }
        for (int i = 0; i < changes.size(); i++) {
            tickets.get(i).putAll(changes.get(i));
        }
        return Replies.reply("000", "成功", null);
    }

    /** The rules whose fields equal every field given (compared as text). */
    @PostMapping("/account/inner/ownerEarning/queryEarningRuleList")
    public synchronized Map<String, Object> queryEarningRuleList(@RequestBody Map<String, Object> query) {
        List<Map<String, Object>> found = records.all("earningRules").stream()
                .filter(r -> query.entrySet().stream().allMatch(q -> q.getValue() == null
                        || String.valueOf(q.getValue()).equals(String.valueOf(r.get(q.getKey())))))
                .collect(Collectors.toList());
        return Replies.reply("000", "成功", found);
    }

    /** Stores the rule under the next numeric id; answers the id. */
    @PostMapping("/account/inner/ownerEarning/createEarningRule")
    public synchronized Map<String, Object> createEarningRule(@RequestBody Map<String, Object> rule) {
        long id = records.all("earningRules").stream()
                .mapToLong(r -> Long.parseLong(String.valueOf(r.get("id")))).max().orElse(0) + 1;
        Map<String, Object> record = new LinkedHashMap<>(rule);
        record.put("id", String.valueOf(id));
        records.all("earningRules").add(record);
        return Replies.reply("000", "成功", record.get("id"));
    }

    @PostMapping("/account/inner/ownerEarning/updateEarningRule")
    public synchronized Map<String, Object> updateEarningRule(@RequestBody Map<String, Object> rule) {
        Map<String, Object> record = records.first("earningRules", "id", rule.get("id"));
        if (record == null) {
            return Replies.reply("-1", "规则不存在", null);
        }
        record.putAll(rule);
        return Replies.reply("000", "成功", null);
    }

    @PostMapping("/account/inner/ownerEarning/queryEarningRule")
    public synchronized Map<String, Object> queryEarningRule(@RequestBody Map<String, Object> req) {
        Map<String, Object> record = records.first("earningRules", "id", req.get("id"));
        return record == null ? Replies.reply("-1", "规则不存在", null) : Replies.reply("000", "成功", record);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cast(Object o) {
        return (Map<String, Object>) o;
    }
}
