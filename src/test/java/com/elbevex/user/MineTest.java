/*
 * Robolectric tests of the Mine tab for personal and company accounts and of switching between
 * them. Each test seeds a registered account on the server, logs in with location declined, opens
 * the tab and reads its grid of entries from the recycler's child views. tap() clicks an entry and
 * reports the activity the app asked to start; for entries that first wait on a server answer,
 * answered() polls for that start. Both consume Robolectric's record of started activities, so
 * each start is reported once. Identity tests check the token, App.user and the one stored user
 * row after each switch.
 */
package com.elbevex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbevex.user.db.DaoManager;
import com.elbevex.user.event.EventHelper;
import com.elbevex.user.module.advertise.activity.AdvertiseBoardActivity;
import com.elbevex.user.module.common.MainActivity;
import com.elbevex.user.module.income.activity.UserAccountActivity;
import com.elbevex.user.module.common.QRCompanyActivity;
import com.elbevex.user.module.common.SetActivity;
import com.elbevex.user.module.company.CompanyManagerActivity;
import com.elbevex.user.module.company.WorkAttendanceSetActivity;
import com.elbevex.user.module.dialog.AccountCheckDialog;
import com.elbevex.user.module.dialog.CommonShowDialog;
import com.elbevex.user.module.dialog.CompanyRegisterCheckDialog;
import com.elbevex.user.module.income.activity.BankCardActivity;
import com.elbevex.user.module.income.activity.CustomerWebActivity;
import com.elbevex.user.module.income.activity.OpenAccountActivity;
import com.elbevex.user.module.income.activity.UserEInvoiceActivity;
import com.elbevex.user.module.income.activity.UserIncomeActivity;
import com.elbevex.user.module.job.activity.JobBoardActivity;
import com.elbevex.user.module.order.activity.MineOrderActivity;
import com.elbevex.user.module.task.activity.TaskManagerActivity;
import com.elbevex.user.module.task.activity.TaskUserInfoEditActivity;
import com.elbevex.user.module.user.PlaceInfoActivity;
import com.elbevex.user.module.user.ReportAddActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** The Mine tab by account side and switching identity, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * Expected personal entries, in grid order; tests compare whole lists, so order and count both
     * matter.
     */
    private static final List<String> PERSONAL_GRID = Arrays.asList("求职信息", "我的薪资", "我的订单", "个人资料",
            "场所信息", "我的银行卡", "设置", "电子发票", "投诉举报", "在线客服");
    /**
     * Expected company entries, in grid order.
     */
    private static final List<String> COMPANY_GRID = Arrays.asList("考勤管理", "招聘管理", "企业管理", "我的订单",
            "电子发票", "场所巡查码", "设置", "在线客服");

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
    }

    @After
    public void tearDown() {
        AppDriver.closeAll();
    }

    /** A registered account on the server, as the operator would have it, with the Mine tab's data given. */
    private Map<String, Object> registered(String phone, String userType, Object... fields) {
        // The key is built from the phone plus the character at index 10 of the user type, so the
        // type string needs at least eleven characters, or charAt throws.
        return AppDriver.registeredAccount("m-" + phone + "-" + userType.charAt(10), phone, userType, fields);
    }

    /** Opens the Mine tab and waits for its grid, built after the server's answer. */
    private List<String> mineTab(AppDriver app) {
        // The grid is built only after the server answers, so an empty grid means not loaded yet.
        app.click(R.id.btn_mine).waitFor("grid", () -> !grid(app).isEmpty());
        return grid(app);
    }

    private static List<String> grid(AppDriver app) {
        // Only the recycler's attached children are read, so the list holds the entries laid out
        // on screen, in their order.
        RecyclerView recycler = (RecyclerView) app.view(R.id.recycler_content_mine);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            names.add(((TextView) recycler.getChildAt(i).findViewById(R.id.content)).getText().toString());
        }
        return names;
    }

    /** Taps a grid entry and answers the screen the app asked to open (without opening it). */
    private static Class<?> tap(AppDriver app, String entry) {
        RecyclerView recycler = (RecyclerView) app.view(R.id.recycler_content_mine);
        // Indexes into grid() match child positions because both come from the same getChildAt
        // walk.
        int at = grid(app).indexOf(entry);
        assertTrue("no entry " + entry, at >= 0);
        recycler.getChildAt(at).performClick();
        // Runs the work the click posted, so an activity start is recorded before it is looked
        // for.
        app.idle();
        return started();
    }

    private static Class<?> started() {
        // getNextStartedActivity removes the intent it returns, so each start is reported once;
        // null means nothing was started.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // An unknown class name fails the test instead of being passed over.
            throw new AssertionError(e);
        }
    }

    private static void awaitName(AppDriver app) {
        // The nickname is set only once the profile request has been answered.
        app.waitFor("profile", () -> App.user.getNickname() != null);
    }

    @Test
    public void personalMineTabShowsTheAccountAndMasksTheBalance() {
        registered("13620000001", BackendServer.PERSONAL, "realName", "王小明", "walletOpenStatus", 1,
                "balance", "88.50", "policeUserId", 3, "policeUserName", "周警官", "policeUserPhone", "13620009001");
        AppDriver app = AppDriver.smsLoginDecliningLocation("13620000001", 1);
        awaitName(app);
        // Compares the whole list, which also shows no switch entry is offered to this account.
        assertEquals(PERSONAL_GRID, mineTab(app));
        // the header's police lines come with the account's flags, a request of their own
        app.waitFor("police lines", () -> "责任民警：周警官".equals(app.text(R.id.tv_police_name)));
        assertEquals("王小明", app.text(R.id.tv_user_name));
        assertEquals("责任民警电话：13620009001", app.text(R.id.tv_police_phone));
        assertEquals(View.VISIBLE, app.view(R.id.img_user_auth).getVisibility());
        assertEquals(View.VISIBLE, app.view(R.id.ll_wallet).getVisibility());
        assertEquals("提现", app.text(R.id.tv_company_account));

        // the mask hides the balance and shows it again (once no answer can set the balance anew)
        app.waitFor("balance", () -> "88.50".equals(app.text(R.id.tv_balance))).waitUntilAnswered();
        app.click(R.id.tv_balance_show);
        assertEquals("****", app.text(R.id.tv_balance));
        assertTrue(app.view(R.id.tv_balance_show).isSelected());
        // back on the tab, the balance is asked for again and stays masked
        app.click(R.id.tv_company_account).waitForScreen(UserAccountActivity.class).waitUntilAnswered()
                .back().waitForScreen(MainActivity.class).waitUntilAnswered();
        assertEquals("****", app.text(R.id.tv_balance));
        app.click(R.id.tv_balance_show);
        assertEquals("88.50", app.text(R.id.tv_balance));
    }

    @Test
    public void companyMineTabShowsThePlaceAndNoWallet() {
        registered("13620000002", BackendServer.COMPANY, "placeName", "明月歌厅", "policeUserId", 0);
        AppDriver company = AppDriver.smsLoginDecliningLocation("13620000002", 0);
        assertEquals(COMPANY_GRID, mineTab(company));
        assertEquals("明月歌厅", company.text(R.id.tv_user_name));
        assertEquals(View.GONE, company.view(R.id.ll_wallet).getVisibility());
        assertEquals(View.GONE, company.view(R.id.tv_police_name).getVisibility());
    }

    @Test
    public void switchingIdentityMovesTheSessionToTheOtherAccount() {
        Map<String, Object> personal = registered("13620000003", BackendServer.PERSONAL, "realName", "陈一",
                "switched", true, "policeUserId", 4, "policeUserName", "吴警官", "policeUserPhone", "13620009004");
        registered("13620000003", BackendServer.COMPANY, "placeName", "陈一酒吧", "switched", true,
                "policeUserId", 5, "policeUserName", "郑警官", "policeUserPhone", "13620009005");
        AppDriver app = AppDriver.smsLoginDecliningLocation("13620000003", 1);
        // Kept to prove the switch below issues a new token.
        String personalToken = App.TOKEN;
        // The switch entry comes right after the ten personal entries, at index 10.
        assertEquals("身份切换", mineTab(app).get(PERSONAL_GRID.size()));
        app.waitFor("police", () -> "责任民警：吴警官".equals(app.text(R.id.tv_police_name)));

        // Null because the entry opens a dialog, not an activity.
        assertNull(tap(app, "身份切换"));
        assertTrue(app.showing(AccountCheckDialog.class));
        assertEquals("您当前的身份是“个人”", app.text(R.id.tv_content));
        assertEquals("切换为“企业”身份", app.text(R.id.tv_confirm));
        // the dialog's buttons have room across the screen and take the tap where they show
        assertTrue(app.view(R.id.tv_confirm).getWidth() > app.current().getWindow().getDecorView().getWidth() / 2);
        // tap, unlike click, lands on the button where it is drawn, which tests that the wide
        // button takes touches across its shown area.
        app.tap(R.id.tv_confirm).waitFor("company side", () -> !App.isPersonal());

        assertEquals(BackendServer.COMPANY, App.user.getUserType());
        assertNotEquals(personalToken, App.TOKEN);
        // The single stored user row is re-keyed with the new token.
        assertEquals(App.TOKEN, DaoManager.getInstance().getUserDao().queryBuilder().unique().getKey());
        assertEquals("招聘", app.text(R.id.tv_job));
        assertEquals("任务", app.text(R.id.tv_task));
        // the next requests are the company account's: its grid and its police officer
        app.click(R.id.btn_mine).waitFor("company grid", () -> grid(app).contains("考勤管理"));
        assertEquals("陈一酒吧", app.text(R.id.tv_user_name));
        app.waitFor("police", () -> "责任民警：郑警官".equals(app.text(R.id.tv_police_name)));
        assertEquals(View.GONE, app.view(R.id.ll_wallet).getVisibility());

        // and back again, to the same personal account
        tap(app, "身份切换");
        assertEquals("切换为“个人”身份", app.text(R.id.tv_confirm));
        app.click(R.id.tv_confirm).waitFor("personal side", App::isPersonal);
        assertEquals(personal.get("pk"), App.user.getPk());
        assertEquals("找工作", app.text(R.id.tv_job));
        assertEquals("任务广场", app.text(R.id.tv_task));
        // the profile fetched after the switch keeps the one stored user row, now the personal one's
        app.pause(500);
        assertEquals(1, DaoManager.getInstance().getUserDao().count());
        assertEquals(App.TOKEN, DaoManager.getInstance().getUserDao().queryBuilder().unique().getKey());
    }

    @Test
    public void firstSwitchMakesTheCompanyIdentity() {
        registered("13620000004", BackendServer.PERSONAL, "realName", "林二", "switched", true);
        AppDriver app = AppDriver.smsLoginDecliningLocation("13620000004", 1);
        mineTab(app);
        // Before the first switch the phone has no company account on the server.
        assertNull(AppDriver.account("13620000004", BackendServer.COMPANY));
        tap(app, "身份切换");
        app.click(R.id.tv_confirm).waitFor("company side", () -> !App.isPersonal());
        Map<String, Object> company = AppDriver.account("13620000004", BackendServer.COMPANY);
        assertNotNull(company);
        assertEquals(company.get("pk"), App.user.getPk());
        // The server marks the company account it made on the switch as switched.
        assertEquals(Boolean.TRUE, company.get("switched"));
        // a new company is asked to register first
        app.waitFor("registration prompt", () -> app.showing(CompanyRegisterCheckDialog.class));
    }

    @Test
    public void switchIsOfferedOnlyWhenTheServerAllowsIt() {
        Map<String, Object> personal = registered("13620000005", BackendServer.PERSONAL, "realName", "何三");
        AppDriver app = AppDriver.smsLoginDecliningLocation("13620000005", 1);
        assertEquals(PERSONAL_GRID, mineTab(app));

        // allowed when the grid was built, refused by the time the user confirms
        personal.put("switched", true);
        EventHelper.postByTag("receive_invite");
        app.waitFor("switch entry", () -> grid(app).contains("身份切换"));
        // Refused again before the tap, so the server's answer at confirm time is what decides.
        personal.put("switched", false);
        String token = App.TOKEN;
        tap(app, "身份切换");
        app.click(R.id.tv_confirm).waitFor("refusal", () -> "当前账号不支持身份切换".equals(app.toast()));
        assertTrue(App.isPersonal());
        assertEquals(token, App.TOKEN);
        // A refused switch leaves no company account behind.
        assertNull(AppDriver.account("13620000005", BackendServer.COMPANY));

        // cancel leaves everything as it was
        personal.put("switched", true);
        tap(app, "身份切换");
        // Cancel closes the dialog without a request, so token and side stay unchanged.
        app.tap(R.id.tv_cancel);
        assertNull(app.dialog());
        assertTrue(App.isPersonal());
        assertEquals(token, App.TOKEN);
    }

    @Test
    public void walletAndOptionalEntriesFollowTheServer() {
        registered("13620000006", BackendServer.PERSONAL, "realName", "孙四", "walletOpenStatus", 0,
                "taskManaged", true, "faceAuthed", false, "balance", "12.00");
        // not face-checked: the tab host asks for the registration, the Mine tab shows meanwhile
        AppDriver app = AppDriver.smsLoginDecliningLocation("13620000006", 1);
        List<String> grid = mineTab(app);
        // With taskManaged set, 任务管理 takes index 2 of the grid.
        assertEquals("任务管理", grid.get(2));
        assertEquals(View.GONE, app.view(R.id.ll_balance).getVisibility());
        assertEquals("去开通", app.text(R.id.tv_company_account));
        assertEquals(View.GONE, app.view(R.id.img_user_auth).getVisibility());
        assertEquals(View.GONE, app.view(R.id.tv_police_name).getVisibility());

        // the place and report entries need a place
        assertNull(tap(app, "场所信息"));
        assertEquals("请先加入企业", app.toast());
        // The report entry asks the server first, so its result comes through answered(), not
        // tap().
        tap(app, "投诉举报");
        assertNull(answered(app));
        assertEquals("请先加入场所", app.toast());
    }

    @Test
    public void personalEntriesOpenTheirScreens() {
        Map<String, Object> me = registered("13620000007", BackendServer.PERSONAL, "realName", "钱五",
                "taskManaged", true, "personalOpenStatus", 0, "placeName", "钱五的场所");
        AppDriver app = AppDriver.smsLoginDecliningLocation("13620000007", 1);
        mineTab(app);
        // Each of these entries starts its screen directly, which tap() reports.
        assertEquals(JobBoardActivity.class, tap(app, "求职信息"));
        assertEquals(TaskManagerActivity.class, tap(app, "任务管理"));
        assertEquals(MineOrderActivity.class, tap(app, "我的订单"));
        assertEquals(TaskUserInfoEditActivity.class, tap(app, "个人资料"));
        assertEquals(BankCardActivity.class, tap(app, "我的银行卡"));
        assertEquals(SetActivity.class, tap(app, "设置"));
        assertEquals(UserEInvoiceActivity.class, tap(app, "电子发票"));
        assertEquals(CustomerWebActivity.class, tap(app, "在线客服"));

        // This account has a placeName, so the place entry opens and the report entry goes on to
        // its screen once the server answers.
        assertEquals(PlaceInfoActivity.class, tap(app, "场所信息"));
        assertNull(tap(app, "投诉举报"));
        assertEquals(ReportAddActivity.class, answered(app));

        // salary: by the opening status the server gives at the tap
        assertNull(tap(app, "我的薪资"));
        assertEquals(UserIncomeActivity.class, answered(app));
        me.put("personalOpenStatus", 2);
        tap(app, "我的薪资");
        assertEquals(OpenAccountActivity.class, answered(app));
        me.put("personalOpenStatus", 99);
        tap(app, "我的薪资");
        assertNull(answered(app));
        assertTrue(app.showing(CommonShowDialog.class));
        assertTrue(app.texts().contains("您所在的企业未开通企业账户或您还未入职企业"));
        // Dismissed, so the next tap is not blocked by the open dialog.
        app.dialog().dismiss();

        // an account that never opened its tax account (one made in the app): on no company's staff it has none to
        // open, as a member of staff it is sent to open it, not to an income page of an account it doesn't have
        me.remove("personalOpenStatus");
        tap(app, "我的薪资");
        assertNull(answered(app));
        assertTrue(app.texts().contains("您所在的企业未开通企业账户或您还未入职企业"));
        app.dialog().dismiss();
        // The company account is made only to give the employee row an owner.
        Object company = registered("13620000017", BackendServer.COMPANY).get("pk");
        // Linking the personal pk as an employee changes the answer for the same missing status:
        // now the account is sent to open its tax account.
        AppDriver.row("employees", "ownerPk", company, "id", "9362007", "personalUserId", me.get("pk"),
                "realName", "钱五", "phone", "13620000007", "type", "在职");
        tap(app, "我的薪资");
        assertEquals(OpenAccountActivity.class, answered(app));
    }

    /** The screen the app asks to open once the server has answered (a second at most), or null. */
    private static Class<?> answered(AppDriver app) {
        // Polls for at most 1000 ms in 20 ms steps, about 50 passes, idling the main looper each
        // time so the server's answer can be handled.
        long end = System.currentTimeMillis() + 1000;
        // peekNextStartedActivity leaves the intent in place, so started() below can still take
        // it.
        while (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null
                && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            app.idle();
        }
        // Returns null if nothing started within the second.
        return started();
    }

    @Test
    public void companyEntriesOpenTheirScreens() {
        registered("13620000008", BackendServer.COMPANY, "placeName", "钱五商务会所");
        AppDriver app = AppDriver.smsLoginDecliningLocation("13620000008", 0);
        mineTab(app);
        assertEquals(WorkAttendanceSetActivity.class, tap(app, "考勤管理"));
        assertEquals(AdvertiseBoardActivity.class, tap(app, "招聘管理"));
        assertEquals(CompanyManagerActivity.class, tap(app, "企业管理"));
        assertEquals(MineOrderActivity.class, tap(app, "我的订单"));
        assertEquals(UserEInvoiceActivity.class, tap(app, "电子发票"));
        assertEquals(QRCompanyActivity.class, tap(app, "场所巡查码"));
        assertEquals(SetActivity.class, tap(app, "设置"));
        assertEquals(CustomerWebActivity.class, tap(app, "在线客服"));
        // After all the taps the driver's current screen is still the tab host, since tap() reads
        // each start without opening the screen.
        Activity main = app.current();
        assertTrue(main instanceof MainActivity);
        // This company account was not marked switched, so no switch entry is added to its grid.
        assertFalse(grid(app).contains("身份切换"));
    }
}
