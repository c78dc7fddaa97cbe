/*
 * Shows one worker's profile for a given task and lets the user act on that worker. The worker and
 * task ids arrive as intent extras. onContentViewSet sets up two image grids and then getPageData
 * fetches the profile. loadPageData fills the views, stores the response in infoBean and calls
 * loadBtn to label up to two action buttons from the server's numeric button codes. A tap on a
 * button hands its code to loadBtnController, which either posts a request directly or, for code
 * 4, first asks for a rating; each successful request closes the screen and posts a "refresh_task"
 * event.
 */
package com.elbevex.user.module.task.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.event.EventHelper;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.company.adapter.PhotoAdapter;
import com.elbevex.user.module.company.adapter.SkillAdapter;
import com.elbevex.user.module.company.bean.MineSkillBean;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.module.task.bean.TaskUserInfoBean;
import com.elbevex.user.module.task.dialog.EvaluateDescDialog;
import com.elbevex.user.module.task.dialog.TaskEvaluateDialog;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.AlbumUtils;
import com.elbevex.user.view.DisableRecyclerView;
import com.elbevex.user.view.TRatingbar;
import com.elbevex.user.view.TitleToolBar;
import com.elbevex.user.view.tui.TUITextView;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;
import com.elbevex.user.widget.view.shapeimage.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskUserInfoActivity extends MVPActivity<CommonPresenter> {
    @BindView(R.id.title)
    TitleToolBar title;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.img_avatar)
    RoundImageView img_avatar;

    @BindView(R.id.evaluate_star)
    TRatingbar evaluate_star;
    @BindView(R.id.tv_evaluate_num)
    TextView tv_evaluate_num;
    @BindView(R.id.tv_tall)
    TextView tv_tall;
    @BindView(R.id.tv_job)
    TextView tv_job;
    @BindView(R.id.tv_good)
    TextView tv_good;
    @BindView(R.id.ll_photo_container)
    LinearLayout ll_photo_container;
    @BindView(R.id.recycler_content_photo)
    DisableRecyclerView recycler_content_photo;
    @BindView(R.id.ll_skill_container)
    LinearLayout ll_skill_container;
    @BindView(R.id.recycler_content_skill)
    DisableRecyclerView recycler_content_skill;
    @BindView(R.id.ll_company)
    LinearLayout ll_company;
    @BindView(R.id.tv_btn_1)
    TUITextView tv_btn1;
    @BindView(R.id.tv_btn_2)
    TUITextView tv_btn2;

    /**
     * Read from the "extra_id" and "task_id" extras and sent with every request made here; either
     * is null if the starter omitted that extra.
     */
    private String userId;
    private String taskId;

    /**
     * Each adapter is built empty and receives its items only after the profile loads, when it is
     * passed with its strategy object to RecyclerUtils.processRefresh.
     */
    private FasterAdapter<String> photoAdapter;
    private PhotoAdapter photoStrategy;

    private FasterAdapter<String> skillAdapter;
    private SkillAdapter skillStrategy;

    /**
     * Last loaded profile; it stays null until getPageData succeeds, and both loadBtn and onClick
     * read its button list.
     */
    private TaskUserInfoBean infoBean;

    /**
     * The extra keys used here must match the ones read in onContentViewSet, or the ids arrive as
     * null.
     */
    public static void startSelf(Context context, String userId, String taskId) {
        context.startActivity(new Intent(context, TaskUserInfoActivity.class)
                .putExtra("extra_id", userId)
               .putExtra("task_id", taskId));
    }


    @Override
    protected int layoutId() {
        return R.layout.activity_task_user_info;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        // The ids are read before getPageData runs because its request body is built from them.
        userId = getIntent().getStringExtra("extra_id");
        taskId = getIntent().getStringExtra("task_id");

        // Skill certificates are shown two per row; tapping one opens the image URL at that
        // position in a picture viewer.
        recycler_content_skill.setLayoutManager(new GridLayoutManager(getContext(), 2));
        skillStrategy = new SkillAdapter();
        skillAdapter = new FasterAdapter.Builder<String>().build();
        recycler_content_skill.setAdapter(skillAdapter);
        skillAdapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter adapter, View view, int position) {
                String item = skillAdapter.getListItem(position);
                AlbumUtils.showPicture(TaskUserInfoActivity.this, item);
            }
        });

        // Life photos are shown three per row, with the same tap-to-view behaviour as the skill
        // grid.
        recycler_content_photo.setLayoutManager(new GridLayoutManager(getContext(), 3));
        photoStrategy = new PhotoAdapter();
        photoAdapter = new FasterAdapter.Builder<String>().build();
        recycler_content_photo.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter adapter, View view, int position) {
                String item = photoAdapter.getListItem(position);
                AlbumUtils.showPicture(TaskUserInfoActivity.this, item);
            }
        });

        // Called last so both adapters exist by the time loadPageData refreshes them.
        getPageData();

    }

    /**
     * Posts taskId and workerUserId; on success the bean goes to loadPageData, and on failure the
     * server message is shown as a toast.
     */
    private void getPageData() {
        Map<String, Object> data = new HashMap<>();
        data.put("taskId", taskId);
        data.put("workerUserId", userId);

        HttpUtils.compat()
                .getTaskUserInfo(data)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<TaskUserInfoBean>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(TaskUserInfoBean data, String msg) {
                        loadPageData(data);

                    }
                    @Override
                    public void onFailure(Throwable e, String msg) {
                        super.onFailure(e, msg);
                        showToast(msg);
                    }
                });

    }

    /**
     * Stores the bean first and fills the views from it. The profile is shown only after the
     * request succeeds, so a failed load leaves infoBean null.
     */
    private void loadPageData(TaskUserInfoBean data) {
        infoBean = data;
        tv_user_name.setText(data.getWorkerName());
        tv_age.setText(data.getAge() + "岁");
        Glide.with(this).load(data.getAvatar()).error(R.mipmap.icon_default_header).placeholder(R.mipmap.icon_default_header).into(img_avatar);
        evaluate_star.setRating(data.getAvgStar());
        tv_evaluate_num.setText("评价（"+data.getEvalNum()+"）");
        tv_tall.setText(data.getHeight()+"cm | "+ data.getWeight() +"kg");
        // Positions are joined with a trailing bar, then the last bar is dropped. For example,
        // ["A","B"] builds "A|B|" and shows "A|B"; an empty list leaves "" and shows it unchanged.
        String job = "";
        for(int i = 0; i < data.getPositions().size(); i++){
            job += data.getPositions().get(i) + "|";
        }
        if(!job.equals(""))
        tv_job.setText(job.substring(0, job.length() - 1));
        else
            tv_job.setText(job);

        tv_good.setText(data.getAdvantage());
        // Each section is hidden when its list is empty; both calls expect non-null lists.
        ll_photo_container.setVisibility(data.getLifePhotos().isEmpty() ? View.GONE : View.VISIBLE);
        ll_skill_container.setVisibility(data.getCerts().isEmpty() ? View.GONE : View.VISIBLE);

        // Only each certificate's personal image URL is kept, so the skill grid holds plain
        // strings just like the photo grid.
        List<MineSkillBean> mineSkillBeans = data.getCerts();
        List<String> list = new ArrayList<>();
        for(MineSkillBean bean : mineSkillBeans) {
            list.add(bean.getCertPersonalUrl());
        }
        RecyclerUtils.processRefresh(list, skillStrategy, skillAdapter);
        RecyclerUtils.processRefresh(data.getLifePhotos(), photoStrategy, photoAdapter);
        // Runs after infoBean is assigned because loadBtn reads it.
        loadBtn();
    }

    /**
     * An empty button list means no action is offered. The first button then shows the task node
     * text, or a fixed label when that text is null or empty, and the second button is hidden.
     * Otherwise codes 1 to 4 choose each label, and an unknown code leaves the button's current
     * text.
     */
    private void loadBtn() {
        if(infoBean.getButtonList().isEmpty()) {
            if(infoBean.getTaskNodeInfo() == null || infoBean.getTaskNodeInfo().equals("")) {
                tv_btn1.setText("已完成");
            } else {
                tv_btn1.setText(infoBean.getTaskNodeInfo());
            }
            tv_btn2.setVisibility(View.GONE);
            ll_company.setVisibility(View.VISIBLE);
        } else {
            ll_company.setVisibility(View.VISIBLE);
            // 指定接单 1 取消指定 2
            if(infoBean.getButtonList().get(0) == 1) {
                tv_btn1.setText("指定接单");
            } else if(infoBean.getButtonList().get(0) == 2) {
                tv_btn1.setText("取消指定");
            } else if(infoBean.getButtonList().get(0) == 3) {
                tv_btn1.setText("取消任务");
            } else if(infoBean.getButtonList().get(0) == 4) {
                tv_btn1.setText("确认完结");
            }

            // The second button is shown only when at least two codes exist. Because a GONE view
            // takes no clicks, tv_btn_2's handler, which reads index 1, is reached only in that
            // case.
            if(infoBean.getButtonList().size() > 1) {
                tv_btn2.setVisibility(View.VISIBLE);
                if(infoBean.getButtonList().get(1) == 1) {
                    tv_btn2.setText("指定接单");
                } else if(infoBean.getButtonList().get(1) == 2) {
                    tv_btn2.setText("取消指定");
                } else if(infoBean.getButtonList().get(1) == 3) {
                    tv_btn2.setText("取消任务");
                } else if(infoBean.getButtonList().get(1) == 4) {
                    tv_btn2.setText("确认完结");
                }
            } else
                tv_btn2.setVisibility(View.GONE);
        }
    }

    /**
     * tv_btn_1 ignores taps when the button list is empty, since its label is then only status
     * text. The evaluation count opens the worker's evaluations, passing only userId.
     */
    @OnClick({R.id.tv_btn_1, R.id.tv_btn_2, R.id.tv_evaluate_num})
    void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_btn_1:
                if(infoBean.getButtonList().isEmpty())
                    return;
                loadBtnController(infoBean.getButtonList().get(0));
                break;
            case R.id.tv_btn_2:
                loadBtnController(infoBean.getButtonList().get(1));
                break;
            case R.id.tv_evaluate_num:
                TaskEvaluateActivity.startSelf(this, userId);
                    break;
        }
    }

    /**
     * Code 1 calls specifyUser, 2 cancelSpecifyUser and 3 cancelTask. Code 4 opens a rating dialog
     * and calls endTask only from its showStar callback. Any other code does nothing.
     */
    private void loadBtnController(int id) {
        if(id == 1)
            specifyUser();
        else if(id == 2)
            cancelSpecifyUser();
        else if(id == 3)
            cancelTask();
        else if(id == 4) {
            // showStar passes the chosen star value and text on to endTask. showDesc opens a
            // separate description dialog on top and sends nothing.
            TaskEvaluateDialog dialog = new TaskEvaluateDialog(this, 1);
            dialog.setOnDialogClickListener(new TaskEvaluateDialog.DialogClickListener() {
                @Override
                public void showStar(double star, String desc) {
                    endTask(star, desc);
                }

                @Override
                public void showDesc() {
                    new EvaluateDescDialog(TaskUserInfoActivity.this).show();
                }
            });
            dialog.show();
        }
    }

    /**
     * Sends the same two ids as getPageData. On success it shows a toast, closes the screen and
     * then posts "refresh_task" so listeners for that tag can reload; the next three requests
     * follow the same pattern.
     */
    private void specifyUser() {
        Map<String, Object> data = new HashMap<>();
        data.put("workerUserId", userId);
        data.put("taskId", taskId);

        HttpUtils.compat()
                .specifyUser(data)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<Object>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object data, String msg) {
                        showToast("用户指定成功！");
                        finish();
                        EventHelper.postByTag("refresh_task");
                    }
                    @Override
                    public void onFailure(Throwable e, String msg) {
                        super.onFailure(e, msg);
                        showToast(msg);
                    }
                });
    }

    /**
     * Same request body and success handling as specifyUser, sent to cancelSpecifyUser.
     */
    private void cancelSpecifyUser() {
        Map<String, Object> data = new HashMap<>();
        data.put("workerUserId", userId);
        data.put("taskId", taskId);

        HttpUtils.compat()
                .cancelSpecifyUser(data)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<Object>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object data, String msg) {
                        showToast("已取消用户指定接单！");
                        finish();
                        EventHelper.postByTag("refresh_task");
                    }
                    @Override
                    public void onFailure(Throwable e, String msg) {
                        super.onFailure(e, msg);
                        showToast(msg);
                    }
                });
    }

    /**
     * Same ids as the other actions, sent to cancelSpecifyUserTask.
     */
    private void cancelTask() {
        Map<String, Object> data = new HashMap<>();

        data.put("workerUserId", userId);
        data.put("taskId", taskId);

        HttpUtils.compat()
                .cancelSpecifyUserTask(data)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<Object>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object data, String msg) {
                        showToast("已取消用户指定任务！");
                        finish();
                        EventHelper.postByTag("refresh_task");
                    }
                    @Override
                    public void onFailure(Throwable e, String msg) {
                        super.onFailure(e, msg);
                        showToast(msg);
                    }
                });
    }

    /**
     * Adds the rating to the ids: desc goes under the key "dsc" and star as a double. For example,
     * a four-star review with text "ok" sends dsc="ok" and star=4.0.
     */
    private void endTask(double star, String desc) {
        Map<String, Object> data = new HashMap<>();
        data.put("workerUserId", userId);
        data.put("taskId", taskId);
        data.put("dsc", desc);
        data.put("star", star);
        HttpUtils.compat()
                .endSpecifyUserTask(data)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<Object>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object data, String msg) {
                        showToast("用户任务已结束！");
                        finish();
                        EventHelper.postByTag("refresh_task");
                    }
                    @Override
                    public void onFailure(Throwable e, String msg) {
                        super.onFailure(e, msg);
                        showToast(msg);
                    }
                });
    }
}
