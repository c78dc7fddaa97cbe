/*
 * Exercises the app's wallet, income, bank card, company account, recharge, salary, customer
 * service and invoice screens under Robolectric. The app talks to a BackendServer whose named
 * tables the tests seed and later read back. Each test first seeds rows with pk and own, then
 * signs in through login, drives screens by view id, and asserts on shown text, toasts and server
 * rows. setUp takes the server before each test and tearDown closes every screen afterwards. Seed
 * rows are written before the first screen reads them, so the opening lists already show them.
 */
package com.elbevex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elbevex.user.base.WebChooseActivity;
import com.elbevex.user.module.common.MainActivity;
import com.elbevex.user.module.dialog.CommonShowDialog;
import com.elbevex.user.module.income.activity.AccountOpenSuccessActivity;
import com.elbevex.user.module.income.activity.AddBankCardActivity;
import com.elbevex.user.module.income.activity.AddInvoiceHeaderActivity;
import com.elbevex.user.module.income.activity.BankCardActivity;
import com.elbevex.user.module.income.activity.CompanyAccountActivity;
import com.elbevex.user.module.income.activity.CompanyRechargeActivity;
import com.elbevex.user.module.income.activity.CustomerWebActivity;
import com.elbevex.user.module.income.activity.EInvoiceActivity;
import com.elbevex.user.module.income.activity.InvoiceHeaderActivity;
import com.elbevex.user.module.income.activity.InvoicingActivity;
import com.elbevex.user.module.income.activity.OpenAccountActivity;
import com.elbevex.user.module.income.activity.RechargeDetailActivity;
import com.elbevex.user.module.income.activity.RechargeRecordActivity;
import com.elbevex.user.module.income.activity.SalaryPayActivity;
import com.elbevex.user.module.income.activity.SalaryPayEditActivity;
import com.elbevex.user.module.income.activity.SalarySearchActivity;
import com.elbevex.user.module.income.activity.TransferSuccessActivity;
import com.elbevex.user.module.income.activity.UserAccountActivity;
import com.elbevex.user.module.income.activity.UserBillDetailActivity;
import com.elbevex.user.module.income.activity.UserEInvoiceActivity;
import com.elbevex.user.module.income.activity.UserIncomeActivity;
import com.elbevex.user.module.income.activity.UserOpenAccountActivity;
import com.elbevex.user.module.income.activity.WalletDetailActivity;
import com.elbevex.user.module.income.activity.WithDrawActivity;
import com.elbevex.user.module.income.activity.WithDrawSuccessActivity;
import com.elbevex.user.module.income.dialog.InvoiceHeaderDialog;
import com.elbevex.user.module.income.dialog.InvoicingCategoryDialog;
import com.elbevex.user.module.order.activity.OrderInvoiceActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import backend.BackendServer;

/** Account opening, wallet, income, bank cards, company account, recharge, salaries, service, invoices. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class IncomeTest {

    /**
     * Server whose tables the helpers fill and the assertions read. It is taken afresh in setUp
     * for every test.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Taken before any helper runs, since pk and own write into this server's tables.
        backend = AppDriver.backend();
    }

    @After
    public void tearDown() {
        // Closes the screens a test opened, so the next test starts from none. The seeded-member
        // test also calls closeAll mid-test before signing in on the other side.
        AppDriver.closeAll();
    }

    /** Logs in as a registered account of this phone on one side (1 personal, 0 company), with these fields. */
    private AppDriver login(String phone, int side, Object... fields) {
        // The account is keyed by pk, so it reuses a row that a test seeded earlier. Any side
        // other than 1 is taken as a company.
        Map<String, Object> account = AppDriver.registeredAccount(pk(phone, side), phone,
                side == 1 ? BackendServer.PERSONAL : BackendServer.COMPANY, "antiDrugInfo", true);
        // Fields come as name/value pairs. For example, "realName", x, "walletOpenStatus", 0 puts
        // two entries; an odd count fails on the last name with an index error.
        for (int i = 0; i < fields.length; i += 2) {
            account.put((String) fields[i], fields[i + 1]);
        }
        // The fields are stored before signing in, so the first reads after login already carry
        // them.
        return AppDriver.smsLoginDecliningLocation(phone, side);
    }

    /** The server's key of this phone's account on one side (1 personal, 0 company), made if there is none. */
    private String pk(String phone, int side) {
        // Side 1 maps to the personal type and every other value to the company type, the same
        // mapping login uses.
        String type = side == 1 ? BackendServer.PERSONAL : BackendServer.COMPANY;
        Map<String, Object> account = AppDriver.account(phone, type);
        // A row is created only when none exists, keyed "i-" + phone + "-" + side, for example
        // "i-13715150004-1". A second call for the same phone and side returns the stored key.
        if (account == null) {
            account = new LinkedHashMap<>();
            account.put("pk", "i-" + phone + "-" + side);
            account.put("phone", phone);
            account.put("userType", type);
            // Added to the server's accounts table, so the account exists before any login or
            // seeded row refers to its key.
            backend.table("accounts").add(account);
        }
        return (String) account.get("pk");
    }

    /** A record of an account in one of the server's tables. */
    private Map<String, Object> own(String ownerPk, String table, Object... fields) {
        // ownerPk is put first, then the name/value pairs in order, as in login.
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("ownerPk", ownerPk);
        for (int i = 0; i < fields.length; i += 2) {
            row.put((String) fields[i], fields[i + 1]);
        }
        backend.table(table).add(row);
        // The returned map is the stored row itself, so a test can change it later. The member
        // test renames a staff row this way.
        return row;
    }

    /** This month's day, as the server's records date it; the lists open on the current month. */
    private static String day(int day) {
        // Current year and month, a two-digit day and a fixed time. For example, day(2) gives
        // "yyyy-MM-02 10:00:00" for this month. The day is not checked, so day(31) in a 30-day
        // month yields a date that does not exist.
        return new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date()) + String.format("-%02d 10:00:00", day);
    }

    /** Taps an entry of the Mine tab's grid. */
    private static void mineEntry(AppDriver app, String name) {
        // Opens the Mine tab, then waits until the grid has laid out at least one child before
        // searching it.
        app.click(R.id.btn_mine);
        RecyclerView grid = (RecyclerView) app.view(R.id.recycler_content_mine);
        app.waitFor("grid", () -> grid.getChildCount() > 0);
        // Only children currently laid out are searched. An entry scrolled out of view is not
        // found and ends in the AssertionError below.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (name.equals(((TextView) grid.getChildAt(i).findViewById(R.id.content)).getText().toString())) {
                grid.getChildAt(i).performClick();
                app.idle();
                return;
            }
        }
        throw new AssertionError("no entry " + name);
    }

    /** Waits for the list to show its rows, then taps the row at this place. */
    private static void tapRow(AppDriver app, RecyclerView list, int at) {
        // Waits for more than at children, so at = 1 needs two. The index counts laid-out
        // children, not adapter positions.
        app.waitFor("rows", () -> list.getChildCount() > at);
        list.getChildAt(at).performClick();
        app.idle();
    }

    private static RecyclerView list(AppDriver app) {
        // Several screens share the recycler_view id, so this returns the list of whichever screen
        // is current.
        return (RecyclerView) app.view(R.id.recycler_view);
    }

    private AppDriver shows(AppDriver app, String text) {
        // Waits until the screen's texts contain this text, and returns the driver so calls can
        // chain.
        return app.waitFor(text, () -> app.texts().contains(text));
    }

    private static void grantCamera() {
        // Grants camera and storage permissions to the application through its Robolectric shadow.
        // Tests that reach the provider's page call it first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The provider's page the web screen loaded: the user confirms it there, then leaves by the toolbar's arrow. */
    private static String confirmProviderPage(AppDriver app) throws IOException {
        // Robolectric does not load the page, so the URL comes from the WebView's shadow. The
        // confirmation is then sent straight to the server.
        app.waitForScreen(WebChooseActivity.class);
        View screen = app.current().getWindow().getDecorView();
        ShadowWebView web = shadowOf(AppDriver.find(screen, WebView.class));
        String page = web.getLastLoadedUrl();
        // POSTs an empty JSON object to the page URL plus "/confirm", standing for the user's
        // confirmation. Any status other than 200 fails the test.
        HttpURLConnection confirm = (HttpURLConnection) new URL(page + "/confirm").openConnection();
        confirm.setRequestMethod("POST");
        confirm.setDoOutput(true);
        try (OutputStream out = confirm.getOutputStream()) {
            out.write("{}".getBytes("UTF-8"));
        }
        assertEquals(200, confirm.getResponseCode());
        // The first ImageButton inside the toolbar is taken as its back arrow.
        AppDriver.find(AppDriver.find(screen, Toolbar.class), ImageButton.class).performClick();
        app.idle();
        return page;
    }

    @Test
    public void openingTheWalletGoesThroughTheProvidersPage() throws IOException {
        // The wallet is not open (status 0), so the Mine tab's account label offers to open it.
        AppDriver app = login("13715150001", 1, "realName", "吴一", "walletOpenStatus", 0);
        app.click(R.id.btn_mine).waitFor("去开通", () -> "去开通".equals(app.text(R.id.tv_company_account)));
        grantCamera();
        // Permissions are granted before this screen starts, since it leads to the provider's
        // page.
        app.click(R.id.tv_company_account).waitForScreen(OpenAccountActivity.class);
        assertTrue(app.texts().contains("收益实时查看"));
        app.click(R.id.tv_open);
        String page = confirmProviderPage(app);
        // The provider's page must be served by the test server, which is why the POST in
        // confirmProviderPage reaches it.
        assertTrue(page.startsWith(backend.url()));
        // the face-auth event closes the opening screen too
        app.waitForScreen(MainActivity.class);
        // After confirmation the stored status reads 1. It is read as a Number so whichever
        // numeric type the server stored compares.
        assertEquals(1.0, ((Number) AppDriver.account("13715150001", BackendServer.PERSONAL).get("walletOpenStatus"))
                .doubleValue(), 0);
    }

    @Test
    public void reopeningDialogsGiveWayToTheProvidersPage() throws IOException {
        // Open status 2 makes the opening screen ask, in a dialog, for the personal account to be
        // opened again.
        AppDriver app = login("13715150002", 1, "realName", "吴二", "personalOpenStatus", 2);
        grantCamera();
        mineEntry(app, "我的薪资");
        app.waitForScreen(OpenAccountActivity.class).waitFor("dialog", () -> app.showing(CommonShowDialog.class));
        assertTrue(app.texts().contains("系统检测到您已更换入职企业\n请重新申请开通个人账户"));
        // Confirming the dialog leads to the web screen. Going back from there must not bring the
        // dialog up again.
        app.click(R.id.tv_confirm).waitForScreen(WebChooseActivity.class);
        app.back().waitForScreen(OpenAccountActivity.class);
        assertFalse(app.showing(CommonShowDialog.class));

        // the other opening screen (nothing in the app starts it) asks the same
        app.open(AppDriver.screen(UserOpenAccountActivity.class, 2)).waitFor("dialog",
                () -> app.showing(CommonShowDialog.class));
        // Confirming this dialog leads to the same provider page and confirmation as the first
        // screen.
        app.click(R.id.tv_confirm);
        confirmProviderPage(app);
        // Waits until neither opening screen is on top, whichever of them closed last.
        app.waitFor("closed", () -> !(app.current() instanceof UserOpenAccountActivity
                || app.current() instanceof OpenAccountActivity));
        // The confirmation resets the personal open status from 2 to 0.
        assertEquals(0.0, ((Number) AppDriver.account("13715150002", BackendServer.PERSONAL).get("personalOpenStatus"))
                .doubleValue(), 0);
    }

    @Test
    public void companyIsAuthorizedAfterItsAccountOpens() throws IOException {
        // A company-side login. The success screen is opened directly rather than reached by
        // opening an account.
        AppDriver app = login("13715150003", 0, "placeName", "吴三会所");
        grantCamera();
        app.open(new Intent(RuntimeEnvironment.getApplication(), AccountOpenSuccessActivity.class));
        app.click(R.id.tv_next);
        confirmProviderPage(app);
        app.waitFor("closed", () -> !(app.current() instanceof AccountOpenSuccessActivity));
        // Confirming on the provider's page marks the company as authorized on the server.
        assertEquals(Boolean.TRUE, AppDriver.account("13715150003", BackendServer.COMPANY).get("companyAuthed"));
    }

    @Test
    public void walletShowsItsEntriesAndWithdrawsToTheCard() {
        // Card and wallet entry are seeded before login, so the wallet's first read lists them.
        String pk = pk("13715150004", 1);
        own(pk, "bankCards", "walletBankNo", "6222000011112222");
        own(pk, "walletDetails", "walletDetailId", "w-4a", "content", "任务金", "contentType", 3, "amount", "+60.00",
                "time", day(2), "orderNo", "W4A");
        // A rate of 0.01 sets the withdrawal fee checked below.
        AppDriver app = login("13715150004", 1, "realName", "吴四", "walletOpenStatus", 1, "balance", "100.00",
                "rate", 0.01);
        // Wallet status 1 turns the Mine tab's label into the withdraw entry, which leads to the
        // wallet screen.
        app.click(R.id.btn_mine).waitFor("提现", () -> "提现".equals(app.text(R.id.tv_company_account)));
        app.click(R.id.tv_company_account).waitForScreen(UserAccountActivity.class);
        shows(app, "100.00");
        // The first row is the seeded entry, and its detail screen shows the order number W4A.
        tapRow(app, list(app), 0);
        app.waitForScreen(WalletDetailActivity.class);
        shows(app, "W4A");
        app.back().waitForScreen(UserAccountActivity.class);

        app.click(R.id.tv_cash).waitForScreen(WithDrawActivity.class);
        // The withdraw screen shows the walletBankNo of the seeded card.
        assertEquals("6222000011112222", app.text(R.id.tv_bank_card));
        app.type(R.id.et_money, "30");
        // Fee is amount times rate: 30 × 0.01 = 0.30.
        assertEquals("服务费：0.30", app.text(R.id.tv_service_charge));
        app.click(R.id.tv_next).waitForScreen(WithDrawSuccessActivity.class);
        // the wallet screen closed on the event; the next read has the new balance and entry
        app.back().waitForScreen(MainActivity.class);
        // The balance drops by the amount alone: 100.00 − 30 = 70.00. The 0.30 fee is not taken
        // from it here.
        assertEquals("70.00", AppDriver.account("13715150004", BackendServer.PERSONAL).get("balance"));
        app.click(R.id.tv_company_account).waitForScreen(UserAccountActivity.class);
        shows(app, "70.00");
        // Reopening the wallet reads the new balance and a new entry of −30.00 for the withdrawal.
        shows(app, "-30.00");
    }

    @Test
    public void withdrawalNeedsAnAmountWithinTheBalance() {
        AppDriver app = login("13715150005", 1, "realName", "吴五", "walletOpenStatus", 1, "balance", "20.00");
        app.click(R.id.btn_mine).waitFor("提现", () -> "提现".equals(app.text(R.id.tv_company_account)));
        app.click(R.id.tv_company_account).waitForScreen(UserAccountActivity.class);
        shows(app, "20.00");
        app.click(R.id.tv_cash).waitForScreen(WithDrawActivity.class);
        // With no card row seeded, the screen shows its no-card text in place of a number.
        assertEquals("暂未绑定银行卡", app.text(R.id.tv_bank_card));
        // An empty amount is refused first, before any check of the balance or card.
        app.click(R.id.tv_next);
        assertEquals("请输入金额", app.toast());
        // a pasted amount keeps two decimals
        app.type(R.id.et_money, "12.345");
        // Extra decimals are cut, not rounded: 12.345 becomes 12.34, not 12.35.
        assertEquals("12.34", app.text(R.id.et_money));
        app.type(R.id.et_money, "20.5");
        // 20.5 exceeds the 20.00 balance. The screen stays open and the stored balance is
        // unchanged.
        app.click(R.id.tv_next).waitFor("refusal", () -> "余额不足".equals(app.toast()));
        assertTrue(app.current() instanceof WithDrawActivity);
        assertEquals("20.00", AppDriver.account("13715150005", BackendServer.PERSONAL).get("balance"));
        app.click(R.id.tv_with_all);
        // Withdraw-all fills in the whole balance as the amount.
        assertEquals("20.00", app.text(R.id.et_money));
        // within the balance, but with no bank card bound the money has nowhere to go
        app.click(R.id.tv_next).waitFor("no card", () -> "请先绑定银行卡".equals(app.toast()));
        // The missing card stops the withdrawal only after the amount passed the balance check,
        // and again nothing is taken.
        assertTrue(app.current() instanceof WithDrawActivity);
        assertEquals("20.00", AppDriver.account("13715150005", BackendServer.PERSONAL).get("balance"));
    }

    @Test
    public void walletLoadsItsSecondPageOffTheMainThread() {
        String pk = pk("13715150006", 1);
        // Twelve entries on the same day, so the wallet needs a second page to show them all.
        for (int i = 1; i <= 12; i++) {
            own(pk, "walletDetails", "walletDetailId", "w-6-" + i, "content", "任务金" + i, "amount", "+1.00",
                    "time", day(1), "contentType", 3);
        }
        AppDriver app = login("13715150006", 1, "realName", "吴六", "walletOpenStatus", 1, "balance", "12.00");
        app.click(R.id.btn_mine).waitFor("提现", () -> "提现".equals(app.text(R.id.tv_company_account)));
        app.click(R.id.tv_company_account).waitForScreen(UserAccountActivity.class);
        RecyclerView list = list(app);
        app.waitFor("first page", () -> list.getAdapter().getItemCount() >= 10);
        // The assertions below assume a first page of ten: the second-page wait needs first + 2,
        // which is 12 only when first is 10.
        int first = list.getAdapter().getItemCount();
        UserAccountActivity screen = (UserAccountActivity) app.current();
        // Calls the load-more handler directly with the screen's refresh layout, in place of a
        // swipe gesture.
        screen.onLoadMore((SmartRefreshLayout) app.view(R.id.swipe_layout));
        // the request runs on a worker: nothing arrived while the main thread handed it on
        assertEquals(first, list.getAdapter().getItemCount());
        // The two remaining entries arrive, bringing the list to all twelve.
        app.waitFor("second page", () -> list.getAdapter().getItemCount() == first + 2);
        // Scrolls the last item into view so its row is laid out and its text can be found.
        list.scrollToPosition(first + 1);
        shows(app, "任务金12");
    }

    @Test
    public void incomeListShowsTheMonthsSalaries() {
        String pk = pk("13715150007", 1);
        // The salary names this account as payee and is dated this month, which the income list
        // opens on.
        own(pk, "salaries", "payeePk", pk, "palaceName", "明珠会所", "amount", "3200.00", "payDate", day(10));
        AppDriver app = login("13715150007", 1, "realName", "吴七", "personalOpenStatus", 0);
        mineEntry(app, "我的薪资");
        app.waitForScreen(UserIncomeActivity.class);
        shows(app, "明珠会所");
        // One seeded salary of 3200.00, so the income figure reads 3200.00.
        assertEquals("3200.00", app.text(R.id.tv_income));
        // The bank image on the income screen leads to the bank card screen.
        app.click(R.id.img_bank).waitForScreen(BankCardActivity.class);
    }

    @Test
    public void bankCardIsBoundWithTheSmsCode() {
        // One row holds both the tax card and the wallet card. Only the wallet card is replaced
        // below.
        own(pk("13715150008", 1), "bankCards", "taxBankNo", "6222000033334444", "walletBankNo", "6222000055556666");
        AppDriver app = login("13715150008", 1, "realName", "吴八");
        mineEntry(app, "我的银行卡");
        app.waitForScreen(BankCardActivity.class);
        shows(app, "6222000055556666");
        // the card 提现 pays to is bound by the button that names it
        app.clickText("绑定提现卡").waitForScreen(AddBankCardActivity.class);
        // Checks run in order: card number, then code present, then code correct. Each step fills
        // in only what the previous toast asked for.
        app.click(R.id.tv_next);
        assertEquals("请输入银行卡号", app.toast());
        app.type(R.id.tv_number, "6222000077778888");
        app.click(R.id.tv_next);
        assertEquals("请输入验证码", app.toast());
        // A code the server did not send is refused with the wrong-code toast.
        app.type(R.id.tv_verify_code, "123");
        app.click(R.id.tv_next);
        assertEquals("请输入正确的验证码", app.toast());
        // Tapping get-code makes the server record a code for this phone, and the test reads that
        // code back.
        app.click(R.id.tv_get_code).waitFor("code", () -> backend.lastCode("13715150008") != null);
        app.type(R.id.tv_verify_code, backend.lastCode("13715150008")).click(R.id.tv_next);
        app.waitForScreen(BankCardActivity.class);
        assertEquals("编辑成功！", app.toast());
        // The new wallet card shows while the tax card from the same row stays listed.
        shows(app, "6222000077778888");
        assertTrue(app.texts().contains("6222000033334444"));
    }

    @Test
    public void companyAccountListsThePayrollByStatus() {
        String pk = pk("13715150009", 0);
        own(pk, "companyAccounts", "balance", "8000.00");
        // Two salaries: 500.00 with payrollStatus 1 and 300.00 with payrollStatus 2.
        own(pk, "salaries", "salaryId", "s-9a", "realName", "郑甲", "info", "郑甲", "title", "薪资发放", "amount", "500.00",
                "payAmount", "500.00", "payDate", day(3), "payrollStatus", 1, "tradeNo", "T9A");
        own(pk, "salaries", "salaryId", "s-9b", "realName", "郑乙", "info", "郑乙", "amount", "300.00",
                "payAmount", "300.00", "payDate", day(4), "payrollStatus", 2);
        AppDriver app = login("13715150009", 0, "placeName", "郑氏会所");
        // nothing in the app starts the company account: it opens from its manifest entry
        app.open(new Intent(RuntimeEnvironment.getApplication(), CompanyAccountActivity.class));
        shows(app, "8000.00");
        shows(app, "郑乙");
        // Unfiltered, the expense line adds both rows: 500.00 + 300.00 = 800.00.
        assertEquals("支出：800.00元", app.text(R.id.tv_pay));

        app.click(R.id.tv_filter);
        // Sets the filter dialog's picker directly to value 1, without scrolling it.
        AppDriver.find(app.dialog().getWindow().getDecorView(), NumberPicker.class).setValue(1);
        // With value 1 only the 500.00 row counts, so the expense reads 500.00 and the 300.00 row
        // leaves the list.
        app.click(R.id.btn_confirm).waitFor("filtered", () -> "支出：500.00元".equals(app.text(R.id.tv_pay)));
        app.waitFor("one row", () -> !app.texts().contains("郑乙"));
        tapRow(app, list(app), 0);
        app.waitForScreen(UserBillDetailActivity.class);
        // The remaining row's detail shows its trade number T9A.
        shows(app, "T9A");
    }

    @Test
    public void rechargeShowsTheAccountToPayAndItsRecords() {
        String pk = pk("13715150010", 0);
        // The account holds both the number to pay into (bankNo) and the company's own withdrawal
        // card (cashBank fields).
        own(pk, "companyAccounts", "balance", "900.00", "bankNo", "7559000099990000", "bank", "招商银行",
                "cashBankName", "钱氏会所", "cashBankNo", "6214000011110000", "cashBank", "工商银行");
        own(pk, "recharges", "rechargeId", "r-10", "info", "对公转账充值", "amount", "900.00", "payDate", day(6),
                "paymentBankNo", "6214000011110000", "counterpartyBankNo", "7559000099990000", "tradeNo", "R10");
        AppDriver app = login("13715150010", 0, "placeName", "钱氏会所");
        app.open(new Intent(RuntimeEnvironment.getApplication(), CompanyAccountActivity.class));
        app.click(R.id.tv_recharge).waitForScreen(CompanyRechargeActivity.class);
        // The recharge screen shows the number to pay into.
        shows(app, "7559000099990000");
        assertEquals("充值", app.text(R.id.tv_title));
        app.click(R.id.tv_recharge_record).waitForScreen(RechargeRecordActivity.class);
        shows(app, "对公转账充值");
        tapRow(app, list(app), 0);
        app.waitForScreen(RechargeDetailActivity.class);
        shows(app, "R10");
        // Three backs leave the detail, the record list and the recharge screen, in that order.
        app.back().back().back().waitForScreen(CompanyAccountActivity.class);

        // The withdraw button opens the same screen class, which now shows the company's own card
        // and name.
        app.click(R.id.tv_cash).waitForScreen(CompanyRechargeActivity.class);
        shows(app, "6214000011110000");
        assertEquals("钱氏会所", app.text(R.id.tv_company_name));
        // Next on this screen leads to the customer service web page.
        app.click(R.id.tv_next).waitForScreen(CustomerWebActivity.class);
    }

    @Test
    public void salaryGoesFromTheCompanyIntoTheStaffsWallet() {
        String pk = pk("13715150011", 0);
        own(pk, "companyAccounts", "balance", "1000.00");
        // One staff member has an account and one does not. Both are on this company's payroll.
        own(pk, "salaryStaff", "personalUserId", "5011", "realName", "冯甲", "phone", "13715150111", "opened", true,
                "openInfo", "已开户", "lastPaidTime", day(1));
        own(pk, "salaryStaff", "personalUserId", "5012", "realName", "冯乙", "phone", "13715150112", "opened", false,
                "openInfo", "未开户", "lastPaidTime", "");
        // The payee's personal account is made here so its balance and wallet status can be set
        // before paying.
        String payeePk = pk("13715150111", 1);
        Map<String, Object> payee = AppDriver.account("13715150111", BackendServer.PERSONAL);
        payee.put("balance", "5.00");
        payee.put("walletOpenStatus", 1);
        AppDriver app = login("13715150011", 0, "placeName", "冯氏会所");
        app.click(R.id.tv_money_send).waitForScreen(SalaryPayActivity.class);
        shows(app, "冯甲");
        // the staff list refuses one without an account
        Fragment staff = ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments().get(1);
        RecyclerView staffList = staff.getView().findViewById(R.id.recyclerView);
        // Waits for exactly the two seeded staff rows.
        app.waitFor("staff", () -> staffList.getChildCount() == 2);
        // one with an account shows it in the selected look, one without does not
        assertTrue(AppDriver.looksSelected(staffList.getChildAt(0).findViewById(R.id.tv_status)));
        assertFalse(AppDriver.looksSelected(staffList.getChildAt(1).findViewById(R.id.tv_status)));
        staffList.getChildAt(1).performClick();
        // Tapping the member without an account only shows the refusal toast and opens nothing.
        assertEquals("该员工未开通个人账户，无法转账", app.toast());

        // the search on the staff list's tab finds by name
        app.swipe().click(R.id.ll_search).waitForScreen(SalarySearchActivity.class);
        // An empty search is refused with a toast before any request.
        app.click(R.id.tv_filter);
        assertEquals("请输入搜索内容", app.toast());
        app.type(R.id.et_content, "冯甲").click(R.id.tv_filter);
        shows(app, "冯甲");
        // Searching by one name leaves the other member out of the results.
        assertFalse(app.texts().contains("冯乙"));
        tapRow(app, list(app), 0);
        app.waitForScreen(SalaryPayEditActivity.class);
        // Amount is checked before remark, and each refusal leaves the edit screen open.
        app.click(R.id.tv_next);
        assertEquals("请输入金额", app.toast());
        app.type(R.id.tv_money, "250");
        app.click(R.id.tv_next);
        assertEquals("请输入备注", app.toast());
        app.type(R.id.et_remark, "三月工资").click(R.id.tv_next).waitForScreen(TransferSuccessActivity.class);
        assertEquals("薪酬发放成功！", app.toast());
        // The payee's balance rises by the amount: 5.00 + 250 = 255.00.
        assertEquals("255.00", payee.get("balance"));
        // The company's balance falls by the same amount: 1000.00 − 250 = 750.00.
        assertEquals("750.00", backend.table("companyAccounts").stream().filter(r -> pk.equals(r.get("ownerPk")))
                .findFirst().get().get("balance"));
        // The payee's wallet also gains a +250.00 entry under its own key.
        assertTrue(backend.table("walletDetails").stream().anyMatch(r -> payeePk.equals(r.get("ownerPk"))
                && "+250.00".equals(r.get("amount"))));
        // the salary paid is the company's to invoice
        app.back().waitForScreen(SalaryPayActivity.class).waitUntilAnswered().back().waitForScreen(MainActivity.class);
        mineEntry(app, "电子发票");
        app.waitForScreen(UserEInvoiceActivity.class);
        // The invoice list shows the paid amount with one decimal, 250.0, unlike the two-decimal
        // amounts elsewhere.
        shows(app, "250.0");
    }

    @Test
    public void customerServiceOpensTheServicePage() {
        AppDriver app = login("13715150012", 1, "realName", "吴十二");
        mineEntry(app, "在线客服");
        app.waitForScreen(CustomerWebActivity.class);
        View screen = app.current().getWindow().getDecorView();
        // The web page URL is read from the WebView's shadow, as in confirmProviderPage.
        String page = shadowOf(AppDriver.find(screen, WebView.class)).getLastLoadedUrl();
        // The service page is loaded from a fixed outside HTTPS address, not from the test server.
        assertTrue(page.startsWith("https://tccc.qcloud.com/"));
    }

    @Test
    public void invoiceIsRequestedForTheCheckedRows() {
        String pk = pk("13715150013", 0);
        // One row of 120.0 that can still be invoiced (invoiceStatus 0).
        own(pk, "invoiceables", "id", "e-13a", "gzlleInvoiceId", "G13A", "invoiceSourceType", 1, "invoiceStatus", 0,
                "created", day(2), "preTotalAmount", 120.0);
        // The enabled header is the one the invoicing screen fills in first.
        own(pk, "invoiceHeaders", "invoiceHeaderId", "h-13", "corpName", "卫氏有限公司", "bizLicenseCode", "9144X",
                "bank", "建设银行", "bankNo", "4400123", "registeredAddress", "广州市", "registeredPhone", "020-1234",
                "enabled", true);
        AppDriver app = login("13715150013", 0, "placeName", "卫氏会所");
        mineEntry(app, "电子发票");
        app.waitForScreen(UserEInvoiceActivity.class);
        shows(app, "G13A");
        // Next with no row ticked is refused.
        app.click(R.id.tv_next);
        assertEquals("请选择开票数据", app.toast());
        tapRow(app, list(app), 0);
        // Ticking the single row makes its 120.0 the amount that can be invoiced.
        assertEquals("可开票金额：120.0元", app.text(R.id.tv_support));
        // the ticked row shows it is ticked
        assertTrue(AppDriver.looksSelected(list(app).findViewById(R.id.img_check)));
        app.click(R.id.tv_next).waitForScreen(InvoicingActivity.class);
        app.waitFor("header", () -> "卫氏有限公司".equals(app.text(R.id.et_company_name)));
        // a header picked from the sheet fills the fields again
        app.type(R.id.et_company_name, "").click(R.id.img_more);
        assertTrue(app.showing(InvoiceHeaderDialog.class));
        shows(app, "卫氏有限公司");
        tapRow(app, (RecyclerView) app.view(R.id.recycler_view_content), 0);
        assertEquals("卫氏有限公司", app.text(R.id.et_company_name));
        // The category is checked before the email.
        app.click(R.id.tv_next);
        assertEquals("请选择开票品目", app.toast());
        app.click(R.id.tv_invoicing_type).waitFor("categories", () -> app.texts().contains("劳务派遣服务"));
        assertTrue(app.showing(InvoicingCategoryDialog.class));
        // the group's name heads its items
        assertTrue(app.view(R.id.tv_title).getBottom() <= app.view(R.id.recycler_view_content).getTop());
        // The row at index 1 is the category stored below as itemId 2.
        tapRow(app, (RecyclerView) app.view(R.id.recycler_view_content), 1);
        app.click(R.id.tv_add);
        assertEquals("劳务派遣服务", app.text(R.id.tv_invoicing_type));
        app.click(R.id.tv_next);
        assertEquals("请输入收件人邮箱", app.toast());
        // With an email given, the request goes through and the app returns to the invoice list.
        app.type(R.id.et_post_email, "wei@example.com").click(R.id.tv_next).waitForScreen(UserEInvoiceActivity.class);
        assertEquals("开票成功～", app.toast());
        // The invoiced row leaves the list of rows that can be invoiced.
        app.waitFor("invoiced", () -> !app.texts().contains("G13A"));
        Map<String, Object> invoice = backend.table("invoices").stream().filter(r -> pk.equals(r.get("ownerPk")))
                .findFirst().get();
        assertEquals(2.0, ((Number) invoice.get("itemId")).doubleValue(), 0);
        // The stored amount is the ticked row's total, kept as the text "120.0".
        assertEquals("120.0", invoice.get("amount"));
    }

    @Test
    public void invoiceHeadersAreAddedFromTheInvoiceScreens() {
        String pk = pk("13715150014", 0);
        // A source type 2 row; both screens opened below list it.
        own(pk, "invoiceables", "id", "e-14", "gzlleInvoiceId", "G14", "invoiceSourceType", 2, "invoiceStatus", 0,
                "info", "会员订单", "created", day(3), "preTotalAmount", 99.0);
        AppDriver app = login("13715150014", 0, "placeName", "蒋氏会所");
        // the two invoice screens of the first commit, which nothing starts: the same screen for two kinds
        app.open(new Intent(RuntimeEnvironment.getApplication(), OrderInvoiceActivity.class));
        shows(app, "G14");
        // Back closes the first screen before the second one opens.
        app.back();
        app.open(new Intent(RuntimeEnvironment.getApplication(), EInvoiceActivity.class));
        shows(app, "G14");
        // The top entry of the invoice screen leads to the list of headers, and its add button to
        // the form.
        app.click(R.id.tv_top).waitForScreen(InvoiceHeaderActivity.class);
        app.click(R.id.tv_add).waitForScreen(AddInvoiceHeaderActivity.class);
        // the default-header box shows, unticked, for a new header
        assertTrue(((ImageView) app.view(R.id.tv_checkbox)).getDrawable() != null);
        app.type(R.id.et_company_name, "蒋氏有限公司").type(R.id.et_company_number, "9144J")
                .type(R.id.et_bank_name, "农业银行").type(R.id.et_bank_account, "6228J")
                .type(R.id.et_register_address, "佛山市").type(R.id.et_phone, "0757-1234");
        // Saving returns to the header list, which lists the new name, and the server stores the
        // new row with its license code.
        app.click(R.id.tv_confirm).waitForScreen(InvoiceHeaderActivity.class);
        assertEquals("添加成功！", app.toast());
        shows(app, "蒋氏有限公司");
        assertTrue(backend.table("invoiceHeaders").stream().anyMatch(r -> pk.equals(r.get("ownerPk"))
                && "9144J".equals(r.get("bizLicenseCode"))));
    }

    @Test
    public void aHeaderSavedAsTheDefaultIsTheOnlyDefaultOne() {
        String pk = pk("13715150015", 0);
        // An enabled header already exists before the new one is added as the default.
        own(pk, "invoiceHeaders", "invoiceHeaderId", "h-15", "corpName", "韩氏旧公司", "bizLicenseCode", "9144H",
                "bank", "工商银行", "bankNo", "6222H", "registeredAddress", "东莞市", "registeredPhone", "0769-1234",
                "enabled", true);
        AppDriver app = login("13715150015", 0, "placeName", "韩氏会所");
        app.open(new Intent(RuntimeEnvironment.getApplication(), EInvoiceActivity.class));
        app.click(R.id.tv_top).waitForScreen(InvoiceHeaderActivity.class);
        app.click(R.id.tv_add).waitForScreen(AddInvoiceHeaderActivity.class);
        app.type(R.id.et_company_name, "韩氏新公司").type(R.id.et_company_number, "9144N")
                .type(R.id.et_bank_name, "农业银行").type(R.id.et_bank_account, "6228N")
                .type(R.id.et_register_address, "东莞市").type(R.id.et_phone, "0769-5678");
        // Ticking the box before saving makes the new header the default.
        app.click(R.id.tv_checkbox).click(R.id.tv_confirm).waitForScreen(InvoiceHeaderActivity.class);
        shows(app, "韩氏新公司");
        RecyclerView headers = list(app);
        // Waits for both headers, the old one first and the new one second.
        app.waitFor("two headers", () -> headers.getChildCount() == 2);
        // The old header loses its default label once the new one is saved as the default.
        assertEquals(View.GONE, headers.getChildAt(0).findViewById(R.id.tv_default).getVisibility());
        assertEquals(View.VISIBLE, headers.getChildAt(1).findViewById(R.id.tv_default).getVisibility());
        // Only the new header shows the default label.
        assertEquals("默认", ((TextView) headers.getChildAt(1).findViewById(R.id.tv_default)).getText().toString());
    }

    @Test
    public void aMemberIsPaidOnceTheirOwnWalletIsOpen() {
        String pk = pk("13715150016", 0);
        // The balance lets the payroll list open, though no payment is made here.
        own(pk, "companyAccounts", "balance", "100.00");
        // a member of its staff (as an accepted invitation leaves it) is on the payroll, named by the phone it was
        // invited by while the person had not registered
        Map<String, Object> member = own(pk, "employees", "id", "e-5016", "personalUserId", pk("13715150116", 1),
                "realName", "13715150116", "phone", "13715150116", "type", "在职");
        // With its wallet open, the member can be paid, which the last tap relies on.
        AppDriver.account("13715150116", BackendServer.PERSONAL).put("walletOpenStatus", 1);
        AppDriver app = login("13715150016", 0, "placeName", "褚氏会所");
        app.click(R.id.tv_money_send).waitForScreen(SalaryPayActivity.class);
        // The payroll row first shows the phone number as the member's name.
        shows(app, "13715150116");
        app.waitUntilAnswered();
        app.back().waitForScreen(MainActivity.class);
        // the person registers, which names the staff row (ProfileTest): the payroll names them too, once
        member.put("realName", "褚甲");
        app.click(R.id.tv_money_send).waitForScreen(SalaryPayActivity.class);
        shows(app, "褚甲");
        // Reopening the payroll after the rename still leaves one staff row for this company, not
        // a second one.
        assertEquals(1, backend.table("salaryStaff").stream().filter(r -> pk.equals(r.get("ownerPk"))).count());
        Fragment staff = ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments().get(1);
        RecyclerView staffList = staff.getView().findViewById(R.id.recyclerView);
        // Tapping the member opens the pay form, because the member's wallet is open.
        tapRow(app, staffList, 0);
        app.waitForScreen(SalaryPayEditActivity.class);
    }

    @Test
    public void aSeededMembersFirstLogInKeepsTheirPayrollRow() {
        // 王五, on the seeded company's staff and payroll, logs in for the first time
        AppDriver.smsLogin("13800000003", 1).waitUntilAnswered();
        AppDriver.closeAll();
        // The seeded company then signs in, and its payroll must still list that member.
        AppDriver app = AppDriver.smsLogin("13900000002", 0);
        app.click(R.id.tv_money_send).waitForScreen(SalaryPayActivity.class);
        shows(app, "王五");
        // The first login leaves exactly one payroll row for that member.
        assertEquals(1, backend.table("salaryStaff").stream().filter(r -> "王五".equals(r.get("realName"))).count());
        app.waitUntilAnswered();
    }
}
