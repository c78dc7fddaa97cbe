package com.elbevex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elbevex.user.module.advertise.activity.AdvertiseBoardActivity;
import com.elbevex.user.module.common.MainActivity;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;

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
import org.robolectric.annotation.Config;

import backend.BackendServer;

/** R1-R7: the company side's recruiting, VIP packages and the recruitment fee, against the backend stand-in. */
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
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("pk", "r-" + phone);
        account.put("phone", phone);
        account.put("userType", BackendServer.COMPANY);
        account.put("registered", true);
        account.put("faceAuthed", true);
        account.put("antiDrugInfo", true);
        account.put("edited", true);
        account.put("placeName", "星河KTV");
        account.put("realName", "周经理");
        for (int i = 0; i < fields.length; i += 2) {
            account.put((String) fields[i], fields[i + 1]);
        }
        backend.table("accounts").add(account);
        return account;
    }

    private static AppDriver login(String phone) {
        AppDriver app = AppDriver.smsLogin(phone, 0);
        // the location prompt of the first start on this device
        if (app.pause(300).texts().contains("拒绝")) {
            app.clickText("拒绝");
        }
        return app;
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
            position(me, 6100 + i, i % 2 == 0 ? 101 : 104);
        }
        Map<String, Object> resume = new LinkedHashMap<>(backend.table("cvNotices").stream()
                .filter(n -> "resume".equals(n.get("kind")) && "c-2001".equals(n.get("ownerPk"))).findFirst().get());
        resume.put("ownerPk", me.get("pk"));
        backend.table("cvNotices").add(resume);
        AppDriver app = board(login("13650000001"));
        app.waitFor("header", () -> "11".equals(app.text(R.id.tv_1)));
        assertEquals("周经理", app.text(R.id.tv_name));
        assertEquals("星河KTV", app.text(R.id.tv_company_name));
        assertEquals(Arrays.asList("0", "1", "0"), Arrays.asList(app.text(R.id.tv_2), app.text(R.id.tv_3), app.text(R.id.tv_4)));

        // my positions, ten a page; the end of the list asks for the next
        app.waitFor("positions", () -> count(page(app, 0)) == 10);
        assertEquals(Arrays.asList("服务员", "保安"), rows(page(app, 0), R.id.tv_position_name).subList(0, 2));
        assertEquals("6000-8000元", rows(page(app, 0), R.id.tv_position_price).get(0));
        ((RecyclerView) page(app, 0).findViewById(R.id.recycler_view)).scrollBy(0, 100_000);
        app.waitFor("second page", () -> count(page(app, 0)) == 11);

        // the CVs received
        app.swipe().swipe();
        app.waitFor("CVs", () -> rows(page(app, 2), R.id.tv_job_name).contains("收银员"));
    }
}
