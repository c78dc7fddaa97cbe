/*
 * Shows the full text of one drug policy item. The caller passes a parcelable
 * DrugTrainingVideoBean under "extra_data"; its title and creation time are shown at once.
 * getFilter then requests the detail by the bean's policiesId and, on success, replaces the title
 * and time and loads the HTML body into the WebView. A failure shows the server message as a
 * toast, and the loading dialog is dismissed when the request finishes.
 */
package com.elbevex.user.module.common;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.bean.DrugTrainingVideoBean;
import com.elbevex.user.rx.AsyncCall;

import java.util.HashMap;

public class DrugTextActivity extends MVPActivity {
    @BindView(R.id.tv_content)
    WebView tv_content;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Must be present in the launching intent; if it is null, onContentViewSet throws at the first
     * getter call.
     */
    private DrugTrainingVideoBean textBean;

    @Override
    protected int layoutId() {
        return R.layout.activity_drug_text;
    }


    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        textBean = getIntent().getParcelableExtra("extra_data");
        tv_title.setText(textBean.getTitle());
        // The creation time follows a fixed prefix label, and the same format is used again when
        // the server reply arrives.
        tv_time.setText("发布于" + textBean.getCreateTime());

        tv_content.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        getFilter();
    }

    private void getFilter() {
        HashMap<String, Object> params = new HashMap<>();
        // The ID comes from the bean passed in the intent, so the detail request depends on it
        // being set.
        params.put("policiesId", textBean.getPoliciesId());

        HttpUtils.compat()
                .drugManagePoliciesDetail(params)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<DrugTrainingVideoBean>() {
                    @Override
                    public void onSuccess(DrugTrainingVideoBean listSingleResult, String msg) {
                        tv_title.setText(listSingleResult.getTitle());
                        tv_time.setText("发布于" + listSingleResult.getCreateTime());
                        // The body is loaded as an HTML string, with UTF-8 declared as its
                        // encoding.
                        tv_content.loadDataWithBaseURL(null, listSingleResult.getContent(), "text/html", "UTF-8", null);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        super.onFailure(e, msg);
                        showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }
                });
    }

}
