/*
 * Shows one problem entry: a title, a line with the check date and officer, and a list of images
 * that open full screen when tapped. startSelf carries the problem id in the extra_data extra.
 * onContentViewSet sets up the list and calls getPageData. getPageData sends that id as problemId
 * and fills the views from the single PlacePoliceBean returned.
 */
package com.elbevex.user.module.company;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.company.adapter.QuestionPlaceDetailInfoAdapter;
import com.elbevex.user.module.company.bean.PlacePoliceBean;
import com.elbevex.user.rx.DelayCall;
import com.elbevex.user.utils.AlbumUtils;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;

import java.util.HashMap;
import java.util.Map;

public class QuestionPlaceDetailInfoActivity extends MVPActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;

    private FasterAdapter<String> adapter;

    private QuestionPlaceDetailInfoAdapter strategy;

    /**
     * Callers must pass the problem id as data. A slide-in-from-the-right transition is applied
     * right after starting.
     */
    public static void startSelf(Activity activity, String data) {
        activity.startActivity(new Intent(activity, QuestionPlaceDetailInfoActivity.class).putExtra("extra_data", data));
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_question_place_detail_info;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        strategy = new QuestionPlaceDetailInfoAdapter();
        // No empty or error view is configured, so an entry without images just shows an empty
        // list.
        adapter = new FasterAdapter.Builder<String>().build();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter adapter, View itemView, int position) {
                // Items are image strings, passed unchanged to the picture viewer.
                String item = QuestionPlaceDetailInfoActivity.this.adapter.getListItem(position);
                AlbumUtils.showPicture(QuestionPlaceDetailInfoActivity.this, item);
            }
        });
        getPageData();
    }

    public void getPageData(){
        Map<String, Object> params = new HashMap<>();
        // getStringExtra returns null when the activity was started without the extra, and that
        // null is then sent as problemId.
        params.put("problemId",getIntent().getStringExtra("extra_data"));

        HttpUtils.create().getQuestionPlaceDetailInfo(params)
                .compose(new DelayCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<PlacePoliceBean>() {
                    @Override
                    public void onSuccess(PlacePoliceBean data, String message) {
                        tv_title.setText(data.getContent());
                        // The content line joins the create time and the officer's name with fixed
                        // labels and four spaces between the two parts.
                        tv_content.setText("检查日期："+data.getCreateTime()+"    检查民警："+data.getPoliceUserName());
                        // The image list goes through processLoad with the item strategy to fill
                        // the adapter.
                        RecyclerUtils.processLoad(data.getProblemImages(), strategy, adapter);
                    }

                    // Failure shows its message; the title, text and images stay empty.
                    @Override
                    public void onFailure(Throwable error, String message) {
                        showToast(message);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }
}
