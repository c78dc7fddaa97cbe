/*
 * Lets the user pick company members from two lists: members grouped under departments, and
 * members with no department. It then either sends them on to be moved to another group or marks
 * them as having left. The mode comes from the int extra set by startSelf. 1 means transfer, and
 * anything else takes the leave path. getUserList fills both adapters from one request, while row
 * taps and results from the filter screen only flip checked flags on the beans the adapters hold.
 * onClick later gathers every checked member from both lists into one comma-joined id string, and
 * a "remove_success" event closes the screen after a transfer finishes.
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
import com.elbevex.user.event.Event;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.event.EventHelper;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.company.adapter.WorkAttendanceUserAdapter;
import com.elbevex.user.module.company.adapter.WorkAttendanceUserChildAdapter;
import com.elbevex.user.module.company.bean.AttendUserBean;
import com.elbevex.user.module.company.bean.WorkAttendanceUserBean;
import com.elbevex.user.module.company.bean.WorkAttendanceUserInfoBean;
import com.elbevex.user.module.dialog.LeaveDialog;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.DialogClickListener;
import com.elbevex.user.utils.Logger;
import com.elbevex.user.view.TitleToolBar;
import com.elbevex.user.view.tui.TUITextView;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransferUserActivity extends MVPActivity<CommonPresenter> {
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycler_content1)
    RecyclerView mRecyclerView1;
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.title)
    TitleToolBar title;
    @BindView(R.id.btn_add)
    TUITextView btn_add;
    /**
     * Department rows; each WorkAttendanceUserBean carries its own list of member beans, which
     * onClick and onActivityResult walk through.
     */
    private FasterAdapter<WorkAttendanceUserBean> adapter;
    /**
     * Members with no department, shown flat in the second recycler.
     */
    private FasterAdapter<WorkAttendanceUserInfoBean> noDeptAdapter;
    private WorkAttendanceUserAdapter userAdapter;
    private WorkAttendanceUserChildAdapter childAdapter;
    /**
     * 1 means transfer mode; every other value, including the default 0 when the extra is missing,
     * takes the leave path in onClick.
     */
    private int extraType;

    /**
     * Stores type under "extra_type", which onContentViewSet reads back to choose the title, the
     * button text and the button action.
     */
    public static void startSelf(Activity activity, int type) {
        activity.startActivity(new Intent(activity, TransferUserActivity.class).putExtra("extra_type", type));
        activity.overridePendingTransition(R.anim.in_from_right,
                R.anim.out_to_left);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_transfer_user;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        extraType = getIntent().getIntExtra("extra_type", 0);
        title.setTitle(extraType == 1 ? "选择转移成员" : "选择离职成员");
        // The button is drawn selected only when the type is exactly 2, so a missing extra (0)
        // gets the leave texts but an unselected button.
        btn_add.setSelected(extraType == 2);
        btn_add.setText(extraType == 1 ? "转移成员" : "操作离职");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        userAdapter = new WorkAttendanceUserAdapter();
        adapter = new FasterAdapter.Builder<WorkAttendanceUserBean>()
                .build();
        // Tapping a row flips that bean's checked flag and redraws just that one row.
        adapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter faster, View v, final int position) {
                WorkAttendanceUserBean item = adapter.getListItem(position);
                item.setChecked(!item.isChecked());
                adapter.notifyItemChanged(position);
            }
        });
        mRecyclerView.setAdapter(adapter);

        mRecyclerView1.setLayoutManager(new LinearLayoutManager(getContext()));

        childAdapter = new WorkAttendanceUserChildAdapter();
        noDeptAdapter = new FasterAdapter.Builder<WorkAttendanceUserInfoBean>()
                .build();
        noDeptAdapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter faster, View v, final int position) {
                WorkAttendanceUserInfoBean item = noDeptAdapter.getListItem(position);
                item.setChecked(!item.isChecked());
                noDeptAdapter.notifyItemChanged(position);
            }
        });
        mRecyclerView1.setAdapter(noDeptAdapter);

        // An empty string means no name filter, so the first load asks for everyone.
        getUserList("");
    }

    @OnClick(R.id.et_content)
    void onClick1() {
        FilterUserActivity.startSelf(this, 1);
    }

    /**
     * The name goes into the request as "employeeName" only when it is non-null and non-empty;
     * otherwise the map is sent empty.
     */
    private void getUserList(String s) {
        Map<String, Object> map = new HashMap<>();
        if (s != null && !s.equals("")) {
            map.put("employeeName", s);
        }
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
                        // One response fills both lists: getList() feeds the department adapter,
                        // getNoDeptList() feeds the flat one, and placeName goes into the company
                        // header.
                        tv_company.setText(result.getPlaceName());
                        RecyclerUtils.processRefresh(result.getList(), userAdapter, adapter);
                        RecyclerUtils.processRefresh(result.getNoDeptList(), childAdapter, noDeptAdapter);
                    }
                });
    }

    @OnClick(R.id.btn_add)
    void onClick() {
        // Collects checked members from both lists into list, and their ids into sb, each id
        // followed by a comma; ids 12 and 34 give "12,34," with the trailing comma kept.
        List<WorkAttendanceUserInfoBean> list = new ArrayList<>();
        List<WorkAttendanceUserBean> array = adapter.getSnapList();
        StringBuilder sb = new StringBuilder();
        for (WorkAttendanceUserBean item : array) {
            for (WorkAttendanceUserInfoBean user : item.getList()) {
                if (user.isChecked()) {
                    list.add(user);
                    sb.append(user.getEmployeeId()).append(",");
                }
            }
        }
        List<WorkAttendanceUserInfoBean> array1 = noDeptAdapter.getSnapList();
        for (WorkAttendanceUserInfoBean user : array1) {
            if (user.isChecked()) {
                list.add(user);
                sb.append(user.getEmployeeId()).append(",");
            }
        }
        // Nothing is sent when no member is checked; a toast asks the user to choose.
        if (list.isEmpty()) {
            showToast("请选择用户");
            return;
        }
        // Transfer mode passes the id string to TransferUserToActivity, which splits it on commas;
        // this screen stays open until that screen's "remove_success" event arrives.
        if (extraType == 1) {
            TransferUserToActivity.startSelf(this, sb.toString());
        } else {
            // Leave mode asks for confirmation first; the request goes out only from
            // onConFirmClick, and cancelling does nothing.
            LeaveDialog dialog = new LeaveDialog(this);
            dialog.setOnDialogClickListener(new DialogClickListener() {
                @Override
                public void onConFirmClick() {
                    Map<String, Object> map = new HashMap<>();
                    // The id string is sent as built, trailing comma included.
                    map.put("memberIds", sb.toString());
                    HttpUtils.create().batchLeave(map)
                            .compose(new AsyncCall<>())
                            .compose(bindOnDestroy())
                            .subscribe(new HttpCallback<Object>() {
                                @Override
                                public void onFinish() {
                                    dismissLoadingDialog();
                                }

                                @Override
                                public void onSuccess(Object result, String message) {
                                    showToast("移除成功！");
                                    // the staff list reloads without the people who left
                                    EventHelper.postByTag("refresh");
                                    finish();
                                }

                                @Override
                                public void onFailure(Throwable e, String errorMsg) {
                                    super.onFailure(e, errorMsg);
                                    showToast(errorMsg);
                                }
                            });
                }

                @Override
                public void onCancelClick() {

                }
            });
            dialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Check the users that were picked on the filter screen
        if (requestCode == 10000 && resultCode == RESULT_OK) {
            // Matches only ever set flags to true and never clear them, so members checked by hand
            // before visiting the filter stay checked.
            ArrayList<WorkAttendanceUserInfoBean> array = data.getParcelableArrayListExtra("extra_data");
            List<WorkAttendanceUserBean> list = adapter.getSnapList();
            // For grouped members, a match also checks the enclosing department row, and the break
            // stops scanning the picked list once this member has matched.
            for (WorkAttendanceUserBean item : list) {
                for (WorkAttendanceUserInfoBean user : item.getList()) {
                    for (WorkAttendanceUserInfoBean c : array) {
                        Logger.e("user.getEmployeeId()", user.getEmployeeId() + "---" + c.getEmployeeId());
                        if (user.getEmployeeId().equals(c.getEmployeeId())) {
                            user.setChecked(true);
                            item.setChecked(true);
                            break;
                        }
                    }
                }
            }
            List<WorkAttendanceUserInfoBean> infoBeanList = noDeptAdapter.getSnapList();
            for (WorkAttendanceUserInfoBean item : infoBeanList) {
                for (WorkAttendanceUserInfoBean user : array) {
                    if (item.getEmployeeId().equals(user.getEmployeeId())) {
                        item.setChecked(true);
                        break;
                    }
                }
            }
            // Both lists are redrawn in full because flags may have changed anywhere in either
            // one.
            adapter.notifyDataSetChanged();
            noDeptAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onEventReceived(Event<?> event) {
        super.onEventReceived(event);
        // TransferUserToActivity posts "remove_success" after a successful transfer, so this
        // picker closes together with it.
        if (event.tag.equals("remove_success")) {
            finish();
        }
    }
}
