/*
 * Shows the employer dashboard: a header with avatar, name, company and four counters above a
 * four-tab pager. onContentViewSet builds the tabs and then calls getPageData. getPageData fetches
 * a JobBoardIndexBean, fills the header and keeps the bean in indexBean. onClick reads that stored
 * bean to decide whether the add button opens AddPositionActivity or a prompt to fill in the
 * company page first. An event tagged "refresh_position" reloads the data.
 */
package com.elbevex.user.module.advertise.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.elbevex.user.R;
import com.elbevex.user.base.BaseFragmentPagerAdapter;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.event.Event;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.advertise.fragment.AdvertiseBoardFragment;
import com.elbevex.user.module.advertise.fragment.AdvertiseBoardJobFragment;
import com.elbevex.user.module.dialog.CommonShowDialog;
import com.elbevex.user.module.job.bean.JobBoardIndexBean;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.BarUtils;
import com.elbevex.user.utils.DialogClickListener;
import com.elbevex.user.utils.IntentUtils;
import com.elbevex.user.widget.image.GlideApp;
import com.elbevex.user.widget.view.shapeimage.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdvertiseBoardActivity extends MVPActivity<CommonPresenter> {
    @BindView(R.id.img_avatar)
    RoundImageView img_avatar;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.tv_4)
    TextView tv_4;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tab_layout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Last loaded dashboard data; null until the first successful response, and replaced on every
     * reload.
     */
    private JobBoardIndexBean indexBean;

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        // Alpha 0 makes the status bar fully transparent, and light mode is requested for its
        // content so it sits over the page's own header.
        BarUtils.setStatusBarAlpha(this, 0);
        BarUtils.setStatusBarLightMode(this, true);

        // Titles pair with fragments by index, so both lists must keep the same length and order:
        // position list, contacted, received resumes, favourites.
        List<String> titles = new ArrayList<>();
        titles.add("职位列表");
        titles.add("沟通过");
        titles.add("已收简历");
        titles.add("收藏");

        List<Fragment> fragments = new ArrayList<>();
        // Only the first tab uses the job-list fragment; tabs two to four share
        // AdvertiseBoardFragment and differ solely by the number passed to getInstance.
        fragments.add(AdvertiseBoardJobFragment.getInstance(1));
        fragments.add(AdvertiseBoardFragment.getInstance(2));
        fragments.add(AdvertiseBoardFragment.getInstance(3));
        fragments.add(AdvertiseBoardFragment.getInstance(4));

        viewpager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(),titles,fragments));
        // The tab layout builds its tabs from the pager's adapter, so the adapter has to be set
        // before this call.
        tab_layout.setViewPager(viewpager);

        getPageData();
    }



    private void getPageData() {
        // The request is sent with an empty parameter map.
        Map<String, Object> params = new HashMap<>();
        // The call is piped through AsyncCall and bindOnDestroy before subscribing; the callback
        // then receives onSuccess or onFailure, and onFinish closes the loading dialog.
        HttpUtils.compat().getAdvertiseBoardIndex(params)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<JobBoardIndexBean>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(JobBoardIndexBean indexBean, String times) {
                        // The bean is stored first, so the add button can use the data once this
                        // callback has run, even if filling the header below fails.
                        AdvertiseBoardActivity.this.indexBean = indexBean;
                        GlideApp.with(AdvertiseBoardActivity.this).load(indexBean.getAvatar()).placeholder(R.mipmap.icon_default_header).error(R.mipmap.icon_default_header).into(img_avatar);
                        tv_name.setText(indexBean.getRealName());
                        // Counters in order: positions, communications, received resumes and
                        // favourites, each value passed from the bean directly to setText.
                        tv_1.setText(indexBean.getPositionNUm());
                        tv_2.setText(indexBean.getCommNum());
                        tv_3.setText(indexBean.getReceiveResumeNum());
                        tv_4.setText(indexBean.getFavoriteNum());
                        tv_company_name.setText(indexBean.getPlaceName());
                    }

                    @Override
                    public void onFailure(Throwable ex, String code) {
                        super.onFailure(ex, code);
                        // The code string from the failure is shown to the user as the toast text.
                        showToast(code);
                    }
                });
    }
    @Override
    protected int layoutId() {
        return R.layout.activity_advertise_board;
    }

    @OnClick({R.id.img_back, R.id.ll_user_info, R.id.tv_add})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_user_info:
                IntentUtils.gotoActivity(this, JobBossInfoActivity.class, true);
                break;
            case R.id.tv_add:
                // page data not loaded yet
                if (indexBean == null) {
                    break;
                }
                // isEdited picks the route: true opens AddPositionActivity; false shows a dialog
                // asking to maintain the company page first, whose confirm opens
                // CompanyIndexActivity and dismisses it, while cancel runs no code here.
                if (indexBean.isEdited()){
                    IntentUtils.gotoActivity(this, AddPositionActivity.class, true);
                }else {
                    CommonShowDialog dialog = new CommonShowDialog(AdvertiseBoardActivity.this, "", "请先维护企业主页", "去维护", "取消");
                    dialog.setOnClickListener(new DialogClickListener() {
                        @Override
                        public void onConFirmClick() {
                            IntentUtils.gotoActivity(AdvertiseBoardActivity.this, CompanyIndexActivity.class, true);
                            dialog.dismiss();
                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });
                    dialog.show();
                }
                break;
        }
    }

    @Override
    public void onEventReceived(Event<?> event) {
        super.onEventReceived(event);
        // An event with this tag triggers a full reload, which overwrites indexBean and every
        // header view.
        if (event.tag.equals("refresh_position")){
            getPageData();
        }
    }
}
