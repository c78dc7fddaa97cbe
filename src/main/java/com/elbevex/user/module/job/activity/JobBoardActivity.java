/*
 * Shows the user's job board: a profile header with three counts above three swipeable tabs.
 * onContentViewSet pairs the tab titles with JobBoardUserFragment pages in matching order,
 * attaches the tab strip to the pager and then starts one request for the header data. The success
 * callback fills the avatar, name and counts, and a failure only shows the message. onClick
 * handles back and opens the job-hope and CV screens.
 */
package com.elbevex.user.module.job.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.elbevex.user.R;
import com.elbevex.user.base.BaseFragmentPagerAdapter;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.job.bean.JobBoardIndexBean;
import com.elbevex.user.module.job.fragment.JobBoardUserFragment;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.BarUtils;
import com.elbevex.user.utils.IntentUtils;
import com.elbevex.user.widget.image.GlideApp;
import com.elbevex.user.widget.view.shapeimage.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JobBoardActivity extends MVPActivity<CommonPresenter> {
    @BindView(R.id.img_avatar)
    RoundImageView img_avatar;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tab_layout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected int layoutId() {
        return R.layout.activity_job_board;
    }

    @Override
    protected void onContentViewSet(@Nullable Bundle savedInstanceState) {
        // Makes the status bar fully transparent with dark icons, so the header shows through it.
        BarUtils.setStatusBarAlpha(this, 0);
        BarUtils.setStatusBarLightMode(this, true);
        // Titles and fragments are matched by index, so tab i shows the page made with
        // getInstance(i + 1). Adding a tab means adding to both lists in the same place.
        List<String> mtabTitle = new ArrayList<>();
        mtabTitle.add("沟通过");
        mtabTitle.add("已投简历");
        mtabTitle.add("收藏");
        List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(JobBoardUserFragment.getInstance(1));
        mFragments.add(JobBoardUserFragment.getInstance(2));
        mFragments.add(JobBoardUserFragment.getInstance(3));
        viewpager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), mtabTitle, mFragments));
        // Must come after the pager has its adapter, because the tab strip builds its tabs from
        // it.
        tab_layout.setViewPager(viewpager);
        // The request is sent only after the views are set up, because the callback writes
        // straight into them.
        getPageData();
    }

    private void getPageData() {
        // The header request takes no parameters, so the map stays empty.
        HashMap<String,Object> map=new HashMap<>();
        HttpUtils.compat().getJobBoardIndex(map)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<JobBoardIndexBean>(){

                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(JobBoardIndexBean data, String msg) {
                        // The placeholder shows while loading and stays if the image fails to
                        // load.
                        GlideApp.with(JobBoardActivity.this).load(data.getAvatar())
                                .placeholder(R.drawable.image_rect_placeholder)
                                .error(R.drawable.image_rect_placeholder).into(img_avatar);
                        tv_name.setText(data.getRealName());
                        tv_1.setText(data.getCommNum());
                        tv_2.setText(data.getDeliverResumeNum());
                        tv_3.setText(data.getFavoriteNum());
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // The base handling runs first, then the server message is shown.
                        super.onFailure(e, msg);
                        showToast(msg);
                    }
                });
    }

    @OnClick({R.id.img_back, R.id.tv_add, R.id.tv_mine_cv})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_add:
                // Both buttons open another screen and leave this one on the stack.
                IntentUtils.gotoActivity(this, JobHopeActivity.class, true);
                break;
            case R.id.tv_mine_cv:
                IntentUtils.gotoActivity(this, MineCVActivity.class, true);
                break;
        }
    }
}
