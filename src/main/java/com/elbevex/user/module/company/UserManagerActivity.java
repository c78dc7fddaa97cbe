/*
 * Lists company members from getUserManagerList in a single list that can be searched by name. A
 * search runs only when btn_search is pressed. The text watcher reloads the full list only once
 * the box has been cleared. Tapping a member opens their person page, and a refresh event clears
 * the box and reloads the list.
 */
package com.elbevex.user.module.company;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.event.Event;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.company.adapter.UserManagerAdapter;
import com.elbevex.user.module.company.bean.UserManagerListBase;
import com.elbevex.user.module.company.bean.WorkAttendanceUserInfoBean;
import com.elbevex.user.module.contacts.CommonContract;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.IntentUtils;
import com.elbevex.user.view.tui.TUIEditText;
import com.elbevex.user.widget.recycler.LinearDecoration;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;

import java.util.HashMap;
import java.util.Map;

public class UserManagerActivity extends MVPActivity<CommonPresenter> implements CommonContract.View {
    @BindView(R.id.recycler_content)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_content)
    TUIEditText etContent;

    /**
     * Item strategy paired with adapter in RecyclerUtils.processRefresh on each load.
     */
    private UserManagerAdapter userManagerAdapter;
    private FasterAdapter<WorkAttendanceUserInfoBean> adapter;

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Draws a divider under every row, the last row included because ignoreLast is false,
        // inset 32 on both sides.
        mRecyclerView.addItemDecoration(new LinearDecoration.Builder()
                .bottomDivider(2)
                .dividerBgColor(Color.WHITE)
                .bottomDividerPaddingLeft(32)
                .bottomDividerPaddingRight(32)
                .dividerColor(ContextCompat.getColor(this, R.color.color_EDEDED))
                .ignoreLast(false)
                .build());
        userManagerAdapter = new UserManagerAdapter();
        adapter = new FasterAdapter.Builder<WorkAttendanceUserInfoBean>()
                .build();
        // The outer field is read because the adapter parameter shadows it.
        adapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull FasterAdapter adapter, @NonNull View view, int position) {
                // The position indexes into the outer adapter's list, and the member's ID is
                // passed to PersonInfoActivity.
                WorkAttendanceUserInfoBean member = UserManagerActivity.this.adapter.getListItem(position);
                PersonInfoActivity.startSelf(UserManagerActivity.this, member.getId());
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
                // Only the cleared case does anything here. Trimmed text of length 0, which
                // includes text of only spaces, reloads the full list. A typed name waits for
                // btn_search.
                String employeeName = etContent.getText().toString().trim();
                if (employeeName.length() == 0) {
                    getUserList("");
                }
            }
        });
        getUserList("");
    }

    private void getUserList(String employeeName) {
        Map<String, Object> params = new HashMap<>();
        // Unlike UserAndPartActivity, an empty string is still sent as employeeName, and only null
        // leaves the key out. Every caller here passes a non-null string, so the key is always
        // present.
        if (employeeName != null) {
            params.put("employeeName", employeeName);
        }
        // Always asks for page 1 with up to 1000 members, so one request fills the list and
        // members past the first 1000 are not requested.
        params.put("pageNo", 1);
        params.put("pageSize", 1000);
        HttpUtils.create()
                .getUserManagerList(params)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<UserManagerListBase>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(UserManagerListBase targetListBase, String desc) {
                        // Replaces the list contents with this page; the loading dialog is
                        // dismissed separately in onFinish.
                        RecyclerUtils.processRefresh(targetListBase.getList(), userManagerAdapter, adapter);
                    }
                });
    }

    @OnClick({R.id.btn_search, R.id.btn_add})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                // The text is not trimmed here, so only a truly empty box shows the prompt toast;
                // a box of spaces is sent as the name.
                String employeeName = etContent.getText().toString();
                if (employeeName.equals("")) {
                    showToast("请输入内容");
                    return;
                }
                getUserList(employeeName);
                break;
            case R.id.btn_add:
                IntentUtils.gotoActivity(this, UserManagerAddActivity.class, true);
                break;
        }
    }

    @Override
    public void onEventReceived(Event<?> event) {
        super.onEventReceived(event);
        // Clearing the box can also trigger the watcher's reload before this explicit full reload.
        if (event.tag.equals("refresh")) {
            etContent.setText("");
            getUserList("");
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_user_manager;
    }

}
