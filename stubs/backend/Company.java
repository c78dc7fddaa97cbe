// Part of the API server stand-in (see BackendServer): the first reads of the home tab's entries. A company's
// own records (table "questions": rectification items, "placeAlarms": alarm reports, "businessLogs": business
// log, "salaryStaff": the staff salaries are paid to) are each addressed to the place's account by ownerPk; the
// operation manual ("handbooks"), the anti-drug policies and knowledge ("drugPolicies", "drugKnowledge"), the
// patrol check options ("drugPatrolOptions") and the dictionaries ("dictionaries") are the same for everyone.
// A member of staff's attendance (考勤打卡): "attendanceMembers" holds, per personal account (ownerPk), the place it
// works at, whether it is in the place's attendance group, and where and within what range it clocks in;
// "clockRecords" holds its clock-ins.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.BackendServer.COMPANY;
import static backend.BackendServer.PERSONAL;
import static backend.BackendServer.page;
import static backend.BackendServer.text;

final class Company {

    private Company() {
    }

    static void register(BackendServer s) {
        registerAttendance(s);
        // 操作手册 (videos) and 禁毒培训: 政策法规 / 禁毒知识
        s.signedIn("handbook/list", (body, me) -> list(page(s.table("handbooks"), body)));
        s.signedIn("anti/drug/manage/policies/list", (body, me) -> list(page(s.table("drugPolicies"), body)));
        s.signedIn("anti/drug/manage/knowledge/list", (body, me) -> list(page(s.table("drugKnowledge"), body)));
        // 禁毒巡查: the things a patrol checks
        s.signedIn("anti/drug/log/options", (body, me) -> list(s.table("drugPatrolOptions")));
        // a dictionary by its enumDataType: 1 alarm types, 2 urgency levels, 10 alarm states
        s.signedIn("data/dataByType", (body, me) -> {
            String type = number(text(body, "enumDataType"));
            List<Map<String, Object>> entries = new ArrayList<>();
            for (Map<String, Object> row : s.table("dictionaries")) {
                if (type.equals(number(text(row, "enumDataType")))) {
                    Map<String, Object> entry = new LinkedHashMap<>();
                    entry.put("name", row.get("name"));
                    entry.put("value", row.get("value"));
                    entries.add(entry);
                }
            }
            return entries;
        });

        // 整改清单: the place's rectification items, newest first; the inspecting officer is the place's police
        s.signedIn("place/problem/list", (body, me) -> {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> row : newest(owned(s, me, "questions"), "createTime")) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("problemId", row.get("id"));
                item.put("content", row.get("content"));
                item.put("createTime", row.get("createTime"));
                item.put("policeUserName", row.containsKey("policeUserName") ? row.get("policeUserName")
                        : me.get("policeUserName"));
                item.put("status", Boolean.TRUE.equals(row.get("resolved")) ? 1 : 0);
                items.add(item);
            }
            return list(page(items, body));
        });

        // 场所报警: the place's alarm reports, newest first, filtered by state, alarm type and urgency when given
        s.signedIn("place/alarm/list", (body, me) -> {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> row : newest(owned(s, me, "placeAlarms"), "createTime")) {
                if (matches(body, "status", row) && matches(body, "alarmType", row)
                        && matches(body, "urgencyType", row)) {
                    Map<String, Object> item = new LinkedHashMap<>(row);
                    item.remove("ownerPk");
                    item.put("placeName", me.get("placeName") != null ? me.get("placeName") : row.get("placeName"));
                    item.put("alarmTypeInfo", dictionaryName(s, 1, row.get("alarmType")));
                    item.put("urgencyTypeInfo", dictionaryName(s, 2, row.get("urgencyType")));
                    item.put("statusInfo", dictionaryName(s, 10, row.get("status")));
                    items.add(item);
                }
            }
            return list(page(items, body));
        });

        // 经营日志: the place's business log, newest first, from startTime to endTime and urgency
        s.signedIn("business/log/list", (body, me) -> {
            String from = text(body, "startTime");
            String to = text(body, "endTime");
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> row : newest(owned(s, me, "businessLogs"), "eventTime")) {
                String day = text(row, "eventTime").length() >= 10 ? text(row, "eventTime").substring(0, 10) : "";
                if ((!from.isEmpty() && day.compareTo(from) < 0) || (!to.isEmpty() && day.compareTo(to) > 0)
                        || !matches(body, "urgencyType", row)) {
                    continue;
                }
                Map<String, Object> item = new LinkedHashMap<>(row);
                item.remove("ownerPk");
                items.add(item);
            }
            return list(page(items, body));
        });

        // 薪资发放: the staff, and those paid lately (by the time of their last payment, newest first)
        s.signedIn("tax/enterprise/salary/employee/list", (body, me) -> list(page(staff(s, me, false, body), body)));
        s.signedIn("tax/enterprise/salary/employee/recently/list",
                (body, me) -> list(page(staff(s, me, true, body), body)));
    }

    /** Attendance, on the personal side: today's clock-in page, and a month's clock-ins day by day. */
    static void registerAttendance(BackendServer s) {
        // where the member stands today: 1 may clock in (within the range), 2 clocked in, 3 out of range
        s.signedIn("personal/attend/punch/page", (body, me) -> {
            Map<String, Object> page = new LinkedHashMap<>();
            Map<String, Object> member = member(s, me);
            page.put("joinPlace", member != null);
            page.put("joinAttendGroup", member != null && Boolean.TRUE.equals(member.get("joinAttendGroup")));
            if (member == null) {
                return page;
            }
            page.put("placeId", member.get("placeId"));
            page.put("placeName", member.get("attendancePlaceName"));
            page.put("attendancePlaceName", member.get("attendancePlaceName"));
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
            boolean clocked = false;
            for (Map<String, Object> record : owned(s, me, "clockRecords", PERSONAL)) {
                clocked |= text(record, "attendTime").startsWith(today);
            }
            double meters = distance(decimal(text(body, "latitude")), decimal(text(body, "longitude")),
                    decimal(text(member, "latitude")), decimal(text(member, "longitude")));
            page.put("attendStatus", clocked ? 2 : meters <= decimal(text(member, "range")) ? 1 : 3);
            return page;
        });
        // queryDate "yyyy-MM": one entry per day of that month with its clock-ins, and the days clocked in
        s.signedIn("personal/attend/day/query", (body, me) -> {
            String month = text(body, "queryDate");
            Calendar first = Calendar.getInstance();
            try {
                first.setTime(new SimpleDateFormat("yyyy-MM", Locale.CHINA).parse(month));
            } catch (java.text.ParseException e) {
                throw new BackendServer.Fail("日期格式错误");
            }
            List<Map<String, Object>> records = owned(s, me, "clockRecords", PERSONAL);
            List<Map<String, Object>> days = new ArrayList<>();
            int attended = 0;
            for (int day = 1; day <= first.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
                String date = month + "-" + (day < 10 ? "0" + day : String.valueOf(day));
                List<Map<String, Object>> dayRecords = new ArrayList<>();
                for (Map<String, Object> record : records) {
                    if (text(record, "attendTime").startsWith(date)) {
                        Map<String, Object> shown = new LinkedHashMap<>();
                        shown.put("attendTime", text(record, "attendTime").substring(11, 16));
                        shown.put("attendancePlaceName", record.get("attendancePlaceName"));
                        dayRecords.add(shown);
                    }
                }
                attended += dayRecords.isEmpty() ? 0 : 1;
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("attendDay", day);
                entry.put("attendDayStr", date);
                entry.put("records", dayRecords);
                days.add(entry);
            }
            Map<String, Object> data = list(days);
            data.put("attendCount", String.valueOf(attended));
            return data;
        });
    }

    private static Map<String, Object> member(BackendServer s, Map<String, Object> me) {
        List<Map<String, Object>> rows = owned(s, me, "attendanceMembers", PERSONAL);
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static double decimal(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** Metres between two points (haversine); unknown points are out of any range. */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        double meters = 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        return Double.isNaN(meters) ? Double.MAX_VALUE : meters;
    }

    /** The app reads every list inside an object's "list" field. */
    private static Map<String, Object> list(List<Map<String, Object>> rows) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", rows);
        return data;
    }

    /** The rows of a table addressed to this place; only a company account has a place. */
    private static List<Map<String, Object>> owned(BackendServer s, Map<String, Object> me, String table) {
        return owned(s, me, table, COMPANY);
    }

    /** The rows of a table addressed to this account, which must be of the side the records belong to. */
    private static List<Map<String, Object>> owned(BackendServer s, Map<String, Object> me, String table,
                                                   String side) {
        if (!side.equals(me.get("userType"))) {
            throw new BackendServer.Fail(COMPANY.equals(side) ? "请使用企业账号" : "请使用个人账号");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : s.table(table)) {
            if (me.get("pk").equals(row.get("ownerPk"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** Dates are "yyyy-MM-dd HH:mm:ss", so their text sorts as the time does. */
    private static List<Map<String, Object>> newest(List<Map<String, Object>> rows, String field) {
        rows.sort(Comparator.comparing((Map<String, Object> row) -> text(row, field)).reversed());
        return rows;
    }

    /** A filter the request leaves out (or sends empty) lets every row through. */
    private static boolean matches(Map<String, Object> body, String key, Map<String, Object> row) {
        String wanted = number(text(body, key));
        return wanted.isEmpty() || wanted.equals(number(text(row, key)));
    }

    /** Gson reads JSON numbers as doubles: 1.0 and "1" name the same value. */
    private static String number(String value) {
        return value.endsWith(".0") ? value.substring(0, value.length() - 2) : value;
    }

    private static Object dictionaryName(BackendServer s, int type, Object value) {
        for (Map<String, Object> row : s.table("dictionaries")) {
            if (String.valueOf(type).equals(number(text(row, "enumDataType")))
                    && number(String.valueOf(value)).equals(number(text(row, "value")))) {
                return row.get("name");
            }
        }
        return null;
    }

    private static List<Map<String, Object>> staff(BackendServer s, Map<String, Object> me, boolean lately,
                                                   Map<String, Object> body) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : owned(s, me, "salaryStaff")) {
            // the search's keyword: part of the name or the phone
            if ((!lately || !text(row, "lastPaidTime").isEmpty()) && (text(row, "realName") + text(row, "phone"))
                    .contains(text(body, "keyword"))) {
                Map<String, Object> item = new LinkedHashMap<>(row);
                item.remove("ownerPk");
                rows.add(item);
            }
        }
        return lately ? newest(rows, "lastPaidTime") : rows;
    }
}
