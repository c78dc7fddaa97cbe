/*
 * Simplest web screen: startSelf passes title and address as Intent extras, and onContentViewSet
 * shows the title and loads the address into a WebView with no further setup here.
 */
package com.elbevex.user.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.elbevex.user.R;
import com.elbevex.user.view.TitleToolBar;

public class WebviewActivity extends BaseActivity{
    @BindView(R.id.title)
    TitleToolBar toolbar;

    @BindView(R.id.h5_layout)
    WebView h5Layout;

    public static void startSelf(Activity activity, String title, String url)
    {
        // Unlike WebActivity, title and url go as Intent extras rather than a sticky event.
        Intent intent = new Intent(activity, WebviewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        toolbar.setTitle(getIntent().getStringExtra("title"));
        h5Layout.loadUrl(getIntent().getStringExtra("url"));
    }
}
