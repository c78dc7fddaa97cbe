/*
 * Searches employees by keyword in one of three modes passed in by the caller. Modes 1 and 2 pick
 * a single payee from the recent and employee-list queries; mode 3 picks several from the batch
 * query. Each search sends the keyword to the endpoint for the current mode and shows the returned
 * list or an empty label. Tapping an employee without an opened account only shows a warning.
 * Otherwise, mode 3 toggles the row's checked flag for the next button to collect, and the other
 * modes open the edit screen for that employee at once; opening the edit screen also closes this
 * one.
 */
package com.elbevex.user.module.income.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.income.adapter.SalaryPayStrategy;
import com.elbevex.user.module.income.bean.SalaryPayBaseBean;
import com.elbevex.user.module.income.bean.SalaryPayBean;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.view.tui.TUITextView;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 薪酬发放 -搜索页
 */

public class SalarySearchActivity extends MVPActivity {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.tv_next)
    TUITextView tv_next;

    private SalaryPayStrategy strategy;

    private FasterAdapter<SalaryPayBean> adapter;

    /**
     * Mode from the "extra_status" extra, set by SalaryPayActivity as its tab index plus one. It
     * chooses both the request and the tap behaviour.
     */
    private int status;


    public static void startSelf(Activity activity, int status){
        activity.startActivity(new Intent(activity,SalarySearchActivity.class).putExtra("extra_status",status));
        activity.overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_salary_search;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        status = getIntent().getIntExtra("extra_status",0);

        strategy = new SalaryPayStrategy();
        strategy.setStatus(status);

        adapter = new FasterAdapter.Builder<SalaryPayBean>()
                .build();
        adapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter fasterAdapter, View view, int position) {
                SalaryPayBean salaryPayBean = adapter.getListItem(position);
                if (!salaryPayBean.isOpened()) {
                    //未开通个人账户的员工无法转账
                    showToast("该员工未开通个人账户，无法转账");
                } else {
                    if(status == 3){
                        // The selection lives in the bean itself, so the next button can find it
                        // later by scanning the adapter's list; only this row is redrawn.
                        adapter.getListItem(position).setChecked(!adapter.getListItem(position).isChecked());
                        adapter.notifyItemChanged(position);
                    }else{
                        ArrayList<SalaryPayBean> users = new ArrayList<>();
                        users.add(salaryPayBean);
                        // The other modes wrap the one employee in a list, because the edit screen
                        // takes a list in both cases.
                        SalaryPayEditActivity.startSelf(SalarySearchActivity.this,users);
                        finish();
                    }

                }
            }
        });

        recyclerView.setAdapter(adapter);

        // The next button is made visible only in batch mode; otherwise it keeps the layout's own
        // visibility.
        if(status == 3){
            tv_next.setVisibility(View.VISIBLE);
        }
    }


    /**
     * There are two onClick overloads: this one takes the view and serves back and search, and the
     * no-argument one serves the next button.
     */
    @OnClick({R.id.img_back,R.id.tv_filter})
    void onClick(View view){
        switch (view.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_filter:
                String content = etContent.getText().toString().trim();
                // A blank keyword shows a hint and sends no request.
                if(content.equals("")){
                    showToast("请输入搜索内容");
                    return;
                }
                searchData(content);
                break;
        }
    }

    private void searchData(String content){
        Map<String,Object> params = new HashMap<>();
        params.put("keyword", content);
        Observable observable = null;

        if(status == 1){

            observable = HttpUtils.compat().getSalaryLately(params);

            params.put("pageNo",1);
            params.put("pageSize",100);

        }else if(status == 2){

            observable = HttpUtils.compat().getSalaryUserList(params);

        }else if(status == 3){

            observable = HttpUtils.compat().getSalaryMore(params);

        }

        observable.compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<SalaryPayBaseBean>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(SalaryPayBaseBean t, String message) {
                        RecyclerUtils.processRefresh(t.getList(), strategy, adapter);
                        // The empty label follows each result, shown for an empty list and hidden
                        // otherwise, so an earlier empty search does not leave it visible.
                        if(t.getList().isEmpty()){
                            tv_empty.setVisibility(View.VISIBLE);
                        }else{
                            tv_empty.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message) {
                        super.onFailure(throwable, message);
                        showToast(message);
                    }
                });
    }

    /**
     * Collects every checked employee from the adapter's list and only warns if there are none.
     * For example, ticking 3 of 5 rows passes those 3, and the edit screen then shows the first
     * one and the label "等3人".
     */
    @OnClick(R.id.tv_next)
    void onClick(){
        ArrayList<SalaryPayBean> users = new ArrayList<>();
        List<SalaryPayBean> source = adapter.getSnapList();

        for (SalaryPayBean user:source){
            if(user.isChecked()){
                users.add(user);
            }
        }

        if(users.isEmpty()){
            showToast("请选择用户");
            return;
        }

        SalaryPayEditActivity.startSelf(this,users);
        finish();
    }
}
