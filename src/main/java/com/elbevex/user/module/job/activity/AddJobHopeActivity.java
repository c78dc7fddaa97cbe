/*
 * Lets the user create or edit one job-expectation record (work type, salary, city, position,
 * arrival status and an enabled flag) and either send it to the server or hand it back to the
 * caller. All choices are kept in the shared hopeBean. It is filled from a server record by
 * setPageData or from a CV bean by loadDetail, then updated by the click handlers, the city
 * picker, returned activity results and the city-check event. On confirm, CV mode checks the
 * displayed texts and returns hopeBean as the activity result, while normal mode posts it to an
 * add or edit endpoint depending on whether it carries an expectationId.
 */
package com.elbevex.user.module.job.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.elbevex.user.R;
import com.elbevex.user.base.Callback;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.event.Event;
import com.elbevex.user.event.EventHelper;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.dialog.BaseSelectDialog;
import com.elbevex.user.module.dialog.SelectEmotionDialog;
import com.elbevex.user.module.job.bean.CVDetailBean;
import com.elbevex.user.module.job.bean.FilterBaseBean;
import com.elbevex.user.module.job.bean.IndustryBean;
import com.elbevex.user.module.job.bean.JobFilterBean;
import com.elbevex.user.module.job.bean.JobHopeBean;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.BdLocationUtil;
import com.elbevex.user.utils.TypeCheckRequestUtil;
import com.elbevex.user.view.TitleToolBar;
import com.elbevex.user.view.tui.TUITextView;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.LocatedCity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Views are bound by ButterKnife through the ids below, so each field must match a view in the
 * layout returned by layoutId.
 */
public class AddJobHopeActivity extends MVPActivity<CommonPresenter> {
    @BindView(R.id.title)
    TitleToolBar title;
    @BindView(R.id.tv_all_day)
    TUITextView tv_all_day;
    @BindView(R.id.tv_latter_day)
    TUITextView tv_latter_day;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_position)
    TextView tv_position;
    @BindView(R.id.tv_status)
    TextView tv_status;
    /**
     * Shows the enabled flag of hopeBean by swapping between a checked and an unchecked image
     * rather than by using a checkable widget.
     */
    @BindView(R.id.tv_checkbox)
    ImageView checkRadioView;
    /**
     * Shown only when the part-time option is selected, in place of the salary row.
     */
    @BindView(R.id.tv_face_chat)
    TextView faceChat;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.view_default)
    View viewDefault;
    /**
     * Working model for everything the user picks; it is replaced by a new bean in add mode, by
     * the server response in edit mode and by loadDetail in CV mode.
     */
    private JobHopeBean hopeBean;
    /**
     * Source bean for CV mode, read from the "extra_cv" extra; null when the screen was opened
     * with the other startSelf.
     */
    private CVDetailBean cvDetailBean;


    /**
     * Opens the screen in normal mode; the bean travels under the "extra_user_id" key, and
     * onContentViewSet must read it back with that same key. If the bean has an expectationId the
     * screen loads it for editing.
     */
    public static void startSelf(Activity activity, JobHopeBean jobHopeBean) {
        activity.startActivity(
                new Intent(activity, AddJobHopeActivity.class)
                        .putExtra("extra_user_id", jobHopeBean)
        );
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    /**
     * Opens the screen in CV mode for a result; on confirm the edited bean is returned under
     * "extra_data" with RESULT_OK to the caller's requestCode.
     */
    public static void startSelf(Activity activity, CVDetailBean cvDetailBean,boolean isCV, int requestCode) {
        activity.startActivityForResult(
                new Intent(activity, AddJobHopeActivity.class)
                        .putExtra("extra_cv", cvDetailBean)
                        .putExtra("extra_is_cv",isCV),requestCode
        );
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        // Full-time is the default selection until loaded data says otherwise.
        tv_all_day.setSelected(true);
        faceChat.setVisibility(View.GONE);
        this.hopeBean = getIntent().getParcelableExtra("extra_user_id");
        this.cvDetailBean = getIntent().getParcelableExtra("extra_cv");
        this.isCv = getIntent().getBooleanExtra("extra_is_cv",false);
        // A bean with an expectationId means editing: details are fetched from the server and a
        // different title is shown. Otherwise a fresh bean is created, so later handlers can write
        // into it.
        if (hopeBean != null && hopeBean.getExpectationId() != null) {
            getDetail(this.hopeBean.getExpectationId());
            title.setTitle("编辑求职期望");
        } else {
            hopeBean = new JobHopeBean();
            title.setTitle("添加求职期望");
        }
        // CV mode hides the default-toggle row and fills the form from cvDetailBean; loadDetail
        // replaces hopeBean, so any bean passed as "extra_user_id" is not used here.
        if (isCv){
            llDefault.setVisibility(View.GONE);
            viewDefault.setVisibility(View.GONE);
            loadDetail(cvDetailBean);
        }
        // Salary and arrival-status options load asynchronously; until this callback runs,
        // jobMoney and joinStatus stay empty and their selection dialogs offer no entries.
        TypeCheckRequestUtil.getJobCheckFilter(new Callback<FilterBaseBean>() {
            @Override
            public void call(FilterBaseBean data) {
                jobMoney = data.getSalaryList();
                joinStatus = data.getArrivePositionList();

            }
        });
    }

    /**
     * Copies the CV fields into a fresh hopeBean and mirrors them into the views; with a null
     * cvDetailBean the bean stays empty and the views keep their defaults.
     */
    private void loadDetail(CVDetailBean cvDetailBean) {
        hopeBean = new JobHopeBean();
        if (cvDetailBean != null){
            // Full-time is true when the info is null or equals the fixed label, and false for any
            // other text. For example, null gives true and a different label gives false, which
            // shows faceChat and hides the salary row.
            hopeBean.setFullTimeJob(cvDetailBean.getFullTimeJobInfo() == null ? true : (cvDetailBean.getFullTimeJobInfo().equals("全职") ? true : false));
            hopeBean.setExpectationAddress(cvDetailBean.getWorkCity());
            hopeBean.setWorkCityCode(cvDetailBean.getWorkCityCode());
            hopeBean.setWorkDistrictCode(cvDetailBean.getWorkDistrictCode());
            hopeBean.setWorkCity(cvDetailBean.getWorkCity());
            hopeBean.setWorkDistrict(cvDetailBean.getWorkDistrict());
            hopeBean.setPositionName(cvDetailBean.getPositionName());
            hopeBean.setPositionTypeId(cvDetailBean.getPositionTypeId());
            hopeBean.setSalaryTypeInfo(cvDetailBean.getSalaryInfo());
            hopeBean.setSalaryType(cvDetailBean.getSalaryType());
            hopeBean.setArrivePositionType(cvDetailBean.getArrivePositionType());
            hopeBean.setArrivePositionInfo(cvDetailBean.getArrivePositionInfo());
            tv_all_day.setSelected(hopeBean.getFullTimeJob());
            tv_latter_day.setSelected(!hopeBean.getFullTimeJob());
            tv_money.setVisibility(hopeBean.getFullTimeJob() ? View.VISIBLE : View.GONE);
            faceChat.setVisibility(hopeBean.getFullTimeJob() ? View.GONE : View.VISIBLE);
            tv_money.setText(hopeBean.getSalaryTypeInfo());
            tv_city.setText(hopeBean.getExpectationAddress());
            tv_position.setText(hopeBean.getPositionName());
            // Reads the status from cvDetailBean directly; it is the same value just copied into
            // hopeBean.
            tv_status.setText(cvDetailBean.getArrivePositionInfo());
        }
    }


    /**
     * Fetches one expectation by id. On success the response replaces hopeBean entirely and is
     * shown through setPageData; on failure the server message is shown as a toast and the form
     * keeps its defaults.
     */
    private void getDetail(String expectationId) {
        Map<String, Object> map = new HashMap<>();
        map.put("expectationId", expectationId);

        HttpUtils.compat().getJobHopeDetail(map)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<JobHopeBean>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(JobHopeBean obj, String msg) {
                        hopeBean = obj;
                        setPageData(hopeBean);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        super.onFailure(e, msg);
                        showToast(msg);
                    }
                });


    }

    /**
     * Pushes a loaded bean into the views, keeping the two work-type options mutually exclusive
     * and showing the salary row only for full-time.
     */
    private void setPageData(JobHopeBean bean) {
        tv_all_day.setSelected(bean.getFullTimeJob());
        tv_latter_day.setSelected(!bean.getFullTimeJob());
        tv_money.setVisibility(bean.getFullTimeJob() ? View.VISIBLE : View.GONE);
        faceChat.setVisibility(bean.getFullTimeJob() ? View.GONE : View.VISIBLE);
        tv_money.setText(bean.getSalaryTypeInfo());
        tv_city.setText(bean.getExpectationAddress());
        tv_position.setText(bean.getPositionName());
        tv_status.setText(bean.getArrivePositionInfo());
        // Reads the checkbox state from the hopeBean field, not from the bean parameter; getDetail
        // assigns both to the same object before calling this.
        if (hopeBean.isEnabled()){
            checkRadioView.setImageResource(R.mipmap.icon_check_box_check);
        }else {
            checkRadioView.setImageResource(R.mipmap.icon_check_box_uncheck);
        }
    }


    @OnClick({R.id.tv_all_day, R.id.tv_latter_day, R.id.tv_money,
            R.id.tv_city, R.id.tv_position, R.id.tv_status , R.id.tv_confirm,R.id.tv_checkbox})
    void onClick(View view) {
        // Guards every branch below against a null model, so each handler can write into hopeBean.
        if (hopeBean == null)
            hopeBean = new JobHopeBean();
        switch (view.getId()) {
            // Choosing full-time shows the salary row and hides faceChat; choosing part-time in
            // the next case does the reverse. The salary already chosen is kept in the bean either
            // way.
            case R.id.tv_all_day:
                tv_all_day.setSelected(true);
                tv_latter_day.setSelected(false);
                hopeBean.setFullTimeJob(true);
                tv_money.setVisibility(View.VISIBLE);
                faceChat.setVisibility(View.GONE);
                break;
            case R.id.tv_latter_day:
                tv_all_day.setSelected(false);
                tv_latter_day.setSelected(true);
                hopeBean.setFullTimeJob(false);
                tv_money.setVisibility(View.GONE);
                faceChat.setVisibility(View.VISIBLE);
                break;
            // Offers the salary names and pre-selects the current text. The chosen name is mapped
            // back to its value by an exact name match.
            case R.id.tv_money:
                ArrayList<String> list = new ArrayList<>();
                for (JobFilterBean bean : jobMoney) {
                    list.add(bean.getName());
                }
                SelectEmotionDialog dialog = new SelectEmotionDialog(this, tv_money.getText().toString(), list);
                dialog.setOnSelectListener(new BaseSelectDialog.OnSelectListener<String>() {
                    @Override
                    public void onSelect(String data, int position) {
                        tv_money.setText(data);
                        // The loop has no break, so if two entries share a name, the value of the
                        // later one is stored.
                        for (JobFilterBean bean : jobMoney){
                            if (bean.getName().equals(data)){
                                hopeBean.setSalaryType(bean.getValue());
                                hopeBean.setSalaryTypeInfo(bean.getName());
                            }
                        }
                    }
                });
                dialog.show();
                break;
            case R.id.tv_city:
                checkCity();
                break;
            case R.id.tv_position:
                // Passes the current positionTypeId so the picker can start from it; the chosen id
                // and name come back through onActivityResult with request code 10001.
                AddJobHopeSelectPositionActivity.startSelf(AddJobHopeActivity.this, hopeBean.getPositionTypeId());
                break;
            // Same pattern as salary, using joinStatus; the selected text is stored as the
            // arrival-status info alongside its value.
            case R.id.tv_status:
                ArrayList<String> statusList = new ArrayList<>();
                for (JobFilterBean bean : joinStatus) {
                    statusList.add(bean.getName());
                }
                SelectEmotionDialog dialog1 = new SelectEmotionDialog(this, tv_status.getText().toString(), statusList);
                dialog1.setOnSelectListener(new BaseSelectDialog.OnSelectListener<String>() {
                    @Override
                    public void onSelect(String data, int position) {
                        tv_status.setText(data);
                        for (JobFilterBean bean : joinStatus){
                            if (bean.getName().equals(data)){
                                hopeBean.setArrivePositionType(bean.getValue());
                                hopeBean.setArrivePositionInfo(data);
                            }
                        }
                    }
                });
                dialog1.show();
                break;
            // The confirm path depends on how the screen was opened: CV mode returns the bean to
            // the caller, normal mode saves it on the server.
            case R.id.tv_confirm:
                if (isCv){
                    addCVJobHop();
                }else {
                    addJobHop();
                }
                break;
            // Flips the enabled flag and its image together, so the image always reflects the flag
            // that addJobHop sends.
            case R.id.tv_checkbox:
                if (hopeBean.isEnabled()){
                    checkRadioView.setImageResource(R.mipmap.icon_check_box_uncheck);
                    hopeBean.setEnabled(false);
                }else {
                    checkRadioView.setImageResource(R.mipmap.icon_check_box_check);
                    hopeBean.setEnabled(true);
                }
                break;
        }
    }

    private void checkCity() {
        showFilter();
    }

    /**
     * 显示筛选框
     */
    public void showFilter() {
        // Opens the city picker without animation and without preset located or hot cities. A pick
        // either sets the city directly or hands off to a district selection.
        CityPicker.from(AddJobHopeActivity.this)
                .enableAnimation(false)
                .setAnimationStyle(R.style.DefaultCityPickerAnimation)
                .setLocatedCity(null)
                .setHotCities(null)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        // For a city that needs a zone choice, FilterCityActivity is opened with
                        // the city's name and code, and nothing is written into hopeBean yet.
                        if (data.isCheckZone()) {
                            IndustryBean bean = new IndustryBean();
                            bean.setCityName(data.getName());
                            bean.setCityCode(data.getCode());
                            FilterCityActivity.startSelf(AddJobHopeActivity.this,bean,true);
                        } else {
                            if (hopeBean == null)
                                hopeBean = new JobHopeBean();
                            tv_city.setText(data.getName());
                            hopeBean.setWorkCity(data.getName());
                            // A whole-city pick clears any district left from an earlier choice,
                            // so a stale district code is not sent with the new city.
                            hopeBean.setWorkDistrict(null);
                            hopeBean.setWorkCityCode(data.getCode());
                            hopeBean.setWorkDistrictCode(null);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onLocate() {
                        // On a locate request, the location result is wrapped as a City and passed
                        // back to the picker as its located city.
                        BdLocationUtil.getInstance().requestLocation(new BdLocationUtil.MyLocationListener() {
                            @Override
                            public void myLocation(BDLocation bdLocation) {
                                City city = new City(bdLocation.getCity(), bdLocation.getProvince(), "", bdLocation.getCityCode());
                                CityPicker.from(AddJobHopeActivity.this)
                                        .locateComplete(new LocatedCity(city.getName(), city.getProvince(), city.getCode()), 132);

                            }
                        });
                    }
                })
                .show();
    }

    /**
     * Read from the "extra_is_cv" extra, defaulting to false; it decides both the confirm path and
     * whether the default row is hidden.
     */
    private boolean isCv;

    /**
     * Checks are made in order, and the first one that fails shows its toast and stops. They test
     * the displayed texts, not the bean fields; salary is required only when the bean is
     * full-time.
     */
    private void addCVJobHop() {
        if (hopeBean ==null){
            showToast("请编辑简历期望");
            return;
        }else if (tv_city.getText().equals("")){
            showToast("请选择期望的城市");
            return;
        }else if (tv_position.getText().equals("")){
            showToast("请选择期望的职位");
            return;
        }else if (hopeBean.isFullTimeJob() && tv_money.getText().equals("")){
            showToast("请选择薪资范围");
            return;
        }else if (tv_status.getText().equals("")){
            showToast("请选择求职状态");
            return;
        }
        // The caller receives the whole bean, including codes set by the pickers, under
        // "extra_data".
        Intent intent = new Intent();
        intent.putExtra("extra_data",hopeBean);
        setResult(RESULT_OK,intent);
        finish();

    }
    /**
     * Builds the request from hopeBean, but takes fullTimeJob from the selection state of the
     * view, sent as 1 or 0. For example, with tv_all_day selected the map gets fullTimeJob = 1.
     */
    private void addJobHop(){
        if (hopeBean ==null){
            showToast("请编辑简历期望");
            return;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("arrivePositionType",hopeBean.getArrivePositionType());
        map.put("enabled",hopeBean.isEnabled());
        map.put("fullTimeJob",tv_all_day.isSelected() ? 1 : 0);
        map.put("positionTypeId",hopeBean.getPositionTypeId());
        map.put("salaryType",hopeBean.getSalaryType());
        map.put("workCityCode",hopeBean.getWorkCityCode());
        map.put("workDistrictCode",hopeBean.getWorkDistrictCode());
        Observable http;
        // The presence of an expectationId picks the edit endpoint and adds the id to the request;
        // without it the add endpoint is used.
        if (hopeBean != null && hopeBean.getExpectationId() != null){
            map.put("expectationId",hopeBean.getExpectationId());
            http = HttpUtils.compat().editJobHope(map);
        }else {
            http = HttpUtils.compat().addJobHope(map);
        }
        http.compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<Object>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object obj, String msg) {
                        // The same expectationId test picks the success message. Listeners are
                        // then told to refresh through the "refresh_job_hope" tag before the
                        // screen closes.
                        if (hopeBean != null && hopeBean.getExpectationId() != null){
                            showToast("编辑成功！");
                        }else {
                            showToast("添加成功！");
                        }
                        EventHelper.postByTag("refresh_job_hope");
                        TypeCheckRequestUtil.getTimInfoLogin();

                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        super.onFailure(e, msg);
                        showToast(msg);
                    }
                });
    }

    /**
     * Handles two returned selections. Each branch creates hopeBean if it is missing before
     * writing into it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10001
                && resultCode == RESULT_OK) {
            // A missing id extra falls back to 0, so positionTypeId becomes 0 while the name may
            // still be set.
            int extra_jobId = data.getIntExtra("extra_jobId", 0);
            String extra_jobName = data.getStringExtra("extra_jobName");
            tv_position.setText(extra_jobName);
            if (hopeBean == null)
                hopeBean = new JobHopeBean();
            hopeBean.setPositionTypeId(extra_jobId);
            hopeBean.setPositionName(extra_jobName);
        }
        // Request 10000 with result code 99999 carries city and district names and codes under the
        // keys "city2", "city3", "code2" and "code3".
        if (requestCode == 10000
                && resultCode == 99999) {
            if (hopeBean == null)
                hopeBean = new JobHopeBean();
            hopeBean.setWorkCity(data.getStringExtra("city2"));
            hopeBean.setWorkDistrict(data.getStringExtra("city3"));
            // The names are joined with no separator; city "A" and district "B" show as "AB",
            // unlike the "-" used in onEventReceived.
            tv_city.setText(data.getStringExtra("city2") +  data.getStringExtra("city3"));
            hopeBean.setWorkCityCode(data.getStringExtra("code2"));
            hopeBean.setWorkDistrictCode(data.getStringExtra("code3"));
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_add_job_hope;
    }

    @Override
    public void onEventReceived(Event<?> event) {
        super.onEventReceived(event);
        // The "extra_city_check" event carries an IndustryBean; only the first district name and
        // code are used. For a city "A" with districts ["B", "C"], the text shows "A-B" and the
        // bean gets B's code.
        if (event.tag.equals("extra_city_check")) {
            IndustryBean bean = (IndustryBean) event.body;
            tv_city.setText(bean.getCityName() + "-" + bean.getDistrictName().get(0));
            if (hopeBean == null)
                hopeBean = new JobHopeBean();
            hopeBean.setWorkCity(bean.getCityName());
            hopeBean.setWorkDistrict(bean.getDistrictName().get(0));
            hopeBean.setWorkCityCode(bean.getCityCode());
            hopeBean.setWorkDistrictCode(bean.getDistrictCode().get(0));
        }
    }

    /**
     * Option lists for the salary and status dialogs, filled once the filter callback in
     * onContentViewSet arrives; each entry supplies the display name and the value that is stored.
     */
    private List<JobFilterBean> jobMoney = new ArrayList<>();
    private List<JobFilterBean> joinStatus = new ArrayList<>();

}
