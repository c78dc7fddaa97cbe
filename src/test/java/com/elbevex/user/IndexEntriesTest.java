/*
 * Robolectric tests of the home tab's entries on a phone-sized screen, each logging in by SMS as
 * its own phone number and, where the screen lists server data, first adding a row for that
 * account to a BackendServer table. The opens helper then taps one entry and waits until the
 * expected screen shows a given text, coming from the seeded row or from content the screen has
 * without one. setUp takes the shared backend before each test and tearDown closes every driver
 * after it. own reads App.user, so each test calls it only after logging in.
 */
package com.elbevex.user;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.elbevex.user.module.common.DrugPatrolActivity;
import com.elbevex.user.module.common.DrugTrainingActivity;
import com.elbevex.user.module.common.IndexOperationManualActivity;
import com.elbevex.user.module.company.BusinessLogActivity;
import com.elbevex.user.module.company.PlacePoliceActivity;
import com.elbevex.user.module.company.QuestionPlaceDetailActivity;
import com.elbevex.user.module.income.activity.SalaryPayActivity;
import com.elbevex.user.module.user.WorkClockActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/** The home tab's entries: each opens its screen, which shows what the server holds for it (on a phone-sized screen). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class IndexEntriesTest {

    /**
     * The backend shared through AppDriver; own adds rows to its tables.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
    }

    @After
    public void tearDown() {
        AppDriver.closeAll();
    }

    /** A record of the logged-in place in one of the server's tables. */
    private void own(String table, Object... fields) {
        // A LinkedHashMap keeps the fields in the order given, after ownerPk.
        Map<String, Object> row = new LinkedHashMap<>();
        // App.user is set by the login, so calling own before smsLogin would throw a
        // NullPointerException here.
        row.put("ownerPk", App.user.getPk());
        // fields alternate name and value, so own("t", "id", "x", "resolved", false) gives the row
        // {ownerPk, id=x, resolved=false}; an odd count throws at fields[i + 1], and a non-String
        // name throws a ClassCastException.
        for (int i = 0; i < fields.length; i += 2) {
            row.put((String) fields[i], fields[i + 1]);
        }
        backend.table(table).add(row);
    }

    /** Taps the entry and waits for its screen to show the text. */
    private static void opens(AppDriver app, int entry, Class<? extends Activity> screen, String text) {
        // waitForScreen blocks until the tapped entry's activity is the current one.
        app.click(entry).waitForScreen(screen);
        app.waitFor(text, () -> app.texts().contains(text));
        // Checked again after the wait, so a match on the text alone cannot pass while some other
        // activity is in front.
        assertTrue(screen.isInstance(app.current()));
    }

    @Test
    public void operationManualListsTheVideos() {
        AppDriver app = AppDriver.smsLogin("13610000001", 0);
        opens(app, R.id.tv_operation_manual, IndexOperationManualActivity.class, "禁毒巡查上报流程");
    }

    @Test
    public void rectificationListShowsThePlacesItems() {
        AppDriver app = AppDriver.smsLogin("13610000002", 0);
        own("questions", "id", "q-13610000002", "content", "安全出口指示灯损坏", "resolved", false,
                "createTime", "2024-03-12 09:00:00", "policeUserName", "钱警官");
        // The question's content comes back as the first row of the place's rectification list.
        opens(app, R.id.tv_question_list, QuestionPlaceDetailActivity.class, "安全出口指示灯损坏");
        // The row was seeded with resolved false, and the list is expected to label it 待整改.
        assertTrue(app.texts().contains("待整改"));
    }

    @Test
    public void placeAlarmListShowsThePlacesReports() {
        AppDriver app = AppDriver.smsLogin("13610000003", 0);
        own("placeAlarms", "id", "a-13610000003", "alarmType", 3, "urgencyType", 3, "status", 0,
                "placeResponsible", "孙七", "content", "发现可疑物品", "createTime", "2024-03-12 21:00:00");
        // The responsible person's name is shown with its 场所负责人： prefix.
        opens(app, R.id.ll_police, PlacePoliceActivity.class, "场所负责人：孙七");
        // alarmType and urgencyType are stored as codes; these asserts fix the labels the list is
        // expected to show for the seeded ones.
        assertTrue(app.texts().contains("涉毒事件"));
        assertTrue(app.texts().contains("紧急程度：非常紧急"));
    }

    @Test
    public void drugPatrolListsTheCheckOptions() {
        AppDriver app = AppDriver.smsLogin("13610000004", 0);
        opens(app, R.id.ll_drug_patrol, DrugPatrolActivity.class, "发现可疑吸毒工具");
    }

    @Test
    public void businessLogListsThePlacesEntries() {
        AppDriver app = AppDriver.smsLogin("13610000005", 0);
        own("businessLogs", "id", "l-13610000005", "eventTime", "2024-03-12 20:00:00", "eventDesc", "消防器材月检完成",
                "status", "正常", "urgencyType", 1, "urgencyTypeInfo", "一般");
        opens(app, R.id.ll_log, BusinessLogActivity.class, "消防器材月检完成");
    }

    @Test
    public void salaryPayListsTheStaffPaidLately() {
        AppDriver app = AppDriver.smsLogin("13610000006", 0);
        own("salaryStaff", "personalUserId", "3001", "realName", "周八", "phone", "13610000106", "avatar", "",
                "opened", true, "openInfo", "已开户", "lastPaidTime", "2024-03-10 12:00:00");
        opens(app, R.id.tv_money_send, SalaryPayActivity.class, "周八");
    }

    @Test
    public void drugTrainingListsThePolicies() {
        AppDriver app = AppDriver.smsLogin("13610000007", 0);
        opens(app, R.id.ll_drug_training, DrugTrainingActivity.class, "中华人民共和国禁毒法");
    }

    @Test
    public void workClockShowsTodaysClockIn() {
        // This test logs in with 1 as the second argument where the others pass 0.
        AppDriver app = AppDriver.smsLogin("13610000008", 1);
        // the place's clock-in point is where the phone stands (Baidu's default fix, as GCJ-02)
        own("attendanceMembers", "placeId", "c-2001", "attendancePlaceName", "测试场所", "joinAttendGroup", true,
                "latitude", 39.908657, "longitude", 116.397627, "range", 500);
        opens(app, R.id.ll_work, WorkClockActivity.class, "已进入考勤范围，测试场所");
        // The clock screen offers 上班打卡 once the phone is inside the place's range.
        assertTrue(app.texts().contains("上班打卡"));
    }
}
