/*
 * Shows one task's detail screen and lets the current user act on it. The task id and a mode flag
 * arrive as intent extras, the mode picks which detail endpoint to call, and the returned TaskBean
 * fills the labels, images and up to three action buttons. Button labels and actions come from the
 * task's list of numeric codes, and the same code means different things for the publisher and for
 * other users. A click maps the button's position back to its code and runs an edit, close, start,
 * sign-up, cancel or complete request. Every action request closes the screen on success and posts
 * "refresh_task", and receiving that event reloads the detail.
 */
package com.elbevex.user.module.task.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.elbevex.user.App;
import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.event.Event;
import com.elbevex.user.event.EventHelper;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.company.bean.UserInfoBean;
import com.elbevex.user.module.dialog.CommonShowDialog;
import com.elbevex.user.module.income.activity.OpenAccountActivity;
import com.elbevex.user.module.job.activity.JobCompanyDetailActivity;
import com.elbevex.user.module.job.view.JobRewardView;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.module.task.bean.TaskBean;
import com.elbevex.user.module.task.dialog.EvaluateDescDialog;
import com.elbevex.user.module.task.dialog.TaskEvaluateDialog;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.DialogClickListener;
import com.elbevex.user.utils.IntentUtils;
import com.elbevex.user.view.tui.TUITextView;
import com.elbevex.user.widget.view.shapeimage.RoundImageView;

import java.util.HashMap;
import java.util.Map;

public class TaskDetailActivity extends MVPActivity<CommonPresenter> {
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_task_time)
    TextView tv_task_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.tv_company_boss_name)
    TextView tv_company_boss_name;
    @BindView(R.id.tv_position_desc)
    TextView tv_position_desc;
    @BindView(R.id.job_reward)
    JobRewardView job_reward;
    @BindView(R.id.img_avatar)
    RoundImageView img_avatar;
    /**
     * The three action buttons are filled by position: tv_btn1 from index 0 of the task's button
     * list, tv_btn2 from index 1, tv_btn3 from index 2.
     */
    @BindView(R.id.tv_btn1)
    TUITextView tv_btn1;
    @BindView(R.id.tv_btn2)
    TUITextView tv_btn2;
    @BindView(R.id.tv_btn3)
    TUITextView tv_btn3;
    @BindView(R.id.ll_company)
    LinearLayout ll_company;
    /**
     * Shows the task node text in place of the button row when the button list is empty.
     */
    @BindView(R.id.tv_task_cancel)
    TextView tv_task_cancel;
    /**
     * Made visible only when a non-publisher's button list contains the cancel code 2.
     */
    @BindView(R.id.tv_task_node_info)
    TextView tv_task_node_info;
    @BindView(R.id.ll_company_info)
    LinearLayout ll_company_info;
    @BindView(R.id.view_company)
    View view_company;
    @BindView(R.id.img_company_avatar)
    RoundImageView img_company_avatar;
    @BindView(R.id.tv_company_name1)
    TextView tv_company_name1;
    @BindView(R.id.tv_company_address)
    TextView tv_company_address;
    @BindView(R.id.tv_open_desc)
    TextView tv_open_desc;
    private String taskId;
    /**
     * Holds the last loaded detail; onClick ignores every tap while it is still null.
     */
    private TaskBean taskBean;
    /**
     * Picks the detail endpoint (1 management, 2 task square), and value 1 also makes the header
     * show the manager name.
     */
    private int extraType=0;

    /**
     * Writes the id and mode under "extra_id" and "extra_type", which are the keys
     * onContentViewSet reads back, then plays a right-to-left slide.
     */
    public static void startSelf(Activity fromActivity,String taskId,int extraType) {
        fromActivity.startActivity(new Intent(fromActivity, TaskDetailActivity.class)
                .putExtra("extra_id", taskId)
                .putExtra("extra_type",extraType));
        fromActivity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }
    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        // Reads the extras set by startSelf; a missing type falls back to 0.
        taskId = getIntent().getStringExtra("extra_id");
        extraType = getIntent().getIntExtra("extra_type",0);
        getTaskDetail();
    }

    private void getTaskDetail() {
        Map<String, Object> mapParams = new HashMap<>();
        // The request carries only the task id, e.g. taskId "T1" with extraType 2 goes to
        // taskDetailSquare.
        mapParams.put("taskId",taskId);
        //1：管理端详情，2：任务广场
        (extraType==1 ? HttpUtils.compat().taskDetailManager(mapParams)
                : extraType==2 ? HttpUtils.compat().taskDetailSquare(mapParams) : null)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<TaskBean>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(TaskBean result, String msg) {
                        // Stored before rendering so click handlers and loadBtn can read the same
                        // bean.
                        taskBean=result;
                        loadPageData(result);
                    }

                    @Override
                    public void onFailure(Throwable error, String msg) {
                        // Runs the base failure handling first, then shows the server message as a
                        // toast.
                        super.onFailure(error, msg);
                        showToast(msg);
                    }
                });
    }

    private void loadPageData(TaskBean taskBean) {
        this.taskBean=taskBean;
        tv_name.setText(taskBean.getPositionName());
        // Builds the price label from the salary, e.g. salary 80 gives "任务金：80/人".
        tv_price.setText("任务金："+taskBean.getSalary()+"/人");
        // Task-specific tags win over general tags; when both are null the reward view is left
        // untouched.
        if (taskBean.getTaskTags() != null) {
            job_reward.setListData1(taskBean.getTaskTags());
        }else if (taskBean.getTags()!= null) {
            job_reward.setListData1(taskBean.getTags());
        }
        tv_task_time.setText("工作时间:"+taskBean.getWorkTime());
        tv_end_time.setText(taskBean.getSignUpExpireTimeInfo());
        // Publisher avatar and name are used only when both are non-null; if either is missing,
        // both avatar and name come from the manager fields instead.
        if (taskBean.getPublisherAvatar()!=null&&taskBean.getPublisherName()!=null){//完整信息
            Glide.with(this).load(taskBean.getPublisherAvatar()).into(img_avatar);
            tv_company_boss_name.setText(taskBean.getPublisherName());
        }else {
            Glide.with(this).load(taskBean.getManagerAvatar()).into(img_avatar);
            tv_company_boss_name.setText(taskBean.getManagerName());
        }
        // In management mode the name is always the manager's, while the avatar stays whatever the
        // branch above chose.
        if (extraType==1){
            tv_company_boss_name.setText(taskBean.getManagerName());
        }
        // Joins province, city, district and street address directly with no separator.
        tv_company_name.setText(taskBean.getWorkProvince()+taskBean.getWorkCity()+taskBean.getWorkDistrict()+taskBean.getWorkAddress());
        tv_position_desc.setText(taskBean.getTaskDsc());
        // Without a place id the company card and its divider are hidden; otherwise the place
        // avatar, name and address fill the card.
        if (taskBean.getPlaceId()==null){//没有填写公司信息 
            ll_company_info.setVisibility(View.GONE);
            view_company.setVisibility(View.GONE);
        }else {
            Glide.with(this).load(taskBean.getPlaceAvatar()).into(img_company_avatar);
            tv_company_name1.setText(taskBean.getPlaceName());
            tv_company_address.setText(taskBean.getPlaceAddress());
        }
        // Must run after the bean is assigned, since loadBtn reads the field rather than a
        // parameter.
        loadBtn();
    }

    /**
     * Turns the button code list into visible buttons. For the publisher, codes are 1 edit, 2
     * close, 3 start; for others, 1 sign up, 2 cancel, 3 start, 4 complete. An empty list hides
     * the row and shows the node text instead. Example for a non-publisher with [2, 4]: tv_btn1
     * reads cancel, the node text appears, tv_btn2 reads complete, tv_btn3 is hidden. An unknown
     * code leaves that button's previous text.
     */
    private void loadBtn() {
        if (taskBean.isPublisher()){//用户是否是任务发布者
            // getButtonList is dereferenced without a null check, so the detail response must
            // include the list.
            if (taskBean.getButtonList().isEmpty()){
                ll_company.setVisibility(View.GONE);
                tv_task_cancel.setText(taskBean.getTaskNodeInfo());
                tv_task_cancel.setVisibility(View.VISIBLE);
            }else {
                ll_company.setVisibility(View.VISIBLE);
                if (taskBean.getButtonList().get(0) == 1) {//修改
                    tv_btn1.setText("修改");
                }else if (taskBean.getButtonList().get(0) == 2){//关闭任务
                    tv_btn1.setText("关闭任务");
                }else if (taskBean.getButtonList().get(0) == 3){//开始任务
                    tv_btn1.setText("开始任务");
                }
                // Second and third buttons are shown or hidden by list length; tv_btn1 visibility
                // is never changed here and follows the row's visibility.
                if (taskBean.getButtonList().size()>1){
                    tv_btn2.setVisibility(View.VISIBLE);
                    if (taskBean.getButtonList().get(1) == 1) {//修改
                        tv_btn2.setText("修改");
                    }else if (taskBean.getButtonList().get(1) == 2){//关闭任务
                        tv_btn2.setText("关闭任务");
                    }else if (taskBean.getButtonList().get(1) == 3){//开始任务
                        tv_btn2.setText("开始任务");
                    }
                }else {
                    tv_btn2.setVisibility(View.GONE);
                }
                if (taskBean.getButtonList().size()>2){
                    tv_btn3.setVisibility(View.VISIBLE);
                    if (taskBean.getButtonList().get(2) == 1) {//修改
                        tv_btn3.setText("修改");
                    }else if (taskBean.getButtonList().get(2) == 2){//关闭任务
                        tv_btn3.setText("关闭任务");
                    }else if (taskBean.getButtonList().get(2) == 3){//开始任务
                        tv_btn3.setText("开始任务");
                    }
                }else {
                    tv_btn3.setVisibility(View.GONE);
                }
            }
        }else {//非发布者任务请求
            // Same empty-list handling as the publisher branch.
            if (taskBean.getButtonList().isEmpty()){
                ll_company.setVisibility(View.GONE);
                tv_task_cancel.setText(taskBean.getTaskNodeInfo());
                tv_task_cancel.setVisibility(View.VISIBLE);
            }else {
                ll_company.setVisibility(View.VISIBLE);
                if (taskBean.getButtonList().get(0) == 1) {//任务报名
                    tv_btn1.setText("任务报名");
                }else if (taskBean.getButtonList().get(0) == 2){//取消任务
                    tv_btn1.setText("取消任务");
                    // The node text accompanies the cancel option, whichever button position holds
                    // it.
                    tv_task_node_info.setText(taskBean.getTaskNodeInfo());
                    tv_task_node_info.setVisibility(View.VISIBLE);
                }else if (taskBean.getButtonList().get(0) == 3){//开始任务
                    tv_btn1.setText("开始任务");
                }else if (taskBean.getButtonList().get(0) == 4){//完成任务
                    tv_btn1.setText("完成任务");
                }
                if (taskBean.getButtonList().size()>1){
                    tv_btn2.setVisibility(View.VISIBLE);
                    if (taskBean.getButtonList().get(1) == 1) {//任务报名
                        tv_btn2.setText("任务报名");
                    }else if (taskBean.getButtonList().get(1) == 2){//取消任务
                        tv_btn2.setText("取消任务");
                        tv_task_node_info.setText(taskBean.getTaskNodeInfo());
                        tv_task_node_info.setVisibility(View.VISIBLE);
                    }else if (taskBean.getButtonList().get(1) == 3){//开始任务
                        tv_btn2.setText("开始任务");
                    }else if (taskBean.getButtonList().get(1) == 4){//完成任务
                        tv_btn2.setText("完成任务");
                    }
                }else {
                    tv_btn2.setVisibility(View.GONE);
                }
                if (taskBean.getButtonList().size()>2){
                    tv_btn3.setVisibility(View.VISIBLE);
                    if (taskBean.getButtonList().get(2) == 1) {//任务报名
                        tv_btn3.setText("任务报名");
                    }else if (taskBean.getButtonList().get(2) == 2){//取消任务
                        tv_btn3.setText("取消任务");
                        tv_task_node_info.setText(taskBean.getTaskNodeInfo());
                        tv_task_node_info.setVisibility(View.VISIBLE);
                    }else if (taskBean.getButtonList().get(2) == 3){//开始任务
                        tv_btn3.setText("开始任务");
                    }else if (taskBean.getButtonList().get(2) == 4){//完成任务
                        tv_btn3.setText("完成任务");
                    }
                }else {
                    tv_btn3.setVisibility(View.GONE);
                }
            }
        }
    }
    @Override
    protected int layoutId() {
        return R.layout.activity_task_detail;
    }
    /**
     * tv_phone is reached only through this binding; it dials the phone number from the loaded
     * task.
     */
    @OnClick({R.id.tv_btn1,R.id.tv_btn2,R.id.tv_btn3,R.id.ll_company_info,R.id.tv_phone})
    void onClick(View view){
        if (taskBean == null) {
            return;
        }
        switch (view.getId()){
            case R.id.tv_phone:
                IntentUtils.callPhone(TaskDetailActivity.this, taskBean.getPhone());
                break;
            case R.id.tv_btn1:
                // Button k reads list index k-1, mirroring loadBtn, so it relies on a button being
                // visible only when the list is long enough.
                loadBtnController(taskBean.getButtonList().get(0));
                break;
            case R.id.tv_btn2:
                loadBtnController(taskBean.getButtonList().get(1));
                break;
            case R.id.tv_btn3:
                loadBtnController(taskBean.getButtonList().get(2));
                break;
            case R.id.ll_company_info://公司信息主页
                // Opens the place's page with the place id, publisher id and the negated publisher
                // flag.
                JobCompanyDetailActivity.startSelf(this, taskBean.getPlaceId(), taskBean.getPublisherId(),!taskBean.isPublisher());
                break;
        }
    }
    /**
     * Runs the action for one button code, interpreted by role exactly as in loadBtn; code 3 goes
     * through the same start confirmation for both roles, and unknown codes do nothing.
     */
    private void loadBtnController(int type) {
        if (taskBean.isPublisher()){//用户是否是任务发布者
            if (type == 1) {//修改
                // Editing reopens the publish screen with this task's id.
                TaskPublishActivity.startSelf(this,taskBean.getTaskId());
            }else if (type == 2){//关闭
                closeTask();
            }else if (type == 3){//开始
                startTaskDesc();
            }
        }else {
            if (type == 1) {//任务报名
                // Sign-up first checks the user's profile and wallet state in taskSign rather than
                // requesting directly.
                taskSign(this);
            }else if (type == 2){//取消任务
                cancelTask();
            }else if (type == 3){//开始任务
                startTaskDesc();
            }else if (type == 4){//完成任务
                // Completing asks for a rating first; the star callback passes the grade and text
                // to completeTask, and the description callback only opens an explanation dialog.
                TaskEvaluateDialog taskEvaluateDialog=new TaskEvaluateDialog(this, 2);
                taskEvaluateDialog.setOnDialogClickListener(new TaskEvaluateDialog.DialogClickListener() {
                    @Override
                    public void showStar(double grade,String content) {
                        completeTask(grade,content);
                    }

                    @Override
                    public void showDesc() {
                        new EvaluateDescDialog(TaskDetailActivity.this).show();
                    }
                });
                taskEvaluateDialog.show();
            }
        }
    }

    /**
     * Sends the task id, the review text as "dsc" and the rating as "star".
     */
    private void completeTask(double grade,String content) {
        //完成任务
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("taskId", taskBean.getTaskId());
        mapParams.put("dsc",content);
        mapParams.put("star",grade);
        HttpUtils.compat().completeTaskUser(mapParams)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<Object>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object result, String msg) {
                        // On success the screen closes and two events go out: "refresh_task" for
                        // lists and "complete_task" for listeners of completion.
                        finish();
                        showToast("任务已完成！");
                        EventHelper.postByTag("refresh_task");
                        EventHelper.postByTag("complete_task");
                    }

                    @Override
                    public void onFailure(Throwable error, String msg) {
                        super.onFailure(error, msg);
                        showToast(msg);
                    }
                });
    }

    /**
     * Cancels the current user's participation by task id; success closes the screen and posts
     * "refresh_task".
     */
    private void cancelTask() {
        //取消任务
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("taskId", taskBean.getTaskId());
        HttpUtils.compat().cancelTaskUser(mapParams)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<Object>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object result, String msg) {
                        finish();
                        showToast("任务已取消！");
                        EventHelper.postByTag("refresh_task");
                    }

                    @Override
                    public void onFailure(Throwable error, String msg) {
                        super.onFailure(error, msg);
                        showToast(msg);
                    }
                });
    }

    /**
     * Only reached from taskSign after its profile and wallet checks pass.
     */
    private void signTask() {
        //任务报名
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("taskId", taskBean.getTaskId());
        HttpUtils.compat().signTaskUser(mapParams)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<Object>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object result, String msg) {
                        finish();
                        showToast("任务报名成功！");
                        // Lets task lists and any open detail screen reload after signing up.
                        EventHelper.postByTag("refresh_task");//刷新任务列表
                    }

                    @Override
                    public void onFailure(Throwable error, String msg) {
                        super.onFailure(error, msg);
                        showToast(msg);
                    }
                });
    }
    /**
     * Reached only through publisher code 2; success closes the screen and posts "refresh_task".
     */
    private void closeTask() {
        //关闭任务
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("taskId", taskBean.getTaskId());
        HttpUtils.compat().closeTask(mapParams)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<Object>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object result, String msg) {
                        finish();
                        showToast("任务关闭成功！");
                        EventHelper.postByTag("refresh_task");//刷新任务列表
                    }

                    @Override
                    public void onFailure(Throwable error, String msg) {
                        super.onFailure(error, msg);
                        showToast(msg);
                    }
                });
    }
    /**
     * Asks for confirmation before starting; only the confirm button starts the task, and the
     * dialog is dismissed after the request is issued.
     */
    private void startTaskDesc() {
        CommonShowDialog commonShowDialog=new CommonShowDialog(this,"开始任务","开始任务后请按照要求按时到达约定地点且按要求完成任务，完成任务后任务发布者会根据实际完成情况对个人进行评分，确定开始吗?","确定","取消");
        commonShowDialog.setOnClickListener(new DialogClickListener() {
            @Override
            public void onConFirmClick() {
                startTask();
                commonShowDialog.dismiss();
            }

            @Override
            public void onCancelClick() {

            }
        });
        commonShowDialog.show();
    }

    /**
     * Chooses the start endpoint by App.isPersonal, not by whether the user published the task,
     * and on success posts both "refresh_task" and "start_task".
     */
    private void startTask() {
        //开始任务
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("taskId", taskBean.getTaskId());
        (App.isPersonal() ? HttpUtils.compat().startTaskUser(mapParams) : HttpUtils.compat().startTask(mapParams))
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<Object>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object result, String msg) {
                        finish();
                        showToast("任务开始！");
                        EventHelper.postByTag("refresh_task");
                        EventHelper.postByTag("start_task");
                    }

                    @Override
                    public void onFailure(Throwable error, String msg) {
                        super.onFailure(error, msg);
                        showToast(msg);
                    }
                });
    }
    @Override
    public void onEventReceived(Event<?> event) {
        super.onEventReceived(event);
        // Any screen posting "refresh_task" makes this one fetch the detail again with the same id
        // and mode.
        if (event.tag.equals("refresh_task")) {
            //刷新任务详情
            getTaskDetail();
        }
    }
    /**
     * Fetches the user's info and applies two gates before signing up. If task work info is not
     * opened, it offers the profile editor and stops. In personal mode, a wallet status other than
     * 1 offers account opening and stops, e.g. status 0 shows the wallet prompt. Otherwise
     * signTask runs; outside personal mode the wallet check is skipped.
     */
    public void taskSign(Activity context) {
        HttpUtils.create()
                .getUserPhone(new HashMap<>())
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean userInfoBean, String msg) {
                        if (!userInfoBean.isTaskWorkInfoOpened()) {
                            // Dialogs use the passed activity, which the click path supplies as
                            // this screen.
                            CommonShowDialog showDialog = new CommonShowDialog(context, "", "请先维护个人资料","去维护","取消");
                            showDialog.setOnClickListener(new DialogClickListener() {
                                @Override
                                public void onConFirmClick() {
                                    IntentUtils.gotoActivity(context, TaskUserInfoEditActivity.class, true);
                                    showDialog.dismiss();
                                }

                                @Override
                                public void onCancelClick() {

                                }
                            });
                            showDialog.show();
                            return;
                        }
                        if (App.isPersonal()&&(userInfoBean.getWalletOpenStatus() != 1)){
                            CommonShowDialog showDialog = new CommonShowDialog(context, "", "请先开通钱包账户", "去开通", "取消");
                            showDialog.setOnClickListener(new DialogClickListener() {
                                @Override
                                public void onConFirmClick() {
                                    // Passes the current wallet status on to the account-opening
                                    // screen, together with the value 1.
                                    OpenAccountActivity.startSelf(context,userInfoBean.getWalletOpenStatus(),1);
                                    showDialog.dismiss();
                                }

                                @Override
                                public void onCancelClick() {

                                }
                            });
                            showDialog.show();
                            return;
                        }else {
                            signTask();
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }
}
