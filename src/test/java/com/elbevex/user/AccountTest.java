package com.elbevex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.elbevex.user.base.WebActivity;
import com.elbevex.user.db.DaoManager;
import com.elbevex.user.module.common.AboutUSActivity;
import com.elbevex.user.module.common.AboutUsImageActivity;
import com.elbevex.user.module.common.MainActivity;
import com.elbevex.user.module.common.ModifyPhoneActivity;
import com.elbevex.user.module.common.ModifyPwdActivity;
import com.elbevex.user.module.common.SetActivity;
import com.elbevex.user.module.company.PersonInfoActivity;
import com.elbevex.user.module.dialog.UpdateDialog;
import com.elbevex.user.module.income.activity.SalaryPayActivity;
import com.elbevex.user.module.login.InputMsgActivity;
import com.elbevex.user.module.login.LoginActivity;
import com.elbevex.user.module.login.PhoneLoginActivity;
import com.elbevex.user.module.login.RegisterActivity;
import com.elbevex.user.module.login.UserCheckActivity;
import com.elbevex.user.utils.MD5Util;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** Logging in, registering, passwords, phone, settings and the end of a session, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * The password log-in uses this for 13800000001; the forgotten-password test puts its MD5 back
     * as the company account's stored hash after replacing it.
     */
    private static final String PASSWORD = "abc12345";
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
    }

    @After
    public void tearDown() {
        AppDriver.closeAll();
    }

    @Test
    public void smsLoginFromTheAppsStart() {
        AppDriver app = new AppDriver().start();
        // The start screen routes after about two seconds, hence the 2300 ms pause; the three
        // swipes move the guide pager on three pages before view_btn is clicked.
        app.click(R.id.tv_accept).pause(2300).swipe().swipe().swipe().click(R.id.view_btn)
                .waitForScreen(UserCheckActivity.class);
        // each side's band holds its label: tapped, the band shows chosen, the other side no longer
        app.tap(R.id.ll_company).tap(R.id.ll_user);
        // Company is tapped first and then user, so this checks that the choice moves rather than
        // staying on the first band tapped.
        assertTrue(AppDriver.looksSelected(app.view(R.id.tv_user)));
        assertFalse(AppDriver.looksSelected(app.view(R.id.tv_company)));
        // tap sends a real touch at the view's middle, so the label must be laid out with room,
        // unlike click.
        app.tap(R.id.tv_next).waitForScreen(PhoneLoginActivity.class);
        // img_check ticks the agreement; without it the log-in is refused, as the next test shows.
        app.type(R.id.tv_phone, "13700000001").click(R.id.img_check).click(R.id.btn_login)
                .waitForScreen(InputMsgActivity.class);
        String code = backend.lastCode("13700000001");
        assertNotNull("the code went out by SMS", code);
        app.type(R.id.et_msg, code).click(R.id.btn_login).waitForScreen(MainActivity.class);

        assertEquals("13700000001", App.user.getPhone());
        assertEquals(BackendServer.PERSONAL, App.user.getUserType());
        assertNotNull(App.TOKEN);
        // Exactly one user row is stored locally, and its key is the session token.
        assertEquals(1, DaoManager.getInstance().getUserDao().count());
        assertEquals(App.TOKEN, DaoManager.getInstance().getUserDao().queryBuilder().unique().getKey());
        // Choosing the user band made the account on the personal side.
        assertNotNull(AppDriver.account("13700000001", BackendServer.PERSONAL));
    }

    @Test
    public void smsLoginChecksAgreementPhoneAndCode() {
        // Opens the phone screen directly, with extra_type 1 for the personal side.
        AppDriver app = new AppDriver().open(AppDriver.screen(PhoneLoginActivity.class, 1));
        app.type(R.id.tv_phone, "13700000002").click(R.id.btn_login);
        // The agreement is checked first: the phone typed is well formed, yet the agreement toast
        // is what appears.
        assertEquals("请阅读并同意相关协议", app.toast());
        app.click(R.id.img_check).type(R.id.tv_phone, "").click(R.id.btn_login);
        assertEquals("请输入手机号", app.toast());
        app.type(R.id.tv_phone, "1370000000").click(R.id.btn_login);
        // Ten digits are refused as malformed before any request is sent.
        assertEquals("请输入正确的手机号", app.toast());
        assertNull("nothing was sent", backend.lastCode("1370000000"));

        app.type(R.id.tv_phone, "13700000002").click(R.id.btn_login).waitForScreen(InputMsgActivity.class);
        app.click(R.id.btn_login);
        assertEquals("请输入验证码", app.toast());
        // Five digits are refused locally, so the toast is there at once with no wait.
        app.type(R.id.et_msg, "12345").click(R.id.btn_login);
        assertEquals("请输入正确的验证码", app.toast());
        // Picks a six-digit code that differs from the issued one: if 000000 was issued, 111111 is
        // sent, otherwise 000000.
        String wrong = backend.lastCode("13700000002").equals("000000") ? "111111" : "000000";
        // The server's refusal arrives asynchronously, so this waits for its toast.
        app.type(R.id.et_msg, wrong).click(R.id.btn_login).waitFor("refusal", () -> "验证码错误".equals(app.toast()));
        assertTrue(app.current() instanceof InputMsgActivity);
        assertNull(App.user);

        // 重新发送 (tapped here without waiting out its countdown) sends a new code to this same screen, not to
        // another code screen, each of which would open a tab host on the log-in
        Activity screen = app.current();
        // Waits for the resend request to be answered before checking which screen is on top.
        app.click(R.id.tv_get_code).waitUntilAnswered();
        assertSame(screen, app.current());
        // it reads as a link in the colours the code gives it, with no button fill of the same blue behind it
        assertNull(app.view(R.id.tv_get_code).getBackground());
        // lastCode now returns the resent code, which the log-in accepts.
        app.type(R.id.et_msg, backend.lastCode("13700000002")).click(R.id.btn_login).waitForScreen(MainActivity.class);
        // Lets the tab host's first requests finish before tearDown closes the screens.
        app.waitUntilAnswered();
    }

    @Test
    public void oneTapLoginUsesTheCarrierNumber() {
        // Set only for this test and cleared in finally; without it the one-tap path falls back to
        // the phone screen, as the next test shows.
        System.setProperty("jverify.phone", "13700000003");
        try {
            AppDriver app = new AppDriver().open(new Intent(RuntimeEnvironment.getApplication(), UserCheckActivity.class));
            app.click(R.id.tv_next);
            // Clicking next with no side chosen opens no carrier page.
            assertNull("nothing happens before a side is chosen", app.dialog());
            app.click(R.id.tv_user).click(R.id.tv_next).waitFor("carrier page", () -> app.dialog() != null);
            // The first CheckBox in the carrier page is its agreement box; it is ticked before the
            // one-tap button is pressed.
            AppDriver.find(app.dialog().getWindow().getDecorView(), CheckBox.class).setChecked(true);
            app.clickText("一键登录").waitForScreen(MainActivity.class);
            assertNotNull(App.TOKEN);
            assertNotNull(AppDriver.account("13700000003", BackendServer.PERSONAL));
        } finally {
            System.clearProperty("jverify.phone");
        }
    }

    @Test
    public void oneTapWithoutSimFallsBackToPhoneLogin() {
        AppDriver app = new AppDriver().open(new Intent(RuntimeEnvironment.getApplication(), UserCheckActivity.class));
        // With no carrier number set, choosing the company side lands on the phone log-in and no
        // token is issued.
        app.click(R.id.tv_company).click(R.id.tv_next).waitForScreen(PhoneLoginActivity.class);
        assertNull(App.TOKEN);
    }

    @Test
    public void passwordLoginRemembersThePhone() {
        AppDriver app = new AppDriver().open(AppDriver.screen(LoginActivity.class, 1));
        app.type(R.id.et_phone, "13800000001").type(R.id.et_psd, "wrong-pass").click(R.id.img_check)
                .click(R.id.btn_login).waitFor("refusal", () -> "账号或密码错误".equals(app.toast()));
        assertTrue("a wrong password logs nobody in", app.current() instanceof LoginActivity);
        assertNull(App.user);

        // Three characters are refused locally, with the toast shown at once.
        app.type(R.id.et_psd, "abc").click(R.id.btn_login);
        assertEquals("请输入正确的密码", app.toast());
        app.type(R.id.et_psd, PASSWORD).click(R.id.btn_login).waitForScreen(MainActivity.class);
        // The seeded account for 13800000001 has key u-1001, and the user's key is the session
        // token.
        assertEquals("u-1001", App.user.getPk());
        assertEquals(App.TOKEN, App.user.getKey());

        // A fresh log-in screen shows the last phone that logged in, with an empty password field.
        AppDriver again = new AppDriver().open(AppDriver.screen(LoginActivity.class, 1));
        assertEquals("13800000001", again.text(R.id.et_phone));
        assertEquals("the password is not kept", "", again.text(R.id.et_psd));
    }

    @Test
    public void loginScreenOffersANewerVersion() {
        Map<String, Object> latest = backend.table("version").get(0);
        // The half-second pause gives the version check time to answer before the dialog is looked
        // for.
        assertNull("no prompt for the installed version", new AppDriver().open(AppDriver.screen(LoginActivity.class, 1)).pause(500).dialog());
        latest.put("version", 14);
        try {
            AppDriver app = new AppDriver().open(AppDriver.screen(LoginActivity.class, 1));
            app.waitFor("update prompt", () -> app.showing(UpdateDialog.class));
        } finally {
            // Restores 13 even if the wait fails, since later tests open log-in screens against
            // the same row.
            latest.put("version", 13);
        }
    }

    @Test
    public void registerChecksPasswordsThenCreatesTheAccount() {
        AppDriver app = new AppDriver().open(AppDriver.screen(RegisterActivity.class, 1));
        app.type(R.id.tv_phone, "13700000004").click(R.id.tv_get_code)
                .waitFor("code", () -> backend.lastCode("13700000004") != null);
        app.type(R.id.et_msg, backend.lastCode("13700000004")).type(R.id.et_pwd1, "secret1").type(R.id.et_pwd2, "secret2");
        app.click(R.id.btn_login);
        assertEquals("请阅读并同意相关协议", app.toast());
        app.click(R.id.img_check).click(R.id.btn_login);
        // With the agreement ticked, mismatched passwords are caught before the length check.
        assertEquals("两次密码输入不一致，请重新输入", app.toast());
        // longer than the log-in screen takes
        app.type(R.id.et_pwd1, "secret1secret1secret").type(R.id.et_pwd2, "secret1secret1secret").click(R.id.btn_login);
        // Twenty characters exceed the 6 to 18 range.
        assertEquals("请输入6-18位的密码", app.toast());
        // None of the refused attempts created an account.
        assertNull(AppDriver.account("13700000004", BackendServer.PERSONAL));

        app.type(R.id.et_pwd1, "secret1").type(R.id.et_pwd2, "secret1").click(R.id.btn_login)
                .waitFor("registration", () -> "注册成功!".equals(app.toast()));
        assertEquals(MD5Util.MD5("secret1"), AppDriver.account("13700000004", BackendServer.PERSONAL).get("password"));
    }

    @Test
    public void forgottenPasswordIsReplaced() {
        // Side 0, so the reset applies to the company account of 13900000002.
        AppDriver app = new AppDriver().open(AppDriver.screen(LoginActivity.class, 0));
        app.click(R.id.btn_forget_psd).waitForScreen(ModifyPwdActivity.class);
        assertEquals("忘记密码", app.text(R.id.tv_title));
        app.type(R.id.tv_phone, "13900000002").click(R.id.tv_get_code)
                .waitFor("code", () -> backend.lastCode("13900000002") != null);
        app.type(R.id.et_msg, backend.lastCode("13900000002")).type(R.id.et_pwd1, "newpass1").type(R.id.et_pwd2, "newpass1")
                .click(R.id.btn_login).waitForScreen(UserCheckActivity.class);
        assertEquals("修改成功", app.toast());
        assertEquals(MD5Util.MD5("newpass1"), AppDriver.account("13900000002", BackendServer.COMPANY).get("password"));
        // Puts the password hash back so the company can log in again.
        AppDriver.account("13900000002", BackendServer.COMPANY).put("password", MD5Util.MD5(PASSWORD));
    }

    @Test
    public void changedPhoneIsStoredAndSessionEnds() {
        // the tab host's first requests are answered before the session ends
        AppDriver app = AppDriver.smsLogin("13700000005", 1).waitUntilAnswered();
        // the person works at the seeded company's place
        AppDriver.row("employees", "ownerPk", "c-2001", "id", "9137005", "personalUserId", App.user.getPk(),
                "realName", "吴五", "gender", 0, "phone", "13700000005", "type", "在职");
        // whom its payroll lists, paid lately
        AppDriver.row("salaryStaff", "ownerPk", "c-2001", "personalUserId", "9137005", "realName", "吴五",
                "phone", "13700000005", "lastPaidTime", "2026-12-01 10:00:00");
        // another company invited the new phone before any account had it
        AppDriver.registeredAccount("a7-company", "13700000016", BackendServer.COMPANY, "placeName", "吴氏会所");
        AppDriver.row("employees", "ownerPk", "a7-company", "id", "9137016", "realName", "吴五", "phone", "13700000006",
                "type", "已邀请");
        // Opened over the logged-in tab host, which is stopped beneath it.
        app.open(new Intent(RuntimeEnvironment.getApplication(), ModifyPhoneActivity.class));
        // The current phone is filled in; only the new one is typed.
        assertEquals("13700000005", app.text(R.id.tv_phone));
        app.type(R.id.et_phone, "13700000006").click(R.id.tv_get_code)
                .waitFor("code", () -> backend.lastCode("13700000006") != null);
        // A confirmed change ends the session and returns to the side-choosing screen.
        app.type(R.id.et_msg, backend.lastCode("13700000006")).click(R.id.btn_login).waitForScreen(UserCheckActivity.class);
        assertEquals("修改成功", app.toast());
        assertNotNull(AppDriver.account("13700000006", BackendServer.PERSONAL));
        // The personal account moves to the new phone; no account keeps the old one.
        assertNull(AppDriver.account("13700000005", BackendServer.PERSONAL));
        // the invitation reaches the person by the new phone
        Object person = AppDriver.account("13700000006", BackendServer.PERSONAL).get("pk");
        // The invitation sent to the new phone before it had an account is now a notice owned by
        // the moved account.
        assertTrue(backend.table("notices").stream().anyMatch(n -> person.equals(n.get("ownerPk"))
                && "吴氏会所邀请您加入企业".equals(n.get("content"))));
        // the company's record of the person shows the new phone
        AppDriver.closeAll();
        // A new company session, started after every personal screen was closed.
        AppDriver company = AppDriver.smsLogin("13900000002", 0);
        // Opens the employee with id 9137005, the row added above.
        PersonInfoActivity.startSelf(company.current(), "9137005");
        // The name is filled in when the record's request is answered.
        company.waitForScreen(PersonInfoActivity.class).waitFor("person", () -> "吴五".equals(company.text(R.id.et_name)));
        assertEquals("13700000006", company.text(R.id.et_phone));
        company.waitUntilAnswered();
        // and its payroll (薪资发放) lists the person by the new phone, no longer by the old one
        company.back().waitForScreen(MainActivity.class).click(R.id.tv_money_send).waitForScreen(SalaryPayActivity.class)
                .waitFor("the person paid", () -> company.texts().contains("13700000006"));
        // The old phone appears nowhere on the payroll screen.
        assertFalse(company.texts().contains("13700000005"));
        company.waitUntilAnswered();
    }

    @Test
    public void settingsLogOutAndDeleteTheAccount() {
        AppDriver app = AppDriver.smsLogin("13700000007", 1).waitUntilAnswered();
        app.open(new Intent(RuntimeEnvironment.getApplication(), SetActivity.class));
        // the log-out request leaves after the app cleared its token, and is answered while the tab host listens
        List<Runnable> held = new ArrayList<>();
        // Io-scheduled work is only collected in held rather than run, so the log-out request
        // cannot leave during the click.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(held::add));
        try {
            app.view(R.id.log_out).performClick();
        } finally {
            // Restored in finally so later tests run their io work normally.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        // Sends the held requests only now, after the click cleared the token.
        held.forEach(Runnable::run);
        app.waitForScreen(UserCheckActivity.class).waitUntilAnswered();
        // The late log-out answer must not be treated as an expired session.
        assertNotEquals("登录状态已过期，请重新登录", app.toast());
        assertNull(App.user);
        // Log-out also empties the local user table.
        assertEquals(0, DaoManager.getInstance().getUserDao().count());

        app = AppDriver.smsLogin("13700000007", 1).waitUntilAnswered();
        app.open(new Intent(RuntimeEnvironment.getApplication(), SetActivity.class));
        app.click(R.id.del_account);
        // Deleting asks for confirmation first; nothing is removed until btn_confirm.
        assertNotNull("asks first", app.dialog());
        app.click(R.id.btn_confirm).waitForScreen(UserCheckActivity.class);
        assertEquals("账号已注销", app.toast());
        assertNull(AppDriver.account("13700000007", BackendServer.PERSONAL));
    }

    @Test
    public void companyChangesItsPasswordFromSettings() {
        // A company session on a phone no other test uses.
        AppDriver app = AppDriver.smsLogin("13700000010", 0).waitUntilAnswered();
        app.open(new Intent(RuntimeEnvironment.getApplication(), SetActivity.class));
        app.click(R.id.tv_pwd).waitForScreen(ModifyPwdActivity.class);
        assertEquals("修改密码", app.text(R.id.tv_title));
        // The change screen opens with the session's phone filled in.
        assertEquals("13700000010", app.text(R.id.tv_phone));
        app.click(R.id.tv_get_code).waitFor("code", () -> backend.lastCode("13700000010") != null);
        app.type(R.id.et_msg, backend.lastCode("13700000010")).type(R.id.et_pwd1, "company9").type(R.id.et_pwd2, "company9")
                .click(R.id.btn_login).waitForScreen(UserCheckActivity.class);
        // The stored hash is the new password's MD5.
        assertEquals(MD5Util.MD5("company9"), AppDriver.account("13700000010", BackendServer.COMPANY).get("password"));
    }

    @Test
    public void aboutUsShowsLicencesAndAgreements() {
        AppDriver app = new AppDriver().open(new Intent(RuntimeEnvironment.getApplication(), AboutUSActivity.class));
        // The licence entry opens the image screen, and back returns to About us.
        app.click(R.id.tv_yyzz).waitForScreen(AboutUsImageActivity.class);
        app.back().waitForScreen(AboutUSActivity.class);
        app.click(R.id.tv_private).waitForScreen(WebActivity.class);
    }

    @Test
    public void unknownTokenSendsTheUserBackToLogin() {
        // the tab host's first requests are answered before the token goes stale
        AppDriver app = AppDriver.smsLogin("13700000008", 1).waitUntilAnswered();
        App.TOKEN = "stale-token";
        // coming back to the tab host asks the server again
        app.open(new Intent(RuntimeEnvironment.getApplication(), AboutUSActivity.class)).back()
                .waitForScreen(UserCheckActivity.class);
        // Returning to the tab host re-asks the server, which refuses the stale token.
        assertEquals("登录状态已过期，请重新登录", app.toast());
        // The expired session also clears the user.
        assertNull(App.user);
    }

    @Test
    public void stoppedAccountIsShownTheStopDialogAfterASecondLogin() {
        // the session expires and the user logs in again: the first tab host is gone with the task it cleared
        AppDriver app = AppDriver.smsLogin("13700000009", 1).waitUntilAnswered();
        App.TOKEN = "stale-token";
        app.open(new Intent(RuntimeEnvironment.getApplication(), AboutUSActivity.class)).back()
                .waitForScreen(UserCheckActivity.class);
        // After expiry the user goes through the side choice and the SMS log-in again.
        app.click(R.id.tv_user).click(R.id.tv_next).waitForScreen(PhoneLoginActivity.class);
        app.type(R.id.tv_phone, "13700000009").click(R.id.img_check).click(R.id.btn_login).waitForScreen(InputMsgActivity.class);
        app.type(R.id.et_msg, backend.lastCode("13700000009")).click(R.id.btn_login).waitForScreen(MainActivity.class);
        // the tab host's first requests are answered before the account is stopped
        app.waitUntilAnswered();
        AppDriver.account("13700000009", BackendServer.PERSONAL).put("disabled", true);
        // the stop dialog is read from the screen the user sees (texts() holds the current screen's dialogs only)
        app.open(new Intent(RuntimeEnvironment.getApplication(), AboutUSActivity.class)).back()
                .waitFor("stop dialog", () -> app.texts().contains("账号已被停用，请联系客服"));
        // the registration prompt may stand over it: confirm the stop dialog itself
        app.clickText("确定").waitForScreen(UserCheckActivity.class);
        // Confirming the stop dialog ends the session.
        assertNull(App.user);
    }
}
