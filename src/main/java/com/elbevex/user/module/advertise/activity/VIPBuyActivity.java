/*
 * Shows a membership purchase screen with a horizontal list of packages, a fixed vertical list of
 * three benefit descriptions, and the user's avatar, name and expiry text taken from a server
 * call. onContentViewSet sets up both RecyclerViews, fills the description list locally and then
 * calls getVIPInfo. On success, getVIPInfo preselects the first package, refreshes the package
 * list and passes the response to downTime. downTime runs a one-second countdown toward the
 * response's expire time and keeps its Disposable in mCountDownDisposable, so that a newer
 * countdown or onDestroy can stop it; when the countdown finishes, it requests the data again. The
 * buy button shows a warning toast until the agreement toggle is selected.
 */
package com.elbevex.user.module.advertise.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.advertise.adapter.VIPBuyStrategy;
import com.elbevex.user.module.advertise.adapter.VIPDescStrategy;
import com.elbevex.user.module.advertise.bean.VIPBean;
import com.elbevex.user.module.advertise.bean.VIPSKUBean;
import com.elbevex.user.module.advertise.bean.VipDescBean;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.BarUtils;
import com.elbevex.user.utils.TimeUtils;
import com.elbevex.user.view.tui.TUITextView;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;
import com.elbevex.user.widget.view.shapeimage.RoundImageView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class VIPBuyActivity extends MVPActivity<CommonPresenter> {

    @BindView(R.id.recycler_content)
    RecyclerView recycler_content;
    @BindView(R.id.recycler_content_sku)
    RecyclerView contentSku;
    @BindView(R.id.img_header)
    RoundImageView img_header;
    @BindView(R.id.tv_time_out)
    TUITextView tv_time_out;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_time_to)
    TextView tv_time_to;
    @BindView(R.id.tv_check)
    TUITextView tv_check;
    @BindView(R.id.tv_buy)
    TUITextView tv_buy;

    /**
     * The description adapter and its strategy are always passed together to
     * RecyclerUtils.processRefresh; adapter and strategy below form the same kind of pair for the
     * package list.
     */
    private FasterAdapter<VipDescBean> adapterDesc;
    private VIPDescStrategy strategyDesc;
    private FasterAdapter<VIPSKUBean> adapter;
    private VIPBuyStrategy strategy;

    @Override
    protected int layoutId() {
        return R.layout.activity_vip_buy;
    }

    @Override
    protected void onContentViewSet(@Nullable Bundle savedInstanceState) {
        BarUtils.setStatusBarAlpha(this, 0);
        BarUtils.setStatusBarLightMode(this, true);
        //SKU
        contentSku.setHasFixedSize(true);
        // A horizontal layout makes the package cards scroll sideways, while the description list
        // below keeps the default vertical orientation.
        LinearLayoutManager linearLayoutManagerSKU = new LinearLayoutManager(getContext());
        linearLayoutManagerSKU.setOrientation(LinearLayoutManager.HORIZONTAL);
        contentSku.setLayoutManager(linearLayoutManagerSKU);
        strategy = new VIPBuyStrategy();
        adapter = new FasterAdapter.Builder<VIPSKUBean>().build();
        contentSku.setAdapter(adapter);

        // Gives single choice among packages: every item's check flag is cleared before the tapped
        // one is set, so at most one stays checked. For example, tapping position 2 while 0 is
        // checked unsets 0 and sets 2. notifyDataSetChanged redraws all rows because any of them
        // may have changed.
        adapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter adapter, View view, int position) {
                // The outer field is reached through VIPBuyActivity.this because the callback
                // parameter named adapter hides it.
                for (VIPSKUBean skuBean : VIPBuyActivity.this.adapter.getSnapList()){
                    skuBean.setCheck(false);
                }
                VIPBuyActivity.this.adapter.getListItem(position).setCheck(true);
                VIPBuyActivity.this.adapter.notifyDataSetChanged();
            }
        });
        //Desc
        recycler_content.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recycler_content.setLayoutManager(linearLayoutManager);
        strategyDesc = new VIPDescStrategy();
        this.adapterDesc = new FasterAdapter.Builder<VipDescBean>().build();
        recycler_content.setAdapter(adapterDesc);

        // The three benefit rows are built in code rather than fetched, so they appear before the
        // network request starts.
        List<VipDescBean> listDesc = new ArrayList<>();
        listDesc.add(new VipDescBean(1,"员工招聘","有效期内招聘员工成功并入职不在收取招聘服务费，并且不限招聘人数"));
        listDesc.add(new VipDescBean(2,"职位发布","有效期内不限企业职位发布数量"));
        listDesc.add(new VipDescBean(3,"职位置顶","有效期内企业可以对已发布的职位享受200次置顶服务"));
        RecyclerUtils.processRefresh(listDesc, strategyDesc, adapterDesc);

        getVIPInfo();
    }

    /**
     * Sends an empty parameter map. This method runs from onContentViewSet and again whenever a
     * countdown completes, so each call repaints the header and package list and restarts the
     * countdown.
     */
    private void getVIPInfo() {
        HashMap<String, Object> map = new HashMap<>();
        HttpUtils.compat().getVIPInfo(map).compose(new AsyncCall<>()).compose(bindOnDestroy()).subscribe(new HttpCallback<VIPBean>() {
            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(VIPBean obj, String msg) {
                Glide.with(VIPBuyActivity.this).load(obj.getAvatar()).into(img_header);
                tv_user_name.setText(obj.getName());
                // A null or empty expiry date shows the not-activated message instead of a date.
                if (obj.getHrExpireDate() != null && !obj.getHrExpireDate().equals("")) {
                    tv_time_to.setText("有效期至：" + obj.getHrExpireDate());
                } else {
                    tv_time_to.setText("您当前未开通专属权益");
                }
                // The first package is marked checked before processRefresh so that it is drawn
                // selected, and its price goes into the buy button. With an empty list, nothing is
                // checked and the button keeps its layout text.
                if (!obj.getPackageList().isEmpty()) {
                    obj.getPackageList().get(0).setCheck(true);
                    tv_buy.setText("￥" + obj.getPackageList().get(0).getPrice() + "立即开通");
                }
                RecyclerUtils.processRefresh(obj.getPackageList(), strategy, adapter);

                // Started after the list refresh, so each successful load replaces any running
                // countdown with one based on fresh data.
                downTime(obj);
            }

            @Override
            public void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                showToast(msg);
            }
        });
    }

    /**
     * Holds the subscription of the current countdown. It is assigned in onSubscribe and disposed
     * by cancelRoomCountDown and before a new countdown starts.
     */
    private Disposable mCountDownDisposable;

    /**
     * 取消倒计时
     */
    public void cancelRoomCountDown() {
        if (mCountDownDisposable != null) {
            mCountDownDisposable.dispose();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown when the screen is destroyed so that no further ticks reach its
        // views.
        cancelRoomCountDown();
    }

    private void downTime(VIPBean obj) {
        if (obj.getExpireTime() != null && !obj.getExpireTime().equals("")) {
            // Remaining milliseconds between the parsed expire time and now.
            long time = TimeUtils.parseTime(obj.getExpireTime()) - System.currentTimeMillis();
            // Without this step, a reload would leave two timers writing to tv_time_out.
            if (mCountDownDisposable != null && !mCountDownDisposable.isDisposed()) {
                mCountDownDisposable.dispose();
            }
            // Emits 1, 2, … up to time/1000, with the first value after one second and then one
            // per second. For example, time = 5,500 ms gives five ticks, because integer division
            // drops the spare 500 ms.
            Observable.intervalRange(1, time / 1000, 1, 1, TimeUnit.SECONDS).compose(new AsyncCall<>())
                    .compose(bindOnDestroy())

                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mCountDownDisposable = d;
                        }

                        @Override
                        public void onNext(Long aLong) {
                            // Time still left after aLong seconds. In the 5,500 ms example, tick 1
                            // gives 4,500 ms and tick 5 gives 500 ms.
                            long tickTime = time - aLong * 1000;
                            String h_m_s = TimeUtils.getFormatToH_M_S(tickTime);
                            tv_time_out.setText("专项折扣 " + h_m_s + " s后结束");
                            tv_time_out.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            // Requests the data again only when mCountDownDisposable does not
                            // report itself disposed, so a countdown stopped through
                            // cancelRoomCountDown or replaced by a newer one triggers no request.
                            if (!mCountDownDisposable.isDisposed()) {
                                getVIPInfo();
                            }
                        }
                    });

        } else {
            // INVISIBLE hides the countdown label but keeps its space in the layout.
            tv_time_out.setVisibility(View.INVISIBLE);
        }

    }

    @OnClick({R.id.tv_buy, R.id.tv_check})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_buy:
                // The selected state of tv_check serves as the agreement flag; the tv_check branch
                // below flips it on each tap.
                if (!tv_check.isSelected()) {
                    this.showToast("请阅读并同意权益套餐协议");
                    return;
                }
                for (VIPSKUBean skuBean : VIPBuyActivity.this.adapter.getSnapList()) {

                    if (skuBean.isCheck()) {
                        break;
                    }
                }
                this.showToast("购买会员");
                break;
            case R.id.tv_check:
                // Each tap toggles the agreement flag that the buy branch checks.
                tv_check.setSelected(!tv_check.isSelected());
                break;
            default:
                break;
        }

    }
}
