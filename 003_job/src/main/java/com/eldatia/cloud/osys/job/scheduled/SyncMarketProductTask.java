/*
 * Periodically refreshes the market page JSON for each province. For every province code it
 * fetches the page from the asset host and fills in icon, name, price and sale earning for each
 * listed product from ProductInfoService. It then uploads the updated JSON to Qiniu under the same
 * relative path it was read from. Each province runs as its own task on the ThreadPoolKit pool. An
 * empty or failed fetch only logs, and an upload error is logged without stopping the other
 * floors.
 */
package com.eldatia.cloud.osys.job.scheduled;

import com.alibaba.fastjson.JSON;
import com.eldatia.cloud.common.core.service.QiNiuUploadService;
import com.eldatia.cloud.common.logger.Logger;
import com.eldatia.cloud.common.utils.string.StringUtils;
import com.eldatia.cloud.common.utils.time.DateTimeUtil;
import com.eldatia.cloud.osys.core.service.local.ProductInfoService;
import com.eldatia.cloud.osys.job.thread.ThreadPoolKit;
import com.eldatia.cloud.osys.job.vo.ActivityBeanData;
import com.eldatia.cloud.osys.job.vo.ProductBean;
import com.eldatia.cloud.osys.model.dto.request.GetProductInfosReqDTO;
import com.eldatia.cloud.osys.model.dto.response.GetProductInfosResDTO;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

@Component
public class SyncMarketProductTask {

    private final static Logger logger = Logger.getLogger(SyncMarketProductTask.class, "Eldatia-Cloud-OSystem-Job");

    @Value("${appEnv}")
    private int appEnv;
    /** 集市页面所在的资源域名 */
    @Value("${market.asset-host:https://assets.example/}")
    private String assetHost;
    /**
     * Filled with the host, the optional test/ prefix and the province code. With appEnv 2 and
     * code 110000, the URL is the asset host followed by zos/test/110000.json, and the upload path
     * later becomes zos/test/110000.json. Because there is no separator before zos, assetHost must
     * end with a slash.
     */
    private static final String url = "%szos/%s%s.json";
    private static final String[] province = {"110000","120000","130000","140000","150000","210000","220000","230000","310000","320000","330000","340000","350000","360000","370000","410000","420000","430000","440000","450000","460000","500000","510000","520000","530000","540000","610000","620000","630000","640000","650000","710000","810000","820000"};

    @Autowired
    private RestTemplate restTemplate;
    @Autowired
    private QiNiuUploadService qiNiuUploadService;
    @Autowired
    private ProductInfoService productInfoService;


    /**
     * The default cron fires at second 0 of every tenth minute; the market.sync-cron property
     * overrides it.
     */
    @Scheduled(cron = "${market.sync-cron:0 0/10 * * * *}")
    public void syncProductInfo() {
        logger.info("start sync productInfo date = {}", DateTimeUtil.getSimpleDateTime());
        //通过restTemplate获取各省的集市列表数据
        Arrays.stream(province).forEach(s -> {
            String provinceCode = s;
            // Submits one task per province code; syncProductInfo does not wait for these tasks or
            // collect their results.
            ThreadPoolKit.getFixedThreadPool().execute(() -> {
                String test = "";
                // An appEnv below 3 reads and writes under the test/ directory; any other value
                // uses the zos/ root directly.
                if (appEnv < 3) test="test/";
                String requestUrl = String.format(url,assetHost,test, provinceCode);
                String result = null;
                try {
                    // The ?d= timestamp makes each request URL unique. Only the URL without it is
                    // logged and reused to build the upload path. A RestClientException leaves
                    // result null, which leads to the no-data branch.
                    result = restTemplate.postForObject(requestUrl.concat("?d=").concat(String.valueOf(System.currentTimeMillis())), null, String.class);
                } catch (RestClientException e) {
                    //ignore
                }
                logger.info("request url = {},result = {}" ,requestUrl, result);
                if (!StringUtils.isBlank(result)) {
                    // 将json解析成对应的对象
                    ActivityBeanData superPageData = JSON.parseObject(result, ActivityBeanData.class);
                    //处理结果
                    superPageData.getData().getFloorList().forEach(floorList -> {
                        if (!CollectionUtils.isEmpty(floorList.getWaresList())) {
                            // 收集商品Id
                            List<String> productIdList = floorList.getWaresList().stream().map(ProductBean::getProductId).collect(Collectors.toList());
                            if(!CollectionUtils.isEmpty(productIdList)) {
                                GetProductInfosReqDTO dto = new GetProductInfosReqDTO();
                                dto.setProvinceCode(provinceCode);
                                dto.setProductIds(productIdList);
                                List<GetProductInfosResDTO> list = productInfoService.getProductInfos(dto);
                                if(!CollectionUtils.isEmpty(list)){
                                    // Indexes the returned infos by product id for lookup per
                                    // ware. Collectors.toMap throws if two infos share a product
                                    // id, and that ends this province's task.
                                    Map<String, GetProductInfosResDTO> productInfosResDTOMap = list.stream().collect(Collectors.toMap(GetProductInfosResDTO::getProductId, productInfosResDTO -> productInfosResDTO));
                                    floorList.getWaresList().stream().forEach(waresList -> {
                                        GetProductInfosResDTO productInfosResDTO = productInfosResDTOMap.get(waresList.getProductId());
                                        // Wares with no matching info keep the values already
                                        // present in the fetched JSON.
                                        if(productInfosResDTO!=null){
                                            //商品图标
                                            waresList.setProductIcon(productInfosResDTO.getProductLogo());
                                            //商品名称
                                            waresList.setProductName(productInfosResDTO.getProductName());
                                            //商品价格
                                            waresList.setProductPrice(productInfosResDTO.getPreSellPrice());
                                            //分润
                                            waresList.setSaleEarning(productInfosResDTO.getSaleEarning());
                                        }
                                    });
                                    //列表数据更新到七牛
                                    String path = requestUrl.replace(assetHost,"");
                                    // The whole page, not just this floor, is serialized and
                                    // uploaded. A page is therefore uploaded once for each floor
                                    // whose lookup returns results, each time carrying every floor
                                    // enriched so far.
                                    try {
                                        String jsonData = JSON.toJSONString(superPageData);
                                        logger.info("requestUrl = {} ,jsonData = {},更新数据上传七牛", requestUrl, jsonData);
                                        // The same relative path is used both to obtain the upload
                                        // token and as the upload target, so the data goes to the
                                        // path the page was fetched from.
                                        qiNiuUploadService.initToken(path).uploadSamePath(jsonData.getBytes("UTF-8"),path);
                                    } catch (Exception e) {
                                        logger.error("上传七牛出错",e);
                                    }
                                }
                            }
                        }
                    });
                }else{
                    // Reached for a blank body, including when the fetch failed.
                    logger.info("provinceCode = {} no Data!",provinceCode);
                }
            });
        });
    }
}
