/*
 * Shows the screen for opening an account and starts the request to open one. onContentViewSet
 * reads the status and type extras set by startSelf. It picks a header image and a fixed list of
 * benefit rows from App.isPersonal(). For type 0 with status 2 or 9 it also shows a re-apply
 * dialog. The dialog's confirm button and the tv_open button both call checkCameraPermission,
 * whose callback runs applyOpen, which asks for an open URL and shows it in WebChooseActivity. The
 * screen closes on the back button, on declining the dialog, or on a user_face_auth_success event.
 */
package com.elbevex.user.module.income.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.elbevex.user.App;
import com.elbevex.user.R;
import com.elbevex.user.base.Callback;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.base.WebChooseActivity;
import com.elbevex.user.event.Event;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.dialog.CommonShowDialog;
import com.elbevex.user.module.income.adapter.OpenAccountStrategy;
import com.elbevex.user.module.income.bean.OpenAccountBean;
import com.elbevex.user.module.income.bean.OpenInfoBean;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.BarUtils;
import com.elbevex.user.utils.DialogClickListener;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 开通账户
 */

public class OpenAccountActivity extends MVPActivity<CommonPresenter> {

    @BindView(R.id.img_desc)
    ImageView img_desc;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Status passed in as extra_status; only the values 2 and 9 change behaviour, and only when
     * extraType is 0, where each shows a re-apply dialog.
     */
    private int extraStatus = 0;
    /**
     * For personal users this also picks between the wallet and the account request in applyOpen;
     * enterprise users ignore it there.
     */
    private int extraType = 0;//类型，默认账户，1：钱包

    /**
     * The extra keys written here must match the ones read with getIntExtra in onContentViewSet;
     * the screen slides in from the right.
     */
    public static void startSelf(Activity activity, int spStatus, int extraType) {
        activity.startActivity(new Intent(activity, OpenAccountActivity.class)
                .putExtra("extra_status", spStatus)
                .putExtra("extra_type", extraType));
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        // Missing extras default to 0, so a launch without them shows the default account page and
        // no dialog.
        extraStatus = getIntent().getIntExtra("extra_status", 0);
        extraType = getIntent().getIntExtra("extra_type", 0);

        BarUtils.setStatusBarAlpha(this, 0);//将状态栏设置为透明色
        BarUtils.setStatusBarLightMode(this, true);//状态栏字体和图标为深色

        if (App.isPersonal()) {
            Glide.with(this).load(R.mipmap.icon_open_user).into(img_desc);
        } else {
            Glide.with(this).load(R.mipmap.icon_open_company).into(img_desc);
        }

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        OpenAccountStrategy strategy = new OpenAccountStrategy();
        // The adapter starts empty; rows arrive later through RecyclerUtils.processRefresh
        // together with the strategy created above.
        FasterAdapter adapter = new FasterAdapter.Builder<>().build();
        recyclerView.setAdapter(adapter);

        // Personal users get two benefit rows and enterprise users get five, numbered from "01"
        // upward in the first argument.
        List<OpenAccountBean> list = new ArrayList<>();
        if (App.isPersonal()) {
            list.add(new OpenAccountBean("01", "降低交易风险", "个人发起提现后，企业可直接转账到个人账户"));
            list.add(new OpenAccountBean("02", "收益实时查看", "实时查看每日收益"));
        } else {
            list.add(new OpenAccountBean("01", "降低税务风险", "员工薪资通过企业账户直接转账\n支持个人和批量转账"));
            list.add(new OpenAccountBean("02", "降低交易风险", "企业用人支出有正规发票\n个人收入能即时完税"));
            list.add(new OpenAccountBean("03", "降低用人风险", "企业与个人是业务合作关系\n减少劳务纠纷和劳动仲裁"));
            list.add(new OpenAccountBean("04", "降低用人成本", "企业无需缴纳社保\n享受平台税收优惠政策"));
            list.add(new OpenAccountBean("05", "提高企业/个人收入", "企业经营所得、员工工资薪金\n大幅度降低个人所得税"));
        }

        // Pushes the whole fixed list into the adapter in a single refresh, using the strategy for
        // the rows.
        RecyclerUtils.processRefresh(list, strategy, adapter);

        // Status 2 means the user has changed employer; the dialog is made non-cancelable, so the
        // user must either apply again or leave the screen.
        if (extraType == 0) {
            if (extraStatus == 2) {
                CommonShowDialog dialog = new CommonShowDialog(getContext(), "", "系统检测到您已更换入职企业\n请重新申请开通个人账户", "申请开通", "返回");
                dialog.setOnClickListener(new DialogClickListener() {
                    @Override
                    public void onConFirmClick() {
                        dialog.dismiss();
                        // applyOpen runs from the permission callback, not directly, the same path
                        // the tv_open button uses.
                        checkCameraPermission(OpenAccountActivity.this, new Callback<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                applyOpen();
                            }
                        });
                    }

                    @Override
                    public void onCancelClick() {
                        dialog.dismiss();
                        // Declining closes the whole screen, not just the dialog.
                        finish();
                    }
                });
                dialog.setCancelable(false);
                dialog.show();
            }
        }

        if (extraType == 0) {
            // Status 9 means a failed review; the choices match the status 2 dialog and only the
            // message differs.
            if (extraStatus == 9) {
                CommonShowDialog dialog = new CommonShowDialog(getContext(), "", "审核失败，请重新申请开通", "申请开通", "返回");
                dialog.setOnClickListener(new DialogClickListener() {
                    @Override
                    public void onConFirmClick() {
                        dialog.dismiss();
                        checkCameraPermission(OpenAccountActivity.this, new Callback<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                applyOpen();
                            }
                        });
                    }

                    @Override
                    public void onCancelClick() {
                        dialog.dismiss();
                        finish();
                    }
                });
                dialog.setCancelable(false);
                dialog.show();
            }
        }
    }

    @OnClick({R.id.img_back, R.id.tv_open})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;

            case R.id.tv_open:
                // The open request is sent only from inside the camera-permission callback.
                checkCameraPermission(this, new Callback<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        applyOpen();
                    }
                });
                break;
        }
    }

    /**
     * Picks one of three requests, each with an empty parameter map: personal users with extraType
     * 1 use the wallet request, other personal users use the account request, and enterprise users
     * use the compat open request. For example, a personal user launched with extraType 1 calls
     * getWalletOpenSource. On success the returned open URL is shown in WebChooseActivity under
     * the title 申请开通.
     */
    private void applyOpen() {
        // 个人：钱包或账户开通；企业：企业开通
        (App.isPersonal()
                ? (extraType == 1
                        ? HttpUtils.create().getWalletOpenSource(new HashMap<>())
                        : HttpUtils.create().getAccountOpenSource(new HashMap<>()))
                : HttpUtils.compat().getOpenSource(new HashMap<>()))
                .compose(new AsyncCall<>()).compose(bindOnDestroy()).subscribe(new HttpCallback<OpenInfoBean>() {
            @Override
            public void onFinish() {
                // Closes the loading dialog once the request is done.
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(OpenInfoBean data, String msg) {
                WebChooseActivity.startSelf(OpenAccountActivity.this, "申请开通",data.getOpenUrl(),false);
            }

            @Override
            public void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                // The server's message is toasted after the base failure handling.
                showToast(msg);
            }
        });
    }

    @Override
    public void onEventReceived(Event<?> event) {
        super.onEventReceived(event);
        // Only user_face_auth_success is handled here, and it closes this screen; other tags get
        // just the base handling.
        switch (event.tag) {
            case "user_face_auth_success":
                finish();
                break;
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_open_account;
    }

}
