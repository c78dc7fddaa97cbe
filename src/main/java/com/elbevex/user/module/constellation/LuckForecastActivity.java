/*
 * Menu screen with three text views, each opening a different forecast screen: star-sign luck,
 * star-sign matching, or zodiac-animal luck. Clicks reach onClick through the ButterKnife binding
 * class and are routed by the clicked view's id.
 */
package com.elbevex.user.module.constellation;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.utils.IntentUtils;

public class LuckForecastActivity extends MVPActivity {

    @Override
    protected int layoutId() {
        // The layout must contain tv_1, tv_2 and tv_3, since the binding looks each one up as a
        // required view.
        return R.layout.activity_luck_forecast;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {

    }

    @OnClick({R.id.tv_1, R.id.tv_2, R.id.tv_3})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_1:
                IntentUtils.gotoActivity(this, ConstellationLuckActivity.class, true);
                break;
            case R.id.tv_2:
                IntentUtils.gotoActivity(this, ConstellationMatchActivity.class, true);
                break;
            case R.id.tv_3:
                IntentUtils.gotoActivity(this, ShengxiaoLuckActivity.class, true);
                break;
            default:

                break;
        }
    }
}
