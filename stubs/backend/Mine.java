// Part of the API server stand-in (see BackendServer): the Mine tab's profile and wallet balance, and the switch
// between the personal and the company identity of one phone.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.COMPANY;
import static backend.BackendServer.PERSONAL;
import static backend.BackendServer.text;

final class Mine {

    private Mine() {
    }

    static void register(BackendServer s) {
        // the personal profile: the account's record and its number
        s.signedIn("personal/mine/personal/info", (body, me) -> {
            Map<String, Object> info = new LinkedHashMap<>(me);
            info.remove("password");
            info.put("id", number(s, me));
            return info;
        });
        // the personal wallet: its balance and a page of its entries (of the month asked, if one is)
        s.signedIn("personal/wallet/list", (body, me) -> {
            Map<String, Object> wallet = new LinkedHashMap<>();
            wallet.put("balance", me.get("balance") == null ? "0.00" : me.get("balance"));
            wallet.put("bankAccount", Income.walletCard(s, me));
            wallet.put("rate", me.get("rate") == null ? 0 : me.get("rate"));
            List<Map<String, Object>> entries = new ArrayList<>();
            String month = text(body, "queryDate");
            for (Map<String, Object> entry : s.table("walletDetails")) {
                if (me.get("pk").equals(entry.get("ownerPk")) && text(entry, "time").startsWith(month)) {
                    entries.add(entry);
                }
            }
            wallet.put("list", BackendServer.page(entries, body));
            return wallet;
        });
        // the identity switch: a log-in as the same phone's account on the other side
        s.signedIn("c/switch/login", (body, me) -> switchSide(s, me, PERSONAL));
        s.signedIn("b/switch/login", (body, me) -> switchSide(s, me, COMPANY));
    }

    /**
     * The app offers the switch when the account is marked switched; the other side's account is made on the first
     * switch, marked switched too so the user can come back. The old session ends.
     */
    private static Object switchSide(BackendServer s, Map<String, Object> me, String from) {
        if (!from.equals(me.get("userType"))) {
            throw new BackendServer.Fail("身份不符");
        }
        if (!Boolean.TRUE.equals(me.get("switched"))) {
            throw new BackendServer.Fail("当前账号不支持身份切换");
        }
        String phone = String.valueOf(me.get("phone"));
        String to = PERSONAL.equals(from) ? COMPANY : PERSONAL;
        Map<String, Object> other = s.findAccount(phone, to);
        if (other == null) {
            other = s.createAccount(phone, to, null);
            other.put("realName", me.get("realName"));
        }
        other.put("switched", true);
        s.forgetTokens(me);
        return s.issueToken(other);
    }

    /** The account's number, given on first asking: one more than the highest given so far (talents' too). */
    static Object number(BackendServer s, Map<String, Object> me) {
        if (me.get("id") == null) {
            long max = 1000;
            for (Map<String, Object> account : s.table("accounts")) {
                if (account.get("id") instanceof Number) {
                    max = Math.max(max, ((Number) account.get("id")).longValue());
                }
            }
            for (Map<String, Object> talent : s.table("talents")) {
                max = Math.max(max, ((Number) talent.get("personalUserId")).longValue());
            }
            me.put("id", max + 1);
        }
        return me.get("id");
    }
}
