package stubs.services;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the promotion service (Feign name promotion), its coupon, full-cut and E-card calls: the shops'
 * full-cut coupons ("fullCutCoupons": couponId, shopId, couponName, fullAmount, cutAmount), the users' cash
 * coupons ("cashCoupons": couponId, userId, fullAmount, amount, status 0 unused / 1 used, orderCode using it) and
 * the SKUs in the platform's E-card promotion ("eCardProducts": skuId).
 */
@RestController
public class PromotionCouponStub {

    private final Records records;

    public PromotionCouponStub(Records records) {
        this.records = records;
    }

    /** The full-cut coupons of the cart's shops (shopIds). */
    @PostMapping("/promotion/inner/fullCut/listCouponCart")
    public synchronized Map<String, Object> listCouponCart(@RequestBody Map<String, Object> req) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Object shopId : Replies.list(req.get("shopIds"))) {
            found.addAll(records.find("fullCutCoupons", "shopId", shopId));
        }
        return Replies.ok(found);
    }

    /** The shop's full-cut coupons the order amount reaches, the largest cut first. */
    @PostMapping("/promotion/inner/fullCut/listCouponOrder")
    public synchronized Map<String, Object> listCouponOrder(@RequestBody Map<String, Object> req) {
        BigDecimal orderAmount = Replies.decimal(req.get("orderAmount"));
        return Replies.ok(records.find("fullCutCoupons", "shopId", req.get("shopId")).stream()
                .filter(c -> orderAmount.compareTo(Replies.decimal(c.get("fullAmount"))) >= 0)
                .sorted(Comparator.comparing((Map<String, Object> c) -> Replies.decimal(c.get("cutAmount"))).reversed())
                .collect(Collectors.toList()));
    }

    /** Per known coupon (couponIds) what it takes off the order amount: its cut once the amount reaches it, else 0. */
    @PostMapping("/promotion/inner/fullCut/queryCouponPrice")
    public synchronized Map<String, Object> queryCouponPrice(@RequestBody Map<String, Object> req) {
        BigDecimal orderAmount = Replies.decimal(req.get("orderAmount"));
        List<Map<String, Object>> prices = new ArrayList<>();
        for (Object couponId : Replies.list(req.get("couponIds"))) {
            Map<String, Object> coupon = records.first("fullCutCoupons", "couponId", couponId);
            if (coupon != null) {
                Map<String, Object> price = new LinkedHashMap<>();
                price.put("couponId", couponId);
                price.put("couponPrice", orderAmount.compareTo(Replies.decimal(coupon.get("fullAmount"))) >= 0
                        ? Replies.decimal(coupon.get("cutAmount")) : BigDecimal.ZERO);
                prices.add(price);
            }
        }
        return Replies.ok(prices);
    }

    /**
     * Uses the user's cash coupon on each order (orderInfoList: orderCode, orderAmount, couponId) when every one is
     * the user's, unused and reached by its order's amount; otherwise uses none and says why.
     */
    @PostMapping("/promotion/inner/coupons/tryUseCashCoupon")
    public synchronized Map<String, Object> tryUseCashCoupon(@RequestBody Map<String, Object> req) {
        List<Map<String, Object>> coupons = new ArrayList<>();
        List<String> rules = new ArrayList<>();
        for (Object o : Replies.list(req.get("orderInfoList"))) {
            Map<?, ?> order = (Map<?, ?>) o;
            Map<String, Object> coupon = records.first("cashCoupons", "couponId", order.get("couponId"));
            String refused = coupon == null || !String.valueOf(req.get("userId")).equals(String.valueOf(coupon.get("userId")))
                    ? "优惠券不存在" : !"0".equals(coupon.get("status")) || coupons.contains(coupon) ? "优惠券已使用"
                    : Replies.decimal(order.get("orderAmount")).compareTo(Replies.decimal(coupon.get("fullAmount"))) < 0 ? "订单金额未满足优惠券使用条件" : null;
            if (refused != null) {
                return useResult(new ArrayList<>(), false, order.get("orderCode") + ":" + refused);
            }
            coupons.add(coupon);
            rules.add("满" + coupon.get("fullAmount") + "减" + coupon.get("amount"));
        }
        List<Object> used = new ArrayList<>();
        for (int i = 0; i < coupons.size(); i++) {
            Map<?, ?> order = (Map<?, ?>) Replies.list(req.get("orderInfoList")).get(i);
            coupons.get(i).put("status", "1");
            coupons.get(i).put("orderCode", order.get("orderCode"));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("orderCode", order.get("orderCode"));
            info.put("couponId", coupons.get(i).get("couponId"));
            info.put("couponAmount", Replies.decimal(coupons.get(i).get("amount")));
            used.add(info);
        }
        return useResult(used, !used.isEmpty(), String.join(";", rules));
    }

    /** Gives back the user's cash coupons the order used; false when it used none. */
    @PostMapping("/promotion/inner/coupons/cancelUseCashCoupon")
    public synchronized boolean cancelUseCashCoupon(@RequestBody Map<String, Object> req) {
        List<Map<String, Object>> used = records.find("cashCoupons", "orderCode", req.get("orderCode")).stream()
                .filter(c -> String.valueOf(req.get("userId")).equals(String.valueOf(c.get("userId"))) && "1".equals(c.get("status")))
                .collect(Collectors.toList());
        used.forEach(c -> {
            c.put("status", "0");
            c.remove("orderCode");
        });
        return !used.isEmpty();
    }

    /** Per asked SKU, in order, whether it is in the E-card promotion. */
    @PostMapping("/promotion/inner/platform/ecard/isPromotionProduct")
    public synchronized Map<String, Object> isPromotionProduct(@RequestBody Map<String, Object> req) {
        List<Map<String, Object>> answers = new ArrayList<>();
        for (Object o : Replies.list(req.get("requestParam"))) {
            Object skuId = ((Map<?, ?>) o).get("skuId");
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("skuId", skuId);
            answer.put("promotionProduct", records.first("eCardProducts", "skuId", skuId) != null);
            answers.add(answer);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 0);
        m.put("message", "SUCESS");
        m.put("result", answers);
        return m;
    }

    private static Map<String, Object> useResult(List<Object> orderInfoList, boolean useCoupons, String couponsRule) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderInfoList", orderInfoList);
        m.put("useCoupons", useCoupons);
        m.put("couponsRule", couponsRule);
        return m;
    }
}
