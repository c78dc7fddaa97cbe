/*
 * Shows one company's detail page, keyed by the place id passed in the launching intent.
 * onContentViewSet reads the intent extras, sets up two horizontal lists (benefit tags and photos)
 * and calls getCompanyInfo, whose response goes to loadPageData; that method stores detailBean and
 * fills the bound views. The rl_job click and followCompany read detailBean, so they do nothing
 * until the first load has succeeded, and a successful follow or unfollow reloads the page through
 * getCompanyInfo. Which endpoint is called and which fields are shown depend on App.isPersonal().
 */
package com.elbevex.user.module.job.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.elbevex.user.App;
import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.company.bean.CompanyPlaceDetailBean;
import com.elbevex.user.module.job.adapter.JobCompanyDetailRewardStrategy;
import com.elbevex.user.module.job.adapter.JobCompanyInfoAlbumStrategy;
import com.elbevex.user.module.job.dialog.CompanyJobDialog;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.module.task.activity.TaskMoreActivity;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.BarUtils;
import com.elbevex.user.view.tui.TUIImageView;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;
import com.elbevex.user.widget.view.shapeimage.RoundImageView;

import java.util.HashMap;
import java.util.Map;

public class NewCompanyDetailActivity extends MVPActivity<CommonPresenter> {

    @BindView(R.id.img_cover)
    ImageView img_cover;

    @BindView(R.id.img_shadow)
    TUIImageView img_shadow;

    @BindView(R.id.img_follow)
    ImageView img_follow;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_user_number)
    TextView tv_user_number;

    @BindView(R.id.tv_desc)
    TextView tv_desc;

    @BindView(R.id.img_avatar)
    RoundImageView img_avatar;

    private JobCompanyInfoAlbumStrategy albumStrategy;
    private FasterAdapter<String> adapter;

    private JobCompanyDetailRewardStrategy rewardStrategy;
    @BindView(R.id.recycler_content_reward)
    RecyclerView rewardRecyclerView;

    private FasterAdapter<String> rewardAdapter;

    @BindView(R.id.recycler_job_company_info_album)
    RecyclerView recyclerView;

    @BindView(R.id.tv_more_task)
    TextView tv_more_task;

    @BindView(R.id.tv_job_count)
    TextView tv_job_count;


    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.tv_business_info)
    TextView tv_business_info;

    /**
     * Copied from the "extra_id" extra on create; the requests and the business-info screen reread
     * that same extra from the intent, so all of them use one value.
     */
    private String companyId;

    /**
     * Last successful response from getCompanyInfo; null until then, and followCompany and the
     * rl_job click return early while it is null.
     */
    private CompanyPlaceDetailBean detailBean;

    /**
     * Set only from the "extra_fromTask" extra, defaulting to false; when true the follow icon is
     * hidden and the more-tasks link is shown.
     */
    private boolean fromTask = false;

    /**
     * Opens the page with only a place id, so fromTask stays false and "extra_user_id" is absent.
     */
    public static void startSelf(Context context, String id) {
        Intent intent = new Intent(context, NewCompanyDetailActivity.class);
        intent.putExtra("extra_id", id);
        context.startActivity(intent);
    }

    /**
     * Also passes the user id that the more-tasks link forwards to TaskMoreActivity, and the flag
     * that switches the header into task mode.
     */
    public static void startSelf(Activity context, String id, String userId, boolean fromTask) {
        Intent intent = new Intent(context, NewCompanyDetailActivity.class);
        intent.putExtra("extra_id", id);
        intent.putExtra("extra_user_id", userId);
        intent.putExtra("extra_fromTask", fromTask);
        context.startActivity(intent);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_job_new_company_detail;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        // Alpha 0 makes the status bar fully transparent over the page header, and light mode is
        // requested for its icons.
        BarUtils.setStatusBarAlpha(this, 0);
        BarUtils.setStatusBarLightMode(this, true);
        companyId = getIntent().getStringExtra("extra_id");
        fromTask = getIntent().getBooleanExtra("extra_fromTask", false);
        // Only task mode changes these two views here; loadPageData can still hide the follow icon
        // again for non-personal accounts.
        if (fromTask) {
            img_follow.setVisibility(View.GONE);
            tv_more_task.setVisibility(View.VISIBLE);
        }

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        // Each strategy is kept in a field and handed, with its matching adapter, to
        // RecyclerUtils.processRefresh on every load.
        albumStrategy = new JobCompanyInfoAlbumStrategy();
        adapter = new FasterAdapter.Builder<String>()
                .build();

        recyclerView.setAdapter(adapter);

        rewardRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext());
        layoutManager2.setOrientation(RecyclerView.HORIZONTAL);
        rewardRecyclerView.setLayoutManager(layoutManager2);

        rewardStrategy = new JobCompanyDetailRewardStrategy();
        rewardAdapter = new FasterAdapter.Builder<String>()
                .build();

        rewardRecyclerView.setAdapter(rewardAdapter);

        // The load starts only after both adapters are attached, because loadPageData pushes its
        // lists into them.
        getCompanyInfo();

    }

    @OnClick({R.id.img_back, R.id.tv_go_map, R.id.tv_business_more, R.id.img_follow, R.id.rl_job, R.id.tv_more_task})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_go_map:
                break;
            case R.id.tv_more_task:
                TaskMoreActivity.startSelf(this,getIntent().getStringExtra("extra_user_id"));
                break;
            case R.id.tv_business_more:
                BusinessInfoActivity.startSelf(this, getIntent().getStringExtra("extra_id"));
                break;
            case R.id.img_follow:
                followCompany();
                break;
            case R.id.rl_job:
                // Ignored before the first load because the dialog is built from detailBean's job
                // count, e.g. a jobNum of 3 is passed as the string "3".
                if (detailBean == null) break;
                new CompanyJobDialog(this, String.valueOf(detailBean.getJobNum()), companyId).show();
                break;
        }
    }

    /**
     * Chooses the unfollow call when the current detailBean says the company is favorited and the
     * follow call otherwise, sending the place id as "placeId".
     */
    private void followCompany() {
        if (detailBean == null) return;
        Map<String, Object> map = new HashMap<>();
        map.put("placeId", getIntent().getStringExtra("extra_id"));
        ((detailBean.isFavorited() ? HttpUtils.compat().unfollowCompany(map) : HttpUtils.compat().followCompany(map)))
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<Object>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object data, String msg) {
                        // detailBean still holds the state from before the request, so a company
                        // that was favorited gets the unfollow toast; getCompanyInfo then fetches
                        // the new state and redraws the icon.
                        if (detailBean.isFavorited()) {
                            showToast("取消关注");
                        } else {
                            showToast("关注成功");
                        }
                        getCompanyInfo();
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        super.onFailure(e, msg);
                        showToast(msg);
                    }
                });
    }

    /**
     * Personal accounts use the job-company endpoint and others the company index endpoint; both
     * take the same placeId map and feed loadPageData on success, while a failure only toasts the
     * message and leaves the page as it was.
     */
    private void getCompanyInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("placeId", getIntent().getStringExtra("extra_id"));
        ((App.isPersonal() ? HttpUtils.compat().getJobCompanyInfo(map) : HttpUtils.compat().getCompanyIndexInfo(map)))
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<CompanyPlaceDetailBean>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(CompanyPlaceDetailBean data, String msg) {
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
     * Replaces detailBean, so later follow taps and job dialogs use this response.
     */
    private void loadPageData(CompanyPlaceDetailBean data) {
        detailBean = data;
        tv_job_count.setText(detailBean.getJobNum() + "");
        if (data.isFavorited()) {
            img_follow.setImageResource(R.mipmap.icon_follow);
        } else {
            img_follow.setImageResource(R.mipmap.icon_unfollow);
        }
        tv_name.setText(data.getPlaceName());
        // Personal accounts see headcount with place category; others see headcount with position
        // type and lose the follow button.
        if (App.isPersonal()){
            tv_user_number.setText(data.getPeopleNumberTypeInfo() + " · " + data.getPlaceCategoryInfo());
        }else {
            img_follow.setVisibility(View.GONE);
            tv_user_number.setText(data.getPeopleNumberTypeInfo() + " · " + data.getPositionTypeName());
        }
        // Benefit tags go to the reward list and photos to the album list through the same refresh
        // helper.
        RecyclerUtils.processRefresh(data.getBenefitsTagNameList(), rewardStrategy, rewardAdapter);
        RecyclerUtils.processRefresh(detailBean.getPlacePhotos(), albumStrategy, adapter);
        // The first photo doubles as the cover; with an empty list the cover and its shadow
        // overlay are hidden, and a null list would throw here.
        if (detailBean.getPlacePhotos().isEmpty()) {
            img_cover.setVisibility(View.GONE);
            img_shadow.setVisibility(View.GONE);
        } else {
            img_cover.setVisibility(View.VISIBLE);
            img_shadow.setVisibility(View.VISIBLE);
            Glide.with(this).load((String) detailBean.getPlacePhotos().get(0)).into(img_cover);
        }
        tv_desc.setText(data.getPlaceIntro());
        // Personal accounts take the full work address as sent; others get province, city,
        // district and address joined with no separator, e.g. parts A, B, C and D become "ABCD".
        if (App.isPersonal()){
            tv_address.setText(data.getWorkFullAddress());
            // A register time that is null or the literal text "null" prints as empty after its
            // label.
            tv_business_info.setText("公司全称:" + data.getCompanyName() + "\n法定代表人:" + data.getLegalName() + "\n成立日期:" +
                    (data.getRegisterTime() == null || data.getRegisterTime().equals("null") ? "" : data.getRegisterTime()));
        }else {
            tv_address.setText(data.getProvince() + data.getCity() + data.getDistrict() + data.getAddress());
            tv_business_info.setText("公司全称:" + data.getCompanyName() + "\n法定代表人:" + data.getLegalName() + "\n成立日期:" +
                    (data.getRegisterTime() == null || data.getRegisterTime().equals("null") ? "" : data.getRegisterTime()));
        }
        // The avatar is loaded on every refresh, separately from the cover photo.
        Glide.with(this).load(data.getPlaceAvatar()).into(img_avatar);
    }
}
