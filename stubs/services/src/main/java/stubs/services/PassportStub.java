package stubs.services;

import java.util.Map;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the passport sign-in service: the user of a session from the "sessions" records; an
 * unknown session id gets no user (an empty answer).
 */
@RestController
public class PassportStub {

    private final Records records;

    public PassportStub(Records records) {
        this.records = records;
    }

    @GetMapping("/passport/inner/getSessionById")
    public ResponseEntity<Object> getSessionById(@RequestParam("jsessionid") String jsessionid) {
        Map<String, Object> session = records.first("sessions", "jsessionid", jsessionid);
        return session == null ? ResponseEntity.ok().build() : ResponseEntity.ok(session.get("user"));
    }
}
