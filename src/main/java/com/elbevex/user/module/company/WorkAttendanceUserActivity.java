/*
 * Lets the user pick employees for an attendance group. Employees appear in two lists: departments
 * with their members, and employees who belong to no department. The `extra_create` flag picks the
 * mode. Create mode fetches up to 1000 users from the server and switches both row strategies to
 * create behaviour. Edit mode shows the lists carried by the passed AttendUserBean. Tapping the
 * search field opens FilterUserActivity, and `onActivityResult` marks employees returned under
 * request code 10000. Selection lives only in the beans' checked flags, and the add button posts
 * both adapter snapshots as an "extra_user_list" event and then closes the screen.
 */
package com.elbevex.user.module.company;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.event.EventHelper;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.company.adapter.WorkAttendanceUserAdapter;
import com.elbevex.user.module.company.adapter.WorkAttendanceUserChildAdapter;
import com.elbevex.user.module.company.bean.AttendUserBean;
import com.elbevex.user.module.company.bean.WorkAttendanceUserBean;
import com.elbevex.user.module.company.bean.WorkAttendanceUserInfoBean;
import com.elbevex.user.module.contacts.CommonContract;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.Logger;
import com.elbevex.user.view.DisableRecyclerView;
import com.elbevex.user.view.tui.TUITextView;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WorkAttendanceUserActivity extends MVPActivity<CommonPresenter>
        implements CommonContract.View {

    @BindView(R.id.mRecyclerView)
    DisableRecyclerView mRecyclerView;
    @BindView(R.id.recycler_content1)
    DisableRecyclerView mRecyclerView1;
    @BindView(R.id.et_content)
    TUITextView etContent;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    private WorkAttendanceUserAdapter strategy;
    private WorkAttendanceUserChildAdapter strategy1;
    private FasterAdapter<WorkAttendanceUserBean> adapter;
    private FasterAdapter<WorkAttendanceUserInfoBean> adapter1;
    /**
     * Read from the intent once. Defaults to false, which means edit mode.
     */
    private boolean isCreate;
    /**
     * Bean passed by the caller. The add button replaces it with a new one if it is null.
     */
    private AttendUserBean attendUser;

    /**
     * Puts the bean and the mode flag into the intent, then plays a right-to-left slide
     * transition.
     */
    public static void startSelf(Activity activity, AttendUserBean bean, boolean isCreate) {
        activity.startActivity(new Intent(activity, WorkAttendanceUserActivity.class)
                .putExtra("extra_bean", bean)
                .putExtra("extra_create", isCreate));
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_work_attendance_user;
    }

    @Override
    protected void onContentViewSet(@Nullable Bundle savedInstanceState) {
        isCreate = getIntent().getBooleanExtra("extra_create", false);
        attendUser = getIntent().getParcelableExtra("extra_bean");
        // Create mode hides the company name. Edit mode shows the place name from the passed bean.
        if (isCreate) {
            tv_company_name.setVisibility(View.GONE);
        } else {
            tv_company_name.setText(attendUser.getPlaceName());
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        strategy = new WorkAttendanceUserAdapter();
        adapter = new FasterAdapter.Builder<WorkAttendanceUserBean>().build();
        adapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter adapter, View view, int position) {
                WorkAttendanceUserBean listItem = WorkAttendanceUserActivity.this.adapter.getListItem(position);
                // Flips only the department row's own flag. The checked flags of its members are
                // left unchanged here.
                listItem.setChecked(!listItem.isChecked());
                WorkAttendanceUserActivity.this.adapter.notifyItemChanged(position);
            }
        });
        mRecyclerView.setAdapter(adapter);

        mRecyclerView1.setLayoutManager(new LinearLayoutManager(getContext()));
        strategy1 = new WorkAttendanceUserChildAdapter();
        adapter1 = new FasterAdapter.Builder<WorkAttendanceUserInfoBean>().build();
        adapter1.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter adapter, View view, int position) {
                WorkAttendanceUserInfoBean listItem = WorkAttendanceUserActivity.this.adapter1.getListItem(position);
                // when creating, users already in an attendance group cannot be toggled
                if (!isCreate || listItem.getAttendGroupName() == null || listItem.getAttendGroupName().equals("")) {
                    // Null and empty group names both count as "no group". In edit mode every row
                    // toggles.
                    listItem.setChecked(!listItem.isChecked());
                    WorkAttendanceUserActivity.this.adapter1.notifyItemChanged(position);
                }
            }
        });
        mRecyclerView1.setAdapter(adapter1);
        // Create mode sets create behaviour on both strategies, loads all users with an empty name
        // and no preset checks, and returns before the edit-mode code below runs.
        if (isCreate) {
            strategy1.setCreate(true);
            strategy.setCreate(true);
            getUserList("", false);
            return;
        }
        // Marks a department checked if at least one of its members is checked. For example,
        // members with flags false and true check the department. A department with no checked
        // members keeps whatever flag it already had.
        for (WorkAttendanceUserBean bean : attendUser.getList()) {
            if (!bean.getList().isEmpty()) {
                for (WorkAttendanceUserInfoBean bean1 : bean.getList()) {
                    if (bean1.isChecked()) {
                        bean.setChecked(true);
                        break;
                    }
                }
            }
        }
        // Edit mode shows the bean's own lists and makes no server call.
        RecyclerUtils.processRefresh(attendUser.getList(), strategy, adapter);
        RecyclerUtils.processRefresh(attendUser.getNoDeptList(), strategy1, adapter1);
    }

    private void getUserList(String name, boolean checked) {
        Map<String, Object> map = new HashMap<>();
        // An empty name is still sent as `employeeName`. Only null leaves it out.
        if (name != null) {
            map.put("employeeName", name);
        }
        // Asks for page 1 with 1000 rows, so a single request returns at most 1000 employees.
        map.put("pageNo", 1);
        map.put("pageSize", 1000);
        HttpUtils.create().getUserAndPart(map).compose(new AsyncCall<>()).compose(bindOnDestroy()).subscribe(new HttpCallback<AttendUserBean>() {
            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(AttendUserBean data, String msg) {
                // When `checked` is true, every department with members is marked checked, while
                // its members keep the flags the server returned. The only caller here passes
                // false.
                if (checked) {
                    for (WorkAttendanceUserBean bean : data.getList()) {
                        if (!bean.getList().isEmpty()) {
                            bean.setChecked(true);
                        }
                    }
                }
                // Both lists are replaced with the response, so any earlier checks are lost.
                RecyclerUtils.processRefresh(data.getList(), strategy, adapter);
                RecyclerUtils.processRefresh(data.getNoDeptList(), strategy1, adapter1);
            }
        });
    }

    @OnClick({R.id.et_content, R.id.tv_add})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_content:
                // Results are handled in `onActivityResult`, which acts only on request code
                // 10000.
                FilterUserActivity.startSelf(this, 1);
                break;
            case R.id.tv_add:
                // A fresh bean stands in when none was passed, so the posted event always carries
                // a bean.
                if (attendUser == null) {
                    attendUser = new AttendUserBean();
                }
                // The snapshots include the checked flags, and the receiver reads the selection
                // from those flags.
                attendUser.setList(adapter.getSnapList());
                attendUser.setNoDeptList(adapter1.getSnapList());
                EventHelper.post("extra_user_list", attendUser);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored.
        if (requestCode == 10000 && resultCode == Activity.RESULT_OK) {
            ArrayList<WorkAttendanceUserInfoBean> list = data.getParcelableArrayListExtra("extra_data");
            // Employees are matched by `employeeId`. A match checks the member and its department,
            // and the break stops scanning the returned list after the first match. For example,
            // returned ids {7} and department A with members 5 and 7 leaves 7 and A checked, with
            // 5 unchanged. Matches are only ever checked, never unchecked.
            for (WorkAttendanceUserBean bean : adapter.getSnapList()) {
                for (WorkAttendanceUserInfoBean bean1 : bean.getList()) {
                    for (WorkAttendanceUserInfoBean bean2 : list) {
                        Logger.e("user.getEmployeeId()", bean1.getEmployeeId() + "---" + bean2.getEmployeeId());
                        if (bean1.getEmployeeId().equals(bean2.getEmployeeId())) {
                            bean1.setChecked(true);
                            bean.setChecked(true);
                            break;
                        }
                    }
                }
            }
            // Same matching for employees without a department, which have no parent row to check.
            for (WorkAttendanceUserInfoBean bean : adapter1.getSnapList()) {
                for (WorkAttendanceUserInfoBean bean1 : list) {
                    if (bean.getEmployeeId().equals(bean1.getEmployeeId())) {
                        bean.setChecked(true);
                        break;
                    }
                }
            }
            // Both lists are redrawn in full because any number of rows may have changed.
            adapter.notifyDataSetChanged();
            adapter1.notifyDataSetChanged();
        }
    }
}
