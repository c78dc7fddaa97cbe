/*
 * Shows the user's current membership benefits: the same three fixed description rows as the
 * purchase screen, the avatar, name and expiry loaded from getVIPInfo1, and the count of
 * job-pinning services. onContentViewSet sets up and fills the description list before it starts
 * the request. Unlike VIPBuyActivity, this screen shows no package list and runs no countdown. The
 * buy button opens VIPBuyActivity.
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
import com.elbevex.user.module.advertise.adapter.VIPDescStrategy;
import com.elbevex.user.module.advertise.bean.VIPBean;
import com.elbevex.user.module.advertise.bean.VipDescBean;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.BarUtils;
import com.elbevex.user.utils.IntentUtils;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;
import com.elbevex.user.widget.view.shapeimage.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VIPRightsActivity extends MVPActivity<CommonPresenter> {

    @BindView(R.id.recycler_content)
    RecyclerView recycler_content;
    @BindView(R.id.img_header)
    RoundImageView img_header;
    /**
     * The field names differ from the layout ids: tv_user_name is bound to tv_name and tv_time_to
     * is bound to tv_time.
     */
    @BindView(R.id.tv_name)
    TextView tv_user_name;
    @BindView(R.id.tv_time)
    TextView tv_time_to;
    @BindView(R.id.tv_topcount)
    TextView tv_topcount;

    private VIPDescStrategy strategy;
    private FasterAdapter<VipDescBean> adapter;

    @Override
    protected int layoutId() {
        return R.layout.activity_vip_rights;
    }

    @Override
    protected void onContentViewSet(@Nullable Bundle savedInstanceState) {
        BarUtils.setStatusBarAlpha(this,0);
        BarUtils.setStatusBarLightMode(this,true);
        recycler_content.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recycler_content.setLayoutManager(linearLayoutManager);
        strategy = new VIPDescStrategy();
        this.adapter = new FasterAdapter.Builder<VipDescBean>().build();
        recycler_content.setAdapter(adapter);

        // The description rows are built locally and match the entries in VIPBuyActivity.
        List<VipDescBean> list = new ArrayList<>();
        list.add(new VipDescBean(1,"员工招聘","有效期内招聘员工成功并入职不在收取招聘服务费，并且不限招聘人数"));
        list.add(new VipDescBean(2,"职位发布","有效期内不限企业职位发布数量"));
        list.add(new VipDescBean(3,"职位置顶","有效期内企业可以对已发布的职位享受200次置顶服务"));
        RecyclerUtils.processRefresh(list,strategy,adapter);

        getVIPInfo();
    }

    /**
     * Uses getVIPInfo1 rather than getVIPInfo, with an empty parameter map. The loading dialog is
     * dismissed in onFinish, and failures show the server message as a toast.
     */
    private void getVIPInfo(){
        HashMap<String, Object> map = new HashMap<>();
        HttpUtils.compat().getVIPInfo1(map).compose(new AsyncCall<>()).compose(bindOnDestroy()).subscribe(new HttpCallback<VIPBean>() {
            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(VIPBean obj, String msg) {
                Glide.with(VIPRightsActivity.this).load(obj.getAvatar()).into(img_header);
                tv_user_name.setText(obj.getName());
                // A null or empty expiry date shows the not-activated message instead of a date.
                if (obj.getHrExpireDate() != null && !obj.getHrExpireDate().equals("")){
                    tv_time_to.setText("有效期至："+obj.getHrExpireDate());
                }else{
                    tv_time_to.setText("您当前未开通专属权益");
                }
                // The pinned count from the response is joined to a fixed suffix, so a value of
                // 200 is displayed as 200 followed by that suffix.
                tv_topcount.setText(obj.getPinnedCount()+"次职位置顶服务");
            }

            @Override
            public void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                showToast(msg);
            }
        });
    }

    @OnClick({R.id.tv_buy})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_buy:
                // Opens VIPBuyActivity through IntentUtils.gotoActivity, passing the flag true.
                IntentUtils.gotoActivity(this, VIPBuyActivity.class, true);
                break;
            default:
                break;
        }

    }
}
