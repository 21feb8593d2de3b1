/*
 * Reads the sell, booking and h2h wholesale prices for a SKU from hash fields in the cache service
 * and turns them into a NewPriceVo. A lookup can be for one province or national. Each lookup
 * builds a key from the SKU code, plus the province code when one is given, and fetches every
 * field of that hash with hGetAll. It then parses the three known fields into BigDecimal values. A
 * null or empty hash yields null rather than an empty price object.
 */
package com.eldatia.cloud.osys.core.service.local;

import com.eldatia.cloud.common.core.service.CodisCacheService;
import com.eldatia.cloud.osys.model.vo.NewPriceVo;

import java.math.BigDecimal;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class NewPriceServiceImpl implements NewPriceService{

    private Logger log = LoggerFactory.getLogger(NewPriceServiceImpl.class);

    @Autowired
    private CodisCacheService codisCacheService;

    /**
     * The parts are joined with no separator: SKU "A1" and province "31" give the key
     * "productA131".
     */
    private String createProvincePriceKey(String skuCode, String provinceCode){
        return "product"+skuCode+provinceCode;
    }

    /**
     * Blank or missing fields are left unset on the result, so a hash holding only sellPrice
     * returns an object whose other two prices are not filled. A field holding non-numeric text
     * makes the BigDecimal constructor throw NumberFormatException to the caller.
     */
    @Override
    public NewPriceVo getProvincePrice(String skuCode, String provinceCode) {
        String priceKey = createProvincePriceKey(skuCode, provinceCode);
        Map<String, String> priceMap = codisCacheService.hGetAll(priceKey);
        if (priceMap != null && priceMap.size() > 0){
            String sellPrice = priceMap.get("sellPrice");
            String bookingPrice = priceMap.get("bookingPrice");
            String h2hWholesalePrice = priceMap.get("h2hWholesalePrice");
            NewPriceVo newPriceVo = new NewPriceVo();
            if (StringUtils.isNotBlank(sellPrice)){
                newPriceVo.setSellPrice(new BigDecimal(sellPrice));

            }
            if (StringUtils.isNotBlank(bookingPrice)){
                newPriceVo.setBookingPrice(new BigDecimal(bookingPrice));
            }
            if (StringUtils.isNotBlank(h2hWholesalePrice)){
                newPriceVo.setH2hWholesalePrice(new BigDecimal(h2hWholesalePrice));
            }
            return newPriceVo;
        }
        return null;
    }

    /**
     * Uses the same prefix as the province key but without the province part: SKU "A1" gives
     * "productA1".
     */
    private String createNationalPriceKey(String skuCode){
        return "product"+skuCode;
    }

    /**
     * Parses the same three fields in the same way as getProvincePrice, and returns null when the
     * national hash is null or empty.
     */
    @Override
    public NewPriceVo getNationalPrice(String skuCode) {
        String priceKey = createNationalPriceKey(skuCode);
        Map<String, String> priceMap = codisCacheService.hGetAll(priceKey);
        if (priceMap != null && priceMap.size() > 0){
            String sellPrice = priceMap.get("sellPrice");
            String bookingPrice = priceMap.get("bookingPrice");
            String h2hWholesalePrice = priceMap.get("h2hWholesalePrice");
            NewPriceVo newPriceVo = new NewPriceVo();
            if (StringUtils.isNotBlank(sellPrice)){
                newPriceVo.setSellPrice(new BigDecimal(sellPrice));

            }
            if (StringUtils.isNotBlank(bookingPrice)){
                newPriceVo.setBookingPrice(new BigDecimal(bookingPrice));
            }
            if (StringUtils.isNotBlank(h2hWholesalePrice)){
                newPriceVo.setH2hWholesalePrice(new BigDecimal(h2hWholesalePrice));
            }
            return newPriceVo;
        }
        return null;
    }
}
