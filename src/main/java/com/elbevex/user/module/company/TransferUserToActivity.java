/*
 * Lets the user choose one department as the destination for the member ids passed from
 * TransferUserActivity, and submits the transfer. onContentViewSet reads the comma-joined ids and
 * loads departments with the same request the picker uses. Row taps keep a single department
 * checked, and onClick sends that department's id along with the split id array. On success it
 * posts "remove_success" so the picker closes too, then finishes.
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
import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.event.EventHelper;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.company.adapter.PartAdapter;
import com.elbevex.user.module.company.bean.AttendUserBean;
import com.elbevex.user.module.company.bean.WorkAttendanceUserBean;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransferUserToActivity extends MVPActivity {
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_company)
    TextView tv_company;
    /**
     * Comma-joined member ids such as "12,34,", as built by TransferUserActivity.onClick.
     */
    private String userId;
    private FasterAdapter<WorkAttendanceUserBean> adapter;
    private PartAdapter partAdapter;

    @Override
    protected int layoutId() {
        return R.layout.activity_transfer_user_to;
    }

    public static void startSelf(Activity activity, String userIds) {
        activity.startActivity(new Intent(activity, TransferUserToActivity.class).putExtra("extra_user_id", userIds));
        activity.overridePendingTransition(R.anim.in_from_right,
                R.anim.out_to_left);
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        userId = getIntent().getStringExtra("extra_user_id");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        partAdapter = new PartAdapter();
        adapter = new FasterAdapter.Builder<WorkAttendanceUserBean>()
                .build();
        // Single choice: clear every row's flag, check the tapped row, and redraw the whole list,
        // since the previously checked row may be anywhere.
        adapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter faster, View v, final int position) {
                for (WorkAttendanceUserBean bean : adapter.getSnapList()) {
                    bean.setChecked(false);
                }
                adapter.getListItem(position).setChecked(true);
                adapter.notifyDataSetChanged();
            }
        });
        mRecyclerView.setAdapter(adapter);


        getPartList();
    }

    private void getPartList() {
        Map<String, Object> map = new HashMap<>();
        // An empty map means no name filter; only getList() is used here, so members without a
        // department never show up as destinations.
        HttpUtils.create().getUserAndPart(map)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<AttendUserBean>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(AttendUserBean result, String message) {
                        tv_company.setText(result.getPlaceName());
                        RecyclerUtils.processRefresh(result.getList(), partAdapter, adapter);
                    }
                });
    }

    @OnClick(R.id.btn_add)
    void onClick() {
        // The loop keeps the last checked row in list order.
        WorkAttendanceUserBean check = null;
        List<WorkAttendanceUserBean> array = adapter.getSnapList();
        for (WorkAttendanceUserBean item : array) {
            if (item.isChecked()) {
                check = item;
            }
        }
        if (check == null) {
            showToast("请选择群组");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("deptId", check.getDeptId());
        // String.split drops trailing empty strings, so "12,34," becomes ["12", "34"].
        map.put("memberId", userId.split(","));
        // check is reassigned in the loop, so the anonymous callback needs this final copy to read
        // it.
        final WorkAttendanceUserBean finalCheck = check;
        HttpUtils.create().transferUserTo(map)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<Object>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object result, String message) {
                        showToast("转移成功！");
                        // TransferUserActivity finishes when it receives this tag; the department
                        // id is carried along as the event's payload.
                        EventHelper.post("remove_success", finalCheck.getDeptId());
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        super.onFailure(e, errorMsg);
                        showToast(errorMsg);
                    }
                });
    }
}
