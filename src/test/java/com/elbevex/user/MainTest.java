/*
 * Robolectric tests of the tab host for each account side: its tab labels and fragments, the
 * prompts it raises after log-in, the home tab's counters and the push messages it handles.
 * Company tests log in with the seeded password account, and personal tests use SMS log-ins with
 * their own phone numbers. Tests that change shared server rows (fees, questions, version) put
 * them back in a finally block, so later tests find the seeded values. Push tests first go through
 * the agreement on a fresh start, which registers the device, and only then log in.
 */
package com.elbevex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.elbevex.user.module.advertise.dialog.RecruitmentServiceFeesDialog;
import com.elbevex.user.module.common.AboutUSActivity;
import com.elbevex.user.module.common.MainActivity;
import com.elbevex.user.module.common.SplashActivity;
import com.elbevex.user.module.company.DrugControlManagementActivity;
import com.elbevex.user.module.dialog.CompanyRegisterCheckDialog;
import com.elbevex.user.module.dialog.UpdateDialog;
import com.elbevex.user.module.fragment.IndexFragment;
import com.elbevex.user.module.fragment.JobFragment;
import com.elbevex.user.module.fragment.MineFragment;
import com.elbevex.user.module.fragment.TaskBaseFragment;
import com.elbevex.user.module.login.LoginActivity;
import com.elbevex.user.module.login.UserCheckActivity;
import com.elbevex.user.module.task.activity.TaskDetailActivity;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** The tab host by account side, its prompts and events, and the home tab's data. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

    /**
     * The shared server object; the home-tab tests read and change its tables directly.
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

    private AppDriver seededCompany() {
        // Opens the log-in screen with the extra value 0, the same value the company-side SMS
        // log-ins use.
        AppDriver app = new AppDriver().open(AppDriver.screen(LoginActivity.class, 0));
        // The check box is ticked before the log-in tap; the seeded phone and password are those
        // of company c-2001.
        return app.type(R.id.et_phone, "13900000002").type(R.id.et_psd, "abc12345").click(R.id.img_check)
                .click(R.id.btn_login).waitForScreen(MainActivity.class);
    }

    private static Fragment shown(AppDriver app) {
        // The tab host keeps the fragments of other tabs in its manager, so visibility is what
        // tells which tab is on screen; null means none is visible.
        for (Fragment fragment : ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void personalTabsSwitchAndNewUserIsAskedToRegister() {
        AppDriver app = AppDriver.smsLogin("13640000001", 1);
        assertEquals("找工作", app.text(R.id.tv_job));
        assertEquals("任务广场", app.text(R.id.tv_task));
        // The prompt arrives after the server answers, so it is waited for, not asserted at once.
        app.waitFor("registration prompt", () -> app.texts().contains("还未用户登记"));
        assertTrue("the prompt's buttons have room", wide(app, R.id.tv_confirm));

        // The home tab shows first; each bottom button then brings up its own fragment, and the
        // loop ends on home so its selected state can be checked.
        assertTrue(shown(app) instanceof IndexFragment);
        app.click(R.id.btn_contacts);
        assertTrue(shown(app) instanceof JobFragment);
        app.click(R.id.btn_task);
        assertTrue(shown(app) instanceof TaskBaseFragment);
        app.click(R.id.btn_mine);
        assertTrue(shown(app) instanceof MineFragment);
        app.click(R.id.btn_home);
        assertTrue(shown(app) instanceof IndexFragment);
        assertTrue(app.view(R.id.btn_home).isSelected());
    }

    @Test
    public void companyHomeShowsItsCountersBannersAndFeeReminder() {
        AppDriver app = seededCompany();
        assertEquals("招聘", app.text(R.id.tv_job));
        assertEquals("任务", app.text(R.id.tv_task));
        app.waitFor("fee reminder", () -> app.showing(RecruitmentServiceFeesDialog.class));
        assertEquals("示例娱乐场所", app.text(R.id.tv_name));
        // The question counter is filled from the server, and 2 is the number of unresolved
        // questions seeded for this company.
        app.waitFor("counters", () -> "2".equals(app.text(R.id.tv_question_num)));
        // Counts this company's notices whose beRead is not TRUE, so a missing or null flag counts
        // as unread; for example, three notices, one marked read, give 2.
        long unread = backend.table("notices").stream()
                .filter(n -> "c-2001".equals(n.get("ownerPk")) && !Boolean.TRUE.equals(n.get("beRead"))).count();
        assertEquals(String.valueOf(unread), app.text(R.id.tv_notice_num));
        assertEquals(View.VISIBLE, app.view(R.id.ll_company).getVisibility());
        assertEquals(View.GONE, app.view(R.id.ll_user).getVisibility());
    }

    @Test
    public void paidFeeAndResolvedItemsAreNotShown() {
        // Changes rows that other tests share; the finally block below undoes it even when an
        // assertion fails.
        Map<String, Object> fee = backend.table("fees").get(0);
        fee.put("paid", true);
        for (Map<String, Object> item : backend.table("questions")) {
            // The old value is kept under a spare key, so the finally block can put back even a
            // missing or null flag.
            item.put("wasResolved", item.get("resolved"));
            item.put("resolved", true);
        }
        try {
            // Checking that something is absent needs a wait: the 500 ms pause gives the prompts
            // time to have appeared if they were going to.
            AppDriver app = seededCompany().pause(500);
            assertFalse(app.showing(RecruitmentServiceFeesDialog.class));
            assertEquals(View.GONE, app.view(R.id.tv_question_num).getVisibility());
        } finally {
            fee.put("paid", false);
            for (Map<String, Object> item : backend.table("questions")) {
                // remove returns the kept value and drops the spare key in the same step.
                item.put("resolved", item.remove("wasResolved"));
            }
        }
    }

    @Test
    public void newCompanyIsOfferedRegistration() {
        AppDriver app = AppDriver.smsLogin("13640000002", 0);
        app.waitFor("registration choice", () -> app.showing(CompanyRegisterCheckDialog.class));
        assertTrue("the choices have room", wide(app, R.id.tv_cancel));
    }

    /** The dialog's view spans more than half the screen. */
    private static boolean wide(AppDriver app, int id) {
        // Integer division: with a 360-pixel-wide decor view the button must be wider than 180.
        return app.view(id).getWidth() > app.current().getWindow().getDecorView().getWidth() / 2;
    }

    @Test
    public void registeredCompanyWithoutAntiDrugInfoIsSentToSetItUp() {
        AppDriver app = AppDriver.smsLogin("13640000005", 0);
        app.waitFor("registration choice", () -> app.showing(CompanyRegisterCheckDialog.class));
        // The flag changes on the server while the registration dialog is still showing.
        AppDriver.account("13640000005", BackendServer.COMPANY).put("registered", true);
        // back on the tab host, the server's flags now pass registration but lack the anti-drug set-up
        app.open(new Intent(RuntimeEnvironment.getApplication(), AboutUSActivity.class)).back()
                .waitFor("anti-drug prompt", () -> app.texts().contains("请先完善场所禁毒管理信息"));
        // The older registration dialog is gone rather than left under the new prompt.
        assertTrue(app.dialogs().stream().noneMatch(d -> d instanceof CompanyRegisterCheckDialog));
        app.clickText("确定").waitForScreen(DrugControlManagementActivity.class);
    }

    @Test
    public void newerVersionIsOfferedOnTheTabHost() {
        Map<String, Object> latest = backend.table("version").get(0);
        // A number above the one the app carries makes the tab host offer an update; the finally
        // block puts back 13 for other tests.
        latest.put("version", 14);
        try {
            AppDriver app = AppDriver.smsLogin("13640000003", 1);
            app.waitFor("update prompt", () -> app.showing(UpdateDialog.class));
        } finally {
            latest.put("version", 13);
        }
    }

    /** Accepting the agreement on the first start registers the push channel; then the user logs in on this device. */
    private static AppDriver loginWithPush(String phone) {
        // A fresh start shows the agreement, and accepting it leads to the splash screen before
        // the log-in.
        new AppDriver().start().click(R.id.tv_accept).waitForScreen(SplashActivity.class);
        return AppDriver.smsLogin(phone, 1);
    }

    @Test
    public void pendingTaskNoticeOpensTheTask() {
        AppDriver app = loginWithPush("13640000004");
        // The push goes to the device id registered at start-up, and the assertion fails if the
        // message was not taken.
        assertTrue(PushServiceFactory.pushMessage(App.DEVICE_ID, "notice_task_msg", "t-77"));
        app.waitFor("task notice", () -> app.texts().stream().anyMatch(t -> t.contains("您有一项待处理的任务")));
        app.clickText("立即查看").waitForScreen(TaskDetailActivity.class);
        // The task's id reaches the detail screen as the extra_id string.
        assertEquals("t-77", app.current().getIntent().getStringExtra("extra_id"));
    }

    @Test
    public void logInElsewhereMessageReturnsToTheSideChoice() {
        // the tab host's first requests are answered before the session ends
        AppDriver app = loginWithPush("13640000007").waitUntilAnswered();
        // The push's text plus the app's own suffix makes up the toast checked below.
        assertTrue(PushServiceFactory.pushMessage(App.DEVICE_ID, "login_push", "账号在异地登录"));
        app.waitForScreen(UserCheckActivity.class);
        assertEquals("账号在异地登录，请重新登录", app.toast());
    }
}
