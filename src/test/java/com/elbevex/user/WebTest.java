/*
 * Robolectric tests that open the app's web screens and picture preview through AppDriver, then
 * check what reached the WebView or the pager. Most tests start on the about-us screen. One starts
 * on the first-start welcome screen. Web screens are reached by a click, a clickable span or a
 * static startSelf call. Each test then reads back, through ShadowWebView, whether a URL or inline
 * HTML was loaded, and finds the title among the screen's texts. Preview tests write small PNG
 * files into a temporary folder and hand their file URIs to AlbumUtils.showPicture.
 */
package com.elbevex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.elbevex.user.base.WebActivity;
import com.elbevex.user.base.WebChooseActivity;
import com.elbevex.user.base.WebviewActivity;
import com.elbevex.user.module.common.AboutUSActivity;
import com.elbevex.user.module.common.PhotoAlbumPreviewActivity;
import com.elbevex.user.module.common.WelcomeActivity;
import com.elbevex.user.utils.AlbumUtils;
import com.github.piasy.biv.view.BigImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** The web screens load their page or inline HTML under their title; the picture preview shows and closes. */
@RunWith(RobolectricTestRunner.class)
public class WebTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void tearDown() {
        // Runs after every test, so the next test does not start with this test's screens still
        // open.
        AppDriver.closeAll();
    }

    private static AppDriver aboutUs() {
        return new AppDriver().open(new Intent(RuntimeEnvironment.getApplication(), AboutUSActivity.class));
    }

    /**
     * Looks up the WebView from the current activity's decor view on each call, so it follows
     * whichever web screen is on top, and wraps it in the shadow that records load calls.
     */
    private static ShadowWebView web(AppDriver app) {
        return shadowOf(AppDriver.find(app.current().getWindow().getDecorView(), WebView.class));
    }

    @Test
    public void webActivityLoadsTheAgreementUnderItsTitle() {
        AppDriver app = aboutUs();
        app.click(R.id.tv_user).waitForScreen(WebActivity.class);
        assertTrue(app.texts().contains("用户协议"));
        assertEquals("https://h5.company.example/bc-agreement.html", web(app).getLastLoadedUrl());
        // The null inline-HTML record shows the screen took the URL path alone.
        assertNull(web(app).getLastLoadDataWithBaseURL());
    }

    @Test
    public void webActivityShowsInlineHtml() {
        AppDriver app = aboutUs();
        // The last argument true makes the third argument HTML content rather than an address, as
        // the assertions below confirm.
        WebActivity.startSelf(app.current(), "说明", "<p>禁毒宣传</p>", true);
        app.waitForScreen(WebActivity.class);
        assertTrue(app.texts().contains("说明"));
        assertEquals("<p>禁毒宣传</p>", web(app).getLastLoadDataWithBaseURL().data);
        assertEquals("UTF-8", web(app).getLastLoadDataWithBaseURL().encoding);
        // The page came only through loadDataWithBaseURL, with no URL load alongside it.
        assertNull(web(app).getLastLoadedUrl());
    }

    @Test
    public void anEmptyUrlOpensNoWebPage() {
        AppDriver app = aboutUs();
        Activity about = app.current();
        // Three rejected calls: an empty URL, a null starting context and a null URL. None may
        // queue an activity, so the next-started check stays null and the about-us screen stays on
        // top.
        WebActivity.startSelf(about, "空", "", false);
        WebActivity.startSelf(null, "空", "https://h5.company.example/a.html", false);
        WebChooseActivity.startSelf(about, "空", null, false);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertTrue(app.current() instanceof AboutUSActivity);
    }

    @Test
    public void agreementLinkOfTheFirstStartOpensWebview() {
        AppDriver app = new AppDriver().start();
        TextView content = (TextView) app.view(R.id.content);
        Spanned text = (Spanned) content.getText();
        // Spans come back in text order, so index 0 is the agreement link and index 1 the privacy
        // link, as the titles below show.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        links[0].onClick(content);
        app.waitForScreen(WebviewActivity.class);
        assertTrue(app.texts().contains("用户协议"));
        assertEquals("https://h5.provider.example/bc-agreement.html", web(app).getLastLoadedUrl());
        // Returning to the welcome screen keeps the same TextView and span array usable for the
        // second link.
        app.back().waitForScreen(WelcomeActivity.class);

        links[1].onClick(content);
        app.waitForScreen(WebviewActivity.class);
        assertTrue(app.texts().contains("隐私政策"));
        assertEquals("https://h5.provider.example/bc-privacy.html", web(app).getLastLoadedUrl());
    }

    @Test
    public void webChooseActivityLoadsItsPageOrHtml() {
        AppDriver app = aboutUs();
        WebChooseActivity.startSelf(app.current(), "申请开通", "https://bank.service.example/open?id=7", false);
        app.waitForScreen(WebChooseActivity.class);
        assertTrue(app.texts().contains("申请开通"));
        assertEquals("https://bank.service.example/open?id=7", web(app).getLastLoadedUrl());

        // Going back first means the inline-HTML check below reads a new web screen, not the one
        // that loaded the URL.
        app.back().waitForScreen(AboutUSActivity.class);

        WebChooseActivity.startSelf(app.current(), "授权", "<b>授权说明</b>", true);
        app.waitForScreen(WebChooseActivity.class);
        assertTrue(app.texts().contains("授权"));
        assertEquals("<b>授权说明</b>", web(app).getLastLoadDataWithBaseURL().data);
    }

    /**
     * Writes a 40 by 30 single-colour PNG and returns its file URI string. PNG is lossless, so the
     * quality of 100 has no effect. TemporaryFolder.newFile fails on a name already used, so each
     * picture needs its own name.
     */
    private String picture(String name, int color) throws IOException {
        File file = folder.newFile(name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return uri(file);
    }

    private static String uri(File file) {
        return android.net.Uri.fromFile(file).toString();
    }

    /**
     * Collects BigImageView instances depth-first in child order, and does not search inside a
     * found BigImageView.
     */
    private static List<BigImageView> pages(View view) {
        List<BigImageView> out = new ArrayList<>();
        if (view instanceof BigImageView) {
            out.add((BigImageView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(pages(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    @Test
    public void previewShowsThePicturesAndClosesOnTap() throws IOException {
        AppDriver app = aboutUs();
        List<String> urls = Arrays.asList(picture("a.png", Color.RED), picture("b.png", Color.BLUE));
        AlbumUtils.showPicture((FragmentActivity) app.current(), urls);
        app.waitForScreen(PhotoAlbumPreviewActivity.class);
        ViewPager pager = AppDriver.find(app.current().getWindow().getDecorView(), ViewPager.class);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        // Both pages exist as views because ViewPager keeps one page on each side of the current
        // one attached by default.
        assertEquals(2, pages(pager).size());

        // a tap lands on the picture once it has loaded
        app.waitFor("picture shown", () -> pages(pager).get(0).getChildCount() > 0
                && pages(pager).get(0).getChildAt(0).hasOnClickListeners());
        // Clicking the loaded picture closes the preview, which the wait for the about-us screen
        // checks.
        pages(pager).get(0).getChildAt(0).performClick();
        app.waitForScreen(AboutUSActivity.class);
    }

    @Test
    public void previewOfOnePicture() throws IOException {
        AppDriver app = aboutUs();
        // Uses the single-URI overload; the pager below must then hold exactly one page.
        AlbumUtils.showPicture((FragmentActivity) app.current(), picture("c.png", Color.GREEN));
        app.waitForScreen(PhotoAlbumPreviewActivity.class);
        ViewPager pager = AppDriver.find(app.current().getWindow().getDecorView(), ViewPager.class);
        assertEquals(1, pager.getAdapter().getCount());
    }
}
