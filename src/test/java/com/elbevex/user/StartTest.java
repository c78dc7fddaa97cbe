/*
 * Drives the app's first launch under Robolectric. On a fresh install WelcomeActivity shows the
 * SplashDialog agreement. Declining finishes the screen and records no consent. Accepting stores
 * the FIRST_INSTALL_PROTOCOL flag and, after a two-second delay, opens the SplashActivity guide
 * pager, whose last page leads to UserCheckActivity. The computation scheduler is replaced by a
 * TestScheduler, so that delay passes only when a test advances the clock, and io work runs
 * inline. Both hooks are reset after each test.
 */
package com.elbevex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.elbevex.user.module.common.SplashActivity;
import com.elbevex.user.module.common.WelcomeActivity;
import com.elbevex.user.module.dialog.SplashDialog;
import com.elbevex.user.module.login.UserCheckActivity;
import com.elbevex.user.utils.SharedPreferenceUtils;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The first start, the agreement dialog, the guide pages and later starts. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Virtual clock behind every computation-scheduler timer. Time moves only through
     * advanceTimeBy, so the welcome delay can be checked half-way through.
     */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() {
        // Installed before each test, so timers created while the activity is set up bind to the
        // virtual clock rather than to real time.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // io work runs on the calling thread straight away, so its results are already in place
        // when the main looper is idled.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // Clears both hooks, so other test classes get the real schedulers back.
        RxJavaPlugins.reset();
    }

    @Test
    public void firstStartShowsAgreementAndDeclineClosesApp() {
        // setup() runs the lifecycle through resume, and on a fresh install that is where the
        // agreement dialog appears.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SplashDialog);
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.content)).getText().toString().contains("《隐私政策》"));

        // Cleared first, so the isEmpty check below proves the decline path set nothing, rather
        // than passing or failing on a value left by an earlier test.
        App.DEVICE_ID = "";
        click(dialog.findViewById(R.id.tv_cancel));
        assertTrue(welcome.isFinishing());
        // The default true comes back when the key is absent, so this passes only while no consent
        // was stored.
        assertTrue(SharedPreferenceUtils.getBoolean("FIRST_INSTALL_PROTOCOL", true));
        assertTrue("no SDK starts without consent", App.DEVICE_ID.isEmpty());
    }

    @Test
    public void acceptStoresConsentLoadsSdkAndLeadsThroughGuide() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        App.DEVICE_ID = "";
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_accept));
        // False here can only come from the accept handler storing it, since a missing key would
        // read as the default true.
        assertFalse(SharedPreferenceUtils.getBoolean("FIRST_INSTALL_PROTOCOL", true));
        // loadSdk registered the push channel, which hands back the device id
        assertFalse(App.DEVICE_ID.isEmpty());

        // Only one of the two seconds has passed. The looper is idled so that anything already due
        // would run, yet no activity may have started.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(welcome).getNextStartedActivity());
        // The second second completes the delay, so this time the guide screen has been launched.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        Intent guide = shadowOf(welcome).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), guide.getComponent().getClassName());
        // the welcome picture goes, so back from the side choice (after the guide) doesn't come back to it
        assertTrue(welcome.isFinishing());

        // Built from the very intent the welcome screen sent, so whatever that intent carries
        // reaches the guide.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, guide).setup();
        SplashActivity splash = controller.get();
        click(splash.findViewById(R.id.view_btn));
        assertNull("the button does nothing before the last page", shadowOf(splash).getNextStartedActivity());
        // The pager sits somewhere inside the banner view, so AppDriver.find searches its subtree
        // for a ViewPager.
        ViewPager pager = AppDriver.find(splash.findViewById(R.id.banner_view_2), ViewPager.class);
        assertEquals(4, pager.getAdapter().getCount());
        // Jumps to the last of the four pages (index 3) without animation; only from there does
        // the button open the next screen.
        pager.setCurrentItem(3, false);
        click(splash.findViewById(R.id.view_btn));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(UserCheckActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterStartSkipsAgreementAndGuide() {
        // With both flags stored as false the app treats the start as a returning user's, so it
        // shows neither the agreement nor the guide.
        SharedPreferenceUtils.putBoolean("FIRST_INSTALL_PROTOCOL", false);
        SharedPreferenceUtils.putBoolean("FIRST_SHOW_SPLASH", false);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        // The full two-second delay in one step; on this path it ends on UserCheckActivity instead
        // of the guide.
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(UserCheckActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    /** A tap, then the main looper runs what it posted (ButterKnife lets one click through per frame). */
    static void click(android.view.View view) {
        // The click's work is posted to the main looper, and idling it runs that work so the
        // assertions that follow see the result.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
