package stubs.services;

import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the settlement (finance) service (Feign name settlement): the steps of the withdraw applies' bank
 * payouts ("cmbApplyLogs", by applyNum, oldest first), answered bare (not wrapped in a reply).
 */
@RestController
public class SettlementStub {

    private final Records records;

    public SettlementStub(Records records) {
        this.records = records;
    }

    @PostMapping("/settlement/inner/cmb/getByApplyNum")
    public synchronized List<Map<String, Object>> getByApplyNum(@RequestBody Map<String, Object> req) {
        return records.find("cmbApplyLogs", "applyNum", req.get("applyNum"));
    }
}
