// Part of the API server stand-in (see BackendServer): log-in, registration, passwords, phone, log-out and the
// IM identity of an account.
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

import static backend.BackendServer.COMPANY;
import static backend.BackendServer.PERSONAL;
import static backend.BackendServer.number;
import static backend.BackendServer.text;

final class Accounts {

    private Accounts() {
    }

    static void register(BackendServer s) {
        // SMS and one-tap log-in send type 2 for the personal side and 1 for the company side
        s.open("sms/login/code", (body, me) -> s.sendCode(body));
        s.open("sms/login", (body, me) -> {
            String phone = text(body, "phone");
            s.checkCode(phone, body.get("code"));
            return s.issueToken(findOrCreate(s, phone, side(body)));
        });
        s.open("fast/login", (body, me) -> {
            // the carrier's token names the phone it verified
            String phone = text(body, "token").replaceFirst("^jv-", "");
            if (phone.length() != 11) {
                throw new BackendServer.Fail("一键登录失败");
            }
            return s.issueToken(findOrCreate(s, phone, side(body)));
        });
        s.open("c/login", (body, me) -> passwordLogin(s, body, PERSONAL));
        s.open("b/login", (body, me) -> passwordLogin(s, body, COMPANY));

        s.open("personal/register/code", (body, me) -> registerCode(s, body, PERSONAL));
        s.open("enterprise/register/code", (body, me) -> registerCode(s, body, COMPANY));
        s.open("personal/register/add", (body, me) -> registerAccount(s, body, PERSONAL));
        s.open("enterprise/register/add", (body, me) -> registerAccount(s, body, COMPANY));

        // forgotten password: userType 1 is the personal side, 0 the company side
        s.open("forget/code", (body, me) -> s.sendCode(body));
        s.open("forget/password", (body, me) -> {
            String phone = text(body, "phone");
            Map<String, Object> account = s.findAccount(phone, number(body, "userType", 1) == 1 ? PERSONAL : COMPANY);
            if (account == null) {
                throw new BackendServer.Fail("该手机号未注册");
            }
            s.checkCode(phone, body.get("code"));
            account.put("password", text(body, "password"));
            return null;
        });
        for (String side : new String[]{"personal", "enterprise"}) {
            s.signedIn(side + "/mine/update/password/code", (body, me) -> s.sendCode(body));
            s.signedIn(side + "/mine/update/password", (body, me) -> {
                s.checkCode(String.valueOf(me.get("phone")), body.get("code"));
                me.put("password", text(body, "password"));
                s.forgetTokens(me);
                return null;
            });
            s.signedIn(side + "/mine/update/phone/code", (body, me) -> {
                if (s.findAccount(text(body, "phone"), String.valueOf(me.get("userType"))) != null) {
                    throw new BackendServer.Fail("该手机号已被使用");
                }
                return s.sendCode(body);
            });
            s.signedIn(side + "/mine/update/phone", (body, me) -> {
                String phone = text(body, "phone");
                s.checkCode(phone, body.get("code"));
                if (s.findAccount(phone, String.valueOf(me.get("userType"))) != null) {
                    throw new BackendServer.Fail("该手机号已被使用");
                }
                Object old = me.put("phone", phone);
                // the person's rows on a company's staff reach them by the new phone (staff list, salary payments)
                for (Map<String, Object> row : s.table("employees")) {
                    if (text(me, "pk").equals(text(row, "personalUserId"))) {
                        row.put("phone", phone);
                    }
                }
                // and so do the person's rows on a company's payroll (Income), which know them by phone
                if (PERSONAL.equals(me.get("userType"))) {
                    for (Map<String, Object> row : s.table("salaryStaff")) {
                        if (String.valueOf(old).equals(row.get("phone"))) {
                            row.put("phone", phone);
                        }
                    }
                    // a company's invitation waiting for the new phone reaches the person
                    Company.invitedBefore(s, me);
                }
                s.forgetTokens(me);
                return null;
            });
        }
        // the account's own record and state flags (registered, face check, anti-drug info, home page edited)
        s.signedIn("home/login/user/phone", (body, me) -> {
            Map<String, Object> info = new LinkedHashMap<>(me);
            info.remove("password");
            // a company's responsible officer is the one its registered place names (registration, company record)
            Map<String, Object> place = COMPANY.equals(me.get("userType")) ? Company.place(s, me) : null;
            if (place != null && place.get("policeUserId") != null) {
                info.put("policeUserId", place.get("policeUserId"));
                info.put("policeUserName", place.get("policeRealName"));
                info.put("policeUserPhone", place.get("policeUserPhone"));
            }
            // a personal tax account not opened yet (0 is opened, see Income): one on no company's staff has none to
            // open (99), a member of staff may open it (1)
            if (PERSONAL.equals(me.get("userType")) && me.get("personalOpenStatus") == null) {
                info.put("personalOpenStatus", Company.staffOf(s, me) == null ? 99 : 1);
            }
            if (COMPANY.equals(me.get("userType")) && Boolean.TRUE.equals(me.get("registered"))
                    && !Boolean.TRUE.equals(me.get("antiDrugInfo"))) {
                return new BackendServer.Said(info, "请先完善场所禁毒管理信息");
            }
            return info;
        });
        // a logout that arrives without a session (sent after the app cleared its token) has nothing left to end
        s.open("c/logout", (body, me) -> logout(s, me));
        s.open("b/logout", (body, me) -> logout(s, me));
        s.signedIn("home/user/cancel", (body, me) -> {
            s.forgetTokens(me);
            s.table("accounts").remove(me);
            return null;
        });
        // the IM identity: the account's key and a signature made for it
        s.signedIn("job/comm/tim/info", (body, me) -> Jobs.timInfo(s, body, me, timInfo(me)));
        s.signedIn("rev/comm/tim/info", (body, me) -> {
            // the company talks to a job seeker (a talent or a personal account, see Recruiting) by the seeker's IM id
            Map<String, Object> info = timInfo(me);
            if (body.get("personalUserId") != null) {
                info.put("toTimId", Recruiting.seeker(s, body.get("personalUserId")));
                Jobs.talked(s, Jobs.account(s, info.get("toTimId")), me, me);
            }
            return info;
        });

        // the app's configuration and latest version share one path
        s.open("version", (body, me) -> {
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("androidInfo", s.table("version").get(0));
            return config;
        });
    }

    private static String side(Map<String, Object> body) {
        return number(body, "type", 2) == 2 ? PERSONAL : COMPANY;
    }

    private static Map<String, Object> findOrCreate(BackendServer s, String phone, String userType) {
        Map<String, Object> account = s.findAccount(phone, userType);
        return account != null ? account : s.createAccount(phone, userType, null);
    }

    private static Object passwordLogin(BackendServer s, Map<String, Object> body, String userType) {
        Map<String, Object> account = s.findAccount(text(body, "userName"), userType);
        if (account == null) {
            throw new BackendServer.Fail("该账号未注册");
        }
        if (!text(body, "password").equals(account.get("password"))) {
            throw new BackendServer.Fail("账号或密码错误");
        }
        return s.issueToken(account);
    }

    private static Object registerCode(BackendServer s, Map<String, Object> body, String userType) {
        if (s.findAccount(text(body, "phone"), userType) != null) {
            throw new BackendServer.Fail("该手机号已注册");
        }
        return s.sendCode(body);
    }

    private static Object registerAccount(BackendServer s, Map<String, Object> body, String userType) {
        String phone = text(body, "phone");
        if (s.findAccount(phone, userType) != null) {
            throw new BackendServer.Fail("该手机号已注册");
        }
        s.checkCode(phone, body.get("code"));
        s.createAccount(phone, userType, text(body, "password"));
        return null;
    }

    private static Object logout(BackendServer s, Map<String, Object> me) {
        s.forgetTokens(me);
        return null;
    }

    private static Map<String, Object> timInfo(Map<String, Object> me) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("timId", me.get("pk"));
        info.put("timSign", "sig-" + Integer.toHexString(String.valueOf(me.get("pk")).hashCode()));
        info.put("needEdit", false);
        return info;
    }
}
