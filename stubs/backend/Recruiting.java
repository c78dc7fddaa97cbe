// Part of the API server stand-in (see BackendServer): the company side's recruiting, VIP packages and fees.
// Tables (stubs/backend/recruiting.json): "talents" (job seekers with their CV, by personalUserId), "recruitPositions"
// and "companyPages" (a company's positions and home page, by ownerPk), "talentFavorites" and "cvRequests" (talents
// a company saved or asked for a CV; the seeker gets the ask among its "cvNotices"), "vipPackages", "feeOrders"
// (recruitment fee orders) and "wechatPay" (the merchant WeChat Pay is signed for). The option lists are Jobs'
// "jobConditions" (data/enums/type), the regions Profile's "areas". Each seeded talent is also a personal account
// (id the personalUserId) with its CV ("resumes"), which Jobs' rev/resume/info answers for its resumeSnapshotId (a CV
// saved in the app adds its owner, Jobs' job/resume/edit); the
// seeded CV notice of talent 3003 is an application as Jobs keeps one, with its "deliveries" row.
package backend;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.BackendServer.number;
import static backend.BackendServer.page;
import static backend.BackendServer.text;

final class Recruiting {

    private Recruiting() {
    }

    static void register(BackendServer s) {
        // the recruiter board: header counts, my positions, and the talents I saved
        s.signedIn("rev/home/index", (body, me) -> {
            Map<String, Object> index = new LinkedHashMap<>();
            index.put("avatar", me.get("managerAvatar"));
            index.put("realName", me.get("realName"));
            index.put("placeName", me.get("placeName"));
            index.put("positionNUm", String.valueOf(owned(s, me, "recruitPositions").size()));
            index.put("commNum", String.valueOf(notices(s, me, "comm")));
            index.put("receiveResumeNum", String.valueOf(notices(s, me, "resume")));
            index.put("favoriteNum", String.valueOf(owned(s, me, "talentFavorites").size()));
            index.put("edited", Boolean.TRUE.equals(me.get("edited")));
            return index;
        });
        s.signedIn("rev/position/list", (body, me) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> position : owned(s, me, "recruitPositions")) {
                Map<String, Object> row = shown(s, me, position);
                // the board's rows hold the tags as {tagName} and the benefit names as text
                row.put("tags", row.get("benefitsTagList"));
                row.put("benefitsTagList", row.remove("benefitsTagNameList"));
                rows.add(row);
            }
            return listOf("list", page(rows, body));
        });
        s.signedIn("rev/favorite/list", (body, me) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> favorite : owned(s, me, "talentFavorites")) {
                // a seeker followed from a CV who is no talent of the board shows that CV
                Map<String, Object> talent = favorite.get("resumeSnapshotId") == null ? talent(s, favorite.get("personalUserId"))
                        : Jobs.companyCv(s, favorite.get("resumeSnapshotId"));
                Map<String, Object> row = new LinkedHashMap<>(talent);
                row.put("personalUserName", talent.get("realName"));
                row.put("salaryInfo", talent.get("salary"));
                row.put("arrivePositionInfo", talent.getOrDefault("arrivePositionInfo", talent.get("arrivePosition")));
                row.putIfAbsent("resumeSnapshotId", favorite.get("resumeSnapshotId"));
                row.put("favoriteDate", favorite.get("favoriteDate"));
                rows.add(row);
            }
            return listOf("favorites", page(rows, body));
        });
        // following a CV saves its seeker among the company's talents, unfollowing removes them
        s.signedIn("rev/favorite/talent/add", (body, me) -> {
            Object seeker = Jobs.companyCv(s, body.get("resumeSnapshotId")).get("personalUserId");
            if (favorite(s, me, seeker) == null) {
                Map<String, Object> favorite = new LinkedHashMap<>();
                favorite.put("ownerPk", me.get("pk"));
                favorite.put("personalUserId", seeker);
                favorite.put("resumeSnapshotId", body.get("resumeSnapshotId"));
                favorite.put("favoriteDate", now());
                s.table("talentFavorites").add(favorite);
            }
            return null;
        });
        s.signedIn("rev/favorite/talent/delete", (body, me) -> {
            s.table("talentFavorites").remove(favorite(s, me, Jobs.companyCv(s, body.get("resumeSnapshotId")).get("personalUserId")));
            return null;
        });

        // publish, edit, read and open/close a position
        s.signedIn("rev/position/publish", (body, me) -> {
            Map<String, Object> position = new LinkedHashMap<>();
            position.put("ownerPk", me.get("pk"));
            position.put("positionId", 5000 + s.table("recruitPositions").size() + 1);
            position.put("status", 1);
            s.table("recruitPositions").add(write(s, position, body));
            return null;
        });
        s.signedIn("rev/position/edit", (body, me) -> {
            write(s, position(s, me, body), body);
            return null;
        });
        s.signedIn("rev/position/detail", (body, me) -> shown(s, me, position(s, me, body)));
        s.signedIn("rev/position/edit/status", (body, me) -> {
            Map<String, Object> position = position(s, me, body);
            position.put("status", number(position, "status", 1) == 1 ? 0 : 1);
            return null;
        });

        // the company's home page; saving it lets the company publish positions
        s.signedIn("rev/enterprise/home/detail", (body, me) -> {
            Map<String, Object> page = new LinkedHashMap<>(companyPage(s, me));
            page.remove("ownerPk");
            page.put("placeName", me.get("placeName"));
            page.put("peopleNumberTypeInfo", name(s, "placePeopleNumberEnumList", page.get("peopleNumberType")));
            page.put("positionTypeName", industry(s, page.get("positionTypeId")));
            page.put("province", area(s, page.get("provinceCode")));
            page.put("city", area(s, page.get("cityCode")));
            page.put("district", area(s, page.get("districtCode")));
            page.put("benefitsTagList", tags(s, page.get("benefitsTagIds")));
            // what seekers read of the company on its place (Jobs): benefit names, open positions, registration
            page.put("benefitsTagNameList", Jobs.names(s, "benefitsList", page.get("benefitsTagIds")));
            Map<String, Object> place = new LinkedHashMap<>();
            place.put("ownerPk", me.get("pk"));
            owned(s, me, "places").forEach(place::putAll);
            page.put("jobNum", Jobs.jobNum(s, place.get("placeId")));
            Map<String, Object> registered = Jobs.registered(s, place);
            for (String key : new String[]{"companyName", "legalName", "registerTime"}) {
                page.put(key, registered.get(key));
            }
            return page;
        });
        s.signedIn("rev/enterprise/home/edit", (body, me) -> {
            Map<String, Object> page = companyPage(s, me);
            for (String key : new String[]{"placeAvatar", "peopleNumberType", "positionTypeId", "placeIntro",
                    "provinceCode", "cityCode", "districtCode", "address", "benefitsTagIds", "placePhotos"}) {
                page.put(key, body.get(key));
            }
            // the company's place carries the page as the seeded places do: where its positions reach seekers (Jobs)
            Map<String, Object> place = Company.ownPlace(s, me);
            place.putAll(page);
            place.put("placeName", me.get("placeName"));
            place.put("peopleNumberTypeInfo", name(s, "placePeopleNumberEnumList", page.get("peopleNumberType")));
            place.put("placeCategoryInfo", industry(s, page.get("positionTypeId")));
            place.put("address", area(s, page.get("cityCode")) + area(s, page.get("districtCode")) + text(page, "address"));
            me.put("edited", true);
            return null;
        });

        // the recruiter: name and avatar shown on the board, phone to reach them
        s.signedIn("rev/enterprise/manager/detail", (body, me) -> {
            Map<String, Object> manager = new LinkedHashMap<>();
            manager.put("managerName", me.get("realName"));
            manager.put("managerAvatar", me.get("managerAvatar"));
            manager.put("managerPhone", me.containsKey("managerPhone") ? me.get("managerPhone") : me.get("phone"));
            return manager;
        });
        s.signedIn("rev/enterprise/manager/edit", (body, me) -> {
            if (text(body, "phone").length() != 11) {
                throw new BackendServer.Fail("请输入11位的手机号");
            }
            me.put("managerPhone", text(body, "phone"));
            me.put("managerAvatar", body.get("managerAvatar"));
            // what seekers see of the recruiter is on the company's place (Jobs)
            Company.ownPlace(s, me).put("managerPhone", me.get("managerPhone"));
            Company.ownPlace(s, me).put("managerAvatar", me.get("managerAvatar"));
            return null;
        });


        // talents: the recruiting tab's filter options and list (by city, keyword and each section of the filter,
        // as the talent's CV holds it), a profile, and asking for the CV
        s.signedIn("rev/talent/conditions", (body, me) -> conditions(s));
        s.signedIn("rev/talent/query", (body, me) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> seeded : s.table("talents")) {
                Map<String, Object> talent = summary(s, seeded);
                Map<String, Object> cv = Jobs.companyCv(s, seeded.get("resumeSnapshotId"));
                List<?> types = body.get("industryType") instanceof List ? (List<?>) body.get("industryType") : new ArrayList<>();
                List<?> districts = body.get("districtCode") instanceof List ? (List<?>) body.get("districtCode") : new ArrayList<>();
                List<?> salary = number(body, "salaryType", 0) == 0 ? new ArrayList<>() : Arrays.asList(body.get("salaryType"));
                if ((text(body, "cityCode").isEmpty() || text(body, "cityCode").equals(talent.get("cityCode")))
                        && text(talent, "positionName").contains(text(body, "keyword"))
                        && (types.isEmpty() || types.stream().anyMatch(type -> same(type, talent.get("positionTypeId"))))
                        && (districts.isEmpty() || districts.contains(cv.get("workDistrictCode")))
                        && fits(s, body.get("genderType"), "genderList", cv.get("genderStr"))
                        && fits(s, salary, "salaryList", cv.get("salaryInfo"))
                        && fits(s, body.get("ageType"), "ageList", cv.get("ageInfo"))
                        && fits(s, body.get("workType"), "workList", cv.get("fullTimeJobInfo"))
                        && fits(s, body.get("workingYearsType"), "workingYearsList", cv.get("workYear"))) {
                    rows.add(talent);
                }
            }
            return listOf("talentList", page(rows, body));
        });
        s.signedIn("rev/talent/info", (body, me) -> {
            Map<String, Object> cv = new LinkedHashMap<>(talent(s, body.get("personalUserId")));
            cv.put("resumeInvited", invited(s, me, cv.get("personalUserId")) != null);
            return cv;
        });
        // from the talent's page or a chat with the seeker
        s.signedIn("rev/resume/invite", (body, me) -> {
            String seeker = seeker(s, body.get("personalUserId"));
            Map<String, Object> answer = new LinkedHashMap<>();
            // a company asks for CVs for its positions: none published, none asked
            answer.put("needPosition", owned(s, me, "recruitPositions").isEmpty());
            if (!(Boolean) answer.get("needPosition")) {
                if (invited(s, me, body.get("personalUserId")) != null) {
                    throw new BackendServer.Fail("已经询求过简历了哦～");
                }
                Map<String, Object> request = new LinkedHashMap<>();
                request.put("ownerPk", me.get("pk"));
                request.put("personalUserId", body.get("personalUserId"));
                request.put("inviteDate", now());
                s.table("cvRequests").add(request);
                invite(s, me, seeker, request);
            }
            return answer;
        });

        // VIP: the account's rights and the packages on sale, with today's discount ending at midnight
        s.signedIn("buy/enterprise/info", (body, me) -> vip(s, me, false));
        s.signedIn("buy/enterprise/hr/package", (body, me) -> vip(s, me, true));

        // the recruitment fee: an order for the people hired, then WeChat Pay's signed request for an order
        s.signedIn("order/rev/create", (body, me) -> {
            Map<String, Object> fee = null;
            for (Map<String, Object> row : s.table("fees")) {
                if (me.get("pk").equals(row.get("placePk")) && !Boolean.TRUE.equals(row.get("paid"))) {
                    fee = row;
                }
            }
            if (fee == null) {
                throw new BackendServer.Fail("没有待缴纳的服务费");
            }
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("orderId", "f-" + UUID.randomUUID().toString().substring(0, 8));
            order.put("orderType", "1");
            order.put("totalAmount", fee.get("price"));
            order.put("info", fee.get("info"));
            order.put("createDate", now());
            order.put("personalUserIds", body.get("personalUserIds"));
            s.table("feeOrders").add(order);
            fee.put("orderId", order.get("orderId"));
            return order;
        });
        s.signedIn("pay/order/create", (body, me) -> {
            if (text(body, "orderId").isEmpty()) {
                throw new BackendServer.Fail("订单不存在");
            }
            Map<String, Object> merchant = s.table("wechatPay").get(0);
            Map<String, Object> sign = new LinkedHashMap<>();
            sign.put("appid", merchant.get("appid"));
            sign.put("partnerId", merchant.get("partnerId"));
            sign.put("prepayId", "wx" + UUID.randomUUID().toString().replace("-", ""));
            sign.put("packageValue", "Sign=WXPay");
            sign.put("noncestr", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
            sign.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            StringBuilder signed = new StringBuilder();
            for (Map.Entry<String, Object> e : sign.entrySet()) {
                signed.append(e.getKey().toLowerCase(Locale.ROOT)).append('=').append(e.getValue()).append('&');
            }
            sign.put("sign", md5(signed + "key=" + merchant.get("key")).toUpperCase(Locale.ROOT));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("wechatSign", sign);
            return answer;
        });
    }

    private static Map<String, Object> listOf(String name, List<Map<String, Object>> rows) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put(name, rows);
        return answer;
    }

    private static List<Map<String, Object>> owned(BackendServer s, Map<String, Object> me, String table) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : s.table(table)) {
            if (me.get("pk").equals(row.get("ownerPk"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static int notices(BackendServer s, Map<String, Object> me, String kind) {
        int n = 0;
        for (Map<String, Object> row : owned(s, me, "cvNotices")) {
            n += kind.equals(row.get("kind")) ? 1 : 0;
        }
        return n;
    }

    private static Map<String, Object> talent(BackendServer s, Object personalUserId) {
        for (Map<String, Object> talent : s.table("talents")) {
            if (key(personalUserId).equals(key(talent.get("personalUserId")))) {
                return summary(s, talent);
            }
        }
        throw new BackendServer.Fail("求职者不存在");
    }

    /** A talent as the list and the profile show it: what its CV holds now (age and years from the dates in it). */
    private static Map<String, Object> summary(BackendServer s, Map<String, Object> talent) {
        Map<String, Object> cv = Jobs.companyCv(s, talent.get("resumeSnapshotId"));
        Map<String, Object> out = new LinkedHashMap<>(talent);
        for (String[] field : new String[][]{{"ageInfo", "ageInfo"}, {"workYear", "workYear"}, {"salary", "salary"},
                {"arrivePosition", "arrivePositionInfo"}, {"positionName", "positionName"},
                {"positionTypeId", "positionTypeId"}, {"city", "workCity"}, {"cityCode", "workCityCode"}}) {
            out.put(field[0], cv.get(field[1]));
        }
        return out;
    }

    /** The account (IM id) of a job seeker by personalUserId: a talent's, or a personal account of that number. */
    static String seeker(BackendServer s, Object personalUserId) {
        for (Map<String, Object> talent : s.table("talents")) {
            if (key(personalUserId).equals(key(talent.get("personalUserId")))) {
                return text(talent, "timId");
            }
        }
        for (Map<String, Object> account : s.table("accounts")) {
            if (BackendServer.PERSONAL.equals(account.get("userType")) && key(personalUserId).equals(key(account.get("id")))) {
                return text(account, "pk");
            }
        }
        throw new BackendServer.Fail("求职者不存在");
    }

    /** The seeker's notice of the company's ask (one per company), naming its place (whose page the row opens). */
    private static void invite(BackendServer s, Map<String, Object> me, String seeker, Map<String, Object> request) {
        Map<String, Object> notice = null;
        for (Map<String, Object> row : s.table("cvNotices")) {
            if (seeker.equals(row.get("ownerPk")) && "invite".equals(row.get("kind")) && me.get("pk").equals(row.get("timId"))) {
                notice = row;
            }
        }
        if (notice == null) {
            notice = new LinkedHashMap<>();
            notice.put("ownerPk", seeker);
            notice.put("kind", "invite");
            s.table("cvNotices").add(notice);
        }
        Jobs.namePlace(s, notice, me);
        notice.put("timId", me.get("pk"));
        notice.put("inviteDate", request.get("inviteDate"));
        notice.put("beRead", false);
    }

    private static Map<String, Object> invited(BackendServer s, Map<String, Object> me, Object personalUserId) {
        for (Map<String, Object> request : owned(s, me, "cvRequests")) {
            if (key(request.get("personalUserId")).equals(key(personalUserId))) {
                return request;
            }
        }
        return null;
    }

    private static Map<String, Object> position(BackendServer s, Map<String, Object> me, Map<String, Object> body) {
        for (Map<String, Object> position : owned(s, me, "recruitPositions")) {
            if (number(position, "positionId", 0) == number(body, "positionId", -1)) {
                return position;
            }
        }
        throw new BackendServer.Fail("职位不存在");
    }

    private static Map<String, Object> write(BackendServer s, Map<String, Object> position, Map<String, Object> body) {
        for (String key : new String[]{"positionTypeId", "ageRangeType", "educationType", "genderRequireType",
                "salaryType", "workingYearsType", "workProvinceCode", "workCityCode", "workDistrictCode",
                "workAddress", "positionDesc", "benefitsTagIds"}) {
            position.put(key, body.get(key));
        }
        position.put("fullTimeJob", number(body, "fullTimeJob", 1) == 1);
        return position;
    }

    /** A position as the app reads it: the stored choices with their names. */
    private static Map<String, Object> shown(BackendServer s, Map<String, Object> me, Map<String, Object> position) {
        Map<String, Object> out = new LinkedHashMap<>(position);
        out.remove("ownerPk");
        out.put("positionName", positionName(s, position.get("positionTypeId")));
        boolean fullTime = Boolean.TRUE.equals(position.get("fullTimeJob"));
        out.put("salaryTypeInfo", fullTime ? name(s, "salaryList", position.get("salaryType")) : "面议");
        out.put("salaryStr", out.get("salaryTypeInfo"));
        out.put("ageRangeTypeInfo", name(s, "ageList", position.get("ageRangeType")));
        out.put("educationTypeInfo", name(s, "eduList", position.get("educationType")));
        out.put("genderRequireTypeInfo", name(s, "genderList", position.get("genderRequireType")));
        out.put("workingYearsTypeInfo", name(s, "workingYearsList", position.get("workingYearsType")));
        out.put("workProvince", area(s, position.get("workProvinceCode")));
        out.put("workCity", area(s, position.get("workCityCode")));
        out.put("workDistrict", area(s, position.get("workDistrictCode")));
        out.put("workFullAddress", out.get("workCity") + "" + out.get("workDistrict") + text(position, "workAddress"));
        out.put("placeName", me.get("placeName"));
        // at the company's place, once it has one (Jobs): its page, its positions and its registration open from there
        for (Map<String, Object> place : owned(s, me, "places")) {
            out.put("placeId", place.get("placeId"));
            out.put("placeAddress", place.get("address"));
        }
        out.put("managerName", me.get("realName"));
        out.put("managerAvatar", me.get("managerAvatar"));
        out.put("peopleNumberStr", name(s, "placePeopleNumberEnumList", companyPage(s, me).get("peopleNumberType")));
        List<Map<String, Object>> tags = tags(s, position.get("benefitsTagIds"));
        out.put("benefitsTagList", tags);
        List<Object> names = new ArrayList<>();
        for (Map<String, Object> tag : tags) {
            names.add(tag.get("tagName"));
        }
        out.put("tags", names);
        out.put("benefitsTagNameList", names);
        return out;
    }

    private static Map<String, Object> companyPage(BackendServer s, Map<String, Object> me) {
        List<Map<String, Object>> pages = owned(s, me, "companyPages");
        if (!pages.isEmpty()) {
            return pages.get(0);
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("ownerPk", me.get("pk"));
        page.put("benefitsTagIds", new ArrayList<>());
        page.put("placePhotos", new ArrayList<>());
        s.table("companyPages").add(page);
        return page;
    }

    private static Map<String, Object> conditions(BackendServer s) {
        return s.table("jobConditions").get(0);
    }

    @SuppressWarnings("unchecked")
    private static String name(BackendServer s, String list, Object value) {
        for (Map<String, Object> option : (List<Map<String, Object>>) conditions(s).get(list)) {
            if (same(option.get("value"), value)) {
                return text(option, "name");
            }
        }
        return "";
    }

    /**
     * Whether a CV's value (as shown: 女, 3-5千, 26岁, 4年) fits one section of the talent filter: one of the ticked
     * options names it, is 不限, or is a range a single number lies in (26岁 in 18-25岁, 4年 in 3年以上; a band as
     * 3千以下 lies in none); nothing ticked fits all.
     */
    private static boolean fits(BackendServer s, Object ticked, String list, Object shown) {
        if (!(ticked instanceof List) || ((List<?>) ticked).isEmpty()) {
            return true;
        }
        Matcher value = Pattern.compile("(\\d+)\\D?").matcher(String.valueOf(shown));
        for (Object id : (List<?>) ticked) {
            String option = name(s, list, id);
            Matcher range = Pattern.compile("(\\d+)(?:-(\\d+))?\\D*?(以上|以下)?").matcher(option);
            if (option.equals("不限") || option.equals(String.valueOf(shown)) || value.matches() && range.matches()
                    && within(Integer.parseInt(value.group(1)), Integer.parseInt(range.group(1)), range.group(2), range.group(3))) {
                return true;
            }
        }
        return false;
    }

    private static boolean within(int n, int from, String to, String bound) {
        if (to != null) {
            return from <= n && n <= Integer.parseInt(to);
        }
        return "以上".equals(bound) ? n >= from : "以下".equals(bound) && n <= from;
    }

    @SuppressWarnings("unchecked")
    private static String positionName(BackendServer s, Object positionTypeId) {
        for (Map<String, Object> industry : (List<Map<String, Object>>) conditions(s).get("industryList")) {
            for (Map<String, Object> option : (List<Map<String, Object>>) industry.get("positionList")) {
                if (same(option.get("value"), positionTypeId)) {
                    return text(option, "name");
                }
            }
        }
        return "";
    }

    @SuppressWarnings("unchecked")
    private static String industry(BackendServer s, Object industryId) {
        for (Map<String, Object> industry : (List<Map<String, Object>>) conditions(s).get("industryList")) {
            if (same(industry.get("industryId"), industryId)) {
                return text(industry, "industryName");
            }
        }
        return "";
    }

    private static String area(BackendServer s, Object code) {
        for (Map<String, Object> area : s.table("areas")) {
            if (String.valueOf(code).equals(area.get("code"))) {
                return text(area, "name");
            }
        }
        return "";
    }

    /** The benefit tags of these ids, as the app's JobRewardBean. */
    private static List<Map<String, Object>> tags(BackendServer s, Object ids) {
        List<Map<String, Object>> tags = new ArrayList<>();
        if (ids instanceof List) {
            for (Object id : (List<?>) ids) {
                Map<String, Object> tag = new LinkedHashMap<>();
                tag.put("tagId", ((Number) id).intValue());
                tag.put("tagName", name(s, "benefitsList", id));
                tag.put("check", true);
                tags.add(tag);
            }
        }
        return tags;
    }

    /** The company's saved talent of this personalUserId, or null. */
    static Map<String, Object> favorite(BackendServer s, Map<String, Object> me, Object personalUserId) {
        for (Map<String, Object> favorite : owned(s, me, "talentFavorites")) {
            if (key(personalUserId).equals(key(favorite.get("personalUserId")))) {
                return favorite;
            }
        }
        return null;
    }

    /** An id as the app may send it: a number (read by Gson as a double) or its text. */
    private static String key(Object id) {
        return id instanceof Number ? String.valueOf(((Number) id).longValue()) : String.valueOf(id);
    }

    private static boolean same(Object a, Object b) {
        return a instanceof Number && b instanceof Number && ((Number) a).intValue() == ((Number) b).intValue();
    }

    private static Object vip(BackendServer s, Map<String, Object> me, boolean withPackages) {
        Map<String, Object> vip = new LinkedHashMap<>();
        vip.put("avatar", companyPage(s, me).get("placeAvatar"));
        vip.put("name", me.get("placeName"));
        vip.put("hrExpireDate", me.get("hrExpireDate"));
        vip.put("pinnedCount", number(me, "pinnedCount", 0));
        if (withPackages) {
            vip.put("packageList", s.table("vipPackages"));
            Calendar midnight = Calendar.getInstance();
            midnight.add(Calendar.DAY_OF_MONTH, 1);
            midnight.set(Calendar.HOUR_OF_DAY, 0);
            midnight.set(Calendar.MINUTE, 0);
            midnight.set(Calendar.SECOND, 0);
            vip.put("expireTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(midnight.getTime()));
        }
        return vip;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new java.util.Date());
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
