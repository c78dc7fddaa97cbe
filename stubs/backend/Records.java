// Part of the API server stand-in (see BackendServer): the company's business log, alarm reports, rectifications,
// training, patrols and reports. A place's records ("businessLogs", "placeAlarms", "questions",
// "trainings", "drugPatrols") are addressed to its account by ownerPk, a user's complaints ("complaints") to the
// account that filed them; "complaintTypes" and "complaintNotice" are the same for everyone. Uploaded pictures are
// kept in "uploads" (see BackendServer's PUT).
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import static backend.BackendServer.COMPANY;
import static backend.BackendServer.page;
import static backend.BackendServer.text;

final class Records {

    private Records() {
    }

    static void register(BackendServer s) {
        // 经营日志: event type (dictionary 4), place (5) and urgency (6; the list filters it by dictionary 2)
        s.signedIn("business/log/report", (body, me) -> {
            Map<String, Object> row = owner(me, COMPANY);
            row.put("id", "l-" + UUID.randomUUID());
            row.put("eventTime", now());
            row.put("eventDesc", required(body, "eventDesc", "请完善事件描述"));
            row.put("eventType", body.get("businessLogEventType"));
            row.put("eventTypeInfo", name(s, 4, body.get("businessLogEventType")));
            row.put("locationType", body.get("businessLogLocationType"));
            row.put("locationTypeInfo", name(s, 5, body.get("businessLogLocationType")));
            row.put("urgencyType", body.get("businessLogUrgencyType"));
            row.put("urgencyTypeInfo", name(s, 6, body.get("businessLogUrgencyType")));
            row.put("status", "1".equals(number(text(body, "businessLogUrgencyType"))) ? "正常" : "异常");
            s.table("businessLogs").add(row);
            return null;
        });
        s.signedIn("business/log/detail", (body, me) -> {
            Map<String, Object> row = find(s, me, "businessLogs", "id", text(body, "id"));
            Map<String, Object> detail = new LinkedHashMap<>(row);
            detail.put("businessLogEventTypeInfo", row.get("eventTypeInfo"));
            detail.put("businessLogUrgencyTypeInfo", row.get("urgencyTypeInfo"));
            detail.put("businessLogLocationTypeInfo", row.get("locationTypeInfo"));
            return detail;
        });

        // 场所报警: a new report waits for the police (state 0); the detail adds the place's side of it
        s.signedIn("place/alarm/report", (body, me) -> {
            Map<String, Object> row = owner(me, COMPANY);
            row.put("id", "a-" + UUID.randomUUID());
            row.put("alarmType", body.get("alarmType"));
            row.put("urgencyType", body.get("urgencyType"));
            row.put("status", 0);
            row.put("placeResponsible", me.get("realName"));
            row.put("content", required(body, "alarmDesc", "请完善信息"));
            row.put("casualties", Boolean.TRUE.equals(body.get("casualties")));
            row.put("alarmPhotos", body.get("photographs"));
            row.put("createTime", now());
            s.table("placeAlarms").add(row);
            return null;
        });
        s.signedIn("place/alarm/detail", (body, me) -> {
            Map<String, Object> row = find(s, me, "placeAlarms", "id", text(body, "id"));
            Map<String, Object> detail = new LinkedHashMap<>(row);
            detail.put("alarmDesc", row.get("content"));
            detail.put("alarmTypeInfo", name(s, 1, row.get("alarmType")));
            detail.put("urgencyTypeInfo", name(s, 2, row.get("urgencyType")));
            detail.put("jurisdictionUnit", Company.place(s, me).get("orgName"));
            detail.put("placePhone", me.get("phone"));
            detail.put("alarmPhotos", row.get("alarmPhotos") != null ? row.get("alarmPhotos") : new ArrayList<>());
            detail.put("actualPhotos", row.get("actualPhotos") != null ? row.get("actualPhotos") : new ArrayList<>());
            return detail;
        });

        // 整改清单: one item with its pictures and the officer who found it
        s.signedIn("place/problem/detail", (body, me) -> {
            Map<String, Object> row = find(s, me, "questions", "id", text(body, "problemId"));
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("problemId", row.get("id"));
            detail.put("content", row.get("content"));
            detail.put("createTime", row.get("createTime"));
            detail.put("policeUserName", row.containsKey("policeUserName") ? row.get("policeUserName")
                    : me.get("policeUserName"));
            detail.put("status", Boolean.TRUE.equals(row.get("resolved")) ? 1 : 0);
            detail.put("problemImages", row.get("problemImages") != null ? row.get("problemImages") : new ArrayList<>());
            return detail;
        });

        // 培训记录: the remark is the record's title; it is dated the day it is added
        s.signedIn("place/anti/drug/training/create", (body, me) -> {
            Object images = body.get("trainingImages");
            if (!(images instanceof List) || ((List<?>) images).isEmpty()) {
                throw new BackendServer.Fail("请上传培训图片");
            }
            Map<String, Object> row = owner(me, COMPANY);
            row.put("trainingId", "t-" + UUID.randomUUID());
            row.put("title", text(body, "remark").isEmpty() ? "禁毒培训" : text(body, "remark"));
            row.put("remark", body.get("remark"));
            row.put("trainingImages", images);
            row.put("uploadTime", now());
            row.put("trainingDate", now().substring(0, 10));
            s.table("trainings").add(row);
            return null;
        });
        s.signedIn("place/anti/drug/training/list",
                (body, me) -> list(page(shown(newest(owned(s, me, "trainings", COMPANY), "uploadTime")), body)));
        s.signedIn("place/anti/drug/training/detail",
                (body, me) -> find(s, me, "trainings", "trainingId", text(body, "trainingId")));

        // 禁毒巡查: a patrol keeps both signatures and the options found (ticked), by their ids
        s.signedIn("anti/drug/log/add", (body, me) -> {
            Map<String, Object> row = owner(me, COMPANY);
            row.put("patrolRecordId", "p-" + UUID.randomUUID());
            row.put("patrolSignUrl", required(body, "patrolSignUrl", "请上传巡查人签名"));
            row.put("managerSignUrl", required(body, "managerSignUrl", "请上传负责人签名"));
            for (String key : new String[]{"normal", "remark", "screensaver", "ssWsNeedUpdate", "warningSign"}) {
                row.put(key, body.get(key));
            }
            List<Map<String, Object>> options = new ArrayList<>();
            if (body.get("optionIds") instanceof List) {
                for (Object id : (List<?>) body.get("optionIds")) {
                    for (Map<String, Object> option : s.table("drugPatrolOptions")) {
                        if (number(String.valueOf(id)).equals(number(text(option, "id")))) {
                            // found, as the user ticked it
                            Map<String, Object> found = new LinkedHashMap<>(option);
                            found.put("selected", true);
                            options.add(found);
                        }
                    }
                }
            }
            row.put("options", options);
            row.put("patrolRealName", me.get("realName"));
            row.put("createTime", now());
            s.table("drugPatrols").add(row);
            return null;
        });
        s.signedIn("anti/drug/log/list",
                (body, me) -> list(page(shown(newest(owned(s, me, "drugPatrols", COMPANY), "createTime")), body)));
        s.signedIn("anti/drug/log/detail",
                (body, me) -> find(s, me, "drugPatrols", "patrolRecordId", text(body, "patrolRecordId")));

        // 禁毒培训: one policy or piece of knowledge, by its id
        s.signedIn("anti/drug/manage/policies/detail", (body, me) -> {
            for (String table : new String[]{"drugPolicies", "drugKnowledge"}) {
                for (Map<String, Object> row : s.table(table)) {
                    if (text(body, "policiesId").equals(text(row, "policiesId"))) {
                        return row;
                    }
                }
            }
            throw new BackendServer.Fail("内容不存在");
        });

        // 投诉举报: the types and the notice to read first, then the user's own complaints
        s.signedIn("personal/complaint/types", (body, me) -> list(s.table("complaintTypes")));
        s.signedIn("personal/complaint/know", (body, me) -> s.table("complaintNotice").get(0));
        s.signedIn("personal/complaint/add", (body, me) -> {
            Map<String, Object> row = owner(me, null);
            row.put("id", "r-" + UUID.randomUUID());
            row.put("target", required(body, "target", "请输入举报对象"));
            Object typeInfo = body.get("reason");
            for (Map<String, Object> type : s.table("complaintTypes")) {
                if (text(type, "complaintTypeId").equals(text(body, "complaintTypeId"))) {
                    typeInfo = type.get("content");
                }
            }
            row.put("complaintTypeInfo", typeInfo);
            row.put("complaintTime", body.get("complaintTime"));
            row.put("complaintLocation", body.get("complaintLocation"));
            row.put("content", required(body, "content", "请输入举报内容"));
            row.put("pics", body.get("pics") != null ? body.get("pics") : new ArrayList<>());
            row.put("createTime", now());
            s.table("complaints").add(row);
            return null;
        });
        s.signedIn("personal/complaint/list",
                (body, me) -> list(page(shown(newest(owned(s, me, "complaints", null), "createTime")), body)));
        s.signedIn("personal/complaint/detail", (body, me) -> find(s, me, "complaints", "id", text(body, "complaintId")));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** A new record of this account; a place's records need a company account (side null: either). */
    private static Map<String, Object> owner(Map<String, Object> me, String side) {
        if (side != null && !side.equals(me.get("userType"))) {
            throw new BackendServer.Fail("请使用企业账号");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("ownerPk", me.get("pk"));
        return row;
    }

    private static Object required(Map<String, Object> body, String key, String msg) {
        if (text(body, key).trim().isEmpty()) {
            throw new BackendServer.Fail(msg);
        }
        return body.get(key);
    }

    private static List<Map<String, Object>> owned(BackendServer s, Map<String, Object> me, String table, String side) {
        owner(me, side);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : s.table(table)) {
            if (me.get("pk").equals(row.get("ownerPk"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** One record of this account by its id, without the owner. */
    private static Map<String, Object> find(BackendServer s, Map<String, Object> me, String table, String key,
                                            String id) {
        for (Map<String, Object> row : owned(s, me, table, null)) {
            if (id.equals(text(row, key))) {
                Map<String, Object> shown = new LinkedHashMap<>(row);
                shown.remove("ownerPk");
                return shown;
            }
        }
        throw new BackendServer.Fail("记录不存在");
    }

    private static List<Map<String, Object>> newest(List<Map<String, Object>> rows, String field) {
        rows.sort(Comparator.comparing((Map<String, Object> row) -> text(row, field)).reversed());
        return rows;
    }

    private static List<Map<String, Object>> shown(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            Map<String, Object> item = new LinkedHashMap<>(row);
            item.remove("ownerPk");
            out.add(item);
        }
        return out;
    }

    private static Map<String, Object> list(List<Map<String, Object>> rows) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", rows);
        return data;
    }

    /** Gson reads JSON numbers as doubles: 1.0 and "1" name the same value. */
    private static String number(String value) {
        return value.endsWith(".0") ? value.substring(0, value.length() - 2) : value;
    }

    /** The name of a value in a dictionary (data/dataByType). */
    private static Object name(BackendServer s, int type, Object value) {
        for (Map<String, Object> row : s.table("dictionaries")) {
            if (String.valueOf(type).equals(number(text(row, "enumDataType")))
                    && number(String.valueOf(value)).equals(number(text(row, "value")))) {
                return row.get("name");
            }
        }
        return null;
    }
}
