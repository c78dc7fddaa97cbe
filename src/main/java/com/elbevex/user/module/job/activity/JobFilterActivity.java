/*
 * Lets the user narrow a job or task list by region, job type, industry, age, gender, experience,
 * education, salary and benefits, then hands the choices back as an event. On create it reads the
 * caller's current filter values from the intent and fetches the option lists through
 * TypeCheckRequestUtil. When the options arrive, loadPageData builds two parallel lists: section
 * titles for recyclerViewFilter and option sections for recyclerViewContent. Most sections are the
 * same IndustryBean objects in both lists. Tapping a title scrolls the content list, the clear
 * button rebuilds with nothing checked, and confirm reads the check flags back into a map with the
 * same keys as the intent's map, posts it and finishes.
 */
package com.elbevex.user.module.job.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.elbevex.user.App;
import com.elbevex.user.R;
import com.elbevex.user.base.Callback;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.event.Event;
import com.elbevex.user.event.EventHelper;
import com.elbevex.user.module.job.adapter.JobFilterStrategy;
import com.elbevex.user.module.job.adapter.JobSelectStrategy;
import com.elbevex.user.module.job.bean.FilterBaseBean;
import com.elbevex.user.module.job.bean.IndustryBean;
import com.elbevex.user.module.job.bean.JobFilterBean;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.utils.BdLocationUtil;
import com.elbevex.user.utils.TypeCheckRequestUtil;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hosts two RecyclerViews fed from the same filter data; the adapter click listener is attached
 * only to the title list.
 */
public class JobFilterActivity extends MVPActivity<CommonPresenter> implements FasterAdapter.OnItemClickListener {

    /**
     * Title list: one row per section name, with exactly one row marked as checked at a time.
     */
    @BindView(R.id.recycler_filter)
    RecyclerView recyclerViewFilter;
    /**
     * Content list: one row per section with its selectable options; row 0 is always the region
     * section in both layouts, and the city picker and the extra_city_check event write straight
     * into it.
     */
    @BindView(R.id.recycler_content)
    RecyclerView recyclerViewContent;

    private FasterAdapter<IndustryBean> filterAdapter;
    private FasterAdapter<IndustryBean> selectAdapter;
    /**
     * Handed to RecyclerUtils.processRefresh together with the title list and filterAdapter.
     */
    private JobFilterStrategy filterStrategy;
    /**
     * Handed to processRefresh with the content list; it also reports a tap on the region row's
     * city entry back to this activity.
     */
    private JobSelectStrategy selectStrategy;
    /**
     * Caller's filter values, keyed cityCode, cityName, districtCode, districtName, salaryType and
     * the *Type lists; read only when loadPageData rebuilds without clearing.
     */
    private HashMap<String, Object> extraMap;
    /**
     * Chooses the layout and the outgoing event: 2 builds the short section set, 1 posts
     * index_job_filter on confirm, and any other value posts index_task_filter.
     */
    private int extraType = 0;

    /**
     * The map travels as a Serializable extra under "extra_id", so every value put into it must be
     * serializable as well.
     */
    public static void startSelf(Activity activity, HashMap<String, Object> map, int extraType){
        Intent intent = new Intent(activity, JobFilterActivity.class);
        intent.putExtra("extra_id", map);
        intent.putExtra("extra_type", extraType);
        activity.startActivity(intent);
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        // Raw cast; each key is read back later with its own unchecked cast in loadPageData.
        extraMap = (HashMap) getIntent().getSerializableExtra("extra_id");
        // A missing extra falls back to 0, which builds the full section set and posts the task
        // event on confirm.
        extraType = getIntent().getIntExtra("extra_type",0);

        recyclerViewFilter.setHasFixedSize(true);
        recyclerViewFilter.setLayoutManager(new LinearLayoutManager(getContext()));
        filterStrategy = new JobFilterStrategy();
        filterAdapter = new FasterAdapter.Builder<IndustryBean>().build();
        filterAdapter.setOnItemClickListener(this);
        recyclerViewFilter.setAdapter(filterAdapter);

        recyclerViewContent.setHasFixedSize(true);
        recyclerViewContent.setLayoutManager(new LinearLayoutManager(getContext()));
        selectStrategy = new JobSelectStrategy();
        // A tap on the region row's "选择城市" entry opens the city picker; the id callback does
        // nothing here.
        selectStrategy.setOnDialogClickListener(new JobSelectStrategy.DialogClickListener() {
            @Override
            public void selectCity(JobFilterBean bean) {
                showFilter();
            }

            @Override
            public void selectId(JobFilterBean bean) {

            }
        });
        selectStrategy.setContext(this);

        selectAdapter = new FasterAdapter.Builder<IndustryBean>().build();
        recyclerViewContent.setAdapter(selectAdapter);

        // Nothing is listed until the option data arrives, because loadPageData reads
        // typeCheckBeans.
        getPageData();

    }

    /**
     * Opens the city picker with no preset located city and no hot cities. A pick that has zones
     * goes on to FilterCityActivity so districts can be chosen. A plain pick is written straight
     * into the region row.
     */
    public void showFilter() {
        CityPicker.from(this)
                .enableAnimation(false)
                .setAnimationStyle(R.style.DefaultCityPickerAnimation)
                .setLocatedCity(null)
                .setHotCities(null)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City city) {
                        if (city.isCheckZone()) {
                            IndustryBean bean = new IndustryBean();
                            bean.setCityName(city.getName());
                            bean.setCityCode(city.getCode());

                            // The region row is not touched here; onEventReceived applies an
                            // extra_city_check event's bean to it, districts included.
                            FilterCityActivity.startSelf(JobFilterActivity.this, bean);
                        } else {
                            // Index 0 is the region section. The districts are reset to empty
                            // lists because they belonged to the previously chosen city.
                            selectAdapter.getSnapList().get(0).setCityName(city.getName());
                            selectAdapter.getSnapList().get(0).setCityCode(city.getCode());
                            selectAdapter.getSnapList().get(0).setDistrictName(new ArrayList<>());
                            selectAdapter.getSnapList().get(0).setDistrictCode(new ArrayList<>());
                            // Only the region row is redrawn; the rest of the content list keeps
                            // its state.
                            selectAdapter.notifyItemChanged(0);
                        }
                    }

                    @Override
                    public void onLocate() {
                        // Runs when the picker asks for the current location; the fix from
                        // BdLocationUtil is turned into a City.
                        BdLocationUtil.getInstance().requestLocation(new BdLocationUtil.MyLocationListener() {
                            @Override
                            public void myLocation(BDLocation location) {
                                City city = new City(location.getCity(), location.getProvince(), "", location.getCityCode());
                                // Passes the located city back to the picker, so it can offer it
                                // as the current location.
                                CityPicker.from(JobFilterActivity.this).locateComplete(new LocatedCity(city.getName(), city.getProvince(), city.getCode()), 132);
                            }
                        });
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .show();
    }

    /**
     * Option lists from the server. loadPageData sets and clears check flags directly on these
     * lists, so the flags stay on the same objects from one rebuild to the next.
     */
    private FilterBaseBean typeCheckBeans;

    /**
     * Asynchronous fetch. The callback stores the result and builds both lists with the caller's
     * values restored (clearBool false).
     */
    private void getPageData() {
        TypeCheckRequestUtil.getJobCheckFilterSearch(new Callback<FilterBaseBean>() {
            @Override
            public void call(FilterBaseBean value) {
                typeCheckBeans = value;
                loadPageData(false);
            }
        });
    }

    /**
     * Builds the title list and the content list from typeCheckBeans. With clearBool false, values
     * from extraMap are restored as checks and as the region's city and districts. With true,
     * every option flag is set false and the region row gets no city. Restoring only ever sets
     * flags to true, so an option already checked on these shared lists stays checked. Both
     * adapters are refreshed at the end of whichever branch runs.
     */
    private void loadPageData(boolean clearBool) {
        List<IndustryBean> selectList = new ArrayList<>();
        List<IndustryBean> filterList = new ArrayList<>();

        // extraType 2 shows only region, industry, age and gender
        if (extraType == 2) {
            // Region row, added to both lists and the initially highlighted title. Its single
            // option is the "选择城市" entry that opens the picker.
            IndustryBean cityBean1 = new IndustryBean();
            cityBean1.setIndustryName("地区");
            cityBean1.setChecked(true);

            List<JobFilterBean> cityPositions = new ArrayList<>();
            JobFilterBean cityBean = new JobFilterBean();
            cityBean.setName("选择城市");
            cityPositions.add(cityBean);

            if (!clearBool) {
                String cityCode = (String) extraMap.get("cityCode");
                String cityName = (String) extraMap.get("cityName");
                List<String> districtCode = (List<String>) extraMap.get("districtCode");
                List<String> districtName = (List<String>) extraMap.get("districtName");
                cityBean1.setCityCode(cityCode);
                cityBean1.setCityName(cityName);
                cityBean1.setDistrictCode(districtCode);
                cityBean1.setDistrictName(districtName);
                // Fallback when the caller had no city: for example, cityName "" or null takes
                // typeCheckBeans.getCity() and getCityCode(). Districts from the map are kept as
                // they came.
                if(cityName == null || cityName.equals("")){
                    cityBean1.setCityName(typeCheckBeans.getCity());
                    cityBean1.setCityCode(typeCheckBeans.getCityCode());
                }
            }

            cityBean1.setPositionList(cityPositions);

            selectList.add(cityBean1);
            filterList.add(cityBean1);

            // One content section per industry, flagged with setPosition(true). None of these gets
            // its own title row; the single "行业类型" title stands for all of them.
            for (IndustryBean item : typeCheckBeans.getIndustryList()) {
                IndustryBean bean3 = new IndustryBean();
                bean3.setPosition(true);
                bean3.setIndustryName(item.getIndustryName());
                if (!clearBool) {
                    List<Integer> area3Check = (List<Integer>) extraMap.get("industryType");
                    if (area3Check != null && !area3Check.isEmpty()) {
                        // For each wanted value, the first option in this industry with an equal
                        // value is checked and the inner loop stops. For example, industryType [3,
                        // 7] checks the value-3 and value-7 options in every industry that
                        // contains them.
                        for (Integer integer : area3Check) {
                            for (JobFilterBean jobFilterBean : item.getPositionList()) {
                                if (jobFilterBean.getValue() == integer) {
                                    jobFilterBean.setCheck(true);
                                    break;
                                }
                            }
                        }
                    }
                }else{
                    for (JobFilterBean jobFilterBean : item.getPositionList()) {
                        jobFilterBean.setCheck(false);
                    }
                }
                // The industry's own option list is reused, so the flags set here are the ones
                // confirm reads later.
                bean3.setPositionList(item.getPositionList());
                selectList.add(bean3);
            }

            // Title-only row with no options. It is never added to selectList, so a tap on it
            // finds no index there and the first industry section is used instead.
            IndustryBean industryBean = new IndustryBean();
            industryBean.setIndustryName("行业类型");
            filterList.add(industryBean);

            IndustryBean ageBean = new IndustryBean();
            ageBean.setIndustryName("年龄");
            if (!clearBool) {
                List<Integer> area4Check = (List<Integer>) extraMap.get("ageType");
                if (area4Check != null && !area4Check.isEmpty()) {
                    for (Integer integer : area4Check) {
                        for (JobFilterBean jobFilterBean : typeCheckBeans.getAgeList()) {
                            if (jobFilterBean.getValue() == integer) {
                                jobFilterBean.setCheck(true);
                                break;
                            }
                        }
                    }
                }
            }else{
                for (JobFilterBean item : typeCheckBeans.getAgeList()) {
                    item.setCheck(false);
                }
            }

            // The age section holds the server's list itself, so a clear resets the same objects
            // that the next restore checks.
            ageBean.setPositionList(typeCheckBeans.getAgeList());
            selectList.add(ageBean);
            filterList.add(ageBean);

            IndustryBean sexBean = new IndustryBean();
            sexBean.setIndustryName("性别");
            if (!clearBool) {
                List<Integer> area5Check = (List<Integer>) extraMap.get("genderType");
                if (area5Check != null && !area5Check.isEmpty()) {
                    for (Integer integer : area5Check) {
                        for (JobFilterBean jobFilterBean : typeCheckBeans.getGenderList()) {
                            if (jobFilterBean.getValue() == integer) {
                                jobFilterBean.setCheck(true);
                                break;
                            }
                        }
                    }
                }
            }else{
                for (JobFilterBean item : typeCheckBeans.getGenderList()) {
                    item.setCheck(false);
                }
            }

            sexBean.setPositionList(typeCheckBeans.getGenderList());
            selectList.add(sexBean);
            filterList.add(sexBean);

            // The title list is refreshed before the content list, as in the full layout below.
            RecyclerUtils.processRefresh(filterList, filterStrategy, filterAdapter);
            RecyclerUtils.processRefresh(selectList, selectStrategy, selectAdapter);
            // Stops here so the short layout never gets the job type, experience, education,
            // salary or benefit sections.
            return;
        }

        // Full layout. The region row again comes first so that index 0 stays the region section.
        IndustryBean cityBean = new IndustryBean();
        cityBean.setIndustryName("地区");
        cityBean.setChecked(true);

        List<JobFilterBean> cityPositions = new ArrayList<>();
        JobFilterBean cityBean2 = new JobFilterBean();
        cityBean2.setName("选择城市");
        cityPositions.add(cityBean2);

        if (!clearBool) {
            String cityCode = (String) extraMap.get("cityCode");
            String cityName = (String) extraMap.get("cityName");
            List<String> districtCode = (List<String>) extraMap.get("districtCode");
            List<String> districtName = (List<String>) extraMap.get("districtName");
            cityBean.setCityCode(cityCode);
            cityBean.setCityName(cityName);
            cityBean.setDistrictCode(districtCode);
            cityBean.setDistrictName(districtName);
            if(cityName==null || cityName.equals("")){
                cityBean.setCityName(typeCheckBeans.getCity());
                cityBean.setCityCode(typeCheckBeans.getCityCode());
            }
        }

        cityBean.setPositionList(cityPositions);

        selectList.add(cityBean);
        filterList.add(cityBean);

        // Unlike the industries, "求职类型" is both a title and a content section, so a tap on its
        // title finds it by identity.
        IndustryBean industryBean = new IndustryBean();
        industryBean.setIndustryName("求职类型");
        if (!clearBool) {
            List<Integer> workTypeCheck = (List<Integer>) extraMap.get("workType");
            if (workTypeCheck != null && !workTypeCheck.isEmpty()) {
                for (Integer integer : workTypeCheck) {
                    for (JobFilterBean jobFilterBean : typeCheckBeans.getWorkList()) {
                        if (jobFilterBean.getValue() == integer) {
                            jobFilterBean.setCheck(true);
                            break;
                        }
                    }
                }
            }
        }else{
            for (JobFilterBean item : typeCheckBeans.getWorkList()) {
                item.setCheck(false);
            }
        }

        industryBean.setPositionList(typeCheckBeans.getWorkList());
        selectList.add(industryBean);
        filterList.add(industryBean);

        // Same per-industry sections as in the short layout. Here they sit between the job type
        // section and the age section in the content list.
        for (IndustryBean item : typeCheckBeans.getIndustryList()) {
            IndustryBean bean3 = new IndustryBean();
            bean3.setPosition(true);
            bean3.setIndustryName(item.getIndustryName());
            if (!clearBool) {
                List<Integer> area3Check = (List<Integer>) extraMap.get("industryType");
                if (area3Check != null && !area3Check.isEmpty()) {
                    for (Integer integer : area3Check) {
                        for (JobFilterBean jobFilterBean : item.getPositionList()) {
                            if (jobFilterBean.getValue() == integer) {
                                jobFilterBean.setCheck(true);
                                break;
                            }
                        }
                    }
                }
            }else{
                for (JobFilterBean jobFilterBean : item.getPositionList()) {
                    jobFilterBean.setCheck(false);
                }
            }
            bean3.setPositionList(item.getPositionList());
            selectList.add(bean3);
        }

        IndustryBean industryBeanCopy = new IndustryBean();
        industryBeanCopy.setIndustryName("行业类型");
        filterList.add(industryBeanCopy);

        IndustryBean ageBean = new IndustryBean();
        ageBean.setIndustryName("年龄");
        if (!clearBool) {
            List<Integer> area4Check = (List<Integer>) extraMap.get("ageType");
            if (area4Check != null && !area4Check.isEmpty()) {
                for (Integer integer : area4Check) {
                    for (JobFilterBean jobFilterBean : typeCheckBeans.getAgeList()) {
                        if (jobFilterBean.getValue() == integer) {
                            jobFilterBean.setCheck(true);
                            break;
                        }
                    }
                }
            }
        }else{
            for (JobFilterBean item : typeCheckBeans.getAgeList()) {
                item.setCheck(false);
            }
        }

        ageBean.setPositionList(typeCheckBeans.getAgeList());
        selectList.add(ageBean);
        filterList.add(ageBean);

        IndustryBean sexBean = new IndustryBean();
        sexBean.setIndustryName("性别");
        if (!clearBool) {
            List<Integer> area5Check = (List<Integer>) extraMap.get("genderType");
            if (area5Check != null && !area5Check.isEmpty()) {
                for (Integer integer : area5Check) {
                    for (JobFilterBean jobFilterBean : typeCheckBeans.getGenderList()) {
                        if (jobFilterBean.getValue() == integer) {
                            jobFilterBean.setCheck(true);
                            break;
                        }
                    }
                }
            }
        }else{
            for (JobFilterBean item : typeCheckBeans.getGenderList()) {
                item.setCheck(false);
            }
        }

        sexBean.setPositionList(typeCheckBeans.getGenderList());
        selectList.add(sexBean);
        filterList.add(sexBean);

        IndustryBean industryBean2 = new IndustryBean();
        industryBean2.setIndustryName("经验");
        if (!clearBool) {
            List<Integer> area6Check = (List<Integer>) extraMap.get("workingYearsType");
            if (area6Check != null && !area6Check.isEmpty()) {
                for (Integer integer : area6Check) {
                    for (JobFilterBean jobFilterBean : typeCheckBeans.getWorkingYearsList()) {
                        if (jobFilterBean.getValue() == integer) {
                            jobFilterBean.setCheck(true);
                            break;
                        }
                    }
                }
            }
        }else{
            for (JobFilterBean item : typeCheckBeans.getWorkingYearsList()) {
                item.setCheck(false);
            }
        }

        industryBean2.setPositionList(typeCheckBeans.getWorkingYearsList());
        selectList.add(industryBean2);
        filterList.add(industryBean2);

        IndustryBean eduBean = new IndustryBean();
        eduBean.setIndustryName("学历");
        if (!clearBool) {
            List<Integer> area7Check = (List<Integer>) extraMap.get("eduType");
            if (area7Check != null && !area7Check.isEmpty()) {
                for (Integer integer : area7Check) {
                    for (JobFilterBean jobFilterBean : typeCheckBeans.getEduList()) {
                        if (jobFilterBean.getValue() == integer) {
                            jobFilterBean.setCheck(true);
                            break;
                        }
                    }
                }
            }
        }else{
            for (JobFilterBean item : typeCheckBeans.getEduList()) {
                item.setCheck(false);
            }
        }

        eduBean.setPositionList(typeCheckBeans.getEduList());
        selectList.add(eduBean);
        filterList.add(eduBean);

        IndustryBean salaryBean = new IndustryBean();
        salaryBean.setIndustryName("期望薪资");
        // Salary is stored as one int, not a list. The restore therefore checks every option whose
        // value equals it, with no break, and the map value is unboxed directly.
        salaryBean.setSingleCheck(true);
        if (!clearBool) {
            if (extraMap != null && extraMap.get("salaryType") != null) {
                int salaryType = (int) extraMap.get("salaryType");
                List<JobFilterBean> salaryList = typeCheckBeans.getSalaryList();
                for (JobFilterBean jobFilterBean : salaryList) {
                    if (salaryType == jobFilterBean.getValue()) {
                        jobFilterBean.setCheck(true);
                    }
                }
            }
        }else{
            for (JobFilterBean item : typeCheckBeans.getSalaryList()) {
                item.setCheck(false);
            }
        }

        salaryBean.setPositionList(typeCheckBeans.getSalaryList());
        selectList.add(salaryBean);
        filterList.add(salaryBean);

        // The benefits section exists only when App.isPersonal() is true; otherwise confirm puts
        // no rewardType into the map.
        if (App.isPersonal()) {
            IndustryBean rewardBean = new IndustryBean();
            rewardBean.setIndustryName("企业福利");
            if (!clearBool) {
                List<Integer> area7Check = (List<Integer>) extraMap.get("rewardType");
                if (area7Check != null && !area7Check.isEmpty()) {
                    for (Integer integer : area7Check) {
                        for (JobFilterBean jobFilterBean : typeCheckBeans.getBenefitsList()) {
                            if (jobFilterBean.getValue() == integer) {
                                jobFilterBean.setCheck(true);
                                break;
                            }
                        }
                    }
                }
            }else{
                for (JobFilterBean item : typeCheckBeans.getBenefitsList()) {
                    item.setCheck(false);
                }
            }

            rewardBean.setPositionList(typeCheckBeans.getBenefitsList());
            selectList.add(rewardBean);
            filterList.add(rewardBean);
        }

        // Both adapters are refreshed only after every section has been built, so the two lists
        // always appear together.
        RecyclerUtils.processRefresh(filterList, filterStrategy, filterAdapter);
        RecyclerUtils.processRefresh(selectList, selectStrategy, selectAdapter);
    }

    @Override
    protected int layoutId() {
        // Layout that must contain recycler_filter, recycler_content, tv_clear and tv_confirm,
        // which the view binding requires.
        return R.layout.activity_job_filter;
    }

    /**
     * Finding the section by identity works because the title and content lists share the same
     * bean objects. For example, with three industries the content list is 地区(0), 求职类型(1),
     * industries (2–4), 年龄(5). A tap on 年龄 scrolls to 5. A tap on 行业类型 gets -1 from indexOf, and
     * the loop then skips 0 and 1 and stops at 2.
     */
    @Override
    public void onItemClick(FasterAdapter adapter, View view, int position) {
        // Single highlight: every title is cleared, then the tapped one is marked. The right list
        // scrolls to the tapped title's section; 行业类型 stands for the first industry section.
        if (filterAdapter == adapter) {
            for (IndustryBean item : filterAdapter.getSnapList()) {
                item.setChecked(false);
            }
            IndustryBean bean = filterAdapter.getListItem(position);
            bean.setChecked(true);
            filterAdapter.notifyDataSetChanged();
            List<IndustryBean> sections = selectAdapter.getSnapList();
            int section = sections.indexOf(bean);
            for (int i = 0; section < 0 && i < sections.size(); i++) {
                section = sections.get(i).isPosition() ? i : -1;
            }
            recyclerViewContent.scrollToPosition(section);
        }
    }

    /**
     * Both buttons are routed here by the view binding.
     */
    @OnClick({R.id.tv_clear, R.id.tv_confirm})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_clear:

                // Clearing rebuilds both lists with every flag off and no city. Nothing is posted
                // and the screen stays open.
                loadPageData(true);

                break;
            case R.id.tv_confirm:
                // Collect the checked values of each section into the filter map
                Map<String, Object> map = new HashMap<>();

                // The result is read from the content list's check flags. The title list plays no
                // part in it.
                List<IndustryBean> selectList = selectAdapter.getSnapList();

                for (IndustryBean bean : selectList) {
                    // Each section is recognised by its title string, so these literals must match
                    // the names set in loadPageData exactly; a section missing from the layout
                    // just leaves its key out of the map.
                    if (bean.getIndustryName().equals("地区")) {
                        map.put("cityName", bean.getCityName());
                        map.put("cityCode", bean.getCityCode());
                        map.put("districtCode", bean.getDistrictCode());
                        map.put("districtName", bean.getDistrictName());
                    }
                    if (bean.getIndustryName().equals("求职类型")) {
                        List<Integer> list = new ArrayList<>();
                        for (JobFilterBean item : bean.getPositionList()) {
                            if (item.isCheck()) {
                                list.add(item.getValue());
                            }
                        }

                        map.put("workType", list);
                    }

                    if (bean.getIndustryName().equals("年龄")) {
                        List<Integer> list = new ArrayList<>();
                        for (JobFilterBean item : bean.getPositionList()) {
                            if (item.isCheck()) {
                                list.add(item.getValue());
                            }
                        }

                        map.put("ageType", list);
                    }

                    if (bean.getIndustryName().equals("性别")) {
                        List<Integer> list = new ArrayList<>();
                        for (JobFilterBean item : bean.getPositionList()) {
                            if (item.isCheck()) {
                                list.add(item.getValue());
                            }
                        }

                        map.put("genderType", list);
                    }
                    if (bean.getIndustryName().equals("经验")) {
                        List<Integer> list = new ArrayList<>();
                        for (JobFilterBean item : bean.getPositionList()) {
                            if (item.isCheck()) {
                                list.add(item.getValue());
                            }
                        }

                        map.put("workingYearsType", list);
                    }
                    if (bean.getIndustryName().equals("学历")) {
                        List<Integer> list = new ArrayList<>();
                        for (JobFilterBean item : bean.getPositionList()) {
                            if (item.isCheck()) {
                                list.add(item.getValue());
                            }
                        }

                        map.put("eduType", list);
                    }
                    if (bean.getIndustryName().equals("期望薪资")) {
                        // If several options are checked, the last checked one in list order wins;
                        // with none checked, 0 is posted.
                        int salaryType = 0;
                        for (JobFilterBean item : bean.getPositionList()) {
                            if (item.isCheck()) {
                                salaryType = item.getValue();
                            }
                        }

                        map.put("salaryType", salaryType);
                    }
                    if (bean.getIndustryName().equals("企业福利")) {
                        List<Integer> list = new ArrayList<>();
                        for (JobFilterBean item : bean.getPositionList()) {
                            if (item.isCheck()) {
                                list.add(item.getValue());
                            }
                        }

                        map.put("rewardType", list);
                    }
                }

                // Checked values from all industry sections go into one flat list. For example,
                // two picks in one industry and one in another give three values.
                List<Integer> industryList = new ArrayList<>();
                for (IndustryBean bean : selectList) {
                    if (bean.isPosition()) {
                        for (JobFilterBean item : bean.getPositionList()) {
                            if (item.isCheck()) {
                                industryList.add(item.getValue());
                            }
                        }
                    }
                }
                map.put("industryType", industryList);

                // extraType 2 and any other value besides 1 post the task event.
                if (extraType == 1) {
                    EventHelper.post("index_job_filter", map);
                } else {
                    EventHelper.post("index_task_filter", map);
                }

                // The screen closes right after the map is posted.
                finish();

                break;
        }
    }

    /**
     * Applies a city and district choice delivered as an extra_city_check event to the region row
     * at index 0. Unlike a plain picker pick, the districts are taken from the event's bean rather
     * than reset.
     */
    @Override
    public void onEventReceived(Event<?> event) {
        super.onEventReceived(event);

        if (event.tag.equals("extra_city_check")) {
            IndustryBean bean = (IndustryBean) event.body;

            selectAdapter.getSnapList().get(0).setCityName(bean.getCityName());
            selectAdapter.getSnapList().get(0).setCityCode(bean.getCityCode());
            selectAdapter.getSnapList().get(0).setDistrictName(bean.getDistrictName());
            selectAdapter.getSnapList().get(0).setDistrictCode(bean.getDistrictCode());
            selectAdapter.notifyItemChanged(0);
        }
    }
}
