// Part of the API server stand-in (see BackendServer): the chat screen's server calls (M1-M4). A company asks a
// job seeker for a CV (table "cvNotices" gets an invitation for the seeker; a company without a position in
// "positions" is told to publish one), a seeker sends a CV to a place (a CV notice for the company; a seeker
// without a row in "resumes" is told to write one), and each account's quick replies ("quickMessages").
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.BackendServer.number;
import static backend.BackendServer.text;

final class Chat {

    private Chat() {
    }

    static void register(BackendServer s) {
        // company: ask a job seeker for a CV
        s.signedIn("rev/resume/invite", (body, me) -> {
            Map<String, Object> seeker = account(s, "u-" + number(body, "personalUserId", 0));
            if (seeker == null) {
                throw new BackendServer.Fail("用户不存在");
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("needPosition", owned(s.table("positions"), me).isEmpty());
            if (!(Boolean) answer.get("needPosition")) {
                Map<String, Object> invite = notice(s, seeker, "invite", "placeId", me.get("pk"));
                invite.put("placeName", me.get("placeName"));
                invite.put("managerName", me.get("realName"));
                invite.put("timId", me.get("pk"));
                invite.put("inviteDate", now());
            }
            return answer;
        });
        // job seeker: send my CV to a place (for a position, or the place's latest)
        s.signedIn("job/position/send", (body, me) -> {
            Map<String, Object> place = account(s, text(body, "placeId"));
            if (place == null) {
                throw new BackendServer.Fail("场所不存在");
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("needResume", owned(s.table("resumes"), me).isEmpty());
            answer.put("msg", (Boolean) answer.get("needResume") ? "您还没有简历，请先添加简历" : "投递成功");
            if (!(Boolean) answer.get("needResume")) {
                Map<String, Object> cv = notice(s, place, "resume", "timId", me.get("pk"));
                cv.put("realName", me.get("realName"));
                cv.put("positionId", number(body, "positionId", number(cv, "positionId", 0)));
                cv.put("resumeDate", now());
                cv.put("beRead", false);
            }
            return new BackendServer.Said(answer, (String) answer.get("msg"));
        });

        // quick replies of the signed-in account
        s.signedIn("tim/quick/msg/list", (body, me) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> row : owned(s.table("quickMessages"), me)) {
                list.add(shown(row));
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("quickMsgList", list);
            return answer;
        });
        s.signedIn("tim/quick/msg/create", (body, me) -> {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("ownerPk", me.get("pk"));
            long id = 1;
            for (Map<String, Object> other : s.table("quickMessages")) {
                id = Math.max(id, ((Number) other.get("id")).longValue() + 1);
            }
            row.put("id", id);
            row.put("content", content(body));
            s.table("quickMessages").add(row);
            return shown(row);
        });
        s.signedIn("tim/quick/msg/edit", (body, me) -> {
            String content = content(body);
            Map<String, Object> row = quickMessage(s, me, body);
            row.put("content", content);
            return shown(row);
        });
        s.signedIn("tim/quick/msg/delete", (body, me) -> {
            Map<String, Object> row = quickMessage(s, me, body);
            s.table("quickMessages").remove(row);
            return shown(row);
        });
    }

    /** A quick reply as the app reads it. */
    private static Map<String, Object> shown(Map<String, Object> row) {
        Map<String, Object> shown = new LinkedHashMap<>();
        shown.put("id", ((Number) row.get("id")).longValue());
        shown.put("content", row.get("content"));
        return shown;
    }

    private static String content(Map<String, Object> body) {
        String content = text(body, "content").trim();
        if (content.isEmpty()) {
            throw new BackendServer.Fail("请输入快捷回复的内容");
        }
        return content;
    }

    private static Map<String, Object> quickMessage(BackendServer s, Map<String, Object> me, Map<String, Object> body) {
        for (Map<String, Object> row : owned(s.table("quickMessages"), me)) {
            if (((Number) row.get("id")).longValue() == number(body, "quickMsgId", -1)) {
                return row;
            }
        }
        throw new BackendServer.Fail("快捷回复不存在");
    }

    /** The owner's CV notice of this kind from the other side (key = value), made if there is none. */
    private static Map<String, Object> notice(BackendServer s, Map<String, Object> owner, String kind,
                                              String key, Object value) {
        for (Map<String, Object> row : owned(s.table("cvNotices"), owner)) {
            if (kind.equals(row.get("kind")) && value.equals(row.get(key))) {
                return row;
            }
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("ownerPk", owner.get("pk"));
        row.put("kind", kind);
        row.put(key, value);
        s.table("cvNotices").add(row);
        return row;
    }

    private static Map<String, Object> account(BackendServer s, String pk) {
        for (Map<String, Object> account : s.table("accounts")) {
            if (pk.equals(account.get("pk"))) {
                return account;
            }
        }
        return null;
    }

    private static List<Map<String, Object>> owned(List<Map<String, Object>> rows, Map<String, Object> me) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (me.get("pk").equals(row.get("ownerPk"))) {
                mine.add(row);
            }
        }
        return mine;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
