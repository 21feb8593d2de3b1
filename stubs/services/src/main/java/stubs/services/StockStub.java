package stubs.services;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the stock service (Feign name stock): the stock of each SKU of a shop ("stocks": shopId, skuId,
 * productId, provinceCode, count) and the stock transactions ("stockTransactions": transactionId, status open or
 * committed, skuIds). An open transaction holds its counts: the stock answered is count minus what open
 * transactions hold; committing takes them off count. A transaction is all or nothing: when a SKU is short,
 * nothing is held and the short SKUs are answered in failList (result "001"). Query versions v1 to v3 answer
 * alike; an unknown SKU has stock 0. A query entry without shopId or skuId is rejected (HTTP 400).
 */
@RestController
public class StockStub {

    private final Records records;

    public StockStub(Records records) {
        this.records = records;
    }

    @PostMapping("/inventory/apis/Stock/{version:v[123]}/query")
    public synchronized ResponseEntity<Object> query(@PathVariable("version") String version, @RequestBody List<Map<String, Object>> reqVos) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> req : reqVos) {
            if (req.get("shopId") == null || req.get("skuId") == null) {
                return ResponseEntity.badRequest().body(Replies.reply("-1", "shopId、skuId不能为空", null));
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("shopId", req.get("shopId"));
            answer.put("skuId", req.get("skuId"));
            answer.put("count", available(req.get("shopId"), req.get("skuId")));
            data.add(answer);
        }
        return ResponseEntity.ok(Replies.reply("000", "成功", data));
    }

    /** The stock of each asked SKU (skuIds) over the shops of the province (provinceCode). */
    @PostMapping("/inventory/apis/Stock/v4/query")
    public synchronized ResponseEntity<Object> queryV4(@RequestBody Map<String, Object> req) {
        Object province = req.get("provinceCode");
        if (province == null || !(req.get("skuIds") instanceof List)) {
            return ResponseEntity.badRequest().body(Replies.reply("-1", "provinceCode、skuIds不能为空", null));
        }
        List<Map<String, Object>> data = new ArrayList<>();
        for (Object skuId : (List<?>) req.get("skuIds")) {
            int count = records.find("stocks", "skuId", skuId).stream()
                    .filter(s -> String.valueOf(province).equals(String.valueOf(s.get("provinceCode"))))
                    .mapToInt(s -> available(s.get("shopId"), skuId)).sum();
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("provinceCode", province);
            answer.put("skuId", skuId);
            answer.put("count", count);
            data.add(answer);
        }
        return ResponseEntity.ok(Replies.reply("000", "成功", data));
    }

    @PostMapping("/inventory/apis/Stock/v1/updateTransaction")
    public synchronized ResponseEntity<Object> updateTransaction(@RequestBody Map<String, Object> req) {
        if (!(req.get("skuIds") instanceof List) || ((List<?>) req.get("skuIds")).isEmpty()) {
            return ResponseEntity.badRequest().body(Replies.reply("-1", "skuIds不能为空", null));
        }
        List<Map<String, Object>> failList = new ArrayList<>();
        for (Object o : (List<?>) req.get("skuIds")) {
            Map<?, ?> sku = (Map<?, ?>) o;
            if (sku.get("shopId") == null || sku.get("skuId") == null || !(sku.get("count") instanceof Number)) {
                return ResponseEntity.badRequest().body(Replies.reply("-1", "shopId、skuId、count不能为空", null));
            }
            int left = available(sku.get("shopId"), sku.get("skuId"));
            if (left < ((Number) sku.get("count")).intValue()) {
                Map<String, Object> fail = new LinkedHashMap<>();
                fail.put("success", false);
                for (String f : new String[] {"skuId", "shopId", "productId", "count"}) {
                    fail.put(f, sku.get(f));
                }
                fail.put("leaveCount", left);
                failList.add(fail);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("failList", failList);
        if (!failList.isEmpty()) {
            return ResponseEntity.ok(Replies.reply("001", "库存不足", data));
        }
        Map<String, Object> transaction = new LinkedHashMap<>();
        transaction.put("transactionId", UUID.randomUUID().toString().replace("-", ""));
        transaction.put("status", "open");
        transaction.put("skuIds", req.get("skuIds"));
        records.all("stockTransactions").add(transaction);
        data.put("transactionId", transaction.get("transactionId"));
        return ResponseEntity.ok(Replies.reply("000", "成功", data));
    }

    /** Takes the counts of an open transaction off the stock. */
    @PostMapping("/inventory/apis/Stock/v1/commit")
    public synchronized Map<String, Object> commit(@RequestParam("transactionId") String transactionId) {
        Map<String, Object> transaction = records.first("stockTransactions", "transactionId", transactionId);
        if (transaction == null || !"open".equals(transaction.get("status"))) {
            return Replies.reply("-1", "事务不存在或已提交", null);
        }
        for (Object o : (List<?>) transaction.get("skuIds")) {
            Map<?, ?> sku = (Map<?, ?>) o;
            Map<String, Object> stock = stock(sku.get("shopId"), sku.get("skuId"));
            stock.put("count", ((Number) stock.get("count")).intValue() - ((Number) sku.get("count")).intValue());
        }
        transaction.put("status", "committed");
        return Replies.reply("000", "成功", null);
    }

    private Map<String, Object> stock(Object shopId, Object skuId) {
        return records.find("stocks", "shopId", shopId).stream()
                .filter(s -> Objects.equals(String.valueOf(skuId), String.valueOf(s.get("skuId")))).findFirst().orElse(null);
    }

    /** count minus what the open transactions hold. */
    private int available(Object shopId, Object skuId) {
        Map<String, Object> stock = stock(shopId, skuId);
        if (stock == null) {
            return 0;
        }
        int held = 0;
        for (Map<String, Object> t : records.find("stockTransactions", "status", "open")) {
            for (Object o : (List<?>) t.get("skuIds")) {
                Map<?, ?> sku = (Map<?, ?>) o;
                if (String.valueOf(shopId).equals(String.valueOf(sku.get("shopId"))) && String.valueOf(skuId).equals(String.valueOf(sku.get("skuId")))) {
                    held += ((Number) sku.get("count")).intValue();
                }
            }
        }
        return ((Number) stock.get("count")).intValue() - held;
    }
}
