/*
 * Drives the app end to end under Robolectric against a local backend. Each test logs in a company
 * or personal account through AppDriver, then walks the screens for business logs, place alarms,
 * rectification items, training records, drug patrols with signatures, training media and
 * complaints. own() seeds rows tagged with the logged-in user's pk and mine() reads rows back by
 * that same tag, so both need App.user set by a login first. Pictures come from the album or the
 * signature board, and a rise in the uploads table's row count tells a test that an upload has
 * landed.
 */
package com.elbevex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.elbevex.user.event.EventHelper;
import com.elbevex.user.module.common.DrugPatrolActivity;
import com.elbevex.user.module.common.DrugPatrolDetailActivity;
import com.elbevex.user.module.common.DrugTextActivity;
import com.elbevex.user.module.common.DrugTrainingActivity;
import com.elbevex.user.module.common.IndexOperationManualActivity;
import com.elbevex.user.module.common.MainActivity;
import com.elbevex.user.module.common.PatrolLogActivity;
import com.elbevex.user.module.common.SignatureBoardActivity;
import com.elbevex.user.module.common.SignatureConfirmationActivity;
import com.elbevex.user.module.common.VideoActivity;
import com.elbevex.user.module.company.BusinessLogActivity;
import com.elbevex.user.module.company.BusinessLogAddActivity;
import com.elbevex.user.module.company.BusinessLogDetailActivity;
import com.elbevex.user.module.company.CultivateAddActivity;
import com.elbevex.user.module.company.CultivateDetailActivity;
import com.elbevex.user.module.company.CultivateRecordActivity;
import com.elbevex.user.module.company.PlacePoliceActivity;
import com.elbevex.user.module.company.PlacePoliceAddActivity;
import com.elbevex.user.module.company.QuestionPlaceDetailActivity;
import com.elbevex.user.module.company.QuestionPlaceDetailInfoActivity;
import com.elbevex.user.module.dialog.ChatMoreDialog;
import com.elbevex.user.module.report.ReportActivity;
import com.elbevex.user.module.user.ReportAddActivity;
import com.elbevex.user.module.user.ReportMineActivity;
import com.elbevex.user.utils.ImageUpLoadUtils;
import com.elbevex.user.utils.SharedPreferenceUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import backend.BackendServer;

/** The company's records and anti-drug work, and reports, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class RecordsTest {

    /**
     * Set in setUp from AppDriver.backend(). Tests seed and read its tables by name, such as
     * businessLogs, questions, uploads and complaints.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Must come before the endpoint write below, because that endpoint is this backend's url.
        backend = AppDriver.backend();
        // pictures are uploaded to the stand-in too
        SharedPreferenceUtils.putString(ImageUpLoadUtils.KEY_ENDPOINT, backend.url());
    }

    @After
    public void tearDown() {
        // JUnit runs this after each test, even a failing one, so what AppDriver opened is shut
        // before the next test starts.
        AppDriver.closeAll();
    }

    /** A company account logged in by SMS, on the home tab, with a manager's name. */
    private static AppDriver company(String phone) {
        AppDriver app = AppDriver.smsLogin(phone, 0);
        // Changed after login, so screens that load the account from the server later show this
        // realName, as the patrol log and alarm list assertions expect.
        AppDriver.account(phone, BackendServer.COMPANY).put("realName", "周经理");
        return app;
    }

    /** A record of the logged-in account in one of the server's tables. */
    private Map<String, Object> own(String table, Object... fields) {
        Map<String, Object> row = new LinkedHashMap<>();
        // ownerPk ties the row to the logged-in user, which is how mine() finds it again. App.user
        // must already be set, so call this only after a login.
        row.put("ownerPk", App.user.getPk());
        // Fields alternate name and value; own("questions", "id", "q-1", "resolved", true) stores
        // id and resolved. With an odd count the last name has no value, and fields[i + 1] throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < fields.length; i += 2) {
            row.put((String) fields[i], fields[i + 1]);
        }
        // Added to the table before the screen that lists it opens, so that screen's request sees
        // it. The returned map is the same object that is stored.
        backend.table(table).add(row);
        return row;
    }

    /**
     * Keeps table order, so get(0) is this user's first row. If nothing of the user's is stored,
     * the list is empty and get(0) throws.
     */
    private List<Map<String, Object>> mine(String table) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : backend.table(table)) {
            // equals is called on the user's pk, so a row without ownerPk is skipped rather than
            // throwing.
            if (App.user.getPk().equals(row.get("ownerPk"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static void shows(AppDriver app, String text) {
        // Polls through waitFor, with the awaited text doubling as the name of what is waited for.
        app.waitFor(text, () -> app.texts().contains(text));
    }

    /** Opens a wheel picker by its field and confirms the entry with this name, once the entries have come. */
    private static void pick(AppDriver app, int field, String name) {
        // Each retry reopens the picker, because a wheel's entries may come from a server answer
        // that has not arrived yet; returning false makes waitFor try again.
        app.waitFor(name, () -> {
            app.click(field);
            NumberPicker wheel = null;
            // The first NumberPicker found across the open dialogs wins; later dialogs are
            // searched only while none has been found.
            for (Dialog dialog : app.dialogs()) {
                wheel = wheel != null ? wheel : AppDriver.find(dialog.getWindow().getDecorView(), NumberPicker.class);
            }
            // No dialog holds a wheel yet, so the click opened nothing usable and the attempt is
            // retried.
            if (wheel == null) {
                return false;
            }
            // getDisplayedValues is null until entries are set, which the loop condition guards.
            String[] names = wheel.getDisplayedValues();
            for (int i = 0; names != null && i < names.length; i++) {
                if (names[i].equals(name)) {
                    // The index is set as the value, so the wheel is expected to count its entries
                    // from 0.
                    wheel.setValue(i);
                    app.click(R.id.btn_confirm);
                    return true;
                }
            }
            // Cancelling closes the dialog, so the next attempt opens a fresh one with whatever
            // entries have arrived.
            app.click(R.id.btn_cancel);
            return false;
        });
    }

    /** Answers the album the app opened with a picture, and waits for its upload to reach the server. */
    private void albumAnswers(AppDriver app) throws IOException {
        // Baseline count: with 2 upload rows before, the wait ends once a third row appears.
        int before = backend.table("uploads").size();
        // nanoTime makes each file name different, so repeated uploads within one test stay
        // distinct.
        app.albumGives(AppDriver.picture("album-" + System.nanoTime() + ".png", 0xFF0000));
        app.waitFor("upload", () -> backend.table("uploads").size() > before);
        // Gives the app time to handle the upload reply before the test taps on.
        app.pause(200);
    }

    /** The address a picture uploaded to the server is read from. */
    private String uploaded(int index) {
        // Joins the backend url with the stored path, the form compared against alarmPhotos,
        // trainingImages and the signature fields. Passing size() - 1 picks the latest upload.
        return backend.url() + backend.table("uploads").get(index).get("path");
    }

    /** Confirms the system date/time dialogs on top, as they open one after the other. */
    private static void confirmPickers(AppDriver app) {
        // DatePickerDialog and TimePickerDialog are AlertDialogs, so the loop confirms each picker
        // in turn; idle() lets the next one open before the check, and a top dialog of another
        // kind, or none, ends the loop.
        for (Dialog dialog; (dialog = app.dialog()) instanceof AlertDialog; ) {
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            app.idle();
        }
    }

    @Test
    public void businessLogAddsAnEntryAndShowsIt() {
        AppDriver app = company("13611000001");
        app.click(R.id.ll_log).waitForScreen(BusinessLogActivity.class);
        app.click(R.id.btn_add).waitForScreen(BusinessLogAddActivity.class);
        // Type, urgency and place wheels are filled from the server, so pick retries until each
        // entry exists.
        pick(app, R.id.et_type, "治安事件");
        pick(app, R.id.et_status, "紧急");
        pick(app, R.id.et_address, "包厢");
        app.type(R.id.et_content, "包厢内有人争吵，已调解").click(R.id.btn_add).waitForScreen(BusinessLogActivity.class);
        // Read once the list screen is back, so it is the toast from saving.
        assertEquals("上报成功！", app.toast());
        app.tapRow("包厢内有人争吵，已调解");
        app.waitForScreen(BusinessLogDetailActivity.class);
        shows(app, "包厢");
        assertEquals("治安事件", app.text(R.id.et_type));
        assertEquals("紧急", app.text(R.id.et_status));
        // One stored row for this account shows that the add button sent exactly one request.
        assertEquals(1, mine("businessLogs").size());
    }

    @Test
    public void seededBusinessLogNamesItsPlace() {
        // A seeded account rather than company(), so its business log already holds the entry from
        // the backend's own data.
        AppDriver app = AppDriver.smsLogin("13900000002", 0);
        app.click(R.id.ll_log).waitForScreen(BusinessLogActivity.class);
        shows(app, "3号包厢顾客醉酒滋事，已劝离");
        app.tapRow("3号包厢顾客醉酒滋事，已劝离");
        app.waitForScreen(BusinessLogDetailActivity.class);
        shows(app, "包厢");
        // Waits for the detail screen's requests to be answered before teardown closes it.
        app.waitUntilAnswered();
    }

    @Test
    public void businessLogRangeReachesTheServerStartFirst() {
        AppDriver app = company("13611000002");
        // Two rows: one inside the range chosen below and one after its end.
        own("businessLogs", "id", "l-in", "eventTime", "2024-03-11 20:00:00", "eventDesc", "区间内的日志",
                "status", "正常", "urgencyType", 1, "urgencyTypeInfo", "一般");
        own("businessLogs", "id", "l-out", "eventTime", "2024-03-20 20:00:00", "eventDesc", "区间外的日志",
                "status", "正常", "urgencyType", 1, "urgencyTypeInfo", "一般");
        app.click(R.id.ll_log).waitForScreen(BusinessLogActivity.class);
        // Both rows show before filtering, so the later disappearance comes from the range alone.
        shows(app, "区间外的日志");
        app.click(R.id.tv_status1);
        ((DatePicker) app.view(R.id.date_start)).updateDate(2024, 2, 10);
        ((DatePicker) app.view(R.id.date_end)).updateDate(2024, 2, 12);
        // DatePicker months count from zero, so month 2 with days 10 and 12 reads back as month 03
        // in the label, with the start first.
        app.click(R.id.tv_confirm);
        assertEquals("2024-03-10 - 2024-03-12", app.text(R.id.tv_status1));
        // Waits for the excluded row to vanish rather than for the kept one, which is already
        // showing.
        app.waitFor("the range's entries", () -> !app.texts().contains("区间外的日志"));
        shows(app, "区间内的日志");
    }

    @Test
    public void businessLogTypeFilterKeepsThatTypesEntries() {
        AppDriver app = company("13611000013");
        // The seeded row has a different type from the entry added below, so the filter must drop
        // it.
        own("businessLogs", "id", "l-fight", "eventTime", "2024-03-11 20:00:00", "eventDesc", "包厢争吵已调解",
                "eventType", 1, "eventTypeInfo", "治安事件", "status", "异常", "urgencyType", 2, "urgencyTypeInfo", "紧急");
        app.click(R.id.ll_log).waitForScreen(BusinessLogActivity.class);
        // an entry typed in the app takes a type the filter offers and finds
        app.click(R.id.btn_add).waitForScreen(BusinessLogAddActivity.class);
        pick(app, R.id.et_type, "消防事件");
        pick(app, R.id.et_status, "一般");
        pick(app, R.id.et_address, "后厨");
        app.type(R.id.et_content, "后厨灭火器过期").click(R.id.btn_add).waitForScreen(BusinessLogActivity.class);
        shows(app, "包厢争吵已调解");
        // The filter's wheel lists the same types. Picking the new entry's type must keep that
        // entry and hide the seeded one.
        pick(app, R.id.tv_status2, "消防事件");
        app.waitFor("the type's entries", () -> !app.texts().contains("包厢争吵已调解"));
        shows(app, "后厨灭火器过期");
    }

    @Test
    public void businessLogRefusesAnEntryWithoutItsType() {
        AppDriver app = company("13611000003");
        app.click(R.id.ll_log).waitForScreen(BusinessLogActivity.class);
        app.click(R.id.btn_add).waitForScreen(BusinessLogAddActivity.class);
        // Only content is given and no wheel is picked. The pause gives the toast time to appear,
        // since no screen change can be waited for.
        app.type(R.id.et_content, "没有选类型").click(R.id.btn_add).pause(300);
        assertEquals("请完善事件类型", app.toast());
        // Still on the add screen with nothing stored, so the check runs before any request is
        // sent.
        assertTrue(app.current() instanceof BusinessLogAddActivity);
        assertTrue(mine("businessLogs").isEmpty());
    }

    @Test
    public void placeAlarmIsReportedWithAPhotoAndItsDetailDialsThePlace() throws IOException {
        AppDriver app = company("13611000004");
        // The company row supplies the station name later read from et_o_manager. Map.of is
        // immutable, so it is copied into a LinkedHashMap.
        own("companies", "enterprisePlaceRes", new LinkedHashMap<>(Map.of("orgName", "东城分局示例派出所")));
        app.click(R.id.ll_police).waitForScreen(PlacePoliceActivity.class);
        app.click(R.id.btn_add).waitForScreen(PlacePoliceAddActivity.class);
        pick(app, R.id.et_type, "涉毒事件");
        pick(app, R.id.et_status, "非常紧急");
        pick(app, R.id.et_die, "否");
        app.type(R.id.et_content, "卫生间发现可疑针管");
        // img_add opens the choice of picture source, and tv_album picks the album that
        // albumAnswers then answers.
        app.click(R.id.img_add).click(R.id.tv_album);
        albumAnswers(app);
        app.tap(R.id.btn_add).waitForScreen(PlacePoliceActivity.class);
        assertEquals("上报成功", app.toast());
        Map<String, Object> alarm = mine("placeAlarms").get(0);
        assertEquals(3, ((Number) alarm.get("alarmType")).intValue());
        // The photo list holds only the latest upload's url, built the same way uploaded() builds
        // it.
        assertEquals(Collections.singletonList(uploaded(backend.table("uploads").size() - 1)), alarm.get("alarmPhotos"));
        shows(app, "场所负责人：周经理");
        app.tapRow("涉毒事件");
        // Tapping a row reopens the add screen as a read-only detail.
        app.waitForScreen(PlacePoliceAddActivity.class);
        shows(app, "涉毒事件");
        assertEquals("非常紧急", app.text(R.id.et_status));
        // The phone field shows the logged-in account's own number.
        assertEquals("13611000004", app.text(R.id.et_phone));
        assertEquals("东城分局示例派出所", app.text(R.id.et_o_manager));
        assertFalse("the read-only detail hides 提交 with its bar", app.view(R.id.btn_add).isShown());
        app.click(R.id.et_phone).current();
        // The last intent recorded in app.outside is the one sent by the phone tap.
        Intent dial = app.outside.get(app.outside.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number after tel: matches et_phone, so the tap dials the number shown.
        assertEquals("tel:13611000004", dial.getDataString());
    }

    @Test
    public void rectificationItemShowsItsCheck() {
        AppDriver app = company("13611000005");
        own("questions", "id", "q-13611000005", "content", "吸烟区未设警示标识", "resolved", false,
                "createTime", "2024-03-12 09:00:00", "policeUserName", "钱警官");
        app.click(R.id.tv_question_list).waitForScreen(QuestionPlaceDetailActivity.class);
        app.tapRow("吸烟区未设警示标识");
        app.waitForScreen(QuestionPlaceDetailInfoActivity.class);
        // The date and the officer are joined by four spaces, and the whole line must match
        // exactly.
        shows(app, "检查日期：2024-03-12 09:00:00    检查民警：钱警官");
        assertEquals("吸烟区未设警示标识", app.text(R.id.tv_title));
    }

    @Test
    public void rectificationListReloadsWhenARecordIsAdded() {
        AppDriver app = company("13611000006");
        // The list opens empty; the pause lets its first load finish before the row is added.
        app.click(R.id.tv_question_list).waitForScreen(QuestionPlaceDetailActivity.class).pause(300);
        own("questions", "id", "q-13611000006", "content", "灭火器过期", "resolved", true,
                "createTime", "2024-03-13 09:00:00");
        // The event tag alone makes the list reload; no user action is taken.
        EventHelper.postByTag("add_question_success");
        shows(app, "灭火器过期");
        SmartRefreshLayout refresh = AppDriver.find(app.current().getWindow().getDecorView(), SmartRefreshLayout.class);
        // The item can show before the refresh indicator stops, so this waits before reading the
        // status labels.
        app.waitFor("the refresh to end", () -> !refresh.isRefreshing());
        // The seeded row's resolved true is expected to show as 已整改.
        assertTrue(app.texts().contains("已整改"));
    }

    @Test
    public void trainingRecordIsAddedWithAPictureAndShown() throws IOException {
        AppDriver app = company("13611000007");
        app.click(R.id.ll_drug_training).waitForScreen(DrugTrainingActivity.class);
        app.click(R.id.tv_cultivate_record).waitForScreen(CultivateRecordActivity.class);
        app.click(R.id.tv_btn).waitForScreen(CultivateAddActivity.class);
        ((RecyclerView) app.view(R.id.recyclerView)).getChildAt(0).performClick();
        // The first cell of the picture grid, clicked just above, offers the picture source, and
        // the album is chosen here.
        app.click(R.id.tv_album);
        albumAnswers(app);
        app.type(R.id.et_content, "三月禁毒知识培训").click(R.id.tv_btn).waitForScreen(CultivateRecordActivity.class);
        assertEquals("记录添加成功！", app.toast());
        String picture = uploaded(backend.table("uploads").size() - 1);
        // trainingImages holds exactly one url, that of the latest upload.
        assertEquals(Collections.singletonList(picture), mine("trainings").get(0).get("trainingImages"));
        app.tapRow("三月禁毒知识培训");
        app.waitForScreen(CultivateDetailActivity.class);
        shows(app, "三月禁毒知识培训");
    }

    /** Draws a stroke on the board and ends it; the signature goes back to the confirmation and is uploaded. */
    private void sign(AppDriver app, int entry) {
        // entry is tv_sign1 or tv_sign2, and each opens the board for one signer.
        app.click(entry).waitForScreen(SignatureBoardActivity.class);
        View board = app.view(R.id.sign_view);
        // All four events share the down time t, and their event times are 10 ms apart, making one
        // gesture: down, two moves, up.
        long t = SystemClock.uptimeMillis();
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 80, 60, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 140, 40, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 140, 40, 0));
        // Baseline taken after drawing and before 完成, so only the signature's upload is counted.
        int before = backend.table("uploads").size();
        // 重写 and 完成 have room under the pad, and 完成 takes the tap where it shows
        assertTrue(app.view(R.id.btn_clear).getHeight() > 0);
        app.tap(R.id.btn_end).waitForScreen(SignatureConfirmationActivity.class);
        app.waitFor("the signature's upload", () -> backend.table("uploads").size() > before).pause(200);
    }

    @Test
    public void drugPatrolIsSignedSavedAndShownInTheLog() {
        AppDriver app = company("13611000008");
        app.click(R.id.ll_drug_patrol).waitForScreen(DrugPatrolActivity.class);
        // The exception choice later shows as 有异常 in the log and as selected in the detail.
        app.click(R.id.tv_exception_yes);
        app.tapRow("发现可疑吸毒工具");
        // the finding ticked shows ticked (its 选择 in the selected colour)
        View finding = AppDriver.rowShowing((RecyclerView) app.view(R.id.recyclerView), "发现可疑吸毒工具");
        assertTrue(AppDriver.looksSelected(finding.findViewById(R.id.img_check)));
        // The tag count and tv_update_no entered here are checked again on the detail screen.
        app.type(R.id.et_content, "包厢巡查").type(R.id.et_tag, "4").type(R.id.et_video, "2").click(R.id.tv_update_no);
        app.click(R.id.btn_next).waitForScreen(SignatureConfirmationActivity.class);
        sign(app, R.id.tv_sign1);
        // Each signature's url is the newest upload right after its own sign(), so it is read
        // before the next signature adds another.
        String patrolSign = uploaded(backend.table("uploads").size() - 1);
        sign(app, R.id.tv_sign2);
        String managerSign = uploaded(backend.table("uploads").size() - 1);
        // both signatures show across the page, as signed
        assertTrue(app.view(R.id.img_sign1).getWidth() > app.view(R.id.img_sign1).getHeight());
        assertTrue(app.view(R.id.img_sign2).getWidth() > app.view(R.id.img_sign2).getHeight());
        app.click(R.id.btn_end).waitForScreen(MainActivity.class);
        assertEquals("提交成功!", app.toast());
        Map<String, Object> patrol = mine("drugPatrols").get(0);
        // Each signature url lands in its own field, in signing order.
        assertEquals(patrolSign, patrol.get("patrolSignUrl"));
        assertEquals(managerSign, patrol.get("managerSignUrl"));

        app.click(R.id.ll_drug_patrol).waitForScreen(DrugPatrolActivity.class);
        app.click(R.id.tv_log).waitForScreen(PatrolLogActivity.class);
        shows(app, "有异常");
        // The row is found by its patroller line, which carries the realName set in company().
        app.tapRow("禁毒巡查员：周经理");
        app.waitForScreen(DrugPatrolDetailActivity.class);
        shows(app, "包厢巡查");
        assertEquals("4", app.text(R.id.et_tag));
        assertTrue(app.view(R.id.tv_exception_yes).isSelected());
        assertTrue(app.view(R.id.tv_update_no).isSelected());
        assertTrue(app.texts().contains("发现可疑吸毒工具"));
        // the finding shows as ticked, as it was
        View found = AppDriver.rowShowing((RecyclerView) app.view(R.id.recyclerView), "发现可疑吸毒工具");
        // The detail marks a ticked finding through isSelected.
        assertTrue(found.findViewById(R.id.img_check).isSelected());
    }

    @Test
    public void drugTrainingTextsVideosAndTheManualOpen() {
        AppDriver app = company("13611000010");
        for (String url : new String[]{"https://video.service.example/knowledge-new.mp4",
                "https://video.service.example/handbook-clock.mp4"}) {
            // Registered before any player reads these urls, with a 61_000 ms duration and no
            // preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(61_000, 0));
        }
        app.click(R.id.ll_drug_training).waitForScreen(DrugTrainingActivity.class);
        shows(app, "中华人民共和国禁毒法");
        // the tabs head their pages, and the call to study heads the texts it points to
        assertTrue(app.view(R.id.tab_layout).getBottom() <= app.view(R.id.viewpager).getTop());
        assertTrue(app.view(R.id.tv_desc).getBottom() <= app.view(R.id.swipe_layout).getTop());
        app.tapRow("中华人民共和国禁毒法");
        app.waitForScreen(DrugTextActivity.class);
        shows(app, "发布于2024-01-10 09:00:00");
        // Swipes to the next page, where the video row is, before tapping it.
        app.back().waitForScreen(DrugTrainingActivity.class).swipe();
        app.tapRow("认识新型毒品");
        app.waitForScreen(VideoActivity.class);
        playing(app, "https://video.service.example/knowledge-new.mp4");
        // The exit button returns to training and back then returns home, where the manual is
        // opened.
        app.click(R.id.video_play_exitBtn).waitForScreen(DrugTrainingActivity.class).back().waitForScreen(MainActivity.class);

        app.click(R.id.tv_operation_manual).waitForScreen(IndexOperationManualActivity.class);
        app.tapRow("如何完成考勤打卡");
        app.waitForScreen(VideoActivity.class);
        playing(app, "https://video.service.example/handbook-clock.mp4");
    }

    private static void playing(AppDriver app, String url) {
        // VideoActivity receives the file url through the mFileUrlPath extra.
        assertEquals(url, app.current().getIntent().getStringExtra("mFileUrlPath"));
        SeekBar progress = (SeekBar) app.view(R.id.progress_bar);
        // The seek bar's max reaching the registered duration shows the player prepared that file.
        app.waitFor("the video to play", () -> progress.getMax() == 61_000);
    }

    @Test
    public void complaintIsFiledAndListedAsMine() {
        AppDriver app = AppDriver.smsLoginDecliningLocation("13611000011", 1);
        // Set after login, before the report screen loads the account.
        AppDriver.account("13611000011", BackendServer.PERSONAL).put("placeName", "示例娱乐场所");
        app.click(R.id.btn_mine);
        app.tapRow("投诉举报");
        // the screen's notice and lists have come before the form is filled in
        app.waitForScreen(ReportAddActivity.class).waitUntilAnswered();
        app.type(R.id.et_report_info, "隔壁包厢的客人");
        pick(app, R.id.tv_type, "涉毒线索");
        app.type(R.id.et_content, "疑似有人交易可疑物品").type(R.id.et_address, "3号包厢");
        // tv_date opens the date and time dialogs, which confirmPickers accepts as they come.
        app.click(R.id.tv_date);
        confirmPickers(app);
        app.click(R.id.btn_add).waitForScreen(MainActivity.class);
        assertEquals("举报成功", app.toast());
        Map<String, Object> report = mine("complaints").get(0);
        assertEquals("涉毒线索", report.get("complaintTypeInfo"));
        // Only non-empty is checked, because the time comes from the pickers' current value.
        assertFalse(String.valueOf(report.get("complaintTime")).isEmpty());

        app.tapRow("投诉举报");
        // tv_record lists this user's own reports.
        app.waitForScreen(ReportAddActivity.class).click(R.id.tv_record).waitForScreen(ReportMineActivity.class);
        app.tapRow("疑似有人交易可疑物品");
        // The same activity shows a filed report when given extra_id, so waiting on the class
        // alone would match the form that is still open.
        app.waitFor("the report's own page", () -> app.current() instanceof ReportAddActivity
                && app.current().getIntent().hasExtra("extra_id"));
        shows(app, "3号包厢");
        assertEquals("涉毒线索", app.text(R.id.tv_type));
    }

    @Test
    public void chatReportSendsTheReasonAndText() {
        AppDriver app = company("13611000012");
        // the chat's more-menu, as C2CChatActivity shows it for the person chatted with
        new ChatMoreDialog(app.current(), "", "1001").show();
        app.click(R.id.tv_report).waitForScreen(ReportActivity.class);
        app.tapRow("涉嫌欺诈（网络兼职、婚恋等）");
        app.type(R.id.report_et, "冒充招聘骗取押金").click(R.id.commit_tv);
        app.waitFor("the report to close", () -> !(app.current() instanceof ReportActivity));
        assertEquals("举报成功！", app.toast());
        Map<String, Object> report = mine("complaints").get(0);
        assertEquals("1001", report.get("target"));
        // The chosen reason is stored with a trailing comma.
        assertEquals("涉嫌欺诈（网络兼职、婚恋等）,", report.get("complaintTypeInfo"));
        assertEquals("冒充招聘骗取押金", report.get("content"));
    }
}
