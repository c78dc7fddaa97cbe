// Part of the API server stand-in (see BackendServer): the chat screen's server calls of its own, each
// account's quick replies ("quickMessages"). Its request cards use rev/resume/invite (Recruiting: a company asks a
// job seeker for a CV) and job/position/send (Jobs: a seeker sends a CV to a place).
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.number;
import static backend.BackendServer.text;

final class Chat {

    private Chat() {
    }

    static void register(BackendServer s) {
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

    private static List<Map<String, Object>> owned(List<Map<String, Object>> rows, Map<String, Object> me) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (me.get("pk").equals(row.get("ownerPk"))) {
                mine.add(row);
            }
        }
        return mine;
    }
}
