/*
 * Lists operation manual videos and opens the clicked one in VideoActivity. onContentViewSet sets
 * up a linear list, registers this activity as the item click listener and calls getPageData.
 * getPageData requests the manual with an empty parameter map and passes the returned list with
 * the strategy to RecyclerUtils.processRefresh, while a failure shows the server message as a
 * toast. onItemClick reads the clicked item's video URL from the adapter's current items.
 */
package com.elbevex.user.module.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.bean.DrugTrainingVideoBaseBean;
import com.elbevex.user.module.bean.DrugTrainingVideoBean;
import com.elbevex.user.module.company.adapter.DrugTrainingVideoAdapter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;

import java.util.HashMap;

public class IndexOperationManualActivity extends MVPActivity implements FasterAdapter.OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private DrugTrainingVideoAdapter strategy;
    private FasterAdapter<DrugTrainingVideoBean> adapter;

    @Override
    protected int layoutId() {
        return R.layout.activity_index_operation_manual;
    }


    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        strategy = new DrugTrainingVideoAdapter();
        adapter = new FasterAdapter.Builder<DrugTrainingVideoBean>().build();
        // Registered before the adapter is attached to the list, so clicks reach onItemClick from
        // the first layout.
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        getPageData();
    }

    private void getPageData() {
        HashMap<String, Object> params = new HashMap<>();
        HttpUtils.create().getIndexOperationManual(params)
                .compose(new AsyncCall<>())
                .subscribe(new HttpCallback<DrugTrainingVideoBaseBean>() {
                    @Override
                    public void onSuccess(DrugTrainingVideoBaseBean basePageResult, String msg) {
                        // The list from the response replaces what the adapter shows, using the
                        // strategy built in onContentViewSet.
                        RecyclerUtils.processRefresh(basePageResult.getList(), strategy, adapter);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        showToast(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void onItemClick(FasterAdapter adapter, View itemView, int position) {
        Intent intent = new Intent(this, VideoActivity.class);
        // Uses the field adapter, not the parameter of the same name; position indexes the
        // adapter's current snapshot list, and the URL is passed under the key "mFileUrlPath".
        intent.putExtra("mFileUrlPath", this.adapter.getSnapList().get(position).getVideoUrl());
        startActivity(intent);
    }
}
