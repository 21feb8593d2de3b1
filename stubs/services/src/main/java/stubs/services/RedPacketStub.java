package stubs.services;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the red-packet service (Feign name redpacket). Users' red packets ("redPackets": redPacketId,
 * userId, type newUser|immediate, money, status 0 unused / 1 used / 2 cleared, orderCode the order it was sent
 * for, bindOrderCode the order that used it), the amounts by type ("redPacketRules": type, money,
 * minOrderAmount), the users' accumulated consumption ("redPacketConsumes": userId, accumulateConsume) and the
 * shops' cloud red packets ("cloudRedPackets": redPacketId, shopId, money, status 0 in the pool / 1 taken,
 * userId who took it).
 */
@RestController
public class RedPacketStub {

    private final Records records;

    public RedPacketStub(Records records) {
        this.records = records;
    }

    /** The new-user red packet, once per user. */
    @PostMapping("/redpacket/inner/sendNewUserRedPacketToUser")
    public synchronized Map<String, Object> sendNewUserRedPacketToUser(@RequestBody Map<String, Object> req) {
        Object userId = req.get("userId");
        if (Replies.blank(userId)) {
            return Replies.reply("-1", "用户id不能为空", null);
        }
        if (records.find("redPackets", "userId", userId).stream().anyMatch(p -> "newUser".equals(p.get("type")))) {
            return Replies.reply("-1", "新用户红包已发放", null);
        }
        return send(userId, "newUser", null);
    }

    /** The red packet of a paid order, once per order and only from the rule's minimum order amount. */
    @PostMapping("/redpacket/inner/sendImmediateRedPacketToUser")
    public synchronized Map<String, Object> sendImmediateRedPacketToUser(@RequestBody Map<String, Object> req) {
        Object userId = req.get("userId"), orderCode = req.get("orderCode");
        if (Replies.blank(userId) || Replies.blank(orderCode)) {
            return Replies.reply("-1", "用户id和订单号不能为空", null);
        }
        Map<String, Object> rule = records.first("redPacketRules", "type", "immediate");
        if (rule == null || Replies.decimal(req.get("orderAmount")).compareTo(Replies.decimal(rule.get("minOrderAmount"))) < 0) {
            return Replies.reply("-1", "订单金额未达到发放条件", null);
        }
        if (!records.find("redPackets", "orderCode", orderCode).isEmpty()) {
            return Replies.reply("-1", "该订单已发放红包", null);
        }
        return send(userId, "immediate", orderCode);
    }

    /** Clears the user's unused red packets sent for the order (e.g. when it is refunded). */
    @PostMapping("/redpacket/inner/clearUserRedPacketByOrderCode")
    public synchronized Map<String, Object> clearUserRedPacketByOrderCode(@RequestBody Map<String, Object> req) {
        List<Map<String, Object>> found = records.find("redPackets", "orderCode", req.get("orderCode")).stream()
                .filter(p -> String.valueOf(req.get("userId")).equals(String.valueOf(p.get("userId"))) && "0".equals(p.get("status")))
                .collect(Collectors.toList());
        if (found.isEmpty()) {
            return Replies.reply("-1", "没有可清除的红包", null);
        }
        found.forEach(p -> p.put("status", "2"));
        return Replies.reply("000", "成功", null);
    }

    /** The red packets the order used and their total. */
    @PostMapping("/redpacket/inner/queryOrderBindRedPacket")
    public synchronized Map<String, Object> queryOrderBindRedPacket(@RequestBody Map<String, Object> req) {
        if (Replies.blank(req.get("orderCode"))) {
            return Replies.reply("-1", "订单号不能为空", null);
        }
        List<Map<String, Object>> bound = records.find("redPackets", "bindOrderCode", req.get("orderCode"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderCode", req.get("orderCode"));
        data.put("totalMoney", bound.stream().map(p -> Replies.decimal(p.get("money"))).reduce(BigDecimal.ZERO, BigDecimal::add));
        data.put("redPacketList", bound);
        return Replies.reply("000", "成功", data);
    }

    /** Takes the amount off the user's accumulated consumption; false for an unknown user or too large an amount. */
    @PostMapping("/redpacket/inner/deductUserAccumulateConsume")
    public synchronized boolean deductUserAccumulateConsume(@RequestBody Map<String, Object> req) {
        Map<String, Object> consume = records.first("redPacketConsumes", "userId", req.get("userId"));
        BigDecimal amount = Replies.decimal(req.get("amount"));
        if (consume == null || amount.signum() <= 0 || Replies.decimal(consume.get("accumulateConsume")).compareTo(amount) < 0) {
            return false;
        }
        consume.put("accumulateConsume", Replies.decimal(consume.get("accumulateConsume")).subtract(amount));
        return true;
    }

    /** Takes one red packet out of the shop's cloud pool for the user. */
    @PostMapping("/redpacket/inner/cloud/getOneRedPacket")
    public synchronized Map<String, Object> getOneRedPacket(@RequestBody Map<String, Object> req) {
        Map<String, Object> packet = records.find("cloudRedPackets", "shopId", req.get("shopId")).stream()
                .filter(p -> "0".equals(p.get("status"))).findFirst().orElse(null);
        if (packet == null) {
            return Replies.reply("-1", "云红包已领完", null);
        }
        packet.put("status", "1");
        packet.put("userId", req.get("userId"));
        return Replies.reply("000", "成功", packet);
    }

    /** Puts a red packet of the money into the shop's cloud pool. */
    @PostMapping("/redpacket/inner/cloud/insetOneCloudRedPacket")
    public synchronized Map<String, Object> insetOneCloudRedPacket(@RequestBody Map<String, Object> req) {
        if (Replies.blank(req.get("shopId")) || Replies.decimal(req.get("money")).signum() <= 0) {
            return Replies.reply("-1", "店铺id和金额不能为空", null);
        }
        Map<String, Object> packet = new LinkedHashMap<>();
        packet.put("redPacketId", UUID.randomUUID().toString().replace("-", ""));
        packet.put("shopId", req.get("shopId"));
        packet.put("money", Replies.decimal(req.get("money")));
        packet.put("status", "0");
        records.all("cloudRedPackets").add(packet);
        return Replies.reply("000", "成功", packet.get("redPacketId"));
    }

    private Map<String, Object> send(Object userId, String type, Object orderCode) {
        Map<String, Object> rule = records.first("redPacketRules", "type", type);
        if (rule == null) {
            return Replies.reply("-1", "红包活动未开启", null);
        }
        Map<String, Object> packet = new LinkedHashMap<>();
        packet.put("redPacketId", UUID.randomUUID().toString().replace("-", ""));
        packet.put("userId", userId);
        packet.put("type", type);
        packet.put("money", Replies.decimal(rule.get("money")));
        packet.put("status", "0");
        packet.put("orderCode", orderCode);
        records.all("redPackets").add(packet);
        return Replies.reply("000", "成功", packet.get("redPacketId"));
    }
}
