/*
 * Web screen built on a plain WebView that supports page file uploads. startSelf posts a WebBody
 * as a sticky "web" event and opens the activity, whose onEventReceived sets the title and loads
 * the address or HTML. AppWebChromeClient hands over the page's pending chooser callbacks, which
 * onActivityResult fills with the picked URIs for the chooser and video request codes. Setup
 * enables JavaScript, DOM storage and a script interface; teardown destroys the WebView and clears
 * all cookies.
 */
package com.elbevex.user.base;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.elbevex.user.R;
import com.elbevex.user.event.Event;
import com.elbevex.user.event.EventHelper;
import com.elbevex.user.module.bean.WebBody;
import com.elbevex.user.utils.AppWebChromeClient;
import com.elbevex.user.utils.EmptyUtils;
import com.elbevex.user.utils.IntentUtils;
import com.elbevex.user.view.TitleToolBar;
import com.elbevex.user.widget.web.CommonH5Layout;
import com.elbevex.user.widget.web.CustomWebView;

public class WebChooseActivity extends BaseActivity implements CommonH5Layout.OnReloadListener, CustomWebView.OnWebTitleListener{

    @BindView(R.id.title)
    TitleToolBar toolbar;

    /**
     * Bound to the same id name as WebActivity's layout, but here the view is a plain WebView.
     */
    @BindView(R.id.h5_layout)
    WebView mBaseWebView;

    private WebBody webBody;

    /**
     * 跳转h5的通用方法，title和url不要忘记传
     */
    public static void startSelf(Activity activity, String title, final String url, boolean isHtml){
        if (activity == null || EmptyUtils.isEmpty(url)) return;
        WebBody webBody = new WebBody();
        webBody.setTitle(title);
        webBody.setUrl(url);
        webBody.setHtml(isHtml);
        EventHelper.postSticky("web",webBody);
        IntentUtils.gotoActivity(activity,WebChooseActivity.class,true);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_web_choose;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        // The chrome client stores each chooser callback in the fields below so onActivityResult
        // can answer it after the picker returns.
        mBaseWebView.setWebChromeClient(new AppWebChromeClient(this, new AppWebChromeClient.OnWebChromeListener() {
            @Override
            public void onOpenFileChooser(ValueCallback<Uri> mUploadMessage) {
                WebChooseActivity.this.mUploadMessage = mUploadMessage;
            }

            @Override
            public void onShowFileChooser(ValueCallback<Uri[]> mUploadCallbackAboveL) {
                WebChooseActivity.this.mUploadCallbackAboveL = mUploadCallbackAboveL;
            }
        }));
        // Remote debugging of page contents is switched on only for debuggable builds.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        WebSettings webSettings = mBaseWebView.getSettings();

        // JavaScript and DOM storage on, page fitted to the screen width, zoom off.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        //5.0以上开启混合模式加载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some insecure content such as images.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webSettings.setBlockNetworkImage(false);

        // Public annotated methods of this object become callable from page scripts through the
        // global name given below.
        JavaScriptInterface jsi = new JavaScriptInterface(this);
        mBaseWebView.addJavascriptInterface(jsi, "yzt");

        // A default WebViewClient keeps link navigation inside this WebView instead of handing it
        // to another app.
        mBaseWebView.setWebViewClient(new WebViewClient());

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaving through the toolbar's navigation button posts this tag before the
                // activity closes.
                EventHelper.postByTag("user_face_auth_success");
                finish();
            }
        });
    }

    @Override
    public void onEventReceived(Event<?> event) {
        if (event.tag.equals("web") && event.body instanceof WebBody){
            webBody = (WebBody) event.body;
            toolbar.setTitle(webBody.getTitle());
            onReload();
        }
    }

    @Override
    public void onReload(){
        if (webBody != null){
            if (webBody.isHtml()) {
                mBaseWebView.loadDataWithBaseURL(null, webBody.getUrl(), "text/html", "UTF-8", null);
            } else {
                mBaseWebView.loadUrl(webBody.getUrl());
            }
        }
    }

    @Override
    public void onReceivedTitle(String title) {
        if (webBody == null || EmptyUtils.isEmpty(webBody.getTitle())){
            toolbar.setTitle(title);
        }
    }

    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the chooser and video request codes from AppWebChromeClient are handled; other
        // results pass through untouched.
        if (requestCode == AppWebChromeClient.FILE_CHOOSER_RESULT_CODE || requestCode == AppWebChromeClient.RECORD_VIDEO) {
            try {
                if (mUploadMessage == null && mUploadCallbackAboveL == null) {
                    return;
                }
                Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
                // The multi-URI callback wins, and each callback is nulled after one delivery.
                if (mUploadCallbackAboveL != null) {
                    onActivityResultAboveL(requestCode, resultCode, data);
                } else if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                }
            }catch (Exception e){

            }
        }
    }

    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if ((requestCode != AppWebChromeClient.FILE_CHOOSER_RESULT_CODE && requestCode != AppWebChromeClient.RECORD_VIDEO) || mUploadCallbackAboveL == null) {
            return;
        }
        // Null unless RESULT_OK with an intent; two ClipData items and no data string give a
        // two-element array, while a data string, alone or alongside ClipData, gives one.
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        mUploadCallbackAboveL.onReceiveValue(results);
        mUploadCallbackAboveL = null;
    }



    @Override
    protected void onDestroy() {
        // The WebView is emptied and removed from its parent before destroy.
        if (mBaseWebView != null) {
            mBaseWebView.removeAllViews();
            ((ViewGroup) mBaseWebView.getParent()).removeView(mBaseWebView);
            mBaseWebView.clearHistory();
            mBaseWebView.destroy();
        }
        // CookieManager is process-wide, so this clears cookies for every WebView in the app, not
        // only this one.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        super.onDestroy();
    }
}
