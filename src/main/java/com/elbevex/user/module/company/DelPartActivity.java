/*
 * Lists a company's departments and their members, lets the user pick one department and deletes
 * it on the server after a confirmation dialog. onContentViewSet sets up the list and search field
 * and makes the first fetch, and getUserList reloads the list each time the search text changes.
 * The add-more button handler finds the checked department, refuses to delete it while it still
 * has members, and otherwise confirms before calling delPart. The checked flag on each
 * WorkAttendanceUserBean is the state shared between the item click listener and the button
 * handler.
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
import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.event.EventHelper;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.company.adapter.DelPartAdapter;
import com.elbevex.user.module.company.bean.AttendUserBean;
import com.elbevex.user.module.company.bean.WorkAttendanceUserBean;
import com.elbevex.user.module.dialog.CommonShowDialog;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.DialogClickListener;
import com.elbevex.user.view.tui.TUIEditText;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;

import java.util.HashMap;
import java.util.Map;

public class DelPartActivity extends MVPActivity<CommonPresenter> {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.et_content)
    TUIEditText etContent;
    /**
     * Holds the displayed rows; the checked flag on each row is the only record of which
     * department is selected.
     */
    private FasterAdapter<WorkAttendanceUserBean> adapter;

    /**
     * Handed to RecyclerUtils.processRefresh with each response so the new rows can be loaded into
     * adapter.
     */
    private DelPartAdapter strategy;

    @BindView(R.id.tv_company)
    TextView tv_company;

    @Override
    protected int layoutId() {
        return R.layout.activity_del_part;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // strategy and adapter must exist before the getUserList call at the end of this method,
        // because its success callback uses both.
        strategy = new DelPartAdapter();
        adapter = new FasterAdapter.Builder<WorkAttendanceUserBean>()
                .build();
        adapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter adapter, View view, final int position) {
                // Single selection: only the tapped department stays checked
                for (WorkAttendanceUserBean entity : DelPartActivity.this.adapter.getSnapList()) {
                    entity.setChecked(false);
                }
                // position indexes the adapter's list; because every row was unchecked just above,
                // at most one row is checked afterwards.
                DelPartActivity.this.adapter.getListItem(position).setChecked(true);
                DelPartActivity.this.adapter.notifyDataSetChanged();
            }
        });
        mRecyclerView.setAdapter(adapter);

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field itself and trims it, so a query of only spaces becomes empty and
                // no employeeName filter is sent.
                String content = etContent.getText().toString().trim();
                if (content.length() == 0) {
                    getUserList("");
                } else {
                    getUserList(content);
                }
            }
        });
        // Unfiltered first load; the watcher only fires on later edits.
        getUserList("");
    }

    /**
     * employeeName is added to the query only when it is non-null and non-empty, so passing ""
     * requests every department.
     */
    private void getUserList(String employeeName) {
        Map<String, Object> baseParam = new HashMap<>();
        if (employeeName != null && !employeeName.equals("")) {
            baseParam.put("employeeName", employeeName);
        }
        HttpUtils.create()
                .getUserAndPart(baseParam)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<AttendUserBean>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(AttendUserBean response, String msg) {
                        // The header shows the place name from the response, and the list is then
                        // replaced with response.getList().
                        tv_company.setText(response.getPlaceName());
                        RecyclerUtils.processRefresh(response.getList(), strategy, adapter);
                    }
                });
    }

    @OnClick({R.id.tv_add_more})
    void onClick(View view) {
        if (view.getId() == R.id.tv_add_more) {
            String deptId = "";
            int size = 0;
            // Takes the first checked row and stops; with single selection there is at most one.
            // If none is checked, deptId stays "" and the toast below fires.
            for (WorkAttendanceUserBean entity : adapter.getSnapList()) {
                if (entity.isChecked()) {
                    deptId = entity.getDeptId();
                    // size is the department's member count; a department with 3 members gives
                    // size 3, which leads to the one-button notice instead of the delete prompt.
                    size = entity.getList().size();
                    break;
                }

            }

            if (deptId.equals("")) {
                showToast("请选择将要删除的部门");
                return;
            }

            // A department that still has members cannot be deleted; this dialog has only a
            // confirm button, and both callbacks just dismiss it.
            if (size != 0) {
                CommonShowDialog dialog = new CommonShowDialog(DelPartActivity.this, "无法删除，请先移除部门成员", "", "确认", "");
                dialog.setOnClickListener(new DialogClickListener() {
                    @Override
                    public void onConFirmClick() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancelClick() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                return;
            }

            CommonShowDialog dialog = new CommonShowDialog(DelPartActivity.this, "确定将该部门删除吗？", "", "确认", "取消");
            // deptId is reassigned inside the loop, so the anonymous listener needs this
            // effectively final copy.
            String finalDeptId = deptId;
            dialog.setOnClickListener(new DialogClickListener() {
                @Override
                public void onConFirmClick() {
                    delPart(finalDeptId);
                }

                @Override
                public void onCancelClick() {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * On success it shows a toast, posts the "refresh_page" event for other screens and closes
     * this one. On failure it runs the base handling and then shows the server's message.
     */
    private void delPart(String deptId) {
        Map<String, Object> baseParam = new HashMap<>();
        baseParam.put("deptId", deptId);
        HttpUtils.compat()
                .delPart(baseParam)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<Object>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object response, String msg) {
                        showToast("删除成功～");
                        EventHelper.postByTag("refresh_page");
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                        super.onFailure(e, message);
                        showToast(message);
                    }
                });
    }

    public static void startSelf(Activity activity) {
        activity.startActivity(new Intent(activity, DelPartActivity.class));
        // Must follow startActivity so the slide-in-from-right transition applies to this launch.
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }
}
