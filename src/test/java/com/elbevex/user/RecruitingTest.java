package com.elbevex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elbevex.user.module.advertise.activity.AdvertiseBoardActivity;
import com.elbevex.user.module.advertise.bean.AdvertiseBean;
import com.elbevex.user.event.Event;
import com.elbevex.user.event.EventHelper;
import com.elbevex.user.module.advertise.activity.PaymentActivity;
import com.elbevex.user.module.advertise.dialog.RecruitmentServiceFeesDialog;
import com.elbevex.user.module.advertise.activity.AddPositionActivity;
import com.elbevex.user.module.advertise.activity.AdvertiseDetailActivity;
import com.elbevex.user.module.advertise.activity.DescriptionChargesActivity;
import com.elbevex.user.module.advertise.activity.JobBossInfoActivity;
import com.elbevex.user.module.advertise.activity.VIPBuyActivity;
import com.elbevex.user.module.advertise.activity.VIPRightsActivity;
import com.elbevex.user.module.advertise.activity.CompanyIndexActivity;
import com.elbevex.user.module.chat.C2CChatActivity;
import com.elbevex.user.module.common.MsgNoticeActivity;
import com.elbevex.user.module.bean.SelectCityBean;
import com.elbevex.user.module.common.MainActivity;
import com.elbevex.user.utils.ImageUpLoadUtils;
import com.elbevex.user.utils.SharedPreferenceUtils;
import com.elbevex.user.module.common.SelectCityActivity;
import com.elbevex.user.module.job.activity.AddCVContentActivity;
import com.elbevex.user.module.job.activity.BusinessInfoActivity;
import com.elbevex.user.module.job.dialog.CompanyJobDialog;
import com.elbevex.user.module.job.activity.AddJobHopeSelectPositionActivity;
import com.elbevex.user.module.job.activity.FilterCityActivity;
import com.elbevex.user.module.job.activity.JobDetailActivity;
import com.elbevex.user.module.job.activity.JobFilterActivity;
import com.elbevex.user.module.job.activity.JobSearchActivity;
import com.elbevex.user.module.job.activity.NewCompanyDetailActivity;
import com.elbevex.user.module.job.bean.JobIndexBean;
import com.elbevex.user.module.job.activity.ShowCVActivity;
import com.elbevex.user.module.fragment.JobFragment;
import com.elbevex.user.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/** The company side's recruiting, VIP packages and the recruitment fee, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1400dp")  // a tall screen: the board's lists sit under its header
public class RecruitingTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
    }

    @After
    public void tearDown() {
        AppDriver.closeAll();
    }

    /** A registered company of its own for each test, so no test sees another's positions or requests. */
    private Map<String, Object> company(String phone, Object... fields) {
        Map<String, Object> account = AppDriver.registeredAccount("r-" + phone, phone, BackendServer.COMPANY,
                "antiDrugInfo", true, "edited", true, "placeName", "星河KTV", "realName", "周经理");
        for (int i = 0; i < fields.length; i += 2) {
            account.put((String) fields[i], fields[i + 1]);
        }
        return account;
    }

    /** A published position of the company, as the stand-in keeps it. */
    private Map<String, Object> position(Map<String, Object> company, int id, int type) {
        Map<String, Object> position = new LinkedHashMap<>(backend.table("recruitPositions").get(0));
        position.put("ownerPk", company.get("pk"));
        position.put("positionId", id);
        position.put("positionTypeId", type);
        backend.table("recruitPositions").add(position);
        return position;
    }

    /** Mine → 招聘管理, as the user reaches the board. */
    private static AppDriver board(AppDriver app) {
        app.click(R.id.btn_mine).waitFor("grid", () -> ((RecyclerView) app.view(R.id.recycler_content_mine)).getChildCount() > 0);
        RecyclerView grid = (RecyclerView) app.view(R.id.recycler_content_mine);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if ("招聘管理".contentEquals(((TextView) grid.getChildAt(i).findViewById(R.id.content)).getText())) {
                grid.getChildAt(i).performClick();
            }
        }
        return app.waitForScreen(AdvertiseBoardActivity.class);
    }

    /** The texts of one view in each row of the list inside this fragment (or screen). */
    private static List<String> rows(View root, int id) {
        RecyclerView list = root.findViewById(R.id.recycler_view);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View text = list.getChildAt(i).findViewById(id);
            if (text instanceof TextView) {
                texts.add(((TextView) text).getText().toString());
            }
        }
        return texts;
    }

    /** How many rows the list inside this fragment holds. */
    private static int count(View root) {
        return ((FasterAdapter<?>) ((RecyclerView) root.findViewById(R.id.recycler_view)).getAdapter()).getSnapList().size();
    }

    private static View page(AppDriver app, int index) {
        List<Fragment> pages = new ArrayList<>();
        for (Fragment fragment : ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments() != null && fragment.getArguments().getInt("extra_status_id") == index + 1) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + index);
    }

    @Test
    public void boardShowsCountsPositionsPagedAndTalents() {
        Map<String, Object> me = company("13650000001");
        for (int i = 0; i < 11; i++) {
            position(me, 6100 + i, i % 2 == 0 ? 11 : 31);
        }
        Map<String, Object> resume = new LinkedHashMap<>(backend.table("cvNotices").stream()
                .filter(n -> "resume".equals(n.get("kind")) && "c-2001".equals(n.get("ownerPk"))).findFirst().get());
        resume.put("ownerPk", me.get("pk"));
        backend.table("cvNotices").add(resume);
        // the seeded job seeker 张三 applies to its first position, at its place
        AppDriver.row("places", "placeId", "5601", "ownerPk", me.get("pk"), "placeName", "星河KTV");
        AppDriver seeker = AppDriver.smsLoginDecliningLocation("13800000001", 1);
        seeker.open(new Intent(RuntimeEnvironment.getApplication(), JobDetailActivity.class).putExtra("extra_id", "6100"));
        seeker.waitFor("detail", () -> "服务员".equals(seeker.text(R.id.tv_name)));
        seeker.click(R.id.tv_add).waitFor("applied", () -> "投递成功!".equals(seeker.toast())).waitUntilAnswered();
        // a part-time one (published with no salary band) is 面议 to seekers, as on the company's board
        Map<String, Object> partTime = backend.table("recruitPositions").stream()
                .filter(p -> Integer.valueOf(6101).equals(p.get("positionId"))).findFirst().get();
        partTime.put("fullTimeJob", false);
        partTime.put("salaryType", 0);
        seeker.open(new Intent(RuntimeEnvironment.getApplication(), JobDetailActivity.class).putExtra("extra_id", "6101"));
        seeker.waitFor("part-time", () -> "面议".equals(seeker.text(R.id.tv_price))).waitUntilAnswered();
        AppDriver app = board(AppDriver.smsLoginDecliningLocation("13650000001", 0));
        app.waitFor("header", () -> "11".equals(app.text(R.id.tv_1)));
        assertEquals("周经理", app.text(R.id.tv_name));
        assertEquals("星河KTV", app.text(R.id.tv_company_name));
        assertEquals(Arrays.asList("1", "2", "0"), Arrays.asList(app.text(R.id.tv_2), app.text(R.id.tv_3), app.text(R.id.tv_4)));

        // my positions, ten a page; the end of the list asks for the next
        app.waitFor("positions", () -> count(page(app, 0)) == 10);
        assertEquals(Arrays.asList("服务员", "保安"), rows(page(app, 0), R.id.tv_position_name).subList(0, 2));
        assertEquals("5-8千", rows(page(app, 0), R.id.tv_position_price).get(0));
        ((RecyclerView) page(app, 0).findViewById(R.id.recycler_view)).scrollBy(0, 100_000);
        app.waitFor("second page", () -> count(page(app, 0)) == 11);

        // 张三 among those talked to (his application asked for the chat first), and the CVs received: each row's
        // expected salary and start are its CV's (the positions' salary is 5-8千)
        app.swipe().waitFor("talked", () -> rows(page(app, 1), R.id.tv_user_name).contains("张三"));
        assertEquals(Arrays.asList("期望薪资：3-5千 随时到岗"), rows(page(app, 1), R.id.tv_desc));
        app.swipe();
        app.waitFor("CVs", () -> rows(page(app, 2), R.id.tv_job_name).containsAll(Arrays.asList("服务员", "调酒师")));
        assertEquals(Arrays.asList("期望薪资：3-5千 随时到岗", "期望薪资：3-5千 随时到岗"), rows(page(app, 2), R.id.tv_desc));
    }

    @Test
    public void threeCvsReceivedShowInFullOnTheirPage() {
        Map<String, Object> me = company("13650000062");
        Map<String, Object> resume = backend.table("cvNotices").stream().filter(n -> "resume".equals(n.get("kind"))
                && "c-2001".equals(n.get("ownerPk")) && "张三".equals(n.get("realName"))).findFirst().get();
        for (int i = 0; i < 3; i++) {
            Map<String, Object> mine = new LinkedHashMap<>(resume);
            mine.put("ownerPk", me.get("pk"));
            backend.table("cvNotices").add(mine);
        }
        AppDriver app = board(AppDriver.smsLoginDecliningLocation("13650000062", 0));
        app.swipe().swipe();
        app.waitFor("CVs", () -> count(page(app, 2)) == 3);
        // the seeded 张三's row expects what his CV does
        assertEquals("期望薪资：3-5千 随时到岗", rows(page(app, 2), R.id.tv_desc).get(0));
        // the list fills its page: no row is cut off at its edge
        RecyclerView list = page(app, 2).findViewById(R.id.recycler_view);
        assertEquals(3, list.getChildCount());
        assertTrue(list.getChildAt(2).getBottom() <= list.getHeight());
    }

    @Test
    public void chatOnAnApplicationsCvReachesTheSeeker() {
        Map<String, Object> me = company("13650000081");
        // a personal account applied to the company: its CV and the application, as job/position/send leaves them
        Map<String, Object> seeker = AppDriver.registeredAccount("r-13650000082", "13650000082", BackendServer.PERSONAL,
                "realName", "孙九");
        AppDriver.row("resumes", "ownerPk", seeker.get("pk"), "edited", true, "realName", "孙九", "advantage", "细心",
                "workList", new ArrayList<>(), "eduList", new ArrayList<>());
        AppDriver.row("deliveries", "id", "s-3082", "ownerPk", seeker.get("pk"), "positionId", "601");
        AppDriver.row("cvNotices", "ownerPk", me.get("pk"), "kind", "resume", "timId", seeker.get("pk"),
                "realName", "孙九", "positionName", "服务员", "resumeSnapshotId", "s-3082", "resumeDate", "2024-05-23 10:00:00");
        AppDriver app = board(AppDriver.smsLoginDecliningLocation("13650000081", 0));
        app.swipe().swipe().tapRow("孙九").waitForScreen(ShowCVActivity.class);
        app.waitFor("CV", () -> "孙九".equals(app.text(R.id.tv_user_name))).waitUntilAnswered();

        app.click(R.id.tv_chat).waitForScreen(C2CChatActivity.class).waitUntilAnswered();
        assertEquals(seeker.get("pk"), app.current().getIntent().getStringExtra("im_account"));
        app.type(R.id.et_content, "你好，方便来面试吗？").click(R.id.btn_send);
        // the seeker's side of the chat holds the message
        List<String> got = new ArrayList<>();
        V2TIMManager im = V2TIMManager.getInstance();
        im.login((String) seeker.get("pk"), "sig", null);
        V2TIMManager.getMessageManager().getC2CHistoryMessageList((String) me.get("pk"), 1, null,
                new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> messages) {
                        messages.forEach(m -> got.add(m.getTextElem().getText()));
                    }

                    @Override
                    public void onError(int code, String desc) {
                        throw new AssertionError(desc);
                    }
                });
        im.login((String) me.get("pk"), "sig", null);
        assertEquals(Arrays.asList("你好，方便来面试吗？"), got);
    }

    @Test
    public void aCvSentFromAChatForNoPositionOpensFromTheBoard() {
        Map<String, Object> me = company("13650000091");
        AppDriver.row("places", "placeId", "5691", "ownerPk", me.get("pk"), "placeName", "星河KTV");
        // the company's CV request card reaches 王芳, who opens the chat from its notice (no position) and sends her CV
        V2TIMManager.getInstance().login((String) me.get("pk"), "sig", null);
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createCustomMessage(
                "{\"type\":1,\"cmd\":1,\"positionId\":0}".getBytes()), "u-3001", null, 0, false, null, null);
        AppDriver seeker = AppDriver.smsLoginDecliningLocation("13800003001", 1);
        C2CChatActivity.startSelf(seeker.current(), (String) me.get("pk"), "周经理", "星河KTV", (String) me.get("pk"), 0, 0);
        seeker.waitForScreen(C2CChatActivity.class);
        RecyclerView chat = (RecyclerView) seeker.view(R.id.recyclerview);
        seeker.waitFor("card", () -> AppDriver.rowShowing(chat, "您好！方便发送你的简历吗？") != null);
        AppDriver.rowShowing(chat, "您好！方便发送你的简历吗？").findViewById(R.id.tv_sure).performClick();
        seeker.waitFor("sent", () -> AppDriver.rowShowing(chat, "简历已发送，请注意查收～") != null).waitUntilAnswered();
        AppDriver.closeAll();
        // the company's 已收简历 row opens her CV
        AppDriver app = board(AppDriver.smsLoginDecliningLocation("13650000091", 0));
        app.swipe().swipe().tapRow("王芳").waitForScreen(ShowCVActivity.class);
        app.waitFor("CV", () -> "王芳".equals(app.text(R.id.tv_user_name))).waitUntilAnswered();
    }

    /** WeChat opens the app's pay entry with its answer to the request, carrying back the request's extData. */
    private static void weChatAnswers(AppDriver app, int errCode) {
        app.open(new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class));
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.extData = "{\"tag\":\"buy\",\"json\":\"{\\\"size\\\":1}\"}";
        ((WXPayEntryActivity) app.current()).onResp(resp);
    }

    /** Hears the tags of the events the app posts. */
    public static final class Tags {
        final List<String> tags = new ArrayList<>();

        @Subscribe
        public void on(Event<?> event) {
            tags.add(event.tag);
        }
    }

    /** A recruitment fee the company owes, as the stand-in reminds of it. */
    private Map<String, Object> fee(Map<String, Object> company, String orderId) {
        Map<String, Object> fee = new LinkedHashMap<>(backend.table("fees").get(0));
        fee.put("placePk", company.get("pk"));
        fee.put("orderId", orderId);
        fee.put("personalUserIds", Arrays.asList("3001"));
        backend.table("fees").add(fee);
        return fee;
    }

    @Test
    public void feeReminderPaysItsOrderButWithoutWeChatNothingIsPaid() {
        fee(company("13650000071"), "f-7001");
        AppDriver app = AppDriver.smsLoginDecliningLocation("13650000071", 0);
        app.waitFor("fee reminder", () -> app.showing(RecruitmentServiceFeesDialog.class));
        assertEquals("199.00", app.text(R.id.tv_money));
        // the fee's description leads to the VIP packages; the reminder stays over the tab host
        app.click(R.id.tv_tip).waitForScreen(DescriptionChargesActivity.class);
        app.click(R.id.tv_add_more).waitForScreen(VIPBuyActivity.class);
        app.back().back().waitForScreen(MainActivity.class);
        assertTrue(app.showing(RecruitmentServiceFeesDialog.class));
        app.click(R.id.tv_pay).waitForScreen(PaymentActivity.class);
        assertEquals("￥ 199.00", app.text(R.id.tv_money));
        // the way to pay, WeChat, is named and shows picked
        assertEquals("微信支付", app.text(R.id.tv_wechat));
        // WeChat is not installed here: the code's own answer, and the screen stays, unpaid
        app.click(R.id.tv_pay);
        assertEquals("您未安装微信", app.toast());
        app.pause(300);
        assertTrue(app.current() instanceof PaymentActivity);
    }

    @Test
    public void paidThroughWeChatTheResultClosesThePayment() {
        Map<String, Object> fee = fee(company("13650000072"), "");
        AppDriver app = AppDriver.smsLoginDecliningLocation("13650000072", 0);
        app.waitFor("fee reminder", () -> app.showing(RecruitmentServiceFeesDialog.class));
        // no order yet: one is made for the people hired, then paid
        app.click(R.id.tv_pay).waitForScreen(PaymentActivity.class);
        String orderId = (String) fee.get("orderId");
        assertTrue(orderId.startsWith("f-"));
        assertTrue(backend.table("feeOrders").stream().anyMatch(o -> orderId.equals(o.get("orderId"))));

        Tags listener = new Tags();
        EventHelper.register(listener);
        try {
            // the test plays WeChat: installed, it takes the request and answers a successful payment
            PackageInfo weChat = new PackageInfo();
            weChat.packageName = "com.tencent.mm";
            weChat.signatures = new Signature[]{new Signature("0a0b0c")};
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
            app.click(R.id.tv_pay).pause(500);
            assertTrue(app.current() instanceof PaymentActivity);
            // a payment the user cancelled in WeChat leaves the order unpaid, then one that went through
            weChatAnswers(app, BaseResp.ErrCode.ERR_USER_CANCEL);
            app.waitForScreen(PaymentActivity.class);
            assertTrue(listener.tags.contains("wechat_pay"));
            assertFalse(listener.tags.contains("refresh_task"));
            weChatAnswers(app, BaseResp.ErrCode.ERR_OK);
            app.waitForScreen(MainActivity.class);
            assertEquals("微信支付成功！", app.toast());
            assertTrue(listener.tags.containsAll(Arrays.asList("wechat_pay", "refresh_task", "add_task")));
        } finally {
            EventHelper.unregister(listener);
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage("com.tencent.mm");
        }
    }

    /** The recruiting tab (招聘) and its list of job seekers, once the server answered. */
    private static View talents(AppDriver app) {
        // the user lets the app locate the phone: the list is of its city
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        app.click(R.id.btn_contacts);
        View tab = ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof JobFragment).findFirst().get().getView();
        app.waitFor("talents", () -> count(tab) > 0);
        return tab;
    }

    /** The screen the app asked to open, left unopened (a second at most), or null. */
    private static Intent started(AppDriver app) {
        long end = System.currentTimeMillis() + 1000;
        while (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null
                && System.currentTimeMillis() < end) {
            app.pause(0);
            app.idle();
        }
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Whole years from this month to now. */
    private static int yearsSince(int year, int month) {
        java.util.Calendar now = java.util.Calendar.getInstance();
        return ((now.get(java.util.Calendar.YEAR) - year) * 12 + now.get(java.util.Calendar.MONTH) + 1 - month) / 12;
    }

    @Test
    public void talentProfileAsksForTheCvOnceAPositionIsPublished() {
        Map<String, Object> me = company("13650000051");
        AppDriver app = AppDriver.smsLoginDecliningLocation("13650000051", 0);
        View tab = talents(app);
        assertEquals(Arrays.asList("王芳", "刘洋", "陈静"), rows(tab, R.id.tv_user_name).subList(0, 3));
        assertEquals("期望薪资：3-5千 随时到岗", rows(tab, R.id.tv_desc).get(0));
        // 张三, whose CV is saved (chat.json), is one of them too
        assertTrue(((FasterAdapter<?>) ((RecyclerView) tab.findViewById(R.id.recycler_view)).getAdapter()).getSnapList()
                .stream().anyMatch(t -> "张三".equals(((JobIndexBean) t).getRealName())));
        ((RecyclerView) tab.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        app.waitForScreen(AdvertiseDetailActivity.class).waitFor("profile", () -> "王芳".equals(app.text(R.id.tv_user_name)));
        // as her CV has it: born 2000-06, at work since 2022-03
        assertEquals(yearsSince(2000, 6) + "岁·" + yearsSince(2022, 3) + "年", app.text(R.id.tv_user_gender));
        assertEquals("服务员 | 3-5千 | 北京市 | 随时到岗", app.text(R.id.tv_hope));
        assertEquals("求简历", app.text(R.id.tv_get_cv));

        // refused without a published position: the dialog leads to publishing one
        app.click(R.id.tv_get_cv).waitFor("refusal", () -> app.texts().contains("请先发布职位信息"));
        assertTrue(backend.table("cvRequests").stream().noneMatch(r -> me.get("pk").equals(r.get("ownerPk"))));
        app.clickText("去发布");
        assertEquals(AddPositionActivity.class.getName(), started(app).getComponent().getClassName());

        position(me, 6501, 11);
        app.click(R.id.tv_get_cv).waitFor("asked", () -> "已求简历".equals(app.text(R.id.tv_get_cv)));
        assertEquals("询求简历消息已发送", app.toast());
        assertEquals(1, backend.table("cvRequests").stream().filter(r -> me.get("pk").equals(r.get("ownerPk"))).count());
        app.click(R.id.tv_get_cv);
        assertEquals("已经询求过简历了哦～", app.toast());

        // the chat opens with the job seeker's IM id
        app.click(R.id.tv_chat);
        Intent chat = started(app);
        assertEquals(C2CChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("u-3001", chat.getStringExtra("im_account"));
        assertEquals("王芳", chat.getStringExtra("title"));
        assertEquals(3001, chat.getIntExtra("personalUserId", 0));
    }

    @Test
    public void aTalentWhoseProfileDoesNotLoadTakesNoCvRequest() {
        company("13650000110");
        AppDriver app = AppDriver.smsLoginDecliningLocation("13650000110", 0).waitUntilAnswered();
        app.open(new Intent(RuntimeEnvironment.getApplication(), AdvertiseDetailActivity.class).putExtra("extra_id", "3999"))
                .waitUntilAnswered();
        app.click(R.id.tv_get_cv).waitUntilAnswered();
        assertTrue(app.current() instanceof AdvertiseDetailActivity);
    }

    @Test
    public void talentFilterNarrowsTheListByPositionType() {
        company("13650000052");
        AppDriver app = AppDriver.smsLoginDecliningLocation("13650000052", 0);
        View tab = talents(app);
        app.click(R.id.tv_filter).waitForScreen(JobFilterActivity.class);
        app.waitFor("options", () -> app.texts().contains("调酒师"));
        app.tapText("调酒师");
        app.click(R.id.tv_confirm).waitForScreen(MainActivity.class);
        app.waitFor("filtered", () -> count(tab) == 1 && rows(tab, R.id.tv_user_name).equals(Arrays.asList("刘洋")));
    }

    @Test
    public void talentFilterNarrowsTheListByEverySectionTicked() {
        company("13650000053");
        Map<String, Object> low = AppDriver.registeredAccount("r-13650000054", "13650000054", BackendServer.PERSONAL,
                "id", 3901, "realName", "周敏");
        Map<String, Object> cv = new LinkedHashMap<>(backend.table("resumes").stream()
                .filter(r -> "u-3001".equals(r.get("ownerPk"))).findFirst().get());
        cv.put("ownerPk", low.get("pk"));
        cv.put("realName", "周敏");
        cv.put("salaryType", 1);
        backend.table("resumes").add(cv);
        AppDriver.row("talents", "personalUserId", 3901, "timId", low.get("pk"), "realName", "周敏",
                "resumeSnapshotId", "s-3901");
        AppDriver app = AppDriver.smsLoginDecliningLocation("13650000053", 0);
        View tab = talents(app);
        app.click(R.id.tv_filter).waitForScreen(JobFilterActivity.class);
        app.waitFor("options", () -> app.texts().contains("北京市"));
        // 朝阳区 and 东城区 hold 王芳 and 刘洋, 女 王芳 and 陈静
        app.tapText("北京市").waitFor("located city", () -> app.texts().contains("定位城市：北京市"));
        app.tapText("选择区县").waitForScreen(FilterCityActivity.class).waitFor("districts", () -> app.texts().contains("东城区"));
        app.tapText("朝阳区").tapText("东城区").click(R.id.tv_confirm).waitForScreen(JobFilterActivity.class);
        app.tapText("性别").tapText("女");
        // 3-5千 holds 王芳's CV; 周敏's, like hers but expecting 3千以下, lies outside it
        app.tapText("期望薪资").tapText("3-5千");
        app.click(R.id.tv_confirm).waitForScreen(MainActivity.class);
        // (CVs saved in other tests are talents too)
        app.waitFor("filtered", () -> rows(tab, R.id.tv_user_name).contains("王芳")
                && !rows(tab, R.id.tv_user_name).contains("刘洋") && !rows(tab, R.id.tv_user_name).contains("陈静"));
        assertFalse(rows(tab, R.id.tv_user_name).contains("周敏"));
    }

    /** What the system does when a screen started for a result closes: the screen below gets its result. */
    private static void answer(AppDriver app, Activity caller, Activity callee) {
        app.waitFor("the answer", callee::isFinishing);
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(),
                shadowOf(callee).getResultIntent());
        app.idle();
    }

    /** Picks 北京市, 北京市 and the district of this code in the area list the view opens, for the screen it is on. */
    private static void pickInBeijing(AppDriver app, int view, String district) {
        Activity caller = app.current();
        app.click(view).waitForScreen(SelectCityActivity.class);
        Activity area = app.current();
        pick(app, "110000");
        pick(app, "131");
        pick(app, district);
        app.click(R.id.tv_submit);
        answer(app, caller, area);
    }

    /** Taps the row of the area list that shows the area of this code, once it does. */
    private static void pick(AppDriver app, String code) {
        RecyclerView rows = (RecyclerView) app.view(R.id.recycler_view);
        int[] at = {-1};
        app.waitFor(code, () -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                at[0] = code.equals(((SelectCityBean) ((FasterAdapter<?>) rows.getAdapter()).getListItem(i)).getCode()) ? i : at[0];
            }
            return at[0] >= 0;
        });
        rows.getChildAt(at[0]).performClick();
        app.idle();
    }

    /** Opens a field's choice dialog and takes its first option. */
    private static void choose(AppDriver app, int field) {
        app.click(field).click(R.id.btn_confirm);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void publishedPositionShowsOnTheBoardAndReachesSeekers() {
        // a company as registration leaves it, with no place yet; its page, kept as before, is saved in 海淀区
        Map<String, Object> me = company("13650000021", "edited", false, "placeName", "星空KTV");
        Map<String, Object> registration = new LinkedHashMap<>();
        registration.put("companyName", "星空娱乐有限公司");
        registration.put("legalName", "周某");
        AppDriver.row("companies", "ownerPk", me.get("pk"), "enterpriseInfoRes", registration);
        Map<String, Object> page = new LinkedHashMap<>(backend.table("companyPages").get(0));
        page.put("ownerPk", me.get("pk"));
        backend.table("companyPages").add(page);
        AppDriver app = board(AppDriver.smsLoginDecliningLocation("13650000021", 0));
        app.waitFor("header", () -> "0".equals(app.text(R.id.tv_1)));
        app.click(R.id.tv_add).clickText("去维护").waitForScreen(CompanyIndexActivity.class);
        app.waitFor("page", () -> "星空KTV".equals(app.text(R.id.tv_company_name)));
        pickInBeijing(app, R.id.ll_add_address, "110108");
        app.click(R.id.tv_save).waitForScreen(AdvertiseBoardActivity.class).pause(500);
        app.click(R.id.tv_add).waitForScreen(AddPositionActivity.class);
        Activity form = app.current();
        // the form is checked field by field, in the order the code has
        app.click(R.id.tv_confirm);
        assertEquals("请选择年龄要求", app.toast());
        app.pause(500);
        choose(app, R.id.tv_age);
        choose(app, R.id.tv_study);
        choose(app, R.id.tv_gender);
        app.click(R.id.tv_confirm);
        assertEquals("请选择职位名称", app.toast());

        app.click(R.id.tv_job_name).waitForScreen(AddJobHopeSelectPositionActivity.class);
        Activity picker = app.current();
        RecyclerView industries = (RecyclerView) app.view(R.id.recycler_content);
        app.waitFor("industries", () -> industries.getChildCount() == 3);
        ((RecyclerView) industries.getChildAt(0).findViewById(R.id.recycler_select)).getChildAt(1).performClick();
        answer(app, form, picker);
        assertEquals("调酒师", app.text(R.id.tv_job_name));

        app.click(R.id.tv_job_content).waitForScreen(AddCVContentActivity.class);
        Activity editor = app.current();
        app.type(R.id.tv_content, "调制鸡尾酒，维护吧台").click(R.id.tv_confirm);
        answer(app, form, editor);

        pickInBeijing(app, R.id.tv_city, "110105");
        app.type(R.id.tv_address, "工体北路6号");
        choose(app, R.id.tv_express);
        // part-time has no band: 面议 stands in its place; then full-time with its band
        app.click(R.id.tv_latter_day);
        assertTrue(app.texts().contains("薪资：面议"));
        app.click(R.id.tv_all_day);
        choose(app, R.id.tv_money);
        // the benefits: 五险一金 and 包住 ticked in their dialog
        app.click(R.id.tv_reward);
        RecyclerView benefits = (RecyclerView) app.view(R.id.recycler_view);
        benefits.getChildAt(0).performClick();
        benefits.getChildAt(2).performClick();
        app.click(R.id.tv_confirm);
        assertNull(app.dialog());
        // at 360x640 the ticked benefits show: the form scrolls above 确认发布
        assertTrue(app.view(R.id.recyclerView).getHeight() > 0);
        app.tap(R.id.tv_confirm).waitForScreen(AdvertiseBoardActivity.class);
        assertEquals("添加成功！", app.toast());

        app.waitFor("count", () -> "1".equals(app.text(R.id.tv_1)));
        app.waitFor("row", () -> rows(page(app, 0), R.id.tv_position_name).contains("调酒师"));
        assertEquals("3千以下", rows(page(app, 0), R.id.tv_position_price).get(0));
        assertEquals("北京市 朝阳区", rows(page(app, 0), R.id.tv_address).get(0));
        Map<String, Object> saved = backend.table("recruitPositions").get(backend.table("recruitPositions").size() - 1);
        assertEquals("调制鸡尾酒，维护吧台", saved.get("positionDesc"));
        assertEquals("工体北路6号", saved.get("workAddress"));
        assertEquals(Arrays.asList(1.0, 3.0), saved.get("benefitsTagIds"));
        // from the position's page, the company's own page reads as seekers read it: benefits, open positions, registration
        ((RecyclerView) page(app, 0).findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        app.waitForScreen(JobDetailActivity.class).waitFor("detail", () -> "调酒师".equals(app.text(R.id.tv_name)));
        app.click(R.id.ll_company_info).waitForScreen(NewCompanyDetailActivity.class);
        app.waitFor("company", () -> "1".equals(app.text(R.id.tv_job_count)));
        assertEquals("公司全称:星空娱乐有限公司\n法定代表人:周某\n成立日期:", app.text(R.id.tv_business_info));
        assertEquals(Arrays.asList("五险一金", "包吃"),
                ((FasterAdapter<?>) ((RecyclerView) app.view(R.id.recycler_content_reward)).getAdapter()).getSnapList());
        // its positions and its registration open from there, at its place
        app.click(R.id.rl_job).waitFor("job list", () -> app.showing(CompanyJobDialog.class));
        RecyclerView listed = (RecyclerView) app.view(R.id.recycler_view);
        app.waitFor("positions", () -> ((FasterAdapter<?>) listed.getAdapter()).getSnapList().size() == 1);
        app.dialog().cancel();
        app.click(R.id.tv_business_more).waitForScreen(BusinessInfoActivity.class);
        app.waitFor("registration", () -> "周某".equals(app.text(R.id.tv_1)));
        app.waitUntilAnswered();
        AppDriver.closeAll();

        // a new seeker (a CV like 张三's) located in 北京 finds it in the jobs tab's list and by search, and applies
        Map<String, Object> seeker = AppDriver.registeredAccount("r-13650000023", "13650000023", BackendServer.PERSONAL);
        Map<String, Object> cv = new LinkedHashMap<>(backend.table("resumes").stream()
                .filter(r -> "u-1001".equals(r.get("ownerPk"))).findFirst().get());
        cv.put("ownerPk", seeker.get("pk"));
        cv.put("avatar", backend.url() + "bucket/avatar-13650000023.png");
        backend.table("resumes").add(cv);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AppDriver jobs = AppDriver.smsLogin("13650000023", 1);
        jobs.click(R.id.btn_contacts).pause(1500).click(R.id.btn_contacts);
        RecyclerView list = (RecyclerView) jobs.view(R.id.recycler_view);
        jobs.waitFor("listed", () -> {
            list.scrollBy(0, 100_000);
            return ((FasterAdapter<?>) list.getAdapter()).getSnapList().stream()
                    .anyMatch(j -> "星空KTV".equals(((JobIndexBean) j).getPlaceName()));
        });
        jobs.waitUntilAnswered().click(R.id.img_search).waitForScreen(JobSearchActivity.class);
        jobs.type(R.id.et_content, "星空").click(R.id.tv_filter);
        RecyclerView found = (RecyclerView) jobs.view(R.id.recycler_content);
        jobs.waitFor("found", () -> found.getChildCount() == 1);
        found.getChildAt(0).performClick();
        jobs.waitForScreen(JobDetailActivity.class).waitFor("detail", () -> "星空KTV".equals(jobs.text(R.id.tv_company_name)));
        jobs.click(R.id.tv_add).waitFor("applied", () -> "投递成功!".equals(jobs.toast()));
        // its company page names its industry and registration
        jobs.click(R.id.ll_company_info).waitForScreen(NewCompanyDetailActivity.class);
        jobs.waitFor("company", () -> "20-99人 · 娱乐休闲".equals(jobs.text(R.id.tv_user_number)));
        assertEquals("公司全称:星空娱乐有限公司\n法定代表人:周某\n成立日期:", jobs.text(R.id.tv_business_info));
        // its cover photo and its album's photos have a photo's room (90dp at least): the page scrolls above its buttons
        RecyclerView album = (RecyclerView) jobs.view(R.id.recycler_job_company_info_album);
        int photo = (int) (90 * album.getResources().getDisplayMetrics().density);
        assertTrue(jobs.view(R.id.img_cover).getHeight() >= photo && album.getChildAt(0).getHeight() >= photo
                && album.getChildAt(0).getBottom() <= album.getHeight());
        jobs.back().waitForScreen(JobDetailActivity.class);
        // its 沟通过 row, once the seeker opens a chat, reads the place's region
        jobs.click(R.id.tv_contact).waitForScreen(C2CChatActivity.class).waitUntilAnswered();
        Map<String, Object> talked = backend.table("cvNotices").stream()
                .filter(n -> seeker.get("pk").equals(n.get("ownerPk")) && "comm".equals(n.get("kind"))).findFirst().get();
        assertEquals("北京市 海淀区", talked.get("city") + " " + talked.get("district"));
        jobs.waitUntilAnswered();
        AppDriver.closeAll();

        // the seeker then changes the CV's photo: the company's board lists the application under 已收简历 with the
        // photo the CV has now, as under 沟通过
        cv.put("avatar", backend.url() + "bucket/avatar-13650000023-new.png");
        AppDriver company = board(AppDriver.smsLogin("13650000021", 0));
        ((ViewPager) company.view(R.id.viewpager)).setCurrentItem(2);
        company.waitFor("received", () -> page(company, 2) != null && count(page(company, 2)) == 1);
        RecyclerView received = page(company, 2).findViewById(R.id.recycler_view);
        assertEquals(cv.get("avatar"), ((AdvertiseBean) ((FasterAdapter<?>) received.getAdapter()).getListItem(0)).getAvatar());
        ((ViewPager) company.view(R.id.viewpager)).setCurrentItem(1);
        company.waitFor("talked", () -> page(company, 1) != null && count(page(company, 1)) == 1);
        RecyclerView talkedTo = page(company, 1).findViewById(R.id.recycler_view);
        assertEquals(cv.get("avatar"), ((AdvertiseBean) ((FasterAdapter<?>) talkedTo.getAdapter()).getListItem(0)).getAvatar());
        company.waitUntilAnswered();
    }

    @Test
    public void positionIsEditedFromItsPage() {
        Map<String, Object> position = position(company("13650000022"), 6601, 11);
        AppDriver app = board(AppDriver.smsLoginDecliningLocation("13650000022", 0));
        app.waitFor("positions", () -> count(page(app, 0)) == 1);
        ((RecyclerView) page(app, 0).findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        app.waitForScreen(JobDetailActivity.class).click(R.id.tv_modify).waitForScreen(AddPositionActivity.class);
        app.waitFor("position", () -> "服务员".equals(app.text(R.id.tv_job_name)));
        assertEquals("建国路88号", app.text(R.id.tv_address));
        assertEquals("5-8千", app.text(R.id.tv_money));
        app.type(R.id.tv_address, "建国路99号");
        app.click(R.id.tv_confirm).waitForScreen(JobDetailActivity.class);
        assertEquals("编辑成功！", app.toast());
        assertEquals("建国路99号", position.get("workAddress"));
        // the page reloads with the work address as edited, as seekers read it
        app.waitFor("address", () -> app.texts().contains("北京市朝阳区建国路99号"));
        assertEquals(3, ((Number) position.get("salaryType")).intValue());
        assertEquals(1, backend.table("recruitPositions").stream().filter(p -> p.get("ownerPk").equals(position.get("ownerPk"))).count());
    }

    @Test
    public void companyPageMustBeKeptBeforePublishingAndSaves() throws Exception {
        Map<String, Object> me = company("13650000031", "edited", false);
        SharedPreferenceUtils.putString(ImageUpLoadUtils.KEY_ENDPOINT, backend.url());
        Map<String, Object> page = new LinkedHashMap<>(backend.table("companyPages").get(0));
        page.put("ownerPk", me.get("pk"));
        page.put("placeIntro", "");
        backend.table("companyPages").add(page);
        AppDriver app = board(AppDriver.smsLoginDecliningLocation("13650000031", 0));
        app.waitFor("header", () -> "0".equals(app.text(R.id.tv_1)));
        // the gate: no positions before the company's page is kept
        app.click(R.id.tv_add);
        assertTrue(app.texts().contains("请先维护企业主页"));
        app.clickText("去维护").waitForScreen(CompanyIndexActivity.class);
        Activity form = app.current();
        app.waitFor("page", () -> "星河KTV".equals(app.text(R.id.tv_company_name)));
        assertEquals("20-99人", app.text(R.id.tv_company_user_num));
        assertEquals("娱乐休闲", app.text(R.id.tv_style));
        assertEquals("北京市北京市朝阳区", app.text(R.id.tv_address));
        app.click(R.id.tv_save);
        assertEquals("请输入企业介绍", app.toast());

        app.pause(300).click(R.id.ll_style);
        RecyclerView industries = (RecyclerView) app.view(R.id.recycler_view);
        industries.getChildAt(1).performClick();
        app.click(R.id.tv_confirm);
        assertEquals("餐饮", app.text(R.id.tv_style));
        // a photo added to the album, uploaded to the image server
        File picture = AppDriver.picture("album.png", 0x000000);
        ((RecyclerView) app.view(R.id.recycler_content_album)).getChildAt(0).performClick();
        app.click(R.id.tv_album).albumGives(picture);
        RecyclerView album = (RecyclerView) app.view(R.id.recycler_content_album);
        app.waitFor("album", () -> ((FasterAdapter<?>) album.getAdapter()).getSnapList().size() == 3);
        app.click(R.id.ll_add_desc).waitForScreen(AddCVContentActivity.class);
        Activity editor = app.current();
        app.type(R.id.tv_content, "朝阳区的量贩式KTV").click(R.id.tv_confirm);
        answer(app, form, editor);
        app.click(R.id.tv_save).waitForScreen(AdvertiseBoardActivity.class);
        assertEquals("编辑成功！", app.toast());
        assertEquals("朝阳区的量贩式KTV", page.get("placeIntro"));
        assertEquals(2, ((Number) page.get("positionTypeId")).intValue());
        List<?> photos = (List<?>) page.get("placePhotos");
        assertEquals(2, photos.size());
        String added = (String) photos.get(0);
        assertTrue(Arrays.equals(bytes(picture), backend.uploads().get(added.substring(backend.url().length()))));

        // kept now: the board lets the company publish
        assertEquals(Boolean.TRUE, me.get("edited"));
        app.pause(500).click(R.id.tv_add).waitForScreen(AddPositionActivity.class);
        app.waitUntilAnswered();
        AppDriver.closeAll();

        // a seeker's 沟通过 row of the company, from a chat before the page was kept (its place had no region then),
        // reads the place's region as the page now gives it
        Map<String, Object> seeker = AppDriver.registeredAccount("r-13650000032", "13650000032", BackendServer.PERSONAL);
        AppDriver.row("cvNotices", "ownerPk", seeker.get("pk"), "kind", "comm", "timId", me.get("pk"),
                "placeName", "星河KTV", "managerName", "周经理", "city", "", "district", "",
                "commDate", "2024-05-21 19:00:00", "beRead", true);
        AppDriver jobs = AppDriver.smsLoginDecliningLocation("13650000032", 1);
        jobs.click(R.id.img_notice).waitForScreen(MsgNoticeActivity.class).tapText("沟通过");
        jobs.waitFor("the company", () -> jobs.texts().contains("周经理"));
        assertTrue(jobs.texts().contains("北京市 朝阳区"));
        jobs.waitUntilAnswered();
    }

    @Test
    public void recruiterInfoSavesItsPhoneAndAvatar() throws Exception {
        Map<String, Object> me = company("13650000041");
        SharedPreferenceUtils.putString(ImageUpLoadUtils.KEY_ENDPOINT, backend.url());
        AppDriver app = board(AppDriver.smsLoginDecliningLocation("13650000041", 0));
        app.click(R.id.ll_user_info).waitForScreen(JobBossInfoActivity.class);
        Activity screen = app.current();
        app.waitFor("recruiter", () -> "周经理".equals(app.text(R.id.tv_user_name)));
        assertEquals("13650000041", app.text(R.id.tv_user_phone));

        // a new avatar from the album, uploaded to the image server
        File picture = AppDriver.picture("avatar.png", 0x000000);
        app.click(R.id.img_avatar).click(R.id.tv_album).albumGives(picture);
        app.waitFor("upload", () -> backend.uploads().keySet().stream().anyMatch(k -> k.endsWith(".png")
                && Arrays.equals(backend.uploads().get(k), bytes(picture))) && app.pause(300) != null);

        app.type(R.id.tv_user_phone, "1365000").click(R.id.tv_save);
        assertEquals("请输入11位的手机号", app.toast());
        app.type(R.id.tv_user_phone, "13650000049").click(R.id.tv_save).waitForScreen(AdvertiseBoardActivity.class);
        assertEquals("修改成功！", app.toast());
        assertEquals("13650000049", me.get("managerPhone"));
        String avatar = (String) me.get("managerAvatar");
        assertTrue(avatar, avatar.startsWith(backend.url() + "elbevex/"));
        assertTrue(Arrays.equals(bytes(picture), backend.uploads().get(avatar.substring(backend.url().length()))));
        // seekers see them on the company's place
        Map<String, Object> place = backend.table("places").stream().filter(p -> me.get("pk").equals(p.get("ownerPk")))
                .findFirst().get();
        assertEquals(Arrays.asList("13650000049", avatar), Arrays.asList(place.get("managerPhone"), place.get("managerAvatar")));
    }

    private static byte[] bytes(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void vipScreensShowThePackagesAndBuyingMakesNoOrder() {
        company("13650000061", "hrExpireDate", "2027-01-31", "pinnedCount", 200);
        AppDriver app = AppDriver.smsLoginDecliningLocation("13650000061", 0);
        app.click(R.id.btn_mine).click(R.id.tv_open_vip).waitForScreen(VIPBuyActivity.class);
        app.waitFor("packages", () -> "有效期至：2027-01-31".equals(app.text(R.id.tv_time_to)));
        assertEquals("￥299.00立即开通", app.text(R.id.tv_buy));
        RecyclerView skus = (RecyclerView) app.view(R.id.recycler_content_sku);
        assertEquals(2, ((FasterAdapter<?>) skus.getAdapter()).getSnapList().size());
        // the package picked is the one whose box (the row, ll_container) shows selected
        app.tapRow("365天");
        assertTrue(skus.getChildAt(1).isSelected() && !skus.getChildAt(0).isSelected());
        app.waitFor("discount", () -> app.text(R.id.tv_time_out).startsWith("专项折扣"));
        // buying asks for the agreement first, then only says so: no order is made
        int orders = backend.table("feeOrders").size();
        app.click(R.id.tv_buy);
        assertEquals("请阅读并同意权益套餐协议", app.toast());
        app.click(R.id.tv_check).click(R.id.tv_buy);
        assertEquals("购买会员", app.toast());
        assertEquals(orders, backend.table("feeOrders").size());
        assertTrue(app.current() instanceof VIPBuyActivity);

        // the rights screen, which nothing in the app opens, from its manifest entry
        AppDriver rights = new AppDriver().open(new Intent(RuntimeEnvironment.getApplication(), VIPRightsActivity.class));
        rights.waitFor("rights", () -> "200次职位置顶服务".equals(rights.text(R.id.tv_topcount)));
        assertEquals("星河KTV", rights.text(R.id.tv_name));
        rights.click(R.id.tv_buy).waitForScreen(VIPBuyActivity.class);
    }
}
