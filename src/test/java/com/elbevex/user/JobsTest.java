package com.elbevex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbevex.user.module.job.activity.JobDetailActivity;
import com.elbevex.user.module.job.bean.JobIndexBean;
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
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** J1-J9: the personal side's jobs, against the backend stand-in (positions in jobs.json, Beijing 131 located). */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        AppDriver.closeAll();
    }

    /** A registered personal account, logged in on the tab host. */
    private AppDriver login(String phone) {
        if (AppDriver.account(phone, BackendServer.PERSONAL) == null) {
            Map<String, Object> account = new LinkedHashMap<>();
            account.put("pk", "j-" + phone);
            account.put("phone", phone);
            account.put("userType", BackendServer.PERSONAL);
            account.put("registered", true);
            account.put("faceAuthed", true);
            account.put("realName", "求职者" + phone.substring(7));
            backend.table("accounts").add(account);
        }
        return AppDriver.smsLogin(phone, 1);
    }

    /** The jobs tab with its first page. */
    private AppDriver jobsTab(String phone) {
        AppDriver app = login(phone);
        app.click(R.id.btn_contacts);
        app.waitFor("positions", () -> !names(app, R.id.recycler_view).isEmpty());
        return app;
    }

    /** What a list holds, as its adapter has it. */
    @SuppressWarnings("unchecked")
    private static <T> List<T> items(AppDriver app, int list) {
        return ((FasterAdapter<T>) ((RecyclerView) app.view(list)).getAdapter()).getSnapList();
    }

    /** The position names a list of positions holds. */
    private static List<String> names(AppDriver app, int list) {
        List<String> out = new ArrayList<>();
        for (Object item : items(app, list)) {
            out.add(((JobIndexBean) item).getPositionName());
        }
        return out;
    }

    /** Taps a list's row, scrolled into view. */
    private static View tap(AppDriver app, int list, int at) {
        RecyclerView recycler = (RecyclerView) app.view(list);
        recycler.scrollToPosition(at);
        app.idle();
        View row = recycler.findViewHolderForAdapterPosition(at).itemView;
        row.performClick();
        app.idle();
        return row;
    }

    @Test
    public void j1JobsTabListsOpenPositionsOfTheLocatedCity() {
        AppDriver app = jobsTab("13630000001");
        assertEquals(Arrays.asList("服务员", "调酒师", "保安", "收银员"), names(app, R.id.recycler_view));
        tap(app, R.id.recycler_view, 2);
        app.waitForScreen(JobDetailActivity.class);
        app.waitFor("detail", () -> "保安".equals(app.text(R.id.tv_name)));
    }
}
