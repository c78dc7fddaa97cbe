/*
 * Drives the notice screen that the home bell opens, through AppDriver, by seeding rows straight
 * into BackendServer tables and then checking both what the app shows and how it changes those
 * same rows. notice and cvNotice add row maps to the "notices" and "cvNotices" tables and return
 * them, so a test can keep a map and later read fields written into it, such as beRead or
 * accepted. page, list, waitForRows and row find the current ViewPager tab's RecyclerView and a
 * row by its text, and texts flattens a row into its strings for assertions. Most tests log in,
 * seed and only then open the bell, so the list's first load sees the seeded rows.
 */
package com.elbevex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elbevex.user.module.chat.BaseChatActivity;
import com.elbevex.user.module.chat.C2CChatActivity;
import com.elbevex.user.module.common.MainActivity;
import com.elbevex.user.module.common.MsgNoticeActivity;
import com.elbevex.user.module.common.MsgNoticeDetailActivity;
import com.elbevex.user.module.company.CompanyManagerActivity;
import com.elbevex.user.module.company.UserAndPartActivity;
import com.elbevex.user.module.company.UserManagerActorActivity;
import com.elbevex.user.module.company.UserManagerAddActivity;
import com.elbevex.user.module.company.UserManagerAddPhoneActivity;
import com.elbevex.user.module.fragment.MsgNoticeSysFragment;
import com.elbevex.user.module.job.activity.NewCompanyDetailActivity;
import com.elbevex.user.module.job.activity.ShowCVActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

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

import backend.BackendServer;

/**
 * The system notice list (detail, company invitation) and the CV notice lists, the tabs of
 * {@link MsgNoticeActivity} that the home's bell (img_notice) opens.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {

    /**
     * Used by every test's seeding and assertions; the tests read back from it what the app's
     * requests changed.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Fetched again before each test, so notice and cvNotice write into the backend the
        // current test runs against.
        backend = AppDriver.backend();
    }

    @After
    public void tearDown() {
        // Closes what the driver opened, so the next test starts from its own login.
        AppDriver.closeAll();
    }

    /** The home's bell: the notice screen, on its first tab (the system notices). */
    private static AppDriver bell(AppDriver app) {
        // Clicks img_notice and waits until MsgNoticeActivity is current; the driver that
        // waitForScreen returns lets callers chain waitForRows or tapText.
        return app.click(R.id.img_notice).waitForScreen(MsgNoticeActivity.class);
    }

    /** Adds a system notice for the account to the stand-in's data. */
    private Map<String, Object> notice(Map<String, Object> owner, String id, int msgType, String content,
                                      String createTime, String expireTime, String enterprise) {
        // LinkedHashMap keeps insertion order; the map returned is the same object added to the
        // table, so fields set on it later, such as beRead or accepted, are visible to the test.
        Map<String, Object> row = new LinkedHashMap<>();
        // Ties the notice to the account through the account map's pk.
        row.put("ownerPk", owner.get("pk"));
        row.put("id", id);
        row.put("msgType", msgType);
        row.put("content", content);
        // Every notice gets this same subtitle, which the detail screen shows in tv_detail.
        row.put("subtitle", "市禁毒办");
        row.put("createTime", createTime);
        row.put("expireTime", expireTime);
        // Starts unread, so the list's unread dot shows until the notice is marked read.
        row.put("beRead", false);
        // Null for plain notices; for msgType 0 it is the name that the invitation dialog puts in
        // front of its question.
        row.put("inviteEnterprise", enterprise);
        backend.table("notices").add(row);
        return row;
    }

    /**
     * Adds a CV notice of the given kind, reading pairs two at a time as key then value, so
     * ("placeName", "X", "city", "Y") adds two fields; an odd count makes the last pairs[i + 1]
     * run past the array's end and throw.
     */
    private Map<String, Object> cvNotice(Map<String, Object> owner, String kind, String date, String... pairs) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("ownerPk", owner.get("pk"));
        row.put("kind", kind);
        // May be empty: the invitation and received-CV rows then show their own date field
        // (inviteDate or resumeDate), as the tests check.
        row.put("commDate", date);
        row.put("beRead", false);
        for (int i = 0; i < pairs.length; i += 2) {
            row.put(pairs[i], pairs[i + 1]);
        }
        // The returned map is the table's own row, so a test can add fields that are not strings,
        // such as a list, after this call.
        backend.table("cvNotices").add(row);
        return row;
    }

    /** The current tab's fragment. */
    private static Fragment page(AppDriver app) {
        // The notice screen's pager holds one fragment per tab; the adapter is asked for the item
        // at the current position.
        ViewPager pager = (ViewPager) app.view(R.id.viewpager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    /** The current tab's list. */
    private static RecyclerView list(AppDriver app) {
        // The fragment's view is null until it has been created, so a caller polling from waitFor
        // gets null instead of a crash.
        View page = page(app).getView();
        return page == null ? null : page.findViewById(R.id.recycler_view);
    }

    private static AppDriver waitForRows(AppDriver app, int rows) {
        // list(app) is looked up on every check because the tab's view and adapter appear only
        // after the fragment is created and its list loaded; the count must match exactly, so
        // waiting for 10 passes on a first page of 10 but not once 12 are shown.
        return app.waitFor(rows + " rows", () -> list(app) != null && list(app).getAdapter() != null
                && list(app).getAdapter().getItemCount() == rows);
    }

    /** The row showing this text, scrolled into view. */
    private static View row(AppDriver app, String text) {
        // A RecyclerView lays out only the rows near the screen, so each position is scrolled to
        // and idled before findViewByPosition, which gives null for a row that is not laid out.
        RecyclerView list = list(app);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            app.idle();
            View row = list.getLayoutManager().findViewByPosition(i);
            if (row != null && texts(row).contains(text)) {
                return row;
            }
        }
        // Reached when no row, over the adapter's whole count, has a TextView whose text is
        // exactly this string.
        throw new AssertionError("no row shows " + text);
    }

    /**
     * Depth-first walk that collects the full text of each TextView under view, view itself
     * included; a contains check therefore needs the exact string, not a part of it.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The row's unread dot shows: visible, and a dot that can be seen (not a blank strip). */
    private static boolean unread(View row, int dotId) {
        View dot = row.findViewById(dotId);
        // Visibility alone is not enough: a dot can be VISIBLE yet have no background or a height
        // of 0 or 1 pixel, and such a row counts as read.
        return dot.getVisibility() == View.VISIBLE && dot.getBackground() != null && dot.getHeight() > 1;
    }

    @Test
    public void systemNoticeOpensItsDetail() {
        // The second argument goes with the account kind looked up next: 1 with PERSONAL here, 0
        // with COMPANY in the company tests.
        AppDriver app = AppDriver.smsLogin("13630000001", 1);
        Map<String, Object> me = AppDriver.account("13630000001", BackendServer.PERSONAL);
        // Kept so that beRead can be read after the detail opens; msgType 1 is labelled 通知通报 and
        // msgType 2 系统通知, as the assertions below check.
        Map<String, Object> check = notice(me, "t-1", 1, "六月开展禁毒专项检查", "2024-05-18 09:30:00", null, null);
        notice(me, "t-2", 2, "资料审核通过", "2024-05-10 16:00:00", null, null);

        // Both notices must be listed before any row is searched for.
        waitForRows(bell(app), 2);
        View row = row(app, "六月开展禁毒专项检查");
        assertTrue(texts(row).contains("通知通报"));
        assertTrue(texts(row).contains("2024-05-18 09:30:00"));
        assertTrue(unread(row, R.id.view_new));
        assertTrue(texts(row(app, "资料审核通过")).contains("系统通知"));

        // Found again instead of reusing row, since scrolling to the second notice may have
        // recycled the first row's view.
        row(app, "六月开展禁毒专项检查").performClick();
        app.waitForScreen(MsgNoticeDetailActivity.class);
        // The detail's title repeats the list's type label, and the subtitle set in notice lands
        // in tv_detail.
        assertEquals("通知通报", app.text(R.id.tv_title));
        assertEquals("2024-05-18 09:30:00", app.text(R.id.tv_time));
        assertEquals("六月开展禁毒专项检查", app.text(R.id.tv_content));
        assertEquals("市禁毒办", app.text(R.id.tv_detail));
        // Opening the detail is what sets beRead on the seeded row; it is polled because the
        // request is answered asynchronously.
        app.waitFor("read on the server", () -> Boolean.TRUE.equals(check.get("beRead")));

        app.back().waitForScreen(MsgNoticeActivity.class);
        // After returning, the list already shows the row as read, without a second visit.
        assertFalse("the row is shown read", unread(row(app, "六月开展禁毒专项检查"), R.id.view_new));
    }

    @Test
    public void aReadNoticeStaysReadOnTheNextVisit() {
        AppDriver app = AppDriver.smsLogin("13630000002", 1);
        Map<String, Object> me = AppDriver.account("13630000002", BackendServer.PERSONAL);
        // Two unread notices, so after one is read the bell has exactly one left to count.
        notice(me, "r-1", 1, "第一条通知", "2024-05-18 09:30:00", null, null);
        notice(me, "r-2", 1, "第二条通知", "2024-05-17 09:30:00", null, null);
        waitForRows(bell(app), 2);
        row(app, "第一条通知").performClick();
        // the detail's answer (which marks the notice read) comes before the list is asked again
        app.waitForScreen(MsgNoticeDetailActivity.class).waitUntilAnswered().back().waitForScreen(MsgNoticeActivity.class);
        // Leaving the notice screen brings back the home, whose bell count is then polled.
        app.back().waitForScreen(MainActivity.class);
        // the home's bell counts the one left unread
        app.waitFor("bell", () -> app.view(R.id.tv_notice_num).isShown() && "1".equals(app.text(R.id.tv_notice_num)));

        // A second visit loads the list again, so the read state shown here comes from the server
        // rather than from the first visit's views.
        waitForRows(bell(app), 2);
        assertFalse(unread(row(app, "第一条通知"), R.id.view_new));
        assertTrue(unread(row(app, "第二条通知"), R.id.view_new));
    }

    @Test
    public void acceptingACompanyInviteJoinsTheCompany() {
        AppDriver app = AppDriver.smsLogin("13630000003", 1);
        Map<String, Object> me = AppDriver.account("13630000003", BackendServer.PERSONAL);
        // the company's staff row the invitation was sent for
        Map<String, Object> staff = AppDriver.row("employees", "ownerPk", "c-ktv", "id", "i-1", "phone", "13630000003",
                "type", "已邀请");
        // msgType 0 makes this an invitation: its row shows expireTime as the expiry, and tapping
        // it opens the join dialog.
        Map<String, Object> invite = notice(me, "n-i-1", 0, "星光KTV邀请您加入企业", "2024-05-20 10:00:00",
                "2099-12-31 23:59:59", "星光KTV");
        // another company's invitation, taken up once the person works at 星光KTV
        Map<String, Object> other = AppDriver.row("employees", "ownerPk", "c-moon", "id", "i-9", "phone", "13630000003",
                "type", "已邀请");
        notice(me, "n-i-9", 0, "月亮湾邀请您加入企业", "2024-05-19 10:00:00", "2099-12-31 23:59:59", "月亮湾");
        waitForRows(bell(app), 2);
        View row = row(app, "星光KTV邀请您加入企业");
        assertTrue(texts(row).contains("企业邀请"));
        // The row joins a fixed label with expireTime; an expiry already past shows a different
        // label instead, as anExpiredInviteOpensNothing checks.
        assertTrue(texts(row).contains("邀请有效期：2099-12-31 23:59:59 过期"));

        // Tapping an invitation that has not expired opens a dialog, not a new screen.
        row.performClick();
        assertNotNull("the invitation asks", app.dialog());
        // The question is the inviteEnterprise value followed by a fixed suffix.
        assertEquals("星光KTV会所邀请您加入企业,您是否同意", app.text(R.id.tv_content));
        // Confirming sends the acceptance; the success toast marks the arrival of the answer.
        app.click(R.id.tv_confirm).waitFor("joined", () -> "加入成功！".equals(app.toast()));
        // The one acceptance changes the account, the invitation, the staff row and the in-memory
        // App.user alike.
        assertEquals("星光KTV", me.get("placeName"));
        // at the company's one place (made now: its QR was never asked for)
        assertEquals(backend.table("places").stream().filter(p -> "c-ktv".equals(p.get("ownerPk"))).findFirst().get().get("placeId"),
                me.get("placeId"));
        assertEquals(Boolean.TRUE, invite.get("accepted"));
        assertEquals("在职", staff.get("type"));
        assertEquals(me.get("pk"), staff.get("personalUserId"));
        assertEquals("星光KTV", App.user.getPlaceName());
        // The dialog closes itself after a successful join.
        assertNull(app.dialog());

        // a member of one place is not put on a second one's staff (a QR join asks them to leave first, too)
        row(app, "月亮湾邀请您加入企业").performClick();
        // The refusal is the server's message shown as a toast; the second company's staff row
        // stays invited and the first stays the only active row carrying this person's pk.
        app.click(R.id.tv_confirm).waitFor("refusal", () -> "您已加入其他场所，请先离职".equals(app.toast()));
        assertEquals("已邀请", other.get("type"));
        assertEquals("星光KTV", me.get("placeName"));
        assertEquals(staff, backend.table("employees").stream().filter(r -> me.get("pk").equals(r.get("personalUserId"))
                && "在职".equals(r.get("type"))).findFirst().get());
        // Waits for outstanding answers before the test ends.
        app.waitUntilAnswered();
    }

    @Test
    public void anInviteFromACompanyNotYetRegisteredNamesNoNull() {
        // a company made by its first log-in, not registered (no place name yet), invites a phone
        AppDriver company = AppDriver.smsLoginDecliningLocation("13630000031", 0);
        // Staff are added from company management: the user-and-part screen, then the add screen,
        // where the phone and the role are each filled in on their own screen.
        company.tapRow("企业管理").waitForScreen(CompanyManagerActivity.class).click(R.id.rl_user_and_part)
                .waitForScreen(UserAndPartActivity.class).click(R.id.tv_add_user).waitForScreen(UserManagerAddActivity.class);
        company.click(R.id.rl_phone).waitForScreen(UserManagerAddPhoneActivity.class).type(R.id.tv_phone, "13630000032");
        // Choosing the role (tv_user) returns to the phone screen, whose add button sends the
        // invitation.
        company.click(R.id.rl_actor).waitForScreen(UserManagerActorActivity.class).click(R.id.tv_user)
                .waitForScreen(UserManagerAddPhoneActivity.class).click(R.id.btn_add);
        company.waitFor("invited", () -> "邀请已发送！".equals(company.toast())).waitUntilAnswered();
        // The company's screens are closed before the invited phone logs in, so the second driver
        // starts on its own.
        AppDriver.closeAll();

        AppDriver app = AppDriver.smsLogin("13630000032", 1);
        waitForRows(bell(app), 1);
        row(app, "邀请您加入企业").performClick();
        // With no place name the dialog has nothing in front of the fixed part of its question,
        // rather than a literal null.
        assertEquals("会所邀请您加入企业,您是否同意", app.text(R.id.tv_content));
    }

    @Test
    public void refusingAnInviteOnlyClosesTheDialog() {
        AppDriver app = AppDriver.smsLogin("13630000004", 1);
        Map<String, Object> me = AppDriver.account("13630000004", BackendServer.PERSONAL);
        notice(me, "i-2", 0, "月光酒吧邀请您加入企业", "2024-05-20 10:00:00", "2099-12-31 23:59:59", "月光酒吧");
        waitForRows(bell(app), 1);
        row(app, "月光酒吧邀请您加入企业").performClick();
        // Cancelling sends nothing: the dialog is gone and the account still has no placeName.
        app.click(R.id.tv_cancel);
        assertNull(app.dialog());
        assertNull(me.get("placeName"));
    }

    @Test
    public void anInviteTheServerRefusesShowsItsMessage() {
        AppDriver app = AppDriver.smsLogin("13630000005", 1);
        Map<String, Object> me = AppDriver.account("13630000005", BackendServer.PERSONAL);
        Map<String, Object> invite = notice(me, "i-3", 0, "海岸会所邀请您加入企业", "2024-05-20 10:00:00",
                "2099-12-31 23:59:59", "海岸会所");
        waitForRows(bell(app), 1);
        // Marked accepted only after the list has loaded, so the app still offers the invitation
        // and the refusal comes from the server's answer.
        invite.put("accepted", true);
        row(app, "海岸会所邀请您加入企业").performClick();
        app.click(R.id.tv_confirm).waitFor("refusal", () -> "您已接受该邀请".equals(app.toast()));
        // The refusal leaves the account without a place and closes the dialog.
        assertNull(me.get("placeName"));
        assertNull(app.dialog());
    }

    @Test
    public void anExpiredInviteOpensNothing() {
        AppDriver app = AppDriver.smsLogin("13630000006", 1);
        Map<String, Object> me = AppDriver.account("13630000006", BackendServer.PERSONAL);
        // expireTime has already passed, so the row shows the expired label instead of a validity
        // date.
        notice(me, "i-4", 0, "旧邀请", "2024-01-05 12:00:00", "2024-01-12 12:00:00", "星光KTV");
        waitForRows(bell(app), 1);
        View row = row(app, "旧邀请");
        assertTrue(texts(row).contains("邀请有效期：已过期"));
        // idle runs the click's work; an expired invitation opens neither the dialog nor another
        // screen, yet the tap still marks the row read.
        row.performClick();
        app.idle();
        assertNull(app.dialog());
        assertTrue(app.current() instanceof MsgNoticeActivity);
        assertFalse("marked read on the list", unread(row(app, "旧邀请"), R.id.view_new));
    }

    @Test
    public void noticeListPagesByTen() {
        AppDriver app = AppDriver.smsLogin("13630000007", 0);
        Map<String, Object> me = AppDriver.account("13630000007", BackendServer.COMPANY);
        // Twelve notices whose createTime rises with i, so 第12条 is the newest and 第1条 the oldest.
        for (int i = 1; i <= 12; i++) {
            notice(me, "p-" + i, 1, "第" + i + "条", String.format("2024-05-%02d 08:00:00", i), null, null);
        }
        // The first load stops at 10 rows, and the newest notice is among them.
        waitForRows(bell(app), 10);
        row(app, "第12条");
        MsgNoticeSysFragment fragment = (MsgNoticeSysFragment) page(app);
        // The refresh layout is taken from the activity's view tree and passed to the callback as
        // the layout that asked for more.
        SmartRefreshLayout refresh = AppDriver.find(app.current().getWindow().getDecorView(), SmartRefreshLayout.class);
        // the list's own load-more callback, as the refresh layout calls it at the end of the list
        fragment.onLoadMore(refresh);
        // The second page adds the last 2 rows to the 10 already shown, 12 in all.
        waitForRows(app, 12);
        // The oldest notice appears only after the second page.
        row(app, "第1条");
    }

    @Test
    public void personalCvNoticesListChatsAndInvitations() {
        AppDriver app = AppDriver.smsLogin("13630000008", 1);
        Map<String, Object> me = AppDriver.account("13630000008", BackendServer.PERSONAL);
        // A chat (comm) row; its timId becomes the chat screen's IM_ACCOUNT extra and managerName
        // its title.
        Map<String, Object> chat = cvNotice(me, "comm", "2024-05-21 19:00:00", "managerName", "王经理",
                "placeName", "星光KTV", "city", "杭州市", "district", "西湖区", "placeId", "c-9", "timId", "c-9");
        // A list, not a string, so it is set on the returned map rather than passed through pairs.
        chat.put("benefitsTagNameList", Arrays.asList("包吃住"));
        // An invitation (invite) row with an empty commDate: the row shows inviteDate, and placeId
        // is what the company page is opened with.
        cvNotice(me, "invite", "", "managerName", "赵经理", "placeName", "月光酒吧", "city", "杭州市",
                "district", "上城区", "placeId", "501", "inviteDate", "2024-05-20 11:00:00");

        // tapText switches the pager to the tab with this label; each CV kind is listed on its own
        // tab.
        waitForRows(bell(app).tapText("沟通过"), 1);
        View row = row(app, "王经理");
        // City and district are shown joined by a space.
        assertTrue(texts(row).containsAll(Arrays.asList("星光KTV", "杭州市 西湖区", "2024-05-21 19:00:00")));
        row.performClick();
        app.waitForScreen(C2CChatActivity.class).waitUntilAnswered();
        assertEquals("c-9", app.current().getIntent().getStringExtra(BaseChatActivity.IM_ACCOUNT));
        assertEquals("王经理", app.current().getIntent().getStringExtra(BaseChatActivity.TITLE));
        app.back().waitForScreen(MsgNoticeActivity.class);

        waitForRows(app.tapText("邀请投递"), 1);
        row = row(app, "赵经理");
        assertTrue(texts(row).containsAll(Arrays.asList("月光酒吧", "2024-05-20 11:00:00")));
        assertTrue(unread(row, R.id.view_unread));
        row.performClick();
        app.waitForScreen(NewCompanyDetailActivity.class);
        // The company page receives placeId as extra_id.
        assertEquals("501", app.current().getIntent().getStringExtra("extra_id"));
        // the company's page seen, the invitation is read on the next visit too
        app.waitUntilAnswered().back().waitForScreen(MsgNoticeActivity.class);
        // Going home and opening the bell again forces a fresh load, so the read state must come
        // from the server.
        app.back().waitForScreen(MainActivity.class);
        waitForRows(bell(app).tapText("邀请投递"), 1);
        assertFalse(unread(row(app, "赵经理"), R.id.view_unread));
    }

    @Test
    public void companyCvNoticesListReceivedCvs() {
        AppDriver app = AppDriver.smsLogin("13630000009", 0);
        Map<String, Object> me = AppDriver.account("13630000009", BackendServer.COMPANY);
        // A received CV (resume) row, with resumeSnapshotId naming the CV; the comm row is a chat,
        // as on the personal side, but titled by realName.
        cvNotice(me, "resume", "", "realName", "陈七", "positionName", "调酒师", "salary", "6000-9000",
                "arrivePosition", "随时到岗", "resumeDate", "2024-05-19 15:30:00", "resumeSnapshotId", "rs-1");
        cvNotice(me, "comm", "2024-05-21 19:00:00", "realName", "周八", "positionName", "服务员",
                "salary", "5000", "arrivePosition", "一周内到岗", "timId", "u-8");

        waitForRows(bell(app).tapText("已收简历"), 1);
        View row = row(app, "陈七");
        // Salary carries a fixed prefix, and the date shown is resumeDate since commDate is empty.
        assertTrue(texts(row).containsAll(Arrays.asList("调酒师", "期望薪资：6000-9000", "随时到岗", "2024-05-19 15:30:00")));
        assertTrue(unread(row, R.id.view_unread));
        row.performClick();
        app.waitForScreen(ShowCVActivity.class).waitUntilAnswered();
        app.back().waitForScreen(MsgNoticeActivity.class);
        // the CV opened, its row is read on the next visit too
        app.back().waitForScreen(MainActivity.class);
        waitForRows(bell(app).tapText("已收简历"), 1);
        assertFalse(unread(row(app, "陈七"), R.id.view_unread));

        waitForRows(app.tapText("沟通过"), 1);
        row = row(app, "周八");
        assertTrue(texts(row).contains("2024-05-21 19:00:00"));
        row.performClick();
        app.waitForScreen(C2CChatActivity.class).waitUntilAnswered();
        // For a company the chat title is the candidate's realName instead of a manager's name.
        assertEquals("u-8", app.current().getIntent().getStringExtra(BaseChatActivity.IM_ACCOUNT));
        assertEquals("周八", app.current().getIntent().getStringExtra(BaseChatActivity.TITLE));
    }
}
