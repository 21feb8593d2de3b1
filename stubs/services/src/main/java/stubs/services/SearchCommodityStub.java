package stubs.services;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the search service (search-api): commodities by product id from the "searchCommodities" records.
 * A record without provinceCode holds the national prices; one with provinceCode those of that province, which
 * win when the request names the province. Products without a record are left out of the answer.
 */
@RestController
public class SearchCommodityStub {

    private final Records records;

    public SearchCommodityStub(Records records) {
        this.records = records;
    }

    @PostMapping("/search-api/inner/commodity/getProductByIds")
    public Map<String, Object> getProductByIds(@RequestBody List<String> productIds) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (String productId : productIds) {
            Map<String, Object> r = commodity(productId, null);
            if (r != null) {
                data.add(Replies.pick(r, "productId"));
            }
        }
        return Replies.ok(data);
    }

    @PostMapping("/search-api/inner/commodity/getProductListByIdsV2")
    public Map<String, Object> getProductListByIdsV2(@RequestBody Map<String, Object> req) {
        Object provinceCode = req.get("provinceCode");
        List<Map<String, Object>> data = new ArrayList<>();
        Object ids = req.get("productIds");
        if (ids instanceof List) {
            for (Object productId : (List<?>) ids) {
                Map<String, Object> r = provinceCode == null ? null : commodity(productId, provinceCode);
                r = r == null ? commodity(productId, null) : r;
                if (r != null) {
                    data.add(Replies.pick(r, "productId", "price", "activityPrice", "saleEarning"));
                }
            }
        }
        return Replies.ok(data);
    }

    private Map<String, Object> commodity(Object productId, Object provinceCode) {
        return records.find("searchCommodities", "productId", productId).stream()
                .filter(r -> Objects.equals(r.get("provinceCode") == null ? null : String.valueOf(r.get("provinceCode")),
                        provinceCode == null ? null : String.valueOf(provinceCode)))
                .findFirst().orElse(null);
    }
}
