/*
 * Builds a form for creating a new job posting or editing an existing one, and submits it to the
 * server. An optional position id in the launch intent switches the screen into edit mode, where
 * the saved posting is fetched and its fields fill the views. One PositionDetailBean collects the
 * form's choices: picker dialogs, the benefit-tag dialog and the results from the city,
 * position-name and description screens all write into it. Picker fields ignore taps until the
 * filter options have loaded asynchronously. Submission checks fields in a fixed order, calls
 * either the edit or the add endpoint, then posts a refresh event tag and closes.
 */
package com.elbevex.user.module.advertise.activity;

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
import com.elbevex.user.base.Callback;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.event.EventHelper;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.advertise.dialog.JobRewardDialog;
import com.elbevex.user.module.common.SelectCityActivity;
import com.elbevex.user.module.dialog.BaseSelectDialog;
import com.elbevex.user.module.dialog.SelectEmotionDialog;
import com.elbevex.user.module.job.activity.AddCVContentActivity;
import com.elbevex.user.module.job.activity.AddJobHopeSelectPositionActivity;
import com.elbevex.user.module.job.adapter.JobRewardStrategy;
import com.elbevex.user.module.job.bean.FilterBaseBean;
import com.elbevex.user.module.job.bean.JobFilterBean;
import com.elbevex.user.module.job.bean.JobRewardBean;
import com.elbevex.user.module.job.bean.PositionDetailBean;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.TypeCheckRequestUtil;
import com.elbevex.user.view.DisableRecyclerView;
import com.elbevex.user.view.TitleToolBar;
import com.elbevex.user.view.tui.TUITextView;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddPositionActivity extends MVPActivity<CommonPresenter> {
    @BindView(R.id.tv_address) EditText tv_address;
    @BindView(R.id.tv_age) TextView tv_age;
    @BindView(R.id.tv_job_content) TextView tv_job_content;
    @BindView(R.id.tv_all_day) TUITextView tv_all_day;
    @BindView(R.id.tv_city) TextView tv_city;
    @BindView(R.id.tv_express) TextView tv_express;
    @BindView(R.id.tv_face_chat) TextView tv_face_chat;
    @BindView(R.id.tv_gender) TextView tv_gender;
    @BindView(R.id.tv_job_desc) TextView tv_job_desc;
    @BindView(R.id.tv_job_name) TextView tv_job_name;
    @BindView(R.id.tv_latter_day) TUITextView tv_latter_day;
    @BindView(R.id.tv_money) TextView tv_money;
    @BindView(R.id.tv_study) TextView tv_study;
    @BindView(R.id.title) TitleToolBar title;

    /**
     * A null id opens an empty form for a new posting; a non-null id opens the editor for that
     * posting. The slide transition is set right after startActivity so it applies to this launch.
     */
    public static void startSelf(Activity activity, String id){
        activity.startActivity(new Intent(activity, AddPositionActivity.class)
                .putExtra("extra_id", id));
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    /**
     * Working copy of the form. It starts empty for a new posting, and in edit mode it is replaced
     * wholesale by the server response, so a choice written into it before that response arrives
     * is discarded.
     */
    private PositionDetailBean detailBean = new PositionDetailBean();
    @BindView(R.id.recyclerView) DisableRecyclerView recyclerView;
    /**
     * Shows the selected benefit tags. Its snapshot list, not the bean, supplies the tag ids that
     * are submitted.
     */
    private FasterAdapter<JobRewardBean> adapter;
    private JobRewardStrategy strategy;
    /**
     * Only decides whether existing data is fetched; submission relies on
     * detailBean.getPositionId() instead.
     */
    private String positionId;
    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {

        // The defaults match a full-time job: the salary label is shown and the face-to-face label
        // hidden, the same as the full-time branch of onClick.
        tv_all_day.setSelected(true);
        tv_money.setVisibility(View.VISIBLE);
        tv_face_chat.setVisibility(View.GONE);

        //判断是否是添加
        positionId = getIntent().getStringExtra("extra_id");
        // In edit mode the views are filled later by loadPageData when the request succeeds; until
        // then the defaults above stay visible.
        if (positionId != null) {
            title.setTitle("编辑职位");
            getPageData(positionId);

        }else {
            // Only the new-post path sets the full-time flag here; the edit path takes the flag
            // from the server result.
            detailBean.setFullTimeJob(true);
        }

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // Benefit tags are laid out in a single horizontal row.
        manager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(manager);

        strategy = new JobRewardStrategy();
        adapter = new FasterAdapter.Builder<JobRewardBean>()
                .build();
        recyclerView.setAdapter(adapter);

        // Loads the option lists used by the pickers and the benefit dialog. Until this callback
        // runs, typeCheck stays null and onClick ignores taps on those fields.
        TypeCheckRequestUtil.getJobCheckFilter(new Callback<FilterBaseBean>() {
            @Override
            public void call(FilterBaseBean data) {
                typeCheck = data;
            }
        });
    }

    /**
     * On success the response becomes the working bean and is rendered. On failure the server
     * message is shown as a toast and the form keeps its defaults.
     */
    private void getPageData(String positionId) {
        Map<String, Object> data = new HashMap<>();
        data.put("positionId", positionId);
        HttpUtils.compat().positionDetail(data)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<PositionDetailBean>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(PositionDetailBean result, String msg) {
                        detailBean = result;
                        loadPageData(result);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        super.onFailure(e, msg);
                        showToast(msg);
                    }
                });
    }

    /**
     * The full-time flag decides which of the salary and face-to-face labels is visible, as the
     * tab clicks do. The location line joins province, city and district with spaces.
     */
    private void loadPageData(PositionDetailBean result) {
        //全职/兼职
        tv_all_day.setSelected(result.getFullTimeJob());
        tv_latter_day.setSelected(!result.getFullTimeJob());
        if (result.getFullTimeJob()) {
            tv_money.setVisibility(View.VISIBLE);
            tv_face_chat.setVisibility(View.GONE);
        } else {
            tv_money.setVisibility(View.GONE);
            tv_face_chat.setVisibility(View.VISIBLE);
        }
        tv_job_name.setText(result.getPositionName());
        tv_job_content.setText(result.getPositionDesc());
        tv_express.setText(result.getWorkingYearsTypeInfo());
        tv_money.setText(result.getSalaryTypeInfo());
        tv_age.setText(result.getAgeRangeTypeInfo());
        tv_study.setText(result.getEducationTypeInfo());
        tv_gender.setText(result.getGenderRequireTypeInfo());
        tv_city.setText(result.getWorkProvince() + " " + result.getWorkCity() + " " + result.getWorkDistrict());
        tv_address.setText(result.getWorkAddress());
        // tv_job_desc is hidden whenever description text is filled in, here and in the 10003
        // branch of onActivityResult.
        tv_job_desc.setVisibility(View.GONE);

        // The adapter and the id list both keep only the checked tags.
        List<Integer> ids = new ArrayList<>();
        List<JobRewardBean> checked = new ArrayList<>();
        // The bean's own tag list is left unfiltered, so the benefit dialog later receives every
        // tag along with the checked ids. For example, with tags 4, 7 and 9 where only 7 is
        // checked, the row shows one tag and the id list is [7].
        for (JobRewardBean bean : result.getBenefitsTagList()) {
            if(bean.isCheck()){
                ids.add(bean.getTagId());
                checked.add(bean);
            }
        }
        RecyclerUtils.processRefresh(checked, strategy, adapter);
        detailBean.setBenefitsTagIds(ids);
    }

    @OnClick({R.id.tv_all_day, R.id.tv_latter_day, R.id.tv_money, R.id.tv_age, R.id.tv_study, R.id.tv_gender, R.id.tv_job_name, R.id.tv_express, R.id.tv_confirm, R.id.tv_reward, R.id.tv_city, R.id.tv_job_desc, R.id.tv_job_content,})
    void onClick(View view) {
        int id = view.getId();
        // While typeCheck is null, taps on fields that need filter options return here, so no
        // picker opens before the options load. Name, city, description and confirm still respond.
        if (typeCheck == null && (id == R.id.tv_money || id == R.id.tv_age || id == R.id.tv_study
                || id == R.id.tv_gender || id == R.id.tv_express || id == R.id.tv_reward)) {
            return;
        }
        if (id == R.id.tv_all_day) {
            tv_all_day.setSelected(true);
            tv_latter_day.setSelected(false);
            tv_money.setVisibility(View.VISIBLE);
            tv_face_chat.setVisibility(View.GONE);
            // Choosing full-time clears the salary text and resets salaryType to -1, which addData
            // treats as not chosen, so a salary must be picked again before submitting.
            detailBean.setFullTimeJob(true);
            tv_money.setText("");
            detailBean.setSalaryType(-1);
        } else if (id == R.id.tv_latter_day) {
            tv_all_day.setSelected(false);
            tv_latter_day.setSelected(true);
            tv_money.setVisibility(View.GONE);
            tv_face_chat.setVisibility(View.VISIBLE);
            detailBean.setFullTimeJob(false);
            tv_money.setText("");
            // Part-time hides the salary picker and sets salaryType to 0. addData also forces 0
            // for part-time, so no salary is required.
            detailBean.setSalaryType(0);
        } else if (id == R.id.tv_money) {//薪资
            ArrayList<String> map = new ArrayList<>();
            // Each picker lists option names. On selection it maps the chosen name back to its
            // numeric value by scanning the same list: if the tapped name's option has value 3,
            // salaryType becomes 3. With duplicate names the last match wins, and if no name
            // matches, the value is left unchanged. The label's current text is handed to the
            // dialog.
            for (JobFilterBean filterBean : typeCheck.getSalaryList()) {
                map.add(filterBean.getName());
            }
            SelectEmotionDialog jobDialog = new SelectEmotionDialog(this, tv_money.getText().toString(), map);
            jobDialog.setOnSelectListener(new BaseSelectDialog.OnSelectListener<String>() {
                @Override
                public void onSelect(String item, int position) {
                    tv_money.setText(item);
                    for (JobFilterBean filterBean : typeCheck.getSalaryList()) {
                        if(filterBean.getName().equals(item)){
                            detailBean.setSalaryType(filterBean.getValue());
                        }
                    }
                }
            });
            jobDialog.show();
        } else if (id == R.id.tv_age) {//年龄

            ArrayList<String> map = new ArrayList<>();
            // Same name-to-value pattern as the salary picker, writing ageRangeType.
            for (JobFilterBean filterBean : typeCheck.getAgeList()) {
                map.add(filterBean.getName());
            }
            SelectEmotionDialog jobDialog = new SelectEmotionDialog(this, tv_age.getText().toString(), map);
            jobDialog.setOnSelectListener(new BaseSelectDialog.OnSelectListener<String>() {
                @Override
                public void onSelect(String item, int position) {
                    tv_age.setText(item);
                    for (JobFilterBean filterBean : typeCheck.getAgeList()) {
                        if(filterBean.getName().equals(item)){
                            detailBean.setAgeRangeType(filterBean.getValue());
                        }
                    }
                }
            });
            jobDialog.show();
        } else if (id == R.id.tv_study) {//学历
            ArrayList<String> map = new ArrayList<>();
            for (JobFilterBean filterBean : typeCheck.getEduList()) {
                map.add(filterBean.getName());
            }
            SelectEmotionDialog jobDialog = new SelectEmotionDialog(this, tv_study.getText().toString(), map);
            jobDialog.setOnSelectListener(new BaseSelectDialog.OnSelectListener<String>() {
                @Override
                public void onSelect(String item, int position) {
                    tv_study.setText(item);
                    for (JobFilterBean filterBean : typeCheck.getEduList()) {
                        if(filterBean.getName().equals(item)){
                            detailBean.setEducationType(filterBean.getValue());
                        }
                    }
                }
            });
            jobDialog.show();
        } else if (id == R.id.tv_gender) {//性别要求
            ArrayList<String> map = new ArrayList<>();
            for (JobFilterBean filterBean : typeCheck.getGenderList()) {
                map.add(filterBean.getName());
            }
            SelectEmotionDialog jobDialog = new SelectEmotionDialog(this, tv_gender.getText().toString(), map);
            jobDialog.setOnSelectListener(new BaseSelectDialog.OnSelectListener<String>() {
                @Override
                public void onSelect(String item, int position) {
                    tv_gender.setText(item);
                    for (JobFilterBean filterBean : typeCheck.getGenderList()) {
                        if(filterBean.getName().equals(item)){
                            detailBean.setGenderRequireType(filterBean.getValue());
                        }
                    }
                }
            });
            jobDialog.show();
        } else if (id == R.id.tv_job_name) {//职位名称
            // The position name and type id are stored only by the 10001 branch of
            // onActivityResult.
            AddJobHopeSelectPositionActivity
                    .startSelf(this, detailBean.getPositionId());

        } else if (id == R.id.tv_express) {//工作经验
            ArrayList<String> map = new ArrayList<>();
            for (JobFilterBean filterBean : typeCheck.getWorkingYearsList()) {
                map.add(filterBean.getName());
            }
            SelectEmotionDialog jobDialog = new SelectEmotionDialog(this, tv_express.getText().toString(), map);
            jobDialog.setOnSelectListener(new BaseSelectDialog.OnSelectListener<String>() {
                @Override
                public void onSelect(String item, int position) {
                    tv_express.setText(item);
                    for (JobFilterBean filterBean : typeCheck.getWorkingYearsList()) {
                        if(filterBean.getName().equals(item)){
                            detailBean.setWorkingYearsType(filterBean.getValue());
                        }
                    }

                }
            });
            jobDialog.show();
        } else if (id == R.id.tv_confirm) {//确认发布
            addData();
        } else if (id == R.id.tv_reward) {//职位诱惑
            // The dialog gets all benefit options, the bean's tag list and the checked ids. On
            // confirm, the returned tags replace the adapter contents and the returned ids replace
            // the bean's ids. The bean's tag list is then set to an empty list, so a reopened
            // dialog gets an empty tag list and only the ids.
            JobRewardDialog dialog = new JobRewardDialog(this, typeCheck.getBenefitsList(), detailBean.getBenefitsTagList(), detailBean.getBenefitsTagIds());
            dialog.setOnDialogClickListener(new JobRewardDialog.DialogClickListener() {
                @Override
                public void onCheckId(List<JobRewardBean> rewardList, List<Integer> ids) {
                    RecyclerUtils.processRefresh(rewardList, strategy, adapter);
                    detailBean.setBenefitsTagList(new ArrayList<JobRewardBean>());
                    detailBean.setBenefitsTagIds(ids);
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else if (id == R.id.tv_city) {//城市
            Intent intent = new Intent(this, SelectCityActivity.class);
            intent.putExtra("extra_not_street", true);
            // The reply is matched in onActivityResult by request code 10000 with result code
            // 99999, not RESULT_OK.
            startActivityForResult(intent, 10000);
        } else if (id == R.id.tv_job_content || id == R.id.tv_job_desc) {
            // Passes the current trimmed description with request code 10003; a RESULT_OK reply on
            // that code fills tv_job_content.
            AddCVContentActivity.startSelf(this, 3, "",
                    tv_job_content.getText().toString().trim(), 10003);
        }
    }

    /**
     * Filter options from TypeCheckRequestUtil. The field stays null until they load, and every
     * picker and the benefit dialog read it.
     */
    private FilterBaseBean typeCheck;

    /**
     * Builds the request map while validating. The checks run in the order age, education, gender,
     * position name, description, salary, location, address and experience. The first one that
     * fails shows a toast and returns without sending anything.
     */
    private void addData() {
        String jobContent = tv_job_content.getText().toString().trim();
        String address = tv_address.getText().toString().trim();

        Map<String, Object> data = new HashMap<>();
        data.put("ageRangeType", detailBean.getAgeRangeType());
        // -1 is read as not chosen for every picker-backed value.
        if (detailBean.getAgeRangeType() == -1) {
            showToast("请选择年龄要求");
            return;
        }
        List<Integer> benefitsTagIds = new ArrayList<>();
        // Tag ids come from the adapter's current items, so they reflect the latest dialog
        // confirmation or the checked tags loaded in edit mode.
        for (JobRewardBean bean : adapter.getSnapList()) {
            benefitsTagIds.add(bean.getTagId());
        }
        data.put("benefitsTagIds", benefitsTagIds);
        data.put("educationType", detailBean.getEducationType());
        if (detailBean.getEducationType() == -1) {
            showToast("请选择学历要求");
            return;
        }
        data.put("fullTimeJob", detailBean.getFullTimeJob() ? 1 : 0);
        data.put("genderRequireType", detailBean.getGenderRequireType());
        if (detailBean.getGenderRequireType() == -1) {
            showToast("请选择性别要求");
            return;
        }
        data.put("positionTypeId", detailBean.getPositionTypeId());
        // Both 0 and -1 count as no position name. 0 is also the value the 10001 result stores
        // when extra_jobId is absent.
        if (detailBean.getPositionTypeId() == -1 || detailBean.getPositionTypeId() == 0) {
            showToast("请选择职位名称");
            return;
        }
        data.put("positionDesc", jobContent);
        if (jobContent.equals("")) {
            showToast("请输入职位描述");
            return;
        }
        // Full-time requires a salary other than -1. Part-time overwrites salaryType with 0 before
        // it goes into the map, so a salary chosen while on full-time is never sent for a
        // part-time job.
        if (detailBean.getFullTimeJob()) {
            if (detailBean.getSalaryType() == -1) {
                showToast("请选择薪资范围要求");
                return;
            }
        } else {
            detailBean.setSalaryType(0);
        }
        data.put("salaryType", detailBean.getSalaryType());
        // All three codes go into the map before the check, but only the city code is validated;
        // null or empty means no location was chosen.
        data.put("workCityCode", detailBean.getWorkCityCode());
        data.put("workDistrictCode", detailBean.getWorkDistrictCode());
        data.put("workProvinceCode", detailBean.getWorkProvinceCode());
        if (detailBean.getWorkCityCode() == null || detailBean.getWorkCityCode().equals("")) {
            showToast("请选择工作地点");
            return;
        }
        data.put("workAddress", address);
        if (address.equals("")) {
            showToast("请输入详细地址");
            return;
        }


        data.put("workingYearsType", detailBean.getWorkingYearsType());
        if (detailBean.getWorkingYearsType() == -1) {
            showToast("请选择经验要求");
            return;
        }

        Observable observable;
        // A non-zero positionId on the bean selects the edit endpoint and adds positionId to the
        // payload; otherwise the add endpoint is used.
        if (detailBean.getPositionId() != 0) {
            data.put("positionId", detailBean.getPositionId());
            observable = HttpUtils.compat().editPosition(data);
        } else {
            observable = HttpUtils.compat().addPosition(data);
        }

        observable.compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<Object>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object result, String msg) {
                        if (detailBean.getPositionId() != 0) {
                            showToast("编辑成功！");
                        } else {
                            showToast("添加成功！");
                        }
                        // The refresh_position event tag is posted before finishing, on both add
                        // and edit.
                        EventHelper.postByTag("refresh_position");
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        super.onFailure(e, msg);
                        showToast(msg);
                    }
                });
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_add_position;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10003 returns the description text in extra_content; once the text is set,
        // tv_job_desc is hidden.
        if(requestCode == 10003 && resultCode == RESULT_OK){
            String result = data.getStringExtra("extra_content");
            tv_job_content.setText(result);
            tv_job_desc.setVisibility(View.GONE);
        }
        // A missing extra_jobId yields 0, which addData rejects as no position name.
        if (requestCode == 10001 && resultCode == RESULT_OK) {
            int id = data.getIntExtra("extra_jobId", 0);
            String name = data.getStringExtra("extra_jobName");
            tv_job_name.setText(name);
            detailBean.setPositionTypeId(id);

        }

        // Here result code 99999 marks a successful city pick. The three names are joined without
        // separators, unlike the spaced form in loadPageData, and the three codes fill province,
        // city and district.
        if(requestCode == 10000 && resultCode == 99999){
            tv_city.setText(data.getStringExtra("city1") + data.getStringExtra("city2") + data.getStringExtra("city3"));
            detailBean.setWorkProvinceCode(data.getStringExtra("code1"));
            detailBean.setWorkCityCode(data.getStringExtra("code2"));
            detailBean.setWorkDistrictCode(data.getStringExtra("code3"));
        }
    }
}
