// Part of the API server stand-in (see BackendServer): the luck forecast. "starSigns" holds each star sign
// (1 水瓶座 .. 12 摩羯座, as the app numbers them) with its lucky items, texts and base ratings, "zodiacSigns" each
// Chinese zodiac sign (1 鼠 .. 12 猪), "starMatches" the match of two signs by their elements. A forecast is the
// sign's row dated for the day, tomorrow, the week, the month and the year asked about; its ratings move with
// that date around the sign's base. My own signs come from the account's birthday ("yyyy-MM-dd"), else its ID card
// number's, and gender.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.BackendServer.number;
import static backend.BackendServer.text;

final class Luck {

    /** The first day (MMdd) of each star sign, 1 水瓶座 (01.20) .. 12 摩羯座 (12.22). */
    private static final int[] STAR_FROM = {120, 219, 321, 420, 521, 622, 723, 823, 923, 1024, 1123, 1222};

    private Luck() {
    }

    static void register(BackendServer s) {
        s.signedIn("star/mine", (body, me) -> {
            Calendar birthday = birthday(me);
            int mmdd = (birthday.get(Calendar.MONTH) + 1) * 100 + birthday.get(Calendar.DAY_OF_MONTH);
            int star = 12;
            for (int i = 0; i < STAR_FROM.length; i++) {
                star = mmdd >= STAR_FROM[i] ? i + 1 : star;
            }
            return mine(mmdd < STAR_FROM[0] ? 12 : star, me);
        });
        // 1 子鼠 for 1984, 1996, 2008, 2020...
        s.signedIn("chinese/zodiac/get",
                (body, me) -> mine(Math.floorMod(birthday(me).get(Calendar.YEAR) - 1984, 12) + 1, me));
        s.signedIn("star/luck", (body, me) -> {
            Map<String, Object> sign = sign(s, "starSigns", "star", number(body, "star", 0));
            Map<String, Object> luck = new LinkedHashMap<>();
            luck.put("star", sign.get("name"));
            String[] periods = {"day", "tomorrow", "week", "month", "year"};
            for (int p = 0; p < periods.length; p++) {
                List<Map<String, Object>> one = new ArrayList<>();
                one.add(starForecast(sign, p));
                luck.put(periods[p], one);
            }
            return luck;
        });
        s.signedIn("chinese/zodiac/luck", (body, me) -> {
            Map<String, Object> sign = sign(s, "zodiacSigns", "sx", number(body, "sx", 0));
            Map<String, Object> luck = new LinkedHashMap<>();
            luck.put("shengxiao", sign.get("name"));
            luck.put("sx", String.valueOf(number(body, "sx", 0)));
            luck.put("day", zodiacForecast(sign, 0));
            luck.put("tomorrow", zodiacForecast(sign, 1));
            luck.put("month", zodiacForecast(sign, 3));
            luck.put("year", zodiacForecast(sign, 4));
            return luck;
        });
        s.signedIn("star/matched", (body, me) -> {
            Map<String, Object> one = sign(s, "starSigns", "star", number(body, "star1", 0));
            Map<String, Object> two = sign(s, "starSigns", "star", number(body, "star2", 0));
            for (Map<String, Object> row : s.table("starMatches")) {
                List<?> elements = (List<?>) row.get("elements");
                if ((elements.get(0).equals(one.get("element")) && elements.get(1).equals(two.get("element")))
                        || (elements.get(1).equals(one.get("element")) && elements.get(0).equals(two.get("element")))) {
                    Map<String, Object> match = new LinkedHashMap<>(row);
                    match.remove("elements");
                    match.put("star1", one.get("name"));
                    match.put("star2", two.get("name"));
                    match.put("gender1", text(body, "gender1"));
                    match.put("gender2", text(body, "gender2"));
                    match.put("grxz1", one.get("grxz"));
                    match.put("grxz2", two.get("grxz"));
                    return match;
                }
            }
            throw new BackendServer.Fail("暂无配对结果");
        });
    }

    private static Calendar birthday(Map<String, Object> me) {
        Calendar birthday = Calendar.getInstance();
        String idCard = text(me, "idCard");  // a registered user's birth date is in its ID card number
        String date = me.get("birthday") == null && idCard.length() == 18
                ? idCard.substring(6, 10) + "-" + idCard.substring(10, 12) + "-" + idCard.substring(12, 14) : text(me, "birthday");
        try {
            birthday.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date));
        } catch (java.text.ParseException e) {
            throw new BackendServer.Fail("请先完成用户登记");  // 个人资料 holds no birthday; the ID card gives it
        }
        return birthday;
    }

    private static Map<String, Object> mine(int value, Map<String, Object> me) {
        Map<String, Object> mine = new LinkedHashMap<>();
        mine.put("value", value);
        mine.put("gender", number(me, "gender", 0));
        return mine;
    }

    private static Map<String, Object> sign(BackendServer s, String table, String key, int value) {
        for (Map<String, Object> row : s.table(table)) {
            if (number(row, key, -1) == value) {
                return row;
            }
        }
        throw new BackendServer.Fail("请选择星座");
    }

    /** The period's date (0 today, 1 tomorrow, 2 this week, 3 this month, 4 this year), its label and its index. */
    private static Object[] period(int period) {
        Calendar day = Calendar.getInstance();
        SimpleDateFormat ymd = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        switch (period) {
            case 1:
                day.add(Calendar.DATE, 1);
                return new Object[]{ymd.format(day.getTime()), day.get(Calendar.DAY_OF_YEAR)};
            case 2:
                day.setFirstDayOfWeek(Calendar.MONDAY);
                day.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                String monday = new SimpleDateFormat("MM.dd", Locale.CHINA).format(day.getTime());
                day.add(Calendar.DATE, 6);
                return new Object[]{monday + "-" + new SimpleDateFormat("MM.dd", Locale.CHINA).format(day.getTime()),
                        day.get(Calendar.WEEK_OF_YEAR)};
            case 3:
                return new Object[]{new SimpleDateFormat("yyyy年M月", Locale.CHINA).format(day.getTime()),
                        day.get(Calendar.MONTH)};
            case 4:
                return new Object[]{day.get(Calendar.YEAR) + "年", day.get(Calendar.YEAR)};
            default:
                return new Object[]{ymd.format(day.getTime()), day.get(Calendar.DAY_OF_YEAR)};
        }
    }

    /** The sign's i-th base rating (1-5), moved by -1, 0 or +1 with the period's date. */
    private static int rating(Map<String, Object> sign, int i, int period) {
        int base = ((Number) ((List<?>) sign.get("stars")).get(i)).intValue();
        int moved = base + Math.floorMod((Integer) period(period)[1] + i * 7 + period, 3) - 1;
        return Math.max(1, Math.min(5, moved));
    }

    private static Map<String, Object> starForecast(Map<String, Object> sign, int period) {
        Map<String, Object> luck = new LinkedHashMap<>();
        luck.put("time", period(period)[0]);
        for (String key : new String[]{"general_txt", "love_txt", "work_txt", "money_txt", "health_txt", "grxz",
                "xrxz", "lucky_color", "lucky_num", "lucky_direction"}) {
            luck.put(key, sign.get(key));
        }
        luck.put("love_star", rating(sign, 0, period));
        luck.put("work_star", rating(sign, 1, period));
        luck.put("money_star", rating(sign, 2, period));
        luck.put("summary_star", rating(sign, 3, period));
        // the year is told in indices (0-100)
        luck.put("love_index", String.valueOf(rating(sign, 0, period) * 20));
        luck.put("work_index", String.valueOf(rating(sign, 1, period) * 20));
        luck.put("money_index", String.valueOf(rating(sign, 2, period) * 20));
        luck.put("general_index", String.valueOf(rating(sign, 3, period) * 20));
        luck.put("lucky_time", (8 + Math.floorMod((Integer) period(period)[1], 12)) + ":00");
        luck.put("lucky_day", period(period)[0]);
        String notice = sign.get("name") + " " + period(period)[0] + "：" + sign.get("general_txt");
        luck.put("day_notice", notice);
        luck.put("week_notice", notice);
        luck.put("oneword", notice);
        luck.put("month_advantage", sign.get("general_txt"));
        luck.put("month_weakness", sign.get("health_txt"));
        return luck;
    }

    private static Map<String, Object> zodiacForecast(Map<String, Object> sign, int period) {
        Map<String, Object> luck = new LinkedHashMap<>();
        luck.put("time", period(period)[0]);
        for (String key : new String[]{"love_txt", "career_txt", "money_txt", "health_txt", "advice_txt",
                "summary_txt", "total_txt", "lucky_color", "lucky_num", "lucky_direction", "lucky_jewelry",
                "lucky_noble"}) {
            luck.put(key, sign.get(key));
        }
        luck.put("love_star", rating(sign, 0, period));
        luck.put("career_star", rating(sign, 1, period));
        luck.put("money_star", rating(sign, 2, period));
        luck.put("other_txt", sign.get("total_txt"));
        luck.put("review_txt", sign.get("advice_txt"));
        return luck;
    }
}
