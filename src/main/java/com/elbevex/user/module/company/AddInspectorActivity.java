/*
 * Lets the user pick people from a paged user list and sends the picked rows back through an
 * event. Pages of 20 rows come from getUserManagerList: a refresh resets to page 1 and a load-more
 * appends, and both keep listData as the full fetched set. Typing in the search box redraws the
 * list from listData filtered by real name. The checked flag lives on each row object, so ticks
 * survive filtering. A tap toggles a row unless maxNumber rows are already ticked, and the confirm
 * button posts every ticked row in the adapter's list and closes the screen.
 */
package com.elbevex.user.module.company;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.event.EventHelper;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.company.adapter.AddInspectorAdapter;
import com.elbevex.user.module.company.bean.UserManagerListBase;
import com.elbevex.user.module.company.bean.WorkAttendanceUserInfoBean;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.view.tui.TUIEditText;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加巡查人员
 */
public class AddInspectorActivity extends MVPActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.swipe_layout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.recycler_content1)
    RecyclerView mRecyclerView1;
    @BindView(R.id.et_content)
    TUIEditText et_content;

    /**
     * Passed together with adapter to every RecyclerUtils call that redraws the list.
     */
    private AddInspectorAdapter strategy;
    private FasterAdapter<WorkAttendanceUserInfoBean> adapter;
    /**
     * Holds every row fetched since the last refresh, across refresh and load-more responses.
     * The search filter runs over this list only.
     */
    private List<WorkAttendanceUserInfoBean> listData;
    /**
     * Cap on ticked rows, read from the launch intent; it stays 0 if the extra is missing, and
     * then no unticked row can be ticked.
     */
    private int maxNumber = 0;

    /**
     * Starts this screen with the cap stored under "extra_type", the key onContentViewSet reads
     * back.
     */
    public static void startSelf(Activity activity, int maxNumber) {
        activity.startActivity(new Intent(activity, AddInspectorActivity.class)
                .putExtra("extra_type", maxNumber));
        //跳转页面的动画
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_add_inspector;
    }

    /**
     * Next page number to request; pullToRefresh sets it to 1 and each successful response adds
     * one, so after the first refresh a load-more asks for page 2.
     */
    private int mIndex = 1;

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        maxNumber = getIntent().getIntExtra("extra_type", 0);
        // The listener must be set before autoRefresh below, since that call fires onRefresh and
        // so sends the first request.
        swipeLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView1.setLayoutManager(new LinearLayoutManager(getContext()));
        strategy = new AddInspectorAdapter();
        adapter = new FasterAdapter.Builder<WorkAttendanceUserInfoBean>().build();
        adapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter adapter, View itemView, int position) {
                // Counts ticked rows in the adapter's current list before deciding whether this
                // tap may add one.
                int count = 0;
                for (WorkAttendanceUserInfoBean userInfoBean : AddInspectorActivity.this.adapter.getSnapList()) {
                    if (userInfoBean.isChecked()) {
                        count++;
                    }
                }
                WorkAttendanceUserInfoBean userInfoBean = AddInspectorActivity.this.adapter.getListItem(position);
                // At the cap only unticking is allowed: with maxNumber 3 and 3 rows ticked,
                // tapping a ticked row clears it, while tapping an unticked row shows a toast and
                // changes nothing.
                if (count >= maxNumber) {
                    if(!userInfoBean.isChecked()) {
                        showToast("最多只能添加5个禁毒巡查员！");
                        return;
                    }
                    userInfoBean.setChecked(!userInfoBean.isChecked());
                } else {
                    userInfoBean.setChecked(!userInfoBean.isChecked());
                }
                AddInspectorActivity.this.adapter.notifyItemChanged(position);
            }
        });
        mRecyclerView1.setAdapter(adapter);
        //搜索
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Matching is a case-sensitive substring test on the real name; rows whose name is
                // null never match, and an empty box shows listData unfiltered.
                String search = et_content.getText().toString();
                if (search.equals("")) {
                    // Before the first page arrives listData is null, so clearing the box then
                    // leaves the list untouched.
                    if (listData != null) {
                        RecyclerUtils.processRefresh(listData, strategy, adapter);
                    }
                } else {
                    List<WorkAttendanceUserInfoBean> searchList = new ArrayList<>();
                    // With no data fetched yet, any search text shows an empty list.
                    if (listData != null) {
                        for (WorkAttendanceUserInfoBean business : listData) {
                            if (business.getRealName() != null) {
                                if (business.getRealName().contains(search)) {
                                    searchList.add(business);
                                }
                            }
                        }
                    }
                    RecyclerUtils.processRefresh(searchList, strategy, adapter);
                }
            }
        });
        swipeLayout.autoRefresh();
        swipeLayout.setEnableHeaderTranslationContent(true);
        swipeLayout.setEnableLoadMoreWhenContentNotFull(false);
    }

    @OnClick(R.id.btn_confirm)
    void onClick() {
        // Collects ticked rows from the adapter's list; this local name hides the listData field.
        List<WorkAttendanceUserInfoBean> listData = new ArrayList<>();
        for (WorkAttendanceUserInfoBean userInfoBean : AddInspectorActivity.this.adapter.getSnapList()) {
            if (userInfoBean.isChecked()) {
                listData.add(userInfoBean);
            }
        }
        if (listData.isEmpty()) {
            showToast("请选择人员");
            return;
        }
        // Receivers of "extra_add_inspector" get the ticked rows; the screen closes only after a
        // non-empty pick.
        EventHelper.post("extra_add_inspector", listData);
        finish();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pullToLoad();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pullToRefresh();
    }

    private void pullToRefresh() {
        mIndex = 1;
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", mIndex);
        params.put("pageSize", 20);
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
                    public void onSuccess(UserManagerListBase data, String s) {
                        // Moves the counter past page 1 so the next load-more requests page 2.
                        mIndex++;
                        // Replaces the whole fetched set, dropping rows appended by earlier
                        // load-mores.
                        listData = data.getList();
                        RecyclerUtils.processRefresh(listData, strategy, adapter);
                        swipeLayout.finishRefresh();
                        adapter.setEmptyEnabled(true);
                    }

                    @Override
                    public void onFailure(Throwable e, String s) {
                        super.onFailure(e, s);
                        // Passing false ends the header as a failed refresh; listData and the page
                        // counter keep their old values.
                        swipeLayout.finishRefresh(false);
                    }
                });
    }

    private void pullToLoad() {
        Map<String, Object> params = new HashMap<>();
        // Uses the counter left by the last successful response.
        params.put("pageNo", mIndex);
        params.put("pageSize", 20);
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
                    public void onSuccess(UserManagerListBase data, String s) {
                        // The counter advances even when the page comes back empty.
                        mIndex++;
                        List<WorkAttendanceUserInfoBean> page = data.getList();
                        // Builds a new list from the old rows plus this page instead of changing
                        // listData in place, so a null page or a null listData still yields a
                        // usable set for the search filter.
                        List<WorkAttendanceUserInfoBean> all = listData == null ? new ArrayList<>() : new ArrayList<>(listData);
                        if (page != null) {
                            all.addAll(page);
                        }
                        listData = all;
                        RecyclerUtils.processLoad(page, strategy, adapter);
                        // A null or empty page ends paging, and the footer shows that no more data
                        // exists.
                        if (page == null || page.isEmpty()) {
                            swipeLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            swipeLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String s) {
                        super.onFailure(e, s);
                        // A failure leaves the counter unchanged, so the next load-more asks for
                        // the same page again.
                        swipeLayout.finishLoadMore();
                    }
                });
    }
}
