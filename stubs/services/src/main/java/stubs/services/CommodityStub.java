package stubs.services;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the commodity service (Feign name commodity): products ("commodities": the fields of
 * NewMallCommodityVo plus productCode), SKUs ("commoditySkus": the fields of NewMallCommoditySkuVo plus the
 * productId they belong to), categories ("categories", by uniqueNo) and SKU prices ("prices": skuCode,
 * provinceCode, sellPrice, bookingPrice; a price without provinceCode holds for every province that has none
 * of its own). Ids without a record are left out of the answers.
 */
@RestController
public class CommodityStub {

    private static final String[] PRODUCT = {"productId", "productName", "productLogo", "categoryNo3", "commodityType",
            "unit", "isComplex", "isEnable", "supplyAttr", "freightTemplateId", "isUseFreightTmpl", "isCrossBorder",
            "rebate", "thirdStoreCommission", "createdTime", "reviser", "reviseTime"};
    /** what the cart shows of a product */
    private static final String[] CART_PRODUCT = {"productId", "productName", "productLogo", "categoryNo3",
            "commodityType", "unit", "isEnable", "isCrossBorder"};
    private static final String[] SKU = {"skuId", "skuCode", "skuLogo", "skuDesc", "originalPrice", "sellPrice",
            "isEnable", "complexSkuVoList", "createdTime", "reviser", "reviseTime"};
    private static final String[] CATEGORY = {"uniqueNo", "isEnable", "rebate", "taxRate", "thirdStoreCommission"};

    private final Records records;

    public CommodityStub(Records records) {
        this.records = records;
    }

    @PostMapping("/commodity/inner/commodity/queryByProductIds")
    public synchronized Map<String, Object> queryByProductIds(@RequestBody List<String> productIds) {
        return Replies.ok(byIds("commodities", "productId", productIds, PRODUCT));
    }

    @PostMapping("/commodity/inner/commodity/queryShoppingCarCommodityByProductIds")
    public synchronized Map<String, Object> queryShoppingCarCommodityByProductIds(@RequestBody List<String> productIds) {
        return Replies.ok(byIds("commodities", "productId", productIds, CART_PRODUCT));
    }

    @PostMapping("/commodity/inner/commodity/queryBySkuIds")
    public synchronized Map<String, Object> queryBySkuIds(@RequestBody List<String> skuIds) {
        return Replies.ok(byIds("commoditySkus", "skuId", skuIds, SKU));
    }

    /** The SKUs of the products with this product code. */
    @GetMapping("/commodity/inner/commodity/queryByProductCode")
    public synchronized Map<String, Object> queryByProductCode(@RequestParam("productCode") String productCode) {
        List<Map<String, Object>> skus = new ArrayList<>();
        for (Map<String, Object> product : records.find("commodities", "productCode", productCode)) {
            records.find("commoditySkus", "productId", product.get("productId")).forEach(s -> skus.add(Replies.pick(s, SKU)));
        }
        return Replies.ok(skus);
    }

    @GetMapping("/commodity/inner/commodity/queryBySkuCode")
    public synchronized Map<String, Object> queryBySkuCode(@RequestParam("skuCode") String skuCode) {
        Map<String, Object> sku = records.first("commoditySkus", "skuCode", skuCode);
        return Replies.ok(sku == null ? null : Replies.pick(sku, SKU));
    }

    @GetMapping("/commodity/inner/category/queryByUniqueNo")
    public synchronized Map<String, Object> queryByUniqueNo(@RequestParam("uniqueNo") Integer uniqueNo) {
        Map<String, Object> category = records.first("categories", "uniqueNo", uniqueNo);
        return Replies.ok(category == null ? null : Replies.pick(category, CATEGORY));
    }

    /** The price of each asked SKU in its province (else its price for every province); SKUs without one are left out. */
    @PostMapping("/commodity/inner/price/getPrices")
    public synchronized Map<String, Object> getPrices(@RequestBody Map<String, Object> req) {
        List<Map<String, Object>> prices = new ArrayList<>();
        Object asked = req.get("skuPriceList");
        if (asked instanceof List) {
            for (Object o : (List<?>) asked) {
                Map<?, ?> sku = (Map<?, ?>) o;
                Object province = sku.get("provinceCode");
                List<Map<String, Object>> found = records.find("prices", "skuCode", sku.get("skuCode"));
                Map<String, Object> price = found.stream().filter(p -> province != null && String.valueOf(province).equals(String.valueOf(p.get("provinceCode"))))
                        .findFirst().orElse(found.stream().filter(p -> p.get("provinceCode") == null).findFirst().orElse(null));
                if (price != null) {
                    Map<String, Object> answer = Replies.pick(price, "skuCode", "sellPrice", "bookingPrice");
                    answer.put("provinceCode", province);
                    prices.add(answer);
                }
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("skuPriceList", prices);
        return Replies.ok(data);
    }

    private List<Map<String, Object>> byIds(String collection, String field, List<String> ids, String[] fields) {
        return ids.stream().map(id -> records.first(collection, field, id)).filter(Objects::nonNull)
                .map(r -> Replies.pick(r, fields)).collect(Collectors.toList());
    }
}
