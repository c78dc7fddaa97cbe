/*
 * Drives the company-side management screens end to end under Robolectric against an in-process
 * BackendServer. Tests seed its tables with AppDriver.row, move through the screens, and then read
 * the same tables to check what each screen sent. Most tests seed a company through company, which
 * sets the shared pk field, then reach the screens through manager or staffList. The helpers
 * employee, rows, row, members and tapRow find rows by pk and by the text a list shows. setUp
 * records the upload count and points picture uploads at the server before any screen opens;
 * tearDown closes every screen so the next test starts fresh. A finished picker's result reaches
 * its caller only through answered, which hands it over explicitly with
 * ShadowActivity.receiveResult.
 */
package com.elbevex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbevex.user.module.company.AddInspectorActivity;
import com.elbevex.user.module.company.CompanyDetailActivity2;
import com.elbevex.user.module.advertise.activity.JobBossInfoActivity;
import com.elbevex.user.module.company.CompanyManagerActivity;
import com.elbevex.user.module.company.CompanyUserRegisterActivity1;
import com.elbevex.user.module.company.CompanyUserRegisterActivity2;
import com.elbevex.user.module.company.CompanyUserRegisterActivity3;
import com.elbevex.user.module.company.DelPartActivity;
import com.elbevex.user.module.company.DrugControlManagementActivity;
import com.elbevex.user.module.company.FilterUserActivity;
import com.elbevex.user.module.company.PartAddActivity;
import com.elbevex.user.module.company.PersonInfoActivity;
import com.elbevex.user.module.company.TransferUserActivity;
import com.elbevex.user.module.company.TransferUserToActivity;
import com.elbevex.user.module.company.UserAndPartActivity;
import com.elbevex.user.module.company.UserManagerActivity;
import com.elbevex.user.module.company.UserManagerAddActivity;
import com.elbevex.user.module.company.UserManagerAddPhoneActivity;
import com.elbevex.user.module.company.UserManagerPartActivity;
import com.elbevex.user.module.company.UserManagerActorActivity;
import com.elbevex.user.module.company.WorkAttendanceMapActivity;
import com.elbevex.user.module.company.bean.WorkAttendanceBean;
import com.elbevex.user.module.common.MainActivity;
import com.elbevex.user.module.common.MsgNoticeActivity;
import com.elbevex.user.module.job.activity.NewCompanyDetailActivity;
import com.elbevex.user.module.common.QRCompanyActivity;
import com.elbevex.user.module.common.QRUserActivity;
import com.elbevex.user.module.common.SelectCityActivity;
import com.elbevex.user.module.dialog.CompanyRegisterCheckDialog;
import com.elbevex.user.module.dialog.SelectEmotionDialog;
import com.elbevex.user.module.dialog.LeaveDialog;
import com.elbevex.user.module.dialog.TransferDialog;
import com.elbevex.user.module.user.QRPlaceInfoActivity;
import com.elbevex.user.module.user.QRScanActivity;
import com.elbevex.user.utils.ImageUpLoadUtils;
import com.elbevex.user.utils.SharedPreferenceUtils;
import com.elbevex.user.utils.ZXingUtils;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import backend.BackendServer;

/** The company side's management screens, reached from the Mine tab's 企业管理, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class CompanyTest {

    /**
     * The server shared by every screen, taken from AppDriver in setUp. Tests both seed its tables
     * and inspect them after the screens have acted.
     */
    private BackendServer backend;
    /**
     * Owner key of the company the current test seeded: "co-" followed by its phone. company or
     * registration sets it, and every lookup of employees, companies, places and antiDrug rows
     * filters on it.
     */
    private String pk;
    /**
     * Size of the server's upload map when the test began. backendUploads subtracts it, so
     * pictures uploaded by earlier tests to the same server are not counted.
     */
    private int uploadsBefore;

    /**
     * Every step here comes before the first screen a test opens, so the screens started later
     * already see the upload endpoint and the granted permissions.
     */
    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        // Snapshot taken before the test adds anything. For example, if the server already holds 5
        // uploads, backendUploads() reads 1 after this test's first picture arrives.
        uploadsBefore = backend.uploads().size();
        // pictures go to the stand-in's OSS endpoint; the album and camera may be used
        SharedPreferenceUtils.putString(ImageUpLoadUtils.KEY_ENDPOINT, backend.url());
        // Grants camera and storage permissions on the application's shadow, so the album and
        // camera flows find them already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Closes whatever screens are left. Tests that switch to another user also call
     * AppDriver.closeAll partway through.
     */
    @After
    public void tearDown() {
        AppDriver.closeAll();
    }

    /** A registered company with its anti-drug set-up: 前厅部 with 张一 and 李二, an empty 后勤部, 王三 in none. */
    private void company(String phone) {
        // The company account starts registered, face-authenticated and with its anti-drug
        // information marked done, so logging in reaches the main screens with no registration
        // prompt. Because the pk "co-" + phone is predictable, a test can seed rows for this owner
        // before it calls company.
        Map<String, Object> account = AppDriver.row("accounts", "pk", "co-" + phone, "phone", phone,
                "userType", BackendServer.COMPANY, "registered", true, "faceAuthed", true, "antiDrugInfo", true,
                "placeName", "星光歌厅");
        // pk is read back from the stored row, and every later seed and lookup in the test filters
        // on it.
        pk = (String) account.get("pk");
        // The department ids are pk + "-d1" and pk + "-d2". Tests check the second id together
        // with its position 保洁 to confirm that a move or an invitation landed in that department
        // and took its position.
        AppDriver.row("departments", "ownerPk", pk, "deptId", pk + "-d1", "deptName", "前厅部", "position", "服务员");
        AppDriver.row("departments", "ownerPk", pk, "deptId", pk + "-d2", "deptName", "后勤部", "position", "保洁");
        // The first two staff sit in the first department in this order, which the member lists
        // and the transfer test's child index 1 depend on. The third has a null deptId, so it
        // appears in the second list, the one for staff with no department.
        staff("01", "张一", "13631000001", pk + "-d1");
        staff("02", "李二", "13631000002", pk + "-d1");
        staff("03", "王三", "13631000003", null);
    }

    /**
     * Each employee's id is its phone followed by the two-character suffix; for example
     * "13631000001" with "01" gives "1363100000101". Its personalUserId is "p-" plus the phone,
     * and every seeded employee starts as 在职 with the 企业员工 role and an empty remark.
     */
    private void staff(String id, String name, String phone, String deptId) {
        AppDriver.row("employees", "ownerPk", pk, "id", phone + id, "personalUserId", "p-" + phone, "realName", name,
                "phone", phone, "deptId", deptId, "type", "在职", "role", "企业员工", "position", "服务员",
                "remark", "");
    }

    /** The place's registration: a company (category 1) and its place in 北京市东城区, under officer 赵警官. */
    private Map<String, Object> record() {
        // Each nested map is a LinkedHashMap copied from Map.of because Map.of results cannot be
        // modified. The test that edits the record reads these maps again after the screen has
        // saved.
        Map<String, Object> company = new LinkedHashMap<>(Map.of("companyName", "星光娱乐有限公司",
                "legalName", "周老板", "legalPhone", "13631009999", "legalIdCard", "110101198001011234",
                "uscc", "91110000MA00000009", "registerTime", "2019-01-01", "operatingPeriod", "2039-01-01",
                "address", "北京市东城区星光路8号", "idCardFaceUrl", "", "idCardEmblemUrl", ""));
        // Map.of takes at most ten key–value pairs, so the place's fields are assembled in three
        // batches: this one, then two putAll calls.
        Map<String, Object> place = new LinkedHashMap<>(Map.of("placeName", "星光歌厅", "managerName", "周老板",
                "managerPhone", "13631009999", "managerIdCard", "110101198001011234", "openTime", "2019-05-01",
                "businessStartTime", "18:00", "businessEndTime", "02:00", "address", "星光路8号",
                "orgId", "o-1", "orgName", "东城分局示例派出所"));
        place.putAll(Map.of("province", "北京市", "provinceCode", "110000", "city", "北京市", "cityCode", "110100",
                "district", "东城区", "districtCode", "110101", "placeAddress", "北京市北京市东城区",
                "policeUserId", "8", "policeRealName", "赵警官", "policeUserPhone", "13600000120"));
        // doorHeadPics is a modifiable list holding one URL on the server, so after one more
        // picture is added the edit test expects exactly two. The inner-structure and location
        // lists start empty.
        place.putAll(Map.of("doorHeadPics", new ArrayList<>(List.of(backend.url() + "elbevex/door.png")),
                "innerStructurePics", new ArrayList<>(), "locationPics", new ArrayList<>(), "totalBoxNumber", 12));
        // Stores the record under pk with catigory 1 and personaled false. The edit test reads the
        // two inner maps through the returned row to see what the save changed.
        return AppDriver.row("companies", "ownerPk", pk, "catigory", 1, "personaled", false, "enterpriseInfoRes", company,
                "enterprisePlaceRes", place);
    }

    /** How many pictures the test's screens have uploaded so far (each test counts its own). */
    private int backendUploads() {
        // Counts only this test's uploads. For example, uploadsBefore 4 with 6 entries now gives
        // 2.
        return backend.uploads().size() - uploadsBefore;
    }

    /** Answers the album the screen opened with a small picture, as the system picker would. */
    private static void pickPicture(AppDriver app) throws IOException {
        // Taps the screen's album choice first, then supplies a blue test picture as the album's
        // answer. The file name carries System.nanoTime, so successive picks in one test produce
        // distinct files.
        app.click(R.id.tv_album);
        app.albumGives(AppDriver.picture("picture-" + System.nanoTime() + ".png", 0x0000FF));
    }

    /** Hands the result of a screen that just finished to the screen that started it for one. */
    private static void answered(AppDriver app, Activity caller, Activity picker) {
        // Waits until the picker has finished and the caller is back on top. It then passes the
        // picker's result code and intent to the caller, matched with the caller's next recorded
        // start-for-result. Each call should therefore pair with one picker, in the order the
        // caller started them.
        app.waitFor("picker closed", () -> app.current() == caller);
        ShadowActivity shadow = shadowOf(caller);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
        // Runs pending main-thread work, so whatever the caller does with the result shows before
        // the test checks it.
        app.idle();
    }

    /** Picks a date or a time in the platform picker the screen opened, as shown. */
    private static void pickShown(AppDriver app) {
        // Takes the first platform AlertDialog among the open dialogs (the date and time picker
        // dialogs are AlertDialogs) and presses its positive button, accepting the preset value.
        // If no such dialog is open, get() throws.
        android.app.AlertDialog picker = (android.app.AlertDialog) app.dialogs().stream()
                .filter(d -> d instanceof android.app.AlertDialog).findFirst().get();
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        app.idle();
    }

    /** The place's staff row of this name on the server, or null. */
    private Map<String, Object> employee(String name) {
        // A linear scan that returns the first row owned by pk with that realName. Invitees
        // without an account are stored with their phone as realName, so tests look them up by
        // phone.
        for (Map<String, Object> row : backend.table("employees")) {
            if (pk.equals(row.get("ownerPk")) && name.equals(row.get("realName"))) {
                return row;
            }
        }
        return null;
    }

    /** SMS login as the company, then Mine → 企业管理. */
    private AppDriver manager(String phone) {
        // Logs in, declines location, and waits until the Mine grid holds more than three attached
        // children before looking for the entry.
        AppDriver app = AppDriver.smsLoginDecliningLocation(phone, 0);
        app.click(R.id.btn_mine).waitFor("grid", () -> rows(app, R.id.recycler_content_mine).size() > 3);
        RecyclerView grid = (RecyclerView) app.view(R.id.recycler_content_mine);
        // The entry is found by its position among the grid's attached children, so it must be
        // laid out on screen. If the text is absent, indexOf gives -1, getChildAt returns null,
        // and the click fails.
        grid.getChildAt(rows(app, R.id.recycler_content_mine).indexOf("企业管理")).performClick();
        return app.waitForScreen(CompanyManagerActivity.class);
    }

    /** The company menu's way to the departments and staff. */
    private AppDriver staffList(String phone) {
        company(phone);
        // Seeds the company first, because the menus and lists show server data for this phone's
        // account.
        AppDriver app = manager(phone).click(R.id.rl_user_and_part).waitForScreen(UserAndPartActivity.class);
        // Returns only once the department list has arrived, so callers can read both lists
        // straight away.
        return app.waitFor("departments", () -> rows(app, R.id.recycler_content).contains("前厅部"));
    }

    /** The first text of each row of a list on the screen. */
    private static List<String> rows(AppDriver app, int list) {
        // Reads only the rows the RecyclerView has attached, meaning the laid-out rows and not
        // every adapter item.
        RecyclerView recycler = (RecyclerView) app.view(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            List<String> shown = new ArrayList<>();
            collect(recycler.getChildAt(i), shown);
            // A row with no non-empty text adds "", which keeps each list index equal to its child
            // position.
            texts.add(shown.isEmpty() ? "" : shown.get(0));
        }
        return texts;
    }

    /**
     * Walks the view tree depth first, parent before children, keeping only non-empty TextView
     * texts. A row's first text is therefore the earliest such view in layout order, for example a
     * department's name before its members' names.
     */
    private static void collect(View view, List<String> out) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static View row(AppDriver app, int list, String text) {
        RecyclerView recycler = (RecyclerView) app.view(list);
        // The child position is the text's index in rows, so a text shown on two rows resolves to
        // the first of them.
        return recycler.getChildAt(rows(app, list).indexOf(text));
    }

    /** Taps the row of a list that shows this text. */
    private static AppDriver tapRow(AppDriver app, int list, String text) {
        row(app, list, text).performClick();
        // Lets the click's handlers and any newly started screen run before the driver is returned
        // for chaining.
        app.idle();
        return app;
    }

    /** The members a department row shows, once it is ticked open. */
    private static List<String> members(AppDriver app, String dept) {
        // Finds the department's row, then its nested member list.
        View row = row(app, R.id.recycler_content, dept);
        RecyclerView inner = row.findViewById(R.id.recycler_content_item);
        List<String> names = new ArrayList<>();
        // A shut department's inner list is not VISIBLE, and then the result is empty even if
        // member rows are attached. This is how the tests tell an open department from a shut one.
        if (inner.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < inner.getChildCount(); i++) {
                // Names come from each inner row's user_name view, in child order.
                names.add(((TextView) inner.getChildAt(i).findViewById(R.id.user_name)).getText().toString());
            }
        }
        return names;
    }

    private static AppDriver tapMember(AppDriver app, String dept, String name) {
        RecyclerView inner = row(app, R.id.recycler_content, dept).findViewById(R.id.recycler_content_item);
        // Finds the member by its index in members, so the department must already be open, as
        // tapRow makes it in personIsEditedAndLeaves.
        inner.getChildAt(members(app, dept).indexOf(name)).performClick();
        app.idle();
        return app;
    }

    private static void toast(AppDriver app, String text) {
        // Used for toasts that follow a server answer. Toasts from a form's own checks appear on
        // the click itself, and the tests assert those directly with assertEquals.
        app.waitFor(text, () -> text.equals(app.toast()));
    }

    @Test
    public void departmentsAndStaffShowAndRowsTickOpenAndShut() {
        // The list opens for a freshly seeded company.
        AppDriver app = staffList("13631000100");
        // The screen is headed by the company's place name.
        assertEquals("星光歌厅", app.text(R.id.tv_company));
        assertEquals(List.of("前厅部", "后勤部"), rows(app, R.id.recycler_content));
        // Departments come in seeding order, and only the member with no deptId appears in the
        // second list.
        assertEquals(List.of("王三"), rows(app, R.id.recycler_content1));
        // a department opens on a tap and shuts on the next (the adapter no longer ticks it again)
        assertEquals(List.of(), members(app, "前厅部"));
        tapRow(app, R.id.recycler_content, "前厅部");
        assertEquals(List.of("张一", "李二"), members(app, "前厅部"));
        // While open, the department's name reads as selected; after the second tap it is shut and
        // not selected.
        assertTrue(AppDriver.looksSelected(row(app, R.id.recycler_content, "前厅部").findViewById(R.id.tv_part_name)));
        tapRow(app, R.id.recycler_content, "前厅部");
        assertEquals(List.of(), members(app, "前厅部"));
        assertFalse(row(app, R.id.recycler_content, "前厅部").findViewById(R.id.tv_part_name).isSelected());
        // a search opens the departments that hold a match
        app.type(R.id.et_content, "李");
        // The wait covers the search answer: the department holding a match opens showing only the
        // matching member, and the unassigned list empties because its member does not match.
        app.waitFor("search", () -> members(app, "前厅部").equals(List.of("李二")));
        assertEquals(List.of(), rows(app, R.id.recycler_content1));
    }

    @Test
    public void personIsEditedAndLeaves() {
        // two phones invited before they have accounts (named by their phones, with no personal account)
        for (String phone : new String[]{"13631000298", "13631000299"}) {
            // These invitees are seeded under "co-13631000200", the pk that staffList's company
            // will derive from the same phone. With personalUserId null, each has its phone as
            // realName and an id of the phone plus "09".
            AppDriver.row("employees", "ownerPk", "co-13631000200", "id", phone + "09", "personalUserId", null,
                    "realName", phone, "phone", phone, "type", "已邀请", "role", "企业员工");
        }
        // and one with an account, sent the invitation as a notice
        Map<String, Object> zhao = AppDriver.row("accounts", "pk", "p-13631000297", "phone", "13631000297",
                "userType", BackendServer.PERSONAL, "realName", "赵五");
        // The invitee with an account also gets an unread notice whose expiry lies far ahead, so a
        // later refusal can only come from the invitation having been withdrawn.
        AppDriver.row("employees", "ownerPk", "co-13631000200", "id", "1363100029709", "personalUserId", zhao.get("pk"),
                "realName", "赵五", "phone", "13631000297", "type", "已邀请", "role", "企业员工");
        AppDriver.row("notices", "ownerPk", zhao.get("pk"), "id", "n-1363100029709", "msgType", 0,
                "content", "星光歌厅邀请您加入企业", "createTime", "2024-05-20 10:00:00", "expireTime", "2099-12-31 23:59:59",
                "beRead", false, "inviteEnterprise", "星光歌厅");
        AppDriver app = staffList("13631000200");
        // Opens the unassigned member's details. The wait is for the loaded name, because the
        // fields fill after the screen opens.
        tapRow(app, R.id.recycler_content1, "王三").waitForScreen(PersonInfoActivity.class);
        app.waitFor("person", () -> "王三".equals(app.text(R.id.et_name)));
        assertEquals("13631000003", app.text(R.id.et_phone));
        assertEquals("企业员工", app.text(R.id.et_actor));
        assertEquals("在职", app.text(R.id.et_job_status));
        // department from the picker, and a remark
        app.click(R.id.et_part).waitForScreen(UserManagerPartActivity.class);
        // The department picker fills from the server, so the test waits for the second department
        // before tapping it.
        app.waitFor("departments", () -> rows(app, R.id.recycler).contains("后勤部"));
        tapRow(app, R.id.recycler, "后勤部");
        assertTrue(AppDriver.looksSelected(row(app, R.id.recycler, "后勤部").findViewById(R.id.tv_part_name)));
        // Confirming the picker returns to the details, which show the place name and the
        // department joined by a hyphen.
        app.click(R.id.btn_add).waitForScreen(PersonInfoActivity.class);
        assertEquals("星光歌厅-后勤部", app.text(R.id.et_part));
        // On this screen btn_login is the save button, and saving sends the remark together with
        // the chosen department.
        app.type(R.id.et_remark, "夜班").click(R.id.btn_login);
        toast(app, "操作成功");
        app.waitForScreen(UserAndPartActivity.class);
        assertEquals("夜班", employee("王三").get("remark"));
        assertEquals(pk + "-d2", employee("王三").get("deptId"));
        // Moving into the second department also sets the employee's position to that department's
        // 保洁.
        assertEquals("at the department's position", "保洁", employee("王三").get("position"));

        // leaving: confirmed, then the list no longer shows the person
        tapRow(app, R.id.recycler_content, "前厅部");
        tapMember(app, "前厅部", "张一").waitForScreen(PersonInfoActivity.class);
        app.waitFor("person", () -> "张一".equals(app.text(R.id.et_name)));
        app.click(R.id.tv_level);
        // The leave confirmation must be at least 200dp wide. The width is compared in pixels
        // through the display density; at density 2, for example, it needs 400 pixels.
        assertTrue(app.showing(LeaveDialog.class));
        assertTrue(app.dialog().getWindow().getDecorView().getWidth()
                >= 200 * app.current().getResources().getDisplayMetrics().density);
        app.click(R.id.tv_confirm);
        toast(app, "操作成功");
        app.waitForScreen(UserAndPartActivity.class);
        assertNull(employee("张一"));
        // reloaded (twice: the cleared search box asks too): the department opens without the person
        app.waitFor("reload", () -> !row(app, R.id.recycler_content, "前厅部").findViewById(R.id.tv_part_name).isSelected());
        app.pause(500);
        tapRow(app, R.id.recycler_content, "前厅部");
        // The reopened department lists only the remaining member.
        assertEquals(List.of("李二"), members(app, "前厅部"));

        // the second invitee, with no account yet, leaves by its own row, not the first one's
        tapRow(app, R.id.recycler_content1, "13631000299").waitForScreen(PersonInfoActivity.class);
        app.waitFor("person", () -> "13631000299".equals(app.text(R.id.et_phone)));
        app.click(R.id.tv_level).click(R.id.tv_confirm);
        toast(app, "操作成功");
        // Lets pending server requests finish before the table is inspected.
        app.waitForScreen(UserAndPartActivity.class).waitUntilAnswered();
        assertNotNull(employee("13631000298"));
        assertNull(employee("13631000299"));

        // the invitee with an account leaves before accepting: the invitation no longer joins the staff
        tapRow(app, R.id.recycler_content1, "赵五").waitForScreen(PersonInfoActivity.class);
        app.waitFor("person", () -> "13631000297".equals(app.text(R.id.et_phone)));
        app.click(R.id.tv_level).click(R.id.tv_confirm);
        toast(app, "操作成功");
        app.waitForScreen(UserAndPartActivity.class).waitUntilAnswered();
        // Switches users: every screen closes, then the invitee logs in and opens the notices.
        AppDriver.closeAll();
        AppDriver invitee = AppDriver.smsLogin("13631000297", 1).click(R.id.img_notice).waitForScreen(MsgNoticeActivity.class);
        // Accepting the withdrawn invitation is answered with 邀请已失效. No staff row is created, and
        // the account gains no place name.
        invitee.tapRow("星光歌厅邀请您加入企业").click(R.id.tv_confirm).waitFor("refused", () -> "邀请已失效".equals(invitee.toast()));
        assertNull(employee("赵五"));
        assertNull(zhao.get("placeName"));
        invitee.waitUntilAnswered();
    }

    @Test
    public void departmentsAreAddedAndDeleted() {
        AppDriver app = staffList("13631000300");
        app.click(R.id.tv_add_part).waitForScreen(PartAddActivity.class);
        assertEquals("星光歌厅", app.text(R.id.et_name_top));
        // A name alone is refused: the position is also required, shown by the toast raised on the
        // click.
        app.type(R.id.et_name, "吧台部").click(R.id.btn_add);
        assertEquals("请完善信息", app.toast());
        app.type(R.id.et_position, "调酒师").click(R.id.btn_add);
        toast(app, "添加成功");
        app.waitForScreen(UserAndPartActivity.class);
        app.waitFor("new department", () -> rows(app, R.id.recycler_content).contains("吧台部"));

        // On the staff screen tv_add_more opens the TransferDialog menu. On the delete screen the
        // same id is the delete action.
        app.click(R.id.tv_add_more);
        assertTrue(app.showing(TransferDialog.class));
        app.click(R.id.tv_del_part).waitForScreen(DelPartActivity.class);
        app.waitFor("departments", () -> rows(app, R.id.recycler_view).contains("吧台部"));
        app.click(R.id.tv_add_more);
        // Deleting with nothing ticked is refused.
        assertEquals("请选择将要删除的部门", app.toast());
        // one with staff can't go
        tapRow(app, R.id.recycler_view, "前厅部").click(R.id.tv_add_more);
        // A department that still has members is refused with a message dialog, which the test
        // dismisses through its 确认 text.
        assertTrue(app.texts().contains("无法删除，请先移除部门成员"));
        app.clickText("确认");
        tapRow(app, R.id.recycler_view, "吧台部");
        // Only an empty department can be ticked for deletion here, and its check mark must read
        // as selected.
        assertTrue(AppDriver.looksSelected(row(app, R.id.recycler_view, "吧台部").findViewById(R.id.img_check)));
        app.click(R.id.tv_add_more);
        // the question is asked in a dialog's width, not one as narrow as 确定将该部门删除吗？
        assertTrue(app.dialog().getWindow().getDecorView().getWidth()
                >= 240 * app.current().getResources().getDisplayMetrics().density);
        app.click(R.id.tv_confirm);
        toast(app, "删除成功～");
        app.waitForScreen(UserAndPartActivity.class);
        app.waitFor("department gone", () -> !rows(app, R.id.recycler_content).contains("吧台部"));
        // Only the two seeded departments remain, in their original order.
        assertEquals(List.of("前厅部", "后勤部"), rows(app, R.id.recycler_content));
    }

    @Test
    public void inviteByPhoneWithDepartmentAndRole() {
        // A personal account with gender 1 to be invited by phone. The invitation row is later
        // expected to carry that gender.
        Map<String, Object> person = AppDriver.row("accounts", "pk", "p-13631000499", "phone", "13631000499",
                "userType", BackendServer.PERSONAL, "realName", "赵四", "gender", 1);
        AppDriver app = staffList("13631000400");
        app.click(R.id.tv_add_user).waitForScreen(UserManagerAddActivity.class);
        app.click(R.id.rl_phone).waitForScreen(UserManagerAddPhoneActivity.class);
        // The form's checks run one after another on the click: an empty phone, then the length
        // ("1363100049" has ten digits), then the missing role. Each is a toast raised at once.
        app.click(R.id.btn_add);
        assertEquals("请输入手机号", app.toast());
        app.type(R.id.tv_phone, "1363100049").click(R.id.btn_add);
        assertEquals("请输入正确的手机号", app.toast());
        app.type(R.id.tv_phone, "13631000499").click(R.id.btn_add);
        assertEquals("请设置用户角色", app.toast());

        app.click(R.id.rl_part).waitForScreen(UserManagerPartActivity.class);
        app.waitFor("departments", () -> rows(app, R.id.recycler).contains("后勤部"));
        // Confirming the department picker with nothing ticked is refused.
        app.click(R.id.btn_add);
        assertEquals("请选择部门", app.toast());
        tapRow(app, R.id.recycler, "后勤部").click(R.id.btn_add).waitForScreen(UserManagerAddPhoneActivity.class);
        app.click(R.id.rl_actor).waitForScreen(UserManagerActorActivity.class);
        // tv_manager chooses the administrator role, which the form then shows as 企业管理员.
        app.click(R.id.tv_manager).waitForScreen(UserManagerAddPhoneActivity.class);
        assertEquals("企业管理员", app.text(R.id.tv_actor));
        app.click(R.id.btn_add);
        toast(app, "邀请已发送！");
        app.waitForScreen(UserManagerAddActivity.class).click(R.id.rl_wechat);
        // The share entry answers only with a toast, which the test checks before opening the QR
        // code screen.
        assertEquals("微信分享", app.toast());
        app.click(R.id.rl_qr).waitForScreen(QRUserActivity.class);

        // The invitation row holds status 已邀请, the chosen role, the account's gender, and the
        // second department's id and position.
        Map<String, Object> invited = employee("赵四");
        assertEquals("已邀请", invited.get("type"));
        assertEquals("企业管理员", invited.get("role"));
        assertEquals(1, invited.get("gender"));
        assertEquals(pk + "-d2", invited.get("deptId"));
        assertEquals("保洁", invited.get("position"));
        boolean noticed = false;
        for (Map<String, Object> notice : backend.table("notices")) {
            // The flag is OR-ed over every notice: any notice owned by the invited account that
            // names the place counts.
            noticed |= person.get("pk").equals(notice.get("ownerPk")) && "星光歌厅".equals(notice.get("inviteEnterprise"));
        }
        assertTrue(noticed);

        // a phone with no account yet: its first log-in finds the invitation, and accepting it joins the staff
        app.back().waitForScreen(UserManagerAddActivity.class).click(R.id.rl_phone).waitForScreen(UserManagerAddPhoneActivity.class);
        // This invitation goes to a phone with no account yet; it gets only the staff role and no
        // department.
        app.type(R.id.tv_phone, "13631000498").click(R.id.rl_actor).waitForScreen(UserManagerActorActivity.class);
        app.click(R.id.tv_user).waitForScreen(UserManagerAddPhoneActivity.class).click(R.id.btn_add);
        toast(app, "邀请已发送！");
        app.waitUntilAnswered();
        AppDriver.closeAll();
        AppDriver newcomer = AppDriver.smsLogin("13631000498", 1).click(R.id.img_notice).waitForScreen(MsgNoticeActivity.class);
        // Accepting on the first login turns the invitation, which is stored under the phone as
        // its name, into an employee with status 在职.
        newcomer.tapRow("星光歌厅邀请您加入企业").click(R.id.tv_confirm).waitFor("joined", () -> "加入成功！".equals(newcomer.toast()));
        assertEquals("在职", employee("13631000498").get("type"));
        newcomer.waitUntilAnswered();
    }

    @Test
    public void staffAreTransferredOrRemoved() {
        AppDriver app = staffList("13631000500");
        // An account for the unassigned staff member, placed at the company's place, so the test
        // can see that removal clears its placeName.
        Map<String, Object> wang = AppDriver.row("accounts", "pk", "p-13631000003", "phone", "13631000003",
                "userType", BackendServer.PERSONAL, "placeId", "p-" + pk, "placeName", "星光歌厅");
        app.click(R.id.tv_add_more).click(R.id.tv_transfer).waitForScreen(TransferUserActivity.class);
        app.waitFor("departments", () -> rows(app, R.id.recycler).contains("前厅部"));
        app.click(R.id.btn_add);
        // Transferring with no one chosen is refused.
        assertEquals("请选择用户", app.toast());
        tapRow(app, R.id.recycler, "前厅部");
        RecyclerView inner = row(app, R.id.recycler, "前厅部").findViewById(R.id.recycler_content_item);
        // Child 1 of the opened department's member list is the second seeded member, by seeding
        // order.
        inner.getChildAt(1).performClick();
        app.click(R.id.btn_add).waitForScreen(TransferUserToActivity.class);
        app.waitFor("departments", () -> rows(app, R.id.recycler).contains("后勤部"));
        app.click(R.id.btn_add);
        // A target department is required.
        assertEquals("请选择群组", app.toast());
        tapRow(app, R.id.recycler, "后勤部");
        assertTrue(AppDriver.looksSelected(row(app, R.id.recycler, "后勤部").findViewById(R.id.tv_part_name)));
        app.click(R.id.btn_add);
        toast(app, "转移成功！");
        app.waitForScreen(UserAndPartActivity.class);
        // The moved employee takes the second department's id and position, and the list then
        // shows it as that department's only member.
        assertEquals(pk + "-d2", employee("李二").get("deptId"));
        assertEquals("保洁", employee("李二").get("position"));
        app.waitFor("moved", () -> members(app, "后勤部").equals(List.of("李二")));

        // removing the one with no department, found by name
        app.click(R.id.tv_add_more).click(R.id.tv_leave).waitForScreen(TransferUserActivity.class);
        app.waitFor("staff", () -> rows(app, R.id.recycler_content1).contains("王三"));
        // The leave flow reuses TransferUserActivity. Its instance is kept so that answered can
        // deliver the filter screen's result to it.
        Activity picker = app.current();
        app.click(R.id.et_content).waitForScreen(FilterUserActivity.class);
        Activity filter = app.current();
        app.type(R.id.et_content, "王").waitFor("found", () -> rows(app, R.id.recycler_content1).equals(List.of("王三")));
        tapRow(app, R.id.recycler_content1, "王三");
        // Pressing the filter screen's title ImageButton closes it with the choice, and answered
        // then delivers that choice to the picker.
        AppDriver.find(app.view(R.id.title), android.widget.ImageButton.class).performClick();
        answered(app, picker, filter);
        // The member found by name arrives ticked in the picker's second list.
        assertTrue(AppDriver.looksSelected(row(app, R.id.recycler_content1, "王三").findViewById(R.id.img_check)));
        app.click(R.id.btn_add);
        // Removal needs a second tap on the confirmation's tv_confirm.
        app.click(R.id.tv_confirm);
        toast(app, "移除成功！");
        app.waitForScreen(UserAndPartActivity.class);
        assertNull(employee("王三"));
        // Removal also clears the place name from the member's personal account.
        assertNull("no longer at the place", wang.get("placeName"));
        app.waitFor("list reloaded", () -> rows(app, R.id.recycler_content1).isEmpty());
    }

    @Test
    public void employeeListSearchesByName() {
        company("13631000600");
        AppDriver app = AppDriver.smsLogin("13631000600", 0);
        // Opens the employee list directly rather than through the menus.
        app.open(new Intent(RuntimeEnvironment.getApplication(), UserManagerActivity.class));
        app.waitFor("staff", () -> rows(app, R.id.recycler_content).size() == 3);
        assertEquals(List.of("张一", "李二", "王三"), rows(app, R.id.recycler_content));
        app.click(R.id.btn_search);
        // Searching with an empty box is refused with a toast.
        assertEquals("请输入内容", app.toast());
        app.type(R.id.et_content, "王").click(R.id.btn_search);
        app.waitFor("search", () -> rows(app, R.id.recycler_content).equals(List.of("王三")));
        tapRow(app, R.id.recycler_content, "王三").waitForScreen(PersonInfoActivity.class);
        // Tapping the search result opens the matching person's details.
        app.waitFor("person", () -> "13631000003".equals(app.text(R.id.et_phone)));
    }

    @Test
    public void companyRecordIsEditedWithAPictureAndSaved() throws IOException {
        company("13631000700");
        // The test keeps the returned row and reads its place map after the save.
        Map<String, Object> record = record();
        // the company's place, as seekers read it (made by its registration)
        Map<String, Object> own = AppDriver.row("places", "ownerPk", pk, "placeId", "p-" + pk, "placeName", "星光歌厅");
        AppDriver app = manager("13631000700").click(R.id.rl_company_info).waitForScreen(CompanyDetailActivity2.class);
        app.waitFor("record", () -> "星光歌厅".equals(app.text(R.id.et_store_name)));
        // The form's save button must lie within the window.
        assertTrue(onScreen(app, R.id.tv_next));
        assertEquals("北京市北京市东城区", app.text(R.id.et_store_address));
        assertEquals("东城分局示例派出所", app.text(R.id.et_store_manager_part));
        assertEquals("赵警官", app.text(R.id.et_police_name));
        assertEquals("星光娱乐有限公司", app.text(R.id.et_company_name));
        // a company's fields are named by the layout's labels, each just above its value
        assertEquals("*公司名称", app.text(R.id.tv_title_company_name));
        // Each label sits directly above its field, so the label's bottom equals the field's top.
        assertEquals(app.view(R.id.tv_title_company_name).getBottom(), app.view(R.id.et_company_name).getTop());
        // a refusal: the manager's name is required
        app.type(R.id.et_store_boss, "").click(R.id.tv_next);
        assertEquals("请输入场所负责人", app.toast());
        // The two counts are typed as text and expected back as the integers 3 and 2, under
        // singHallNumber and lockBoxNumber.
        app.type(R.id.et_store_boss, "吴经理").type(R.id.et_store_name, "星光KTV").type(R.id.et_place_ktv_num, "3")
                .type(R.id.et_place_room_lock_num, "2");
        // a second door picture, uploaded to the OSS stand-in
        app.click(R.id.img_door_pic_edit);
        pickPicture(app);
        RecyclerView doors = (RecyclerView) app.view(R.id.img_door_pic);
        // Waits until the door list holds two pictures, the seeded one and the new upload, before
        // saving.
        app.waitFor("upload", () -> doors.getAdapter().getItemCount() == 2);
        app.click(R.id.tv_next);
        toast(app, "修改成功！");

        @SuppressWarnings("unchecked")
        Map<String, Object> place = (Map<String, Object>) record.get("enterprisePlaceRes");
        assertEquals("星光KTV", place.get("placeName"));
        assertEquals("吴经理", place.get("managerName"));
        assertEquals(3, place.get("singHallNumber"));
        assertEquals(2, place.get("lockBoxNumber"));
        // the region is sent back as loaded, city and all
        assertEquals("北京市", place.get("city"));
        // The region fields go back exactly as they were loaded.
        assertEquals("北京市北京市东城区", place.get("placeAddress"));
        List<?> pictures = (List<?>) place.get("doorHeadPics");
        assertEquals(2, pictures.size());
        // The new picture's URL path, without its leading slash, must be a key of the server's
        // uploads; for example "/a/b.png" becomes "a/b.png".
        assertTrue(backend.uploads().containsKey(Uri.parse((String) pictures.get(1)).getPath().substring(1)));
        // The new name also reaches the company account and the seekers' places row.
        assertEquals("星光KTV", AppDriver.account("13631000700", BackendServer.COMPANY).get("placeName"));
        assertEquals("星光KTV", own.get("placeName"));
        // the new 场所负责人 is the recruiter seekers see, and the company's own recruiter info names them
        assertEquals("吴经理", own.get("managerName"));
        // The places row's address is the district prefix followed by the place's street address.
        assertEquals("北京市东城区" + place.get("address"), own.get("address"));
        // After pending requests finish, the recruiter screen shows the new manager's name.
        app.waitUntilAnswered().open(new Intent(RuntimeEnvironment.getApplication(), JobBossInfoActivity.class))
                .waitFor("recruiter", () -> "吴经理".equals(app.text(R.id.tv_user_name))).waitUntilAnswered();
    }

    /** Whether the view shows within the screen's bottom edge (a long form scrolls above its button). */
    private static boolean onScreen(AppDriver app, int id) {
        // Both conditions must hold: the view must be shown, and its bottom in window coordinates
        // must not exceed the decor view's height.
        View view = app.view(id);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // For example, a top of 1300 pixels plus a height of 96 gives 1396, which fits a
        // 1480-pixel decor view; a top of 1400 would give 1496, which does not.
        return view.isShown() && at[1] + view.getHeight() <= app.current().getWindow().getDecorView().getHeight();
    }

    /** A view of one row of a list on the screen. */
    private static View inRow(AppDriver app, int list, int row, int id) {
        // Reads an attached child only, so the row must be laid out.
        return ((RecyclerView) app.view(list)).getChildAt(row).findViewById(id);
    }

    @Test
    public void antiDrugSetUpIsSavedAndThePromptGoes() throws IOException {
        company("13631000900");
        Map<String, Object> account = AppDriver.account("13631000900", BackendServer.COMPANY);
        // Clearing antiDrugInfo makes the account lack the set-up, and saving is expected to set
        // it back to TRUE.
        account.put("antiDrugInfo", false);
        AppDriver app = manager("13631000900").click(R.id.rl_drug_manager)
                .waitForScreen(DrugControlManagementActivity.class);
        // The contact list starts with a single empty row.
        app.waitFor("rows", () -> ((RecyclerView) app.view(R.id.recycler_content1)).getChildCount() == 1);
        app.click(R.id.tv_save);
        // The first check on saving is for the agreement pictures.
        assertEquals("请上传场所/出租房协议书", app.toast());
        app.click(R.id.img_pic1);
        pickPicture(app);
        // The pause after each upload lets the screen settle before the next click.
        app.waitFor("agreement", () -> backendUploads() == 1).pause(300);
        app.click(R.id.img_pic2);
        pickPicture(app);
        app.waitFor("agreements", () -> backendUploads() == 2);
        app.pause(300).click(R.id.tv_save);
        // With both agreements uploaded, the next check is the contacts.
        assertEquals("请上传或完善联络员信息", app.toast());

        // two contacts, each with an approval form
        String[][] contacts = {{"陈甲", "13631000901"}, {"林乙", "13631000902"}};
        for (int i = 0; i < 2; i++) {
            // Row 0's add button appends a new row, so the second contact fills row 1.
            if (i > 0) {
                inRow(app, R.id.recycler_content1, 0, R.id.img_add).performClick();
                app.idle();
            }
            ((TextView) inRow(app, R.id.recycler_content1, i, R.id.et_name)).setText(contacts[i][0]);
            ((TextView) inRow(app, R.id.recycler_content1, i, R.id.et_phone)).setText(contacts[i][1]);
            // Names and phones are set directly on the row's views. The photo button then starts
            // the album flow for that row's approval form.
            inRow(app, R.id.recycler_content1, i, R.id.img_photo).performClick();
            app.idle();
            pickPicture(app);
            // Uploads so far are the two agreements plus one per contact: 3 after the first
            // contact and 4 after the second. The copy into a local variable lets the lambda use
            // the value.
            int uploads = 3 + i;
            app.waitFor("form", () -> backendUploads() == uploads).pause(500);
        }
        // an inspector from the staff, with a form
        inRow(app, R.id.recycler_content2, 0, R.id.img_add).performClick();
        // The inspector row's add button opens a picker of the company's staff.
        app.waitForScreen(AddInspectorActivity.class);
        app.waitFor("staff", () -> rows(app, R.id.recycler_content1).contains("李二"));
        app.click(R.id.btn_confirm);
        // Confirming with no one ticked is refused.
        assertEquals("请选择人员", app.toast());
        tapRow(app, R.id.recycler_content1, "李二");
        assertTrue(AppDriver.looksSelected(row(app, R.id.recycler_content1, "李二").findViewById(R.id.img_check)));
        app.click(R.id.btn_confirm).waitForScreen(DrugControlManagementActivity.class);
        // The ticked member comes back as the first inspector row.
        assertEquals("李二", ((TextView) inRow(app, R.id.recycler_content2, 0, R.id.tv_name)).getText().toString());
        app.click(R.id.tv_save);
        // The inspector still needs its own form picture.
        assertEquals("请上传或完善巡查员信息", app.toast());
        inRow(app, R.id.recycler_content2, 0, R.id.img_photo).performClick();
        app.idle();
        pickPicture(app);
        // The fifth upload is the inspector's form.
        app.waitFor("form", () -> backendUploads() == 5).pause(300);
        app.click(R.id.tv_save);
        toast(app, "保存成功！");

        app.waitForScreen(CompanyManagerActivity.class);
        // the server's check of the account no longer asks for the set-up (MainActivity's prompt)
        assertEquals(Boolean.TRUE, account.get("antiDrugInfo"));
        Map<String, Object> saved = null;
        for (Map<String, Object> row : backend.table("antiDrug")) {
            // Keeps the last antiDrug row owned by pk, or null if there is none.
            saved = pk.equals(row.get("ownerPk")) ? row : saved;
        }
        List<String> names = new ArrayList<>();
        for (Object contact : (List<?>) saved.get("contacts")) {
            names.add((String) ((Map<?, ?>) contact).get("realName"));
            // Each contact's approval form URL points at the server.
            assertTrue(((String) ((Map<?, ?>) contact).get("approvalFormUrl")).startsWith(backend.url()));
        }
        assertEquals(List.of("陈甲", "林乙"), names);
        // The inspector is stored with the chosen member's phone.
        assertEquals("13631000002", ((Map<?, ?>) ((List<?>) saved.get("patrols")).get(0)).get("phone"));
    }

    @Test
    public void twoContactsAndTwoInspectorsAreShownInFull() {
        company("13631000910");
        AppDriver app = manager("13631000910").click(R.id.rl_drug_manager)
                .waitForScreen(DrugControlManagementActivity.class);
        app.waitFor("rows", () -> ((RecyclerView) app.view(R.id.recycler_content1)).getChildCount() == 1);
        // Adds a second contact row before picking two inspectors.
        inRow(app, R.id.recycler_content1, 0, R.id.img_add).performClick();
        app.idle();
        inRow(app, R.id.recycler_content2, 0, R.id.img_add).performClick();
        app.waitForScreen(AddInspectorActivity.class);
        app.waitFor("staff", () -> rows(app, R.id.recycler_content1).contains("李二"));
        tapRow(app, R.id.recycler_content1, "张一");
        // Both ticked members return as inspector rows, in list order.
        tapRow(app, R.id.recycler_content1, "李二").click(R.id.btn_confirm).waitForScreen(DrugControlManagementActivity.class);
        // no row is cut off at its list's edge: the page scrolls instead
        for (int list : new int[] {R.id.recycler_content1, R.id.recycler_content2}) {
            RecyclerView recycler = (RecyclerView) app.view(list);
            assertEquals(2, recycler.getChildCount());
            // Each list holds two attached rows, and the second row ends within its list's height,
            // so the page scrolls rather than clipping it.
            assertTrue(recycler.getChildAt(1).getBottom() <= recycler.getHeight());
        }
        assertEquals("李二", ((TextView) inRow(app, R.id.recycler_content2, 1, R.id.tv_name)).getText().toString());
    }

    /** An unregistered company at its registration prompt: 1 enterprise, 2 sole trader, then a kind of place. */
    private AppDriver registration(String phone, int choice) {
        // Seeds an unregistered, unverified company account with no place name, and sets pk from
        // it.
        pk = (String) AppDriver.row("accounts", "pk", "co-" + phone, "phone", phone, "userType", BackendServer.COMPANY,
                "registered", false, "faceAuthed", false, "placeName", null).get("pk");
        AppDriver app = AppDriver.smsLogin(phone, 0);
        // Waits for the registration prompt after login.
        app.waitFor("registration prompt", () -> app.showing(CompanyRegisterCheckDialog.class));
        // the prompt's own button, whatever other prompt stands over it
        app.dialogs().stream().filter(CompanyRegisterCheckDialog.class::isInstance).findFirst().get()
                .findViewById(choice == 1 ? R.id.tv_confirm : R.id.tv_cancel).performClick();
        // Choice 1 pressed tv_confirm and leads to CompanyUserRegisterActivity2. Any other choice
        // pressed tv_cancel and leads to CompanyUserRegisterActivity3.
        app.waitForScreen(CompanyUserRegisterActivity1.class);
        // The kinds of place load from the server before one can be tapped.
        app.waitFor("kinds", () -> rows(app, R.id.mRecyclerView).contains("歌舞娱乐场所"));
        return tapRow(app, R.id.mRecyclerView, "歌舞娱乐场所")
                .waitForScreen(choice == 1 ? CompanyUserRegisterActivity2.class : CompanyUserRegisterActivity3.class);
    }

    @Test
    public void enterpriseRegistersWithPicturesRegionAndPolice() throws IOException {
        // Starts at the enterprise form.
        AppDriver app = registration("13631000800", 1);
        // its place code shown before the registration (as from Mine → 二维码): the place is there before its name
        app.open(new Intent(RuntimeEnvironment.getApplication(), QRCompanyActivity.class))
                .waitFor("code", () -> ((ImageView) app.view(R.id.img_qr)).getDrawable() != null).waitUntilAnswered();
        // Back on the form, its instance is kept so the pickers' results can be delivered to it.
        app.back().waitForScreen(CompanyUserRegisterActivity2.class);
        Activity form = app.current();
        assertTrue(onScreen(app, R.id.tv_next));
        assertEquals("*法人", app.text(R.id.tv_title_company_host));
        // The label sits directly above its field, as in the edit test.
        assertEquals(app.view(R.id.tv_title_company_host).getBottom(), app.view(R.id.et_company_boss).getTop());
        app.click(R.id.tv_next);
        // The first check on submitting is for the business licence.
        assertEquals("请上传营业执照", app.toast());
        // Four picture slots: the licence, the two sides of the ID card, and the door picture.
        // Each click followed by an album pick is one upload, counted 1 to 4.
        int[] slots = {R.id.img_skill1, R.id.img_id_card_front1, R.id.img_id_card_back1, R.id.img_door_pic_edit};
        for (int i = 0; i < slots.length; i++) {
            app.click(slots[i]);
            pickPicture(app);
            int uploads = i + 1;
            // Waits for this slot's upload and pauses before the size check and the next slot.
            app.waitFor("upload", () -> backendUploads() == uploads).pause(300);
            // the licence and ID cards show at a photo's size, not as 24dp specks
            assertTrue(i == 3 || app.view(slots[i]).getHeight() >= 100 * form.getResources().getDisplayMetrics().density);
        }
        // Fills the company's text fields before the pickers.
        app.type(R.id.et_company_name, "月光娱乐有限公司").type(R.id.et_company_boss, "孙老板")
                .type(R.id.et_boss_phone, "13631000888").type(R.id.et_boss_id_card, "110101198501011234")
                .type(R.id.et_boss_code, "91110000MA00000088").type(R.id.et_company_address, "北京市东城区月光路1号");
        app.click(R.id.et_company_start_time);
        // Accepts the date picker's preset date.
        pickShown(app);
        // The manager's phone is typed with ten digits and left that way until the refusal at
        // submit.
        app.type(R.id.et_store_name, "月光歌厅").type(R.id.et_store_boss, "孙经理")
                .type(R.id.et_store_boss_phone, "1363100088").type(R.id.et_store_boss_id_card, "110101198501011234");
        app.click(R.id.et_store_open_day);
        pickShown(app);
        app.click(R.id.et_store_open_time);
        pickShown(app);
        app.click(R.id.et_store_close_time);
        pickShown(app);
        // the region, from the region picker
        app.click(R.id.et_store_manager_part);
        // Asking for the jurisdiction before a region is chosen is refused.
        assertEquals("请选择城市", app.toast());
        app.click(R.id.et_store_address).waitForScreen(SelectCityActivity.class);
        Activity cities = app.current();
        // Three taps: province, then city, then district. The repeated name serves as both the
        // province row and the city row.
        for (String name : new String[]{"北京市", "北京市", "东城区"}) {
            app.waitFor(name, () -> rows(app, R.id.recycler_view).contains(name));
            tapRow(app, R.id.recycler_view, name).pause(200);
        }
        app.click(R.id.tv_submit);
        // Delivers the city picker's result to the form.
        answered(app, form, cities);
        // The shown region is province, city and district joined together.
        assertEquals("北京市北京市东城区", app.text(R.id.et_store_address));
        // the place on the map
        app.click(R.id.et_store_detail_address).waitForScreen(WorkAttendanceMapActivity.class);
        Activity map = app.current();
        WorkAttendanceBean spot = new WorkAttendanceBean();
        spot.setAttendancePlaceName("月光路1号");
        // The map screen is answered by hand: its result carries a WorkAttendanceBean under
        // "extra_address", and finishing the screen lets answered deliver it.
        map.setResult(Activity.RESULT_OK, new Intent().putExtra("extra_address", spot));
        map.finish();
        answered(app, form, map);
        // jurisdiction and officer, the first of each
        app.waitFor("units", () -> {
            // The click is repeated on each poll until the jurisdiction dialog shows.
            app.click(R.id.et_store_manager_part);
            return app.showing(SelectEmotionDialog.class);
        });
        // Confirming without moving the wheel takes the first jurisdiction listed.
        app.click(R.id.btn_confirm);
        assertEquals("东城分局示例派出所", app.text(R.id.et_store_manager_part));
        app.click(R.id.et_police_name).waitFor("officers", () -> app.showing(SelectEmotionDialog.class));
        // The officer dialog is confirmed the same way, taking its first officer.
        app.click(R.id.btn_confirm);
        assertEquals("赵警官", app.text(R.id.et_police_name));
        // a refusal of the phone's length, then the registration
        app.click(R.id.tv_next);
        // The ten-digit manager phone is now refused.
        assertEquals("请输入正确的手机号", app.toast());
        app.type(R.id.et_store_boss_phone, "13631000889").click(R.id.tv_next);
        // With the eleven-digit phone the registration goes through and the app returns to the
        // main screen.
        toast(app, "编辑成功！");
        app.waitForScreen(MainActivity.class);

        Map<String, Object> account = AppDriver.account("13631000800", BackendServer.COMPANY);
        assertEquals(Boolean.TRUE, account.get("registered"));
        // The account gains the place name and is marked registered.
        assertEquals("月光歌厅", account.get("placeName"));
        // the account is named by its 场所负责人: the recruiter's name on the board and to seekers
        assertEquals("孙经理", account.get("realName"));
        // Keeps the last companies row owned by pk.
        Map<String, Object> record = null;
        for (Map<String, Object> row : backend.table("companies")) {
            record = pk.equals(row.get("ownerPk")) ? row : record;
        }
        Map<?, ?> company = (Map<?, ?>) record.get("enterpriseInfoRes");
        Map<?, ?> place = (Map<?, ?>) record.get("enterprisePlaceRes");
        // An enterprise registers with personaled false; its licence URL must name an upload, and
        // the place keeps the district, the officer and one door picture.
        assertEquals(false, record.get("personaled"));
        assertEquals("月光娱乐有限公司", company.get("companyName"));
        assertTrue(backend.uploads().containsKey(Uri.parse((String) company.get("licenseUrl")).getPath().substring(1)));
        assertEquals("东城区", place.get("district"));
        assertEquals("赵警官", place.get("policeRealName"));
        assertEquals(1, ((List<?>) place.get("doorHeadPics")).size());
        // the prompt no longer shows
        assertFalse(app.showing(CompanyRegisterCheckDialog.class));
        // the Mine tab names the officer the registration chose
        app.click(R.id.btn_mine).waitFor("officer", () -> "责任民警：赵警官".equals(app.text(R.id.tv_police_name)))
                .waitUntilAnswered();
        // its place's QR code: a seeker who scans it sees the place where the registration puts it
        app.open(new Intent(RuntimeEnvironment.getApplication(), QRCompanyActivity.class))
                .waitFor("code", () -> ((ImageView) app.view(R.id.img_qr)).getDrawable() != null).waitUntilAnswered();
        // The place's inviteCode is the value the QR code should carry.
        String code = backend.table("places").stream().filter(p -> pk.equals(p.get("ownerPk"))).findFirst().get()
                .get("inviteCode").toString();
        AppDriver.closeAll();
        // A job seeker logs in to scan the place's code.
        AppDriver seeker = AppDriver.smsLoginDecliningLocation("13631000801", 1);
        // Turns a ZXing QR bitmap into a PNG file. Pixels are copied from the 400 by 400 Bitmap
        // into an AWT BufferedImage of the same size and written with ImageIO.
        File picture = File.createTempFile("qr-", ".png");
        Bitmap qr = ZXingUtils.createQRImage(code, 400, 400, Color.BLACK);
        BufferedImage image = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[400 * 400];
        qr.getPixels(pixels, 0, 400, 0, 0, 400, 400);
        image.setRGB(0, 0, 400, 400, pixels, 0, 400);
        ImageIO.write(image, "png", picture);
        // The file's path is published under the system property camera.picture before the scan
        // screen opens.
        System.setProperty("camera.picture", picture.getPath());
        // Scanning leads to the place's details, which must show its name.
        seeker.open(new Intent(RuntimeEnvironment.getApplication(), QRScanActivity.class))
                .waitForScreen(QRPlaceInfoActivity.class).waitFor("place", () -> "月光歌厅".equals(seeker.text(R.id.et_place_name)));
        assertEquals("北京市东城区月光路1号", seeker.text(R.id.et_part));
        // The details also show the address and the corrected manager phone.
        assertEquals("13631000889", seeker.text(R.id.et_job_num));
        // its invitation to the seeker (邀请投递) names the place's region and opens its company page
        AppDriver.row("cvNotices", "ownerPk", AppDriver.account("13631000801", BackendServer.PERSONAL).get("pk"),
                "kind", "invite", "timId", pk, "beRead", false, "inviteDate", "2024-05-20 11:00:00");
        // Seeds an invitation notice from this company to the seeker, then returns the seeker to
        // the main screen.
        seeker.waitUntilAnswered().back().waitForScreen(MainActivity.class);
        seeker.click(R.id.img_notice).waitForScreen(MsgNoticeActivity.class).tapText("邀请投递");
        // The invitation shows the place's region as province and district separated by a space.
        seeker.waitFor("region", () -> seeker.texts().contains("北京市 东城区"));
        seeker.tapText("月光歌厅").waitForScreen(NewCompanyDetailActivity.class);
        // The company page shows the kind of place and the full address.
        seeker.waitFor("page", () -> " · 歌舞娱乐场所".equals(seeker.text(R.id.tv_user_number))
                && "北京市东城区月光路1号".equals(seeker.text(R.id.tv_address)));
        seeker.waitUntilAnswered();
    }

    @Test
    public void draftsKeepToTheirOwnForm() {
        // Starts at the sole trader's form.
        AppDriver app = registration("13631000810", 2);
        assertTrue(onScreen(app, R.id.tv_next));
        app.click(R.id.tv_next);
        // This form also requires the licence first for this kind of place.
        assertEquals("请上传营业执照", app.toast());
        app.type(R.id.et_store_name, "个体小店").back();
        app.waitForScreen(CompanyUserRegisterActivity1.class);
        tapRow(app, R.id.mRecyclerView, "歌舞娱乐场所").waitForScreen(CompanyUserRegisterActivity3.class);
        // Reopening the same kind restores the drafted store name.
        assertEquals("个体小店", app.text(R.id.et_store_name));
        // a rented room (kind 6) needs no licence
        app.back().waitForScreen(CompanyUserRegisterActivity1.class);
        // For a rented room the first check is the legal person's ID card, not a licence.
        tapRow(app, R.id.mRecyclerView, "出租房").waitForScreen(CompanyUserRegisterActivity3.class).click(R.id.tv_next);
        assertEquals("请上传法人身份证", app.toast());
        // the enterprise form does not load the sole trader's draft
        app.back().waitForScreen(CompanyUserRegisterActivity1.class);
        // Going back twice shows the registration prompt again; confirming it now opens the
        // enterprise kinds.
        app.back().waitFor("registration prompt", () -> app.showing(CompanyRegisterCheckDialog.class));
        app.click(R.id.tv_confirm).waitForScreen(CompanyUserRegisterActivity1.class);
        app.waitFor("kinds", () -> rows(app, R.id.mRecyclerView).contains("歌舞娱乐场所"));
        tapRow(app, R.id.mRecyclerView, "歌舞娱乐场所").waitForScreen(CompanyUserRegisterActivity2.class);
        // The enterprise form starts empty instead of loading the sole trader's draft.
        assertEquals("", app.text(R.id.et_store_name));
    }
}
