/*
 * Shows one job position, fetched by the id passed in the launch intent, and lets the viewer act
 * on it. Personal accounts see the poster's card and can favorite, apply or chat; other accounts
 * see the company block and can edit, open or close the position. Every action that changes server
 * state ends by calling getPageData again, so the screen always redraws from a fresh response
 * rather than patching itself. The last response is cached in positionDetailBean, and onClick
 * refuses most actions until that cache exists. The share helper is registered when the content
 * view is set and unregistered in onDestroy.
 */
package com.elbevex.user.module.job.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.elbevex.user.App;
import com.elbevex.user.R;
import com.elbevex.user.base.Callback;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.event.Event;
import com.elbevex.user.event.EventHelper;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.advertise.activity.AddPositionActivity;
import com.elbevex.user.module.bean.PositionSendBean;
import com.elbevex.user.module.chat.C2CChatActivity;
import com.elbevex.user.module.company.bean.ShareInfo;
import com.elbevex.user.module.dialog.CommonShowDialog;
import com.elbevex.user.module.job.bean.PositionDetailBean;
import com.elbevex.user.module.job.bean.TIMInfoBean;
import com.elbevex.user.module.job.view.JobRewardView;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.DialogClickListener;
import com.elbevex.user.utils.IntentUtils;
import com.elbevex.user.utils.ThreadCenter;
import com.elbevex.user.utils.TypeCheckRequestUtil;
import com.elbevex.user.utils.WXShare;
import com.elbevex.user.view.tui.TUITextView;
import com.elbevex.user.widget.image.GlideApp;
import com.elbevex.user.widget.view.shapeimage.RoundImageView;

import java.util.HashMap;
import java.util.Map;

public class JobDetailActivity extends MVPActivity<CommonPresenter> {
    @BindView(R.id.job_reward)
    JobRewardView job_reward;
    @BindView(R.id.ll_company)
    LinearLayout ll_company;
    @BindView(R.id.ll_user)
    LinearLayout ll_user;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_work_year)
    TextView tv_work_year;
    @BindView(R.id.tv_study)
    TextView tv_study;
    @BindView(R.id.img_avatar)
    RoundImageView img_avatar;
    @BindView(R.id.tv_company_boss_name)
    TextView tv_company_boss_name;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.tv_position_desc)
    TextView tv_position_desc;
    @BindView(R.id.tv_open_desc)
    TextView tv_open_desc;
    @BindView(R.id.img_company_avatar)
    RoundImageView img_company_avatar;
    @BindView(R.id.tv_company_name1)
    TextView tv_company_name1;
    @BindView(R.id.tv_company_address)
    TextView tv_company_address;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_add)
    TUITextView tv_add;
    @BindView(R.id.tv_contact)
    TUITextView tv_contact;
    @BindView(R.id.img_follow)
    ImageView img_follow;
    @BindView(R.id.tv_open)
    TUITextView tv_open;
    /**
     * Latest successful detail response, replaced on every reload. It stays null until the first
     * load succeeds, and the click guard and every action that reads it depend on that.
     */
    private PositionDetailBean positionDetailBean;
    /**
     * WeChat share helper created and registered in onContentViewSet and unregistered in
     * onDestroy, so it lives exactly as long as the screen's view.
     */
    private WXShare wxShare;

    /**
     * Puts the position id under "extra_id". getPageData, share, delivery, follow, open and modify
     * all read the id back from the intent rather than from the cached bean.
     */
    public static void startSelf(Activity activity, String positionId) {
        Intent intent = new Intent(activity, JobDetailActivity.class);
        intent.putExtra("extra_id", positionId);
        activity.startActivity(intent);
    }

    /**
     * Same launch as the Activity overload, for callers that only hold a Context.
     */
    public static void startSelf(Context activity, String positionId) {
        Intent intent = new Intent(activity, JobDetailActivity.class);
        intent.putExtra("extra_id", positionId);
        activity.startActivity(intent);
    }

    /**
     * Runs once the layout is inflated, so the bound views can be toggled before the first request
     * goes out.
     */
    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        wxShare = new WXShare(this).register();
        // Personal accounts get the poster card; other accounts get the company block and lose the
        // favorite icon, since only personal users can favorite.
        if (App.isPersonal()) {
            ll_user.setVisibility(View.VISIBLE);
            ll_company.setVisibility(View.GONE);
        } else {
            img_follow.setVisibility(View.GONE);
            ll_user.setVisibility(View.GONE);
            ll_company.setVisibility(View.VISIBLE);
        }
        // Starts the first load. Until it succeeds, positionDetailBean is null and most buttons
        // are ignored.
        getPageData();
    }

    /**
     * Personal and non-personal accounts use different detail endpoints that return the same bean
     * type. bindOnDestroy drops the subscription when the screen is destroyed, so a late response
     * never touches dead views.
     */
    private void getPageData() {
        Map<String, Object> map = new HashMap<>();
        map.put("positionId", getIntent().getStringExtra("extra_id"));
        (App.isPersonal() ? HttpUtils.compat().positionDetailUser(map) :
                HttpUtils.compat().positionDetail(map))
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<PositionDetailBean>() {
                    @Override
                    public void onFinish() {
                        // onFinish dismisses the loading dialog on both the success and the
                        // failure path.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(PositionDetailBean data, String apiName) {
                        // The cache is set before redrawing, so click handlers always see the data
                        // that is on screen.
                        positionDetailBean = data;
                        loadPageData(data);
                    }

                    @Override
                    public void onFailure(Throwable exception, String errorMessage) {
                        super.onFailure(exception, errorMessage);
                        showToast(errorMessage);
                    }
                });
    }

    /**
     * Fills every view from one response. It runs on each reload, so every branch sets both of its
     * states wherever the code provides an else.
     */
    private void loadPageData(PositionDetailBean data) {
        // The favorite icon follows the server flag, not a local toggle. After followPosition
        // succeeds, the reload flips it.
        if (data.getFavorited()) {
            img_follow.setImageResource(R.mipmap.icon_follow);
        } else {
            img_follow.setImageResource(R.mipmap.icon_unfollow);
        }
        tv_name.setText(data.getPositionName());
        // Only status 1 shows the salary text; any other status, for example 0, shows the
        // stopped-recruiting label instead.
        if (data.getStatus() == 1) {
            tv_price.setText(data.getSalaryTypeInfo());
        } else {
            tv_price.setText("停止招聘");
        }
        // Inserts the full work address as the first tag in the bean's own list. Each reload
        // brings a new bean, so the address is not added twice.
        if (data.getWorkFullAddress() != null) {
            data.getTags().add(0, data.getWorkFullAddress());
        }
        job_reward.setListData1(data.getTags());
        tv_address.setText(data.getWorkCity() + " " + data.getWorkDistrict());
        tv_work_year.setText(data.getWorkingYearsTypeInfo());
        tv_study.setText(data.getEducationTypeInfo());
        // Both image loads fall back to the same placeholder while loading and on error, so a null
        // or broken avatar URL still leaves a filled frame.
        GlideApp.with(getContext())
                .load(data.getManagerAvatar())
                .placeholder(R.drawable.image_rect_placeholder)
                .error(R.drawable.image_rect_placeholder)
                .into(img_avatar);
        tv_company_boss_name.setText(data.getManagerName());
        tv_company_name.setText(data.getPlaceName());

        tv_position_desc.setText(data.getPositionDesc());
        // The description is first capped at six lines. The expand link appears only when the text
        // reports six or more lines at this point.
        tv_position_desc.setMaxLines(6);
        if (tv_position_desc.getLineCount() >= 6) {
            tv_open_desc.setVisibility(View.VISIBLE);
            tv_open_desc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Expanding is one-way: maxLines of exactly 6 means still collapsed. The cap
                    // is lifted to Integer.MAX_VALUE and the link is hidden, with nothing that
                    // collapses it again.
                    if (tv_position_desc.getMaxLines() == 6) {
                        tv_position_desc.setMaxLines(Integer.MAX_VALUE);
                        tv_open_desc.setVisibility(View.GONE);
                    }
                }
            });
        }

        Glide.with(getContext())
                .load(data.getPlaceAvatar())
                .placeholder(R.drawable.image_rect_placeholder)
                .error(R.drawable.image_rect_placeholder)
                .into(img_company_avatar);
        tv_company_name1.setText(data.getPlaceName());
        tv_company_address.setText(data.getPlaceAddress());

        // The apply button text changes only when the resume was already submitted; otherwise the
        // layout's own text is left as is.
        if (data.getResumeSubmitted()) {
            tv_add.setText("简历已投递");
        }
        // The button label names the action the next tap performs. Status 0 shows the open label
        // in the selected state; any other status shows the close label. openPosition sends the
        // matching opposite status.
        if (data.getStatus() == 0) {
            tv_open.setText("开放职位");
            tv_open.setSelected(true);
        } else {
            tv_open.setText("关闭职位");
            tv_open.setSelected(false);
        }
    }


    /**
     * One handler for all bound buttons; the ids listed here must match the switch cases below.
     */
    @OnClick({R.id.img_back, R.id.img_follow, R.id.img_share, R.id.tv_modify,
            R.id.tv_add, R.id.tv_contact, R.id.ll_company_info, R.id.tv_open})
    void onClick(View view) {
        // Back, share and modify work before the detail has loaded. Every other button needs
        // positionDetailBean, so a tap on one of them before the first load finishes is silently
        // ignored.
        if (positionDetailBean == null && view.getId() != R.id.img_back
                && view.getId() != R.id.img_share && view.getId() != R.id.tv_modify) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_follow: {
                followPosition();
            }
            break;
            case R.id.img_share: {
                // Checks whether WeChat is installed before any request, so no share link is
                // fetched when it could not be used.
                if (!WXShare.isWeixinAvilible(this)) {
                    showToast("请安装微信进行分享！");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("positionId", getIntent().getStringExtra("extra_id"));
                HttpUtils.compat().sharePosition(map)
                        .compose(new AsyncCall<>())
                        .compose(bindOnDestroy())
                        .subscribe(new HttpCallback<ShareInfo>() {
                            @Override
                            public void onFinish() {
                                dismissLoadingDialog();
                            }

                            @Override
                            public void onSuccess(ShareInfo data, String apiName) {
                                // Decoding the thumbnail and building the share both happen on a
                                // worker thread, off the main thread. Any exception is only
                                // logged, so a failed share shows the user nothing.
                                ThreadCenter.postWorkThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_share_job);
                                            // The first argument 0 is a share type passed straight
                                            // to WXShare. The server supplies the link, user name
                                            // and path, while the title and description come from
                                            // the cached position.
                                            wxShare.shareMiniProgram(0,
                                                    data.getWebpageUrl(), data.getUserName(), data.getPath(),
                                                    positionDetailBean.getPositionName(), positionDetailBean.getPositionDesc(), thumb);
                                        } catch (Exception e) {
                                            Log.e("Exception", "Exception-----------" + e);
                                        }
                                    }
                                });
                            }
                        });

            }
            break;
            case R.id.tv_add: {
                // Applying goes through an account check first. If the profile needs editing, a
                // dialog offers to open MineCVActivity; otherwise the cached resumeSubmitted flag
                // prevents a second submission before delivery is called.
                TypeCheckRequestUtil.getTimInfo(this, positionDetailBean.getPlaceId(), new Callback<TIMInfoBean>() {
                    @Override
                    public void call(TIMInfoBean data) {
                        if (data.isNeedEdit()) {
                            final CommonShowDialog dialog = new CommonShowDialog(JobDetailActivity.this, "", "请先编辑求职简历", "去编辑", "取消");
                            dialog.setOnClickListener(new DialogClickListener() {
                                @Override
                                public void onConFirmClick() {
                                    IntentUtils.gotoActivity(JobDetailActivity.this, MineCVActivity.class, true);
                                    dialog.dismiss();
                                }

                                @Override
                                public void onCancelClick() {

                                }
                            });
                            dialog.show();
                        } else {
                            if (positionDetailBean.getResumeSubmitted()) {
                                showToast("您已经投递过简历了");
                            } else {
                                delivery();
                            }
                        }
                    }
                });
            }
            break;
            case R.id.tv_contact:
                // Chat uses the same profile gate as applying. When it passes, the chat opens with
                // the target IM id from the check and the manager, place and position from the
                // cached bean; the place id is converted to a string and the last argument is 0.
                TypeCheckRequestUtil.getTimInfo(this, positionDetailBean.getPlaceId(), new Callback<TIMInfoBean>() {
                    @Override
                    public void call(TIMInfoBean data) {
                        if (data.isNeedEdit()) {
                            final CommonShowDialog dialog = new CommonShowDialog(JobDetailActivity.this, "", "请先编辑求职简历", "去编辑", "取消");
                            dialog.setOnClickListener(new DialogClickListener() {
                                @Override
                                public void onConFirmClick() {
                                    IntentUtils.gotoActivity(JobDetailActivity.this, MineCVActivity.class, true);
                                    dialog.dismiss();
                                }

                                @Override
                                public void onCancelClick() {

                                }
                            });
                            dialog.show();
                        } else {
                            C2CChatActivity.startSelf(JobDetailActivity.this,
                                    data.getToTimId(),
                                    positionDetailBean.getManagerName(),
                                    positionDetailBean.getPlaceName(),
                                    positionDetailBean.getPlaceId() + "",
                                    positionDetailBean.getPositionId(),
                                    0);
                        }
                    }
                });
                break;
            case R.id.ll_company_info:
                // The place id is converted to a string because the company screen takes its id as
                // text.
                JobCompanyDetailActivity.startSelf(this, positionDetailBean.getPlaceId() + "");
                break;
            case R.id.tv_modify:
                // Editing passes the intent id, not the bean's id, which is why this case is
                // allowed before the detail loads.
                AddPositionActivity.startSelf(this, getIntent().getStringExtra("extra_id"));
                break;
            case R.id.tv_open:
                openPosition();
                break;
        }
    }

    /**
     * Submits a resume for this position. The server may answer that a resume is missing, and then
     * its own message is shown with an option to add one. On success the page reloads so
     * resumeSubmitted, and with it the button text, update.
     */
    private void delivery() {
        Map<String, Object> map = new HashMap<>();
        map.put("positionId", getIntent().getStringExtra("extra_id"));
        HttpUtils.compat().deliveryCV(map)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<PositionSendBean>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(PositionSendBean data, String apiName) {
                        if (data.isNeedResume()) {
                            final CommonShowDialog dialog = new CommonShowDialog(JobDetailActivity.this, "", data.getMsg(), "去添加", "取消");
                            dialog.setOnClickListener(new DialogClickListener() {
                                @Override
                                public void onConFirmClick() {
                                    IntentUtils.gotoActivity(JobDetailActivity.this, MineCVActivity.class, true);
                                    dialog.dismiss();
                                }

                                @Override
                                public void onCancelClick() {

                                }
                            });
                            dialog.show();
                        } else {
                            showToast("投递成功!");
                            getPageData();
                        }
                    }

                    @Override
                    public void onFailure(Throwable exception, String errorMessage) {
                        super.onFailure(exception, errorMessage);
                        showToast(errorMessage);
                    }
                });
    }

    /**
     * The endpoint is chosen from the cached favorited flag: true calls unfollow, false calls
     * follow.
     */
    private void followPosition() {
        Map<String, Object> map = new HashMap<>();
        map.put("positionId", getIntent().getStringExtra("extra_id"));
        (positionDetailBean.getFavorited() ? HttpUtils.compat().unfollowPosition(map) : HttpUtils.compat().followPosition(map))
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<Object>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object data, String apiName) {
                        // This still reads the old flag because the reload comes after, so the
                        // toast names the action just done: true means it was removed.
                        if (positionDetailBean.getFavorited()) {
                            showToast("取消收藏");
                        } else {
                            showToast("收藏成功");
                        }
                        // Tells other screens that list favorited jobs to refresh, then reloads
                        // this one.
                        EventHelper.postByTag("refresh_select_job");
                        getPageData();
                    }

                    @Override
                    public void onFailure(Throwable exception, String errorMessage) {
                        super.onFailure(exception, errorMessage);
                        showToast(errorMessage);
                    }
                });
    }

    private void openPosition() {
        Map<String, Object> map = new HashMap<>();
        map.put("positionId", getIntent().getStringExtra("extra_id"));
        // Flips the status. A current 0 sends 1; any other value, for example 1 or 2, sends 0.
        if (positionDetailBean.getStatus() == 0) {
            map.put("status", 1);
        } else {
            map.put("status", 0);
        }

        HttpUtils.compat().openPosition(map)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<Object>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object data, String apiName) {
                        // Broadcasts the change for position lists, then reloads here as well.
                        EventHelper.postByTag("refresh_position");
                        showToast("操作成功");
                        getPageData();
                    }

                    @Override
                    public void onFailure(Throwable exception, String errorMessage) {
                        super.onFailure(exception, errorMessage);
                        showToast(errorMessage);
                    }
                });
    }

    /**
     * Any "refresh_position" event reloads the detail, so edits made on other screens, such as
     * AddPositionActivity, show up here.
     */
    @Override
    public void onEventReceived(Event<?> evt) {
        super.onEventReceived(evt);
        if (evt.tag.equals("refresh_position")) {
            getPageData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the share helper that onContentViewSet registered, pairing its lifetime with
        // this screen.
        wxShare.unregister();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_job_detail;
    }
}
