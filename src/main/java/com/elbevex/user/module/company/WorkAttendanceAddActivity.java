/*
 * Runs the screen for creating or editing an attendance group. An intent bean puts it in edit
 * mode: the form is pre-filled, the delete button is shown and the full detail is fetched. Without
 * one it is in create mode, with an empty bean. All flows share the single workAttendanceBean.
 * getDetail and onEventReceived replace or fill it, and addData and delGroup read it. Clicks open
 * the user picker, type dialog, time pickers, permission-gated map screen, submit and delete. A
 * successful add, edit or delete posts "refresh_page" and finishes the screen.
 */
package com.elbevex.user.module.company;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.event.Event;
import com.elbevex.user.event.EventHelper;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.company.bean.AttendUserBean;
import com.elbevex.user.module.company.bean.WorkAttendanceBean;
import com.elbevex.user.module.company.bean.WorkAttendanceUserBean;
import com.elbevex.user.module.company.bean.WorkAttendanceUserInfoBean;
import com.elbevex.user.module.contacts.CommonContract;
import com.elbevex.user.module.dialog.CommonShowDialog;
import com.elbevex.user.module.dialog.PermissionRequireDialog;
import com.elbevex.user.module.dialog.SelectEmotionDialog;
import com.elbevex.user.module.dialog.WorkAttendanceTimeDialog;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.DialogClickListener;
import com.elbevex.user.utils.IntentUtils;
import com.elbevex.user.utils.TimeUtils;
import com.elbevex.user.utils.TypeCheckUtil;
import com.elbevex.user.view.TitleToolBar;
import com.elbevex.user.widget.permission.Permission;
import com.elbevex.user.widget.permission.PermissionManager;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Form fields are injected by the generated binding before onContentViewSet runs, and the same
 * binding routes their clicks into onClick.
 */
public class WorkAttendanceAddActivity extends MVPActivity<CommonPresenter> implements CommonContract.View {

    @BindView(R.id.title)
    TitleToolBar titleToolBar;
    @BindView(R.id.et_group_name)
    EditText et_group_name;
    @BindView(R.id.et_group_user)
    TextView et_group_user;
    @BindView(R.id.et_group_style)
    TextView et_group_style;
    @BindView(R.id.et_time)
    TextView et_time;
    @BindView(R.id.et_time_end)
    TextView et_time_end;
    @BindView(R.id.et_status)
    TextView et_status;

    /**
     * True only when the intent carried no bean. It is passed to the user picker so that screen
     * knows whether a new group is being built.
     */
    private boolean isCreate;
    /**
     * Form model. Place, distance, coordinates, users, id and status are read from it rather than
     * from views when submitting.
     */
    private WorkAttendanceBean workAttendanceBean;
    /**
     * Created lazily on the first denial and reused on later denials.
     */
    private PermissionRequireDialog dialog;

    /**
     * Passing null opens the screen in create mode, because onContentViewSet treats a missing
     * extra that way.
     */
    public static void startSelf(Activity activity, WorkAttendanceBean workAttendanceBean) {
        activity.startActivity(new Intent(activity, WorkAttendanceAddActivity.class)
                .putExtra("extra_bean", workAttendanceBean));
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_work_attendance_add;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        // The intent bean pre-fills the form and is kept until getDetail or later events replace
        // it.
        workAttendanceBean = getIntent().getParcelableExtra("extra_bean");
        if (workAttendanceBean != null) {
            titleToolBar.setTitle(workAttendanceBean.getGroupName());
            et_group_name.setText(workAttendanceBean.getGroupName());
            et_group_style.setText(TypeCheckUtil.attendType(workAttendanceBean.getAttendType()));
            // Until getDetail returns, start and end are shown together in the start field, e.g.
            // "09:00 - 18:00", and the end field stays empty.
            et_time.setText(workAttendanceBean.getStartTime() + " - " + workAttendanceBean.getEndTime());
            et_status.setText(workAttendanceBean.getAttendancePlaceName());
            findViewById(R.id.tv_del).setVisibility(View.VISIBLE);
            // Only the edit path fetches details, so only an existing group gets its user
            // selection loaded from the server.
            getDetail(workAttendanceBean.getId());
        } else {
            isCreate = true;
        }
        // From here on, workAttendanceBean is never null. In create mode it starts empty (no id, no
        // users) and is replaced by the getDetail result or by the "extra_work_attendance" event.
        if (workAttendanceBean == null) {
            workAttendanceBean = new WorkAttendanceBean();
        }
    }


    /**
     * 获取考勤组详情
     */
    private void getDetail(String id) {
        // The detail request is keyed only by the group id taken from the intent bean.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        HttpUtils.compat().getWorkAttendanceDetail(map)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<WorkAttendanceBean>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(WorkAttendanceBean bean, String message) {
                        // The server bean replaces the intent bean entirely, so the id, users and
                        // place now come from the response.
                        workAttendanceBean = bean;
                        et_group_name.setText(workAttendanceBean.getGroupName());
                        // Counts checked users across every department list plus the no-department
                        // list. For example, departments with 2 and 1 checked users and 1 checked
                        // loose user show "4人". getAttendUser() is read without a null check here.
                        int usersCount = 0;
                        for (WorkAttendanceUserBean workAttendanceUserBean : workAttendanceBean.getAttendUser().getList()) {
                            for (WorkAttendanceUserInfoBean userInfoBean : workAttendanceUserBean.getList()) {
                                if (userInfoBean.isChecked()) {
                                    usersCount++;
                                }
                            }
                        }
                        for (WorkAttendanceUserInfoBean userInfoBean : workAttendanceBean.getAttendUser().getNoDeptList()) {
                            if (userInfoBean.isChecked()) {
                                usersCount++;
                            }
                        }
                        et_group_user.setText(usersCount + "人");
                        et_group_style.setText(TypeCheckUtil.attendType(workAttendanceBean.getAttendType()));
                        // Splits the combined start text written in onContentViewSet back into
                        // separate start and end fields.
                        et_time.setText(workAttendanceBean.getStartTime());
                        et_time_end.setText(workAttendanceBean.getEndTime());
                        et_status.setText(workAttendanceBean.getAttendancePlaceName());
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        showToast(errorMsg);
                    }
                });
    }

    @OnClick({R.id.et_group_user, R.id.et_group_style, R.id.et_time, R.id.et_time_end, R.id.et_status,
            R.id.tv_del, R.id.tv_add})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_group_user: // 考勤人员
                // Passes the current selection, which is null in create mode until users are
                // chosen. The chosen users are applied when an "extra_user_list" event arrives.
                WorkAttendanceUserActivity.startSelf(this, workAttendanceBean.getAttendUser(), isCreate);
                break;
            case R.id.et_group_style: // 考勤类型
                // The dialog opens with the current type text preselected. The field stores
                // display text, which addData converts back with TypeCheckUtil.attendType.
                SelectEmotionDialog styleDialog = new SelectEmotionDialog(this, et_group_style.getText().toString(),
                        TypeCheckUtil.getAttendType());
                styleDialog.setOnSelectListener((data, position) -> et_group_style.setText(data));
                styleDialog.show();
                break;
            case R.id.et_status:    // 考勤地点
                // Picking a place goes through the location permission check before the map screen
                // opens.
                initPermission();
                break;
            case R.id.et_time:      // 开始时间
                selectTime(et_time);
                break;
            case R.id.et_time_end:  // 结束时间
                selectTime(et_time_end);
                break;
            case R.id.tv_add: // 添加考勤组
                addData();
                break;
            case R.id.tv_del: // 删除考勤组
                delGroup();
                break;
        }
    }

    private void initPermission() {
        final String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION};
        // buffer(2) gathers the two per-permission results into one list, so map sees both. The
        // map screen opens as a side effect inside map when either is granted, and false means
        // neither was.
        PermissionManager.with(this)
                .requestEach(permissions)
                .buffer(2)
                .map(new Function<List<Permission>, Boolean>() {
                    @Override
                    public Boolean apply(List<Permission> list) throws Exception {
                        for (Permission permission : list) {
                            // Either coarse or fine location is enough to continue.
                            if (permission.granted && (permission.name.equals(permissions[0]) || permission.name.equals(permissions[1]))) {
                                WorkAttendanceMapActivity.startSelf(WorkAttendanceAddActivity.this, workAttendanceBean);
                                return true;
                            }
                        }
                        return false;
                    }
                })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isGranted) throws Exception {
                        if (!isGranted) {
                            if (dialog == null) {
                                dialog = new PermissionRequireDialog(WorkAttendanceAddActivity.this,
                                        "权限申请", "在设置-应用权限中开启定位权限，以正常使用app功能");
                            }
                            // Not cancelable, so the user must pick settings or cancel explicitly.
                            dialog.setCancelable(false);
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setOnFunctionListener(new PermissionRequireDialog.OnFunctionListener() {
                                @Override
                                public void onSettingClick() {
                                    // Going to settings also finishes this screen, so any unsaved
                                    // form input is lost.
                                    IntentUtils.toSetting();
                                    finish();
                                }

                                @Override
                                public void onCancelClick() {
                                }
                            });
                            dialog.show();
                        }
                    }
                });
    }


    /**
     * 选择考勤时段
     */
    private void selectTime(final TextView textView) {
        // Shows an hour-and-minute picker starting at the current time and writes the choice into
        // whichever field was passed in. Start and end share this picker.
        new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // The stored text is the HH:mm string, and addData sends that text
                        // unchanged as startTime or endTime.
                        textView.setText(TimeUtils.formatHHmm(millseconds));
                    }
                }).setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("")
                .setYearText("Year")
                .setMonthText("Month")
                .setDayText("Day")
                .setHourText("")
                .setMinuteText("")
                .setCyclic(false)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.color_50000000))
                .setType(Type.HOURS_MINS)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.color_3D54FF))
                .setWheelItemTextSize(14)
                .build()
                .showNow(getSupportFragmentManager(), CompanyUserRegisterActivity2.class.getName());
    }

    /**
     * 新增或修改考勤组
     */
    private void addData() {
        final String groupName = et_group_name.getText().toString();
        String usersNum = et_group_user.getText().toString();
        final String groupStyle = et_group_style.getText().toString();
        final String timeStart = et_time.getText().toString();
        final String timeEnd = et_time_end.getText().toString();
        final String attendMethodText = et_status.getText().toString();

        // In create mode the bean exists but has no attendUser until the picker returns a
        // selection, so this blocks submitting without users.
        if (workAttendanceBean == null || workAttendanceBean.getAttendUser() == null || workAttendanceBean.getAttendUser().getList() == null) {
            showToast("请选择考勤人员");
            return;
        }
        // Employee ids of every checked user, collected the same way getDetail counts them.
        final List<String> list = new ArrayList<>();
        for (WorkAttendanceUserBean userBean : workAttendanceBean.getAttendUser().getList()) {
            for (WorkAttendanceUserInfoBean userInfoBean : userBean.getList()) {
                if (userInfoBean.isChecked()) {
                    list.add(userInfoBean.getEmployeeId());
                }
            }
        }
        for (WorkAttendanceUserInfoBean userBean : workAttendanceBean.getAttendUser().getNoDeptList()) {
            if (userBean.isChecked()) {
                list.add(userBean.getEmployeeId());
            }
        }
        // All six fields must be non-empty. The users field holds text like "3人", so a selection
        // of zero shows "0人" and passes. In edit mode an empty end field blocks submit until
        // getDetail has filled it.
        if (groupName.equals("") || usersNum.equals("") || groupStyle.equals("") || timeStart.equals("") || timeEnd.equals("")
                || attendMethodText.equals("")) {
            showToast("请完善信息");
            return;
        }
        // The request is only built after a status is chosen in this dialog. The status is stored
        // on the bean and then sent from it.
        WorkAttendanceTimeDialog attendanceTimeDialog = new WorkAttendanceTimeDialog(this);
        attendanceTimeDialog.setOnSelectTimeListener(new WorkAttendanceTimeDialog.OnSelectTimeListener() {
            @Override
            public void onSelect(int status) {
                workAttendanceBean.setStatus(status);
                Map<String, Object> map = new HashMap<>();
                map.put("groupName", groupName);
                // Type and method are converted from their display text back to request values.
                map.put("attendType", TypeCheckUtil.attendType(groupStyle));
                map.put("attendMethod", TypeCheckUtil.attendMethod(attendMethodText));
                map.put("attendUsers", list);
                // Place name, distance and coordinates come only from the bean, which the
                // "extra_work_attendance" event or getDetail fills.
                map.put("attendancePlaceName", workAttendanceBean.getAttendancePlaceName());
                map.put("distance", workAttendanceBean.getDistance());
                map.put("latitude", workAttendanceBean.getLatitude());
                map.put("longitude", workAttendanceBean.getLongitude());
                map.put("startTime", timeStart);
                map.put("endTime", timeEnd);
                map.put("status", workAttendanceBean.getStatus());
                Observable objectObservable;
                // A non-null id means an existing group. The id is added and the edit endpoint is
                // used, otherwise the add endpoint.
                if (workAttendanceBean.getId() != null) {
                    map.put("id", workAttendanceBean.getId());
                    objectObservable = HttpUtils.compat().workAttendanceEdit(map);
                } else {
                    objectObservable = HttpUtils.compat().workAttendanceAdd(map);
                }
                objectObservable.compose(new AsyncCall<>())
                        .compose(bindOnDestroy())
                        .subscribe(new HttpCallback<Object>() {
                            @Override
                            public void onFinish() {
                                dismissLoadingDialog();
                            }

                            @Override
                            public void onSuccess(Object bean, String msg) {
                                // Uses the same id check as the request choice to pick the success
                                // message.
                                if (workAttendanceBean.getId() != null) {
                                    showToast("修改成功");
                                } else {
                                    showToast("添加成功");
                                }
                                // Other screens listening for "refresh_page" reload before this
                                // one closes.
                                EventHelper.postByTag("refresh_page");
                                finish();
                            }

                            @Override
                            public void onFailure(Throwable e, String msg) {
                                showToast(msg);
                            }
                        });
            }
        });
        attendanceTimeDialog.show();

    }

    /**
     * 删除考勤组
     */
    private void delGroup() {
        // Same member collection as addData, used only to decide whether deletion is allowed. The
        // members come with getDetail; until then there is nothing to decide on.
        if (workAttendanceBean.getAttendUser() == null) return;
        // Deletion depends on whether any member is still checked, so the ids are collected only
        // to test emptiness.
        final List<String> list = new ArrayList<>();
        for (WorkAttendanceUserBean userBean : workAttendanceBean.getAttendUser().getList()) {
            for (WorkAttendanceUserInfoBean userInfoBean : userBean.getList()) {
                if (userInfoBean.isChecked()) {
                    list.add(userInfoBean.getEmployeeId());
                }
            }
        }
        for (WorkAttendanceUserInfoBean userBean : workAttendanceBean.getAttendUser().getNoDeptList()) {
            if (userBean.isChecked()) {
                list.add(userBean.getEmployeeId());
            }
        }
        // A group with members only gets an info dialog telling the user to remove them first.
        // Only an empty group gets a confirm dialog that calls delData.
        if (!list.isEmpty()) {
            final CommonShowDialog dialog = new CommonShowDialog(this, "提示",
                    "请将考勤成员删除后再删除考勤组", "确定", "");
            dialog.setOnClickListener(new DialogClickListener() {
                @Override
                public void onConFirmClick() {
                    dialog.dismiss();
                }

                @Override
                public void onCancelClick() {

                }
            });
            dialog.show();
        } else {
            final CommonShowDialog dialog = new CommonShowDialog(this, "提示",
                    "确定删除考勤组吗？", "确定", "取消");
            dialog.setOnClickListener(new DialogClickListener() {
                @Override
                public void onConFirmClick() {
                    delData();
                }

                @Override
                public void onCancelClick() {

                }
            });
            dialog.show();
        }
    }

    private void delData() {
        Map<String, Object> map = new HashMap<>();
        // The delete button is only shown in edit mode, so the id comes from the intent bean or
        // the getDetail result.
        map.put("id", workAttendanceBean.getId());
        HttpUtils.compat().workAttendanceDel(map)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<Object>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object bean, String msg) {
                        showToast("删除成功");
                        EventHelper.postByTag("refresh_page");
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        showToast(msg);
                    }
                });
    }

    @Override
    public void onEventReceived(Event<?> event) {
        // The base class handles the event first, then this screen reacts to its own two tags.
        super.onEventReceived(event);
        if (event.tag.equals("extra_work_attendance")) {
            // The event body replaces the whole form bean, not only the place. Its users, id and
            // coordinates are what later submits and deletes use.
            workAttendanceBean = (WorkAttendanceBean) event.body;
            et_status.setText(workAttendanceBean.getAttendancePlaceName());
        }
        if (event.tag.equals("extra_user_list")) {
            AttendUserBean attendUserBean = (AttendUserBean) event.body;
            // Only the user selection is replaced, then the count is recomputed with the same
            // department-plus-loose-users rule as getDetail.
            workAttendanceBean.setAttendUser(attendUserBean);
            int usersCount = 0;
            for (WorkAttendanceUserBean workAttendanceUserBean : attendUserBean.getList()) {
                for (WorkAttendanceUserInfoBean userInfoBean : workAttendanceUserBean.getList()) {
                    if (userInfoBean.isChecked()) {
                        usersCount++;
                    }
                }
            }
            for (WorkAttendanceUserInfoBean userInfoBean : attendUserBean.getNoDeptList()) {
                if (userInfoBean.isChecked()) {
                    usersCount++;
                }
            }
            et_group_user.setText(usersCount + "人");
        }
    }
}
