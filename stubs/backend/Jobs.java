// Part of the API server stand-in (see BackendServer): the personal side's jobs, job and company pages, board, expectations and CV.
// Tables: "places" (a company's place, its recruiter is the company account ownerPk), "positions" (a place's
// positions, status 1 open), "jobConditions" (one row: the option lists both sides' filters and pickers offer, by
// value), "areas" (the regions, see Profile), and per personal account (ownerPk): "resumes" (the CV, with its work and
// education lists), "jobHopes" (job expectations), "positionFavorites", "placeFavorites", "deliveries" (applications);
// a place's recruiter gets a sent CV among its "cvNotices" (kind "resume").
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import static backend.BackendServer.page;
import static backend.BackendServer.text;

final class Jobs {

    /** The numbers of CV records (the app reads an education record's id as a number). */
    private static final AtomicInteger NEXT_RECORD = new AtomicInteger(7000);

    private Jobs() {
    }

    static void register(BackendServer s) {
        // the position list near a city, by the filters the list and the search send; a place's positions
        s.signedIn("job/position/query", (body, me) -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> p : positions(s)) {
                if (open(p) && matches(s, p, body)) {
                    found.add(item(s, p));
                }
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("positionList", page(found, body));
            answer.put("needEdit", !edited(resume(s, me)));
            return answer;
        });
        s.signedIn("job/position/conditions", (body, me) -> conditions(s));
        s.signedIn("data/enums/type", (body, me) -> conditions(s));

        // a position and what the user does with it
        s.signedIn("job/position/detail", (body, me) -> detail(s, position(s, body), me));
        s.signedIn("job/favorite/position/add", (body, me) -> mark(s, "positionFavorites", me, "positionId",
                id(position(s, body).get("positionId")), true));
        s.signedIn("job/favorite/position/delete", (body, me) -> mark(s, "positionFavorites", me, "positionId",
                id(position(s, body).get("positionId")), false));
        s.signedIn("job/position/mp/share", (body, me) -> {
            Map<String, Object> share = new LinkedHashMap<>();
            share.put("webpageUrl", "https://h5.service.example/job.html?positionId=" + id(position(s, body).get("positionId")));
            share.put("userName", "gh_jobs");
            share.put("path", "pages/job/detail?positionId=" + id(body.get("positionId")));
            return share;
        });
        // an application, from a position's page or a chat with the place (positionId, or just the placeId to send
        // the CV again, or for no position: then the company reads the talent CV): the position must be open, the CV
        // saved, with a work or education record, and a position applied for once; the place's recruiter gets the CV
        // among its notices
        s.signedIn("job/position/send", (body, me) -> {
            Map<String, Object> p = number(body.get("positionId")) == 0 ? null : position(s, body);
            if (p != null && !open(p)) {
                throw new BackendServer.Fail("该职位已停止招聘");
            }
            Map<String, Object> cv = resume(s, me);
            Map<String, Object> answer = new LinkedHashMap<>();
            if (!edited(cv) || (list(cv, "workList").isEmpty() && list(cv, "eduList").isEmpty())) {
                answer.put("needResume", true);
                answer.put("msg", "简历中还没有工作经历或教育经历，请先添加");
                return answer;
            }
            Map<String, Object> place = place(s, p != null ? id(p.get("placeId")) : id(body.get("placeId")));
            Map<String, Object> sent = null;
            if (p != null) {
                if (find(s, "deliveries", me, "positionId", id(p.get("positionId"))) != null) {
                    throw new BackendServer.Fail("您已经投递过简历了");
                }
                mark(s, "deliveries", me, "positionId", id(p.get("positionId")), true);
                sent = find(s, "deliveries", me, "positionId", id(p.get("positionId")));
            }
            received(s, place, me, cv, p, sent);
            answer.put("needResume", false);
            return answer;
        });

        // the company page: the place, its registration, following it; opening it reads the place's 邀请投递 row
        s.signedIn("job/position/place/info", (body, me) -> {
            Map<String, Object> place = place(s, id(body.get("placeId")));
            for (Map<String, Object> notice : mine(s, "cvNotices", me)) {
                if ("invite".equals(notice.get("kind"))
                        && id(place.get("placeId")).equals(id(notice.get("placeId")))) {
                    notice.put("beRead", true);
                }
            }
            Map<String, Object> out = registered(s, place);
            out.put("benefitsTagNameList", names(s, "benefitsList", place.get("benefitsTagIds")));
            out.put("favorited", find(s, "placeFavorites", me, "placeId", id(place.get("placeId"))) != null);
            out.put("jobNum", jobNum(s, place.get("placeId")));
            out.put("workFullAddress", place.get("address"));
            return out;
        });
        s.signedIn("job/favorite/enterprise/aaum/info", (body, me) -> registered(s, place(s, id(body.get("placeId")))));
        s.signedIn("job/favorite/enterprise/add", (body, me) -> mark(s, "placeFavorites", me, "placeId",
                id(place(s, id(body.get("placeId"))).get("placeId")), true));
        s.signedIn("job/favorite/enterprise/delete", (body, me) -> mark(s, "placeFavorites", me, "placeId",
                id(body.get("placeId")), false));

        // the job board: counts, applications and favourites
        s.signedIn("job/home/index", (body, me) -> {
            Map<String, Object> cv = resume(s, me);
            Map<String, Object> board = new LinkedHashMap<>();
            board.put("avatar", cv.get("avatar"));
            board.put("realName", cv.get("realName") != null ? cv.get("realName") : me.get("realName"));
            board.put("commNum", String.valueOf(mine(s, "cvNotices", me).stream().filter(r -> "comm".equals(r.get("kind"))).count()));
            board.put("deliverResumeNum", String.valueOf(mine(s, "deliveries", me).size()));
            board.put("favoriteNum", String.valueOf(mine(s, "positionFavorites", me).size()));
            board.put("edited", edited(cv));
            return board;
        });
        s.signedIn("job/position/send/list", (body, me) -> marked(s, "deliveries", me, body, "positionList", "resumeDate"));
        s.signedIn("job/favorite/position/list", (body, me) -> marked(s, "positionFavorites", me, body, "list", "favoriteDate"));
        s.signedIn("job/favorite/enterprise/list", (body, me) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> mark : mine(s, "placeFavorites", me)) {
                Map<String, Object> place = place(s, text(mark, "placeId"));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("placeId", place.get("placeId"));
                row.put("placeName", place.get("placeName"));
                row.put("placeAvatar", place.get("placeAvatar"));
                row.put("peopleNumber", place.get("peopleNumberTypeInfo"));
                row.put("placeCategoryInfo", place.get("placeCategoryInfo"));
                row.put("favoriteDate", mark.get("date"));
                rows.add(row);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("list", page(rows, body));
            return answer;
        });

        // job expectations
        s.signedIn("job/expectation/list", (body, me) -> {
            List<Map<String, Object>> hopes = new ArrayList<>();
            for (Map<String, Object> hope : mine(s, "jobHopes", me)) {
                hopes.add(hope(s, hope));
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("list", page(hopes, body));
            return answer;
        });
        s.signedIn("job/expectation/detail", (body, me) -> hope(s, ownHope(s, me, body)));
        s.signedIn("job/expectation/add", (body, me) -> {
            Map<String, Object> hope = new LinkedHashMap<>();
            hope.put("ownerPk", me.get("pk"));
            hope.put("expectationId", UUID.randomUUID().toString().substring(0, 8));
            saveHope(s, hope, body);
            s.table("jobHopes").add(hope);
            return null;
        });
        s.signedIn("job/expectation/edit", (body, me) -> saveHope(s, ownHope(s, me, body), body));

        // the CV: its own fields with the expectation, and its work and education records
        s.signedIn("job/resume/preview", (body, me) -> cv(s, resume(s, me), me));
        s.signedIn("job/resume/edit", (body, me) -> {
            Map<String, Object> cv = resume(s, me);
            Map<String, Object> fields = new LinkedHashMap<>(body);
            @SuppressWarnings("unchecked")
            Map<String, Object> hope = fields.get("addResumeExperienceReq") instanceof Map
                    ? (Map<String, Object>) fields.remove("addResumeExperienceReq") : null;
            if (hope != null) {
                fields.putAll(hope);
            }
            if (!edited(cv) && (text(fields, "advantage").isEmpty() || text(fields, "realName").isEmpty())) {
                throw new BackendServer.Fail("请先完善个人信息");
            }
            cv.putAll(fields);
            cv.put("edited", true);
            // the CV's 求职意向 is the expectation it shows (the enabled one, else the first; a new one if none)
            if (hope != null) {
                List<Map<String, Object>> hopes = hopes(s, me);
                if (hopes.isEmpty()) {
                    Map<String, Object> made = new LinkedHashMap<>();
                    made.put("ownerPk", me.get("pk"));
                    made.put("expectationId", UUID.randomUUID().toString().substring(0, 8));
                    s.table("jobHopes").add(made);
                    hopes.add(made);
                }
                hopes.get(0).putAll(hope);
            }
            // a saved CV makes its owner one of the talents companies find (Recruiting), named as the CV is
            Map<String, Object> talent = talentOf(s, me);
            if (talent == null) {
                talent = new LinkedHashMap<>();
                talent.put("personalUserId", Mine.number(s, me));
                talent.put("timId", me.get("pk"));
                talent.put("resumeSnapshotId", "s-" + me.get("pk"));
                s.table("talents").add(talent);
            }
            talent.put("realName", cv.get("realName"));
            talent.put("avatar", cv.get("avatar"));
            return null;
        });
        record(s, "edu", "resumeEduId", "eduList", "school", "请输入学校名称");
        record(s, "work", "resumeWorkId", "workList", "companyName", "请输入公司名称");

        // a CV a company received: the snapshot is the application's id; opening it reads its 已收简历 notice
        s.signedIn("rev/resume/info", (body, me) -> {
            Map<String, Object> cv = companyCv(s, body.get("resumeSnapshotId"));
            cv.put("collected", Recruiting.favorite(s, me, cv.get("personalUserId")) != null);
            for (Map<String, Object> notice : mine(s, "cvNotices", me)) {
                if ("resume".equals(notice.get("kind"))
                        && id(body.get("resumeSnapshotId")).equals(id(notice.get("resumeSnapshotId")))) {
                    notice.put("beRead", true);
                }
            }
            return cv;
        });
    }

    /** The CV a snapshot id names, as a company reads it: an application's, or a talent's (the board's favourites). */
    static Map<String, Object> companyCv(BackendServer s, Object snapshotId) {
        for (Map<String, Object> sent : s.table("deliveries")) {
            if (text(sent, "id").equals(String.valueOf(snapshotId))) {
                Map<String, Object> owner = null;
                for (Map<String, Object> account : s.table("accounts")) {
                    owner = account.get("pk").equals(sent.get("ownerPk")) ? account : owner;
                }
                return cv(s, resume(s, owner), owner);
            }
        }
        // or a talent's: the CV of the talent's personal account
        for (Map<String, Object> talent : s.table("talents")) {
            for (Map<String, Object> account : s.table("accounts")) {
                if (String.valueOf(snapshotId).equals(text(talent, "resumeSnapshotId"))
                        && BackendServer.PERSONAL.equals(account.get("userType"))
                        && id(talent.get("personalUserId")).equals(id(account.get("id")))) {
                    return cv(s, resume(s, account), account);
                }
            }
        }
        throw new BackendServer.Fail("简历不存在");
    }

    /**
     * The personal side's IM identity (job/comm/tim/info): asked for a place (placeId), it names that place's
     * recruiter to chat with; a CV not saved yet must be edited first.
     */
    static Map<String, Object> timInfo(BackendServer s, Map<String, Object> body, Map<String, Object> me,
                                       Map<String, Object> info) {
        info.put("needEdit", !edited(resume(s, me)));
        if (body.get("placeId") != null) {
            info.put("toTimId", place(s, id(body.get("placeId"))).get("ownerPk"));
            if (edited(resume(s, me))) {
                talked(s, me, account(s, info.get("toTimId")), me);
            }
        }
        return info;
    }

    /**
     * A chat opened between a seeker and a company (job/comm/tim/info, rev/comm/tim/info): each side's 沟通过 row of
     * the other (one per pair), dated now; the place the company's own.
     */
    static void talked(BackendServer s, Map<String, Object> seeker, Map<String, Object> company, Map<String, Object> opener) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        Map<String, Object> mine = comm(s, seeker, company, opener);
        Map<String, Object> place = namePlace(s, mine, company);
        mine.put("benefitsTagNameList", names(s, "benefitsList", place.get("benefitsTagIds")));
        mine.put("commDate", now);
        Map<String, Object> cv = cv(s, resume(s, seeker), seeker);
        Map<String, Object> theirs = comm(s, company, seeker, opener);
        theirs.put("personalUserId", cv.get("personalUserId"));
        theirs.put("realName", cv.get("realName"));
        theirs.put("avatar", cv.get("avatar"));
        theirs.put("positionName", cv.get("positionName"));
        theirs.put("salary", cv.get("salaryInfo"));
        theirs.put("arrivePosition", cv.get("arrivePositionInfo"));
        theirs.put("commDate", now);
    }

    /**
     * A CV notice as its owner reads it now: a company's row of a seeker with a saved CV names the seeker as the CV
     * is (a 已收简历 row keeps the position applied for); a seeker's row of a company names its place as it is.
     */
    static Map<String, Object> current(BackendServer s, Map<String, Object> row) {
        Map<String, Object> other = account(s, row.get("timId"));
        boolean saved = false;
        for (Map<String, Object> cv : s.table("resumes")) {
            saved |= cv.get("ownerPk").equals(other.get("pk")) && edited(cv);
        }
        if (BackendServer.PERSONAL.equals(other.get("userType")) && saved) {
            Map<String, Object> cv = cv(s, resume(s, other), other);
            row.put("realName", cv.get("realName"));
            row.put("avatar", cv.get("avatar"));
            row.put("salary", cv.get("salaryInfo"));
            row.put("arrivePosition", cv.get("arrivePositionInfo"));
            if ("comm".equals(row.get("kind"))) {
                row.put("positionName", cv.get("positionName"));
            }
        } else if (BackendServer.COMPANY.equals(other.get("userType"))) {
            Map<String, Object> place = namePlace(s, row, other);
            if ("comm".equals(row.get("kind"))) {
                row.put("benefitsTagNameList", names(s, "benefitsList", place.get("benefitsTagIds")));
            }
        }
        return row;
    }

    /** The seeker's row among the talents companies find (by its IM id), if its CV was saved; else null. */
    private static Map<String, Object> talentOf(BackendServer s, Map<String, Object> me) {
        Map<String, Object> talent = null;
        for (Map<String, Object> row : s.table("talents")) {
            talent = me.get("pk").equals(row.get("timId")) ? row : talent;
        }
        return talent;
    }

    /**
     * A seeker's row of a company names the company's own place: its id, name, manager and region (empty if it has
     * none); the place.
     */
    static Map<String, Object> namePlace(BackendServer s, Map<String, Object> row, Map<String, Object> company) {
        Map<String, Object> place = Company.ownPlace(s, company);
        for (String key : new String[]{"placeId", "placeName", "managerName", "managerAvatar"}) {
            row.put(key, place.get(key));
        }
        row.put("city", Objects.toString(area(s, place.get("cityCode")), ""));
        row.put("district", Objects.toString(area(s, place.get("districtCode")), ""));
        return place;
    }

    /**
     * The owner's 沟通过 row of the other account, made on their first chat (unread but by the one who opened it); read
     * once its owner opens the chat.
     */
    private static Map<String, Object> comm(BackendServer s, Map<String, Object> owner, Map<String, Object> other,
                                            Map<String, Object> opener) {
        for (Map<String, Object> row : mine(s, "cvNotices", owner)) {
            if ("comm".equals(row.get("kind")) && other.get("pk").equals(row.get("timId"))) {
                row.put("beRead", Boolean.TRUE.equals(row.get("beRead")) || owner == opener);
                return row;
            }
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("ownerPk", owner.get("pk"));
        row.put("kind", "comm");
        row.put("timId", other.get("pk"));
        row.put("beRead", owner == opener);
        s.table("cvNotices").add(row);
        return row;
    }

    /** How many open positions a place has (none for no place). */
    static int jobNum(BackendServer s, Object placeId) {
        int jobs = 0;
        for (Map<String, Object> p : positions(s)) {
            jobs += placeId != null && open(p) && id(placeId).equals(id(p.get("placeId"))) ? 1 : 0;
        }
        return jobs;
    }

    /** The place with its company's registration, as the seeded places carry their own. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> registered(BackendServer s, Map<String, Object> place) {
        Map<String, Object> out = new LinkedHashMap<>(place);
        Map<String, Object> info = new LinkedHashMap<>();
        for (Map<String, Object> record : s.table("companies")) {
            info = place.get("ownerPk").equals(record.get("ownerPk")) ? (Map<String, Object>) record.get("enterpriseInfoRes") : info;
        }
        for (String[] key : new String[][]{{"companyName", "companyName"}, {"legalName", "legalName"}, {"legalPerson", "legalName"},
                {"registerTime", "registerTime"}, {"registrationDate", "registerTime"}, {"creditCode", "uscc"},
                {"businessAddress", "address"}}) {
            out.putIfAbsent(key[0], info.get(key[1]));
        }
        return out;
    }

    /** The account of this key (an IM id); an empty one if there is none (a seeded place's recruiter). */
    static Map<String, Object> account(BackendServer s, Object pk) {
        for (Map<String, Object> account : s.table("accounts")) {
            if (account.get("pk").equals(pk)) {
                return account;
            }
        }
        Map<String, Object> none = new LinkedHashMap<>();
        none.put("pk", pk);
        return none;
    }

    /** The CV notice of the place's recruiter from this seeker (one per seeker), naming the latest application. */
    private static void received(BackendServer s, Map<String, Object> place, Map<String, Object> me,
                                 Map<String, Object> cv, Map<String, Object> p, Map<String, Object> sent) {
        Map<String, Object> notice = null;
        for (Map<String, Object> row : s.table("cvNotices")) {
            if ("resume".equals(row.get("kind")) && place.get("ownerPk").equals(row.get("ownerPk"))
                    && me.get("pk").equals(row.get("timId"))) {
                notice = row;
            }
        }
        if (notice == null) {
            notice = new LinkedHashMap<>();
            notice.put("ownerPk", place.get("ownerPk"));
            notice.put("kind", "resume");
            notice.put("timId", me.get("pk"));
            s.table("cvNotices").add(notice);
        }
        notice.put("personalUserId", me.get("id"));
        notice.put("realName", cv.get("realName") != null ? cv.get("realName") : me.get("realName"));
        Map<String, Object> shown = cv(s, cv, me);
        notice.put("avatar", shown.get("avatar"));
        notice.put("arrivePosition", shown.get("arrivePositionInfo"));
        notice.put("salary", shown.get("salaryInfo"));
        if (p != null) {
            notice.put("positionId", number(p.get("positionId")));
            notice.put("positionName", p.get("positionName"));
            notice.put("resumeSnapshotId", sent.get("id"));
        } else if (notice.get("resumeSnapshotId") == null && talentOf(s, me) != null) {
            // a CV sent from a chat, for no position: the company reads it as the seeker's talent CV
            notice.put("resumeSnapshotId", talentOf(s, me).get("resumeSnapshotId"));
        }
        notice.put("resumeDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        notice.put("beRead", false);
    }

    /** Adds, edits and deletes one kind of CV record (job/resume/{add,edit,del}/{kind}/experience). */
    private static void record(BackendServer s, String kind, String key, String listName, String required, String missing) {
        s.signedIn("job/resume/add/" + kind + "/experience", (body, me) -> {
            if (text(body, required).trim().isEmpty()) {
                throw new BackendServer.Fail(missing);
            }
            Map<String, Object> row = new LinkedHashMap<>(body);
            row.put(key, NEXT_RECORD.incrementAndGet());
            list(resume(s, me), listName).add(row);
            return null;
        });
        s.signedIn("job/resume/edit/" + kind + "/experience", (body, me) -> {
            own(resume(s, me), listName, key, body).putAll(body);
            return null;
        });
        s.signedIn("job/resume/del/" + kind + "/experience", (body, me) -> {
            list(resume(s, me), listName).remove(own(resume(s, me), listName, key, body));
            return null;
        });
    }

    private static Map<String, Object> own(Map<String, Object> cv, String listName, String key, Map<String, Object> body) {
        for (Map<String, Object> row : list(cv, listName)) {
            if (id(body.get(key)).equals(id(row.get(key)))) {
                return row;
            }
        }
        throw new BackendServer.Fail("记录不存在");
    }

    /** The account's CV, made empty on first asking. */
    private static Map<String, Object> resume(BackendServer s, Map<String, Object> me) {
        for (Map<String, Object> cv : s.table("resumes")) {
            if (me.get("pk").equals(cv.get("ownerPk"))) {
                return cv;
            }
        }
        Map<String, Object> cv = new LinkedHashMap<>();
        cv.put("ownerPk", me.get("pk"));
        cv.put("edited", false);
        cv.put("workList", new ArrayList<>());
        cv.put("eduList", new ArrayList<>());
        s.table("resumes").add(cv);
        return cv;
    }

    private static boolean edited(Map<String, Object> cv) {
        return Boolean.TRUE.equals(cv.get("edited"));
    }

    /**
     * The CV as the app reads it: its fields with the names of the values it holds; what it leaves out comes from
     * the account (name, phone, birthday, gender) and its expectation (the enabled one, else the first).
     */
    private static Map<String, Object> cv(BackendServer s, Map<String, Object> cv, Map<String, Object> owner) {
        Map<String, Object> out = new LinkedHashMap<>(cv);
        out.remove("ownerPk");
        for (String key : new String[]{"realName", "phone", "birthday", "gender"}) {
            out.putIfAbsent(key, owner.get(key));
        }
        List<Map<String, Object>> hopes = hopes(s, owner);
        for (String key : new String[]{"positionTypeId", "salaryType", "fullTimeJob", "arrivePositionType", "workCityCode",
                "workDistrictCode"}) {
            out.putIfAbsent(key, hopes.isEmpty() ? null : hopes.get(0).get(key));
        }
        out.put("personalUserId", Mine.number(s, owner));
        out.put("ageInfo", years(out.get("birthday"), "岁"));
        out.put("workYear", years(out.get("workDate"), "年"));
        out.put("genderStr", name(s, "genderList", out.get("gender")));
        out.put("positionName", positionType(s, out.get("positionTypeId")));
        // a part-time CV's salary is 面议, as its expectation's and a part-time position's are
        out.put("salaryInfo", out.get("fullTimeJob") != null && number(out.get("fullTimeJob")) == 0 ? "面议"
                : name(s, "salaryList", out.get("salaryType")));
        out.put("salaryTypeInfo", out.get("salaryInfo"));
        out.put("salary", out.get("salaryInfo"));
        out.put("arrivePositionInfo", name(s, "arrivePositionList", out.get("arrivePositionType")));
        out.put("fullTimeJobInfo", out.get("fullTimeJob") == null ? null : number(out.get("fullTimeJob")) != 0 ? "全职" : "兼职");
        out.put("fullTimeJob", number(out.get("fullTimeJob")) != 0);
        out.put("workCity", area(s, out.get("workCityCode")));
        out.put("workDistrict", area(s, out.get("workDistrictCode")));
        out.put("city", out.get("workCity"));
        out.put("district", out.get("workDistrict"));
        List<Map<String, Object>> edu = new ArrayList<>();
        for (Map<String, Object> row : list(cv, "eduList")) {
            Map<String, Object> e = new LinkedHashMap<>(row);
            e.put("eduBgTypeInfo", name(s, "eduList", row.get("eduBgType")));
            edu.add(e);
        }
        out.put("eduList", edu);
        List<Map<String, Object>> work = new ArrayList<>();
        for (Map<String, Object> row : list(cv, "workList")) {
            Map<String, Object> w = new LinkedHashMap<>(row);
            w.put("positionName", row.get("positionName") != null ? row.get("positionName") : positionType(s, row.get("positionTypeId")));
            work.add(w);
        }
        out.put("workList", work);
        return out;
    }

    /** The account's expectations, the enabled one first: the one its CV shows. */
    private static List<Map<String, Object>> hopes(BackendServer s, Map<String, Object> owner) {
        List<Map<String, Object>> hopes = mine(s, "jobHopes", owner);
        hopes.sort((a, b) -> Boolean.compare(Boolean.TRUE.equals(b.get("enabled")), Boolean.TRUE.equals(a.get("enabled"))));
        return hopes;
    }

    /** Whole years from a "yyyy-MM" (or "yyyy-MM-dd") date to now, with the unit; empty without a date. */
    private static String years(Object since, String unit) {
        String date = since == null ? "" : String.valueOf(since);
        if (!date.matches("\\d{4}-\\d{2}.*")) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        int months = (now.get(Calendar.YEAR) - Integer.parseInt(date.substring(0, 4))) * 12
                + now.get(Calendar.MONTH) + 1 - Integer.parseInt(date.substring(5, 7));
        return Math.max(0, months / 12) + unit;
    }

    private static Map<String, Object> ownHope(BackendServer s, Map<String, Object> me, Map<String, Object> body) {
        Map<String, Object> hope = find(s, "jobHopes", me, "expectationId", text(body, "expectationId"));
        if (hope == null) {
            throw new BackendServer.Fail("求职期望不存在");
        }
        return hope;
    }

    private static Object saveHope(BackendServer s, Map<String, Object> hope, Map<String, Object> body) {
        if (body.get("positionTypeId") == null || number(body.get("positionTypeId")) == 0) {
            throw new BackendServer.Fail("请选择期望的职位");
        }
        if (text(body, "workCityCode").isEmpty()) {
            throw new BackendServer.Fail("请选择期望的城市");
        }
        // one default at a time (its row's 默认): the one saved as default, which the CV then shows
        for (Map<String, Object> other : s.table("jobHopes")) {
            if (Boolean.TRUE.equals(body.get("enabled")) && other != hope && other.get("ownerPk").equals(hope.get("ownerPk"))) {
                other.put("enabled", false);
            }
        }
        hope.putAll(body);
        return null;
    }

    private static Map<String, Object> hope(BackendServer s, Map<String, Object> hope) {
        Map<String, Object> out = new LinkedHashMap<>(hope);
        out.remove("ownerPk");
        out.put("fullTimeJob", number(hope.get("fullTimeJob")) != 0);
        out.put("enabled", Boolean.TRUE.equals(hope.get("enabled")));
        out.put("positionName", positionType(s, hope.get("positionTypeId")));
        out.put("salary", number(hope.get("fullTimeJob")) != 0 ? name(s, "salaryList", hope.get("salaryType")) : "面议");
        out.put("salaryTypeInfo", out.get("salary"));
        out.put("arrivePositionInfo", name(s, "arrivePositionList", hope.get("arrivePositionType")));
        out.put("workCity", area(s, hope.get("workCityCode")));
        out.put("workDistrict", area(s, hope.get("workDistrictCode")));
        out.put("expectationAddress", out.get("workDistrict") == null ? out.get("workCity")
                : out.get("workCity") + "-" + out.get("workDistrict"));
        return out;
    }

    private static boolean open(Map<String, Object> p) {
        return number(p.get("status")) == 1;
    }

    /** Whether a position passes the list's filters; an absent or empty filter passes all. */
    private static boolean matches(BackendServer s, Map<String, Object> p, Map<String, Object> body) {
        String keyword = text(body, "keyword").trim();
        if (!keyword.isEmpty() && !(text(p, "positionName").contains(keyword)
                || text(place(s, id(p.get("placeId"))), "placeName").contains(keyword))) {
            return false;
        }
        if (body.containsKey("placeId") && !id(body.get("placeId")).equals(id(p.get("placeId")))) {
            return false;
        }
        if (body.containsKey("cityCode") && !text(body, "cityCode").equals(text(p, "workCityCode"))) {
            return false;
        }
        if (body.containsKey("salaryType") && number(body.get("salaryType")) != number(p.get("salaryType"))) {
            return false;
        }
        String[][] lists = {{"districtCode", "workDistrictCode"}, {"ageType", "ageRangeType"}, {"eduType", "educationType"},
                {"genderType", "genderRequireType"}, {"workType", "workType"}, {"workingYearsType", "workingYearsType"},
                {"industryType", "positionTypeId"}, {"benefitsValueList", "benefitsTagIds"}};
        for (String[] filter : lists) {
            if (body.get(filter[0]) instanceof Collection && !((Collection<?>) body.get(filter[0])).isEmpty()) {
                List<String> wanted = ids(body.get(filter[0]));
                List<String> has = ids(p.get(filter[1]));
                if (has.stream().noneMatch(wanted::contains)) {
                    return false;
                }
            }
        }
        return true;
    }

    /** A position as the lists show it. */
    private static Map<String, Object> item(BackendServer s, Map<String, Object> p) {
        Map<String, Object> place = place(s, id(p.get("placeId")));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("positionId", id(p.get("positionId")));
        row.put("positionName", p.get("positionName"));
        row.put("status", p.get("status"));
        row.put("salary", salary(s, p));
        row.put("placeId", id(p.get("placeId")));
        row.put("placeName", place.get("placeName"));
        row.put("placeAvatar", place.get("placeAvatar"));
        row.put("peopleNumberTypeInfo", place.get("peopleNumberTypeInfo"));
        row.put("managerName", place.get("managerName"));
        row.put("managerAvatar", place.get("managerAvatar"));
        row.put("city", area(s, p.get("workCityCode")));
        row.put("district", area(s, p.get("workDistrictCode")));
        row.put("workTypeInfo", name(s, "workList", p.get("workType")));
        row.put("benefitsTagNameList", names(s, "benefitsList", p.get("benefitsTagIds")));
        return row;
    }

    /** A position's salary band; 面议 for one with none (a part-time one a company published), as its board shows it. */
    private static Object salary(BackendServer s, Map<String, Object> p) {
        Object band = name(s, "salaryList", p.get("salaryType"));
        return band != null ? band : "面议";
    }

    private static Map<String, Object> detail(BackendServer s, Map<String, Object> p, Map<String, Object> me) {
        Map<String, Object> place = place(s, id(p.get("placeId")));
        Map<String, Object> out = new LinkedHashMap<>(p);
        out.put("positionId", id(p.get("positionId")));
        out.put("placeId", id(p.get("placeId")));
        out.put("placeName", place.get("placeName"));
        out.put("placeAvatar", place.get("placeAvatar"));
        out.put("placeAddress", place.get("address"));
        out.put("managerName", place.get("managerName"));
        out.put("managerAvatar", place.get("managerAvatar"));
        out.put("salaryTypeInfo", salary(s, p));
        out.put("educationTypeInfo", name(s, "eduList", p.get("educationType")));
        out.put("workingYearsTypeInfo", name(s, "workingYearsList", p.get("workingYearsType")));
        out.put("genderRequireTypeInfo", name(s, "genderList", p.get("genderRequireType")));
        out.put("ageRangeTypeInfo", name(s, "ageList", p.get("ageRangeType")));
        out.put("workCity", area(s, p.get("workCityCode")));
        out.put("workDistrict", area(s, p.get("workDistrictCode")));
        out.put("workFullAddress", out.get("workCity") + "" + out.get("workDistrict") + text(p, "workAddress"));
        out.put("tags", names(s, "benefitsList", p.get("benefitsTagIds")));
        out.put("favorited", find(s, "positionFavorites", me, "positionId", id(p.get("positionId"))) != null);
        out.put("resumeSubmitted", find(s, "deliveries", me, "positionId", id(p.get("positionId"))) != null);
        return out;
    }

    private static Map<String, Object> position(BackendServer s, Map<String, Object> body) {
        for (Map<String, Object> p : positions(s)) {
            if (id(body.get("positionId")).equals(id(p.get("positionId")))) {
                return p;
            }
        }
        throw new BackendServer.Fail("职位不存在");
    }

    /**
     * The positions seekers see: the places' own, and those a place's company published (Recruiting's
     * "recruitPositions" of its ownerPk), at that place, named by their position type, as they stand now.
     */
    private static List<Map<String, Object>> positions(BackendServer s) {
        List<Map<String, Object>> all = new ArrayList<>(s.table("positions"));
        for (Map<String, Object> published : s.table("recruitPositions")) {
            for (Map<String, Object> place : s.table("places")) {
                if (place.get("ownerPk").equals(published.get("ownerPk"))) {
                    Map<String, Object> p = new LinkedHashMap<>(published);
                    p.put("placeId", place.get("placeId"));
                    p.put("positionName", positionType(s, published.get("positionTypeId")));
                    p.put("workType", Boolean.TRUE.equals(published.get("fullTimeJob")) ? 1 : 2);
                    all.add(p);
                }
            }
        }
        return all;
    }

    private static Map<String, Object> place(BackendServer s, String placeId) {
        // by its id, or by its recruiter's account, as the chats and notices know the place
        for (Map<String, Object> place : s.table("places")) {
            if (placeId.equals(id(place.get("placeId"))) || placeId.equals(place.get("ownerPk"))) {
                return place;
            }
        }
        throw new BackendServer.Fail("企业不存在");
    }

    /** The positions the account marked in a table (applied to, favourited), the latest first, with the date. */
    private static Object marked(BackendServer s, String table, Map<String, Object> me, Map<String, Object> body,
                                 String listName, String dateName) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> mark : mine(s, table, me)) {
            Map<String, Object> row = item(s, position(s, mark));
            row.put(dateName, mark.get("date"));
            rows.add(0, row);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put(listName, page(rows, body));
        return answer;
    }

    /** Sets or clears the account's mark of a thing (a favourite, an application). */
    private static Object mark(BackendServer s, String table, Map<String, Object> me, String key, String value, boolean on) {
        Map<String, Object> mark = find(s, table, me, key, value);
        if (on && mark == null) {
            mark = new LinkedHashMap<>();
            mark.put("id", UUID.randomUUID().toString().substring(0, 8));
            mark.put("ownerPk", me.get("pk"));
            mark.put(key, value);
            mark.put("date", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
            s.table(table).add(mark);
        } else if (!on && mark != null) {
            s.table(table).remove(mark);
        }
        return null;
    }

    private static Map<String, Object> find(BackendServer s, String table, Map<String, Object> me, String key, String value) {
        for (Map<String, Object> row : mine(s, table, me)) {
            if (value.equals(id(row.get(key)))) {
                return row;
            }
        }
        return null;
    }

    private static List<Map<String, Object>> mine(BackendServer s, String table, Map<String, Object> me) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : s.table(table)) {
            if (me.get("pk").equals(row.get("ownerPk"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Map<String, Object> row, String key) {
        return (List<Map<String, Object>>) row.computeIfAbsent(key, k -> new ArrayList<>());
    }

    private static Map<String, Object> conditions(BackendServer s) {
        return s.table("jobConditions").get(0);
    }

    /** The name of a value in one of the option lists. */
    @SuppressWarnings("unchecked")
    private static Object name(BackendServer s, String listName, Object value) {
        for (Map<String, Object> option : (List<Map<String, Object>>) conditions(s).get(listName)) {
            if (value != null && number(option.get("value")) == number(value)) {
                return option.get("name");
            }
        }
        return null;
    }

    static List<Object> names(BackendServer s, String listName, Object values) {
        List<Object> out = new ArrayList<>();
        for (String value : ids(values)) {
            out.add(name(s, listName, value));
        }
        return out;
    }

    /** The name of a position type, from the industries' position lists. */
    @SuppressWarnings("unchecked")
    static Object positionType(BackendServer s, Object value) {
        for (Map<String, Object> industry : (List<Map<String, Object>>) conditions(s).get("industryList")) {
            for (Map<String, Object> option : (List<Map<String, Object>>) industry.get("positionList")) {
                if (value != null && number(option.get("value")) == number(value)) {
                    return option.get("name");
                }
            }
        }
        return null;
    }

    private static Object area(BackendServer s, Object code) {
        for (Map<String, Object> area : s.table("areas")) {
            if (code != null && id(code).equals(text(area, "code"))) {
                return area.get("name");
            }
        }
        return null;
    }

    /** An id as text, whether the app sent it as a number or as a string (JSON numbers arrive as doubles). */
    static String id(Object value) {
        if (value instanceof Number) {
            return String.valueOf(((Number) value).longValue());
        }
        return value == null ? "" : String.valueOf(value);
    }

    private static List<String> ids(Object values) {
        List<String> out = new ArrayList<>();
        if (values instanceof Collection) {
            for (Object value : (Collection<?>) values) {
                out.add(id(value));
            }
        } else if (values != null) {
            out.add(id(values));
        }
        return out;
    }

    private static int number(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        try {
            return value == null ? 0 : (int) Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
