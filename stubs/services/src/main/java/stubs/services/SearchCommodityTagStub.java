package stubs.services;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the search service (search-api): the tags of products in a province from the "commodityTags"
 * records (productId, provinceCode, advancePresale, supermarket; a record without provinceCode holds for every
 * province that has none of its own). One answer per asked product, in order; a product without tags is neither
 * pre-sale nor supermarket.
 */
@RestController
public class SearchCommodityTagStub {

    private final Records records;

    public SearchCommodityTagStub(Records records) {
        this.records = records;
    }

    @PostMapping("/search/inner/commodityTag/isAdvancePresale")
    public synchronized Map<String, Object> isAdvancePresale(@RequestBody List<Map<String, Object>> reqBos) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> req : reqBos) {
            Object province = req.get("provinceCode");
            List<Map<String, Object>> found = records.find("commodityTags", "productId", req.get("productId"));
            Map<String, Object> tags = found.stream().filter(t -> province != null && String.valueOf(province).equals(String.valueOf(t.get("provinceCode"))))
                    .findFirst().orElse(found.stream().filter(t -> t.get("provinceCode") == null).findFirst().orElse(null));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("result", tags != null && Boolean.TRUE.equals(tags.get("advancePresale")));
            answer.put("isSupermarket", tags != null && Boolean.TRUE.equals(tags.get("supermarket")));
            data.add(answer);
        }
        return Replies.ok(data);
    }
}
