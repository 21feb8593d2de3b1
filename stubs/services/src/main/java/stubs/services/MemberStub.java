package stubs.services;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the member service (Feign name member): mobile users ("members": userId, phone, nickname,
 * headLogo). Binding a phone to a WeChat web user sets the user's phone, or, when another user already has that
 * phone, answers that user's id (the account the web user is merged into).
 */
@RestController
public class MemberStub {

    private final Records records;

    public MemberStub(Records records) {
        this.records = records;
    }

    @PostMapping("/member/inner/mobileUser/webBindPhone")
    public synchronized Map<String, Object> webBindPhone(@RequestBody Map<String, Object> req) {
        Map<String, Object> member = records.first("members", "userId", req.get("userId"));
        if (member == null) {
            return Replies.reply("-1", "用户不存在", null);
        }
        if (Replies.blank(req.get("phone"))) {
            return Replies.reply("-1", "手机号不能为空", null);
        }
        Map<String, Object> owner = records.find("members", "phone", req.get("phone")).stream()
                .filter(m -> !Objects.equals(m.get("userId"), member.get("userId"))).findFirst().orElse(null);
        if (owner != null) {
            return Replies.reply("000", "成功", owner.get("userId"));
        }
        member.put("phone", req.get("phone"));
        return Replies.reply("000", "成功", null);
    }

    /** The known users among those asked, in the asked order. */
    @PostMapping("/member/inner/mobileUser/queryLogoAndNickNameByUserIds")
    public synchronized Map<String, Object> queryLogoAndNickNameByUserIds(@RequestBody Map<String, Object> req) {
        Object userIds = req.get("userIds");
        if (!(userIds instanceof List)) {
            return Replies.reply("-1", "用户id不能为空", null);
        }
        return Replies.reply("000", "成功", known((List<?>) userIds).stream()
                .map(m -> Replies.pick(m, "userId", "nickname", "headLogo")).collect(Collectors.toList()));
    }

    /** The known users with a phone among those asked. */
    @PostMapping("/member/inner/mobileUser/getPhoneByUserId")
    public synchronized Map<String, Object> getPhoneByUserId(@RequestBody List<String> userIds) {
        return Replies.reply("000", "成功", known(userIds).stream().filter(m -> !Replies.blank(m.get("phone")))
                .map(m -> Replies.pick(m, "userId", "phone")).collect(Collectors.toList()));
    }

    private List<Map<String, Object>> known(List<?> userIds) {
        return userIds.stream().map(id -> records.first("members", "userId", id)).filter(Objects::nonNull)
                .collect(Collectors.toList());
    }
}
