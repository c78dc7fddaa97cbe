/*
 * Shows a four-page intro carousel with auto-play off and routes onward from the last page. Each
 * page loads a bundled drawable with rounded corners. A page indicator follows the selected page
 * and hides on the last one. The button acts only on the last page: with no stored user it opens
 * UserCheckActivity. With a user it restores the token and opens MainActivity when online, and
 * otherwise clears the token and user data, opens UserCheckActivity and shows a network toast.
 */
package com.elbevex.user.module.common;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.user.App;
import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.module.login.UserCheckActivity;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.utils.IntentUtils;
import com.elbevex.user.utils.NetworkUtils;
import com.elbevex.user.utils.SharedPreferenceUtils;
import com.elbevex.user.view.jbanner.Indicator;
import com.elbevex.user.view.jbanner.JBanner;
import com.elbevex.user.view.jbanner.PagerIndicatorView;
import com.elbevex.user.widget.image.GlideApp;
import com.elbevex.user.widget.toast.ToastManager;
import com.elbevex.user.widget.view.shapeimage.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 */
public class SplashActivity extends MVPActivity<CommonPresenter> {

    @BindView(R.id.banner_view_2)
    JBanner bannerView_2;//引导页轮播
    @BindView(R.id.banner_indicator_view)
    PagerIndicatorView bannerIndicatorView;//轮播指示点


    @Override
    protected int layoutId() {
        return R.layout.activity_splash;
    }


    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        // The flag is written as soon as the screen opens, before any page is viewed, so leaving
        // early still records it.
        SharedPreferenceUtils.putBoolean("FIRST_SHOW_SPLASH", false);
        // List order is page order. With four entries the last page is position 3, which is the
        // value checked in onPageSelected and onClick.
        List<Integer> imageList = new ArrayList<>();
        imageList.add(R.drawable.welcomenew1);
        imageList.add(R.drawable.welcomenew2);
        imageList.add(R.drawable.welcomenew3);
        imageList.add(R.drawable.welcomenew4);
        bannerView_2.setOnJBannerListener(new JBanner.OnJBannerListener() {
            @Override
            public void onBannerLoad(RoundImageView imageView, int position) {
                imageView.setRadius(10);
                // position is used directly as an index into imageList.
                Integer imagePath = imageList.get(position);
                GlideApp.with(SplashActivity.this)
                        .load(imagePath)
                        .centerCrop()
                        .into(imageView);
            }

            @Override
            public void onBannerClick(int index) {

            }
        });
        loadCourseBanner(imageList);
    }

    /**
     * 加载介绍业务的banner
     */
    private void loadCourseBanner(List<Integer> imageList) {
        //为banner添加页码指示器
        bannerView_2.addIndicator(new Indicator() {
            @Override
            public void onPageScrolled(int position, float positionOffset) {
            }

            @Override
            public void onPageSelected(int position) {
                // Guards calls that arrive after unbind has cleared the field.
                if (bannerIndicatorView == null) {
                    return;
                }
                bannerIndicatorView.onPageSelected(position);
                // 最后一页隐藏指示点
                if (position == 3) {
                    bannerIndicatorView.setVisibility(View.INVISIBLE);
                } else {
                    bannerIndicatorView.setVisibility(View.VISIBLE);
                }
            }
        });
        bannerView_2.setBannerList(imageList);
        // The indicator gets one dot per image, keeping it in step with the banner's page count.
        bannerIndicatorView.setPager(imageList.size());
        // Auto-play is stopped, so the pages only move when the user swipes.
        bannerView_2.stopAutoPlay();
    }

    @OnClick(R.id.view_btn)
    void onClick() {
        // Taps on any page except the last do nothing.
        if (bannerView_2.getListPosition() == 3) {
            if (App.user == null) {
                IntentUtils.gotoActivity(SplashActivity.this, UserCheckActivity.class, false);//未登录的也跳转登陆页
                finish();
            } else {
                // When offline, the token restored here is reset to null and the user data is
                // cleared, so the user is sent to log in again.
                App.initToken();
                if(NetworkUtils.isConnected()){
                IntentUtils.gotoActivity(SplashActivity.this, MainActivity.class, true);
                finish();
                }else{
                    App.TOKEN = null;
                    App.clearUserData();
                    IntentUtils.gotoActivity(SplashActivity.this, UserCheckActivity.class, false);//无网络时跳转登陆页
                    ToastManager.getInstance().show("请检查网络");
                    finish();
                }
            }
        }
    }


}
