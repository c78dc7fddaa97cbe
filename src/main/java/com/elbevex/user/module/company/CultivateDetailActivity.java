/*
 * Shows one training record read-only. It receives the record id through the "extra_id" extra,
 * asks the server for that record, and fills the date, the remark and a horizontal strip of image
 * URLs from the reply. Tapping an image opens it with AlbumUtils.showPicture. Unlike the add
 * screen, this strip has no "add" placeholder, so every item is an image URL.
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
import com.elbevex.user.module.advertise.adapter.AlbumAddAdapter;
import com.elbevex.user.module.bean.CultivateDetailBean;
import com.elbevex.user.rx.DelayCall;
import com.elbevex.user.utils.AlbumUtils;
import com.elbevex.user.view.tui.TUITextView;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 培训记录-详情
 */
public class CultivateDetailActivity extends MVPActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The id is stored under "extra_id", the key that onContentViewSet reads back, so the two must
     * stay in sync.
     */
    public static void startSelf(Activity activity, String id) {
        Intent intent = new Intent(activity, CultivateDetailActivity.class);
        intent.putExtra("extra_id",id);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @BindView(R.id.et_content)
    TUITextView et_content;
    private AlbumAddAdapter albumStrategy;

    @Override
    protected int layoutId() {
        return R.layout.activity_cultivate_record_detail;
    }

    @BindView(R.id.tv_time)
    TextView tv_time;
    private FasterAdapter<String> adapter;

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        albumStrategy = new AlbumAddAdapter();
        // Hides the per-item delete control, because this screen never edits the list.
        albumStrategy.setHideDel(true);
        adapter = new FasterAdapter.Builder<String>().build();
        adapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter adapter, View view, int position) {
                String item = CultivateDetailActivity.this.adapter.getListItem(position);
                AlbumUtils.showPicture(CultivateDetailActivity.this, item);
            }
        });
        recyclerView.setAdapter(adapter);

        // A missing extra yields null, which is put into the request map as is.
        String trainningId = getIntent().getStringExtra("extra_id");
        getCultivateDetail(trainningId);
    }

    public void getCultivateDetail(String trainingId) {
        Map<String, Object> params = new HashMap<>();
        params.put("trainingId",trainingId);
        // onSuccess writes the date, the remark and the images directly into the bound views.
        // onFailure and onFinish do nothing, so after a failed load the layout's defaults stay on
        // screen.
        HttpUtils.create().getCultivateDetail(params).compose(new DelayCall<>()).compose(bindOnDestroy()).subscribe(new HttpCallback<CultivateDetailBean>() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(CultivateDetailBean cultivateDetailBean, String message) {
                tv_time.setText(cultivateDetailBean.getTrainingDate());
                et_content.setText(cultivateDetailBean.getRemark());
                // The server's image list is shown as is, in the order it was returned.
                RecyclerUtils.processRefresh(cultivateDetailBean.getTrainingImages(), albumStrategy, adapter);
            }

            @Override
            public void onFailure(Throwable e, String message) {

            }

        });
    }
}
