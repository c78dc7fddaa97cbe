/*
 * Lets the user add, edit or delete one work-experience entry of a résumé. startSelf passes an
 * optional WorkBean. When it is null the screen stays in add mode and tv_save calls addData.
 * Otherwise onContentViewSet fills the fields from the bean, shows ll_container and hides tv_save,
 * and tv_confirm and tv_del run editData and delData. Position and job content are chosen in other
 * activities; their results come back through onActivityResult, which updates the views and
 * positionTypeId that the save calls read. Each request posts the "refresh_cv_page" tag and
 * finishes the activity on success.
 */
package com.elbevex.user.module.job.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.manu.mdatepicker.MDatePickerDialog;
import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.event.EventHelper;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.job.bean.WorkBean;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.TimeUtils;

import java.util.HashMap;
import java.util.Map;

public class AddWorkExperienceActivity extends MVPActivity<CommonPresenter> {

    /**
     * Puts bean under "extra_user_id", the key onContentViewSet reads back with
     * getParcelableExtra; a null bean starts the screen in add mode. The transition slides the new
     * screen in from the right.
     */
    public static void startSelf(Activity context, WorkBean bean) {
        Intent intent = new Intent(context, AddWorkExperienceActivity.class);
        intent.putExtra("extra_user_id", bean);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_position)
    TextView tv_position;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_job_content)
    TextView tv_job_content;
    @BindView(R.id.tv_desc_hint)
    TextView tv_desc_hint;

    /**
     * Entry being edited, null in add mode. delData and editData both read its resumeWorkId, so
     * those actions depend on it having been set from the intent.
     */
    private WorkBean workBean;
    /**
     * Position type sent to the server and handed to the position picker as the current choice. It
     * starts at 9 and is replaced by the bean's value or by a picker result with request code
     * 10001.
     */
    private int positionTypeId = 9;

    @Override
    protected int layoutId() {
        return R.layout.activity_add_work_experience;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        // A non-null bean switches the screen to edit mode: the save button is hidden,
        // ll_container is shown and every field is pre-filled from the bean.
        workBean = getIntent().getParcelableExtra("extra_user_id");
        if (workBean != null) {
            findViewById(R.id.ll_container).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_save).setVisibility(View.GONE);
            et_name.setText(workBean.getCompanyName());
            tv_position.setText(workBean.getPositionName());
            tv_start_time.setText(workBean.getStartDate());
            tv_end_time.setText(workBean.getEndDate());
            tv_job_content.setText(workBean.getWorkContent());
            tv_job_content.setVisibility(View.VISIBLE);
            // Clears the placeholder hint because job content is now shown; onActivityResult does
            // the same after the content is edited.
            tv_desc_hint.setHint("");
            positionTypeId = workBean.getPositionTypeId();
        }
    }

    @OnClick({R.id.ll_job_content, R.id.tv_save, R.id.tv_position, R.id.tv_start_time, R.id.tv_end_time, R.id.tv_confirm, R.id.tv_del})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_position:
                // Opens the position picker with the current id; the choice comes back to
                // onActivityResult as extra_jobId and extra_jobName.
                AddJobHopeSelectPositionActivity.startSelf(this, positionTypeId);
                break;
            case R.id.tv_start_time:
                // The field's current text is passed as the dialog's initial time, and the picked
                // value is written back into the same field.
                showDateDialog(tv_start_time.getText().toString(), tv_start_time);
                break;
            case R.id.tv_end_time:
                showDateDialog(tv_end_time.getText().toString(), tv_end_time);
                break;
            case R.id.ll_job_content:
                // Opens the content editor with the current text and request code 10000; the
                // edited text returns as extra_content.
                AddCVContentActivity.startSelf(this, 1, "", tv_job_content.getText().toString().trim(), 10000);
                break;
            case R.id.tv_save:
                addData();
                break;
            case R.id.tv_confirm:
                editData();
                break;
            case R.id.tv_del:
                delData();
                break;
        }
    }

    /**
     * Shows a picker limited to year and month, placed at the bottom of the screen. The picked
     * value is formatted with TimeUtils.formatYYYY_MM and written into the given TextView, which
     * is where addData and editData later read the date from.
     */
    private void showDateDialog(String time, TextView textView) {
        new MDatePickerDialog
                .Builder(getContext(), time)
                .setCanceledTouchOutside(true)
                .setGravity(Gravity.BOTTOM)
                .setSupportTime(false)
                .setOnlyYearMonth(true)
                .setCanceledTouchOutside(false)
                .setOnDateResultListener(new MDatePickerDialog.OnDateResultListener() {
                    @Override
                    public void onDateResult(long time2) {
                        textView.setText(TimeUtils.formatYYYY_MM(time2));
                    }
                }).build().show();
    }

    /**
     * Checks the five fields in order and stops with a toast at the first empty one; if all are
     * filled, it posts a new entry through addWork. The position name is only checked for
     * presence, and the request carries positionTypeId instead.
     */
    private void addData() {
        String companyName = et_name.getText().toString().trim();
        String positionName = tv_position.getText().toString().trim();
        String startDate = tv_start_time.getText().toString().trim();
        String endDate = tv_end_time.getText().toString().trim();
        String workContent = tv_job_content.getText().toString().trim();


        if (companyName.equals("")) {
            showToast("请输入公司名称");
            return;
        }
        if (positionName.equals("")) {
            showToast("请选择职位");
            return;
        }
        if (startDate.equals("")) {
            showToast("请输入入职时间");
            return;
        }
        if (endDate.equals("")) {
            showToast("请输入离职时间");
            return;
        }
        if (workContent.equals("")) {
            showToast("请输入工作内容");
            return;
        }

        Map<String, Object> map = new HashMap();
        map.put("companyName", companyName);
        map.put("positionTypeId", positionTypeId);
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        map.put("workContent", workContent);

        // The request goes through AsyncCall and is bound with bindOnDestroy before subscribing,
        // which ties the subscription to the activity's lifecycle.
        HttpUtils.compat()
                .addWork(map)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<Object>() {

                    @Override
                    public void onFinish() {
                        AddWorkExperienceActivity.this.dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object result, String desc) {
                        AddWorkExperienceActivity.this.showToast("添加成功！");
                        // Asks listeners of the "refresh_cv_page" tag to reload before this screen
                        // closes; delData and editData post the same tag.
                        EventHelper.postByTag("refresh_cv_page");
                        AddWorkExperienceActivity.this.finish();
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message) {
                        // Keeps the base callback's failure handling, then shows the message as a
                        // toast.
                        super.onFailure(throwable, message);
                        AddWorkExperienceActivity.this.showToast(message);
                    }
                });
    }

    /**
     * Deletes the entry identified by workBean's resumeWorkId through delWork. No fields are
     * validated first.
     */
    private void delData() {
        Map<String, Object> map = new HashMap();
        map.put("resumeWorkId", workBean.getResumeWorkId());
        HttpUtils.compat()
                .delWork(map)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<Object>() {

                    @Override
                    public void onFinish() {
                        AddWorkExperienceActivity.this.dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object result, String desc) {
                        AddWorkExperienceActivity.this.showToast("删除成功！");
                        EventHelper.postByTag("refresh_cv_page");
                        AddWorkExperienceActivity.this.finish();
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message) {
                        super.onFailure(throwable, message);
                        AddWorkExperienceActivity.this.showToast(message);
                    }
                });
    }

    /**
     * Runs the same checks and builds the same payload as addData, plus resumeWorkId, and sends it
     * through editWork. Only the toast text for a missing position differs from addData's.
     */
    private void editData() {
        String companyName = et_name.getText().toString().trim();
        String positionName = tv_position.getText().toString().trim();
        String startDate = tv_start_time.getText().toString().trim();
        String endDate = tv_end_time.getText().toString().trim();
        String workContent = tv_job_content.getText().toString().trim();


        if (companyName.equals("")) {
            showToast("请输入公司名称");
            return;
        }
        if (positionName.equals("")) {
            showToast("请输入职位名称");
            return;
        }
        if (startDate.equals("")) {
            showToast("请输入入职时间");
            return;
        }
        if (endDate.equals("")) {
            showToast("请输入离职时间");
            return;
        }
        if (workContent.equals("")) {
            showToast("请输入工作内容");
            return;
        }

        Map<String, Object> map = new HashMap();
        map.put("companyName", companyName);
        map.put("positionTypeId", positionTypeId);
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        map.put("workContent", workContent);
        map.put("resumeWorkId", workBean.getResumeWorkId());

        HttpUtils.compat()
                .editWork(map)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<Object>() {

                    @Override
                    public void onFinish() {
                        AddWorkExperienceActivity.this.dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object result, String desc) {
                        AddWorkExperienceActivity.this.showToast("编辑成功！");
                        EventHelper.postByTag("refresh_cv_page");
                        AddWorkExperienceActivity.this.finish();
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message) {
                        super.onFailure(throwable, message);
                        AddWorkExperienceActivity.this.showToast(message);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10000: edited job content, 10001: selected position
        if (requestCode == 10000 && resultCode == RESULT_OK) {
            String edtContent = data.getStringExtra("extra_content");
            tv_job_content.setText(edtContent);
            tv_job_content.setVisibility(View.VISIBLE);
            tv_desc_hint.setHint("");
        }
        if (requestCode == 10001 && resultCode == RESULT_OK) {
            // Falls back to 0 if the result carries no extra_jobId.
            int positionTypeId = data.getIntExtra("extra_jobId", 0);
            String positionTypeName = data.getStringExtra("extra_jobName");
            tv_position.setText(positionTypeName);
            // The local variable shadows the field, hence the this. qualifier. For example, a
            // result with extra_jobId 12 makes the next save send positionTypeId 12.
            this.positionTypeId = positionTypeId;
        }
    }
}
