/*
 * Lets the user search employees by real name, pick one or several of them, and return the picks
 * to the calling activity. Each edit of the search box does one of two things: an empty box hides
 * the list, and any other text calls getUserList, whose response fills the adapter only if it
 * still matches the box. Taps toggle each row's checked flag, and extraType decides whether one or
 * many rows may be checked. Pressing the toolbar's navigation icon collects the checked rows and
 * ends the activity with RESULT_OK.
 */
package com.elbevex.user.module.company;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.company.adapter.WorkAttendanceUserChildAdapter;
import com.elbevex.user.module.company.bean.WorkAttendanceUserBean;
import com.elbevex.user.module.company.bean.WorkAttendanceUserInfoBean;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.view.TitleToolBar;
import com.elbevex.user.view.tui.TUIEditText;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterUserActivity extends MVPActivity<CommonPresenter> {
    @BindView(R.id.recycler_content1)
    RecyclerView mRecyclerView1;
    @BindView(R.id.title)
    TitleToolBar title;
    @BindView(R.id.et_content)
    TUIEditText et_content;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private WorkAttendanceUserChildAdapter strategy;
    private FasterAdapter<WorkAttendanceUserInfoBean> adapter;

    /**
     * Read once from the "extra_type" extra. The default 0 allows many checked rows, and any other
     * value allows at most one.
     */
    private int extraType;

    public static void startSelf(Activity activity, int isSingle) {
        // Request code 10000 is the one the caller sees in onActivityResult, with the chosen rows
        // under "extra_data".
        activity.startActivityForResult(new Intent(activity, FilterUserActivity.class).putExtra("extra_type", isSingle), 10000);
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        extraType = getIntent().getIntExtra("extra_type", 0);
        // The navigation icon also acts as the confirm action: leaving this way always returns
        // RESULT_OK, even with an empty list.
        title.setNavigationOnClickListener(v -> {
            List<WorkAttendanceUserInfoBean> infoBeans = new ArrayList<>();
            List<WorkAttendanceUserInfoBean> beans1 = adapter.getSnapList();
            for (int i = 0; i < beans1.size(); i++) {
                if (beans1.get(i).isChecked()) {
                    infoBeans.add(beans1.get(i));
                }
            }
            Intent data = new Intent();
            // The ArrayList is cast to Serializable so it travels as one Intent extra.
            data.putExtra("extra_data", (Serializable) infoBeans);
            setResult(RESULT_OK, data);
            finish();
        });

        mRecyclerView1.setLayoutManager(new LinearLayoutManager(getContext()));
        strategy = new WorkAttendanceUserChildAdapter();
        adapter = new FasterAdapter.Builder<WorkAttendanceUserInfoBean>().build();
        adapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter adapter, View view, int position) {
                WorkAttendanceUserInfoBean itemBean = FilterUserActivity.this.adapter.getListItem(position);
                // In single mode, picking an unchecked row first clears every row, so the toggle
                // below leaves exactly one row checked; tapping the checked row just unchecks it.
                // Example: if A is checked and the user taps B, only B ends up checked.
                if (extraType != 0 && !itemBean.isChecked()) {
                    for (WorkAttendanceUserInfoBean bean : FilterUserActivity.this.adapter.getSnapList()) {
                        bean.setChecked(false);
                    }
                    FilterUserActivity.this.adapter.notifyDataSetChanged();
                }
                itemBean.setChecked(!itemBean.isChecked());
                FilterUserActivity.this.adapter.notifyItemChanged(position);
            }
        });
        mRecyclerView1.setAdapter(adapter);

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String k = et_content.getText().toString();
                // An empty box sends no request and shows tvEmpty instead of the list; the old
                // rows stay in the adapter but are hidden.
                if (k.equals("")) {
                    mRecyclerView1.setVisibility(View.GONE);
                    tvEmpty.setVisibility(View.VISIBLE);
                } else {
                    mRecyclerView1.setVisibility(View.VISIBLE);
                    tvEmpty.setVisibility(View.GONE);
                    // One request goes out for each text change, so fast typing can leave several
                    // requests in flight.
                    getUserList(k);
                }
            }
        });

    }

    private void getUserList(String keyword) {
        Map<String, Object> params = new HashMap<>();
        if (keyword != null && !keyword.equals("")) {
            params.put("realName", keyword);
        }
        HttpUtils.compat().getPlaceEmployees(params)
                .compose(new AsyncCall<>())
                .compose(this.bindOnDestroy())
                .subscribe(new HttpCallback<WorkAttendanceUserBean>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(WorkAttendanceUserBean data, String msg) {
                        // Drops responses for a keyword that is no longer in the box. Example:
                        // typing "Li" then "Lin" sends two requests; if the "Li" reply lands last
                        // it is ignored, so the list shows only results for "Lin".
                        if (!keyword.equals(et_content.getText().toString())) {
                            return;
                        }
                        // Copies userId into employeeId and then into id, and realName into
                        // employeeName, so all three fields carry the values read from the
                        // response.
                        for (WorkAttendanceUserInfoBean infoBean : data.getList()) {
                            infoBean.setEmployeeId(infoBean.getUserId());
                            infoBean.setId(infoBean.getEmployeeId());
                            infoBean.setEmployeeName(infoBean.getRealName());
                        }
                        // strategy reaches the adapter only through this call.
                        RecyclerUtils.processRefresh(data.getList(), strategy, adapter);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        super.onFailure(e, msg);
                    }
                });
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_filter_user;
    }
}
