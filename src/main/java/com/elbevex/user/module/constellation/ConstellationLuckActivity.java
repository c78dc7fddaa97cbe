/*
 * Shows constellation fortunes on a ViewPager of five ConstellationLuckFragment pages under a tab
 * strip, with a header image, name and time for the current sign. On start it fetches the user's
 * own sign, fills the header and then requests fortune data for that sign. Tapping img_check opens
 * ConstellationSelectDialog, and a choice runs the same header update and request. The fortune
 * results are not handed to the pages directly. They are posted through EventHelper under the keys
 * Constellation1 to Constellation5, one for each tab in order.
 */
package com.elbevex.user.module.constellation;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.elbevex.user.R;
import com.elbevex.user.base.BaseFragmentPagerAdapter;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.event.EventHelper;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.bean.ConstellationBaseInfo;
import com.elbevex.user.module.bean.ConstellationSelectItemBean;
import com.elbevex.user.module.bean.MineShengxiaoInfo;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.BarUtils;
import com.elbevex.user.view.tablayout.SmartTabLayout;
import com.elbevex.user.view.tui.TUITextView;

import java.util.HashMap;

/**
 * 星座运势
 */
public class ConstellationLuckActivity extends MVPActivity {

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    SmartTabLayout tab_layout;
    @BindView(R.id.img_constellation)
    ImageView img_constellation;
    @BindView(R.id.tv_constellation_name)
    TextView tv_constellation_name;
    @BindView(R.id.tv_constellation_time)
    TUITextView tv_constellation_time;

    @Override
    protected int layoutId() {
        return R.layout.activity_constellation_luck;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        BarUtils.setStatusBarAlpha(this, 0);
        BarUtils.setStatusBarLightMode(this, true);
        // Titles and fragments pair up by index. Title i labels the fragment built with
        // getInstance(i + 1), so "本周" goes with getInstance(3).
        viewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(),
                new String[]{"今日", "明日", "本周", "本月", "本年"},
                new Fragment[]{ConstellationLuckFragment.getInstance(1),
                        ConstellationLuckFragment.getInstance(2),
                        ConstellationLuckFragment.getInstance(3),
                        ConstellationLuckFragment.getInstance(4),
                        ConstellationLuckFragment.getInstance(5)}));
        tab_layout.setViewPager(viewPager);
        // With five pages and a limit of 5, every page stays alive, and swiping away never
        // destroys and rebuilds a page.
        viewPager.setOffscreenPageLimit(5);
        getMineConstellation();
    }

    /**
     * 我的星座
     */
    private void getMineConstellation() {
        HashMap<String, Object> params = new HashMap<>();
        HttpUtils.create()
                .getMineConstellation(params)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<MineShengxiaoInfo>(this) {
                    @Override
                    public void onFinish() {
                        // The loading dialog is closed in onFinish, not only in onSuccess.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(MineShengxiaoInfo data, String msg) {
                        // data.getValue() is the sign index. It drives both the header lookup
                        // through ConstellationUtil and the star parameter passed to getPageData,
                        // which keeps the header and the pages on the same sign.
                        ConstellationSelectItemBean constellationSelectItemBean = ConstellationUtil.getConstellation(data.getValue());
                        Glide.with(ConstellationLuckActivity.this)
                                .load(constellationSelectItemBean.getImgDark())
                                .into(img_constellation);
                        tv_constellation_name.setText(constellationSelectItemBean.getName());
                        tv_constellation_time.setText(constellationSelectItemBean.getTime());
                        // Fortune data is requested only once the user's sign has arrived, so the
                        // first page load always follows this reply.
                        getPageData(data.getValue());
                    }
                });
    }

    @OnClick(R.id.img_check)
    void onClick() {
        ConstellationSelectDialog dialog = new ConstellationSelectDialog(this);
        dialog.setOnClickListener(new ConstellationSelectDialog.DialogClickListener() {
            @Override
            public void onSelectClick(int select) {
                // This repeats the header update from getMineConstellation, but uses the index
                // picked in the dialog. Change both places together.
                ConstellationSelectItemBean constellationSelectItemBean = ConstellationUtil.getConstellation(select);
                Glide.with(ConstellationLuckActivity.this)
                        .load(constellationSelectItemBean.getImgDark())
                        .into(img_constellation);
                tv_constellation_name.setText(constellationSelectItemBean.getName());
                tv_constellation_time.setText(constellationSelectItemBean.getTime());
                getPageData(select);
            }
        });
        dialog.show();
    }

    private void getPageData(int position) {
        HashMap<String, Object> params = new HashMap<>();
        // The sign index is sent under the key star, the same int that
        // ConstellationUtil.getConstellation takes.
        params.put("star", position);
        HttpUtils.create()
                .getConstellationLuck(params)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<ConstellationBaseInfo>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(ConstellationBaseInfo data, String msg) {
                        // Only element 0 of each period list is posted, so every list must hold at
                        // least one entry. The keys run from 1 to 5 in tab order: today, tomorrow,
                        // week, month, year.
                        EventHelper.post("Constellation1", data.getDay().get(0));
                        EventHelper.post("Constellation2", data.getTomorrow().get(0));
                        EventHelper.post("Constellation3", data.getWeek().get(0));
                        EventHelper.post("Constellation4", data.getMonth().get(0));
                        EventHelper.post("Constellation5", data.getYear().get(0));
                    }
                });
    }

}
