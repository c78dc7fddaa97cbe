/*
 * Shows a company's departments in one list and its members who are in no department in a second
 * list, both loaded from getUserAndPart and filtered by the name typed in the search box.
 * onContentViewSet builds both adapters and the text watcher, then makes the first unfiltered
 * load. Every later load also goes through getUserList, whether it comes from typing or from an
 * event that clears the box. Each load bumps requestSeq, and onSuccess drops any reply whose
 * number is no longer the latest, so a late reply cannot overwrite newer results. Once a removal
 * event sets partId, it stays set and marks the matching department checked on every load after
 * it.
 */
package com.elbevex.user.module.company;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.event.Event;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.company.adapter.WorkAttendanceUserAdapter;
import com.elbevex.user.module.company.adapter.WorkAttendanceUserChildAdapter;
import com.elbevex.user.module.company.bean.AttendUserBean;
import com.elbevex.user.module.company.bean.WorkAttendanceUserBean;
import com.elbevex.user.module.company.bean.WorkAttendanceUserInfoBean;
import com.elbevex.user.module.dialog.TransferDialog;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.IntentUtils;
import com.elbevex.user.view.tui.TUIEditText;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;

import java.util.HashMap;
import java.util.Map;

public class UserAndPartActivity extends MVPActivity<CommonPresenter> {
    @BindView(R.id.recycler_content)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.recycler_content1)
    RecyclerView mRecyclerView1;
    @BindView(R.id.et_content)
    TUIEditText etContent;
    /**
     * Department ID taken from the body of a remove_success event. It is null until that event
     * arrives and then stays set, so each later load marks the department whose getDeptId equals
     * it as checked.
     */
    private String partId;
    /** Incremented per request so only the newest response is applied. */
    private int requestSeq;

    /**
     * Item strategy handed, together with adapter, to RecyclerUtils.processRefresh on each load.
     * strategy1 and adapter1 play the same roles for the members who are in no department.
     */
    private WorkAttendanceUserAdapter strategy;
    private FasterAdapter<WorkAttendanceUserBean> adapter;
    private WorkAttendanceUserChildAdapter strategy1;
    private FasterAdapter<WorkAttendanceUserInfoBean> adapter1;


    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        strategy = new WorkAttendanceUserAdapter();
        strategy.hintCheckBox(true);
        adapter = new FasterAdapter.Builder<WorkAttendanceUserBean>()
                .build();
        // The outer field is used because the parameter is a raw FasterAdapter with the same
        // name.
        adapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull FasterAdapter adapter, @NonNull View view, int position) {
                WorkAttendanceUserBean department = UserAndPartActivity.this.adapter.getListItem(position);
                // Tapping a department flips its checked flag and redraws only that row.
                department.setChecked(!department.isChecked());
                adapter.notifyItemChanged(position);
            }
        });
        mRecyclerView.setAdapter(adapter);
        mRecyclerView1.setLayoutManager(new LinearLayoutManager(getContext()));
        strategy1 = new WorkAttendanceUserChildAdapter();
        strategy1.hintCheckBox(true);
        adapter1 = new FasterAdapter.Builder<WorkAttendanceUserInfoBean>()
                .build();
        adapter1.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull FasterAdapter adapter, @NonNull View view, int position) {
                // Rows in the second list are members, and a tap opens their person page by member
                // ID.
                WorkAttendanceUserInfoBean member = adapter1.getListItem(position);
                PersonInfoActivity.startSelf(UserAndPartActivity.this, member.getId());
            }
        });
        mRecyclerView1.setAdapter(adapter1);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so a box holding only spaces loads the full list without a
                // filter. Any other text filters by that name and asks for departments with
                // members to be checked. Each edit starts its own request.
                String employeeName = etContent.getText().toString().trim();
                if (employeeName.length() == 0) {
                    getUserList("", false);
                } else {
                    getUserList(employeeName, true);
                }
            }
        });
        // The first load runs after the watcher is attached, with no filter and no checking.
        getUserList("", false);
    }

    private void getUserList(String employeeName, boolean isHave) {
        // Pre-increment gives the first request the number 1, and the callback captures seq.
        // Example: typing 'a' and then 'ab' sends requests 1 and 2; if the reply to 1 arrives
        // after 2 was sent, 1 != 2 and that reply is ignored.
        final int seq = ++requestSeq;
        Map<String, Object> params = new HashMap<>();
        // A null or empty name leaves the key out, so the server gets no name filter.
        if (employeeName != null && !employeeName.equals("")) {
            params.put("employeeName", employeeName);
        }
        HttpUtils.create()
                .getUserAndPart(params)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<AttendUserBean>() {
                    @Override
                    public void onFinish() {
                        // This has no seq check, so the loading dialog is dismissed for any
                        // request that finishes, including one whose result is dropped.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(AttendUserBean targetBean, String desc) {
                        if (seq != requestSeq) {
                            return;
                        }
                        tv_company.setText(targetBean.getPlaceName());
                        // While a name search is active, each department with at least one member
                        // is marked checked. Departments with no members are skipped and keep the
                        // flag the server sent.
                        if (isHave) {
                            for (WorkAttendanceUserBean department : targetBean.getList()) {
                                if (department.getList().isEmpty()) {
                                    continue;
                                }
                                department.setChecked(true);
                            }
                        }
                        // This runs after the search rule, so the department matching partId is
                        // checked whether or not a search is active.
                        if (partId != null) {
                            for (WorkAttendanceUserBean department : targetBean.getList()) {
                                if (department.getDeptId().equals(partId)) {
                                    department.setChecked(true);
                                }
                            }
                        }
                        // Both lists are refreshed from the same reply: departments go to the
                        // first list and members with no department go to the second.
                        RecyclerUtils.processRefresh(targetBean.getList(), strategy, adapter);
                        RecyclerUtils.processRefresh(targetBean.getNoDeptList(), strategy1, adapter1);
                        // The empty view replaces the scroll view only when both lists are empty.
                        if (targetBean.getList().isEmpty() && targetBean.getNoDeptList().isEmpty()) {
                            rl_empty.setVisibility(View.VISIBLE);
                            scrollView.setVisibility(View.GONE);
                        } else {
                            rl_empty.setVisibility(View.GONE);
                            scrollView.setVisibility(View.VISIBLE);
                        }
                        // A name search overrides the empty state. For example, a search for 'zz'
                        // with no matches still shows the scroll view with two empty lists instead
                        // of the empty view.
                        if (employeeName != null && !employeeName.equals("")) {
                            rl_empty.setVisibility(View.GONE);
                            scrollView.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }


    @OnClick({R.id.tv_add_user, R.id.tv_add_part, R.id.tv_add_more})
    void onClick(View view) {
        switch (view.getId()) {
            /**
             *  添加部门
             */
            case R.id.tv_add_part:
                Intent intent = new Intent(this, PartAddActivity.class);
                // Passes the company name that the last successful load put in tv_company.
                intent.putExtra("extra_name", tv_company.getText().toString());
                startActivity(intent);
                break;
            /**
             *  添加员工
             */
            case R.id.tv_add_user:
                IntentUtils.gotoActivity(this, UserManagerAddActivity.class, true);
                break;
            case R.id.tv_add_more:
                TransferDialog transferDialog = new TransferDialog(this);
                transferDialog.setOnTransferListener(new TransferDialog.OnTransferListener() {
                    @Override
                    public void onSelect(int delete) {
                        // The dialog reports a code. A code of 1 opens TransferUserActivity with
                        // 1, a code of 0 opens it with 2, and any other value opens
                        // DelPartActivity. The dialog is dismissed after every choice.
                        if (delete == 1) {
                            TransferUserActivity.startSelf(UserAndPartActivity.this, 1);
                        } else if (delete == 0) {
                            TransferUserActivity.startSelf(UserAndPartActivity.this, 2);
                        } else {
                            DelPartActivity.startSelf(UserAndPartActivity.this);
                        }
                        transferDialog.dismiss();
                    }
                });
                transferDialog.show();
                break;
        }
    }

    @Override
    public void onEventReceived(Event<?> event) {
        super.onEventReceived(event);
        // Each of the three tags clears the box and reloads without a filter. remove_success first
        // casts the event body to String and stores it as partId, so the reload already marks that
        // department. Clearing the box can also run the text watcher, which sends its own request,
        // and requestSeq lets only the last reply apply.
        if (event.tag.equals("remove_success")) {
            partId = (String) event.body;
            etContent.setText("");
            getUserList("", false);
        }
        if (event.tag.equals("refresh_page")) {
            etContent.setText("");
            getUserList("", false);
        }
        if (event.tag.equals("refresh")) {
            etContent.setText("");
            getUserList("", false);
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_user_and_part;
    }

}
