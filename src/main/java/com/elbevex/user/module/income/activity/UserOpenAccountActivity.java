/*
 * Shows the account-opening benefits screen and starts the opening request. onContentViewSet picks
 * a header image and a fixed list of benefit rows from App.isPersonal(). For launch types 2 and 9
 * it first shows a dialog that cannot be cancelled. Tapping the open button, or confirming that
 * dialog, goes through checkCameraPermission to applyOpen, which asks one of two endpoints for an
 * opening URL and shows it in WebChooseActivity. The screen finishes itself when an event tagged
 * user_face_auth_success arrives.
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

public class UserOpenAccountActivity extends MVPActivity<CommonPresenter> {

    @BindView(R.id.img_desc)
    ImageView img_desc;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private OpenAccountStrategy strategy;
    private FasterAdapter<OpenAccountBean> adapter;

    /**
     * type is sent as the extra_type extra. onContentViewSet reacts only to 2 and 9; any other
     * value, or a missing extra read as 0, shows no dialog.
     */
    public static void startSelf(Activity activity, int type) {

        activity.startActivity(new Intent(activity, UserOpenAccountActivity.class)
                .putExtra("extra_type", type)
        );

        // This must come right after startActivity, so the slide animation applies to the
        // transition just started.
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {

        // The status bar is fully transparent with dark icons, so the header image shows behind
        // it.
        BarUtils.setStatusBarAlpha(this, 0);
        BarUtils.setStatusBarLightMode(this, true);

        // The same flag also chooses the rows below: personal users get two rows, everyone else
        // gets five.
        if (App.isPersonal()) {
            Glide.with(this).load(R.mipmap.icon_open_user).into(img_desc);
        } else {
            Glide.with(this).load(R.mipmap.icon_open_company).into(img_desc);
        }

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        strategy = new OpenAccountStrategy();
        // The adapter starts empty. Rows go in through RecyclerUtils.processRefresh with the
        // strategy, so both must exist before that call.
        adapter = new FasterAdapter.Builder<OpenAccountBean>().build();

        recyclerView.setAdapter(adapter);

        // The list is built locally with no network call; some descriptions hold a line break to
        // split them over two lines.
        List<OpenAccountBean> datas = new ArrayList<>();
        if (App.isPersonal()) {
            OpenAccountBean bean = new OpenAccountBean("01", "降低交易风险", "企业通过个人账户可直接转账、实时转账");
            datas.add(bean);

            bean = new OpenAccountBean("02", "收益实时查看", "实时查看每日收益");
            datas.add(bean);
        } else {
            OpenAccountBean bean = new OpenAccountBean("01", "降低税务风险", "员工薪资通过企业账户直接转账\n支持个人和批量转账");
            datas.add(bean);

            bean = new OpenAccountBean("02", "降低交易风险", "企业用人支出有正规发票\n个人收入能即时完税");
            datas.add(bean);

            bean = new OpenAccountBean("03", "降低用人风险", "企业与个人是业务合作关系\n减少劳务纠纷和劳动仲裁");
            datas.add(bean);

            bean = new OpenAccountBean("04", "降低用人成本", "企业无需缴纳社保\n享受平台税收优惠政策");
            datas.add(bean);

            bean = new OpenAccountBean("05", "提高企业/个人收入", "企业经营所得、员工工资薪金\n大幅度降低个人所得税");
            datas.add(bean);
        }
        RecyclerUtils.processRefresh(datas, strategy, adapter);

        // Type 2 means the user changed employer and must apply again. Confirm uses the same
        // permission check and applyOpen path as the open button; cancel closes the screen.
        if (getIntent().getIntExtra("extra_type", 0) == 2) {
            final CommonShowDialog dialog = new CommonShowDialog(getContext(), "", "系统检测到您已更换入职企业\n请重新申请开通个人账户", "申请开通", "返回");
            dialog.setOnClickListener(new DialogClickListener() {
                @Override
                public void onConFirmClick() {
                    dialog.dismiss();
                    checkCameraPermission(UserOpenAccountActivity.this, new Callback<Void>() {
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
            // Back presses cannot dismiss the dialog, so the user has to pick one of its two
            // buttons.
            dialog.setCancelable(false);
            dialog.show();
        }

        // Type 9 shows the same dialog with a review-failed message. The two checks are separate,
        // but one int value can match only one of them.
        if (getIntent().getIntExtra("extra_type", 0) == 9) {
            final CommonShowDialog dialog = new CommonShowDialog(getContext(), "", "审核失败，请重新申请开通", "申请开通", "返回");
            dialog.setOnClickListener(new DialogClickListener() {
                @Override
                public void onConFirmClick() {
                    dialog.dismiss();
                    checkCameraPermission(UserOpenAccountActivity.this, new Callback<Void>() {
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

    /**
     * This handler is bound to both the back image and the open button, and the view id picks the
     * action.
     */
    @OnClick({R.id.img_back, R.id.tv_open})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_open:
                // applyOpen runs only from this callback, that is, only when checkCameraPermission
                // calls it.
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
     * 申请开通
     */
    private void applyOpen() {

        (App.isPersonal()
                ? HttpUtils.create().getAccountOpenSource(new HashMap<String, Object>())
                : HttpUtils.compat().getOpenSource(new HashMap<String, Object>()))
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<OpenInfoBean>() {
                    // The endpoint depends on App.isPersonal(): personal users use
                    // HttpUtils.create(), others use HttpUtils.compat(). Both get an empty
                    // parameter map.
                    @Override
                    public void onSuccess(OpenInfoBean data, String msg) {
                        // This screen is not finished here. It stays underneath the web page until
                        // the face-auth success event closes it.
                        WebChooseActivity.startSelf(UserOpenAccountActivity.this, "申请开通", data.getOpenUrl(), false);
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message) {
                        // The base failure handling runs first, then the server message is shown
                        // as a toast.
                        super.onFailure(throwable, message);
                        showToast(message);
                    }

                    // This runs on success and on failure alike, so any loading dialog is closed
                    // either way.
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void onEventReceived(Event<?> event) {
        // Parent handling runs first; only the face-auth success tag closes this screen.
        super.onEventReceived(event);

        if (event.tag.equals("user_face_auth_success")) {
            finish();
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_open_account;
    }

}
