/*
 * Shows zodiac luck readings on a screen of three swipeable pages, with a header showing the
 * selected sign's image and name. On creation it fetches the user's own sign, fills the header
 * from it, then requests the luck data for that sign. Results are not handed to the pages
 * directly: they are posted as tagged events, and each page picks out the one meant for it.
 * Choosing a sign in the selection dialog repeats the header update and the luck request for the
 * new sign.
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
import com.elbevex.user.module.bean.ConstellationSelectItemBean;
import com.elbevex.user.module.bean.MineShengxiaoInfo;
import com.elbevex.user.module.bean.ShengxiaoBaseInfo;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.BarUtils;
import com.elbevex.user.view.tablayout.SmartTabLayout;

import java.util.HashMap;

public class ShengxiaoLuckActivity extends MVPActivity {

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    SmartTabLayout tab_layout;

    @BindView(R.id.img_shengxiao)
    ImageView img_shengxiao;
    @BindView(R.id.tv_shengxiao_name)
    TextView tv_shengxiao_name;

    @Override
    protected int layoutId() {
        return R.layout.activity_shengxiao_luck;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {

        BarUtils.setStatusBarAlpha(this, 0);
        BarUtils.setStatusBarLightMode(this, true);

        // Titles and fragments are paired by index. The type passed to each fragment (1, 2, 3)
        // must match the digit in the event tag that getPageData posts for it, or that page never
        // fills.
        String[] titles = new String[]{"今日", "明日", "本月"};

        Fragment[] fragments = new Fragment[]{
                ShengxiaoLuckFragment.getInstance(1),
                ShengxiaoLuckFragment.getInstance(2),
                ShengxiaoLuckFragment.getInstance(3)
        };

        viewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), titles, fragments));
        tab_layout.setViewPager(viewPager);
        // A limit of 3 covers all three pages, so every page is built up front and kept. This
        // matters because data reaches the pages only through posted events, not when a page is
        // selected.
        viewPager.setOffscreenPageLimit(3);

        // Starts the two-step load: user's sign first, then the luck data for it.
        getMineShengxiao();
    }

    @OnClick(R.id.img_check)
    void onClick() {

        // A new dialog is built on each click, so the listener registered below is always the
        // first one it gets and is not ignored.
        ShengxiaoSelectDialog dialog = new ShengxiaoSelectDialog(this);
        dialog.setOnClickListener(new ShengxiaoSelectDialog.DialogClickListener() {
            @Override
            public void onSelectClick(int value) {

                // The value is the chosen item's id from the dialog. It is looked up here with the
                // same ConstellationUtil call used for the server's value, so the header looks the
                // same either way.
                ConstellationSelectItemBean shengxiao = ConstellationUtil.getShengxiao(value);
                Glide.with(ShengxiaoLuckActivity.this).load(shengxiao.getImgWhite()).into(img_shengxiao);
                tv_shengxiao_name.setText(shengxiao.getName());

                getPageData(value);
            }
        });
        dialog.show();
    }

    /**
     * Sends an empty body. The returned value picks the header's image and name and is then passed
     * to getPageData, so the luck request waits until the sign is known.
     */
    private void getMineShengxiao() {

        HashMap<String, Object> body = new HashMap<>();

        HttpUtils.create().getMineShengxiao(body)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<MineShengxiaoInfo>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(MineShengxiaoInfo data, String msg) {

                        ConstellationSelectItemBean shengxiao = ConstellationUtil.getShengxiao(data.getValue());
                        Glide.with(ShengxiaoLuckActivity.this).load(shengxiao.getImgWhite()).into(img_shengxiao);
                        tv_shengxiao_name.setText(shengxiao.getName());

                        getPageData(data.getValue());
                    }
                });

    }

    /**
     * Requests luck data for one sign under the "sx" key and spreads the three parts of the reply
     * over the pages as events. A second call for a newly chosen sign overwrites what the pages
     * show.
     */
    private void getPageData(int value) {

        HashMap<String, Object> body = new HashMap<>();
        body.put("sx", value);

        HttpUtils.create().getShengxiaoLuck(body)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<ShengxiaoBaseInfo>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(ShengxiaoBaseInfo data, String msg) {

                        // Every page receives all three events. Each one keeps only the tag whose
                        // digit matches its own type, e.g. the type-2 page acts on "Shengxiao2"
                        // with the tomorrow data.
                        EventHelper.post("Shengxiao1", data.getDay());
                        EventHelper.post("Shengxiao2", data.getTomorrow());
                        EventHelper.post("Shengxiao3", data.getMonth());
                    }
                });

    }


}
