package stubs.services;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.DigestUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the payment platform (pf.request.url): the order view of the wholesale orders ("pfOrders", by id),
 * for callers whose headers key, nonce and sign = md5(key + secret + nonce) match the secret stubs.pf-secret.
 * Answers {status: "1", data} or {status: "0", message}.
 */
@RestController
public class PayPlatformStub {

    @Value("${stubs.pf-secret}")
    private String secret;

    private final Records records;

    public PayPlatformStub(Records records) {
        this.records = records;
    }

    @PostMapping("/javaorder/orderView")
    public synchronized Map<String, Object> orderView(@RequestHeader(value = "key", required = false) String key,
            @RequestHeader(value = "nonce", required = false) String nonce,
            @RequestHeader(value = "sign", required = false) String sign, @RequestBody Map<String, Object> req) {
        Map<String, Object> answer = new LinkedHashMap<>();
        String expected = DigestUtils.md5DigestAsHex((key + secret + nonce).getBytes(StandardCharsets.UTF_8));
        Map<String, Object> order = records.first("pfOrders", "id", req.get("id"));
        if (key == null || nonce == null || !expected.equals(sign)) {
            answer.put("status", "0");
            answer.put("message", "签名错误");
        } else if (order == null) {
            answer.put("status", "0");
            answer.put("message", "订单不存在");
        } else {
            answer.put("status", "1");
            answer.put("data", order);
        }
        return answer;
    }
}
