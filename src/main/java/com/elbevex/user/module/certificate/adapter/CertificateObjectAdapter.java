/*
 * Fills an item_certificate_object row from a CertificateObjectBean. The title goes into a text
 * view, and the introduction is loaded into the row's WebView as an HTML string in UTF-8.
 */
package com.elbevex.user.module.certificate.adapter;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elbevex.user.R;
import com.elbevex.user.module.certificate.bean.CertificateObjectBean;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class CertificateObjectAdapter extends Strategy<CertificateObjectBean>{

    @Override
    public int layoutId() {
        return R.layout.item_certificate_object;
    }

    @Override
    public void onBindViewHolder(FasterHolder holder, CertificateObjectBean data) {
        holder.setText(R.id.tv_title, data.getContentTitle());

        WebView webView = holder.findViewById(R.id.tv_content);
        // Links tapped inside the content are loaded by this same WebView, and returning true
        // reports the load as already handled.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        webView.loadDataWithBaseURL(null, data.getIntroduction(), "text/html", "UTF-8", null);
    }
}
