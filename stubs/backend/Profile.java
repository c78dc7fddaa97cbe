// Part of the API server stand-in (see BackendServer): the shared profile, registration, place, region and QR routes.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import static backend.BackendServer.text;

final class Profile {

    /** What the profile edit and the registration may change of the account's record. */
    private static final String[] ADDRESS = {"address", "avatar", "province", "provinceCode", "city", "cityCode",
            "district", "districtCode", "emergencyContact", "emergencyContactPhone"};
    private static final String[] REGISTER = {"realName", "gender", "idCardAddress", "idCard", "idCardFace",
            "idCardEmblem", "idCardDistrictCode"};

    private Profile() {
    }

    static void register(BackendServer s) {
        // the profile's address, avatar and emergency contact; the present address is the picked region
        s.signedIn("personal/mine/personal/edit/address", (body, me) -> {
            copy(body, me, ADDRESS);
            me.put("presentAddress", text(me, "province") + text(me, "city") + text(me, "district"));
            return null;
        });
        // image uploads: a short-lived credential for the OSS endpoint (BackendServer keeps the uploads)
        s.signedIn("alioss/token", (body, me) -> {
            Map<String, Object> sts = new LinkedHashMap<>();
            sts.put("StatusCode", 200);
            sts.put("AccessKeyId", "STS." + UUID.randomUUID().toString().substring(0, 8));
            sts.put("AccessKeySecret", UUID.randomUUID().toString());
            sts.put("SecurityToken", UUID.randomUUID().toString());
            sts.put("Expiration", java.time.Instant.now().plusSeconds(3600).toString());
            return sts;
        });
        // ID-card OCR: the stand-in can't read pictures; it answers what the data holds for the picture's name
        s.signedIn("ocr/idcard/face", (body, me) -> ocr(s, body, "face"));
        s.signedIn("ocr/idcard/back", (body, me) -> ocr(s, body, "back"));
        // the regions under a code, the provinces under none (table "areas", one tree for every picker: province,
        // city by the code the location service gives, district, street)
        s.signedIn("area/listByPcode", (body, me) -> {
            List<Map<String, Object>> areas = new ArrayList<>();
            for (Map<String, Object> area : s.table("areas")) {
                if (text(body, "pcode").equals(text(area, "pcode"))) {
                    Map<String, Object> out = new LinkedHashMap<>(area);
                    out.remove("pcode");
                    areas.add(out);
                }
            }
            return areas;
        });
        // the user registration; the ID card's region names follow from its district code
        s.signedIn("personal/mine/add/info", (body, me) -> {
            if (text(body, "idCard").length() != 18) {
                throw new BackendServer.Fail("身份证号格式错误");
            }
            copy(body, me, ADDRESS);
            copy(body, me, REGISTER);
            me.put("presentAddress", text(me, "province") + text(me, "city") + text(me, "district"));
            String[] level = {"idCardDistrict", "idCardCity", "idCardProvince"};
            Map<String, Object> area = area(s, text(body, "idCardDistrictCode"));
            for (int i = 0; i < level.length && area != null; i++, area = area(s, text(area, "pcode"))) {
                me.put(level[i], area.get("name"));
                me.put(level[i] + "Code", area.get("code"));
            }
            me.put("registered", true);
            // a company's staff rows of the person (invited by phone before the name was known) take name, gender and
            // the ID card's address
            for (Map<String, Object> row : s.table("employees")) {
                if (text(me, "pk").equals(text(row, "personalUserId"))) {
                    for (String key : new String[]{"realName", "gender", "idCardProvince", "idCardCity",
                            "idCardDistrict", "idCardAddress"}) {
                        row.put(key, me.get(key));
                    }
                }
            }
            return null;
        });
        // the e-sign face check: the page the app opens; the e-sign server sets faceAuthed when it is passed
        s.signedIn("auth/personal/face", (body, me) -> {
            Map<String, Object> open = new LinkedHashMap<>();
            open.put("url", s.url() + "esign/face?account=" + me.get("pk"));
            return open;
        });
        // the user's place record; only the stage name may be changed. On a company's staff, the staff row the
        // company sees and edits is the record: its place, department, position, stage name and number
        s.signedIn("personal/mine/personal/place/info", (body, me) -> {
            Map<String, Object> staff = Company.staffOf(s, me);
            if (me.get("placeId") == null && staff == null) {
                throw new BackendServer.Fail("您还未加入场所");
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("id", me.get("pk"));
            for (String key : new String[]{"placeId", "placeName", "deptName", "position", "stageName", "workNo"}) {
                info.put(key, staff != null && staff.get(key) != null ? staff.get(key) : me.get(key));
            }
            if (staff != null) {
                for (Map<String, Object> row : s.table("accounts")) {
                    if (row.get("pk").equals(staff.get("ownerPk")) && row.get("placeName") != null) {
                        info.put("placeName", row.get("placeName"));
                    }
                }
                for (Map<String, Object> row : s.table("departments")) {
                    if (row.get("ownerPk").equals(staff.get("ownerPk")) && row.get("deptId").equals(staff.get("deptId"))) {
                        info.put("deptName", row.get("deptName"));
                    }
                }
            }
            return info;
        });
        s.signedIn("personal/mine/personal/edit/place/stage", (body, me) -> {
            Map<String, Object> staff = Company.staffOf(s, me);
            if (!text(body, "id").equals(text(me, "pk")) || me.get("placeId") == null && staff == null) {
                throw new BackendServer.Fail("场所信息不存在");
            }
            me.put("stageName", text(body, "stageName"));
            if (staff != null) {
                staff.put("stageName", text(body, "stageName"));
            }
            return null;
        });
        // the user's code, and the company's code, which is its place's invite code
        s.signedIn("code/c", (body, me) -> {
            me.putIfAbsent("qrCode", "U" + UUID.randomUUID().toString().replace("-", "").substring(0, 12));
            return code(me.get("qrCode"));
        });
        s.signedIn("code/b", (body, me) -> {
            Map<String, Object> place = Company.ownPlace(s, me);
            place.putIfAbsent("inviteCode", "P" + UUID.randomUUID().toString().replace("-", "").substring(0, 10));
            return code(place.get("inviteCode"));
        });
        // a scanned invite code: the place, to join, or to clock in at once if the user already works there
        s.signedIn("personal/scan/place/info", (body, me) -> {
            Map<String, Object> place = place(s, "inviteCode", body.get("inviteCode"));
            Map<String, Object> info = new LinkedHashMap<>();
            for (String key : new String[]{"placeId", "placeName", "address", "managerName", "managerPhone"}) {
                info.put(key, place.get(key));
            }
            info.put("buttonType", text(place, "placeId").equals(text(me, "placeId")) ? 2 : 1);
            return info;
        });
        s.signedIn("personal/scan/place/join", (body, me) -> {
            Map<String, Object> place = place(s, "placeId", body.get("placeId"));
            if (me.get("placeId") != null) {
                throw new BackendServer.Fail(place.get("placeId").equals(me.get("placeId"))
                        ? "您已加入该场所" : "您已加入其他场所，请先离职");
            }
            me.put("placeName", place.get("placeName"));
            Company.hire(s, place.get("ownerPk"), me);
            return null;
        });
    }

    /** The one-off clock-in at a scanned place, for one of its members (the clock-in route hands it on). */
    static Object oneOffPunch(BackendServer s, Map<String, Object> me, Map<String, Object> body) {
        Map<String, Object> place = place(s, "placeId", body.get("placeId"));
        if (!text(place, "placeId").equals(text(me, "placeId"))) {
            throw new BackendServer.Fail("您不是该场所的成员，无法打卡");
        }
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("ownerPk", me.get("pk"));
        record.put("attendTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        record.put("attendancePlaceName", place.get("placeName"));
        record.put("latitude", body.get("latitude"));
        record.put("longitude", body.get("longitude"));
        s.table("clockRecords").add(record);
        return null;
    }

    /** The fields the app sent (it leaves out those it holds no value for). */
    private static void copy(Map<String, Object> from, Map<String, Object> to, String[] keys) {
        for (String key : keys) {
            if (from.containsKey(key)) {
                to.put(key, from.get(key));
            }
        }
    }

    static Map<String, Object> area(BackendServer s, String code) {
        for (Map<String, Object> area : s.table("areas")) {
            if (!code.isEmpty() && code.equals(text(area, "code"))) {
                return area;
            }
        }
        return null;
    }

    private static Object ocr(BackendServer s, Map<String, Object> body, String side) {
        String url = text(body, "url");
        String name = url.substring(url.lastIndexOf('/') + 1);
        for (Map<String, Object> picture : s.table("idCardPictures")) {
            if (name.equals(picture.get("picture")) && side.equals(picture.get("side"))) {
                Map<String, Object> fields = new LinkedHashMap<>(picture);
                fields.remove("picture");
                fields.remove("side");
                return fields;
            }
        }
        return new LinkedHashMap<>();
    }

    private static Map<String, Object> code(Object code) {
        Map<String, Object> qr = new LinkedHashMap<>();
        qr.put("code", code);
        return qr;
    }

    /** The place with this value (a company's own is Company.ownPlace). */
    private static Map<String, Object> place(BackendServer s, String key, Object value) {
        Map<String, Object> found = null;
        for (Map<String, Object> place : s.table("places")) {
            if (value != null && value.equals(place.get(key))) {
                found = place;
            }
        }
        if (found == null) {
            throw new BackendServer.Fail("二维码无效");
        }
        return found;
    }
}
