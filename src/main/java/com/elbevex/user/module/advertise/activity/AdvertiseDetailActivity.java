/*
 * Shows a talent profile loaded by the id passed in the launch intent, and lets the viewer open a
 * chat with that person or send a resume request. onContentViewSet stores the id in userId and
 * calls getPageData, whose success callback caches the result in cvDetailBean and fills the bound
 * views. The click handler uses both fields, and the resume-request path waits until cvDetailBean
 * is loaded. A successful request re-runs getPageData so the button label picks up the new invited
 * state. If the server says no position has been posted yet, a dialog offers to open
 * AddPositionActivity instead.
 */
package com.elbevex.user.module.advertise.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.Callback;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.chat.C2CChatActivity;
import com.elbevex.user.module.dialog.CommonShowDialog;
import com.elbevex.user.module.job.bean.CVDetailBean;
import com.elbevex.user.module.job.bean.TIMInfoBean;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.DialogClickListener;
import com.elbevex.user.utils.IntentUtils;
import com.elbevex.user.utils.TypeCheckRequestUtil;
import com.elbevex.user.widget.image.GlideApp;
import com.elbevex.user.widget.view.shapeimage.RoundImageView;

import java.util.HashMap;
import java.util.Map;

public class AdvertiseDetailActivity extends MVPActivity<CommonPresenter> {
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_user_gender)
    TextView tv_user_gender;
    @BindView(R.id.img_avatar)
    RoundImageView img_avatar;
    @BindView(R.id.tv_hope)
    TextView tv_hope;
    @BindView(R.id.tv_get_cv)
    TextView tv_get_cv;
    @BindView(R.id.tv_chat)
    TextView tv_chat;
    /**
     * Last profile returned by getPageData. It is null until the first successful load, so both
     * click paths check it before reading it.
     */
    private CVDetailBean cvDetailBean;
    /**
     * Id from the "extra_id" extra. It is sent as personalUserId in both requests and parsed to an
     * int for the chat lookup.
     */
    private String userId;

    /**
     * Puts the id under "extra_id", the same key onContentViewSet reads back, then plays a
     * slide-in-from-right transition.
     */
    public static void startSelf(Activity activity, String id) {
        activity.startActivity(new Intent(activity, AdvertiseDetailActivity.class)
                .putExtra("extra_id", id));
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_advertise_detail;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        userId = getIntent().getStringExtra("extra_id");
        // The load starts only after the layout is set, because its success callback writes into
        // the bound views.
        getPageData(userId);
    }

    /**
     * Fetches the profile through revTalentInfo. AsyncCall sets the threading, and bindOnDestroy
     * ties the subscription to the activity's destroy so callbacks stop once the screen is gone.
     */
    private void getPageData(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("personalUserId", id);
        HttpUtils.compat().revTalentInfo(map)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<CVDetailBean>() {

                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(CVDetailBean cvDetailBean, String message) {
                        AdvertiseDetailActivity.this.cvDetailBean = cvDetailBean;
                        tv_user_name.setText(cvDetailBean.getRealName());
                        tv_user_gender.setText(cvDetailBean.getAgeInfo() + "·" + cvDetailBean.getWorkYear());
                        GlideApp.with(AdvertiseDetailActivity.this)
                                .load(cvDetailBean.getAvatar())
                                .placeholder(R.mipmap.icon_default_header)
                                .error(R.mipmap.icon_default_header)
                                .into(img_avatar);
                        // The four values are joined with " | "; any getter that returns null
                        // shows up as the text "null" in its slot.
                        String positionName = cvDetailBean.getPositionName();
                        String salary = cvDetailBean.getSalary();
                        String city = cvDetailBean.getCity();
                        String workYear = cvDetailBean.getArrivePosition();
                        tv_hope.setText(positionName + " | " + salary + " | " + city + " | " + workYear);

                        // The label follows the server's invited flag, and the tv_get_cv click
                        // branch checks the same flag.
                        if (cvDetailBean.isResumeInvited()) {
                            tv_get_cv.setText("已求简历");
                        } else {
                            tv_get_cv.setText("求简历");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // The base class handles the failure first, then the server's error
                        // message is shown as a toast.
                        super.onFailure(e, errorMsg);
                        showToast(errorMsg);
                    }
                });
    }

    /**
     * One handler serves three views, and the switch picks the action by view id.
     */
    @OnClick({R.id.img_back, R.id.tv_chat, R.id.tv_get_cv})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_chat:
                // Chat ids are fetched for userId first. The chat opens only if the profile has
                // also loaded, because the name, position type and user id passed on come from
                // cvDetailBean.
                TypeCheckRequestUtil.getTimInfo(AdvertiseDetailActivity.this,
                        Integer.parseInt(userId), new Callback<TIMInfoBean>() {
                            @Override
                            public void call(TIMInfoBean data) {
                                if (cvDetailBean == null) return;
                                C2CChatActivity.startSelf(AdvertiseDetailActivity.this, data.getToTimId(),
                                        cvDetailBean.getRealName(), "", "", cvDetailBean.getPositionTypeId(), cvDetailBean.getPersonalUserId());
                            }
                        });
                break;
            case R.id.tv_get_cv:
                // Taps are ignored until the profile loads. After that, an already-invited profile
                // only gets a toast, and any other profile goes to getCV.
                if (cvDetailBean == null) break;
                if (cvDetailBean.isResumeInvited()) showToast("已经询求过简历了哦～");
                else getCV();
                break;
        }
    }

    /**
     * Sends the resume request for userId through applyCV. The reply is used only for its
     * isNeedPosition flag and to tell success from failure.
     */
    private void getCV() {
        Map<String, Object> map = new HashMap<>();
        map.put("personalUserId", userId);
        HttpUtils.compat().applyCV(map)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<TIMInfoBean>() {

                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(TIMInfoBean timInfoBean, String message) {
                        // If a position must be posted first, the confirm button opens
                        // AddPositionActivity and closes the dialog; the cancel callback does
                        // nothing here.
                        if (timInfoBean.isNeedPosition()) {
                            CommonShowDialog dialog = new CommonShowDialog(AdvertiseDetailActivity.this,
                                    "", "请先发布职位信息", "去发布", "取消");
                            dialog.setOnClickListener(new DialogClickListener() {
                                @Override
                                public void onConFirmClick() {
                                    IntentUtils.gotoActivity(AdvertiseDetailActivity.this,
                                            AddPositionActivity.class, true);
                                    dialog.dismiss();
                                }

                                @Override
                                public void onCancelClick() {

                                }
                            });
                            dialog.show();
                        } else {
                            showToast("询求简历消息已发送");
                            // Reloading the profile fetches the updated invited flag, which
                            // changes the label and routes later taps to the toast instead of
                            // another request.
                            getPageData(userId);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        super.onFailure(e, errorMsg);
                        showToast(errorMsg);
                    }
                });
    }
}
