/*
 * Shows the company's attendance settings as a list loaded from the server. Tapping a row opens
 * WorkAttendanceAddActivity with that row's item, and the add button opens the same screen with no
 * item. The list is fetched once when the view is ready and again whenever an event tagged
 * "refresh_page" arrives. `strategy` and `adapter` are created in `onContentViewSet` and then used
 * together by every refresh, so they must exist before `getList` runs.
 */
package com.elbevex.user.module.company;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.event.Event;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.company.adapter.WorkAttendanceSetAdapter;
import com.elbevex.user.module.company.bean.WorkAttendanceBase;
import com.elbevex.user.module.company.bean.WorkAttendanceBean;
import com.elbevex.user.module.contacts.CommonContract;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.IntentUtils;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;

import java.util.HashMap;
import java.util.Map;

public class WorkAttendanceSetActivity extends MVPActivity<CommonPresenter>
        implements CommonContract.View {


    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Row strategy that goes into `RecyclerUtils.processRefresh` along with the adapter on each
     * reload.
     */
    private WorkAttendanceSetAdapter strategy;
    private FasterAdapter<WorkAttendanceBean> adapter;

    @Override
    protected int layoutId() {
        return R.layout.activity_work_attendance_set;
    }

    @Override
    protected void onContentViewSet(@Nullable Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        strategy = new WorkAttendanceSetAdapter();
        adapter = new FasterAdapter.Builder<WorkAttendanceBean>().build();
        // Reads the item from this activity's `adapter` field rather than from the listener's
        // parameter, then hands it to the add screen to edit.
        adapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter adapter, View view, int position) {
                WorkAttendanceAddActivity.startSelf(WorkAttendanceSetActivity.this, WorkAttendanceSetActivity.this.adapter.getListItem(position));
            }
        });
        mRecyclerView.setAdapter(adapter);
        // First load. It runs after the adapter is attached so the results have somewhere to go.
        getList();
    }

    private void getList() {
        // Left empty, so the request carries no filter or paging parameters.
        Map<String, Object> map = new HashMap<>();
        HttpUtils.compat().workAttendanceSetList(map)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<WorkAttendanceBase>() {
                    @Override
                    public void onFinish() {
                        // Dismisses the loading dialog here in `onFinish`, not in `onSuccess`.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(WorkAttendanceBase data, String msg) {
                        // Replaces the list contents with the server's list through the shared
                        // strategy and adapter.
                        RecyclerUtils.processRefresh(data.getList(), strategy, adapter);
                    }
                });
    }

    @OnClick(R.id.tv_add)
    void onClick() {
        // Opens the add screen without an item, unlike a row tap, which passes the tapped item.
        IntentUtils.gotoActivity(this, WorkAttendanceAddActivity.class, true);
    }

    @Override
    public void onEventReceived(Event<?> event) {
        // The base class sees every event first. Only the "refresh_page" tag reloads the list
        // here.
        super.onEventReceived(event);
        if (event.tag.equals("refresh_page")) {
            getList();
        }
    }
}
