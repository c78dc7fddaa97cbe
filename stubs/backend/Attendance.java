// Part of the API server stand-in (see BackendServer): clock-in, statistics and attendance groups.
// A company's staff (the "employees" of Company.registerStaff: id, personalUserId, realName, phone, deptId, by the
// place's ownerPk) and its attendance groups ("attendGroups": the group's settings and its members' ids in
// attendUsers). A member of staff (在职, Company.staffOf) is its personal account; its clock-ins are the
// "clockRecords" of that account, and where and within what range it may clock in is set by its group (clockPlace),
// or else by its row in "attendanceMembers" (see Company.registerAttendance).
package backend;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import static backend.BackendServer.COMPANY;
import static backend.BackendServer.PERSONAL;
import static backend.BackendServer.number;
import static backend.BackendServer.page;
import static backend.BackendServer.text;

final class Attendance {

    private static final String WEEK = "日一二三四五六";

    private Attendance() {
    }

    static void register(BackendServer s) {
        registerPunches(s);
        registerGroups(s);
        registerStatistics(s);
    }

    /** The member of staff's side: clock in, update today's clock-in, the group's rules, the month's days. */
    private static void registerPunches(BackendServer s) {
        s.signedIn("personal/attend/punch", (body, me) -> {
            // outside any attendance group: the one-off clock-in at a scanned place
            Map<String, Object> place = clockPlace(s, me);
            if ((place == null || !Boolean.TRUE.equals(place.get("joinAttendGroup"))) && !text(me, "placeId").isEmpty()) {
                return Profile.oneOffPunch(s, me, body);
            }
            Map<String, Object> member = member(s, me, body);
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("ownerPk", me.get("pk"));
            record.put("attendTime", now());
            record.put("attendancePlaceName", member.get("attendancePlaceName"));
            record.put("latitude", text(body, "latitude"));
            record.put("longitude", text(body, "longitude"));
            s.table("clockRecords").add(record);
            return status(1);
        });
        s.signedIn("personal/attend/punch/update", (body, me) -> {
            member(s, me, body);
            Map<String, Object> last = null;
            for (Map<String, Object> record : Company.owned(s, me, "clockRecords", PERSONAL)) {
                if (text(record, "attendTime").startsWith(now().substring(0, 10))) {
                    last = record;
                }
            }
            if (last == null) {
                throw new BackendServer.Fail("今日还未打卡");
            }
            last.put("attendTime", now());
            last.put("latitude", text(body, "latitude"));
            last.put("longitude", text(body, "longitude"));
            return status(1);
        });
        s.signedIn("personal/attend/punch/rule", (body, me) -> {
            Map<String, Object> employee = Company.staffOf(s, me);
            Map<String, Object> group = employee == null ? null : groupOf(s, employee);
            if (group == null || !PERSONAL.equals(me.get("userType"))) {
                throw new BackendServer.Fail("暂未加入考勤组");
            }
            Map<String, Object> rule = new LinkedHashMap<>();
            rule.put("workStartTime", group.get("startTime"));
            rule.put("workEndTime", group.get("endTime"));
            rule.put("attendRule", (number(group, "attendType", 0) == 1 ? "自由班制" : "其他班制") + "，在考勤范围"
                    + number(group, "distance", 0) + "米内打卡");
            rule.put("officeLocation", group.get("attendancePlaceName"));
            Object admin = null;
            for (Map<String, Object> account : s.table("accounts")) {
                if (account.get("pk").equals(group.get("ownerPk"))) {
                    admin = account.get("realName") != null ? account.get("realName") : account.get("placeName");
                }
            }
            rule.put("attendAdminManager", admin);
            return rule;
        });
        // queryDate "yyyy-MM": the days of that month with a clock-in
        s.signedIn("personal/attend/more", (body, me) -> {
            String month = text(body, "queryDate");
            List<Map<String, Object>> days = new ArrayList<>();
            for (String date : days(month)) {
                if (!punchesOn(Company.owned(s, me, "clockRecords", PERSONAL), date).isEmpty()) {
                    Map<String, Object> day = new LinkedHashMap<>();
                    day.put("attendDate", date);
                    day.put("weekNum", String.valueOf(WEEK.charAt(calendar(date).get(Calendar.DAY_OF_WEEK) - 1)));
                    days.add(day);
                }
            }
            Map<String, Object> data = list(days);
            data.put("attendCount", String.valueOf(days.size()));
            return data;
        });
    }

    /** The company's attendance groups and the staff to put in them. */
    private static void registerGroups(BackendServer s) {
        s.signedIn("enterprise/attend/group/list", (body, me) -> {
            List<Map<String, Object>> groups = new ArrayList<>();
            for (Map<String, Object> group : Company.owned(s, me, "attendGroups", COMPANY)) {
                groups.add(shown(group));
            }
            return list(page(groups, body));
        });
        s.signedIn("enterprise/attend/group/detail", (body, me) -> {
            Map<String, Object> group = group(s, me, text(body, "id"));
            Map<String, Object> detail = shown(group);
            detail.put("attendUser", Company.deptStaff(s, me, Company.owned(s, me, "employees", COMPANY), group));
            return detail;
        });
        s.signedIn("enterprise/attend/group/add", (body, me) -> {
            Company.owned(s, me, "attendGroups", COMPANY);
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("ownerPk", me.get("pk"));
            group.put("id", "g-" + UUID.randomUUID().toString().substring(0, 8));
            save(s, group, body);
            s.table("attendGroups").add(group);
            return null;
        });
        s.signedIn("enterprise/attend/group/edit", (body, me) -> {
            save(s, group(s, me, text(body, "id")), body);
            return null;
        });
        s.signedIn("enterprise/attend/group/delete", (body, me) -> {
            Map<String, Object> group = group(s, me, text(body, "id"));
            if (!members(s, me, group).isEmpty()) {
                throw new BackendServer.Fail("请将考勤成员删除后再删除考勤组");
            }
            s.table("attendGroups").remove(group);
            return null;
        });
    }

    /** A group's totals by day, week and month, a day's clocked and unclocked members, a member's month. */
    private static void registerStatistics(BackendServer s) {
        s.signedIn("enterprise/attend/query/group/day/info",
                (body, me) -> totals(s, me, body, days(text(body, "queryDate"), text(body, "queryDate"))));
        s.signedIn("enterprise/attend/query/group/week/info", (body, me) -> totals(s, me, body,
                days(text(body, "queryStartDate"), text(body, "queryEndDate"))));
        s.signedIn("enterprise/attend/query/group/month/info",
                (body, me) -> totals(s, me, body, days(text(body, "queryDate"))));
        s.signedIn("enterprise/attend/punch/detail", (body, me) -> {
            Map<String, Object> group = group(s, me, text(body, "attendGroupId"));
            List<Map<String, Object>> clocked = new ArrayList<>();
            List<Map<String, Object>> unclocked = new ArrayList<>();
            for (Map<String, Object> employee : members(s, me, group)) {
                Map<String, Object> row = row(s, employee, group, days(text(body, "queryDate"), text(body, "queryDate")));
                (Boolean.TRUE.equals(row.get("attend")) ? clocked : unclocked).add(row);
            }
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("clockedUsers", clocked);
            detail.put("unClockedUsers", unclocked);
            detail.put("clockedUserCount", clocked.size());
            detail.put("unClockedUserCount", unclocked.size());
            return detail;
        });
        // attendDate "yyyy-MM": one entry per day ("1".."31") of the member's month
        s.signedIn("enterprise/attend/query/employee/month/info", (body, me) -> {
            Map<String, Object> group = group(s, me, text(body, "attendId"));
            Map<String, Object> member = null;
            for (Map<String, Object> employee : members(s, me, group)) {
                if (text(body, "userId").equals(personalUserId(s, employee))) {
                    member = employee;
                }
            }
            if (member == null) {
                throw new BackendServer.Fail("该员工不在考勤组中");
            }
            List<Map<String, Object>> days = new ArrayList<>();
            for (String date : days(text(body, "attendDate"))) {
                Map<String, Object> day = row(s, member, group, Collections.singletonList(date));
                day.put("day", String.valueOf(Integer.parseInt(date.substring(8))));
                days.add(day);
            }
            return list(days);
        });
    }

    /** The members' attended days within the dates, and the group's clocked count and working hours. */
    private static Map<String, Object> totals(BackendServer s, Map<String, Object> me, Map<String, Object> body,
                                              List<String> dates) {
        Map<String, Object> group = group(s, me, text(body, "attendGroupId"));
        List<Map<String, Object>> rows = new ArrayList<>();
        int clocked = 0;
        int attendedDays = 0;
        for (Map<String, Object> employee : members(s, me, group)) {
            Map<String, Object> row = row(s, employee, group, dates);
            clocked += Boolean.TRUE.equals(row.get("attend")) ? 1 : 0;
            attendedDays += (Integer) row.get("attendCount");
            rows.add(row);
        }
        Map<String, Object> data = list(page(rows, body));
        data.put("punchInNum", rows.size());
        data.put("clockedNum", clocked);
        data.put("workingHours", new DecimalFormat("0.#").format(attendedDays * hours(group)));
        if (!dates.isEmpty()) {
            data.put("weekStartDay", dates.get(0));
            data.put("weekEndDay", dates.get(dates.size() - 1));
        }
        return data;
    }

    /** One member over the dates: the days clocked in, and the first clock-in's time and place. */
    private static Map<String, Object> row(BackendServer s, Map<String, Object> employee, Map<String, Object> group,
                                           List<String> dates) {
        List<Map<String, Object>> records = punches(s, employee);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("realName", employee.get("realName"));
        row.put("personalUserId", personalUserId(s, employee));
        row.put("avatar", Jobs.account(s, personalUserId(s, employee)).get("avatar"));  // the person's own, from their profile
        row.put("avgManHour", new DecimalFormat("0.#").format(hours(group)));
        int count = 0;
        for (String date : dates) {
            List<Map<String, Object>> on = punchesOn(records, date);
            if (!on.isEmpty()) {
                if (count++ == 0) {
                    row.put("attendTime", text(on.get(0), "attendTime").substring(11, 16));
                    row.put("attendAddress", on.get(0).get("attendancePlaceName"));
                }
            }
        }
        row.put("attendCount", count);
        row.put("attend", count > 0);
        return row;
    }

    /** The group's settings from the app; a member is in one group, so those put in it leave the place's others. */
    private static void save(BackendServer s, Map<String, Object> group, Map<String, Object> body) {
        if (text(body, "groupName").isEmpty()) {
            throw new BackendServer.Fail("请输入考勤组名称");
        }
        group.put("groupName", text(body, "groupName"));
        group.put("attendType", number(body, "attendType", 0));
        group.put("attendMethod", number(body, "attendMethod", 0));
        List<String> users = new ArrayList<>();
        if (body.get("attendUsers") instanceof List) {
            for (Object user : (List<?>) body.get("attendUsers")) {
                users.add(String.valueOf(user));
            }
        }
        group.put("attendUsers", users);
        for (Map<String, Object> other : s.table("attendGroups")) {
            if (other != group && other.get("ownerPk").equals(group.get("ownerPk"))
                    && other.get("attendUsers") instanceof List) {
                List<Object> kept = new ArrayList<>((List<?>) other.get("attendUsers"));
                kept.removeAll(users);
                other.put("attendUsers", kept);
            }
        }
        group.put("attendancePlaceName", body.get("attendancePlaceName"));
        group.put("distance", number(body, "distance", 0));
        group.put("latitude", body.get("latitude"));
        group.put("longitude", body.get("longitude"));
        group.put("startTime", text(body, "startTime"));
        group.put("endTime", text(body, "endTime"));
        group.put("status", number(body, "status", 0));
    }

    /** A group as the app reads it: its settings without the owner and member ids. */
    private static Map<String, Object> shown(Map<String, Object> group) {
        Map<String, Object> shown = new LinkedHashMap<>(group);
        shown.remove("ownerPk");
        shown.remove("attendUsers");
        return shown;
    }

    private static Map<String, Object> group(BackendServer s, Map<String, Object> me, String id) {
        for (Map<String, Object> group : Company.owned(s, me, "attendGroups", COMPANY)) {
            if (id.equals(text(group, "id"))) {
                return group;
            }
        }
        throw new BackendServer.Fail("考勤组不存在");
    }

    /** The group the employee is in, if any. */
    static Map<String, Object> groupOf(BackendServer s, Map<String, Object> employee) {
        for (Map<String, Object> group : s.table("attendGroups")) {
            if (group.get("ownerPk").equals(employee.get("ownerPk")) && group.get("attendUsers") instanceof List
                    && ((List<?>) group.get("attendUsers")).contains(text(employee, "id"))) {
                return group;
            }
        }
        return null;
    }

    private static List<Map<String, Object>> members(BackendServer s, Map<String, Object> me,
                                                     Map<String, Object> group) {
        List<Map<String, Object>> members = new ArrayList<>();
        for (Map<String, Object> employee : Company.owned(s, me, "employees", COMPANY)) {
            if (groupOf(s, employee) == group) {
                members.add(employee);
            }
        }
        return members;
    }

    /** The employee's personal account, by its pk; "" if the person has none. */
    private static String personalUserId(BackendServer s, Map<String, Object> employee) {
        return text(employee, "personalUserId");
    }

    private static List<Map<String, Object>> punches(BackendServer s, Map<String, Object> employee) {
        String pk = personalUserId(s, employee);
        List<Map<String, Object>> records = new ArrayList<>();
        for (Map<String, Object> record : s.table("clockRecords")) {
            if (!pk.isEmpty() && pk.equals(record.get("ownerPk"))) {
                records.add(record);
            }
        }
        return records;
    }

    private static List<Map<String, Object>> punchesOn(List<Map<String, Object>> records, String date) {
        List<Map<String, Object>> on = new ArrayList<>();
        for (Map<String, Object> record : records) {
            if (text(record, "attendTime").startsWith(date)) {
                on.add(record);
            }
        }
        on.sort(Comparator.comparing(r -> text(r, "attendTime")));
        return on;
    }

    /** The clocking member's place, checked: in a place, in its group, and within its range of the position sent. */
    private static Map<String, Object> member(BackendServer s, Map<String, Object> me, Map<String, Object> body) {
        Map<String, Object> member = clockPlace(s, me);
        if (member == null) {
            throw new BackendServer.Fail("未入职任何企业,无法打卡");
        }
        if (!Boolean.TRUE.equals(member.get("joinAttendGroup"))) {
            throw new BackendServer.Fail("暂未加入考勤组");
        }
        try {
            double meters = DistanceUtil.getDistance(
                    new LatLng(Double.parseDouble(text(body, "latitude")), Double.parseDouble(text(body, "longitude"))),
                    new LatLng(Double.parseDouble(text(member, "latitude")), Double.parseDouble(text(member, "longitude"))));
            if (meters <= Double.parseDouble(text(member, "range"))) {
                return member;
            }
        } catch (NumberFormatException e) {
            // no position: out of any range
        }
        throw new BackendServer.Fail("未进入考勤范围，无法打卡");
    }

    /**
     * Where the member of staff clocks in, as "attendanceMembers" rows hold it: on a company's staff, the company's
     * attendance group it is in decides (in a group or not, the group's place, point and range); else its row there;
     * null when it works nowhere.
     */
    static Map<String, Object> clockPlace(BackendServer s, Map<String, Object> me) {
        Map<String, Object> employee = Company.staffOf(s, me);
        if (employee != null) {
            Map<String, Object> group = groupOf(s, employee);
            Map<String, Object> place = new LinkedHashMap<>();
            place.put("ownerPk", me.get("pk"));
            place.put("placeId", employee.get("ownerPk"));
            place.put("joinAttendGroup", group != null);
            for (Map<String, Object> account : s.table("accounts")) {
                if (account.get("pk").equals(employee.get("ownerPk"))) {
                    place.put("attendancePlaceName", account.get("placeName"));
                }
            }
            if (group != null) {
                place.put("attendancePlaceName", group.get("attendancePlaceName"));
                place.put("latitude", group.get("latitude"));
                place.put("longitude", group.get("longitude"));
                place.put("range", group.get("distance"));
            }
            return place;
        }
        List<Map<String, Object>> rows = Company.owned(s, me, "attendanceMembers", PERSONAL);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Hours of a working day, from the group's "HH:mm" start and end; an end before the start is on the next day. */
    private static double hours(Map<String, Object> group) {
        try {
            SimpleDateFormat hm = new SimpleDateFormat("HH:mm", Locale.CHINA);
            long span = hm.parse(text(group, "endTime")).getTime() - hm.parse(text(group, "startTime")).getTime();
            return (span < 0 ? span + 86_400_000L : span) / 3_600_000d;
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Every "yyyy-MM-dd" of a "yyyy-MM" month. */
    private static List<String> days(String month) {
        Calendar first = calendar(month + "-01");
        first.set(Calendar.DAY_OF_MONTH, first.getActualMaximum(Calendar.DAY_OF_MONTH));
        return days(month + "-01", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(first.getTime()));
    }

    /** Every "yyyy-MM-dd" from one date to another, both included. */
    private static List<String> days(String from, String to) {
        SimpleDateFormat ymd = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar day = calendar(from);
        Calendar last = calendar(to);
        List<String> days = new ArrayList<>();
        while (!day.after(last)) {
            days.add(ymd.format(day.getTime()));
            day.add(Calendar.DATE, 1);
        }
        return days;
    }

    private static Calendar calendar(String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date));
        } catch (ParseException e) {
            throw new BackendServer.Fail("日期格式错误");
        }
        return calendar;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static Map<String, Object> status(int status) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("memberAttendStatus", status);
        return result;
    }

    private static Map<String, Object> list(List<Map<String, Object>> rows) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", rows);
        return data;
    }
}
