/*
 * Shows a company profile page. On creation it reads the company id and a from-task flag from the
 * launching intent, builds the tab pages and an empty horizontal tag list, then fetches the
 * company record. The fetch uses one of two endpoints, chosen by App.isPersonal(), and its result
 * goes to loadPageData, which fills the header, follow icon and tag list and stores the record in
 * detailBean. followCompany reads that stored record to choose between follow and unfollow, and
 * after either succeeds it fetches the record again. Clicks on back, follow and more-tasks all
 * arrive through one onClick switch.
 */
package com.elbevex.user.module.job.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.elbevex.user.App;
import com.elbevex.user.R;
import com.elbevex.user.base.BaseFragmentPagerAdapter;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.company.bean.CompanyPlaceDetailBean;
import com.elbevex.user.module.job.adapter.JobCompanyDetailRewardStrategy;
import com.elbevex.user.module.job.bean.JobRewardBean;
import com.elbevex.user.module.job.fragment.JobCompanyInfoFragment;
import com.elbevex.user.module.job.fragment.JobCompanyPositionFragment;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.module.task.activity.TaskMoreActivity;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.BarUtils;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;
import com.elbevex.user.widget.view.shapeimage.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JobCompanyDetailActivity extends MVPActivity<CommonPresenter> {


    @BindView(R.id.img_follow)
    ImageView img_follow;
    @BindView(R.id.recycler_content_reward)
    RecyclerView recyclerView;
    @BindView(R.id.tv_more_task)
    TextView tv_more_task;
    @BindView(R.id.img_avatar)
    RoundImageView img_avatar;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tab_layout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    /**
     * Read once from "extra_id" when the content view is set and passed to both tab fragments.
     */
    private String companyId;
    private FasterAdapter<String> adapter;
    private JobCompanyDetailRewardStrategy strategy;
    /**
     * Null until the first successful fetch; followCompany does nothing while it is null, and each
     * later fetch replaces it.
     */
    private CompanyPlaceDetailBean detailBean;
    /**
     * Decides which tabs exist and whether the follow button or the more-tasks link is shown;
     * false when the intent carries no flag.
     */
    private boolean fromTask = false;

    /**
     * Puts the id under "extra_id", the key read back when the page is set up. No from-task flag
     * or user id is added, so the page opens in its normal mode.
     */
    public static void startSelf(Context context, String id) {
        Intent intent = new Intent(context, NewCompanyDetailActivity.class);
        intent.putExtra("extra_id", id);
        context.startActivity(intent);
    }

    /**
     * Also passes the user id later handed to TaskMoreActivity and the flag that switches the page
     * into its from-task layout.
     */
    public static void startSelf(Activity activity, String id, String userId, boolean fromTask) {
        Intent intent = new Intent(activity, NewCompanyDetailActivity.class);
        intent.putExtra("extra_id", id);
        intent.putExtra("extra_user_id", userId);
        intent.putExtra("extra_fromTask", fromTask);
        activity.startActivity(intent);
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        BarUtils.setStatusBarAlpha(this, 0);
        BarUtils.setStatusBarLightMode(this, true);//深色
        companyId = getIntent().getStringExtra("extra_id");
        fromTask = getIntent().getBooleanExtra("extra_fromTask", false);
        // titles and fragments are parallel lists given to the pager adapter, so every title added
        // needs a fragment added at the same position.
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titles.add("企业介绍");
        fragments.add(JobCompanyInfoFragment.getInstance(companyId));
        // Outside a task, a personal user gets two tabs (introduction, more positions) and any
        // other user gets one. From a task there is only the introduction tab, the follow button
        // is hidden and the more-tasks link is shown.
        if (!fromTask) {
            if (App.isPersonal()) {
                titles.add("更多职位");
                fragments.add(JobCompanyPositionFragment.getInstance(companyId));
            }
        } else {
            img_follow.setVisibility(View.GONE);
            tv_more_task.setVisibility(View.VISIBLE);
        }
        // The pager gets its adapter before the tab strip is attached, so the strip can read the
        // page titles from it.
        viewpager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), titles, fragments));
        tab_layout.setViewPager(viewpager);

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        strategy = new JobCompanyDetailRewardStrategy();
        // The adapter starts empty; loadPageData later fills it through
        // RecyclerUtils.processRefresh with this strategy.
        adapter = new FasterAdapter.Builder<String>().build();
        recyclerView.setAdapter(adapter);
        // Requested last, so every view loadPageData touches is already set up when the response
        // arrives.
        getCompanyInfo();
    }

    @OnClick({R.id.img_back, R.id.img_follow, R.id.tv_more_task})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_follow:
                followCompany();
                break;
            case R.id.tv_more_task:
                // The user id is only present when the page was opened with the four-argument
                // startSelf.
                TaskMoreActivity.startSelf(this, getIntent().getStringExtra("extra_user_id"));
                break;

        }
    }

    //关注或取消
    private void followCompany() {
        // company info not loaded yet
        if (detailBean == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // Takes the id from the intent again; it is the same "extra_id" value stored in companyId.
        params.put("placeId", getIntent().getStringExtra("extra_id"));
        (detailBean.isFavorited() ? HttpUtils.compat().unfollowCompany(params) : HttpUtils.compat().followCompany(params))
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<Object>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object result, String msg) {
                        // detailBean still holds the pre-request state here, because the refresh
                        // below replaces it only when its own response arrives. If it is
                        // favorited, an unfollow was just sent.
                        if (detailBean.isFavorited()) {
                            showToast("取消关注");
                        } else {
                            showToast("关注成功");
                        }
                        // Fetching again updates detailBean and the icon, so the next tap sends
                        // the opposite request.
                        getCompanyInfo();
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message) {
                        super.onFailure(throwable, message);
                        showToast(message);
                    }
                });
    }

    private void getCompanyInfo() {
        Map<String, Object> params = new HashMap<>();
        // The same placeId key is used for both endpoints.
        params.put("placeId", getIntent().getStringExtra("extra_id"));
        (App.isPersonal() ? HttpUtils.compat().getJobCompanyInfo(params) : HttpUtils.compat().getCompanyIndexInfo(params))
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<CompanyPlaceDetailBean>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(CompanyPlaceDetailBean result, String msg) {
                        // Only a successful response reaches the page. On failure the previous
                        // detailBean and views stay as they were.
                        loadPageData(result);
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message) {
                        super.onFailure(throwable, message);
                        showToast(message);
                    }
                });
    }

    /**
     * Stores the record first, so followCompany works from the latest favorited state. The icon
     * then mirrors that state.
     */
    private void loadPageData(CompanyPlaceDetailBean bean) {
        this.detailBean = bean;
        if (bean.isFavorited()) {
            img_follow.setImageResource(R.mipmap.icon_follow);
        } else {
            img_follow.setImageResource(R.mipmap.icon_unfollow);
        }

        tv_name.setText(bean.getPlaceName());
        // Personal users get tag names directly as strings. Other users get the follow button
        // hidden and a different second descriptor, and their tags come as JobRewardBean objects.
        // Their names are copied into a string list so the same string adapter can show them.
        if (App.isPersonal()) {
            tv_desc.setText(bean.getPeopleNumberTypeInfo() + " · " + bean.getPlaceCategoryInfo());
            RecyclerUtils.processRefresh(bean.getBenefitsTagNameList(), strategy, adapter);
        } else {
            img_follow.setVisibility(View.GONE);
            tv_desc.setText(bean.getPeopleNumberTypeInfo() + " · " + bean.getPositionTypeName());
            List<String> list = new ArrayList<>();
            for (JobRewardBean b : bean.getBenefitsTagList()) {
                list.add(b.getTagName());
            }
            RecyclerUtils.processRefresh(list, strategy, adapter);
        }

        // The avatar loads asynchronously through Glide, bound to this activity's lifecycle.
        Glide.with(this).load(bean.getPlaceAvatar()).into(img_avatar);
    }


    @Override
    protected int layoutId() {
        return R.layout.activity_job_company_detail;
    }
}
