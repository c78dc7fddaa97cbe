/*
 * Shows the company's departments as a single-choice list and returns the chosen one to the
 * caller. On start, getPartList loads the company name and the department list. It fills the
 * adapter through RecyclerUtils.processRefresh with UserManagerPartAdapter as the strategy, or
 * shows an empty placeholder when there are none. Tapping an item makes it the only checked entry.
 * Tapping add finds that entry, prefixes its name with the company label, posts it as an
 * "extra_part" event and closes. The adapter's snapshot list holds the check state that both
 * handlers share.
 */
package com.elbevex.user.module.company;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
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
import com.elbevex.user.module.company.adapter.UserManagerPartAdapter;
import com.elbevex.user.module.company.bean.PartInfoBase;
import com.elbevex.user.module.company.bean.PartInfoBean;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户部门选择
 */
public class UserManagerPartActivity extends MVPActivity<CommonPresenter> {
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.ll_empty_data)
    LinearLayout ll_empty_data;
    private UserManagerPartAdapter strategy;
    private FasterAdapter<PartInfoBean> adapter;
    /**
     * Holds the result of the last successful load; only its place name and list are read here.
     */
    PartInfoBase partInfoBase;

    @Override
    protected int layoutId() {
        return R.layout.activity_user_manager_part;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        strategy = new UserManagerPartAdapter();
        adapter = new FasterAdapter.Builder<PartInfoBean>().build();
        // The listener's adapter parameter shadows the field, so the field is reached through
        // UserManagerPartActivity.this. Single choice is kept by clearing every item's flag before
        // setting the tapped one, then redrawing the whole list so the old check disappears.
        adapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter adapter, View view, int position) {
                for (PartInfoBean bean : UserManagerPartActivity.this.adapter.getSnapList()) {
                    bean.setCheck(false);
                }
                UserManagerPartActivity.this.adapter.getListItem(position).setCheck(true);
                UserManagerPartActivity.this.adapter.notifyDataSetChanged();
            }
        });
        mRecyclerView.setAdapter(adapter);
        getPartList();
    }

    private void getPartList() {
        Map<String, Object> map = new HashMap<>();
        HttpUtils.create().getPartList(map)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<PartInfoBase>() {

                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(PartInfoBase partInfoBase, String message) {
                        UserManagerPartActivity.this.partInfoBase = partInfoBase;
                        tv_company.setText(partInfoBase.getPlaceName());
                        // Toggling both views keeps only one of the placeholder and the list on
                        // screen. An empty result skips the refresh, so the adapter is left as it
                        // was.
                        if (partInfoBase.getList().isEmpty()) {
                            ll_empty_data.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        } else {
                            ll_empty_data.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            RecyclerUtils.processRefresh(partInfoBase.getList(), strategy, adapter);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                        // Only the message is shown; the list stays as it was before the call.
                        showToast(message);
                    }
                });
    }


    @OnClick({R.id.tv_company, R.id.btn_add})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add:
                PartInfoBean bean = null;
                // Takes the first checked item. Because the click handler keeps at most one item
                // checked, that item is the user's choice.
                for (PartInfoBean item : adapter.getSnapList()) {
                    if (item.isCheck()) {
                        bean = item;
                        // The name is changed on the list item itself, and that item is what the
                        // event carries. For example, company "HQ" and department "Sales" give
                        // "HQ-Sales".
                        bean.setDeptName(tv_company.getText().toString() + "-" + item.getDeptName());
                        break;
                    }
                }
                // When nothing is checked, including when the list failed to load or is empty, a
                // toast asks for a choice and the screen stays open.
                if (bean == null) {
                    showToast("\u8bf7\u9009\u62e9\u90e8\u95e8");
                    return;
                }
                EventHelper.post("extra_part", bean);
                finish();
                break;
        }
    }
}
