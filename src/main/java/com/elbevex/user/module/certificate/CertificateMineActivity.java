/*
 * Shows the user's own certificates in a vertical list and opens a certificate's personal image
 * when a row is tapped, with buttons leading to online exams, skill training and adding a
 * certificate. onContentViewSet builds the list, its empty view and the tap handler, then fetches
 * the data through getMineSkillData. The same fetch runs again whenever an event tagged
 * "refresh_cert" arrives, so the list reloads after another screen reports a change. The adapter
 * and strategy are created once and reused by every reload.
 */
package com.elbevex.user.module.certificate;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.event.Event;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.certificate.adapter.CertificateMineAdapter;
import com.elbevex.user.module.company.bean.MineSkillBase;
import com.elbevex.user.module.company.bean.MineSkillBean;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.AlbumUtils;
import com.elbevex.user.utils.IntentUtils;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.EmptyLayout;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的证书列表
 */
public class CertificateMineActivity extends MVPActivity<CommonPresenter> {

    /**
     * Filled in by CertificateMineActivity_ViewBinding; it is null before binding and again after
     * unbind.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private FasterAdapter<MineSkillBean> adapter;
    /**
     * Handed to RecyclerUtils.processRefresh together with adapter on every successful load.
     */
    private CertificateMineAdapter strategy;

    @Override
    protected int layoutId() {
        return R.layout.activity_certificate_mine;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        strategy = new CertificateMineAdapter();
        EmptyLayout emptyLayout = new EmptyLayout(getContext());
        // The empty view is attached here, but setEmptyEnabled(true) is only called in onSuccess,
        // after a response has come back.
        emptyLayout.setContent("暂无证书");
        adapter = new FasterAdapter.Builder<MineSkillBean>()
                .emptyView(emptyLayout)
                .build();

        adapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter adapter, View itemView, int position) {
                // Reads the row from the activity's typed adapter field rather than the callback's
                // raw adapter parameter, so the result is a MineSkillBean without a cast.
                MineSkillBean bean = CertificateMineActivity.this.adapter.getListItem(position);
                AlbumUtils.showPicture(CertificateMineActivity.this, bean.getCertPersonalUrl());
            }
        });

        recyclerView.setAdapter(adapter);

        getMineSkillData();
    }

    private void getMineSkillData() {
        // The request is sent with an empty parameter map.
        Map<String, Object> params = new HashMap<>();
        HttpUtils.create()
                .getMineSkillData(params)
                .compose(new AsyncCall<>())
                .subscribe(new HttpCallback<MineSkillBase>() {
                    @Override
                    public void onSuccess(MineSkillBase dto, String msg) {
                        CertificateMineActivity.this.adapter.setEmptyEnabled(true);
                        // Each successful response goes through processRefresh with the same
                        // strategy and adapter, whether it is the first load or a reload.
                        RecyclerUtils.processRefresh(dto.getUserCertList(), strategy, adapter);
                    }

                    @Override
                    public void onFailure(Throwable throwable, String msg) {
                        // On failure the list keeps whatever it already showed and only the
                        // message is toasted.
                        showToast(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }

    @OnClick({R.id.img_online_exam, R.id.img_skill_train, R.id.tv_add})
    void onClick(View v) {
        // OnlineExamActivity.startSelf gets 1 for the online-exam image and 2 for the
        // skill-training image; the add button opens CertificateAddActivity instead.
        switch (v.getId()) {
            case R.id.img_online_exam:
                OnlineExamActivity.startSelf(this, 1);
                break;
            case R.id.img_skill_train:
                OnlineExamActivity.startSelf(this, 2);
                break;
            case R.id.tv_add:
                IntentUtils.gotoActivity(this, CertificateAddActivity.class, true);
                break;
        }
    }

    @Override
    public void onEventReceived(Event<?> event) {
        super.onEventReceived(event);
        // Only the "refresh_cert" tag triggers a reload; every other event goes only to the
        // superclass handler.
        if (event.tag.equals("refresh_cert")) {
            getMineSkillData();
        }
    }

}
