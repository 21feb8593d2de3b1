package stubs.services;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the search service (search-api): the warehouse nearest to a place (longitude, latitude) among the
 * "warehouses" records (shopId, shopName, longitude, latitude, radius in km) whose radius reaches it, answered
 * with its distance in km; none reaching it is result "001". A query without longitude or latitude is rejected
 * (HTTP 400).
 */
@RestController
public class SearchWarehouseStub {

    private final Records records;

    public SearchWarehouseStub(Records records) {
        this.records = records;
    }

    @PostMapping("/search/inner/warehouse/getNearByShop")
    public synchronized ResponseEntity<Object> getNearByShop(@RequestBody Map<String, Object> req) {
        if (!(req.get("longitude") instanceof Number) || !(req.get("latitude") instanceof Number)) {
            return ResponseEntity.badRequest().body(Replies.reply("-1", "经纬度不能为空", null));
        }
        double lng = ((Number) req.get("longitude")).doubleValue();
        double lat = ((Number) req.get("latitude")).doubleValue();
        Map<String, Object> nearest = null;
        double best = Double.MAX_VALUE;
        for (Map<String, Object> w : records.all("warehouses")) {
            double d = km(lat, lng, ((Number) w.get("latitude")).doubleValue(), ((Number) w.get("longitude")).doubleValue());
            if (d <= ((Number) w.get("radius")).doubleValue() && d < best) {
                best = d;
                nearest = w;
            }
        }
        if (nearest == null) {
            return ResponseEntity.ok(Replies.reply("001", "附近没有仓库", null));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("shopId", nearest.get("shopId"));
        data.put("shopName", nearest.get("shopName"));
        data.put("distance", BigDecimal.valueOf(best).setScale(2, RoundingMode.HALF_UP));
        return ResponseEntity.ok(Replies.reply("000", "成功", data));
    }

    /** great-circle distance */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }
}
