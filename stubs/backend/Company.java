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
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

import static backend.BackendServer.COMPANY;
import static backend.BackendServer.PERSONAL;
import static backend.BackendServer.page;
import static backend.BackendServer.text;

final class Company {

    /** Staff ids are numbers (the person's detail reads them as one); new ones follow the seeded. */
    private static final AtomicLong EMPLOYEE_IDS = new AtomicLong(100000);

    private Company() {
    }

    static void register(BackendServer s) {
        registerAttendance(s);
        registerStaff(s);
        registerRecord(s);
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

        // 经营日志: the place's business log, newest first, from startTime to endTime, event type (status: a value of
        // dictionary 1, by its name) and urgency
        s.signedIn("business/log/list", (body, me) -> {
            String from = text(body, "startTime");
            String to = text(body, "endTime");
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> row : newest(owned(s, me, "businessLogs"), "eventTime")) {
                String day = text(row, "eventTime").length() >= 10 ? text(row, "eventTime").substring(0, 10) : "";
                if ((!from.isEmpty() && day.compareTo(from) < 0) || (!to.isEmpty() && day.compareTo(to) > 0)
                        || !matches(body, "urgencyType", row) || !text(body, "status").isEmpty()
                        && !text(row, "eventTypeInfo").equals(String.valueOf(dictionaryName(s, 1, body.get("status"))))) {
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

    /**
     * The place's departments and staff (企业管理). "departments" holds the place's departments (ownerPk, deptId,
     * deptName, position); "employees" its staff, each row addressed to the place (ownerPk): its own id, the
     * person's account (personalUserId), name, phone, ID-card address (idCardProvince, idCardCity, idCardDistrict,
     * idCardAddress), department (deptId, none when empty), role, position,
     * status ("type": 已邀请 until the person joins, then 在职 from the day in entryTime) and remark. A person who
     * leaves is removed, and their account is no longer at the place.
     * The attendance groups (Attendance) hold their members by this id.
     */
    static void registerStaff(BackendServer s) {
        // departments with their staff, and the staff with no department; employeeName filters by name; a page
        // when one is asked for (the attendance group's staff picker, WorkAttendanceUserActivity)
        s.signedIn("enterprise/mine/dept/employee/list", (body, me) -> {
            String name = text(body, "employeeName");
            List<Map<String, Object>> staff = new ArrayList<>();
            for (Map<String, Object> row : owned(s, me, "employees")) {
                if (text(row, "realName").contains(name)) {
                    staff.add(row);
                }
            }
            return deptStaff(s, me, body.containsKey("pageSize") ? page(staff, body) : staff, null);
        });
        s.signedIn("place/employee/dept/info", (body, me) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> dept : owned(s, me, "departments")) {
                rows.add(pick(dept, "deptId", "deptName"));
            }
            Map<String, Object> data = list(rows);
            data.put("placeName", me.get("placeName"));
            return data;
        });
        s.signedIn("enterprise/mine/dept/add", (body, me) -> {
            String name = text(body, "deptName").trim();
            if (name.isEmpty() || text(body, "position").trim().isEmpty()) {
                throw new BackendServer.Fail("请完善信息");
            }
            for (Map<String, Object> dept : owned(s, me, "departments")) {
                if (name.equals(dept.get("deptName"))) {
                    throw new BackendServer.Fail("部门已存在");
                }
            }
            Map<String, Object> dept = new LinkedHashMap<>();
            dept.put("ownerPk", me.get("pk"));
            dept.put("deptId", "d-" + UUID.randomUUID());
            dept.put("deptName", name);
            dept.put("position", body.get("position"));
            s.table("departments").add(dept);
            return null;
        });
        // a department is deleted only once it has no staff
        s.signedIn("enterprise/mine/dept/employee/rm", (body, me) -> {
            Map<String, Object> dept = ownedRow(s, me, "departments", "deptId", text(body, "deptId"), "部门不存在");
            for (Map<String, Object> row : owned(s, me, "employees")) {
                if (dept.get("deptId").equals(row.get("deptId"))) {
                    throw new BackendServer.Fail("无法删除，请先移除部门成员");
                }
            }
            s.table("departments").remove(dept);
            return null;
        });
        s.signedIn("place/employee/list", (body, me) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : owned(s, me, "employees")) {
                if (text(row, "realName").contains(text(body, "employeeName").trim())) {
                    rows.add(member(s, me, row));
                }
            }
            return list(page(rows, body));
        });
        // the staff picker of a search: everyone at the place whose name holds realName
        s.signedIn("enterprise/attend/group/place/employees", (body, me) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : owned(s, me, "employees")) {
                if (text(row, "realName").contains(text(body, "realName"))) {
                    rows.add(member(s, me, row));
                }
            }
            return list(rows);
        });
        s.signedIn("place/employee/detail", (body, me) -> {
            Map<String, Object> row = ownedRow(s, me, "employees", "id", text(body, "id"), "员工不存在");
            Map<String, Object> info = new LinkedHashMap<>(row);
            info.remove("ownerPk");
            info.remove("deptId");
            info.putIfAbsent("personalUserId", row.get("id"));  // an invitee without an account: the row, for 离职
            Map<String, Object> dept = dept(owned(s, me, "departments"), row.get("deptId"));
            info.put("deptName", dept == null ? null : dept.get("deptName"));
            // where the person lives now, as their own profile has it: region and detail
            Map<String, Object> person = Jobs.account(s, row.get("personalUserId"));
            info.putIfAbsent("residence", person.get("presentAddress"));
            info.putIfAbsent("address", person.get("address"));
            // the certificates the person keeps, by their cover pictures, unless the row holds its own
            if (!(info.get("certs") instanceof List) || ((List<?>) info.get("certs")).isEmpty()) {
                List<Object> certs = new ArrayList<>();
                for (Map<String, Object> cert : s.table("userCerts")) {
                    if (person.get("pk") != null && person.get("pk").equals(cert.get("ownerPk"))) {
                        certs.add(cert.get("certCoverUrl"));
                    }
                }
                info.put("certs", certs);
            }
            return info;
        });
        s.signedIn("place/employee/edit", (body, me) -> {
            Map<String, Object> row = ownedRow(s, me, "employees", "id", text(body, "id"), "员工不存在");
            row.put("remark", body.get("remark"));
            if (body.containsKey("deptId")) {
                into(row, ownedRow(s, me, "departments", "deptId", text(body, "deptId"), "部门不存在"));
            }
            return null;
        });
        // 员工详情's 离职 names the person (an invitee without an account: the staff row, as its detail answers it)
        s.signedIn("place/employee/leave", (body, me) -> {
            for (Map<String, Object> row : owned(s, me, "employees")) {
                if (!text(body, "userId").isEmpty() && text(body, "userId").equals(
                        row.get("personalUserId") == null ? text(row, "id") : text(row, "personalUserId"))) {
                    leave(s, row);
                    return null;
                }
            }
            throw new BackendServer.Fail("员工不存在");
        });
        s.signedIn("enterprise/mine/batch/Leave", (body, me) -> {
            for (String id : text(body, "memberIds").split(",")) {
                if (!id.isEmpty()) {
                    leave(s, ownedRow(s, me, "employees", "id", id, "员工不存在"));
                }
            }
            return null;
        });
        s.signedIn("enterprise/mine/batch/transfer", (body, me) -> {
            Map<String, Object> dept = ownedRow(s, me, "departments", "deptId", text(body, "deptId"), "部门不存在");
            for (Object id : (List<?>) body.get("memberId")) {
                into(ownedRow(s, me, "employees", "id", String.valueOf(id), "员工不存在"), dept);
            }
            return null;
        });
        // an invitation by phone: the person is on the staff as invited, and gets the invitation as a notice
        s.signedIn("place/employee/add", (body, me) -> {
            String phone = text(body, "phone");
            if (phone.length() != 11) {
                throw new BackendServer.Fail("请输入正确的手机号");
            }
            for (Map<String, Object> row : owned(s, me, "employees")) {
                if (phone.equals(row.get("phone"))) {
                    throw new BackendServer.Fail("该用户已在员工列表中");
                }
            }
            Map<String, Object> person = s.findAccount(phone, PERSONAL);
            Map<String, Object> row = staffRow(me.get("pk"), person, phone);
            into(row, body.containsKey("deptId")
                    ? ownedRow(s, me, "departments", "deptId", text(body, "deptId"), "部门不存在") : null);
            row.put("role", Boolean.TRUE.equals(body.get("managed")) ? "企业管理员" : "企业员工");
            row.put("type", "已邀请");
            s.table("employees").add(row);
            if (person != null) {
                inviteNotice(s, row, person);
            }
            return null;
        });
    }

    /** One member of staff as the lists show it: every id the screens read is the staff row's own. */
    private static Map<String, Object> member(BackendServer s, Map<String, Object> me, Map<String, Object> row) {
        Map<String, Object> item = pick(row, "id", "personalUserId", "realName", "phone");
        item.put("userId", row.get("id"));
        item.put("employeeId", row.get("id"));
        item.put("employeeName", row.get("realName"));
        Map<String, Object> dept = dept(owned(s, me, "departments"), row.get("deptId"));
        item.put("deptName", dept == null ? null : dept.get("deptName"));
        return item;
    }

    /**
     * The staff as the staff and attendance screens read them (AttendUserBean): every department of the place with
     * its members, then the members in none; each member also shows its attendance group, checked when that is the
     * given one (none: nothing is checked).
     */
    static Map<String, Object> deptStaff(BackendServer s, Map<String, Object> me, List<Map<String, Object>> staff,
                                         Map<String, Object> group) {
        List<Map<String, Object>> depts = new ArrayList<>();
        List<Map<String, Object>> noDept = new ArrayList<>();
        for (Map<String, Object> dept : owned(s, me, "departments")) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("deptId", dept.get("deptId"));
            item.put("deptName", dept.get("deptName"));
            item.put("list", new ArrayList<Map<String, Object>>());
            depts.add(item);
        }
        for (Map<String, Object> row : staff) {
            Map<String, Object> shown = member(s, me, row);
            Map<String, Object> in = Attendance.groupOf(s, row);
            shown.put("attendGroupName", in == null ? null : in.get("groupName"));
            shown.put("checked", group != null && in == group);
            Map<String, Object> dept = dept(depts, row.get("deptId"));
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> into = dept == null ? noDept : (List<Map<String, Object>>) dept.get("list");
            into.add(shown);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("placeName", me.get("placeName"));
        data.put("list", depts);
        data.put("noDeptList", noDept);
        return data;
    }

    /**
     * The account as its registration (or an edit of it) has the place: with the place's name, and named by its
     * 场所负责人 (and reached at the 场所负责人电话) as the seeded one is; its own place (there before, maybe: its code,
     * an invitation) the same name, recruiter, region and address (city, district and the detail), as seekers, the recruiter screen and a
     * scanned code read them; the company page names its category and no photos until the company's home page is saved.
     */
    private static void registered(BackendServer s, Map<String, Object> me, Map<String, Object> place) {
        me.put("placeName", place.get("placeName"));
        me.put("realName", place.get("managerName"));
        me.put("managerPhone", place.get("managerPhone"));
        Map<String, Object> own = ownPlace(s, me);
        for (String key : new String[]{"placeName", "managerName", "managerPhone", "provinceCode", "cityCode", "districtCode"}) {
            own.put(key, place.get(key));
        }
        own.put("address", text(place, "city") + text(place, "district") + text(place, "address"));
        for (Map<String, Object> type : s.table("placeTypes")) {
            if (text(type, "id").equals(text(place, "placeTypeId"))) {
                own.putIfAbsent("placeCategoryInfo", type.get("typeName"));
            }
        }
        own.putIfAbsent("peopleNumberTypeInfo", "");
        own.putIfAbsent("placePhotos", new ArrayList<>());
    }

    /** The invitation of this staff row as a notice to the person's account (accepting it hires them, Notices). */
    private static void inviteNotice(BackendServer s, Map<String, Object> row, Map<String, Object> person) {
        String placeName = text(Jobs.account(s, row.get("ownerPk")), "placeName");  // none before it registers
        row.put("personalUserId", person.get("pk"));
        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("ownerPk", person.get("pk"));
        notice.put("id", "n-" + row.get("id"));
        notice.put("msgType", 0);
        notice.put("content", placeName + "邀请您加入企业");
        notice.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        notice.put("expireTime", "2099-12-31 23:59:59");
        notice.put("beRead", false);
        notice.put("inviteEnterprise", placeName);
        s.table("notices").add(notice);
    }

    /**
     * A personal account made for a phone invited before it had one, or changed to it, gets the invitations waiting
     * for it (those not yet its own).
     */
    static void invitedBefore(BackendServer s, Map<String, Object> person) {
        for (Map<String, Object> row : s.table("employees")) {
            if (text(person, "phone").equals(row.get("phone")) && "已邀请".equals(row.get("type"))
                    && !text(person, "pk").equals(text(row, "personalUserId"))) {
                inviteNotice(s, row, person);
            }
        }
    }

    /** A person who joins the place by its invite code is on its staff, 在职 (taking up an invitation by phone). */
    static void hire(BackendServer s, Object ownerPk, Map<String, Object> person) {
        Map<String, Object> row = null;
        for (Map<String, Object> employee : s.table("employees")) {
            if (ownerPk.equals(employee.get("ownerPk")) && text(person, "phone").equals(text(employee, "phone"))) {
                row = employee;
            }
        }
        if (row == null) {
            row = staffRow(ownerPk, person, text(person, "phone"));
            row.put("deptId", null);
            row.put("role", "企业员工");
            s.table("employees").add(row);
        }
        row.put("personalUserId", person.get("pk"));
        if (!"在职".equals(row.get("type"))) {
            row.put("entryTime", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));  // 入职时间
        }
        row.put("type", "在职");
        // the person is at the company's place, by the id its code carries
        person.put("placeId", ownPlace(s, Jobs.account(s, ownerPk)).get("placeId"));
    }

    /**
     * The company's one place in "places": the one its QR and invite code name, its staff are at and its positions
     * are listed at (Jobs), carrying its home page once saved (Recruiting); made on first need.
     */
    static Map<String, Object> ownPlace(BackendServer s, Map<String, Object> company) {
        for (Map<String, Object> place : s.table("places")) {
            if (company.get("pk").equals(place.get("ownerPk"))) {
                return place;
            }
        }
        Map<String, Object> place = new LinkedHashMap<>();
        place.put("placeId", String.valueOf(501 + s.table("places").size()));  // a number, as the job pages read it
        place.put("ownerPk", company.get("pk"));
        place.put("placeName", company.get("placeName"));
        place.put("managerName", company.get("realName"));
        place.put("managerPhone", company.get("phone"));
        place.put("managerAvatar", company.get("managerAvatar"));
        s.table("places").add(place);
        return place;
    }

    /** A new staff row of the place for this phone, named, gendered and addressed as the person's account has it, if any. */
    private static Map<String, Object> staffRow(Object ownerPk, Map<String, Object> person, String phone) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("ownerPk", ownerPk);
        row.put("id", String.valueOf(EMPLOYEE_IDS.incrementAndGet()));
        row.put("personalUserId", person == null ? null : person.get("pk"));
        row.put("realName", person == null || person.get("realName") == null ? phone : person.get("realName"));
        row.put("gender", person == null ? null : person.get("gender"));
        row.put("phone", phone);
        for (String key : new String[]{"idCardProvince", "idCardCity", "idCardDistrict", "idCardAddress"}) {
            row.put(key, person == null ? "" : text(person, key));
        }
        return row;
    }

    /** The account's row on a company's staff, 在职 (an invitation not yet accepted is none); null if it is on none. */
    static Map<String, Object> staffOf(BackendServer s, Map<String, Object> me) {
        for (Map<String, Object> row : s.table("employees")) {
            if (text(me, "pk").equals(text(row, "personalUserId")) && "在职".equals(row.get("type"))) {
                return row;
            }
        }
        return null;
    }

    private static void leave(BackendServer s, Map<String, Object> row) {
        s.table("employees").remove(row);
        // the person is no longer at the place
        for (Map<String, Object> person : s.table("accounts")) {
            if (person.get("pk").equals(row.get("personalUserId"))) {
                person.remove("placeId");
                person.remove("placeName");
            }
        }
    }

    /** The member is in the department (or none), at its position (部门职位, PartAddActivity), as 员工详情 and the user's place record show it. */
    private static void into(Map<String, Object> row, Map<String, Object> dept) {
        row.put("deptId", dept == null ? null : dept.get("deptId"));
        if (dept != null) {
            row.put("position", dept.get("position"));
        }
    }

    private static Map<String, Object> dept(List<Map<String, Object>> depts, Object deptId) {
        for (Map<String, Object> dept : depts) {
            if (deptId != null && deptId.equals(dept.get("deptId"))) {
                return dept;
            }
        }
        return null;
    }

    /** The place's row whose field holds this value (none holds an empty one), or a failure with the message. */
    private static Map<String, Object> ownedRow(BackendServer s, Map<String, Object> me, String table, String field,
                                                String value, String missing) {
        for (Map<String, Object> row : owned(s, me, table)) {
            if (!value.isEmpty() && value.equals(text(row, field))) {
                return row;
            }
        }
        throw new BackendServer.Fail(missing);
    }

    private static Map<String, Object> pick(Map<String, Object> row, String... fields) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String field : fields) {
            out.put(field, row.get(field));
        }
        return out;
    }

    /**
     * The company record (企业信息): "companies" holds each place's registration (ownerPk, catigory, personaled,
     * enterpriseInfoRes: the company or sole trader, enterprisePlaceRes: the place), "antiDrug" its anti-drug set-up.
     * Shared: "placeTypes" (the kinds of place), "areas" (regions), "policeOrgs" (jurisdiction units by districtCode), "police" (their
     * officers), "ocrResults" (what the OCR reads from a picture, by the picture's file name).
     */
    static void registerRecord(BackendServer s) {
        s.signedIn("enterprise/mine/v2/place/type", (body, me) -> s.table("placeTypes"));
        s.signedIn("enterprise/mine/place/org/list", (body, me) -> {
            List<Map<String, Object>> orgs = new ArrayList<>();
            for (Map<String, Object> org : s.table("policeOrgs")) {
                if (text(body, "districtCode").equals(text(org, "districtCode"))) {
                    orgs.add(pick(org, "orgId", "orgName"));
                }
            }
            return list(orgs);
        });
        // the unit's officers; "selected" marks the place's own officer
        s.signedIn("enterprise/mine/query/org/police", (body, me) -> {
            List<Map<String, Object>> officers = new ArrayList<>();
            for (Map<String, Object> officer : s.table("police")) {
                if (text(body, "orgId").equals(text(officer, "orgId"))) {
                    Map<String, Object> item = pick(officer, "policeUserId", "realName", "phone");
                    item.put("selected", Boolean.TRUE.equals(body.get("selected"))
                            && text(officer, "policeUserId").equals(text(place(s, me), "policeUserId")));
                    officers.add(item);
                }
            }
            return list(officers);
        });
        for (String kind : new String[]{"ocr/businessLicense"}) {
            s.signedIn(kind, (body, me) -> {
                String url = text(body, "url");
                String picture = url.substring(url.lastIndexOf('/') + 1);
                for (Map<String, Object> row : s.table("ocrResults")) {
                    if (picture.equals(row.get("picture"))) {
                        Map<String, Object> read = new LinkedHashMap<>(row);
                        read.remove("picture");
                        return read;
                    }
                }
                throw new BackendServer.Fail("未能识别，请上传清晰的照片");
            });
        }
        s.signedIn("enterprise/mine/detail", (body, me) -> {
            Map<String, Object> record = record(s, me);
            if (record == null) {
                throw new BackendServer.Fail("企业未登记");
            }
            Map<String, Object> shown = new LinkedHashMap<>(record);
            shown.remove("ownerPk");
            return shown;
        });
        // registration: the company and its place; the account is registered with the place's name
        s.signedIn("enterprise/mine/add/info", (body, me) -> {
            Map<String, Object> place = placeOf(s, body);
            boolean typeKnown = false;
            for (Map<String, Object> type : s.table("placeTypes")) {
                typeKnown |= text(type, "id").equals(text(place, "placeTypeId"));
            }
            if (!typeKnown) {
                throw new BackendServer.Fail("请选择场所类型");
            }
            Map<String, Object> record = record(s, me);
            if (record == null) {
                record = new LinkedHashMap<>();
                record.put("ownerPk", me.get("pk"));
                s.table("companies").add(record);
            }
            record.put("catigory", Integer.parseInt(number(text(place, "placeTypeId"))));
            record.put("personaled", Boolean.TRUE.equals(body.get("personaled")));
            record.put("enterpriseInfoRes", new LinkedHashMap<>((Map<?, ?>) body.get("enterpriseInfoRes")));
            record.put("enterprisePlaceRes", place);
            me.put("registered", true);
            registered(s, me, place);
            return null;
        });
        // an edit of the place (and the ID card pictures of the company)
        s.signedIn("enterprise/mine/edit/place/info", (body, me) -> {
            Map<String, Object> record = record(s, me);
            if (record == null) {
                throw new BackendServer.Fail("企业未登记");
            }
            Map<String, Object> place = placeOf(s, body);
            for (String kept : new String[]{"orgId", "orgName"}) {
                place.putIfAbsent(kept, place(s, me).get(kept));
            }
            @SuppressWarnings("unchecked")
            Map<String, Object> company = (Map<String, Object>) record.get("enterpriseInfoRes");
            company.putAll((Map<String, Object>) body.get("enterpriseInfoRes"));
            place(s, me).putAll(place);
            registered(s, me, place);
            return null;
        });
        s.signedIn("enterprise/anti/drug/detail", (body, me) -> {
            for (Map<String, Object> row : owned(s, me, "antiDrug")) {
                Map<String, Object> shown = new LinkedHashMap<>(row);
                shown.remove("ownerPk");
                return shown;
            }
            Map<String, Object> none = new LinkedHashMap<>();
            none.put("contacts", new ArrayList<>());
            none.put("patrols", new ArrayList<>());
            return none;
        });
        // the anti-drug set-up: both agreements, and each contact's and inspector's name, phone and form
        s.signedIn("enterprise/anti/drug/add", (body, me) -> {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("ownerPk", me.get("pk"));
            for (String agreement : new String[]{"placeAntiDrugAgreementUrl", "employeeAntiDrugAgreementUrl"}) {
                if (text(body, agreement).isEmpty()) {
                    throw new BackendServer.Fail("请上传协议书");
                }
                row.put(agreement, body.get(agreement));
            }
            for (String people : new String[]{"contacts", "patrols"}) {
                for (Object person : (List<?>) body.get(people)) {
                    for (String field : new String[]{"realName", "phone", "approvalFormUrl"}) {
                        if (text((Map<String, Object>) person, field).isEmpty()) {
                            throw new BackendServer.Fail("请完善人员信息");
                        }
                    }
                }
                row.put(people, body.get(people));
            }
            s.table("antiDrug").removeAll(owned(s, me, "antiDrug"));
            s.table("antiDrug").add(row);
            me.put("antiDrugInfo", true);
            return null;
        });
    }

    private static Map<String, Object> record(BackendServer s, Map<String, Object> me) {
        List<Map<String, Object>> rows = owned(s, me, "companies");
        return rows.isEmpty() ? null : rows.get(0);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> place(BackendServer s, Map<String, Object> me) {
        Map<String, Object> record = record(s, me);
        return record == null ? new LinkedHashMap<>() : (Map<String, Object>) record.get("enterprisePlaceRes");
    }

    /** The place of a registration or an edit, with its region, unit and officer as the record shows them. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> placeOf(BackendServer s, Map<String, Object> body) {
        Map<String, Object> place = new LinkedHashMap<>((Map<String, Object>) body.get("enterprisePlaceRes"));
        for (String field : new String[]{"province", "city", "district"}) {
            if (text(place, field).isEmpty()) {
                throw new BackendServer.Fail("请选择城市");
            }
        }
        for (String count : new String[]{"totalBoxNumber", "lockBoxNumber", "singHallNumber", "danceFloorNumber"}) {
            place.put(count, BackendServer.number(place, count, 0));
        }
        place.put("placeAddress", text(place, "province") + place.get("city") + place.get("district"));
        for (Map<String, Object> org : s.table("policeOrgs")) {
            if (text(org, "orgId").equals(text(place, "orgId"))) {
                place.put("orgName", org.get("orgName"));
            }
        }
        for (Map<String, Object> officer : s.table("police")) {
            if (text(officer, "policeUserId").equals(text(place, "policeUserId"))) {
                place.put("policeRealName", officer.get("realName"));
                place.put("policeUserPhone", officer.get("phone"));
            }
        }
        return place;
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
        return Attendance.clockPlace(s, me);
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
    static List<Map<String, Object>> owned(BackendServer s, Map<String, Object> me, String table,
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
        for (Map<String, Object> row : Income.payroll(s, me)) {
            // the search's keyword: part of the name or the phone
            if ((!lately || !text(row, "lastPaidTime").isEmpty()) && (text(row, "realName") + text(row, "phone"))
                    .contains(text(body, "keyword"))) {
                Map<String, Object> item = new LinkedHashMap<>(row);
                item.remove("ownerPk");
                // open once the member's own wallet is (Income)
                item.put("opened", Income.walletOpen(s, row.get("phone")));
                item.put("openInfo", Boolean.TRUE.equals(item.get("opened")) ? "已开户" : "未开户");
                rows.add(item);
            }
        }
        return lately ? newest(rows, "lastPaidTime") : rows;
    }
}
