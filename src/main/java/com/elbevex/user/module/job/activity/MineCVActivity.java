/*
 * Shows and edits the current user's resume. Creation sets up two item lists, one for work entries
 * and one for education entries, then fetches the resume from the server to fill the header,
 * advantage text, job-intention row and both lists. Entries are edited in other screens. The
 * advantage, job-intention and personal-info editors return results through onActivityResult,
 * which patches the views and the shared cvInfo and hopeBean fields. A "refresh_cv_page" event
 * triggers a fresh fetch. Save builds one request from the advantage text, hopeBean and cvInfo;
 * after success it re-fetches the page and re-runs the IM login.
 */
package com.elbevex.user.module.job.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.event.Event;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.job.adapter.MineCVJobStrategy;
import com.elbevex.user.module.job.adapter.MineCVStudyStrategy;
import com.elbevex.user.module.job.bean.CVDetailBean;
import com.elbevex.user.module.job.bean.EduBean;
import com.elbevex.user.module.job.bean.JobHopeBean;
import com.elbevex.user.module.job.bean.WorkBean;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.IntentUtils;
import com.elbevex.user.utils.TypeCheckRequestUtil;
import com.elbevex.user.view.DisableRecyclerView;
import com.elbevex.user.view.tui.TUITextView;
import com.elbevex.user.widget.image.GlideApp;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;
import com.elbevex.user.widget.view.shapeimage.RoundImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * Serves as the item-click listener for both adapters; onItemClick tells them apart by reference.
 */
public class MineCVActivity extends MVPActivity<CommonPresenter> implements FasterAdapter.OnItemClickListener {

    @BindView(R.id.recycler_content_job)
    DisableRecyclerView recycler_content_job;
    @BindView(R.id.recycler_content_study)
    DisableRecyclerView recycler_content_study;

    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.img_avatar)
    RoundImageView img_avatar;
    @BindView(R.id.tv_good)
    TextView tv_good;
    @BindView(R.id.rl_job)
    RelativeLayout rl_job;
    @BindView(R.id.tv_job_address)
    TextView tv_job_address;
    @BindView(R.id.tv_price)
    TextView tv_price;

    @BindView(R.id.tv_save)
    TUITextView tv_save;

    /**
     * Resume last loaded from the server, later patched by editor results. It is null until the
     * first fetch succeeds, unless an editor result arrives first and creates an empty bean. Save
     * reads the personal fields from here.
     */
    private CVDetailBean cvInfo;
    /**
     * Job intention that save sends. loadPageData builds it from cvInfo, and the job-intention
     * editor's result replaces it whole. Save refuses to run while it is null or its position type
     * id is 0.
     */
    private JobHopeBean hopeBean;

    /**
     * Each strategy is handed to RecyclerUtils.processRefresh together with its adapter to fill
     * that list.
     */
    private MineCVJobStrategy jobStrategy;
    private FasterAdapter<WorkBean> jobAdapter;
    private MineCVStudyStrategy studyStrategy;
    private FasterAdapter<EduBean> studyAdapter;

    @Override
    protected int layoutId() {
        return R.layout.activity_mine_cv;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        //job
        recycler_content_job.setHasFixedSize(true);
        recycler_content_job.setLayoutManager(new LinearLayoutManager(getContext()));
        jobStrategy = new MineCVJobStrategy();
        jobAdapter = new FasterAdapter.Builder<WorkBean>().build();
        // Both adapters share this activity as click listener.
        jobAdapter.setOnItemClickListener(this);
        recycler_content_job.setAdapter(jobAdapter);

        //study
        recycler_content_study.setHasFixedSize(true);
        recycler_content_study.setLayoutManager(new LinearLayoutManager(getContext()));
        studyStrategy = new MineCVStudyStrategy();
        studyAdapter = new FasterAdapter.Builder<EduBean>().build();
        studyAdapter.setOnItemClickListener(this);
        recycler_content_study.setAdapter(studyAdapter);

        // Fetch runs last, after both adapters exist, because loadPageData hands its lists to
        // them.
        getPageData();
    }

    /**
     * Requests the resume with an empty parameter map, composed with AsyncCall and the activity's
     * bindOnDestroy transformer. Success goes to loadPageData; failure shows the server message as
     * a toast after the base failure handling.
     */
    private void getPageData() {
        HashMap<String, Object> params = new HashMap<>();
        HttpUtils.compat()
                .mineCV(params)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<CVDetailBean>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(CVDetailBean data, String message) {
                        loadPageData(data);
                    }

                    @Override
                    public void onFailure(Throwable t, String message) {
                        super.onFailure(t, message);

                        showToast(message);
                    }
                });
    }

    /**
     * Replaces cvInfo with the fresh bean and rebuilds hopeBean from it, so edits made through
     * editor results but not yet saved are overwritten on each refresh.
     */
    private void loadPageData(CVDetailBean data) {
        this.cvInfo = data;

        tv_user_name.setText(data.getRealName());
        GlideApp.with(getContext())
                .load(data.getAvatar())
                .placeholder(R.mipmap.icon_default_header)
                .error(R.mipmap.icon_default_header)
                .into(img_avatar);
        tv_good.setText(data.getAdvantage());

        // hopeBean is rebuilt from exactly the six intention fields that save sends.
        hopeBean = new JobHopeBean();
        hopeBean.setArrivePositionType(cvInfo.getArrivePositionType());
        hopeBean.setFullTimeJob(cvInfo.isFullTimeJob());
        hopeBean.setPositionTypeId(cvInfo.getPositionTypeId());
        hopeBean.setSalaryType(data.getSalaryType());
        hopeBean.setWorkCityCode(data.getWorkCityCode());
        hopeBean.setWorkDistrictCode(data.getWorkDistrictCode());

        // Label format is "[city-district]position", or "[city]position" when the district is null
        // or empty. For example, city "A", district "B" and position "C" give "[A-B]C". A null
        // city is appended as the text "null", but the row is then hidden below.
        StringBuilder addressBuilder = new StringBuilder();
        addressBuilder.append("[");
        if (data.getWorkDistrict() == null || data.getWorkDistrict().equals("")) {
            addressBuilder.append(data.getWorkCity());
        } else {
            addressBuilder.append(data.getWorkCity() + "-" + data.getWorkDistrict());
        }
        addressBuilder
                .append("]")
                .append(data.getPositionName());
        tv_job_address.setText(addressBuilder.toString());
        tv_price.setText("期望薪资：" + data.getSalaryInfo());

        // The job-intention row shows only when a work city exists.
        if (data.getWorkCity() != null) {
            rl_job.setVisibility(View.VISIBLE);
        } else {
            rl_job.setVisibility(View.GONE);
        }

        // Both lists are refreshed through the same helper, each with its own strategy and
        // adapter.
        RecyclerUtils.processRefresh(data.getWorkList(), jobStrategy, jobAdapter);
        RecyclerUtils.processRefresh(data.getEduList(), studyStrategy, studyAdapter);
    }

    /**
     * One handler for all seven clickable views, dispatched on view id. Three editors are started
     * with request codes that onActivityResult matches: 10001 for advantage, 10002 for job
     * intention and 10003 for personal info. The add-study, add-work and show screens are opened
     * through IntentUtils without a request code.
     */
    @OnClick({R.id.ll_jump_user_info, R.id.tv_show, R.id.ll_add_study, R.id.ll_add_job, R.id.ll_add_hope, R.id.ll_add_good, R.id.tv_save})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_jump_user_info: {
                //个人信息
                JobUserInfoActivity.startSelf(this, cvInfo, true, 10003);
                break;
            }
            case R.id.ll_add_study: {
                //学习经历
                IntentUtils.gotoActivity(this, AddSchoolActivity.class, true);
                break;
            }
            case R.id.ll_add_job: {
                //工作经历
                IntentUtils.gotoActivity(this, AddWorkExperienceActivity.class, true);
                break;
            }
            case R.id.ll_add_hope: {
                //求职意向
                AddJobHopeActivity.startSelf(this, cvInfo, true, 10002);
                break;
            }
            case R.id.ll_add_good: {
                //个人优势
                AddCVContentActivity.startSelf(this, 2, "", tv_good.getText().toString().trim(), 10001);
                break;
            }
            // Validation runs in order: advantage text, then job intention, then personal info.
            // Each failure shows a toast and returns before any request is sent. hopeParams is
            // already built when the cvInfo check runs, and is dropped on that path.
            case R.id.tv_save: {
                Map<String, Object> params = new HashMap<>();
                // The untrimmed text is checked, so an advantage made only of spaces passes.
                String goodContent = tv_good.getText().toString();
                if (goodContent.isEmpty()) {
                    showToast("请先完善个人优势");
                    return;
                }
                params.put("advantage", goodContent);

                if (hopeBean == null || hopeBean.getPositionTypeId() == 0) {
                    showToast("请先完善求职意向");
                    return;
                }

                Map<String, Object> hopeParams = new HashMap<>();

                hopeParams.put("arrivePositionType", hopeBean.getArrivePositionType());
                // The boolean is sent as 1 or 0.
                hopeParams.put("fullTimeJob", hopeBean.isFullTimeJob() ? 1 : 0);
                hopeParams.put("positionTypeId", hopeBean.getPositionTypeId());
                hopeParams.put("salaryType", hopeBean.getSalaryType());
                hopeParams.put("workCityCode", hopeBean.getWorkCityCode());
                hopeParams.put("workDistrictCode", hopeBean.getWorkDistrictCode());

                // Intention fields are nested under one key rather than placed at the top level.
                params.put("addResumeExperienceReq", hopeParams);

                if (cvInfo == null) {
                    showToast("请完善个人信息");
                    return;
                }

                // Personal fields come from cvInfo, which the 10003 result keeps current. The
                // advantage is read from the view instead.
                params.put("avatar", cvInfo.getAvatar());
                params.put("birthday", cvInfo.getBirthday());
                params.put("gender", cvInfo.getGender());
                params.put("phone", cvInfo.getPhone());
                params.put("realName", cvInfo.getRealName());
                params.put("workDate", cvInfo.getWorkDate());

                HttpUtils.compat()
                        .editCV(params)
                        .compose(new AsyncCall<>())
                        .compose(bindOnDestroy())
                        .subscribe(new HttpCallback<Object>() {
                            @Override
                            public void onFinish() {
                                dismissLoadingDialog();
                            }

                            @Override
                            public void onSuccess(Object data, String message) {
                                showToast("保存成功！");
                                // The re-fetch replaces cvInfo, hopeBean and both lists with the
                                // server's values.
                                getPageData();
                                //重新登录 IM
                                TypeCheckRequestUtil.getTimInfoLogin();

                            }

                            @Override
                            public void onFailure(Throwable t, String message) {
                                super.onFailure(t, message);

                                showToast(message);
                            }
                        });
                break;
            }
            case R.id.tv_show: {
                IntentUtils.gotoActivity(this, ShowCVActivity.class, true);
                break;
            }
        }
    }

    /**
     * Adapters are compared by identity, and the tapped item is handed to the matching editor.
     */
    @Override
    public void onItemClick(FasterAdapter adapter, View v, int position) {
        if (adapter == jobAdapter) {
            AddWorkExperienceActivity.startSelf(this, jobAdapter.getListItem(position));
        }
        if (adapter == studyAdapter) {
            AddSchoolActivity.startSelf(this, studyAdapter.getListItem(position));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each branch requires RESULT_OK. Here the returned text updates both the view and cvInfo,
        // and an empty cvInfo is created first if none exists.
        if (requestCode == 10001 && resultCode == RESULT_OK) {
            String content = data.getStringExtra("extra_content");
            tv_good.setText(content);
            if (cvInfo == null) {
                cvInfo = new CVDetailBean();
            }
            cvInfo.setAdvantage(content);
        }
        if (requestCode == 10002 && resultCode == RESULT_OK) {
            // The job-intention result replaces hopeBean whole, so save sends exactly what the
            // editor returned.
            JobHopeBean bean = data.getParcelableExtra("extra_data");
            hopeBean = bean;
            // Uses the same label format as loadPageData, but the salary text comes from
            // getSalaryTypeInfo.
            StringBuilder addressBuilder = new StringBuilder();
            addressBuilder.append("[");
            if (bean.getWorkDistrict() == null || bean.getWorkDistrict().equals("")) {
                addressBuilder.append(bean.getWorkCity());
            } else {
                addressBuilder.append(bean.getWorkCity() + "-" + bean.getWorkDistrict());
            }
            addressBuilder
                    .append("]")
                    .append(bean.getPositionName());
            tv_job_address.setText(addressBuilder.toString());
            tv_price.setText("期望薪资：" + bean.getSalaryTypeInfo());

            if (cvInfo == null) {
                cvInfo = new CVDetailBean();
            }
            cvInfo.setArrivePositionType(bean.getArrivePositionType());
            cvInfo.setArrivePositionInfo(bean.getArrivePositionInfo());
            cvInfo.setFullTimeJob(bean.getFullTimeJob());
            cvInfo.setPositionTypeId(bean.getPositionTypeId());
            cvInfo.setSalaryType(bean.getSalaryType());
            cvInfo.setWorkCityCode(bean.getWorkCityCode());
            cvInfo.setWorkDistrictCode(bean.getWorkDistrictCode());
            cvInfo.setWorkDistrict(bean.getWorkDistrict());
            cvInfo.setWorkCity(bean.getWorkCity());
            cvInfo.setPositionName(bean.getPositionName());
            cvInfo.setSalaryTypeInfo(bean.getSalaryTypeInfo());
            // Both salary fields on cvInfo receive the same salary type text.
            cvInfo.setSalaryInfo(bean.getSalaryTypeInfo());

            // The row is forced visible here without checking the work city.
            rl_job.setVisibility(View.VISIBLE);
        }

        // The personal-info result updates the name and avatar views and copies seven personal
        // fields into cvInfo, leaving its intention and advantage fields unchanged.
        if (requestCode == 10003 && resultCode == RESULT_OK) {
            CVDetailBean bean = data.getParcelableExtra("extra_data");
            tv_user_name.setText(bean.getRealName());
            GlideApp.with(getContext())
                    .load(bean.getAvatar())
                    .placeholder(R.mipmap.icon_default_header)
                    .error(R.mipmap.icon_default_header)
                    .into(img_avatar);

            if (cvInfo == null) {
                cvInfo = new CVDetailBean();
            }

            cvInfo.setAvatar(bean.getAvatar());
            cvInfo.setRealName(bean.getRealName());
            cvInfo.setGenderStr(bean.getGenderStr());
            cvInfo.setGender(bean.getGender());
            cvInfo.setPhone(bean.getPhone());
            cvInfo.setBirthday(bean.getBirthday());
            cvInfo.setWorkDate(bean.getWorkDate());
        }
    }

    /**
     * An event tagged "refresh_cv_page" triggers a full re-fetch, which replaces cvInfo, hopeBean
     * and both lists.
     */
    @Override
    public void onEventReceived(Event<?> event) {
        super.onEventReceived(event);
        if (event.tag.equals("refresh_cv_page")) {
            getPageData();
        }
    }
}
