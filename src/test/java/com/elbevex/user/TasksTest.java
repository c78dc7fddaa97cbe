/*
 * Runs the task, search, publish, sign-up, evaluation and order flows end to end against
 * BackendServer. Each test seeds its own accounts, tasks and sign-ups as table rows, logs in by
 * SMS, and moves through the screens with AppDriver. It then asserts both on what the screens show
 * and on the same row maps it seeded, which are read again after each action, so server-side
 * changes show up in them. Helpers walk the decor view tree to find the shown list or pager,
 * because the tab host keeps the hidden tabs' views. Picker screens are answered by finishing them
 * and delivering their result by hand.
 */
package com.elbevex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elbevex.user.event.EventHelper;
import com.elbevex.user.module.advertise.activity.PaymentActivity;
import com.elbevex.user.module.bean.WeChatPayBean;
import com.elbevex.user.module.common.MainActivity;
import com.elbevex.user.module.common.SelectCityActivity;
import com.elbevex.user.module.job.activity.AddCVContentActivity;
import com.elbevex.user.module.job.activity.AddJobHopeSelectPositionActivity;
import com.elbevex.user.module.job.activity.JobFilterActivity;
import com.elbevex.user.module.order.activity.MineOrderActivity;
import com.elbevex.user.module.order.activity.OrderDetailActivity;
import com.elbevex.user.module.task.activity.TaskDetailActivity;
import com.elbevex.user.module.task.activity.TaskEvaluateActivity;
import com.elbevex.user.module.task.activity.TaskManagerActivity;
import com.elbevex.user.module.task.activity.TaskMineActivity;
import com.elbevex.user.module.task.activity.TaskMineEvaluateActivity;
import com.elbevex.user.module.task.activity.TaskMoreActivity;
import com.elbevex.user.module.task.activity.TaskPublishActivity;
import com.elbevex.user.module.task.activity.TaskSearchActivity;
import com.elbevex.user.module.task.activity.TaskSignUserActivity;
import com.elbevex.user.module.task.activity.TaskUserInfoActivity;
import com.elbevex.user.module.task.activity.TaskUserInfoEditActivity;
import com.elbevex.user.module.task.dialog.EvaluateDescDialog;
import com.elbevex.user.module.task.dialog.TaskEvaluateDialog;
import com.elbevex.user.utils.SharedPreferenceUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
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

/** Tasks and orders, against the backend stand-in: each test has its own accounts and tasks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class TasksTest {

    /**
     * Fetched again before each test. find and uploads read its tables, and the row maps the tests
     * hold are the ones it changes.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
    }

    @After
    public void tearDown() {
        // Closes every screen AppDriver opened, so the next test's login starts with nothing on
        // the stack.
        AppDriver.closeAll();
    }

    // ---- the server's data ----

    /** A registered account with its task flags; pk is "p-PHONE" or "c-PHONE". */
    private Map<String, Object> account(String phone, String userType, Object... fields) {
        // The key prefix follows the side: "c-" for BackendServer.COMPANY, "p-" for anything else.
        // substring(7) of an 11-digit phone is its last four digits, so a company phone ending
        // 0111 gets the placeName 场所0111, the text the square test looks for. Personal accounts
        // get a null placeName.
        Map<String, Object> account = AppDriver.row("accounts", "pk", (BackendServer.COMPANY.equals(userType) ? "c-" : "p-") + phone,
                "phone", phone, "userType", userType, "registered", true, "faceAuthed", true, "antiDrugInfo", true,
                "realName", "用户" + phone.substring(7), "placeName", BackendServer.COMPANY.equals(userType) ? "场所" + phone.substring(7) : null);
        // fields are name, value pairs that overwrite or extend the defaults above. They must come
        // in pairs, or the last name's value lookup runs past the array.
        for (int i = 0; i < fields.length; i += 2) {
            account.put((String) fields[i], fields[i + 1]);
        }
        return account;
    }

    /** An open, paid task of this publisher, its sign-up open until next year. */
    private Map<String, Object> task(String id, Object publisherPk, String positionName, Object... fields) {
        // Defaults to 120 a person for 2 people, open and paid, with sign-up and work times far in
        // the future so that no expiry rule hides the task. createDate is the current time, which
        // places it among the newest tasks.
        Map<String, Object> task = AppDriver.row("tasks", "taskId", id, "publisherPk", publisherPk, "positionTypeId", "1",
                "positionName", positionName, "salary", "120", "peopleNum", 2, "ageRangeType", 1, "genderRequireType", 2,
                "signUpExpireTime", "2099-12-31", "workProvince", "北京市", "workCity", "北京市", "workDistrict", "东城区",
                "workCityCode", "131", "workDistrictCode", "110101", "workAddress", "文三路1号", "workStartTime", "2099-12-31 09:00",
                "workEndTime", "2099-12-31 12:00", "phone", "13600000000", "taskDsc", positionName + "的工作",
                "state", "open", "paid", true, "createDate", now());
        // Same pairs as in account, so a test can override state, paid, positionTypeId or
        // createDate.
        for (int i = 0; i < fields.length; i += 2) {
            task.put((String) fields[i], fields[i + 1]);
        }
        return task;
    }

    /**
     * Status values as the assertions use them: 0 after signing up, 10 once the publisher chooses
     * the worker, 20 started, 30 completed by the worker, 40 ended by the publisher, 90 cancelled.
     */
    private Map<String, Object> signup(String taskId, Object workerPk, int status) {
        return AppDriver.row("taskSignups", "taskId", taskId, "workerPk", workerPk, "status", status);
    }

    /**
     * Linear scan that returns the first row whose key equals value, or null when none does. value
     * must not be null, since equals is called on it.
     */
    private Map<String, Object> find(String table, String key, Object value) {
        for (Map<String, Object> row : backend.table(table)) {
            if (value.equals(row.get(key))) {
                return row;
            }
        }
        return null;
    }

    /**
     * Casting to Number instead of Integer accepts whichever numeric type the row holds. A missing
     * key throws NullPointerException.
     */
    private static int number(Map<String, Object> row, String key) {
        return ((Number) row.get(key)).intValue();
    }

    private static String now() {
        // Same pattern as the seeded createDate strings. Locale.ROOT keeps the digits ASCII
        // whatever the default locale is.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    // ---- driving the app ----

    /** The SMS login's path to the tab host. */
    private static AppDriver login(String phone, int side) {
        // the user lets the app know where it is: the square lists the tasks of the city it is in
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // Throughout these tests side 0 is used for company accounts and 1 for personal ones.
        return AppDriver.smsLogin(phone, side);
    }

    /** Taps an entry of the Mine tab's grid. */
    private static void mine(AppDriver app, String entry, Class<? extends Activity> screen) {
        // The grid belongs to the Mine tab, so the tab is opened first. tapRow then waits until
        // some shown list has the entry.
        app.click(R.id.btn_mine);
        tapRow(app, entry);
        app.waitForScreen(screen);
    }

    /** The texts of each row of the list, as one string per row. */
    private static List<String> rows(RecyclerView list) {
        // Only the children the RecyclerView has laid out are read, so rows scrolled off screen
        // are missing. Index i matches getChildAt(i), which tapRow relies on to tap the right row.
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collect(list.getChildAt(i), texts);
            rows.add(String.join(" ", texts));
        }
        return rows;
    }

    private static void collect(View view, List<String> out) {
        // A hidden view stops the walk for its whole subtree, so a row's string holds only what
        // the user sees. Empty TextViews add nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The shown list on the screen whose rows hold this text; waits for the server's answer. */
    private static RecyclerView listWith(AppDriver app, String text) {
        RecyclerView[] found = new RecyclerView[1];
        // A one-element array carries the match out of the lambda, which can't assign a local.
        // waitFor repeats the tree scan from the decor view until a shown list has the text.
        app.waitFor("a row " + text, () -> (found[0] = listWith(app.current().getWindow().getDecorView(), text)) != null);
        return found[0];
    }

    private static RecyclerView listWith(View view, String text) {
        // isShown is false when the view or any ancestor is hidden, so a hidden tab's lists are
        // cut off at their root.
        if (!view.isShown()) {
            return null;
        }
        // Depth-first search where the first matching list in child order wins and its own
        // children aren't searched. A text that appears in no row returns null for this subtree.
        if (view instanceof RecyclerView && rows((RecyclerView) view).stream().anyMatch(r -> r.contains(text))) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView list = listWith(((ViewGroup) view).getChildAt(i), text);
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    /** Taps the row of the list that shows this text. */
    private static void tapRow(AppDriver app, String text) {
        RecyclerView list = listWith(app, text);
        List<String> rows = rows(list);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).contains(text)) {
                // Clicks the row's root view, then idles the looper so the click's posted work,
                // such as starting the next screen, has run.
                list.getChildAt(i).performClick();
                app.idle();
                return;
            }
        }
    }

    /** The view of this id that shows (the tab host keeps the other tabs' views, hidden). */
    private static View shown(AppDriver app, int id) {
        // Collects every shown view with this id in tree order and returns the first. When none is
        // shown, get(0) throws IndexOutOfBoundsException.
        List<View> found = new ArrayList<>();
        withId(app.current().getWindow().getDecorView(), id, found);
        return found.get(0);
    }

    private static void withId(View view, int id, List<View> out) {
        if (view.getId() == id && view.isShown()) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                withId(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }

    /** The innermost shown pager of the screen (the tabs of a list screen), moved to a page. */
    private static void page(AppDriver app, int index) {
        List<ViewPager> pagers = new ArrayList<>();
        pagers(app.current().getWindow().getDecorView(), pagers);
        // In depth-first order the last pager found is the innermost one, such as a list screen's
        // state tabs inside the main tab pager. Passing false switches pages without animation. In
        // companyTaskTabListsItsTasksByStatePaged, index 4 shows the closed task.
        pagers.get(pagers.size() - 1).setCurrentItem(index, false);
        app.idle();
    }

    private static void pagers(View view, List<ViewPager> out) {
        if (view instanceof ViewPager && view.isShown()) {
            out.add((ViewPager) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                pagers(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Fills the publish form: a 礼仪接待 task in Hangzhou, 2 people at 150.5, the contact phone given. */
    private static void fillTask(AppDriver app, String phone) {
        // Each step waits until the form, TaskPublishActivity, is back before the next field.
        // Picking a position returns to the form on its own.
        app.click(R.id.tv_task_job_name).waitForScreen(AddJobHopeSelectPositionActivity.class);
        // The positions come from the server, so the list is awaited before 礼仪接待 is tapped.
        app.waitFor("positions", () -> app.texts().contains("礼仪接待"));
        app.tapText("礼仪接待").waitForScreen(TaskPublishActivity.class);
        app.click(R.id.tv_task_edit).waitForScreen(AddCVContentActivity.class);
        // Kept before confirm closes it, so that returned can pass the result this screen set to
        // the form underneath.
        Activity description = app.current();
        app.type(R.id.tv_content, "开业典礼迎宾，需着正装").click(R.id.tv_confirm);
        returned(app, description);
        app.type(R.id.et_price, "150.5");
        app.click(R.id.tv_task_user_number);
        choose(app, "2人");
        // The predicate clicks the age field again on every try until a dialog shows, so a click
        // that opened nothing is simply repeated.
        app.waitFor("age options", () -> {
            app.click(R.id.tv_task_user_age);
            return app.dialog() != null;
        });
        choose(app, "18-25岁");
        app.click(R.id.tv_task_user_gender);
        choose(app, "女士");
        // The date fields accept typed text here, so no date picker is driven.
        app.type(R.id.tv_task_end_time, "2099-12-20");
        app.click(R.id.tv_task_work_place);
        // The place picker is answered with result code 99999 together with the province, city and
        // district names and codes. The form then shows the three names joined, as
        // publishedTaskBecomesAnUnpaidOrder checks.
        picks(app, SelectCityActivity.class, 99999, new Intent().putExtra("city1", "浙江省").putExtra("city2", "杭州市")
                .putExtra("city3", "西湖区").putExtra("code1", "330000").putExtra("code2", "330100").putExtra("code3", "330106"));
        app.type(R.id.tv_task_address_detail, "曙光路1号");
        app.type(R.id.tv_task_work_start_time, "2099-12-21 09:00");
        app.type(R.id.tv_task_work_end_time, "2099-12-21 12:00");
        app.type(R.id.et_store_boss_phone, phone);
    }

    /** A picker screen the form opened answers the user's choice, as it would on closing. */
    private static void picks(AppDriver app, Class<? extends Activity> picker, int resultCode, Intent data) {
        app.waitForScreen(picker);
        Activity screen = app.current();
        // Finished first so that current() becomes the form below it. receiveResult then calls the
        // form's onActivityResult with the picker's own intent, as if the picker had closed with
        // this result.
        screen.finish();
        Activity form = app.current();
        shadowOf(form).receiveResult(screen.getIntent(), resultCode, data);
        app.idle();
    }

    /** The screen below gets the result the closed one set. */
    private static void returned(AppDriver app, Activity closed) {
        Activity form = app.current();
        // Passes the result code and data the closed screen actually set, read from its shadow,
        // instead of values made up by the test.
        shadowOf(form).receiveResult(closed.getIntent(), shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
        app.idle();
    }

    /** Chooses an item of the wheel dialog (BaseSelectDialog) and confirms it. */
    private static void choose(AppDriver app, String item) {
        NumberPicker wheel = AppDriver.find(app.dialog().getWindow().getDecorView(), NumberPicker.class);
        // The wheel's value is the position of the item among its displayed values. An item that
        // isn't listed gives indexOf -1.
        wheel.setValue(java.util.Arrays.asList(wheel.getDisplayedValues()).indexOf(item));
        app.click(R.id.btn_confirm);
    }

    /** Touches the rating bar at its n-th star. */
    private static void stars(AppDriver app, int n) {
        View bar = app.view(R.id.evaluate_star);
        // x is the middle of the n-th of five equal star widths. For n = 4 on a 200-pixel bar: 200
        // × 3.5 / 5 = 140.
        float x = bar.getWidth() * (n - 0.5f) / 5;
        long t = SystemClock.uptimeMillis();
        // A down followed by an up at the same point and time makes a tap. y = 5 lies just inside
        // the bar's top edge.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 5, 0));
        app.idle();
    }

    private static void waitToast(AppDriver app, String toast) {
        // Polls the latest toast until it equals the expected text, so a toast that comes after a
        // server answer is not missed.
        app.waitFor("toast " + toast, () -> toast.equals(app.toast()));
    }

    // ---- task lists ----

    @Test
    public void companyTaskTabListsItsTasksByStatePaged() {
        // The company phone ends in 0101, while the worker only has to exist so that sign-ups can
        // point at it.
        Map<String, Object> company = account("13660000101", BackendServer.COMPANY, "edited", true);
        Map<String, Object> worker = account("13660000102", BackendServer.PERSONAL);
        // Twelve open tasks with createDate minutes 11 to 22, so 迎宾12 is the newest and leads the
        // first page.
        for (int i = 1; i <= 12; i++) {
            task("t1-open-" + i, company.get("pk"), "迎宾" + i, "createDate", "2026-01-01 10:" + (10 + i) + ":00");
        }
        task("t1-signed", company.get("pk"), "传菜员T1");
        signup("t1-signed", worker.get("pk"), 0);
        task("t1-started", company.get("pk"), "布展T1", "state", "started");
        signup("t1-started", worker.get("pk"), 30);
        task("t1-closed", company.get("pk"), "礼仪T1", "state", "closed");

        AppDriver app = login("13660000101", 0);
        app.click(R.id.btn_task);
        // 待报名: the newest ten, then the next page on scrolling to the end
        RecyclerView open = listWith(app, "迎宾12");
        // Page size is ten. With 12 open tasks the first page holds 10, and scrolling past the end
        // loads the other 2.
        assertEquals(10, open.getAdapter().getItemCount());
        assertTrue(rows(open).get(0).contains("任务金：120/人"));
        open.scrollBy(0, 100_000);
        app.waitFor("second page", () -> open.getAdapter().getItemCount() == 12);

        // State tabs by index, as these assertions use them: 1 holds the task with a status-0
        // sign-up, 2 the started one, 4 the closed one.
        page(app, 1);
        assertTrue(rows(listWith(app, "传菜员T1")).get(0).contains("1人已报名"));
        page(app, 2);
        assertTrue(rows(listWith(app, "布展T1")).get(0).contains("1人待确认"));
        page(app, 4);
        listWith(app, "礼仪T1");
        // a task with sign-ups opens its sign-up list, a closed one its detail
        tapRow(app, "礼仪T1");
        app.waitForScreen(TaskDetailActivity.class);
        app.waitFor("closed", () -> app.texts().contains("任务已关闭"));
        app.back();
        page(app, 1);
        tapRow(app, "传菜员T1");
        app.waitForScreen(TaskSignUserActivity.class);
    }

    @Test
    public void workerSeesTheSquareAndOwnTasksByState() {
        Map<String, Object> company = account("13660000111", BackendServer.COMPANY);
        Map<String, Object> worker = account("13660000112", BackendServer.PERSONAL, "taskManaged", true);
        task("t1s-square", company.get("pk"), "T1广场任务");
        // The unpaid task must stay off the square. The square row also carries the publisher's
        // placeName set in account.
        task("t1s-unpaid", company.get("pk"), "T1未支付任务", "paid", false);
        task("t1s-chosen", company.get("pk"), "T1已接单任务");
        signup("t1s-chosen", worker.get("pk"), 10);
        AppDriver app = login("13660000112", 1);
        app.click(R.id.btn_task);
        RecyclerView square = listWith(app, "T1广场任务");
        assertFalse(rows(square).toString().contains("T1未支付任务"));
        assertTrue(rows(square).stream().anyMatch(r -> r.contains("T1广场任务") && r.contains("场所0111")));
        // one publisher's other tasks (the place page's "more tasks")
        app.open(new Intent(app.current(), TaskMoreActivity.class).putExtra("extra_id", company.get("pk").toString()));
        // The publisher has three tasks here, but only two appear: the square one and the chosen
        // one. The unpaid task is not counted.
        assertEquals(2, listWith(app, "T1已接单任务").getAdapter().getItemCount());
        app.back();

        // the worker's own tasks (a screen nothing opens: from its manifest entry), by state
        app.open(new Intent(app.current(), TaskMineActivity.class));
        // Page 1 of the worker's own tasks holds the task where the worker's sign-up is status 10.
        page(app, 1);
        listWith(app, "T1已接单任务");
        tapRow(app, "T1已接单任务");
        app.waitForScreen(TaskDetailActivity.class);
        app.waitFor("node", () -> app.texts().contains("您已被指定接单"));
        // For a chosen worker, the detail's first button offers cancelling.
        assertEquals("取消任务", app.text(R.id.tv_btn1));
    }

    @Test
    public void workerFiltersTheSquareByPosition() throws InterruptedException {
        Map<String, Object> company = account("13660000121", BackendServer.COMPANY);
        account("13660000122", BackendServer.PERSONAL);
        // a second on, both are newer than a task an earlier test published just now, so they lead the list
        Thread.sleep(1_000);
        // 11 and 23 are the position ids that savedTaskProfileOpensThePublishGate pairs with 服务员
        // and 传菜员. Choosing 服务员 in the filter should therefore keep only T1筛选迎宾.
        task("t1f-waiter", company.get("pk"), "T1筛选迎宾", "positionTypeId", "11");
        task("t1f-runner", company.get("pk"), "T1筛选传菜", "positionTypeId", "23");
        AppDriver app = login("13660000122", 1);
        app.click(R.id.btn_task);
        listWith(app, "T1筛选传菜");
        // Several views share this id across the tabs, and shown picks the visible one, the
        // square's filter button.
        shown(app, R.id.tv_filter).performClick();
        app.waitForScreen(JobFilterActivity.class).waitFor("options", () -> app.texts().contains("服务员"));
        app.tapText("服务员").click(R.id.tv_confirm).waitForScreen(MainActivity.class);
        // The list can still show the unfiltered rows for a moment, so this waits until the list
        // with the kept task no longer contains the other one.
        app.waitFor("filtered", () -> !rows(listWith(app, "T1筛选迎宾")).toString().contains("T1筛选传菜"));
    }

    // ---- search ----

    @Test
    public void searchFindsTasksByKeywordAndKeepsTheHistory() {
        Map<String, Object> company = account("13660000201", BackendServer.COMPANY);
        account("13660000202", BackendServer.PERSONAL);
        task("t2-a", company.get("pk"), "调酒师T2");
        task("t2-b", company.get("pk"), "保洁T2");
        // The history is stored as keywords each followed by a comma. It is cleared first so that
        // the assertion below sees only this search.
        SharedPreferenceUtils.putString("search_history", "");
        AppDriver app = login("13660000202", 1);
        app.click(R.id.btn_task);
        shown(app, R.id.img_search).performClick();
        app.waitForScreen(TaskSearchActivity.class);
        // Searching with an empty box is refused with a toast.
        app.click(R.id.tv_filter);
        assertEquals("请输入搜索内容", app.toast());

        app.type(R.id.et_content, "调酒").click(R.id.tv_filter);
        RecyclerView found = listWith(app, "调酒师T2");
        assertFalse(rows(found).toString().contains("保洁T2"));
        assertEquals("调酒,", SharedPreferenceUtils.getString("search_history", ""));
        tapRow(app, "调酒师T2");
        app.waitForScreen(TaskDetailActivity.class);
        app.waitFor("detail", () -> app.texts().contains("调酒师T2的工作"));
        // the next search offers the keyword again
        app.back().back();
        shown(app, R.id.img_search).performClick();
        app.waitForScreen(TaskSearchActivity.class);
        // The history offers the earlier keyword as a row, and tapping it runs the search again.
        tapRow(app, "调酒");
        listWith(app, "调酒师T2");
    }

    // ---- publish ----

    @Test
    public void publishedTaskBecomesAnUnpaidOrder() {
        account("13660000301", BackendServer.COMPANY, "edited", true);
        AppDriver app = login("13660000301", 0);
        app.click(R.id.tv_add_task).waitForScreen(TaskPublishActivity.class);
        // Submitting before a position is chosen is refused with a toast.
        app.click(R.id.tv_modify);
        assertEquals("请选择职位", app.toast());

        fillTask(app, "13660000301");
        assertEquals("浙江省杭州市西湖区", app.text(R.id.tv_task_work_place));
        app.click(R.id.tv_modify).waitForScreen(PaymentActivity.class);

        // 301.00 is 150.5 a person times 2 people.
        assertEquals("￥ 301.00", app.text(R.id.tv_money));
        Map<String, Object> task = find("tasks", "workAddress", "曙光路1号");
        // The position is stored by its id, 14 for 礼仪接待. The age and gender picks (18-25岁, 女士) are
        // both stored as 1.
        assertEquals("14", task.get("positionTypeId"));
        assertEquals("礼仪接待", task.get("positionName"));
        assertEquals("开业典礼迎宾，需着正装", task.get("taskDsc"));
        assertEquals(1, number(task, "ageRangeType"));
        assertEquals(1, number(task, "genderRequireType"));
        assertEquals("330106", task.get("workDistrictCode"));
        // The stored city code differs from the 330100 the picker returned as code2, while the
        // district keeps the picker's 330106.
        assertEquals("179", task.get("workCityCode"));
        Map<String, Object> order = find("orders", "taskId", task.get("taskId"));
        assertEquals(0, number(order, "orderStatus"));
        // paying is the WeChat stand-in's: here it stays unpaid, and the task is not on the square
        app.click(R.id.tv_pay);
        assertEquals("您未安装微信", app.toast());
        assertEquals(0, number(order, "orderStatus"));
        assertEquals(Boolean.FALSE, task.get("paid"));
        // In these tests extra_type 1 opens the detail as the task's publisher, and 2 as a worker.
        app.open(new Intent(app.current(), TaskDetailActivity.class).putExtra("extra_id", task.get("taskId").toString())
                .putExtra("extra_type", 1));
        app.waitFor("address", () -> "浙江省杭州市西湖区曙光路1号".equals(app.text(R.id.tv_company_name)));
    }

    @Test
    public void publishGateSendsAUserWithoutTaskProfileToEditIt() {
        Map<String, Object> me = account("13660000311", BackendServer.PERSONAL, "taskManaged", true, "walletOpenStatus", 1);
        AppDriver app = login("13660000311", 1);
        mine(app, "任务管理", TaskManagerActivity.class);
        app.click(R.id.tv_add);
        app.waitFor("gate", () -> app.texts().contains("请先维护个人资料"));
        app.clickText("去维护").waitForScreen(TaskUserInfoEditActivity.class);

        // with a profile, a personal account still needs its wallet opened
        me.put("taskWorkInfoOpened", true);
        me.put("walletOpenStatus", 0);
        // Back from the edit screen lands on the manager again, and the add button asks the gate a
        // second time.
        app.back().waitForScreen(TaskManagerActivity.class);
        app.click(R.id.tv_add);
        app.waitFor("wallet gate", () -> app.texts().contains("请先开通钱包账户"));
    }

    @Test
    public void serverRefusesAWorkEndBeforeItsStart() {
        Map<String, Object> company = account("13660000321", BackendServer.COMPANY, "edited", true);
        task("t3-edit", company.get("pk"), "服务员T3");
        AppDriver app = login("13660000321", 0);
        app.open(new Intent(app.current(), TaskDetailActivity.class).putExtra("extra_id", "t3-edit").putExtra("extra_type", 1));
        app.waitFor("buttons", () -> "修改".equals(app.text(R.id.tv_btn1)));
        app.click(R.id.tv_btn1).waitForScreen(TaskPublishActivity.class);
        app.waitFor("task", () -> "服务员T3".equals(app.text(R.id.tv_task_job_name)));
        // When an existing task is edited, its price field is locked.
        assertFalse(app.view(R.id.et_price).isEnabled());
        // An end of 08:00 before the default 09:00 start is refused by the server, and its message
        // appears as a toast.
        app.type(R.id.tv_task_work_end_time, "2099-12-31 08:00").click(R.id.tv_modify);
        waitToast(app, "工作结束时间须晚于开始时间");
        app.type(R.id.tv_task_work_end_time, "2099-12-31 18:00").click(R.id.tv_modify);
        waitToast(app, "修改成功！");
        // The accepted end time is written into the task row itself.
        assertEquals("2099-12-31 18:00", find("tasks", "taskId", "t3-edit").get("workEndTime"));
    }

    // ---- detail actions ----

    @Test
    public void workerSignsUpCancelsAndCompletesWithARating() {
        Map<String, Object> company = account("13660000401", BackendServer.COMPANY);
        Map<String, Object> worker = account("13660000402", BackendServer.PERSONAL, "taskWorkInfoOpened", true,
                "walletOpenStatus", 1);
        task("t4-open", company.get("pk"), "服务员T4a");
        task("t4-started", company.get("pk"), "布展T4", "state", "started");
        Map<String, Object> started = signup("t4-started", worker.get("pk"), 10);
        // A place owned by the company. Its address is what the detail's publisher block shows.
        AppDriver.row("places", "placeId", "4401", "ownerPk", company.get("pk"), "placeName", "场所0401", "address", "北京市东城区文三路8号");
        AppDriver app = login("13660000402", 1);
        app.click(R.id.btn_task);
        tapRow(app, "服务员T4a");
        app.waitForScreen(TaskDetailActivity.class);
        app.waitFor("sign-up", () -> "任务报名".equals(app.text(R.id.tv_btn1)));
        // the publisher's place block reads its place, as its page has it
        assertEquals("北京市东城区文三路8号", app.text(R.id.tv_company_address));
        app.click(R.id.tv_btn1);
        waitToast(app, "任务报名成功！");
        Map<String, Object> mine = find("taskSignups", "taskId", "t4-open");
        // A fresh sign-up row starts at status 0. mine is kept so that the cancel can be checked
        // on the same map.
        assertEquals(0, number(mine, "status"));

        // The row is found on whichever list is shown again, and the detail now offers cancelling
        // in place of signing up.
        tapRow(app, "服务员T4a");
        app.waitForScreen(TaskDetailActivity.class);
        app.waitFor("cancel", () -> "取消任务".equals(app.text(R.id.tv_btn1)));
        app.click(R.id.tv_btn1);
        waitToast(app, "任务已取消！");
        assertEquals(90, number(mine, "status"));

        // a started task: start, then complete with a rating of the publisher
        app.open(new Intent(app.current(), TaskDetailActivity.class).putExtra("extra_id", "t4-started").putExtra("extra_type", 2));
        app.waitFor("start", () -> "开始任务".equals(app.text(R.id.tv_btn1)));
        // Starting asks for confirmation in a dialog before the request goes out.
        app.click(R.id.tv_btn1).clickText("确定");
        waitToast(app, "任务开始！");
        assertEquals(20, number(started, "status"));
        app.open(new Intent(app.current(), TaskDetailActivity.class).putExtra("extra_id", "t4-started").putExtra("extra_type", 2));
        app.waitFor("complete", () -> "完成任务".equals(app.text(R.id.tv_btn1)));
        app.click(R.id.tv_btn1);
        assertTrue(app.showing(TaskEvaluateDialog.class));
        app.click(R.id.tv_submit);
        // Submitting the rating without stars is refused before any request.
        assertEquals("请选择评分", app.toast());
        app.click(R.id.tv_desc);
        assertTrue(app.showing(EvaluateDescDialog.class));
        // the explanation's dialog is not squeezed to its close button
        assertTrue(app.view(R.id.img_close).getWidth() >= app.current().getWindow().getDecorView().getWidth() / 2);
        app.dialog().dismiss();
        // Four stars plus a comment. The sign-up moves from 20 to 30, and the stars land in
        // evalPublisherStar.
        stars(app, 4);
        app.type(R.id.et_content, "安排清楚").click(R.id.tv_submit);
        waitToast(app, "任务已完成！");
        assertEquals(30, number(started, "status"));
        assertEquals(4, number(started, "evalPublisherStar"));
    }

    @Test
    public void signUpNeedsTheTaskProfile() {
        Map<String, Object> company = account("13660000411", BackendServer.COMPANY);
        account("13660000412", BackendServer.PERSONAL, "walletOpenStatus", 1);
        task("t4-gate", company.get("pk"), "服务员T4b");
        AppDriver app = login("13660000412", 1);
        app.open(new Intent(app.current(), TaskDetailActivity.class).putExtra("extra_id", "t4-gate").putExtra("extra_type", 2));
        app.waitFor("sign-up", () -> "任务报名".equals(app.text(R.id.tv_btn1)));
        app.click(R.id.tv_btn1);
        app.waitFor("gate", () -> app.texts().contains("请先维护个人资料"));
        // When the profile gate stops the sign-up, no sign-up row is created.
        assertTrue(find("taskSignups", "taskId", "t4-gate") == null);
    }

    @Test
    public void publisherClosesAnOpenTask() {
        Map<String, Object> company = account("13660000421", BackendServer.COMPANY);
        task("t4-close", company.get("pk"), "服务员T4c");
        AppDriver publisher = login("13660000421", 0);
        publisher.open(new Intent(publisher.current(), TaskDetailActivity.class).putExtra("extra_id", "t4-close").putExtra("extra_type", 1));
        publisher.waitFor("close", () -> "关闭任务".equals(publisher.text(R.id.tv_btn2)));
        publisher.click(R.id.tv_btn2);
        waitToast(publisher, "任务关闭成功！");
        // Closing writes closed into the task row's state.
        assertEquals("closed", find("tasks", "taskId", "t4-close").get("state"));
    }

    @Test
    public void aFinishedTaskShowsNoActions() {
        Map<String, Object> company = account("13660000431", BackendServer.COMPANY);
        task("t4-done", company.get("pk"), "服务员T4d", "state", "completed");
        AppDriver app = login("13660000431", 0);
        app.click(R.id.btn_task);
        // Tab 3 of the company's task tab lists completed tasks.
        page(app, 3);
        tapRow(app, "服务员T4d");
        // This task has no sign-ups, yet its row still opens the sign-up list first, and that
        // list's detail link leads on to the detail screen.
        app.waitForScreen(TaskSignUserActivity.class).click(R.id.tv_detail);
        app.waitForScreen(TaskDetailActivity.class).waitFor("finished", () -> app.texts().contains("任务已完成"));
        assertFalse(app.view(R.id.tv_btn1).isShown());
        assertFalse(app.view(R.id.tv_btn2).isShown());
        assertFalse(app.view(R.id.tv_btn3).isShown());
    }

    // ---- sign-ups ----

    @Test
    public void publisherChoosesAWorkerStartsAndEndsWithARating() {
        Map<String, Object> company = account("13660000501", BackendServer.COMPANY, "edited", true);
        Map<String, Object> worker = account("13660000502", BackendServer.PERSONAL, "realName", "孙五", "age", 24);
        // The worker's profile supplies height, weight and position ids. Position 14 shows as 礼仪接待
        // on the worker page.
        AppDriver.row("workerProfiles", "ownerPk", worker.get("pk"), "height", "168", "weight", "52", "advantage", "普通话标准",
                "lifePhotos", new ArrayList<>(), "positionIds", new ArrayList<>(java.util.Arrays.asList(14)));
        task("t5", company.get("pk"), "礼仪T5");
        Map<String, Object> signup = signup("t5", worker.get("pk"), 0);
        AppDriver app = login("13660000501", 0);
        app.open(new Intent(app.current(), TaskSignUserActivity.class).putExtra("extra_id", "t5"));
        listWith(app, "孙五");
        app.click(R.id.tv_start);
        // Starting with nobody chosen is refused with a toast.
        assertEquals("至少要指定一个成员才能开始任务哦！", app.toast());

        tapRow(app, "孙五");
        app.waitForScreen(TaskUserInfoActivity.class);
        app.waitFor("worker", () -> "孙五".equals(app.text(R.id.tv_user_name)));
        assertEquals("24岁", app.text(R.id.tv_age));
        assertEquals("168cm | 52kg", app.text(R.id.tv_tall));
        assertEquals("礼仪接待", app.text(R.id.tv_job));
        assertEquals("指定接单", app.text(R.id.tv_btn_1));
        app.click(R.id.tv_btn_1);
        waitToast(app, "用户指定成功！");
        assertEquals(10, number(signup, "status"));

        app.waitForScreen(TaskSignUserActivity.class);
        // Back on the sign-up list, the chosen worker's row is marked as chosen.
        app.waitFor("chosen", () -> rows(listWith(app, "孙五")).get(0).contains("已指定"));
        app.click(R.id.tv_start).clickText("确认开始");
        waitToast(app, "任务开始！");
        assertEquals("started", find("tasks", "taskId", "t5").get("state"));

        // the worker finished; the publisher ends the worker's task with a rating
        signup.put("status", 30);
        app.open(new Intent(app.current(), TaskUserInfoActivity.class).putExtra("extra_id", worker.get("pk").toString())
                .putExtra("task_id", "t5"));
        app.waitFor("end", () -> "确认完结".equals(app.text(R.id.tv_btn_1)));
        app.click(R.id.tv_btn_1);
        // Five stars. No comment is needed to submit.
        stars(app, 5);
        app.click(R.id.tv_submit);
        waitToast(app, "用户任务已结束！");
        assertEquals(40, number(signup, "status"));
        assertEquals("completed", find("tasks", "taskId", "t5").get("state"));
        // the worker's task money (120 a person) is paid into the worker's wallet
        assertEquals("120.00", worker.get("balance"));
        Map<String, Object> paid = find("walletDetails", "ownerPk", worker.get("pk"));
        assertEquals("+120.00", paid.get("amount"));
        assertEquals(3, number(paid, "contentType"));
        app.open(new Intent(app.current(), TaskUserInfoActivity.class).putExtra("extra_id", worker.get("pk").toString())
                .putExtra("task_id", "t5"));
        // The worker's page now counts the one rating just given.
        app.waitFor("count", () -> "评价（1）".equals(app.text(R.id.tv_evaluate_num)));
        app.click(R.id.tv_evaluate_num).waitForScreen(TaskEvaluateActivity.class);
        // The worker's rating list names the company by the placeName built in account.
        listWith(app, "场所0501");
    }

    // ---- my evaluations ----

    @Test
    public void publisherSeesTheRatingsWorkersGave() {
        Map<String, Object> company = account("13660000601", BackendServer.COMPANY);
        Map<String, Object> worker = account("13660000602", BackendServer.PERSONAL, "realName", "周六");
        task("t6", company.get("pk"), "服务员T6", "state", "completed");
        // Status 40, with the worker's rating of the publisher held in the evalPublisher fields.
        // The publisher's evaluation screen lists it along with the worker's name.
        Map<String, Object> rated = signup("t6", worker.get("pk"), 40);
        rated.put("evalPublisherStar", 3);
        rated.put("evalPublisherDsc", "结算及时");
        rated.put("evalPublisherTime", "2026-12-01 10:00:00");
        AppDriver app = login("13660000601", 0);
        app.click(R.id.btn_task);
        // Several views share this id across the tabs, so shown picks the visible one.
        shown(app, R.id.tv_source).performClick();
        app.waitForScreen(TaskMineEvaluateActivity.class);
        assertTrue(rows(listWith(app, "结算及时")).get(0).contains("周六"));
    }

    // ---- task profile ----

    @Test
    public void savedTaskProfileOpensThePublishGate() throws Exception {
        Map<String, Object> me = account("13660000701", BackendServer.PERSONAL, "walletOpenStatus", 1);
        AppDriver app = login("13660000701", 1);
        mine(app, "个人资料", TaskUserInfoEditActivity.class);
        // a life photo: from the album, uploaded, then listed with the profile
        int uploads = backend.uploads().size();
        app.click(R.id.img_add).click(R.id.tv_album).albumGives(AppDriver.picture("life.png", 0x99CC66));
        // Done when the upload has been counted and no dialog is left showing.
        app.waitFor("photo upload", () -> backend.uploads().size() == uploads + 1 && app.dialogs().isEmpty());
        app.type(R.id.tv_height, "175").type(R.id.tv_weight, "65");
        app.click(R.id.tv_be_good);
        ArrayList<Integer> ids = new ArrayList<>(java.util.Arrays.asList(11, 23));
        ArrayList<String> names = new ArrayList<>(java.util.Arrays.asList("服务员", "传菜员"));
        // The position picker is answered with RESULT_OK and two parallel lists of ids and names.
        picks(app, AddJobHopeSelectPositionActivity.class, Activity.RESULT_OK,
                new Intent().putIntegerArrayListExtra("extra_jobId", ids).putStringArrayListExtra("extra_jobName", names));
        app.click(R.id.tv_save);
        waitToast(app, "信息编辑成功！");
        Map<String, Object> profile = find("workerProfiles", "ownerPk", me.get("pk"));
        assertEquals("175", profile.get("height"));
        assertEquals(1, ((java.util.List<?>) profile.get("lifePhotos")).size());
        // Saving the profile sets taskWorkInfoOpened, the flag
        // publishGateSendsAUserWithoutTaskProfileToEditIt sets by hand.
        assertEquals(Boolean.TRUE, me.get("taskWorkInfoOpened"));

        // the home page's gate opens: the task published is then managed from the Mine tab's 任务管理 (the tab
        // builds its grid when it loads, as on the next start)
        app.click(R.id.btn_home).click(R.id.tv_add_task).waitForScreen(TaskPublishActivity.class);
        fillTask(app, "13660000701");
        // waitUntilAnswered lets the requests still pending finish before every screen is closed.
        app.click(R.id.tv_modify).waitForScreen(PaymentActivity.class).waitUntilAnswered();
        AppDriver.closeAll();
        AppDriver again = login("13660000701", 1);
        mine(again, "任务管理", TaskManagerActivity.class);
        listWith(again, "礼仪接待");
        again.click(R.id.tv_add).waitForScreen(TaskPublishActivity.class);
    }

    // ---- orders ----

    @Test
    public void unpaidOrderCountsDownAndGoesToPayment() {
        Map<String, Object> company = account("13660000801", BackendServer.COMPANY);
        task("t8", company.get("pk"), "服务员T8", "paid", false);
        // Two unpaid orders for the same task. The new one shows under the first tab, and the one
        // with the old createDate shows only under tab 2.
        Map<String, Object> order = AppDriver.row("orders", "orderId", "o-t8", "orderNo", "T8001", "ownerPk", company.get("pk"),
                "orderType", 1, "orderTypeInfo", "任务发布", "orderStatus", 0, "totalAmount", "240.00",
                "info", "服务员T8任务金", "createDate", now(), "taskId", "t8");
        AppDriver.row("orders", "orderId", "o-t8-old", "orderNo", "T8000", "ownerPk", company.get("pk"), "orderType", 1,
                "orderTypeInfo", "任务发布", "orderStatus", 0, "totalAmount", "99.00", "info", "过期订单",
                "createDate", "2026-01-01 10:00:00", "taskId", "t8");
        AppDriver app = login("13660000801", 0);
        mine(app, "我的订单", MineOrderActivity.class);
        RecyclerView toPay = listWith(app, "240.00");
        assertFalse(rows(toPay).toString().contains("99.00"));
        page(app, 2);
        listWith(app, "99.00");
        page(app, 0);
        tapRow(app, "240.00");
        app.waitForScreen(OrderDetailActivity.class);
        // For an order created just now, the countdown text begins with 23:.
        app.waitFor("countdown", () -> app.text(R.id.tv_time).startsWith("等待付款：23:"));
        assertEquals(View.VISIBLE, app.view(R.id.btn_add).getVisibility());
        app.click(R.id.btn_add).waitForScreen(PaymentActivity.class);
        assertEquals("￥ 240.00", app.text(R.id.tv_money));
        // Opening the payment screen does not change the order's status.
        assertEquals(0, number(order, "orderStatus"));
        app.back().waitForScreen(OrderDetailActivity.class);

        // the WeChat pay result (posted here as the pay stand-in would) closes the order screen
        WeChatPayBean paid = new WeChatPayBean();
        paid.setSuccess(true);
        // Posted through EventHelper under the key the order screen listens to. A successful
        // result closes it back to the order list with a toast.
        EventHelper.post("wechat_pay", paid);
        app.waitForScreen(MineOrderActivity.class);
        assertEquals("微信支付成功！", app.toast());
    }

    @Test
    public void seededPaidTasksHaveTheirPaidOrdersAndTheEndedOnePaidItsWorker() {
        // the seeded company's three tasks are paid: each has its paid order, the ended 礼仪接待 (180 for one) too
        AppDriver company = login("13900000002", 0);
        mine(company, "我的订单", MineOrderActivity.class);
        page(company, 1);
        // Tab 1 holds the paid orders. Three are listed, one of them the 180.00 order.
        assertEquals(3, listWith(company, "180.00").getAdapter().getItemCount());
        // Pending requests finish before the company's screens are closed and the worker logs in.
        company.waitUntilAnswered();
        AppDriver.closeAll();
        // 赵六, whom the company ended as done on it, has its money in his wallet
        AppDriver worker = login("13800000011", 1);
        // The Mine tab shows the seeded worker's balance, which is the 180.00 paid when the task
        // was ended.
        worker.click(R.id.btn_mine).waitFor("balance", () -> "180.00".equals(worker.text(R.id.tv_balance)));
    }
}
