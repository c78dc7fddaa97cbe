// Part of the API server stand-in (see BackendServer): the home tab's counters and banners, and the company's
// recruitment fee reminder.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.COMPANY;
import static backend.BackendServer.PERSONAL;

final class Home {

    private Home() {
    }

    static void register(BackendServer s) {
        s.signedIn("home/c/index", (body, me) -> index(s, me, PERSONAL));
        s.signedIn("home/b/index", (body, me) -> index(s, me, COMPANY));
        s.signedIn("charge/rev/reminder", (body, me) -> {
            Map<String, Object> reminder = new LinkedHashMap<>();
            reminder.put("needPay", false);
            for (Map<String, Object> fee : s.table("fees")) {
                if (me.get("pk").equals(fee.get("placePk")) && !Boolean.TRUE.equals(fee.get("paid"))) {
                    reminder.putAll(fee);
                    reminder.put("needPay", true);
                    break;
                }
            }
            return reminder;
        });
    }

    /** The counters are counted from the account's unread notices and open rectification items. */
    private static Object index(BackendServer s, Map<String, Object> me, String side) {
        Map<String, Object> index = new LinkedHashMap<>();
        index.put("noticeNum", count(s.table("notices"), me, "beRead"));
        index.put("questionNum", COMPANY.equals(side) ? count(s.table("questions"), me, "resolved") : 0);
        List<Map<String, Object>> banners = new ArrayList<>();
        for (Map<String, Object> banner : s.table("banners")) {
            if (side.equals(banner.get("side"))) {
                banners.add(banner);
            }
        }
        index.put("bannerList", banners);
        return index;
    }

    /** Rows addressed to the account (by its key) whose done-flag is not set. */
    private static int count(List<Map<String, Object>> rows, Map<String, Object> me, String doneFlag) {
        int n = 0;
        for (Map<String, Object> row : rows) {
            if (me.get("pk").equals(row.get("ownerPk")) && !Boolean.TRUE.equals(row.get(doneFlag))) {
                n++;
            }
        }
        return n;
    }
}
