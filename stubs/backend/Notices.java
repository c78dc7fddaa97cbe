// Part of the API server stand-in (see BackendServer): the message notices. System notices (table "notices",
// a company's invitation among them) with their detail and the invitation's acceptance, and the CV notices
// (table "cvNotices": chats, a company's invitations to apply, CVs received).
package backend;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.BackendServer.page;
import static backend.BackendServer.text;

final class Notices {

    private Notices() {
    }

    static void register(BackendServer s) {
        // the same notice list for both sides, each account sees its own
        s.signedIn("personal/notice/list", (body, me) -> noticeList(s, body, me));
        s.signedIn("enterprise/notice/list", (body, me) -> noticeList(s, body, me));
        // opening a notice reads its detail, which marks it read
        s.signedIn("personal/notice/sys/detail", (body, me) -> noticeDetail(s, body, me));
        s.signedIn("enterprise/notice/detail", (body, me) -> noticeDetail(s, body, me));
        // accepting a company's invitation (msgType 0) joins that company
        s.signedIn("personal/notice/invite", (body, me) -> {
            Map<String, Object> notice = find(s, me, text(body, "relationId"));
            if (notice == null || number(notice.get("msgType")) != 0) {
                throw new BackendServer.Fail("邀请不存在");
            }
            if (Boolean.TRUE.equals(notice.get("accepted"))) {
                throw new BackendServer.Fail("您已接受该邀请");
            }
            if (System.currentTimeMillis() > time(text(notice, "expireTime"))) {
                throw new BackendServer.Fail("邀请已过期");
            }
            // the company's staff row of this invitation ("n-" and its id) now holds a member of staff; gone once
            // the company took the person off its staff
            Map<String, Object> invited = null;
            for (Map<String, Object> row : s.table("employees")) {
                if (text(notice, "id").equals("n-" + row.get("id"))) {
                    invited = row;
                }
            }
            if (invited == null) {
                throw new BackendServer.Fail("邀请已失效");
            }
            // at one place at a time, as joining by a place's code (Profile): a member of another leaves it first
            Object placeId = Company.ownPlace(s, Jobs.account(s, invited.get("ownerPk"))).get("placeId");
            if (me.get("placeId") != null && !placeId.equals(me.get("placeId"))) {
                throw new BackendServer.Fail("您已加入其他场所，请先离职");
            }
            notice.put("accepted", true);
            notice.put("beRead", true);
            me.put("placeName", notice.get("inviteEnterprise"));
            Company.hire(s, invited.get("ownerPk"), me);
            return null;
        });

        // CV notices: the personal side's chats with companies and the invitations to apply; the company
        // side's chats with job seekers and the CVs it received, each naming the other side as it is now (Jobs.current)
        s.signedIn("job/comm/list", (body, me) -> cvList(s, body, me, "comm", "commJobList"));
        s.signedIn("job/resume/invite/list", (body, me) -> cvList(s, body, me, "invite", "inviteList"));
        s.signedIn("rev/comm/list", (body, me) -> cvList(s, body, me, "comm", "commPositionList"));
        s.signedIn("rev/resume/list", (body, me) -> cvList(s, body, me, "resume", "resumeList"));
    }

    private static Object noticeList(BackendServer s, Map<String, Object> body, Map<String, Object> me) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> notice : owned(s.table("notices"), me)) {
            mine.add(shown(notice));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("list", page(mine, body));
        return answer;
    }

    private static Object noticeDetail(BackendServer s, Map<String, Object> body, Map<String, Object> me) {
        Map<String, Object> notice = find(s, me, text(body, "id"));
        if (notice == null) {
            throw new BackendServer.Fail("通知不存在");
        }
        notice.put("beRead", true);
        return shown(notice);
    }

    /** One page of the account's CV notices of a kind, under the list name the app reads. */
    private static Object cvList(BackendServer s, Map<String, Object> body, Map<String, Object> me,
                                 String kind, String listName) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> row : owned(s.table("cvNotices"), me)) {
            if (kind.equals(row.get("kind"))) {
                mine.add(shown(Jobs.current(s, row)));
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put(listName, page(mine, body));
        return answer;
    }

    /** The rows addressed to the account, the latest first (by createTime, else by the row's date). */
    private static List<Map<String, Object>> owned(List<Map<String, Object>> rows, Map<String, Object> me) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (me.get("pk").equals(row.get("ownerPk"))) {
                mine.add(row);
            }
        }
        mine.sort(Comparator.comparing(Notices::when).reversed());
        return mine;
    }

    private static String when(Map<String, Object> row) {
        for (String key : new String[]{"createTime", "commDate", "resumeDate", "inviteDate"}) {
            String value = text(row, key);
            if (!value.isEmpty()) {
                return value;
            }
        }
        return "";
    }

    private static Map<String, Object> find(BackendServer s, Map<String, Object> me, String id) {
        for (Map<String, Object> notice : s.table("notices")) {
            if (me.get("pk").equals(notice.get("ownerPk")) && id.equals(text(notice, "id"))) {
                return notice;
            }
        }
        return null;
    }

    /** What the app is sent of a row: everything but the server's own keys. */
    private static Map<String, Object> shown(Map<String, Object> row) {
        Map<String, Object> out = new LinkedHashMap<>(row);
        out.remove("ownerPk");
        out.remove("kind");
        out.remove("accepted");
        return out;
    }

    private static int number(Object value) {
        return value instanceof Number ? ((Number) value).intValue() : -1;
    }

    private static long time(String value) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(value).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
