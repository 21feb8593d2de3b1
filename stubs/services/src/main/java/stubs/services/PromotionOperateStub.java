package stubs.services;

import static stubs.services.Replies.blank;
import static stubs.services.Replies.matches;
import static stubs.services.Replies.reply;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the promotion service (Feign name promotion), the calls of the order side's promotion products: the
 * warehouses' promotions ("warehousePromotions": shopId, productId, skuId, provinceCode (blank for every province),
 * promotionType, promotionPrice, moq), cloud-shop prices ("cloudShopPrices": shopId, skuId, cloudShopPrice, ...),
 * the free-invite orders ("freeInviteOrders": orderCode, saleType, status), the invite shares of order products
 * ("orderShares": orderId, userId, invitePeoples, invitedUserIds; the head logos come from "members"), the
 * warehouses' turntable activities ("turntableActivities": activityId, shopId, status 0 running, startTime,
 * endTime) and turntable prizes ("turntablePrizes": storageId, skuId, priority, 1 first).
 */
@RestController
public class PromotionOperateStub {

    private final Records records;

    public PromotionOperateStub(Records records) {
        this.records = records;
    }

    /** Per asked product (productInfos) the warehouse promotions of its shop, SKU, type and province. */
    @PostMapping("/promotion/inner/operate/getPromotionProductData")
    public synchronized List<Map<String, Object>> getPromotionProductData(@RequestBody Map<String, Object> req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Object o : Replies.list(req.get("productInfos"))) {
            Map<?, ?> info = (Map<?, ?>) o;
            for (Map<String, Object> p : records.find("warehousePromotions", "shopId", info.get("shopId"))) {
                if (matches(p, "productId", info.get("productId")) && matches(p, "skuId", info.get("skuId"))
                        && matches(p, "promotionType", info.get("promotionType"))
                        && (blank(p.get("provinceCode")) || matches(p, "provinceCode", info.get("provinceCode")))) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("shopId", p.get("shopId"));
                    row.put("subShopId", info.get("subShopId"));
                    row.put("promotionType", p.get("promotionType"));
                    row.put("promotionPrice", p.get("promotionPrice"));
                    row.put("moq", p.get("moq"));
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    /** The cloud-shop price of the shop's SKU (shopId, skuId). */
    @PostMapping("/promotion/inner/operate/getCloudShopPrice")
    public synchronized Map<String, Object> getCloudShopPrice(@RequestBody Map<String, Object> req) {
        return records.find("cloudShopPrices", "shopId", req.get("shopId")).stream()
                .filter(p -> matches(p, "skuId", req.get("skuId")) && !blank(req.get("skuId"))).findFirst()
                .map(p -> reply("000", "成功", new LinkedHashMap<>(p))).orElse(reply("001", "该店铺商品没有云店价", null));
    }

    /** The free-invite status of the order (orderCode, saleType). */
    @PostMapping("/promotion/inner/freeInvite/getStatus")
    public synchronized Map<String, Object> getStatus(@RequestBody Map<String, Object> req) {
        return records.find("freeInviteOrders", "orderCode", req.get("orderCode")).stream()
                .filter(o -> matches(o, "saleType", req.get("saleType"))).findFirst()
                .map(o -> {
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("status", o.get("status"));
                    return reply("000", "成功", data);
                }).orElse(reply("001", "订单不存在", null));
    }

    /** The invite share of the user's order (orderId, userId): invites asked, made, and who joined. */
    @PostMapping("/promotion/inner/share/getOrderProductShareInfo")
    public synchronized Map<String, Object> getOrderProductShareInfo(@RequestBody Map<String, Object> req) {
        Map<String, Object> share = records.find("orderShares", "orderId", req.get("orderId")).stream()
                .filter(s -> matches(s, "userId", req.get("userId"))).findFirst().orElse(null);
        if (share == null) {
            return reply("001", "没有该订单的分享", null);
        }
        List<Map<String, Object>> people = new ArrayList<>();
        for (Object userId : Replies.list(share.get("invitedUserIds"))) {
            Map<String, Object> member = records.first("members", "userId", userId);
            Map<String, Object> person = new LinkedHashMap<>();
            person.put("headLogo", member == null ? null : member.get("headLogo"));
            people.add(person);
        }
        Map<String, Object> area = new LinkedHashMap<>();
        area.put("invitePeoples", share.get("invitePeoples"));
        area.put("invitedPeoples", people.size());
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("saleEarningArea", area);
        info.put("activityPeoples", people);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("productShareInfo", info);
        return reply("000", "成功", data);
    }

    /** The warehouse's running turntable activity (status 0, now within its times, "yyyy-MM-dd HH:mm:ss"). */
    @GetMapping("/promotion/inner/turntable/getActivityInfoByShopId")
    public synchronized Map<String, Object> getActivityInfoByShopId(@RequestParam("shopId") String shopId) {
        String now = Replies.now();
        return records.find("turntableActivities", "shopId", shopId).stream()
                .filter(a -> "0".equals(String.valueOf(a.get("status"))) && String.valueOf(a.get("startTime")).compareTo(now) <= 0
                        && String.valueOf(a.get("endTime")).compareTo(now) > 0).findFirst()
                .map(a -> reply("000", "成功", new LinkedHashMap<>(a))).orElse(reply("001", "店铺没有进行中的转盘活动", null));
    }

    /** The SKUs of the warehouse's turntable prizes, by priority. */
    @GetMapping("/promotion/inner/warehouseTurntablePrize/getTurntablePrizeSkus")
    public synchronized String[] getTurntablePrizeSkus(@RequestParam("storageId") String storageId) {
        return records.find("turntablePrizes", "storageId", storageId).stream()
                .sorted(Comparator.comparingInt(p -> Replies.number(p.get("priority"), Integer.MAX_VALUE)))
                .map(p -> String.valueOf(p.get("skuId"))).collect(Collectors.toList()).toArray(new String[0]);
    }
}
