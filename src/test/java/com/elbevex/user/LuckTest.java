/*
 * Robolectric tests that drive the app through AppDriver from an SMS log-in, via the clock-in
 * page's banner, to the luck hub and its three forecast screens, and check the signs and colours
 * each one shows. Each test logs in with its own phone number, so the account maps it edits on the
 * shared server don't mix with another test's. The hub helper writes the birthday into the
 * server's account map after log-in but before any forecast screen opens, so every forecast
 * request sees it. setUp fetches the server before each test and tearDown closes the driven
 * screens after it.
 */
package com.elbevex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.NumberPicker;


import com.elbevex.user.base.WebActivity;
import com.elbevex.user.module.constellation.ConstellationLuckActivity;
import com.elbevex.user.module.constellation.ConstellationMatchActivity;
import com.elbevex.user.module.constellation.ConstellationMatchDetailActivity;
import com.elbevex.user.module.constellation.LuckForecastActivity;
import com.elbevex.user.module.constellation.ShengxiaoLuckActivity;
import com.elbevex.user.module.user.WorkClockActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import backend.BackendServer;

/** The luck forecast, reached from the clock-in page's banner, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class LuckTest {

    /**
     * The shared server object, fetched again before each test.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Declared to throw, so a server that can't be reached fails the test as an error rather
        // than as a failed assertion.
        backend = AppDriver.backend();
    }

    @After
    public void tearDown() {
        // JUnit runs this after every test, failing ones included, so no screen from one test
        // stays open into the next.
        AppDriver.closeAll();
    }

    /** A member of staff born on 1990-04-01 (白羊座, 午马), logged in, on the luck hub through the banner. */
    private AppDriver hub(String phone) {
        // The second argument picks the account side: in these tests 1 pairs with PERSONAL
        // accounts and 0 with COMPANY ones.
        AppDriver app = AppDriver.smsLogin(phone, 1);
        // Written straight into the server's account map, so it is the value the forecast screens
        // fetch when they open.
        AppDriver.account(phone, BackendServer.PERSONAL).put("birthday", "1990-04-01");
        // The banner that leads to the hub sits on the clock-in page, so that page has to open
        // first.
        app.click(R.id.ll_work).waitForScreen(WorkClockActivity.class);
        return app.click(R.id.img_banner_xz).waitForScreen(LuckForecastActivity.class);
    }

    private static void waitText(AppDriver app, String text) {
        // The first argument names the wait; the lambda polls every text on screen until the
        // wanted one appears.
        app.waitFor(text, () -> app.texts().contains(text));
    }

    @Test
    public void hubOpensTheThreeForecasts() {
        AppDriver app = hub("13640000001");
        // Each forecast is opened and closed in turn, which checks that back returns to the hub
        // each time.
        app.click(R.id.tv_1).waitForScreen(ConstellationLuckActivity.class).back().waitForScreen(LuckForecastActivity.class);
        app.click(R.id.tv_2).waitForScreen(ConstellationMatchActivity.class).back().waitForScreen(LuckForecastActivity.class);
        app.click(R.id.tv_3).waitForScreen(ShengxiaoLuckActivity.class);
    }

    @Test
    public void horoscopeShowsMySignAndAnotherPicked() {
        AppDriver app = hub("13640000002");
        app.click(R.id.tv_1).waitForScreen(ConstellationLuckActivity.class);
        // The lucky colour appears only once the forecast has loaded, so it marks the moment the
        // sign name can be read.
        waitText(app, "红色");
        assertEquals("白羊座", app.text(R.id.tv_constellation_name));
        app.click(R.id.img_check);
        app.tapRow("双鱼座");
        // the picked sign shows it is picked
        assertTrue(app.texts().contains("已选"));
        app.click(R.id.tv_confirm);
        waitText(app, "海蓝色");
        // The new colour and name show the page fetched again for the picked sign instead of
        // keeping the user's own.
        assertEquals("双鱼座", app.text(R.id.tv_constellation_name));
    }

    /** Another screen's sticky event (the rule page's) reaches the pages as they open: they ignore it. */
    @Test
    public void horoscopeOpensAfterAnotherStickyEvent() {
        // Seeds an attendance group for company c-2001 that lists this user's employee id, with a
        // place, coordinates and a 500 distance, so the clock-in page has a rule to show.
        AppDriver.row("attendGroups", "ownerPk", "c-2001", "id", "g-13640000003", "groupName", "晚班", "attendType", 0,
                "attendUsers", Arrays.asList("e-13640000003"), "startTime", "18:00", "endTime", "23:00",
                "attendancePlaceName", "示例娱乐场所", "latitude", 39.908657, "longitude", 116.397627, "distance", 500);
        // Granted up front, so the clock-in page runs with location access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        AppDriver app = AppDriver.smsLogin("13640000003", 1);
        AppDriver.account("13640000003", BackendServer.PERSONAL).put("birthday", "1990-04-01");
        // Uses App.user.getPk(), which is only filled in by the log-in, so this row has to come
        // after smsLogin.
        AppDriver.row("employees", "ownerPk", "c-2001", "id", "e-13640000003", "personalUserId", App.user.getPk(),
                "realName", "陈十", "phone", "13640000003", "type", "在职");
        app.click(R.id.ll_work).waitForScreen(WorkClockActivity.class);
        // Waiting for both the visible rule link and the clock-in text ensures the group has
        // loaded before the link is tapped.
        app.waitFor("rule", () -> app.view(R.id.tv_rule).getVisibility() == View.VISIBLE && app.texts().contains("上班打卡"));
        app.click(R.id.tv_rule).waitForScreen(WebActivity.class).back().waitForScreen(WorkClockActivity.class);
        // Clears the log, so the loop below checks only what was logged while the hub and
        // horoscope opened.
        ShadowLog.clear();
        app.click(R.id.img_banner_xz).waitForScreen(LuckForecastActivity.class);
        app.click(R.id.tv_1).waitForScreen(ConstellationLuckActivity.class);
        waitText(app, "红色");
        // Every log entry is checked, and the failing message is used as the assertion text.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // the bus logs a page's failure to take an event, with its stack trace
            assertTrue(item.msg, !item.msg.contains("ClassCastException"));
        }
    }

    @Test
    public void matchOfTwoSigns() {
        AppDriver app = hub("13640000004");
        app.click(R.id.tv_2).waitForScreen(ConstellationMatchActivity.class);
        // The left-hand sign starts as the user's own, worked out from the 1990-04-01 birthday.
        app.waitFor("my sign", () -> "白羊座".equals(app.text(R.id.tv_constellation_boy)));
        app.click(R.id.tv_constellation_girl);
        // The picker is searched for inside the dialog's window, not the activity's; the assertion
        // below ties value 5 to 巨蟹座.
        AppDriver.find(app.dialog().getWindow().getDecorView(), NumberPicker.class).setValue(5);
        app.click(R.id.btn_confirm);
        assertEquals("巨蟹座", app.text(R.id.tv_constellation_girl));
        app.click(R.id.ll_match).waitForScreen(ConstellationMatchDetailActivity.class);
        // The detail page reports 60 for 白羊座 with 巨蟹座, once its request has been answered.
        app.waitFor("score", () -> "60".equals(app.text(R.id.tv_constellation_source)));
    }

    @Test
    public void matchWithoutMyBirthdayStartsOnTheDefaultSign() {
        // a new log-in keeps no birthday: the user's own sign is not known
        AppDriver app = AppDriver.smsLogin("13640000008", 1);
        app.click(R.id.ll_work).waitForScreen(WorkClockActivity.class);
        app.click(R.id.img_banner_xz).waitForScreen(LuckForecastActivity.class);
        // the horoscope says where the birthday comes from: the user registration's ID card
        app.click(R.id.tv_1).waitForScreen(ConstellationLuckActivity.class).waitFor("refusal",
                () -> "请先完成用户登记".equals(app.toast())).back().waitForScreen(LuckForecastActivity.class);
        // Lets the match page's requests finish first, so the detail opens with the default pair
        // that was loaded, not with a half-filled one.
        app.click(R.id.tv_2).waitForScreen(ConstellationMatchActivity.class).waitUntilAnswered();
        app.click(R.id.ll_match).waitForScreen(ConstellationMatchDetailActivity.class);
        // With no birthday the default pair scores 85, which tells it apart from the 60 of the
        // birthday case.
        app.waitFor("score", () -> "85".equals(app.text(R.id.tv_constellation_source)));
    }

    @Test
    public void zodiacShowsMySignAndAnotherPicked() {
        AppDriver app = hub("13640000005");
        // a registered user with no birthday set: the one in its ID card
        AppDriver.account("13640000005", BackendServer.PERSONAL).remove("birthday");
        // Both edits come after the hub has opened, but before the zodiac page asks for the user's
        // data.
        AppDriver.account("13640000005", BackendServer.PERSONAL).put("idCard", "110101199004010012");
        app.click(R.id.tv_3).waitForScreen(ShengxiaoLuckActivity.class);
        // As with the horoscope, the colour marks the moment the loaded sign can be read.
        waitText(app, "橙色");
        assertEquals("午马", app.text(R.id.tv_shengxiao_name));
        app.click(R.id.img_check);
        // The picked animal is chosen by its row text in the list the check icon opens.
        app.tapRow("子鼠");
        assertTrue(app.texts().contains("已选"));
        app.click(R.id.tv_confirm);
        waitText(app, "金色");
        assertEquals("子鼠", app.text(R.id.tv_shengxiao_name));
    }
}
