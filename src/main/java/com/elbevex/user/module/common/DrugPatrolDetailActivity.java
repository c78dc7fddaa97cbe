/*
 * Shows one drug patrol record fetched from the server by its record ID. startSelf puts the ID
 * into the launching intent under "extra_data", and onContentViewSet reads it back, sets up the
 * list, then calls getPageData once. getPageData sends the ID as the only request parameter. On
 * success it fills the two yes/no toggle pairs, three text fields, two signature images and the
 * option list from the returned bean. On failure it shows the message as a toast, and when the
 * request finishes it dismisses the loading dialog.
 */
package com.elbevex.user.module.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.adapter.DrugPatrolAdapter;
import com.elbevex.user.module.bean.DrugPatrolDetailBean;
import com.elbevex.user.module.bean.DrugPatrolItemBean;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.view.DisableRecyclerView;
import com.elbevex.user.view.tui.TUITextView;
import com.elbevex.user.widget.image.GlideApp;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;

import java.util.HashMap;
import java.util.Map;

public class DrugPatrolDetailActivity extends MVPActivity {

    @BindView(R.id.recyclerView)
    DisableRecyclerView recyclerView;
    @BindView(R.id.tv_exception_yes)
    TUITextView tv_exception_yes;
    @BindView(R.id.tv_exception_no)
    TUITextView tv_exception_no;
    @BindView(R.id.tv_update_yes)
    TUITextView tv_update_yes;
    @BindView(R.id.tv_update_no)
    TUITextView tv_update_no;
    @BindView(R.id.et_content)
    TextView et_content;
    @BindView(R.id.et_tag)
    TextView et_tag;
    @BindView(R.id.et_video)
    TextView et_video;
    @BindView(R.id.img_1)
    ImageView img_1;
    @BindView(R.id.img_2)
    ImageView img_2;


    /**
     * Built once in onContentViewSet and passed with the adapter to RecyclerUtils.processRefresh
     * when the options arrive.
     */
    private DrugPatrolAdapter strategy;
    private FasterAdapter<DrugPatrolItemBean> adapter;
    /**
     * Read from the intent extra; if the activity was started without it, this is null and null is
     * sent as the request value.
     */
    private String patrolRecordId;

    public static void startSelf(Activity activity, String patrolRecordId) {
        activity.startActivity(new Intent(activity, DrugPatrolDetailActivity.class).putExtra("extra_data", patrolRecordId));
        // Called right after startActivity so the slide animations apply to this transition.
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_drug_patrol_detail;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        strategy = new DrugPatrolAdapter();
        adapter = new FasterAdapter.Builder<DrugPatrolItemBean>().build();
        recyclerView.setAdapter(adapter);
        // The key must match the one startSelf writes.
        patrolRecordId = getIntent().getStringExtra("extra_data");
        getPageData();
    }

    private void getPageData() {
        Map<String, Object> params = new HashMap<>();
        params.put("patrolRecordId", patrolRecordId);
        HttpUtils.compat().drugLogDetail(params)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<DrugPatrolDetailBean>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(DrugPatrolDetailBean basePageResult, String msg) {
                        // Each yes/no pair is set from one boolean and its negation, so exactly
                        // one view of the pair is selected; e.g. isNormal() true selects
                        // tv_exception_no and clears tv_exception_yes.
                        tv_exception_yes.setSelected(!basePageResult.isNormal());
                        tv_exception_no.setSelected(basePageResult.isNormal());

                        // The polarity is the opposite of the exception pair: a true value selects
                        // the "yes" view.
                        tv_update_yes.setSelected(basePageResult.isSsWsNeedUpdate());
                        tv_update_no.setSelected(!basePageResult.isSsWsNeedUpdate());

                        et_content.setText(basePageResult.getRemark());
                        et_tag.setText(basePageResult.getWarningSign());
                        et_video.setText(basePageResult.getScreensaver());

                        // Glide is given this activity as its context, so the image loads follow
                        // the activity's lifecycle.
                        GlideApp.with(DrugPatrolDetailActivity.this).load(basePageResult.getPatrolSignUrl()).into(img_1);
                        GlideApp.with(DrugPatrolDetailActivity.this).load(basePageResult.getManagerSignUrl()).into(img_2);

                        // The options fill the list last, after the other views.
                        RecyclerUtils.processRefresh(basePageResult.getOptions(), strategy, adapter);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // The base handling runs before the server message is shown.
                        super.onFailure(e, msg);
                        showToast(msg);
                    }
                });

    }
}
