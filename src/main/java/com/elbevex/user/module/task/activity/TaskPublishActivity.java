/*
 * Drives the screen for publishing a new task or editing an existing one, chosen by whether a task
 * id arrives in the launching intent. The form's views hold what the user sees, and the TaskBean
 * holds the codes and ids behind some of those choices: position id, headcount, age-range type,
 * gender type and region codes. Pickers, dialogs and child activities update both. Age options
 * come from a filter request sent when the screen opens, so the age picker stays inert until that
 * reply arrives. On submit, publishTask checks that every field is filled, builds one parameter
 * map from view text and TaskBean values, and calls either the modify or the publish endpoint.
 */
package com.elbevex.user.module.task.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.manu.mdatepicker.MDatePickerDialog;
import com.elbevex.user.App;
import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.event.Event;
import com.elbevex.user.event.EventHelper;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.advertise.activity.PaymentActivity;
import com.elbevex.user.module.common.SelectCityActivity;
import com.elbevex.user.module.dialog.BaseSelectDialog;
import com.elbevex.user.module.dialog.SelectEmotionDialog;
import com.elbevex.user.module.job.activity.AddCVContentActivity;
import com.elbevex.user.module.job.activity.AddJobHopeSelectPositionActivity;
import com.elbevex.user.module.job.bean.FilterBaseBean;
import com.elbevex.user.module.job.bean.JobFilterBean;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.module.task.bean.TaskBean;
import com.elbevex.user.module.task.bean.TaskPublishBean;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.TimeUtils;
import com.elbevex.user.view.TitleToolBar;
import com.elbevex.user.view.tui.TUITextView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskPublishActivity extends MVPActivity<CommonPresenter> {
    @BindView(R.id.et_price)
    EditText et_price;
    @BindView(R.id.et_store_boss_phone)
    TextView et_store_boss_phone;
    @BindView(R.id.title)
    TitleToolBar title;
    @BindView(R.id.tv_task_job_name)
    TextView tv_task_job_name;
    @BindView(R.id.tv_task_user_number)
    TextView tv_task_user_number;
    @BindView(R.id.tv_task_user_age)
    TextView tv_task_user_age;
    @BindView(R.id.tv_task_user_gender)
    TextView tv_task_user_gender;
    @BindView(R.id.tv_task_end_time)
    TextView tv_task_end_time;
    @BindView(R.id.tv_task_work_place)
    TextView tv_task_work_place;
    @BindView(R.id.tv_task_address_detail)
    EditText tv_task_address_detail;
    @BindView(R.id.tv_task_work_start_time)
    TextView tv_task_work_start_time;
    @BindView(R.id.tv_task_work_end_time)
    TextView tv_task_work_end_time;
    @BindView(R.id.tv_task_desc)
    TextView tv_task_desc;
    @BindView(R.id.tv_modify)
    TUITextView tv_modify;
    /**
     * Null means a new task is being published; non-null switches the screen into edit mode and
     * adds the id to the submit request.
     */
    private String taskId;
    /**
     * Always non-null after onContentViewSet; replaced by the server's copy once task details
     * load, so untouched fields in edit mode keep their loaded codes.
     */
    private TaskBean taskBean;

    /**
     * Pass a task id to edit that task, or null to publish a new one; the id travels under the
     * "extra_type" key that onContentViewSet reads back.
     */
    public static void startSelf(Activity act, String taskId) {
        act.startActivity(new Intent(act, TaskPublishActivity.class).putExtra("extra_type", taskId));
        act.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }


    @Override
    protected int layoutId() {
        return R.layout.activity_task_publish;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        taskId = getIntent().getStringExtra("extra_type");
        // Created before any click handler can run, because the pickers and onActivityResult write
        // into it without null checks.
        taskBean = new TaskBean();
        // In edit mode, position, price and headcount are locked, the button and title switch to
        // modify wording, and the form is filled from the server.
        if (taskId != null) {
            //禁用 修改 编辑框 职位 金额 人数
            tv_task_job_name.setEnabled(false);
            et_price.setEnabled(false);
            tv_task_user_number.setEnabled(false);
            tv_modify.setText("修改");
            title.setTitle("修改任务");
            getTaskDetail();

        }

        //最多保留两位小数
        et_price.addTextChangedListener(new TextWatcher() {
            // Set while this watcher calls setText itself, since that call fires onTextChanged
            // again synchronously.
            private boolean isEditing;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Returning here stops the nested callback from filtering again and looping
                // without end.
                if (isEditing) {
                    return;
                }

                String input = s.toString();
                // Drops every character that is not a digit or a dot, for example "1a2" becomes
                // "12".
                String filteredInput = input.replaceAll("[^\\d.]", "");

                // 处理小数点
                int decimalIndex = filteredInput.indexOf(".");
                // Keeps the first dot and deletes later ones, for example "1.2.345" becomes
                // "1.2345"; decimalIndex stays valid because nothing before the first dot changes.
                if (decimalIndex != -1) {
                    // 保证只有一个小数点
                    filteredInput = filteredInput.substring(0, decimalIndex + 1) + filteredInput.substring(decimalIndex + 1)
                            .replaceAll("\\.", "");
                }

                // 限制输入最多两位小数
                if (decimalIndex != -1 && filteredInput.length() - decimalIndex - 1 > 2) {
                    // Cuts the text to two digits after the dot, so "1.2345" (four decimals)
                    // becomes "1.23".
                    filteredInput = filteredInput.substring(0, decimalIndex + 3);
                }

                // 小数点前面没有数字时自动补0
                if (filteredInput.length() > 0 && filteredInput.charAt(0) == '.') {
                    // A leading dot gets a zero, so ".5" becomes "0.5"; this runs last, so the
                    // truncation above still used the correct dot index.
                    filteredInput = "0" + filteredInput;
                }

                try {
                    // The finally block clears the flag even if setText throws, otherwise later
                    // edits would be ignored.
                    isEditing = true;
                    et_price.setText(filteredInput);
                    // Moves the cursor to the end, because replacing the whole text would
                    // otherwise reset its position.
                    et_price.setSelection(filteredInput.length());
                } finally {
                    isEditing = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Runs in both modes; only the age picker depends on its result.
        getFilter();

    }

    /**
     * Holds the age options; stays null until getFilter succeeds, or for good if the request
     * fails.
     */
    private FilterBaseBean filterBaseBean;

    @SuppressLint("CheckResult")
    public void getFilter() {
        Observable observable;
        // Personal and company accounts fetch filter conditions from different endpoints, each
        // with an empty parameter map.
        if (App.isPersonal()) {
            observable = HttpUtils.compat().getConditionsUser(new HashMap<>());
        } else {
            observable = HttpUtils.compat().getConditionsCompany(new HashMap<>());
        }
        observable.compose(new AsyncCall<>())
                .subscribe(new HttpCallback<FilterBaseBean>() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(FilterBaseBean result, String msg) {
                        // The only place filterBaseBean is set; failures are left to the base
                        // callback and show no toast.
                        filterBaseBean = result;
                    }

                    @Override
                    public void onFailure(Throwable error, String msg) {
                        super.onFailure(error, msg);
                    }
                });
    }

    /**
     * Loads the task identified by taskId and fills the form with it; called only in edit mode.
     */
    private void getTaskDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("taskId", taskId);
        HttpUtils.compat().taskDetailManager(params)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<TaskBean>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(TaskBean result, String msg) {
                        // Replaces the empty bean from onContentViewSet, so position, region and
                        // other codes are kept when the user submits without changing them.
                        taskBean = result;
                        loadPageData(result);
                    }

                    @Override
                    public void onFailure(Throwable error, String msg) {
                        super.onFailure(error, msg);
                        showToast(msg);
                    }
                });

    }

    private void loadPageData(TaskBean taskBean) {
        this.taskBean = taskBean;
        tv_task_job_name.setText(taskBean.getPositionName());
        // Removes the side icons from the two fields that edit mode disables, since they can no
        // longer open a picker.
        tv_task_job_name.setCompoundDrawables(null, null, null, null);
        et_price.setText(taskBean.getSalary());
        tv_task_desc.setText(taskBean.getTaskDsc());
        tv_task_desc.setVisibility(View.VISIBLE);
        tv_task_user_number.setText(taskBean.getPeopleNum() + "人");
        tv_task_user_number.setCompoundDrawables(null, null, null, null);
        tv_task_user_age.setText(taskBean.getAgeRangeTypeInfo());

        // Codes 0, 1 and 2 follow the same order as the gender dialog's list; any other code
        // leaves the field as it was.
        if (taskBean.getGenderRequireType() == 0) {
            tv_task_user_gender.setText("男士");
        } else if (taskBean.getGenderRequireType() == 1) {
            tv_task_user_gender.setText("女士");
        } else if (taskBean.getGenderRequireType() == 2) {
            tv_task_user_gender.setText("不限");
        }
        tv_task_end_time.setText("" + taskBean.getSignUpExpireTime());
        // Shows province, city and district names joined with no separator, the same form the city
        // picker result uses.
        tv_task_work_place.setText(taskBean.getWorkProvince() + taskBean.getWorkCity() + taskBean.getWorkDistrict());
        tv_task_address_detail.setText("" + taskBean.getWorkAddress());
        tv_task_work_start_time.setText("" + taskBean.getWorkStartTime());
        tv_task_work_end_time.setText("" + taskBean.getWorkEndTime());
        et_store_boss_phone.setText(taskBean.getPhone());

    }

    @OnClick({R.id.tv_task_job_name, R.id.tv_task_end_time,
            R.id.tv_task_user_number, R.id.tv_task_user_gender,
            R.id.tv_task_work_place, R.id.tv_task_user_age,
            R.id.tv_task_work_start_time, R.id.tv_task_work_end_time,
            R.id.tv_task_edit,
            R.id.tv_modify})
    void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_task_job_name:
                // The chosen position comes back through onActivityResult as extra_jobId and
                // extra_jobName.
                AddJobHopeSelectPositionActivity.startSelf(this, 0);
                break;
            case R.id.tv_task_edit:
                // The request code 10003 passed here is the one onActivityResult uses to take the
                // edited description back.
                AddCVContentActivity.startSelf(this, 5, "", tv_task_desc.getText().toString().trim(), 10003);
                break;
            case R.id.tv_modify:
                publishTask();
                break;
            case R.id.tv_task_user_number:
                // Builds 99 entries, "1人" through "99人", since the loop stops before 100.
                ArrayList<String> peoples = new ArrayList<>();
                for (int i = 1; i < 100; i++) {
                    peoples.add(i + "人");
                }
                SelectEmotionDialog selectPeopleDialog = new SelectEmotionDialog(this,
                        tv_task_user_number.getText().toString(), peoples);
                selectPeopleDialog.setOnSelectListener(new BaseSelectDialog.OnSelectListener<String>() {
                    @Override
                    public void onSelect(String item, int position) {
                        tv_task_user_number.setText(item);
                        // Drops the trailing unit character, so "12人" is stored as peopleNum "12".
                        taskBean.setPeopleNum(item.substring(0, item.length() - 1));
                    }
                });
                selectPeopleDialog.show();
                break;
            case R.id.tv_task_user_age:
                // 单选
                if (filterBaseBean == null) {
                    break;
                }
                List<JobFilterBean> listAge = filterBaseBean.getAgeList();
                ArrayList<String> listSelectedId = new ArrayList<>();
                for (JobFilterBean jobFilterBean : listAge) {
                    listSelectedId.add(jobFilterBean.getName());
                }

                SelectEmotionDialog dialog = new SelectEmotionDialog(this, tv_task_user_age.getText().toString(), listSelectedId);
                dialog.setOnSelectListener(new BaseSelectDialog.OnSelectListener<String>() {
                    @Override
                    public void onSelect(String item, int position) {
                        // Turns the shown name back into its value; if several options share a
                        // name the last one wins, and if none matches the previous type stays.
                        for (JobFilterBean jobFilterBean : listAge) {
                            if (jobFilterBean.getName().equals(item)) {
                                taskBean.setAgeRangeType(jobFilterBean.getValue());
                            }
                        }
                        tv_task_user_age.setText(item);
                    }
                });
                dialog.show();

                break;
            case R.id.tv_task_user_gender:
                ArrayList<String> genders = new ArrayList<>();
                genders.add("男士");
                genders.add("女士");
                genders.add("不限");

                SelectEmotionDialog selectGenderDialog = new SelectEmotionDialog(this, tv_task_user_gender.getText().toString(), genders);
                selectGenderDialog.setOnSelectListener(new BaseSelectDialog.OnSelectListener<String>() {
                    @Override
                    public void onSelect(String item, int position) {
                        tv_task_user_gender.setText(item);
                        // Stores the list index as the gender code: 0 for the first entry, 1 for
                        // the second, 2 for "不限", the same mapping loadPageData reads.
                        taskBean.setGenderRequireType(position);
                    }
                });
                selectGenderDialog.show();
                break;
            case R.id.tv_task_work_place:
                Intent intent = new Intent(TaskPublishActivity.this, SelectCityActivity.class);
                // The city picker is opened with extra_not_street set; its reply is handled in
                // onActivityResult under request code 10000.
                intent.putExtra("extra_not_street", true);
                startActivityForResult(intent, 10000);
                break;
            case R.id.tv_task_end_time:
                MDatePickerDialog mDatePickerDialog = new MDatePickerDialog.Builder(getContext(), tv_task_end_time.getText().toString())
                        .setCanceledTouchOutside(true)
                        .setGravity(Gravity.BOTTOM)
                        .setSupportTime(false)
                        .setCanceledTouchOutside(false)
                        .setOnDateResultListener(new MDatePickerDialog.OnDateResultListener() {
                            @Override
                            public void onDateResult(long date) {
                                // The deadline is a date only, because time selection is turned
                                // off for this picker.
                                tv_task_end_time.setText(TimeUtils.formatYYYYMMDD(date));
                            }
                        })
                        .build();
                // Limits the years the picker offers to the span from 2023 to 2027.
                mDatePickerDialog.setMinYear(2023);
                mDatePickerDialog.setMaxYear(2027);
                mDatePickerDialog.show();
                break;
            case R.id.tv_task_work_start_time:
                // 时间选择
                MDatePickerDialog mDatePickerDialog1 = new MDatePickerDialog.Builder(getContext(), tv_task_work_start_time.getText().toString())
                        .setCanceledTouchOutside(true)
                        .setGravity(Gravity.BOTTOM)
                        .setSupportTime(true)
                        .setCanceledTouchOutside(false)
                        .setOnDateResultListener(new MDatePickerDialog.OnDateResultListener() {
                            @Override
                            public void onDateResult(long date) {
                                // Start and end times keep hours and minutes, because these
                                // pickers allow time selection.
                                tv_task_work_start_time.setText(TimeUtils.formatYYYYMMDDHHMM(date));
                            }
                        })
                        .build();
                mDatePickerDialog1.setMinYear(2023);
                mDatePickerDialog1.setMaxYear(2027);
                mDatePickerDialog1.show();
                break;
            case R.id.tv_task_work_end_time:
                // 时间选择
                MDatePickerDialog mDatePickerDialog2 = new MDatePickerDialog.Builder(getContext(), tv_task_work_end_time.getText().toString())
                        .setCanceledTouchOutside(true)
                        .setGravity(Gravity.BOTTOM)
                        .setSupportTime(true)
                        .setCanceledTouchOutside(false)
                        .setOnDateResultListener(new MDatePickerDialog.OnDateResultListener() {
                            @Override
                            public void onDateResult(long date) {
                                tv_task_work_end_time.setText(TimeUtils.formatYYYYMMDDHHMM(date));
                            }
                        })
                        .build();
                mDatePickerDialog2.setMinYear(2023);
                mDatePickerDialog2.setMaxYear(2027);
                mDatePickerDialog2.show();
                break;
        }

    }

    /**
     * Checks the fields in screen order and shows a toast for the first empty one only, then sends
     * either a modify or a publish request. Each check only tests for empty text, so whatever a
     * field shows (including loaded values) counts as filled.
     */
    private void publishTask() {
        // 判断参数是否齐全
        if (tv_task_job_name.getText().toString().equals("")) {
            showToast("请选择职位");
            return;
        }
        if (tv_task_desc.getText().toString().equals("")) {
            showToast("请输入任务描述");
            return;
        }
        if (et_price.getText().toString().equals("")) {
            showToast("请设置任务薪资");
            return;
        }
        if (tv_task_user_number.getText().toString().equals("")) {
            showToast("请选择任务人数");
            return;
        }
        if (tv_task_user_age.getText().toString().equals("")) {
            showToast("请选择年龄要求");
            return;
        }
        if (tv_task_user_gender.getText().toString().equals("")) {
            showToast("请选择性别要求");
            return;
        }
        if (tv_task_end_time.getText().toString().equals("")) {
            showToast("请选择任务截止日期");
            return;
        }
        if (tv_task_work_place.getText().toString().equals("")) {
            showToast("请选择工作地址");
            return;
        }
        if (tv_task_address_detail.getText().toString().equals("")) {
            showToast("请输入详细的工作地址");
            return;
        }
        if (tv_task_work_start_time.getText().toString().equals("")) {
            showToast("请选择工作开始时间");
            return;
        }
        if (tv_task_work_end_time.getText().toString().equals("")) {
            showToast("请选择工作结束时间");
            return;
        }
        if (et_store_boss_phone.getText().toString().equals("")) {
            showToast("请填写联系电话");
            return;
        }

        // Free-text values are read from the views, while position, headcount, age, gender and
        // district are taken from taskBean, so the values behind the chosen labels go to the
        // server.
        HashMap<String, Object> params = new HashMap<>();
        params.put("ageRangeType", taskBean.getAgeRangeType());
        params.put("genderRequireType", taskBean.getGenderRequireType());
        params.put("peopleNum", taskBean.getPeopleNum());
        params.put("positionTypeId", taskBean.getPositionTypeId());
        params.put("salary", et_price.getText().toString());
        params.put("signUpExpireTime", tv_task_end_time.getText().toString());
        params.put("taskDsc", tv_task_desc.getText().toString());


        params.put("workAddress", tv_task_address_detail.getText().toString());
        // Only the district code is sent; it is set by the city picker result or by the loaded
        // task details.
        params.put("workDistrictCode", taskBean.getWorkDistrictCode());
        params.put("workStartTime", tv_task_work_start_time.getText().toString());
        params.put("workEndTime", tv_task_work_end_time.getText().toString());
        params.put("phone", et_store_boss_phone.getText().toString());

        Observable observable;
        // The same map serves both endpoints; the only difference is the added taskId for a modify
        // request.
        if (taskId != null) {
            params.put("taskId", taskId);
            observable = HttpUtils.compat().modifyTask(params);
        } else {
            observable = HttpUtils.compat().publishTask(params);
        }
        observable.compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<TaskPublishBean>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(TaskPublishBean result, String msg) {
                        // After an edit, two event tags are posted so other screens can refresh,
                        // and this screen closes.
                        if (taskId != null) {
                            showToast("修改成功！");
                            EventHelper.postByTag("refresh_task");
                            EventHelper.postByTag("add_task");
                            finish();
                        } else {
                            // A new task goes on to payment with the publish response rather than
                            // closing here.
                            PaymentActivity.startSelf(TaskPublishActivity.this, result);
                        }
                    }

                    @Override
                    public void onFailure(Throwable error, String msg) {
                        super.onFailure(error, msg);
                        showToast(msg);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The city picker replies with result code 99999, not RESULT_OK; the names are shown
        // joined and the three codes are stored for submission.
        if (requestCode == 10000 && resultCode == 99999) {
            String city1 = data.getStringExtra("city1");
            String city2 = data.getStringExtra("city2");
            String city3 = data.getStringExtra("city3");
            String code1 = data.getStringExtra("code1");
            String code2 = data.getStringExtra("code2");
            String code3 = data.getStringExtra("code3");
            tv_task_work_place.setText(city1 + city2 + city3);

            taskBean.setWorkProvinceCode(code1);
            taskBean.setWorkCityCode(code2);
            taskBean.setWorkDistrictCode(code3);

        }
        if (requestCode == 10001 && resultCode == RESULT_OK) {
            // A missing job id defaults to 0 and is stored as its string form, for example 0
            // becomes "0".
            int jobId = data.getIntExtra("extra_jobId", 0);
            String jobname = data.getStringExtra("extra_jobName");
            tv_task_job_name.setText(jobname);

            taskBean.setPositionTypeId(jobId + "");
        }
        // Also makes the description view visible, which matters when it had no text before.
        if (requestCode == 10003 && resultCode == RESULT_OK) {
            String content = data.getStringExtra("extra_content");
            tv_task_desc.setText(content);
            tv_task_desc.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onEventReceived(Event<?> event) {
        super.onEventReceived(event);
        // Any "refresh_task" event, such as the one posted after a successful edit, closes this
        // screen.
        if (event.tag.equals("refresh_task")) {
            finish();
        }
    }
}
