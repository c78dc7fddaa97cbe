/*
 * Robolectric tests of the job seeker's side of the app, driven through AppDriver against
 * BackendServer tables. login registers a personal account only when the phone has none, and
 * jobsTab waits until the located city's first page replaces the first refresh's results. The
 * helpers read a list's adapter snapshot, tap rows after scrolling them into view, catch the next
 * started activity without opening it, and seed or read server rows keyed by the owner "j-" plus
 * the phone. Tests that add positions remove them in a finally block by their id prefix. Several
 * tests end by closing every driver and logging in as a company account to check what the seeker's
 * actions left for it.
 */
package com.elbevex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elbevex.user.module.advertise.activity.AdvertiseDetailActivity;
import com.elbevex.user.module.chat.BaseChatActivity;
import com.elbevex.user.module.chat.C2CChatActivity;
import com.elbevex.user.module.common.MainActivity;
import com.elbevex.user.module.common.MsgNoticeActivity;
import com.elbevex.user.module.dialog.NeedCVDialog;
import com.elbevex.user.module.job.activity.AddCVContentActivity;
import com.elbevex.user.module.job.activity.AddJobHopeActivity;
import com.elbevex.user.module.job.activity.AddJobHopeSelectPositionActivity;
import com.elbevex.user.module.job.activity.AddSchoolActivity;
import com.elbevex.user.module.job.activity.AddWorkExperienceActivity;
import com.elbevex.user.module.job.activity.BusinessInfoActivity;
import com.elbevex.user.module.job.activity.JobBoardActivity;
import com.elbevex.user.module.job.activity.JobHopeActivity;
import com.elbevex.user.module.job.activity.JobUserInfoActivity;
import com.elbevex.user.module.job.activity.ShowCVActivity;
import com.elbevex.user.module.job.activity.FilterCityActivity;
import com.elbevex.user.module.job.activity.JobDetailActivity;
import com.elbevex.user.module.job.activity.JobFilterActivity;
import com.elbevex.user.module.job.activity.JobSearchActivity;
import com.elbevex.user.module.job.activity.MineCVActivity;
import com.elbevex.user.module.job.activity.NewCompanyDetailActivity;
import com.elbevex.user.module.job.bean.EduBean;
import com.elbevex.user.module.job.bean.IndustryBean;
import com.elbevex.user.module.job.dialog.CompanyJobDialog;
import com.elbevex.user.utils.SharedPreferenceUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elbevex.user.module.job.bean.JobIndexBean;
import com.elbevex.user.module.job.bean.WorkBean;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import backend.BackendServer;

/** The personal side's jobs, against the backend stand-in (positions in jobs.json, Beijing 131 located). */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /**
     * Shared through AppDriver and read directly to seed and check rows.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Taken before each test because the helpers below seed and read its tables.
        backend = AppDriver.backend();
        // Granted so the jobs tab can locate the city; withoutLocationTheListIsOfEveryCity takes
        // this back with denyPermissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        // Runs after each test, so a test that fails mid-way still leaves no open screens for the
        // next.
        AppDriver.closeAll();
    }

    /** A registered personal account, logged in on the tab host. */
    private AppDriver login(String phone) {
        // Registering only when absent keeps a phone used in more than one test from getting a
        // second account.
        if (AppDriver.account(phone, BackendServer.PERSONAL) == null) {
            // substring(7) of an 11-digit phone is its last four digits, so "13656000009" becomes
            // the name "求职者0009", which the job board test reads back; the "j-" key matches what
            // savedCv, rows and marked use as ownerPk.
            AppDriver.registeredAccount("j-" + phone, phone, BackendServer.PERSONAL, "realName", "求职者" + phone.substring(7));
        }
        return AppDriver.smsLogin(phone, 1);
    }

    /** The jobs tab with its first page. */
    private AppDriver jobsTab(String phone) {
        AppDriver app = login(phone);
        app.click(R.id.btn_contacts);
        // the first touch asks three times: at once (no city yet), then once for each location answer, and
        // the answers (a second after asking, DelayCall) may land in any order; a second touch asks for the city
        app.pause(1500).click(R.id.btn_contacts);
        // Read once; the lambda below polls its refreshing state.
        SmartRefreshLayout refresh = (SmartRefreshLayout) app.view(R.id.swipe_layout);
        // The every-city list (see withoutLocationTheListIsOfEveryCity) holds 厨师, so waiting for
        // it to be gone, with the refresh over and the list not empty, means the located city's
        // page has landed.
        return app.waitFor("the city's positions", () -> !refresh.isRefreshing()
                && !names(app, R.id.recycler_view).isEmpty() && !names(app, R.id.recycler_view).contains("厨师"));
    }

    /** What a list holds, as its adapter has it. */
    @SuppressWarnings("unchecked")
    private static <T> List<T> items(AppDriver app, int list) {
        // Both casts are unchecked: a list whose adapter is not a FasterAdapter throws here, while
        // a wrong T fails only where an item is used.
        return ((FasterAdapter<T>) ((RecyclerView) app.view(list)).getAdapter()).getSnapList();
    }

    /** The position names a list of positions holds. */
    private static List<String> names(AppDriver app, int list) {
        List<String> out = new ArrayList<>();
        for (Object item : items(app, list)) {
            // Every item is cast to JobIndexBean, so only lists of positions (or rows sharing that
            // bean) can be read this way.
            out.add(((JobIndexBean) item).getPositionName());
        }
        return out;
    }

    /** Taps a list's row, scrolled into view. */
    private static View tap(AppDriver app, int list, int at) {
        RecyclerView recycler = (RecyclerView) app.view(list);
        // Rows off screen have no view holder, so the list scrolls to the row and idle lets the
        // layout run before it is looked up.
        recycler.scrollToPosition(at);
        app.idle();
        // If the row is still unbound this is null and the dereference throws a
        // NullPointerException.
        View row = recycler.findViewHolderForAdapterPosition(at).itemView;
        row.performClick();
        // Idles again so the click's work on the main looper runs before the caller checks its
        // effects.
        app.idle();
        return row;
    }

    /** The screen the app asked to open next, taken without opening it. */
    private static Intent asked() throws InterruptedException {
        // Polls for up to ten seconds of wall time, each round sleeping 20 ms and moving the main
        // looper forward 20 ms so posted work, such as a network answer, can run.
        long end = System.currentTimeMillis() + 10_000;
        while (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null
                && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // getNextStartedActivity takes the intent off Robolectric's queue, so the driver never
        // opens it; after a timeout this returns null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The account's CV on the server, as the user would have saved it: with a school when asked. */
    private void savedCv(String phone, boolean withSchool) {
        Map<String, Object> cv = new LinkedHashMap<>();
        // Any earlier CV of the account is dropped first, so calling this twice for one phone
        // replaces the CV rather than adding a second.
        backend.table("resumes").removeIf(row -> ("j-" + phone).equals(row.get("ownerPk")));
        cv.put("ownerPk", "j-" + phone);
        // Marked as edited, the CV counts as saved: the jobs tab then shows no NeedCVDialog (see
        // anUnsavedCvIsAskedForOnTheListAndASavedOneIsNot).
        cv.put("edited", true);
        cv.put("realName", "求职者" + phone.substring(7));
        cv.put("advantage", "吃苦耐劳");
        cv.put("positionTypeId", 11);
        // The work list is always empty here; threeWorkEntriesShowInFullOnTheCvAndItsPreview fills
        // it afterwards.
        cv.put("workList", new ArrayList<>());
        List<Map<String, Object>> edu = new ArrayList<>();
        // Without a school the CV has no work and no education, which the server refuses when the
        // account applies (applyingNeedsASavedCvWithAnEntry).
        if (withSchool) {
            Map<String, Object> school = new LinkedHashMap<>();
            school.put("resumeEduId", 1);
            school.put("school", "北京职业学院");
            school.put("eduBgType", 3);
            school.put("major", "酒店管理");
            edu.add(school);
        }
        cv.put("eduList", edu);
        backend.table("resumes").add(cv);
    }

    /**
     * Filters the table by ownerPk and keeps each row map as iterated;
     * threeWorkEntriesShowInFullOnTheCvAndItsPreview puts its work list into the map this returns
     * and expects the app to read it.
     */
    private List<Map<String, Object>> rows(String table, String phone) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : backend.table(table)) {
            if (("j-" + phone).equals(row.get("ownerPk"))) {
                out.add(row);
            }
        }
        return out;
    }

    @Test
    public void jobsTabListsOpenPositionsOfTheLocatedCityByPages() {
        // eleven more open positions in the city: the first page holds ten, the next the rest
        for (int i = 0; i < 11; i++) {
            // Each copy keeps the first position's other fields, so it falls in the same city and
            // state and differs only in id and name.
            Map<String, Object> p = new LinkedHashMap<>(backend.table("positions").get(0));
            // The "69" prefix is what the finally block removes, leaving the table as other tests
            // expect it.
            p.put("positionId", "69" + i);
            p.put("positionName", "传菜员" + i);
            backend.table("positions").add(p);
        }
        try {
            // the first touch's overlapping refreshes (see jobsTab) all answered, then the user scrolls on
            AppDriver app = login("13656000001");
            // Only the first touch here: the single-touch path is what the paging is checked
            // against.
            app.click(R.id.btn_contacts).pause(1500);
            SmartRefreshLayout refresh = (SmartRefreshLayout) app.view(R.id.swipe_layout);
            // Ten is the first page's size.
            app.waitFor("first page", () -> !refresh.isRefreshing() && names(app, R.id.recycler_view).size() == 10);
            // The city's own positions come first, in this order, ahead of the added ones.
            assertEquals(Arrays.asList("服务员", "调酒师", "保安", "收银员"), names(app, R.id.recycler_view).subList(0, 4));
            ((RecyclerView) app.view(R.id.recycler_view)).scrollBy(0, 100000);
            // The city had five positions before the eleven were added: 5 + 11 = 16, first page
            // 10, second 6.
            app.waitFor("second page", () -> names(app, R.id.recycler_view).size() == 16);
            // Index 2 is 保安, the third of the order checked above.
            tap(app, R.id.recycler_view, 2);
            app.waitForScreen(JobDetailActivity.class);
            app.waitFor("detail", () -> "保安".equals(app.text(R.id.tv_name)));
        } finally {
            // Runs even when an assertion fails; without it the extra positions would change the
            // counts other tests expect.
            backend.table("positions").removeIf(p -> String.valueOf(p.get("positionId")).startsWith("69"));
        }
    }

    @Test
    public void aPositionThePlacesCompanyPublishedIsFoundAtThePlace() {
        AppDriver app = jobsTab("13656000017");
        app.click(R.id.img_search).waitForScreen(JobSearchActivity.class);
        // 示例娱乐场所's company published 服务员 at 建国路88号 (recruiting.json), besides the place's own two
        app.type(R.id.et_content, "示例").click(R.id.tv_filter);
        // Searching 示例 finds the place's own 服务员 and 调酒师 and then the 服务员 its company published,
        // so index 2 below is the company's.
        app.waitFor("results", () -> names(app, R.id.recycler_content).equals(Arrays.asList("服务员", "调酒师", "服务员")));
        tap(app, R.id.recycler_content, 2);
        // The description tells the company's 服务员 apart from the place's.
        app.waitForScreen(JobDetailActivity.class).waitFor("detail", () -> "负责包厢服务与客人接待".equals(app.text(R.id.tv_position_desc)));
        assertEquals("示例娱乐场所", app.text(R.id.tv_company_name));
    }

    @Test
    public void anUnsavedCvIsAskedForOnTheListAndASavedOneIsNot() {
        AppDriver app = jobsTab("13656000002");
        // This account has no saved CV, so the list asks for one in a NeedCVDialog.
        app.waitFor("CV prompt", () -> app.showing(NeedCVDialog.class));
        app.click(R.id.tv_confirm).waitForScreen(MineCVActivity.class);

        savedCv("13656000003", true);
        AppDriver saved = jobsTab("13656000003");
        // Gives a prompt time to appear before asserting there is none.
        saved.pause(300);
        assertFalse(saved.showing(NeedCVDialog.class));
    }

    @Test
    public void withoutLocationTheListIsOfEveryCity() {
        // Undoes setUp's grant, so the jobs tab has to ask the system.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AppDriver app = login("13656000013");
        // the tab host's own location prompt, then the jobs tab asks the system, and the user refuses
        app.waitFor("location prompt", () -> app.texts().contains("拒绝")).clickText("拒绝");
        app.click(R.id.btn_contacts).pause(300);
        // Robolectric does not answer permission requests itself, so the test hands a denial back
        // to the current activity under the request code it used.
        ShadowActivity.PermissionsRequest asked = shadowOf(app.current()).getLastRequestedPermission();
        app.current().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        app.waitFor("positions", () -> names(app, R.id.recycler_view).contains("厨师"));
        // Six positions across all cities, 厨师 among them.
        assertEquals(6, names(app, R.id.recycler_view).size());
    }

    @Test
    public void searchFindsByKeywordKeepsHistoryAndShowsEmpty() {
        // Emptied first, so searches from earlier tests do not show as history.
        SharedPreferenceUtils.putString("search_history", "");
        AppDriver app = jobsTab("13656000004");
        app.click(R.id.img_search).waitForScreen(JobSearchActivity.class);
        assertTrue(items(app, R.id.recycler_content_history).isEmpty());
        // An empty search box is refused with a toast and no request.
        app.click(R.id.tv_filter);
        assertEquals("请输入搜索内容", app.toast());

        app.type(R.id.et_content, "调酒").click(R.id.tv_filter);
        app.waitFor("results", () -> names(app, R.id.recycler_content).equals(Arrays.asList("调酒师")));
        // the company's name finds its positions too
        app.type(R.id.et_content, "星光").click(R.id.tv_filter);
        app.waitFor("results", () -> names(app, R.id.recycler_content).equals(Arrays.asList("保安", "收银员")));
        // The history is one string, each term followed by a comma, in the order searched.
        assertEquals("调酒,星光,", SharedPreferenceUtils.getString("search_history", ""));

        app.type(R.id.et_content, "潜水员").click(R.id.tv_filter);
        // A search with no match shows the empty placeholder rather than an old result.
        app.waitFor("empty list", () -> app.texts().contains("暂无数据"));
        assertTrue(items(app, R.id.recycler_content).isEmpty());

        // a history entry searches again
        app.type(R.id.et_content, "");
        assertEquals(Arrays.asList("调酒", "星光", "潜水员"), items(app, R.id.recycler_content_history));
        // Tapping the first history entry runs the 调酒 search again.
        tap(app, R.id.recycler_content_history, 0);
        app.waitFor("results", () -> names(app, R.id.recycler_content).equals(Arrays.asList("调酒师")));
        app.click(R.id.img_clear);
        // Read with a null default: getting "" back shows the key was set empty rather than
        // removed.
        assertEquals("", SharedPreferenceUtils.getString("search_history", null));
    }

    @Test
    public void searchResultsLoadTheNextPageAtTheirEnd() {
        // Twelve copies of the first position with names that 迎宾 alone matches, so the search
        // pages through them: ten, then two.
        for (int i = 0; i < 12; i++) {
            Map<String, Object> p = new LinkedHashMap<>(backend.table("positions").get(0));
            p.put("positionId", "68" + i);
            p.put("positionName", "迎宾员" + i);
            backend.table("positions").add(p);
        }
        try {
            // A saved CV keeps the NeedCVDialog off the jobs tab before the search is opened.
            savedCv("13656000015", true);
            AppDriver app = jobsTab("13656000015");
            app.click(R.id.img_search).waitForScreen(JobSearchActivity.class);
            app.type(R.id.et_content, "迎宾").click(R.id.tv_filter);
            app.waitFor("first page", () -> names(app, R.id.recycler_content).size() == 10);
            ((RecyclerView) app.view(R.id.recycler_content)).scrollBy(0, 100000);
            app.waitFor("second page", () -> names(app, R.id.recycler_content).size() == 12);
        } finally {
            // Removes only the "68" ids added above, even after a failure.
            backend.table("positions").removeIf(p -> String.valueOf(p.get("positionId")).startsWith("68"));
        }
    }

    @Test
    public void filterNarrowsTheListByOptionsAndDistricts() {
        AppDriver app = jobsTab("13656000005");
        app.click(R.id.tv_filter).waitForScreen(JobFilterActivity.class);
        // The right-hand list holds eleven items, section titles and options together.
        app.waitFor("options", () -> items(app, R.id.recycler_content).size() == 11);
        // a title on the left brings its section to the top on the right
        tap(app, R.id.recycler_filter, 3);
        LinearLayoutManager right = (LinearLayoutManager) ((RecyclerView) app.view(R.id.recycler_content)).getLayoutManager();
        assertEquals("年龄", ((IndustryBean) items(app, R.id.recycler_content).get(5)).getIndustryName());
        // Only checks that it is visible, not that it is the first row shown.
        assertTrue(right.findFirstVisibleItemPosition() <= 5 && 5 <= right.findLastVisibleItemPosition());
        tap(app, R.id.recycler_filter, 8);
        // 包住 is tapped after selecting the ninth title on the left.
        app.tapText("包住");
        app.click(R.id.tv_confirm).waitForScreen(MainActivity.class);
        // Only 保安 in the city offers 包住.
        app.waitFor("filtered", () -> names(app, R.id.recycler_view).equals(Arrays.asList("保安")));

        // the districts of the city: none ticked is refused
        app.click(R.id.tv_filter).waitForScreen(JobFilterActivity.class);
        app.waitFor("options", () -> items(app, R.id.recycler_content).size() == 11);
        app.click(R.id.tv_clear);
        app.tapText("选择城市");
        // The city picker starts from the located city.
        app.waitFor("located city", () -> app.texts().contains("定位城市：北京市"));
        app.tapText("选择区县");
        app.waitForScreen(FilterCityActivity.class);
        app.waitFor("districts", () -> items(app, R.id.recyclerView_filter).size() == 3);
        app.click(R.id.tv_confirm);
        // Confirming with no district ticked is refused with a toast and the picker stays open.
        assertEquals("请选择区域", app.toast());
        app.tapText("朝阳区");
        app.click(R.id.tv_confirm).waitForScreen(JobFilterActivity.class);
        app.click(R.id.tv_confirm).waitForScreen(MainActivity.class);
        // 朝阳区 holds the same three positions the 示例 search finds.
        app.waitFor("filtered", () -> names(app, R.id.recycler_view).equals(Arrays.asList("服务员", "调酒师", "服务员")));
    }

    @Test
    public void jobDetailFollowShareApplyAndChat() throws Exception {
        savedCv("13656000006", true);
        AppDriver app = jobsTab("13656000006");
        tap(app, R.id.recycler_view, 0);
        app.waitForScreen(JobDetailActivity.class).waitFor("detail", () -> "服务员".equals(app.text(R.id.tv_name)));
        // The salary band is shown as text from the position's own fields.
        assertEquals("3-5千", app.text(R.id.tv_price));
        // 返回 is at the top, above the position's name
        assertTrue(app.view(R.id.img_back).getBottom() <= app.view(R.id.tv_name).getTop());
        assertEquals("示例娱乐场所", app.text(R.id.tv_company_name));
        // the company's own buttons are not a seeker's
        assertFalse(app.view(R.id.tv_open).isShown());
        assertFalse(app.view(R.id.tv_modify).isShown());

        app.click(R.id.img_follow).waitFor("followed", () -> "收藏成功".equals(app.toast()));
        // Following adds one positionFavorites row for the account, and following again removes
        // it.
        assertEquals(1, rows("positionFavorites", "13656000006").size());
        app.pause(200).click(R.id.img_follow).waitFor("unfollowed", () -> "取消收藏".equals(app.toast()));
        assertTrue(rows("positionFavorites", "13656000006").isEmpty());

        app.click(R.id.img_share);
        // Sharing needs a messaging app the test device does not have, so only the toast appears.
        assertEquals("请安装微信进行分享！", app.toast());

        app.click(R.id.tv_add).waitFor("applied", () -> "投递成功!".equals(app.toast()));
        // After a successful application the button's text changes to 简历已投递.
        app.waitFor("sent", () -> "简历已投递".equals(app.text(R.id.tv_add)));
        // The delivery row records the position id as the string "601".
        assertEquals("601", rows("deliveries", "13656000006").get(0).get("positionId"));
        // A second tap is refused by a toast and leaves still only one delivery row.
        app.click(R.id.tv_add).waitFor("once", () -> "您已经投递过简历了".equals(app.toast()));
        assertEquals(1, rows("deliveries", "13656000006").size());

        app.click(R.id.tv_contact);
        // The chat screen's intent is caught instead of opened, so its extras can be read.
        Intent chat = asked();
        assertEquals(C2CChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("c-2001", chat.getStringExtra(BaseChatActivity.IM_ACCOUNT));
        assertEquals("李四", chat.getStringExtra(BaseChatActivity.TITLE));
        // placeId travels as a String extra and positionId as an int one; getIntExtra's default 0
        // would show a missing positionId.
        assertEquals("501", chat.getStringExtra("placeId"));
        assertEquals(601, chat.getIntExtra("positionId", 0));

        // the company block: the place as its company keeps its home page and its registration record
        app.click(R.id.ll_company_info).waitForScreen(NewCompanyDetailActivity.class);
        // Polled because the registration text arrives after the page opens.
        app.waitFor("company", () -> app.text(R.id.tv_business_info).contains("成立日期:2020-01-01"));
        assertEquals("一家位于朝阳区的综合娱乐场所。", app.text(R.id.tv_desc));
        assertEquals("北京市朝阳区建国路88号", app.text(R.id.tv_address));
        assertEquals("20-99人 · 娱乐休闲", app.text(R.id.tv_user_number));
    }

    @Test
    public void applyingNeedsASavedCvWithAnEntry() {
        // no CV saved: applying and chatting both ask for it first
        AppDriver app = login("13656000007");
        // Opens the detail of position 603 directly by its id, without going through the list.
        app.open(new Intent(RuntimeEnvironment.getApplication(), JobDetailActivity.class).putExtra("extra_id", "603"));
        app.waitFor("detail", () -> "保安".equals(app.text(R.id.tv_name)));
        // Without a saved CV, contacting the company asks for a CV first.
        app.click(R.id.tv_contact).waitFor("CV prompt", () -> app.texts().contains("请先编辑求职简历"));
        // back returns to the detail page, where the test goes on.
        app.clickText("去编辑").waitForScreen(MineCVActivity.class).back();

        // saved without work or school: the server refuses with its reason
        savedCv("13656000007", false);
        app.click(R.id.tv_add).waitFor("refusal", () -> app.texts().contains("简历中还没有工作经历或教育经历，请先添加"));
        // The refusal leaves no delivery row behind.
        assertTrue(rows("deliveries", "13656000007").isEmpty());
        app.clickText("去添加").waitForScreen(MineCVActivity.class);
    }

    @Test
    public void aPositionThatDoesNotLoadTakesNoTaps() {
        // waitUntilAnswered lets the login's requests finish before the detail is opened.
        AppDriver app = login("13656000018").waitUntilAnswered();
        // No position has the id 699, so the detail cannot load.
        app.open(new Intent(RuntimeEnvironment.getApplication(), JobDetailActivity.class).putExtra("extra_id", "699"));
        app.waitFor("refusal", () -> "职位不存在".equals(app.toast()));
        // All three buttons are tapped after the failed load; the page must stay the current
        // screen.
        app.click(R.id.img_follow).click(R.id.tv_contact).click(R.id.tv_add).waitUntilAnswered();
        assertTrue(app.current() instanceof JobDetailActivity);
    }

    @Test
    public void companyPageShowsThePlaceItsPositionsAndRegistration() {
        AppDriver app = login("13656000008");
        app.open(new Intent(RuntimeEnvironment.getApplication(), JobDetailActivity.class).putExtra("extra_id", "603"));
        app.waitFor("detail", () -> "保安".equals(app.text(R.id.tv_name)));
        app.click(R.id.ll_company_info).waitForScreen(NewCompanyDetailActivity.class);
        // Position 603 belongs to 星光KTV, the company the 星光 search also finds.
        app.waitFor("company", () -> "星光KTV".equals(app.text(R.id.tv_name)));
        assertEquals("20人以下 · KTV", app.text(R.id.tv_user_number));
        // The count 2 matches the two positions listed below.
        assertEquals("2", app.text(R.id.tv_job_count));
        assertEquals(Arrays.asList("包吃", "包住"), items(app, R.id.recycler_content_reward));

        app.click(R.id.img_follow).waitFor("followed", () -> "关注成功".equals(app.toast()));
        // Following the company adds a placeFavorites row holding its place id as the string
        // "502".
        assertEquals("502", rows("placeFavorites", "13656000008").get(0).get("placeId"));

        app.click(R.id.rl_job).waitFor("job list", () -> app.showing(CompanyJobDialog.class));
        // The dialog's list is found by the same id the jobs tab uses, and holds the company's two
        // positions.
        app.waitFor("positions", () -> names(app, R.id.recycler_view).equals(Arrays.asList("保安", "收银员")));
        tap(app, R.id.recycler_view, 1);
        app.waitForScreen(JobDetailActivity.class).waitFor("detail", () -> "收银员".equals(app.text(R.id.tv_name)));
        // Going back from the position returns to the company page, not to the dialog's host.
        app.back().waitForScreen(NewCompanyDetailActivity.class);

        app.click(R.id.tv_business_more).waitForScreen(BusinessInfoActivity.class);
        app.waitFor("registration", () -> "周经理".equals(app.text(R.id.tv_1)));
        // The registration page lays its fields out in numbered text views.
        assertEquals("91110108MA0000002X", app.text(R.id.tv_5));
        assertEquals("北京市海淀区中关村大街1号", app.text(R.id.tv_8));
    }

    /** A mark the account left on the server (an application, a favourite), as the app's own taps leave it. */
    private void marked(String table, String phone, String key, String value) {
        Map<String, Object> mark = new LinkedHashMap<>();
        // The id joins table, phone and value, so marked("deliveries", "13656000012",
        // "positionId", "602") gives "deliveries-13656000012-602", the id
        // showCvOfMineAndOfAnApplicantForTheCompany opens as a CV snapshot.
        mark.put("id", table + "-" + phone + "-" + value);
        mark.put("ownerPk", "j-" + phone);
        mark.put(key, value);
        // The day digit is the table's size mod 9 plus 1, so a table already holding two rows
        // gives day 3 and successive marks get later days until the tenth wraps back to day 1.
        mark.put("date", "2024-06-0" + (backend.table(table).size() % 9 + 1));
        backend.table(table).add(mark);
    }

    /** A job board tab's page. */
    private static View boardTab(AppDriver app, int tab) {
        ViewPager pager = (ViewPager) app.view(R.id.viewpager);
        // Switching without the smooth scroll, then idling, lets the tab's fragment lay out at
        // once.
        pager.setCurrentItem(tab, false);
        app.idle();
        // The caller needs the fragment's view to find that tab's own list; it is null if the
        // fragment has no view.
        Fragment fragment = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        return fragment.getView();
    }

    private static List<String> rowNames(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (Object item : ((FasterAdapter<?>) list.getAdapter()).getSnapList()) {
            JobIndexBean bean = (JobIndexBean) item;
            // Kept companies come as rows without a position name, so the place's name stands for
            // them.
            out.add(bean.getPositionName() != null ? bean.getPositionName() : bean.getPlaceName());
        }
        return out;
    }

    @Test
    public void jobBoardCountsAndListsWhatIAppliedToAndKept() {
        savedCv("13656000009", true);
        // Two applications and one kept position and one kept company, all seeded on the server
        // before logging in.
        marked("deliveries", "13656000009", "positionId", "601");
        marked("deliveries", "13656000009", "positionId", "604");
        marked("positionFavorites", "13656000009", "positionId", "603");
        marked("placeFavorites", "13656000009", "placeId", "503");
        AppDriver app = login("13656000009");
        app.click(R.id.btn_mine).waitFor("grid", () -> app.texts().contains("求职信息"));
        app.tapText("求职信息");
        // tv_2 counts the two applications.
        app.waitForScreen(JobBoardActivity.class).waitFor("counts", () -> "2".equals(app.text(R.id.tv_2)));
        app.waitFor("name", () -> "求职者0009".equals(app.text(R.id.tv_name)));
        assertEquals("1", app.text(R.id.tv_3));

        RecyclerView sent = boardTab(app, 1).findViewById(R.id.recycler_view);
        // The later-added application, 604 (收银员), is expected ahead of 601 (服务员).
        app.waitFor("applied", () -> rowNames(sent).equals(Arrays.asList("收银员", "服务员")));
        View keptTab = boardTab(app, 2);
        RecyclerView kept = keptTab.findViewById(R.id.recycler_view);
        app.waitFor("kept", () -> rowNames(kept).equals(Arrays.asList("保安")));
        TextView toggle = keptTab.findViewById(R.id.tv_object);
        // The toggle names the other kind: 企业 while positions show, 职位 once companies show.
        assertEquals("企业", toggle.getText().toString());
        toggle.performClick();
        app.waitFor("kept companies", () -> rowNames(kept).equals(Arrays.asList("海上酒吧")));
        assertEquals("职位", toggle.getText().toString());

        // The add button opens the job expectations, and back returns to the board.
        app.click(R.id.tv_add).waitForScreen(JobHopeActivity.class).back();
        app.click(R.id.tv_mine_cv).waitForScreen(MineCVActivity.class);
    }

    @Test
    public void aChatOpenedFromAJobIsCommunicatedOnBothSides() {
        savedCv("13656000014", true);
        AppDriver app = login("13656000014");
        // the place's recruiter had opened a chat with the seeker: the seeker's 沟通过 row of it is unread
        Map<String, Object> unread = AppDriver.row("cvNotices", "ownerPk", "j-13656000014", "kind", "comm",
                "timId", "c-2001", "placeName", "示例娱乐场所", "managerName", "李四", "commDate", "2024-05-21 19:00:00",
                "beRead", false);
        app.open(new Intent(RuntimeEnvironment.getApplication(), JobDetailActivity.class).putExtra("extra_id", "601"));
        app.waitFor("detail", () -> "服务员".equals(app.text(R.id.tv_name)));
        // waitUntilAnswered lets the chat's requests, the read mark among them, finish before the
        // check.
        app.click(R.id.tv_contact).waitForScreen(C2CChatActivity.class).waitUntilAnswered();
        assertEquals("the seeker opened it: read", true, unread.get("beRead"));
        app.back().waitForScreen(JobDetailActivity.class).back().waitForScreen(MainActivity.class);
        app.click(R.id.btn_mine).waitFor("grid", () -> app.texts().contains("求职信息"));
        app.tapText("求职信息");
        // tv_1 counts the one company the seeker has chatted with.
        app.waitForScreen(JobBoardActivity.class).waitFor("communicated", () -> "1".equals(app.text(R.id.tv_1)));
        app.waitUntilAnswered();
        // Closes the seeker's screens before the company account logs in.
        AppDriver.closeAll();

        // the place's recruiter sees the seeker under 沟通过
        AppDriver company = AppDriver.smsLogin("13900000002", 0);
        company.click(R.id.img_notice).waitForScreen(MsgNoticeActivity.class).tapText("沟通过");
        // The company's list shows the seeker under its generated name 求职者0014.
        company.waitFor("the seeker", () -> company.texts().contains("求职者0014"));
    }

    @Test
    public void jobExpectationsAddAndEditLoggingInToImAgain() {
        AppDriver app = login("13656000010");
        app.open(new Intent(RuntimeEnvironment.getApplication(), JobHopeActivity.class));
        app.click(R.id.tv_add).waitForScreen(AddJobHopeActivity.class);
        // the 设为默认 box shows unticked, with its word, before any tap
        assertEquals(R.mipmap.icon_check_box_uncheck,
                shadowOf(((ImageView) app.view(R.id.tv_checkbox)).getDrawable()).getCreatedFromResId());
        assertTrue(app.texts().contains("设为默认"));
        // Without a position nothing is sent, and the table stays empty.
        app.click(R.id.tv_confirm).waitFor("refused", () -> "请选择期望的职位".equals(app.toast()));
        assertTrue(rows("jobHopes", "13656000010").isEmpty());

        app.click(R.id.tv_position).waitForScreen(AddJobHopeSelectPositionActivity.class);
        app.waitFor("positions", () -> app.texts().contains("调酒师"));
        app.tapText("调酒师");
        app.waitForScreen(AddJobHopeActivity.class);
        assertEquals("调酒师", app.text(R.id.tv_position));
        pickCity(app, "海淀区");
        app.waitFor("district", () -> "北京市-海淀区".equals(app.text(R.id.tv_city)));
        // The salary dialog's confirm keeps its first choice, which shows below as 3千以下.
        app.click(R.id.tv_money).click(R.id.btn_confirm);
        // Cleared so the IM account the save sets again can be waited for below.
        App.user.setImAccount(null);
        app.click(R.id.tv_confirm).waitForScreen(JobHopeActivity.class);
        assertEquals("添加成功！", app.toast());
        Map<String, Object> hope = rows("jobHopes", "13656000010").get(0);
        assertEquals(12, ((Number) hope.get("positionTypeId")).intValue());
        assertEquals("110108", hope.get("workDistrictCode"));
        assertEquals(1, ((Number) hope.get("salaryType")).intValue());
        app.waitFor("IM login", () -> "j-13656000010".equals(App.user.getImAccount()));
        app.waitFor("listed", () -> app.texts().contains("[北京市-海淀区] 调酒师"));
        assertTrue(app.texts().contains("期望薪资：3千以下"));
        // An older expectation is added after the first save and enabled, so editing the new one
        // to default must switch it off.
        Map<String, Object> older = AppDriver.row("jobHopes", "ownerPk", "j-13656000010", "expectationId", "h-j7",
                "positionTypeId", 11, "workCityCode", "131", "enabled", true);

        // edit: part-time, another position, the default (instead of the older one)
        tap(app, R.id.recycler_content, 0);
        app.waitForScreen(AddJobHopeActivity.class).waitFor("detail", () -> "调酒师".equals(app.text(R.id.tv_position)));
        // Ticks 设为默认 on the new expectation.
        app.click(R.id.tv_checkbox);
        app.click(R.id.tv_latter_day);
        // part-time: the salary is 面议 where the full-time band was
        assertTrue(app.texts().contains("薪资：面议"));
        app.click(R.id.tv_position).waitForScreen(AddJobHopeSelectPositionActivity.class);
        app.waitFor("positions", () -> app.texts().contains("收银员"));
        app.tapText("收银员");
        app.waitForScreen(AddJobHopeActivity.class).click(R.id.tv_confirm).waitForScreen(JobHopeActivity.class);
        assertEquals("编辑成功！", app.toast());
        // Still two rows: an edit updates the expectation rather than adding one.
        assertEquals(2, rows("jobHopes", "13656000010").size());
        app.waitFor("edited", () -> app.texts().contains("[北京市-海淀区] 收银员"));
        assertTrue(app.texts().contains("期望薪资：面议"));
        assertEquals(Boolean.FALSE, older.get("enabled"));
        // Only one expectation carries the 默认 label.
        assertEquals(1, app.texts().stream().filter("默认"::equals).count());
    }

    /** The city picker's located city, then a district of it. */
    private static void pickCity(AppDriver app, String district) {
        // Waits for the located city before picking a district of it.
        app.click(R.id.tv_city).waitFor("located city", () -> app.texts().contains("定位城市：北京市"));
        app.tapText("选择区县");
        app.waitForScreen(FilterCityActivity.class).waitFor("districts", () -> app.texts().contains(district));
        app.tapText(district);
        // Confirms the district; the callers wait for the screen they expect next.
        app.click(R.id.tv_confirm);
    }

    @Test
    public void editMyCvPartByPartAndSave() throws Exception {
        AppDriver app = login("13656000011");
        app.open(new Intent(RuntimeEnvironment.getApplication(), MineCVActivity.class));
        app.waitFor("CV", () -> "求职者0011".equals(app.text(R.id.tv_user_name)));
        // no expectation yet: its row (期望薪资) is hidden, not "null"
        assertEquals(View.GONE, app.view(R.id.rl_job).getVisibility());
        // Saving checks the parts in order: the personal advantage first, then the job
        // expectation.
        app.click(R.id.tv_save);
        assertEquals("请先完善个人优势", app.toast());

        app.click(R.id.ll_add_good).waitForScreen(AddCVContentActivity.class);
        app.type(R.id.tv_content, "能吃苦，善沟通").click(R.id.tv_confirm).waitForScreen(MineCVActivity.class);
        assertEquals("能吃苦，善沟通", app.text(R.id.tv_good));
        app.click(R.id.tv_save);
        assertEquals("请先完善求职意向", app.toast());

        app.click(R.id.ll_add_hope).waitForScreen(AddJobHopeActivity.class);
        app.click(R.id.tv_position).waitForScreen(AddJobHopeSelectPositionActivity.class);
        app.waitFor("positions", () -> app.texts().contains("服务员"));
        app.tapText("服务员");
        app.waitForScreen(AddJobHopeActivity.class);
        assertEquals("服务员", app.text(R.id.tv_position));
        pickCity(app, "朝阳区");
        app.waitForScreen(AddJobHopeActivity.class);
        assertEquals("北京市-朝阳区", app.text(R.id.tv_city));
        app.click(R.id.tv_latter_day).click(R.id.tv_confirm);
        // Part-time is picked, but the expectation still needs a job-seeking state.
        assertEquals("请选择求职状态", app.toast());
        app.click(R.id.tv_status).click(R.id.btn_confirm);
        app.click(R.id.tv_confirm);
        app.waitForScreen(MineCVActivity.class);
        // The CV writes the place and position without the space the expectations list puts
        // between them.
        assertEquals("[北京市-朝阳区]服务员", app.text(R.id.tv_job_address));

        app.click(R.id.ll_jump_user_info).waitForScreen(JobUserInfoActivity.class);
        // the avatar: from the album, compressed and uploaded to the OSS endpoint
        int uploads = backend.uploads().size();
        app.click(R.id.img_avatar).click(R.id.tv_album).albumGives(AppDriver.picture("avatar.png", 0x3366CC));
        // Also waits for every dialog to close, so the compress-and-upload has ended.
        app.waitFor("avatar upload", () -> backend.uploads().size() == uploads + 1 && app.dialogs().isEmpty());
        app.type(R.id.tv_user_name, "赵小六").click(R.id.tv_save);
        // A name alone is refused until a gender is picked.
        assertEquals("请选择性别", app.toast());
        app.click(R.id.ll_gender).click(R.id.tv_female);
        app.type(R.id.tv_user_phone, "13656000011").click(R.id.tv_save).waitForScreen(MineCVActivity.class);
        assertEquals("赵小六", app.text(R.id.tv_user_name));

        app.click(R.id.tv_save).waitFor("saved", () -> "保存成功！".equals(app.toast()));
        Map<String, Object> cv = rows("resumes", "13656000011").get(0);
        assertEquals(Boolean.TRUE, cv.get("edited"));
        assertEquals("赵小六", cv.get("realName"));
        // The stored avatar is a URL; its path without the leading slash must be a key among the
        // uploads, e.g. a path "/a.png" gives "a.png".
        assertTrue(backend.uploads().containsKey(Uri.parse(String.valueOf(cv.get("avatar"))).getPath().substring(1)));
        assertEquals(1, ((Number) cv.get("gender")).intValue());
        assertEquals("110105", cv.get("workDistrictCode"));
        // the CV's 求职意向 is among my expectations (求职信息 → 求职意向)
        app.open(new Intent(RuntimeEnvironment.getApplication(), JobHopeActivity.class));
        app.waitFor("expectation", () -> app.texts().contains("[北京市-朝阳区] 服务员"));
        app.waitUntilAnswered().back().waitForScreen(MineCVActivity.class);

        // a school: its checks, then it shows on the CV
        app.click(R.id.ll_add_study).waitForScreen(AddSchoolActivity.class);
        // The pause lets the page settle, then the education picker's confirm keeps its first
        // entry, shown below as 初中及以下.
        app.pause(300).click(R.id.tv_study).click(R.id.btn_confirm);
        app.type(R.id.et_name, "北京职业学院").click(R.id.tv_save);
        // A school name without a major is refused.
        assertEquals("请输入专业", app.toast());
        app.type(R.id.et_specialized, "酒店管理").click(R.id.tv_save).waitForScreen(MineCVActivity.class);
        app.waitFor("school", () -> items(app, R.id.recycler_content_study).size() == 1);
        EduBean school = (EduBean) items(app, R.id.recycler_content_study).get(0);
        assertEquals("北京职业学院", school.getSchool());
        assertEquals("初中及以下", school.getEduBgTypeInfo());

        // a job held before
        app.click(R.id.ll_add_job).waitForScreen(AddWorkExperienceActivity.class);
        app.type(R.id.et_name, "示例娱乐场所").click(R.id.tv_position).waitForScreen(AddJobHopeSelectPositionActivity.class);
        app.waitFor("positions", () -> app.texts().contains("服务员"));
        app.tapText("服务员");
        app.waitForScreen(AddWorkExperienceActivity.class).click(R.id.tv_start_time);
        ((DatePickerDialog) app.dialog()).getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        app.click(R.id.tv_end_time);
        ((DatePickerDialog) app.dialog()).getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        app.click(R.id.ll_job_content).waitForScreen(AddCVContentActivity.class);
        app.type(R.id.tv_content, "迎宾与点单").click(R.id.tv_confirm).waitForScreen(AddWorkExperienceActivity.class);
        app.click(R.id.tv_save).waitForScreen(MineCVActivity.class);
        app.waitFor("work", () -> items(app, R.id.recycler_content_job).size() == 1);
        WorkBean work = (WorkBean) items(app, R.id.recycler_content_job).get(0);
        assertEquals("示例娱乐场所", work.getCompanyName());
        assertEquals("服务员", work.getPositionName());
        assertEquals("迎宾与点单", work.getWorkContent());
        // The saved work entry also reaches the CV on the server.
        assertEquals(1, ((List<?>) rows("resumes", "13656000011").get(0).get("workList")).size());

        // the saved CV reaches the companies: its owner is among the recruiting tab's talents, and the profile opens
        app.waitUntilAnswered();
        AppDriver.closeAll();
        AppDriver company = AppDriver.smsLogin("13900000002", 0);
        // Two touches, as in jobsTab, so the list reflects the located city.
        company.click(R.id.btn_contacts).pause(1500).click(R.id.btn_contacts);
        List<String> talents = new ArrayList<>();
        company.waitFor("talent", () -> {
            // Cleared on each poll so the names list only the latest snapshot, and indexOf below
            // matches the list shown.
            talents.clear();
            items(company, R.id.recycler_view).forEach(t -> talents.add(((JobIndexBean) t).getRealName()));
            return talents.contains("赵小六");
        });
        tap(company, R.id.recycler_view, talents.indexOf("赵小六"));
        company.waitForScreen(AdvertiseDetailActivity.class).waitFor("profile", () -> "赵小六".equals(company.text(R.id.tv_user_name)));
        // a part-time expectation has no salary band: 面议
        assertEquals("服务员 | 面议 | 北京市 | 随时到岗", company.text(R.id.tv_hope));
        company.waitUntilAnswered();
    }

    @Test
    public void aWorkEntryWithoutDatesIsRefused() {
        AppDriver app = login("13656000012");
        app.click(R.id.btn_mine).waitFor("grid", () -> app.texts().contains("求职信息"));
        app.tapText("求职信息");
        app.waitForScreen(JobBoardActivity.class).click(R.id.tv_mine_cv).waitForScreen(MineCVActivity.class);
        app.click(R.id.ll_add_job).waitForScreen(AddWorkExperienceActivity.class);
        app.type(R.id.et_name, "示例娱乐场所").click(R.id.tv_position).waitForScreen(AddJobHopeSelectPositionActivity.class);
        app.waitFor("positions", () -> app.texts().contains("服务员"));
        app.tapText("服务员");
        app.waitForScreen(AddWorkExperienceActivity.class).click(R.id.tv_save);
        // A work entry is refused without a start date.
        assertEquals("请输入入职时间", app.toast());
        app.click(R.id.tv_start_time);
        ((DatePickerDialog) app.dialog()).getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        app.idle();
        app.click(R.id.tv_save);
        // With a start date it is still refused without an end date, and the page stays open.
        assertEquals("请输入离职时间", app.toast());
        assertTrue(app.current() instanceof AddWorkExperienceActivity);
    }

    @Test
    public void threeWorkEntriesShowInFullOnTheCvAndItsPreview() {
        // Saved without a school; the three work entries are then put straight into the stored
        // CV's map before logging in.
        savedCv("13656000016", false);
        List<Map<String, Object>> work = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("resumeWorkId", i);
            entry.put("companyName", "场所" + i);
            entry.put("positionName", "服务员");
            entry.put("workContent", "迎宾与点单");
            work.add(entry);
        }
        rows("resumes", "13656000016").get(0).put("workList", work);
        AppDriver app = login("13656000016");
        app.open(new Intent(RuntimeEnvironment.getApplication(), MineCVActivity.class));
        app.waitFor("work", () -> items(app, R.id.recycler_content_job).size() == 3);
        // no row is cut off at its list's edge: the page scrolls instead
        RecyclerView list = (RecyclerView) app.view(R.id.recycler_content_job);
        // All three rows are laid out as children of the list.
        assertEquals(3, list.getChildCount());
        // The third row ends inside the list's height, so none is clipped.
        assertTrue(list.getChildAt(2).getBottom() <= list.getHeight());
        app.click(R.id.tv_show).waitForScreen(ShowCVActivity.class);
        app.waitFor("work", () -> items(app, R.id.recycler_content_job).size() == 3);
        RecyclerView shown = (RecyclerView) app.view(R.id.recycler_content_job);
        assertEquals(3, shown.getChildCount());
        // The preview keeps all three rows in full too.
        assertTrue(shown.getChildAt(2).getBottom() <= shown.getHeight());
    }

    @Test
    public void showCvOfMineAndOfAnApplicantForTheCompany() throws Exception {
        savedCv("13656000012", true);
        AppDriver app = login("13656000012");
        app.open(new Intent(RuntimeEnvironment.getApplication(), MineCVActivity.class));
        app.click(R.id.tv_show).waitForScreen(ShowCVActivity.class);
        app.waitFor("CV", () -> "求职者0012".equals(app.text(R.id.tv_user_name)));
        assertEquals("吃苦耐劳", app.text(R.id.tv_good));
        // The preview shows the school savedCv stored.
        assertEquals("北京职业学院", ((EduBean) items(app, R.id.recycler_content_study).get(0)).getSchool());

        // the company opens the CV an application sent (a CV notice's snapshot) and chats with its owner
        marked("deliveries", "13656000012", "positionId", "602");
        AppDriver company = AppDriver.smsLogin("13900000002", 0);
        company.open(new Intent(RuntimeEnvironment.getApplication(), ShowCVActivity.class)
                .putExtra("extra_resume_snapshot_id", "deliveries-13656000012-602"));
        company.waitFor("CV", () -> "求职者0012".equals(company.text(R.id.tv_user_name)));
        assertEquals("酒店管理", ((EduBean) items(company, R.id.recycler_content_study).get(0)).getMajor());

        // following the CV saves its owner among the company's talents; a second tap takes it back
        company.waitUntilAnswered().click(R.id.img_follow);
        company.waitFor("followed", () -> "收藏成功".equals(company.toast()));
        company.waitUntilAnswered();
        assertEquals(1, backend.table("talentFavorites").stream()
                .filter(row -> "deliveries-13656000012-602".equals(row.get("resumeSnapshotId"))).count());
        company.click(R.id.img_follow);
        company.waitFor("unfollowed", () -> "取消收藏".equals(company.toast()));
        company.waitUntilAnswered();
        assertEquals(0, backend.table("talentFavorites").stream()
                .filter(row -> "deliveries-13656000012-602".equals(row.get("resumeSnapshotId"))).count());
    }
}
