/*
 * Sets up a WebView with JavaScript and DOM storage enabled. It keeps http and https navigation
 * inside itself and hands a URL with any other scheme to the system as a view intent. It reports
 * load start, progress, finish, main-frame errors and titles to optional listeners. It also
 * carries a small bridge: after each page finish a script defines window.WebViewJavascriptBridge,
 * whose callHandler forwards to the Bridge object. Each call moves to the main thread and is
 * looked up in the handler map. The native reply returns through a script that invokes the stored
 * JS callback by its id.
 */
package com.elbevex.user.widget.web;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elbevex.user.widget.web.jsbridge.BridgeHandler;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 应用内网页：开启 JS，站外协议交给系统打开，并提供一个简单的 JS 桥。
 * <p>
 * JS 桥：页面加载完成后注入 window.WebViewJavascriptBridge，网页用
 * {@code WebViewJavascriptBridge.callHandler(name, data, callback)} 调用 registerHandler 注册的原生方法，
 * 原生在 CallBackFunction.onCallBack 中回传的数据交给 callback。
 * 底层是名为 {@value #BRIDGE_NAME} 的 JavascriptInterface 对象的 callHandler(name, data, callbackId)。
 */
public class CustomWebView extends WebView {

    public static final String BRIDGE_NAME = "CustomWebViewBridge";

    /**
     * The _native flag makes a rerun on a page that already has the bridge a no-op, so that page's
     * pending callbacks survive. callHandler accepts (name, callback) by shifting a function
     * argument, and turns null data into an empty string and non-string data into JSON. It
     * registers an id such as cb_1 only when a callback is given, so an empty id means no reply is
     * wanted.
     */
    private static final String BRIDGE_SCRIPT = "(function(){"
            + "if(window.WebViewJavascriptBridge&&window.WebViewJavascriptBridge._native){return;}"
            + "var callbacks={},handlers={},seq=0;"
            + "window.WebViewJavascriptBridge={_native:true,"
            + "callHandler:function(name,data,callback){"
            + "if(typeof data==='function'){callback=data;data=null;}"
            + "var id='';if(callback){id='cb_'+(++seq);callbacks[id]=callback;}"
            + "if(data==null){data='';}else if(typeof data!=='string'){data=JSON.stringify(data);}"
            + "window." + BRIDGE_NAME + ".callHandler(name,data,id);},"
            // 供按常见 JS 桥写法调用 init/registerHandler 的页面使用，原生不会主动调用这些 JS 方法
            + "init:function(handler){handlers._default=handler;},"
            + "registerHandler:function(name,handler){handlers[name]=handler;},"
            + "_handleResponse:function(id,data){var cb=callbacks[id];if(cb){delete callbacks[id];cb(data);}}};"
            + "var event=document.createEvent('Events');event.initEvent('WebViewJavascriptBridgeReady');"
            + "event.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(event);"
            + "})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    /**
     * Moves bridge calls and handler replies onto the main thread, where the WebView is used.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnWebTitleListener onWebTitleListener;
    private OnLoadStateListener onLoadStateListener;

    public CustomWebView(Context context) {
        this(context, null);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Registering in init, before any load, makes the object present on the first page. The
        // injected script calls it by this name.
        addJavascriptInterface(new Bridge(), BRIDGE_NAME);
        setWebViewClient(new Client());
        setWebChromeClient(new ChromeClient());
    }

    /**
     * 注册网页可调用的原生方法，同名覆盖
     */
    public void registerHandler(String name, BridgeHandler handler) {
        handlers.put(name, handler);
    }

    public void setOnWebTitleListener(OnWebTitleListener onWebTitleListener) {
        this.onWebTitleListener = onWebTitleListener;
    }

    void setOnLoadStateListener(OnLoadStateListener onLoadStateListener) {
        this.onLoadStateListener = onLoadStateListener;
    }

    /**
     * 在主线程执行网页的调用
     */
    private void dispatch(String name, String data, String callbackId) {
        // Calls to names that were never registered are dropped, and the page gets no reply.
        BridgeHandler handler = handlers.get(name);
        if (handler == null) {
            return;
        }
        handler.handler(data, responseData -> {
            // An empty id means the page passed no callback, so the reply is discarded.
            if (callbackId == null || callbackId.isEmpty()) {
                return;
            }
            // JSONObject.quote turns both values into quoted JavaScript string literals, and a
            // null reply becomes an empty string. Example: id cb_3 and reply ok produce
            // _handleResponse("cb_3","ok").
            String script = "window.WebViewJavascriptBridge._handleResponse("
                    + JSONObject.quote(callbackId) + "," + JSONObject.quote(responseData == null ? "" : responseData) + ")";
            // Posted because onCallBack may be invoked from any thread the handler chooses.
            mainHandler.post(() -> evaluateJavascript(script, null));
        });
    }

    /**
     * 网页调用原生的入口（注册名 {@value #BRIDGE_NAME}），运行在 JS 线程，转到主线程处理
     */
    public class Bridge {
        @JavascriptInterface
        public void callHandler(String name, String data, String callbackId) {
            // Handlers therefore always run on the main thread and may update views directly.
            mainHandler.post(() -> dispatch(name, data, callbackId));
        }
    }

    private class Client extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                return false;
            }
            // tel:、weixin: 等交给系统
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // NEW_TASK lets the start succeed even when the context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
                // 没有能打开的应用，忽略
            }
            // Returning true stops the WebView from loading the URL, even when no app could handle
            // it.
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (onLoadStateListener != null) {
                onLoadStateListener.onPageStarted();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The bridge exists only after this point. Page code that runs earlier can listen for
            // the WebViewJavascriptBridgeReady event that the script dispatches.
            evaluateJavascript(BRIDGE_SCRIPT, null);
            if (onLoadStateListener != null) {
                onLoadStateListener.onPageFinished();
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Errors in subresources such as images or scripts are ignored. Only a failed main
            // document marks the page as failed.
            if (request.isForMainFrame() && onLoadStateListener != null) {
                onLoadStateListener.onLoadError();
            }
        }
    }

    private class ChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (onLoadStateListener != null) {
                onLoadStateListener.onProgressChanged(newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (onWebTitleListener != null) {
                onWebTitleListener.onReceivedTitle(title);
            }
        }
    }

    public interface OnWebTitleListener {
        void onReceivedTitle(String title);
    }

    /**
     * 加载进度和状态，供 CommonH5Layout 显示进度条和错误页
     */
    interface OnLoadStateListener {
        void onPageStarted();

        void onProgressChanged(int progress);

        void onPageFinished();

        void onLoadError();
    }
}
