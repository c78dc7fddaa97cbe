/*
 * Robolectric UI tests for the certificate screens: sign-up and payment, school search and
 * contacts, taking an exam, claiming a certificate with a photo, and listing one's own
 * certificates. Most tests log in by SMS, open OnlineExamActivity with a list type, and move on by
 * tapping list rows found by their visible text. Checks are made on the screens and on the
 * backend's tables (orders, certExams, uploads, userCerts), which the tests also seed directly as
 * maps. The `certExams` status field drives what the subject screen offers: a row seeded at 2
 * gives the exam start button, at 4 the photo upload, and the app moves it to 3, 4 or 5.
 */
package com.elbevex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbevex.user.module.advertise.activity.PaymentActivity;
import com.elbevex.user.module.certificate.CertUpLoadPhotoActivity;
import com.elbevex.user.module.certificate.CertificateAddActivity;
import com.elbevex.user.module.certificate.CertificateDetailActivity;
import com.elbevex.user.module.certificate.CertificateMineActivity;
import com.elbevex.user.module.certificate.CertificateObjectActivity;
import com.elbevex.user.module.certificate.ChooseSchoolActivity;
import com.elbevex.user.module.certificate.DoExerciseActivity;
import com.elbevex.user.module.certificate.DoExerciseResultActivity;
import com.elbevex.user.module.certificate.MyRegistrationActivity;
import com.elbevex.user.module.certificate.OnlineExamActivity;
import com.elbevex.user.module.certificate.SchoolDetailActivity;
import com.elbevex.user.module.certificate.dialog.CallPhoneDialog;
import com.elbevex.user.module.certificate.dialog.WeChatDialog;
import com.elbevex.user.module.order.activity.MineOrderActivity;
import com.elbevex.user.module.order.activity.OrderDetailActivity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** Exams and sign-up, schools, practice and exam, my certificates, from OnlineExamActivity's manifest entry. */
@RunWith(RobolectricTestRunner.class)
public class CertificatesTest {

    /**
     * Set anew in setUp, so each test seeds and reads the backend's tables through this reference.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Taken before any login, so rows a test adds later go into the same tables the app reads.
        backend = AppDriver.backend();
    }

    @After
    public void tearDown() {
        // Runs after each test, passed or failed, so screens opened by one test are not left for
        // the next.
        AppDriver.closeAll();
    }

    /** A personal account logged in, with the certificate screens opened from their manifest entry. */
    private AppDriver exams(String phone, int type) {
        // The second argument is 1 for these personal accounts; ChatTest passes 0 for a company
        // login.
        AppDriver app = AppDriver.smsLogin(phone, 1);
        // Type 1 lists the 娱乐场所安全员 subject and type 2 the 调酒师 one, as the tests use them; waiting
        // for a first row lets row() find subjects at once.
        return app.open(AppDriver.screen(OnlineExamActivity.class, type)).waitFor("subjects", () -> rows(app) > 0);
    }

    private static int rows(AppDriver app) {
        // Counts laid-out child views of the first RecyclerView in the window, not the adapter's
        // items; 0 while no list is attached yet.
        RecyclerView list = AppDriver.find(app.current().getWindow().getDecorView(), RecyclerView.class);
        return list == null ? 0 : list.getChildCount();
    }

    /** Taps the list row that shows this text. */
    private static AppDriver row(AppDriver app, String text) {
        // The list fills after the screen opens, so the tap waits until some row shows the text.
        app.waitFor("row " + text, () -> rowWith(app, text) != null);
        // Looked up again rather than reused from the wait, since the row view may have been
        // rebound in between.
        rowWith(app, text).performClick();
        // Lets the click's follow-up work run before the caller checks the result.
        app.idle();
        return app;
    }

    private static View rowWith(AppDriver app, String text) {
        return AppDriver.rowShowing(AppDriver.find(app.current().getWindow().getDecorView(), RecyclerView.class), text);
    }

    /** The account's registration for the safety certificate, as if it had been paid. */
    private Map<String, Object> paidExam(String phone, int status) {
        // The same map object goes into the table, so tests can read fields the app later changes
        // on it, such as status and photo.
        Map<String, Object> exam = new LinkedHashMap<>();
        exam.put("ownerPk", AppDriver.account(phone, BackendServer.PERSONAL).get("pk"));
        // One exam id per account, e.g. "e-13640000003", so tests on different phones do not share
        // a row.
        exam.put("examId", "e-" + phone);
        exam.put("certJobId", "cj-1");
        exam.put("status", status);
        backend.table("certExams").add(exam);
        return exam;
    }

    private AppDriver toExam(String phone) {
        AppDriver app = exams(phone, 1);
        // Seeded after the subject list has loaded but before the subject is opened, so the detail
        // screen sees a paid registration.
        paidExam(phone, 2);
        row(app, "娱乐场所安全员").waitFor("buttons", () -> "开始考试".equals(app.text(R.id.btn2)));
        // "1/3" in tv_total means the exam has opened on the first of its three questions.
        return app.click(R.id.btn2).waitForScreen(DoExerciseActivity.class).waitFor("question",
                () -> "1/3".equals(app.text(R.id.tv_total)));
    }

    /** Picks the options showing these texts on the current question, then goes on. */
    private static void answer(AppDriver app, String... options) {
        // Several options are tapped in order for a multiple-choice question; each tap is a row
        // tap that waits for the option.
        for (String option : options) {
            row(app, option);
        }
        // Pressing next without a pick is refused with a toast, as
        // anExamWithWrongAnswersFailsAndMayBeRetaken checks.
        app.click(R.id.tv_next);
    }

    @Test
    public void signingUpForAnExamMakesAnUnpaidOrderAndListsTheRegistration() {
        AppDriver app = exams("13640000001", 1);
        row(app, "娱乐场所安全员").waitForScreen(CertificateObjectActivity.class)
                .waitFor("sign-up button", () -> "报名并支付".equals(app.text(R.id.btn2)));
        // the certificate's name heads its introduction
        assertTrue(app.view(R.id.tv_name).getBottom() <= app.view(R.id.recyclerView).getTop());
        app.click(R.id.btn2).waitForScreen(PaymentActivity.class);

        // The newest order is the table's last row, the one the sign-up just made.
        Map<String, Object> order = backend.table("orders").get(backend.table("orders").size() - 1);
        assertEquals("300.00", order.get("totalAmount"));
        assertEquals(false, order.get("paid"));
        app.open(new Intent(RuntimeEnvironment.getApplication(), MyRegistrationActivity.class));
        app.waitFor("my sign-up", () -> app.texts().contains("娱乐场所安全员证"));
        assertTrue(app.texts().contains("待支付"));
    }

    @Test
    public void anExamSignUpsOrderWaitsInMyOrdersToBePaid() {
        AppDriver app = exams("13640000007", 1);
        row(app, "娱乐场所安全员").waitForScreen(CertificateObjectActivity.class)
                .waitFor("sign-up button", () -> "报名并支付".equals(app.text(R.id.btn2)));
        // The test waits for the payment screen's request to be answered before going back, so the
        // second sign-up sees the first order.
        app.click(R.id.btn2).waitForScreen(PaymentActivity.class).waitUntilAnswered();
        // 报名并支付 again while the sign-up is unpaid: the same order to pay, not a second one
        app.back().waitForScreen(OnlineExamActivity.class);
        row(app, "娱乐场所安全员").waitForScreen(CertificateObjectActivity.class)
                .waitFor("sign-up button", () -> "报名并支付".equals(app.text(R.id.btn2)));
        app.click(R.id.btn2).waitForScreen(PaymentActivity.class).waitUntilAnswered();

        app.open(new Intent(RuntimeEnvironment.getApplication(), MineOrderActivity.class));
        app.waitFor("orders", () -> app.texts().contains("300.00"));
        // Exactly one 300.00 row shows that the second sign-up reused the unpaid order.
        assertEquals(1, app.texts().stream().filter("300.00"::equals).count());
        row(app, "300.00").waitForScreen(OrderDetailActivity.class)
                .waitFor("order", () -> "报名：娱乐场所安全员证".equals(app.text(R.id.tv_desc)));
        assertEquals(View.VISIBLE, app.view(R.id.btn_add).getVisibility());
    }

    @Test
    public void schoolsAreSearchedByNameAndShowTheirContacts() {
        AppDriver app = exams("13640000002", 2);
        row(app, "调酒师").waitFor("school button", () -> "选择考试学校".equals(app.text(R.id.btn2)));
        // The school list starts with two schools; the search below narrows it to one.
        app.click(R.id.btn2).waitForScreen(ChooseSchoolActivity.class).waitFor("schools", () -> rows(app) == 2);

        // Searching with the box empty is refused with a toast instead of running a search.
        app.click(R.id.tv_filter);
        assertEquals("请输入搜索内容", app.toast());
        app.type(R.id.et_content, "星光").click(R.id.tv_filter).waitFor("search result", () -> rows(app) == 1);
        assertTrue(app.texts().contains("星光职业培训学校"));

        row(app, "星光职业培训学校").waitForScreen(SchoolDetailActivity.class)
                .waitFor("detail", () -> "01088886666".equals(app.text(R.id.tv_phone)));
        app.click(R.id.tv_phone).waitFor("call dialog", () -> app.showing(CallPhoneDialog.class));
        // the dialog names the number it calls
        assertEquals("01088886666", app.text(R.id.tv_phone));
        // `outside` gathers intents the app sends out of itself; the call button's dial intent is
        // expected as the first, and the dialog is then cancelled.
        app.click(R.id.tv_call).waitFor("dialer", () -> !app.outside.isEmpty()).click(R.id.tv_cancel);
        assertEquals("tel:01088886666", app.outside.get(0).getDataString());

        app.click(R.id.img_wechat).waitFor("wechat dialog", () -> app.showing(WeChatDialog.class));
        // the QR code shows large enough to be scanned
        assertTrue(app.view(R.id.img_qr).getHeight() >= app.view(R.id.tv_copy).getWidth() / 2);
        app.click(R.id.tv_copy);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the school's WeChat QR image URL on the clipboard, not the image.
        assertEquals("https://img.service.example/school-1-wechat.png",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // signed up at the school: the skill training is among my sign-ups, to be paid, and opens as one
        app.click(R.id.img_close).click(R.id.btn2).waitForScreen(PaymentActivity.class).waitUntilAnswered();
        app.open(new Intent(RuntimeEnvironment.getApplication(), MyRegistrationActivity.class));
        app.waitFor("my sign-up", () -> app.texts().contains("调酒师职业技能证书"));
        assertTrue(app.texts().contains("待支付"));
        row(app, "调酒师职业技能证书").waitForScreen(CertificateObjectActivity.class)
                .waitFor("school button", () -> "选择考试学校".equals(app.text(R.id.btn2)));
    }

    @Test
    public void anExamAnsweredRightPassesAndIsMarkedByTheServer() {
        AppDriver app = toExam("13640000003");
        answer(app, "拨打119并组织疏散");
        answer(app, "冰毒", "摇头丸");
        // The third question is true/false, shown with 判断 and an unselected mark.
        assertEquals("判断", app.text(R.id.tv_check));
        assertFalse("a true/false question shows no multiple-choice mark", app.view(R.id.tv_check).isSelected());
        answer(app, "错误");
        app.waitForScreen(DoExerciseResultActivity.class);
        assertEquals("考试通过", app.text(R.id.tv_content));
        // A pass sets the seeded registration's status from 2 to 4 on the server.
        assertEquals(4, ((Number) exam("13640000003").get("status")).intValue());
    }

    @Test
    public void anExamWithWrongAnswersFailsAndMayBeRetaken() {
        AppDriver app = toExam("13640000004");
        // The wrong answer moves on; the next line presses next on question two with nothing
        // picked.
        answer(app, "继续营业");
        app.click(R.id.tv_next);
        assertEquals("请完成当前题目！", app.toast());
        answer(app, "冰毒");
        answer(app, "正确");
        app.waitForScreen(DoExerciseResultActivity.class);
        assertEquals("考试未通过", app.text(R.id.tv_content));
        // A failure sets status 3 instead of the 4 a pass gives.
        assertEquals(3, ((Number) exam("13640000004").get("status")).intValue());
    }

    @Test
    public void aPassedExamsPhotoIsUploadedToClaimTheCertificate() throws Exception {
        AppDriver app = exams("13640000006", 1);
        // Status 4 is what makes the subject offer the photo upload on btn1.
        Map<String, Object> exam = paidExam("13640000006", 4);
        row(app, "娱乐场所安全员").waitFor("upload button", () -> "上传照片并领取证书".equals(app.text(R.id.btn1)));
        app.click(R.id.btn1).waitForScreen(CertUpLoadPhotoActivity.class).click(R.id.tv_add)
                .waitFor("no photo refused", () -> "请上传照片".equals(app.toast()));

        // the photo's slot shows something to tap before a photo is picked
        assertTrue(((ImageView) app.view(R.id.img_certificate_add1)).getDrawable() != null);
        // and is large enough to show the photo picked
        assertTrue(app.view(R.id.img_certificate_add1).getHeight() >= 2 * app.view(R.id.tv_add).getHeight());
        int before = backend.table("uploads").size();
        app.click(R.id.img_certificate_add1).click(R.id.tv_album);
        app.albumGives(AppDriver.picture("photo.png", 0x000000));
        // Done when exactly one upload row was added and no dialog, such as a progress one, is
        // still open.
        app.waitFor("upload", () -> backend.table("uploads").size() == before + 1 && app.dialogs().isEmpty());
        // The wait reads the seeded map itself, which the backend updates in place to status 5
        // when the certificate is claimed.
        app.click(R.id.tv_add).waitFor("claimed", () -> ((Number) exam.get("status")).intValue() == 5)
                .waitUntilAnswered();
        assertEquals(View.GONE, app.view(R.id.ll_upload).getVisibility());
        // The claimed photo path ends with the name of the upload row added at index before, the
        // one this test made.
        assertTrue(String.valueOf(exam.get("photo")).endsWith(
                String.valueOf(backend.table("uploads").get(before).get("name"))));

        // the bar's arrow leaves the screen, back to the subject
        AppDriver.find(app.view(R.id.title), ImageButton.class).performClick();
        app.idle();
        app.waitForScreen(CertificateObjectActivity.class).waitUntilAnswered();
    }

    @Test
    public void myCertificatesListAndShowOneAndAnUnnamedOneIsRefused() {
        // No exam list here; the certificate list is opened straight after login.
        AppDriver app = AppDriver.smsLogin("13640000005", 1);
        // A certificate row owned by this account, seeded before the list screen opens so its
        // first load shows it.
        Map<String, Object> cert = new LinkedHashMap<>();
        cert.put("ownerPk", AppDriver.account("13640000005", BackendServer.PERSONAL).get("pk"));
        cert.put("userCertId", "uc-1");
        cert.put("certName", "健康证");
        cert.put("certCoverUrl", "https://img.service.example/health.png");
        backend.table("userCerts").add(cert);

        app.open(new Intent(RuntimeEnvironment.getApplication(), CertificateMineActivity.class));
        app.waitFor("my certificate", () -> app.texts().contains("健康证"));
        app.click(R.id.img_all).waitForScreen(CertificateDetailActivity.class);
        assertEquals("健康证", app.text(R.id.et_content));
        // its pictures show large enough to be seen
        assertTrue(app.view(R.id.img_certificate_add1).getHeight() > app.view(R.id.et_content).getHeight());
        app.back().waitForScreen(CertificateMineActivity.class);

        // The first tv_add is on the list screen and opens the add form; the second is the form's
        // submit, pressed with no name typed.
        app.click(R.id.tv_add).waitForScreen(CertificateAddActivity.class).click(R.id.tv_add);
        assertTrue(((ImageView) app.view(R.id.img_certificate_add1)).getDrawable() != null);
        assertTrue(app.view(R.id.img_certificate_add1).getHeight() > app.view(R.id.tv_add).getHeight());
        assertEquals("请输入证书名称", app.toast());
    }

    private Map<String, Object> exam(String phone) {
        Object pk = AppDriver.account(phone, BackendServer.PERSONAL).get("pk");
        List<Map<String, Object>> exams = backend.table("certExams");
        // First certExams row owned by the account; get() throws NoSuchElementException if the
        // account has none.
        return exams.stream().filter(e -> pk.equals(e.get("ownerPk"))).findFirst().get();
    }
}
