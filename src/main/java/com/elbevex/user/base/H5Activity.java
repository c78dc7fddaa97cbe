/*
 * Shows an identity-verification or file-viewing page in a WebView and routes the page's
 * file-chooser requests through the activity result. The chrome client hands over a callback in
 * onShowFileChooser; the activity keeps it, and onActivityResult delivers the chosen files and
 * drops it. An AuthEvent subscriber closes the screen on the UI thread, and Back walks the WebView
 * history before leaving.
 */
package com.elbevex.user.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.elbevex.user.R;
import com.elbevex.user.utils.AppWebChromeClient;
import com.elbevex.user.view.TitleToolBar;
import com.esign.esignsdk.data.AuthEvent;

import org.greenrobot.eventbus.Subscribe;

/**
 * e签宝认证的H5页面：加载intent里的"url"（"view_file"为true时仅查看文件）。
 * 页面可使用相机/文件选择；收到认证结果AuthEvent后关闭。
 */
public class H5Activity extends BaseActivity {

    @BindView(R.id.title)
    TitleToolBar toolbar;

    @BindView(R.id.h5_layout)
    WebView webView;

    /**
     * Pending file-chooser callback, set by onShowFileChooser and cleared after a single delivery,
     * since WebView expects each callback answered once.
     */
    private ValueCallback<Uri[]> fileCallback;

    @Override
    protected int layoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        // 'view_file' only chooses the toolbar title; the same 'url' extra is loaded either way.
        toolbar.setTitle(getIntent().getBooleanExtra("view_file", false) ? "查看文件" : "身份认证");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        // A wide viewport with overview mode scales the page to fit the screen width.
        settings.setLoadWithOverviewMode(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new AppWebChromeClient(this, new AppWebChromeClient.OnWebChromeListener() {
            @Override
            public void onShowFileChooser(ValueCallback<Uri[]> uriValueCallback) {
                fileCallback = uriValueCallback;
            }

            @Override
            public void onOpenFileChooser(ValueCallback<Uri> uriValueCallback) {
            }
        }));
        String url = getIntent().getStringExtra("url");
        // Without a 'url' extra the WebView stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    /**
     * e签宝SDK发出的认证结果，认证流程结束，关闭页面
     */
    @Subscribe
    public void processResult(AuthEvent event) {
        // The SDK may post from any thread.
        runOnUiThread(this::finish);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chooser and the video-recording request codes answer the same callback; a cancelled
        // pick makes parseResult return null, which is still delivered so the page can open the
        // chooser again.
        if ((requestCode == AppWebChromeClient.FILE_CHOOSER_RESULT_CODE
                || requestCode == AppWebChromeClient.RECORD_VIDEO) && fileCallback != null) {
            fileCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            fileCallback = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first and leaves the activity only from the first
        // page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is stopped and destroyed before super.onDestroy, because BaseActivity's
        // onDestroy unbinds and nulls the webView field.
        webView.stopLoading();
        webView.destroy();
        super.onDestroy();
    }
}
