/*
 * Lists certification jobs in a two-column grid for one type, which startSelf passes in as
 * extra_type. The type picks the title, is given to the item strategy, and is sent as the
 * request's type parameter. It is also forwarded on tap to CertificateObjectActivity with the
 * row's cert job id. The list is fetched on setup and again when a refresh_cert event or a
 * successful wechat_pay event arrives.
 */
package com.elbevex.user.module.certificate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.event.Event;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.bean.WeChatPayBean;
import com.elbevex.user.module.certificate.adapter.OnlineExamAdapter;
import com.elbevex.user.module.certificate.bean.OnlineExamBaseBean;
import com.elbevex.user.module.certificate.bean.OnlineExamBean;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.view.TitleToolBar;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;

import java.util.HashMap;

public class OnlineExamActivity extends MVPActivity<CommonPresenter> {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.title)
    TitleToolBar title;
    private OnlineExamAdapter strategy;
    private FasterAdapter<OnlineExamBean> adapter;
    /**
     * The type read from the intent, which defaults to 0 when the extra is absent.
     */
    private int extraType;

    public static void startSelf(Context context, int type) {
        context.startActivity(new Intent(context, OnlineExamActivity.class).putExtra("extra_type", type));
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_online_exam;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        extraType = getIntent().getIntExtra("extra_type",0);
        // Type 1 gets the online certification title; every other value, including the default 0,
        // gets the skills training title.
        title.setTitle(extraType==1?"线上考证":"技能培训");
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        strategy = new OnlineExamAdapter();
        // Set before any data arrives, so rows drawn by the strategy already know the type.
        strategy.setType(extraType);
        adapter = new FasterAdapter.Builder<OnlineExamBean>()
                .build();
        adapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter adapter, View view, int position) {
                OnlineExamBean item = OnlineExamActivity.this.adapter.getListItem(position);
                // Passes this screen's type rather than a per-row type, unlike
                // MyRegistrationActivity.
                CertificateObjectActivity.startSelf(OnlineExamActivity.this, extraType, item.getCertJobId());
            }
        });
        recyclerView.setAdapter(adapter);
        getPageData();
    }

    private void getPageData() {
        HashMap<String, Object> params = new HashMap<>();
        // The server filters by the same type, so the list matches the type chosen at launch,
        // including on reloads.
        params.put("type",extraType);
        HttpUtils.compat()
                .getOnlineExam(params)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<OnlineExamBaseBean>() {
                    @Override
                    public void onFinish() {
                        OnlineExamActivity.this.dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(OnlineExamBaseBean data, String msg) {
                        RecyclerUtils.processRefresh(data.getCertJobList(), strategy, adapter);
                    }

                    @Override
                    public void onFailure(Throwable throwable, String msg) {
                        super.onFailure(throwable, msg);
                        OnlineExamActivity.this.showToast(msg);
                    }
                });

    }

    @Override
    public void onEventReceived(Event<?> event) {
        // super runs first so the base handling is kept; the two tags are then checked
        // independently.
        super.onEventReceived(event);
        if (event.tag.equals("refresh_cert")) {
            getPageData();
        }
        if (event.tag.equals("wechat_pay")) {
            // The body is cast to WeChatPayBean, and only a successful payment triggers a reload.
            if (((WeChatPayBean) event.body).isSuccess()) {
                getPageData();
            }
        }
    }
}
