/*
 * Robolectric tests that drive the app's attendance screens through AppDriver. Each test seeds
 * rows into the backend's tables with AppDriver.row, logs in by SMS, and moves through the
 * screens. It then checks the texts and views shown, and the rows the backend stored. setUp takes
 * a fresh backend handle for every test, and tearDown calls AppDriver.closeAll. Seeding that reads
 * App.user, such as member, only works after smsLogin. Several tests call waitUntilAnswered before
 * leaving a screen, so pending replies land while that screen's views are still bound.
 */
package com.elbevex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;


import com.elbevex.user.module.company.UserWorkAttendDetailActivity;
import com.elbevex.user.module.company.WorkAttendDetailActivity;
import com.elbevex.user.module.company.WorkAttendTotalTActivity;
import com.elbevex.user.module.company.WorkAttendanceAddActivity;
import com.elbevex.user.module.company.WorkAttendanceDistanceActivity;
import com.elbevex.user.module.company.WorkAttendanceMapActivity;
import com.elbevex.user.module.company.WorkAttendanceSetActivity;
import com.elbevex.user.module.company.WorkAttendanceUserActivity;
import com.elbevex.user.module.common.MainActivity;
import com.elbevex.user.module.common.MsgNoticeActivity;
import com.elbevex.user.module.user.ClockInRuleActivity;
import com.elbevex.user.module.user.StatisticsMonthActivity;
import com.elbevex.user.module.user.WorkClockActivity;

import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/** Clock-in, my statistics, attendance groups and the company's statistics, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class AttendanceTest {

    /**
     * Backend whose tables the tests seed through AppDriver.row and read back with table() to
     * check what the app saved; assigned anew in setUp before each test.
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

    /** A registered place with its anti-drug set-up done, so the tab host asks nothing. */
    private Map<String, Object> company(String phone) {
        // The pk is "ca-" plus the phone, so each test's phone gives its own account key. Callers
        // pass the returned row's "pk" as ownerPk for departments, employees and groups, which
        // ties those rows to this account.
        return AppDriver.row("accounts", "pk", "ca-" + phone, "phone", phone, "userType", BackendServer.COMPANY,
                "registered", true, "faceAuthed", true, "antiDrugInfo", true, "placeName", "夜色会所", "realName", "钱老板");
    }

    /** The logged-in member of staff's place; its clock-in point is where the phone stands (as GCJ-02). */
    private void member(boolean inGroup) {
        // Reads App.user, so it must run after smsLogin. inGroup becomes joinAttendGroup, which
        // decides whether the clock page offers clock-in or the no-group message. The latitude
        // here is the one the clock-in test later finds, by its 39.908 prefix, on the saved
        // record.
        AppDriver.row("attendanceMembers", "ownerPk", App.user.getPk(), "placeId", "c-2001", "attendancePlaceName", "测试场所",
                "joinAttendGroup", inGroup, "latitude", 39.908657, "longitude", 116.397627, "range", 500);
    }

    /**
     * Today's date minus daysAgo, as yyyy-MM-dd in the device's default time zone. Calendar.add
     * rolls across month and year ends, so day(1) on the first of a month gives the last day of
     * the month before.
     */
    private static String day(int daysAgo) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -daysAgo);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.getTime());
    }

    private static void waitText(AppDriver app, String text) {
        // Polls AppDriver.texts() until it holds the text, using the text itself as the wait's
        // label, so a timeout names the missing text.
        app.waitFor(text, () -> app.texts().contains(text));
    }

    @Test
    public void clockInIsRecordedWithItsPositionAndShown() {
        // The member row has to follow the login, because member reads the pk of the user this
        // login creates.
        AppDriver app = AppDriver.smsLogin("13630000001", 1);
        member(true);
        app.click(R.id.ll_work).waitForScreen(WorkClockActivity.class);
        waitText(app, "上班打卡");
        app.click(R.id.tv_start_open);
        waitText(app, "打卡成功");
        // the result dialog is a dialog's width, not just its words' (a narrow strip before)
        assertTrue(app.dialog().getWindow().getDecorView().getWidth()
                >= 200 * app.current().getResources().getDisplayMetrics().density);
        waitText(app, "已打卡");
        // The table may hold other owners' records, so only this user's rows are counted. Exactly
        // one record proves a single tap saved a single clock-in.
        List<Map<String, Object>> records = new ArrayList<>();
        for (Map<String, Object> record : backend.table("clockRecords")) {
            if (App.user.getPk().equals(record.get("ownerPk"))) {
                records.add(record);
            }
        }
        assertEquals(1, records.size());
        // The record's time starts with today's date, e.g. "yyyy-MM-dd 08:55:00" starts with
        // day(0).
        assertTrue(String.valueOf(records.get(0).get("attendTime")).startsWith(day(0)));
        assertTrue(String.valueOf(records.get(0).get("latitude")).startsWith("39.908"));
    }

    @Test
    public void anInviteeClocksInOnlyOnceTheInvitationIsAccepted() {
        // Location permissions are granted before login, so the clock page can read a position
        // without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        AppDriver app = AppDriver.smsLogin("13630000010", 1);
        Map<String, Object> place = company("13630000110");
        // invited by phone (Company's place/employee/add) and put in a group, not yet accepted
        AppDriver.row("employees", "ownerPk", place.get("pk"), "id", "e-13630000010", "personalUserId", App.user.getPk(),
                "realName", "钱十", "phone", "13630000010", "type", "已邀请");
        AppDriver.row("attendGroups", "ownerPk", place.get("pk"), "id", "g-13630000010", "groupName", "早班",
                "attendUsers", Arrays.asList("e-13630000010"), "attendancePlaceName", "东方广场", "distance", 300,
                "latitude", "39.908657", "longitude", "116.397627", "startTime", "08:30", "endTime", "17:30");
        // The notice's id is "n-" plus the employee id, and its expiry lies far ahead, so the
        // invitation is still open when it is tapped.
        AppDriver.row("notices", "ownerPk", App.user.getPk(), "id", "n-e-13630000010", "msgType", 0,
                "content", "夜色会所邀请您加入企业", "createTime", "2024-05-20 10:00:00", "expireTime", "2099-12-31 23:59:59",
                "beRead", false, "inviteEnterprise", "夜色会所");
        app.click(R.id.ll_work).waitForScreen(WorkClockActivity.class);
        // While the employee row is only invited, the clock page shows the not-employed message
        // and no clock-in button.
        waitText(app, "未入职任何企业,无法打卡");
        assertFalse(app.texts().contains("上班打卡"));
        app.waitUntilAnswered(); // the statistics page's answers too, before its views are unbound

        app.back().waitForScreen(MainActivity.class).click(R.id.img_notice).waitForScreen(MsgNoticeActivity.class);
        // Accepting goes through the notice row and then its confirm button. The wait ends only on
        // the exact success toast.
        app.tapRow("夜色会所邀请您加入企业").click(R.id.tv_confirm).waitFor("joined", () -> "加入成功！".equals(app.toast()));
        app.back().waitForScreen(MainActivity.class).click(R.id.ll_work).waitForScreen(WorkClockActivity.class);
        waitText(app, "上班打卡");
        app.click(R.id.tv_start_open);
        waitText(app, "打卡成功");
        // by the group's place and range
        List<Map<String, Object>> records = backend.table("clockRecords");
        // The newest record is taken as the one just made. Its place name comes from the group
        // row, not from any attendanceMembers row.
        assertEquals("东方广场", records.get(records.size() - 1).get("attendancePlaceName"));
    }

    @Test
    public void noGroupNoClockIn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        AppDriver app = AppDriver.smsLogin("13630000002", 1);
        // joinAttendGroup is false, so the page must show the not-in-group message, hide the rule
        // link and offer no clock-in.
        member(false);
        app.click(R.id.ll_work).waitForScreen(WorkClockActivity.class);
        waitText(app, "暂未加入考勤组");
        assertEquals(View.GONE, app.view(R.id.tv_rule).getVisibility());
        assertFalse(app.texts().contains("上班打卡"));
        app.waitUntilAnswered();

        // 赵六, on the seeded company's staff in no group, logs in for the first time: he works there
        AppDriver.closeAll();
        // Only one session is open after closeAll, so this second login starts from a fresh app
        // state.
        AppDriver zhao = AppDriver.smsLogin("13800000004", 1);
        zhao.click(R.id.ll_work).waitForScreen(WorkClockActivity.class);
        waitText(zhao, "暂未加入考勤组");
        zhao.waitUntilAnswered();
    }

    @Test
    public void rulesShowTheGroupsRules() {
        AppDriver app = AppDriver.smsLogin("13630000011", 1);
        Map<String, Object> place = company("13630000111");
        AppDriver.row("employees", "ownerPk", place.get("pk"), "id", "e-13630000011", "personalUserId", App.user.getPk(),
                "realName", "孙九", "phone", "13630000011", "type", "在职");
        AppDriver.row("attendGroups", "ownerPk", place.get("pk"), "id", "g-13630000011", "groupName", "早班",
                "attendType", 1, "attendUsers", Arrays.asList("e-13630000011"), "attendancePlaceName", "夜色会所",
                "distance", 200, "startTime", "08:30", "endTime", "17:30");
        // The rules screen is opened straight by Intent instead of through the clock page.
        app.open(new Intent(RuntimeEnvironment.getApplication(), ClockInRuleActivity.class));
        // The times are shown as start, hyphen, space, end, e.g. 08:30 and 17:30 give "08:30-
        // 17:30".
        waitText(app, "08:30- 17:30");
        // attendType 1 is shown as 自由班制, the same type the group-add test picks with picker value
        // 1. The group's distance, 200, appears in the range sentence.
        assertTrue(app.texts().contains("自由班制，在考勤范围200米内打卡"));
        assertTrue(app.texts().contains("夜色会所"));
        // The company account's realName is shown on the rules page.
        assertTrue(app.texts().contains("钱老板"));
    }

    /** On a phone's screen: the day's list has its room under the calendar (the page scrolls). */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void statisticsShowTheDaysClockedInByMonth() {
        AppDriver app = AppDriver.smsLogin("13630000004", 1);
        member(true);
        // Two records fall on the 3rd and 4th of last month and one on today. The current month
        // then counts 1 day, and one step back with img_last counts 2.
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        String last = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(lastMonth.getTime());
        AppDriver.row("clockRecords", "ownerPk", App.user.getPk(), "attendTime", day(0) + " 08:55:00", "attendancePlaceName", "测试场所");
        AppDriver.row("clockRecords", "ownerPk", App.user.getPk(), "attendTime", last + "-03 09:01:00", "attendancePlaceName", "测试场所");
        AppDriver.row("clockRecords", "ownerPk", App.user.getPk(), "attendTime", last + "-04 09:02:00", "attendancePlaceName", "测试场所");
        app.click(R.id.ll_work).waitForScreen(WorkClockActivity.class);
        app.click(R.id.tv_statistics);
        waitText(app, "出勤 1天");
        waitText(app, "已打卡 08:55");
        app.waitUntilAnswered();
        app.click(R.id.img_last);
        waitText(app, "出勤 2天");
        app.click(R.id.tv_more).waitForScreen(StatisticsMonthActivity.class);
        waitText(app, "1天");
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so minus one indexes a string that
        // starts at Sunday. Wednesday is 4, which gives index 3, "三".
        String weekday = "日一二三四五六".charAt(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1) + "";
        assertTrue(app.texts().contains(day(0) + "(星期" + weekday + ")"));
        app.waitUntilAnswered();
        app.click(R.id.img_last);
        waitText(app, "2天");
    }

    @Test
    public void groupIsAddedWithItsTypeMembersPlaceAndTimes() {
        // The company account is seeded before smsLogin with its phone, so the login lands on that
        // company.
        Map<String, Object> place = company("13630000005");
        AppDriver.row("departments", "ownerPk", place.get("pk"), "deptId", "d-5", "deptName", "吧台");
        AppDriver.row("employees", "ownerPk", place.get("pk"), "id", "e-5a", "realName", "周一", "phone", "13630000105",
                "deptId", "d-5");
        // This employee has no department and already sits in group g-5, which lets the end of the
        // test check a move between groups.
        AppDriver.row("employees", "ownerPk", place.get("pk"), "id", "e-5b", "realName", "吴二", "phone", "13630000205");
        // 吴二 is in an earlier group
        AppDriver.row("attendGroups", "ownerPk", place.get("pk"), "id", "g-5", "groupName", "早班", "attendType", 0,
                "attendUsers", Arrays.asList("e-5b"), "startTime", "08:00", "endTime", "12:00");
        AppDriver.row("departments", "ownerPk", place.get("pk"), "deptId", "d-6", "deptName", "安保");
        // Five guards in department d-6 get ids e-61 to e-65 and phones ending 3011 to 3015. The
        // last one is low enough in the list to need a scroll.
        for (int i = 1; i <= 5; i++) {
            AppDriver.row("employees", "ownerPk", place.get("pk"), "id", "e-6" + i, "realName", "保安" + i, "phone",
                    "1363000030" + i, "deptId", "d-6");
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        AppDriver app = AppDriver.smsLogin("13630000005", 0);
        app.click(R.id.btn_mine).waitFor("grid", () -> app.texts().contains("考勤管理"));
        app.tapRow("考勤管理");
        app.waitForScreen(WorkAttendanceSetActivity.class).click(R.id.tv_add).waitForScreen(WorkAttendanceAddActivity.class);
        app.type(R.id.et_group_name, "夜班");
        app.click(R.id.et_group_style);
        // Picker value 1 maps to 自由班制, as the next assertion and the saved attendType of 1
        // confirm.
        AppDriver.find(app.dialog().getWindow().getDecorView(), NumberPicker.class).setValue(1);
        app.click(R.id.btn_confirm);
        assertEquals("自由班制", app.text(R.id.et_group_style));

        app.click(R.id.et_group_user).waitForScreen(WorkAttendanceUserActivity.class);
        // 周一 is in 吧台: a department shows its staff once tapped open
        waitText(app, "吧台");
        app.tapRow("吧台");
        waitText(app, "周一");
        app.tapRow("周一");
        // the ticked member shows ticked (its 选择 in the selected colour)
        assertTrue(AppDriver.looksSelected(AppDriver.rowShowing((RecyclerView) app.view(R.id.mRecyclerView), "周一")
                .findViewById(R.id.img_check)));
        // a second department opened below it: the page scrolls to its last member, who is tapped there
        app.tapRow("安保");
        waitText(app, "保安5");
        RecyclerView guards = AppDriver.rowShowing((RecyclerView) app.view(R.id.mRecyclerView), "安保")
                .findViewById(R.id.recycler_content_item);
        View tick = AppDriver.rowShowing(guards, "保安5").findViewById(R.id.img_check);
        assertNotNull("the lists sit in a page that scrolls",
                AppDriver.find(app.current().getWindow().getDecorView(), NestedScrollView.class));
        // Asks the enclosing NestedScrollView to bring the tick fully on screen at once, so the
        // tap reaches a visible view.
        tick.requestRectangleOnScreen(new Rect(0, 0, tick.getWidth(), tick.getHeight()), true);
        app.tap(tick);
        assertTrue(AppDriver.looksSelected(AppDriver.rowShowing(guards, "保安5").findViewById(R.id.img_check)));
        app.click(R.id.tv_add).waitForScreen(WorkAttendanceAddActivity.class);
        // One member ticked from each department gives "2人".
        assertEquals("2人", app.text(R.id.et_group_user));

        app.click(R.id.et_status).waitForScreen(WorkAttendanceMapActivity.class);
        app.type(R.id.edit_content, "王府井");
        waitText(app, "王府井百货大楼");
        app.tapRow("王府井百货大楼");
        app.click(R.id.tv_next).waitForScreen(WorkAttendanceDistanceActivity.class);
        app.tapRow("200米");
        app.click(R.id.tv_next).waitForScreen(WorkAttendanceAddActivity.class);
        assertEquals("王府井百货大楼", app.text(R.id.et_status));

        pickTime(app, R.id.et_time, 21, 0);
        pickTime(app, R.id.et_time_end, 23, 30);
        // Saving takes two taps in this order, tv_add and then tv_today, before the list screen
        // returns.
        app.click(R.id.tv_add).click(R.id.tv_today).waitForScreen(WorkAttendanceSetActivity.class);
        waitText(app, "夜班");
        assertTrue(app.texts().contains("考勤类型：自由班制"));

        // Keeps the last row owned by this company. The seeded g-5 also matches, so this relies on
        // the new group coming after it in the table.
        Map<String, Object> saved = null;
        for (Map<String, Object> group : backend.table("attendGroups")) {
            if (place.get("pk").equals(group.get("ownerPk"))) {
                saved = group;
            }
        }
        assertEquals(1, saved.get("attendType"));
        // Members are stored as employee ids in the order they were ticked: the bar staff member
        // first, then the fifth guard.
        assertEquals(Arrays.asList("e-5a", "e-65"), saved.get("attendUsers"));
        assertEquals(200, saved.get("distance"));
        assertEquals("21:00", saved.get("startTime"));
        assertEquals(1, saved.get("status"));

        app.tapRow("夜班");
        app.waitForScreen(WorkAttendanceAddActivity.class);
        // The edit screen fills in after its reply arrives, so the member count is awaited before
        // the other fields are read.
        app.waitFor("detail", () -> "2人".equals(app.text(R.id.et_group_user)));
        assertEquals("自由班制", app.text(R.id.et_group_style));
        assertEquals("23:30", app.text(R.id.et_time_end));

        // 吴二 moved into 夜班 in its edit: in it when opened again, no longer in 早班
        app.click(R.id.et_group_user).waitForScreen(WorkAttendanceUserActivity.class);
        waitText(app, "吴二");
        // The employee without a department is listed in recycler_content1, so that row is clicked
        // directly instead of through a department.
        AppDriver.rowShowing((RecyclerView) app.view(R.id.recycler_content1), "吴二").performClick();
        app.idle();
        assertTrue(AppDriver.looksSelected(AppDriver.rowShowing((RecyclerView) app.view(R.id.recycler_content1), "吴二")
                .findViewById(R.id.img_check)));
        app.click(R.id.tv_add).waitForScreen(WorkAttendanceAddActivity.class);
        assertEquals("3人", app.text(R.id.et_group_user));
        app.click(R.id.tv_add).click(R.id.tv_today).waitForScreen(WorkAttendanceSetActivity.class);
        app.waitUntilAnswered();
        app.tapRow("夜班");
        app.waitForScreen(WorkAttendanceAddActivity.class);
        // An empty group name means the detail has not arrived yet. Waiting for a non-empty name
        // keeps the later asserts from reading blank fields.
        app.waitFor("detail", () -> !"".equals(app.text(R.id.et_group_name)));
        app.waitUntilAnswered();
        assertEquals("3人", app.text(R.id.et_group_user));
        // Saving the edit removed the moved employee from g-5 as well, leaving its attendUsers an
        // empty list.
        assertEquals(List.of(), backend.table("attendGroups").stream().filter(g -> "g-5".equals(g.get("id")))
                .findFirst().get().get("attendUsers"));
    }

    /** The avatar in the list row that shows this name (the company statistics' day detail). */
    private static ImageView avatarBeside(View view, String name) {
        // Depth-first search of the view tree. A node matches only if the tv_name label it finds
        // is its own direct child with that exact text and it also holds an img_header. Without
        // the parent check the root would match first, because findViewById on the decor view
        // returns the first row's label. Returns null when no row shows the name.
        if (view instanceof ViewGroup) {
            TextView label = view.findViewById(R.id.tv_name);
            ImageView avatar = view.findViewById(R.id.img_header);
            if (label != null && avatar != null && label.getParent() == view && name.contentEquals(label.getText())) {
                return avatar;
            }
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ImageView found = avatarBeside(((ViewGroup) view).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void pickTime(AppDriver app, int field, int hour, int minute) {
        // Clicking the field must open a TimePickerDialog, otherwise the cast throws.
        app.click(field);
        TimePickerDialog picker = (TimePickerDialog) app.dialog();
        // updateTime sets the dialog's hour and minute; the positive button then delivers them to
        // the field. idle lets the main looper run that callback before the caller reads the
        // field.
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.idle();
    }

    @Test
    public void companyStatisticsShowWhoClockedIn() throws Exception {
        Map<String, Object> place = company("13630000006");
        // 郑三 has an avatar of their own (as the profile edit saves it, ProfileTest)
        backend.uploads().put("elbevex/w4-zheng.png", Files.readAllBytes(AppDriver.picture("w4-zheng.png", 0x3366CC).toPath()));
        AppDriver.row("accounts", "pk", "pa-13630000106", "phone", "13630000106", "userType", BackendServer.PERSONAL,
                "avatar", backend.url() + "elbevex/w4-zheng.png");
        // The second employee's account has no avatar and no clock record, so that employee counts
        // as not clocked in.
        AppDriver.row("accounts", "pk", "pa-13630000206", "phone", "13630000206", "userType", BackendServer.PERSONAL);
        AppDriver.row("departments", "ownerPk", place.get("pk"), "deptId", "d-6", "deptName", "吧台");
        AppDriver.row("employees", "ownerPk", place.get("pk"), "id", "e-6a", "personalUserId", "pa-13630000106", "realName", "郑三",
                "phone", "13630000106", "deptId", "d-6");
        AppDriver.row("employees", "ownerPk", place.get("pk"), "id", "e-6b", "personalUserId", "pa-13630000206", "realName", "冯四",
                "phone", "13630000206");
        AppDriver.row("attendGroups", "ownerPk", place.get("pk"), "id", "g-6", "groupName", "全天班", "attendType", 0,
                "attendUsers", Arrays.asList("e-6a", "e-6b"), "startTime", "09:00", "endTime", "18:00");
        // The only clock record is the first employee's, today at 08:50, so the company totals
        // show one of two members.
        AppDriver.row("clockRecords", "ownerPk", "pa-13630000106", "attendTime", day(0) + " 08:50:00", "attendancePlaceName", "夜色会所");
        AppDriver app = AppDriver.smsLogin("13630000006", 0);
        app.open(new Intent(RuntimeEnvironment.getApplication(), WorkAttendTotalTActivity.class));
        // "1/2" is clocked-in members over the group's two attendUsers.
        waitText(app, "1/2");
        assertTrue(app.texts().contains("9"));
        assertTrue(app.texts().contains("已打卡"));

        app.click(R.id.tv_day_detail).waitForScreen(WorkAttendDetailActivity.class);
        // The day detail splits the two members into one clocked in and one not, and lists both
        // names.
        waitText(app, "已打卡(1)");
        assertTrue(app.texts().contains("未打卡(1)"));
        assertTrue(app.texts().contains("郑三"));
        assertTrue(app.texts().contains("冯四"));
        // the company sees the member's own avatar by the name
        app.waitFor("avatar", () -> {
            ImageView avatar = avatarBeside(app.current().getWindow().getDecorView(), "郑三");
            return avatar != null && avatar.getDrawable() != null;
        });
        app.waitUntilAnswered();
        app.back().waitForScreen(WorkAttendTotalTActivity.class);

        // Tapping the member's row on the totals screen opens that member's own record page, which
        // shows the 08:50 time and the record's place name.
        app.tapRow("郑三");
        app.waitForScreen(UserWorkAttendDetailActivity.class);
        waitText(app, "已打卡 08:50");
        assertTrue(app.texts().contains("夜色会所"));
    }
}
