/*
 * Shows the members who signed up for a task, from the task initiator's side, and lets the
 * initiator open the task detail or start the task. The task id arrives as the "extra_id" intent
 * extra and is read once in onContentViewSet. It then keys both server requests. getPageData fills
 * the toolbar title, the member list and the start button. The start branch of onClick checks the
 * adapter's current items and asks for confirmation before calling startTask. A "refresh_task"
 * event reloads the page, and a successful start posts that event plus "start_task".
 */
package com.elbevex.user.module.task.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.event.Event;
import com.elbevex.user.event.EventHelper;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.dialog.CommonShowDialog;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.module.task.adapter.TaskSignUserStrategy;
import com.elbevex.user.module.task.bean.TaskSignUserBaseBean;
import com.elbevex.user.module.task.bean.TaskSignUserBean;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.rx.DelayCall;
import com.elbevex.user.utils.DialogClickListener;
import com.elbevex.user.view.TitleToolBar;
import com.elbevex.user.view.tui.TUITextView;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.EmptyLayout;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;
import com.elbevex.user.widget.recycler.adapter.ImageTextLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 已签到的成员  任务发起人视角
 */
public class TaskSignUserActivity extends MVPActivity<CommonPresenter> {
    @BindView(R.id.title)
    TitleToolBar title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_start)
    TUITextView tv_start;
    /**
     * Read from the intent in onContentViewSet and sent as the taskId entry of both request maps;
     * it is null if the launcher gave no "extra_id".
     */
    private String taskId;

    /**
     * Holds the loaded members: item clicks read from it by position, and the start check scans
     * its snapshot list.
     */
    private FasterAdapter<TaskSignUserBean> adapter;
    private TaskSignUserStrategy strategy;

    /**
     * Puts the task id under the same "extra_id" key that onContentViewSet reads, so both sides
     * must keep that key in step.
     */
    public static void startSelf(Context context, String id) {
        context.startActivity(new Intent(context, TaskSignUserActivity.class).putExtra("extra_id", id));
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        taskId = getIntent().getStringExtra("extra_id");
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        strategy = new TaskSignUserStrategy();
        // emptyEnabled(false) switches the empty layout off even though one is supplied, while a
        // separate view is given for request failures.
        adapter = new FasterAdapter.Builder<TaskSignUserBean>()
                .errorView(ImageTextLayout.createHttpFailureView(getContext()))
                .emptyView(new EmptyLayout(getContext()))
                .emptyEnabled(false)
                .build();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter adapter, View view, int position) {
                // Reads the item through the activity's own typed adapter field rather than the
                // listener's raw adapter parameter; the member's worker id and task id then open
                // that member's info screen.
                TaskSignUserBean userBean = TaskSignUserActivity.this.adapter.getListItem(position);
                TaskUserInfoActivity.startSelf(TaskSignUserActivity.this, userBean.getWorkerUserId(), userBean.getTaskId());

            }
        });
        // The first load runs only after the adapter is attached, so the success callback always
        // has an adapter to fill.
        getPageData();
    }

    private void getPageData() {
        Map<String, Object> map = new HashMap<>();
        map.put("taskId", taskId);
        HttpUtils.compat().getSignUserList(map)
                .compose(new DelayCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<TaskSignUserBaseBean>() {
                    @Override
                    public void onSuccess(TaskSignUserBaseBean data, String msg) {
                        // The toolbar title comes from the response rather than a fixed string.
                        title.setTitle(data.getTitle());
                        // Passes the new list with the strategy and adapter to RecyclerUtils to
                        // fill the list; every "refresh_task" event repeats this.
                        RecyclerUtils.processRefresh(data.getList(), strategy, adapter);
                        // The start button is only ever made visible here and never hidden again,
                        // so once a response carries a non-empty button list it stays shown across
                        // later reloads.
                        if (!data.getButtonList().isEmpty()) {
                            tv_start.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, String msg) {
                        // A failed load only shows the message; nothing here touches the adapter,
                        // so the list keeps what it showed before.
                        showToast(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @OnClick({R.id.tv_detail, R.id.tv_start})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_detail:
                TaskDetailActivity.startSelf(this, taskId, 1);
                break;
            case R.id.tv_start://开始任务
                // Scans the adapter's snapshot and stops at the first member whose status is 10;
                // with no such member the task is not started and only a toast is shown.
                boolean hasWorker = false;
                for (TaskSignUserBean signUserBean : adapter.getSnapList()) {
                    if (signUserBean.getStatus() == 10){
                        hasWorker = true;
                        break;
                    }
                }
                if (hasWorker){
                    // Asks the initiator to confirm that the worker has reached the site; only the
                    // confirm button calls startTask, and cancel does nothing.
                    CommonShowDialog dialog = new CommonShowDialog(this, "", "开始任务前请确认服务者是否已到达现场，如未到场请谨慎", "确认开始", "取消");
                    dialog.setOnClickListener(new DialogClickListener() {
                        @Override
                        public void onConFirmClick() {
                            startTask();
                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });
                    dialog.show();
                }else {
                    showToast("至少要指定一个成员才能开始任务哦！");
                }


                break;
        }
    }

    private void startTask() {
        Map<String, Object> map = new HashMap<>();
        map.put("taskId", taskId);
        HttpUtils.compat().startTask(map)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<Object>() {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        // The screen finishes first, then shows the toast and posts "refresh_task"
                        // so listening screens reload, and "start_task" to announce the start.
                        finish();
                        showToast("任务开始！");
                        EventHelper.postByTag("refresh_task");
                        EventHelper.postByTag("start_task");
                    }

                    @Override
                    public void onFailure(Throwable throwable, String msg) {
                        // Keeps the base callback's failure handling before showing the message.
                        super.onFailure(throwable, msg);
                        showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        // Runs when the request ends, closing the loading dialog.
                        dismissLoadingDialog();
                    }
                });
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_task_sign_user;
    }

    @Override
    public void onEventReceived(Event<?> event) {
        super.onEventReceived(event);
        // Only "refresh_task" is handled here; any other tag goes no further than the base class.
        switch (event.tag) {
            case "refresh_task":
                getPageData();
                break;
        }
    }
}
