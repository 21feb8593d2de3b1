package stubs.services;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import static stubs.services.Replies.blank;
import static stubs.services.Replies.page;
import static stubs.services.Replies.reply;

/**
 * Stand-in for the order service (Feign name mall-h2h-order), the two endpoints the admin API calls: the orders
 * of a shop and one order's detail, both from the records "h2hOrders" (shopId, the fields of a shop's order and
 * those of an order's detail; times of a shop's order in ISO form, as the order service's JSON writes dates).
 */
@RestController
public class OrderServiceStub {

    private final Records records;

    public OrderServiceStub(Records records) {
        this.records = records;
    }

    /** Page startPage (from 1) of pageSize orders of the shop. */
    @PostMapping("/mall-h2h-order/inner/orderMgrInfo/queryShopOrders")
    public synchronized Map<String, Object> queryShopOrders(@RequestBody Map<String, Object> query) {
        if (blank(query.get("shopId"))) {
            return reply("-1", "店铺id不能为空", null);
        }
        List<Map<String, Object>> orders = records.find("h2hOrders", "shopId", query.get("shopId"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderInfo", page(orders, query.get("startPage"), query.get("pageSize")).get("list"));
        return reply("000", "成功", data);
    }

    @PostMapping("/mall-h2h-order/inner/orderInfo/queryOrderInfo")
    public synchronized Map<String, Object> queryOrderInfo(@RequestParam("orderId") String orderId) {
        Map<String, Object> order = records.first("h2hOrders", "orderId", orderId);
        return order == null ? reply("-1", "订单不存在", null) : reply("000", "成功", order);
    }
}
