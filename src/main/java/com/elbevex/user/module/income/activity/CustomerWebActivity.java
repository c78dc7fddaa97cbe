/*
 * Hosts a chat page in a WebView and connects its file uploads and downloads to Android. The
 * chrome client stores the page's file callback and opens a system picker. onActivityResult later
 * answers that callback and clears it, so one picker request is served at a time. http(s)
 * downloads go to the system DownloadManager. blob: downloads are turned into a string that is
 * loaded back into the same WebView, where an object registered as "Android" is open to page
 * scripts.
 */
package com.elbevex.user.module.income.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.module.income.util.DownloadBlobFileJSInterface;
import com.elbevex.user.module.presenter.CommonPresenter;

public class CustomerWebActivity extends MVPActivity<CommonPresenter> {
    @BindView(R.id.h5_layout)
    WebView webView;
    /**
     * Set in onShowFileChooser and reset to null in onActivityResult once it has been answered.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Request code that lets onActivityResult ignore results meant for other requests.
     */
    private final int REQUEST_SELECT_FILE = 100;

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {

        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                setTitle(title);
            }

            // For Lollipop 5.0+ Devices
            @Override
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // Stored before the picker opens so the result can be routed back to the page that
                // asked.
                CustomerWebActivity.this.filePathCallback = filePathCallback;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Only the first accepted type is checked. A page asking for "image/png" gets
                    // the image picker with the fixed MIME list. An empty list or a non-image type
                    // uses the intent built from the page's own params.
                    if (fileChooserParams.getAcceptTypes().length > 0 && fileChooserParams.getAcceptTypes()[0].startsWith("image/")) {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("image/*");
                        String[] mimeTypes = new String[]{"image/png", "image/jpeg", "image/gif", "image/webp", "image/bmp"};
                        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                        Intent chooserIntent = Intent.createChooser(intent, "选择图片");
                        startActivityForResult(chooserIntent, REQUEST_SELECT_FILE);
                    } else {
                        Intent intent = fileChooserParams.createIntent();
                        Intent chooserIntent = Intent.createChooser(intent, "选择文件");
                        startActivityForResult(chooserIntent, REQUEST_SELECT_FILE);
                    }
                }
                // Returning true tells the WebView the app takes the request and will complete the
                // callback.
                return true;
            }
        });
        android.webkit.WebSettings settings = webView.getSettings();

        DownloadBlobFileJSInterface dbfjsi = new DownloadBlobFileJSInterface(this);
        webView.addJavascriptInterface(dbfjsi, "Android");
        webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                //这里增加下载文件
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // The name is guessed from the URL, Content-Disposition and MIME type; the file
                // goes to the public Downloads folder, with a notification during and after the
                // download.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimeType));
                DownloadManager dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                dm.enqueue(request);
            } else if (url.startsWith("blob:")) {
                // The file name, when present, is carried in the blob URL after "?filename="
                String[] split = url.split("\\?filename=");
                // For "blob:abc?filename=report.pdf" the split gives two parts and the name is
                // "report.pdf"; without the marker the name is guessed as for normal downloads.
                String fileName = split.length > 1 ? split[1] : URLUtil.guessFileName(url, contentDisposition, mimeType);
                // The blob is handled inside the WebView rather than fetched from Java, since a
                // blob: URL exists only in the page that made it.
                webView.loadUrl(DownloadBlobFileJSInterface.getBase64StringFromBlobUrl(url, fileName));
            }

        });


        // JavaScript and DOM storage must be on for page scripts to run, including the blob
        // download path.
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }
        //允许访问文件
        webView.getSettings().setAllowFileAccess(true);
        // The WebView may use file and content access, but pages loaded from file: URLs may not
        // read other files or other origins.
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setAllowContentAccess(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
        }
        // Loading starts only after every client, listener and setting above is in place.
        webView.loadUrl("https://tccc.qcloud.com/web/im/chat/?webAppId=YOUR_WEB_APP_ID&hideHeader=true");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SELECT_FILE) {
            return;
        }
        if (filePathCallback == null) {
            return;
        }
        if (resultCode == RESULT_OK) {
            if (data == null) {
                // An OK result without data answers with an empty array, so the callback is still
                // completed with no file chosen.
                filePathCallback.onReceiveValue(new Uri[0]);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                }
            }
        } else {
            // A cancel or other result passes null, which the WebView reads as no selection.
            filePathCallback.onReceiveValue(null);
        }
        // Cleared so a later result cannot reach a callback that was already answered.
        filePathCallback = null;

    }


    @Override
    protected int layoutId() {
        return R.layout.activity_customer_web;
    }
}
