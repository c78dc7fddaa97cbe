/*
 * Shows one résumé. It reads an optional snapshot id from the launching intent, fetches the résumé
 * detail from the server, and fills a header, a desired-job row and three lists (work history,
 * education, certificate images) from the result. The loaded bean is kept in a field that the
 * follow and chat handlers read, so both do nothing until a load has succeeded. Following or
 * unfollowing calls the server, posts a refresh event and then reloads the whole page, which is
 * how the follow icon gets updated.
 */
package com.elbevex.user.module.job.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.user.App;
import com.elbevex.user.R;
import com.elbevex.user.base.Callback;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.event.EventHelper;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.chat.C2CChatActivity;
import com.elbevex.user.module.company.adapter.SkillAdapter;
import com.elbevex.user.module.company.bean.MineSkillBean;
import com.elbevex.user.module.job.adapter.MineCVJobStrategy;
import com.elbevex.user.module.job.adapter.MineCVStudyStrategy;
import com.elbevex.user.module.job.bean.CVDetailBean;
import com.elbevex.user.module.job.bean.EduBean;
import com.elbevex.user.module.job.bean.TIMInfoBean;
import com.elbevex.user.module.job.bean.WorkBean;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.AlbumUtils;
import com.elbevex.user.utils.TypeCheckRequestUtil;
import com.elbevex.user.view.DisableRecyclerView;
import com.elbevex.user.view.tui.TUITextView;
import com.elbevex.user.widget.image.GlideApp;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;
import com.elbevex.user.widget.view.shapeimage.RoundImageView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShowCVActivity extends MVPActivity<CommonPresenter> {

    @BindView(R.id.img_follow)
    ImageView img_follow;
    @BindView(R.id.tv_chat)
    TUITextView tv_chat;

    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.img_avatar)
    RoundImageView img_avatar;
    @BindView(R.id.tv_good)
    TextView tv_good;

    @BindView(R.id.rl_job)
    RelativeLayout rl_job;
    @BindView(R.id.tv_job_address)
    TextView tv_job_address;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_arrive)
    TextView tv_arrive;

    @BindView(R.id.recycler_content_job)
    DisableRecyclerView recycler_content_job;
    /**
     * Each list pairs a strategy with a FasterAdapter. The adapters are built empty, and each
     * strategy is only handed over together with its data in loadPageData.
     */
    private MineCVJobStrategy jobStrategy;
    private FasterAdapter<WorkBean> jobAdapter;
    @BindView(R.id.recycler_content_study)
    DisableRecyclerView recycler_content_study;
    private MineCVStudyStrategy studyStrategy;
    private FasterAdapter<EduBean> studyAdapter;
    @BindView(R.id.recycler_content_skill)
    DisableRecyclerView recycler_content_skill;
    private SkillAdapter strategy;
    /**
     * Holds certificate image URLs, which the item click listener reads back by position.
     */
    private FasterAdapter<String> adapter;
    @BindView(R.id.ll_skill_container)
    LinearLayout ll_skill_container;


    /**
     * Null when the screen is opened without the extra. That selects the showCV request instead of
     * getCV and leaves the follow and chat views at their layout visibility.
     */
    private String resumeSnapshotId;
    /**
     * Last loaded detail. It stays null until the first successful response, and both click
     * handlers check for that.
     */
    private CVDetailBean cvDetailBean;

    /**
     * Opens the screen for a result with request code 10001. The extra key must match the one read
     * in onContentViewSet. A null id is allowed and leads to the showCV request.
     */
    public static void startSelf(Activity self, String resumeSnapshotId) {
        self.startActivityForResult(new Intent(self, ShowCVActivity.class)
                        .putExtra("extra_resume_snapshot_id", resumeSnapshotId),
                10001);
        self.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);  //进入动画
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_show_cv;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        resumeSnapshotId = getIntent().getStringExtra("extra_resume_snapshot_id");

        recycler_content_job.setHasFixedSize(true);
        recycler_content_job.setLayoutManager(new LinearLayoutManager(getContext()));
        jobStrategy = new MineCVJobStrategy();
        // Work entries on this screen are shown without their right-hand image.
        jobStrategy.setHideRightImg(true);
        jobAdapter = new FasterAdapter.Builder<WorkBean>()
                .build();
        recycler_content_job.setAdapter(jobAdapter);

        recycler_content_study.setHasFixedSize(true);
        recycler_content_study.setLayoutManager(new LinearLayoutManager(getContext()));
        studyStrategy = new MineCVStudyStrategy();
        studyAdapter = new FasterAdapter.Builder<EduBean>()
                .build();
        recycler_content_study.setAdapter(studyAdapter);

        // Certificates are laid out two per row.
        recycler_content_skill.setLayoutManager(new GridLayoutManager(getContext(), 2));
        strategy = new SkillAdapter();
        adapter = new FasterAdapter.Builder<String>()
                .build();
        recycler_content_skill.setAdapter(adapter);
        adapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter adapter, View itemView, int position) {
                // Items are URLs taken from each certificate's certPersonalUrl, so a tap passes
                // that picture's URL to AlbumUtils.
                String imgBean = ShowCVActivity.this.adapter.getListItem(position);
                AlbumUtils.showPicture(ShowCVActivity.this, imgBean);
            }
        });

        // Loading starts only after all three adapters are attached, so the response always has
        // lists to fill.
        getPageData();
    }

    private void getPageData() {
        Map<String, Object> params = new HashMap<>();

        Observable observable;

        // With a snapshot id the request carries it and the follow and chat views are revealed.
        // Without one, showCV is sent with an empty parameter map.
        if (resumeSnapshotId != null) {
            params.put("resumeSnapshotId", resumeSnapshotId);
            observable = HttpUtils.compat().getCV(params);
            img_follow.setVisibility(View.VISIBLE);
            tv_chat.setVisibility(View.VISIBLE);
        } else {
            observable = HttpUtils.compat().showCV(params);
        }

        observable
                .compose(new AsyncCall<CVDetailBean>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<CVDetailBean>() {

                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(CVDetailBean data, String message) {
                        loadPageData(data);
                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                        super.onFailure(e, message);
                        showToast(message);
                    }
                });
    }

    private void loadPageData(CVDetailBean data) {
        // Stored first so that followCV and the chat handler act on this response.
        cvDetailBean = data;
        tv_user_name.setText(data.getRealName());
        String age = data.getAgeInfo() + "·";
        String experience = data.getWorkYear() + " ";
        String phone = data.getPhone();
        // Joins the three parts as age, a middle dot, work years, a space, then phone. For
        // example, A, W and P give "A·W P".
        tv_age.setText(age + experience + phone);
        GlideApp.with(getContext())
                .load(data.getAvatar())
                .placeholder(R.mipmap.icon_default_header)
                .error(R.mipmap.icon_default_header)
                .into(img_avatar);
        tv_good.setText(data.getAdvantage());

        // The desired-job row is shown only when a position name is present.
        if (data.getPositionName() != null) {
            rl_job.setVisibility(View.VISIBLE);
        } else {
            rl_job.setVisibility(View.GONE);
        }

        // Personal mode reads the work city, work district and salary info getters. The other mode
        // reads city, district and salary. The arrival line is built the same way in both.
        if (App.isPersonal()) {
            StringBuilder jobStr = new StringBuilder();
            jobStr.append("[");
            // A null or empty district drops the dash. City X, district Y and position P give
            // "[X-Y]P", while an empty district gives "[X]P".
            if (data.getWorkDistrict() != null && !data.getWorkDistrict().equals("")) {
                jobStr.append(data.getWorkCity() + "-" + data.getWorkDistrict());
            } else {
                jobStr.append(data.getWorkCity());
            }
            jobStr.append("]")
                    .append(data.getPositionName());
            tv_job_address.setText(jobStr.toString());
            tv_price.setText(data.getSalaryInfo());
            tv_arrive.setText("求职类型：" + data.getFullTimeJobInfo() + "   " + data.getArrivePositionInfo());
        } else {
            StringBuilder jobStr = new StringBuilder();
            jobStr.append("[");
            if (data.getDistrict() != null && !data.getDistrict().equals("")) {
                jobStr.append(data.getCity() + "-" + data.getDistrict());
            } else {
                jobStr.append(data.getCity());
            }
            jobStr.append("]")
                    .append(data.getPositionName());
            tv_job_address.setText(jobStr.toString());
            tv_price.setText(data.getSalary());
            tv_arrive.setText("求职类型：" + data.getFullTimeJobInfo() + "   " + data.getArrivePositionInfo());
        }

        // The icon mirrors the server's collected flag. followCV reads the same flag to decide
        // which request to send.
        if (data.isCollected()) {
            img_follow.setImageResource(R.mipmap.icon_follow);
        } else {
            img_follow.setImageResource(R.mipmap.icon_unfollow);
        }

        // Work and education entries go straight to their adapters together with the strategies
        // created in onContentViewSet.
        RecyclerUtils.processRefresh(data.getWorkList(), jobStrategy, jobAdapter);
        RecyclerUtils.processRefresh(data.getEduList(), studyStrategy, studyAdapter);
        if (App.isPersonal()) {
            // A null or empty certificate list hides the whole skill section. Otherwise only each
            // certificate's image URL is kept for the grid.
            if (data.getCerts() == null || data.getCerts().isEmpty()) {
                ll_skill_container.setVisibility(View.GONE);
            } else {
                List<String> skillList = new ArrayList<>();
                for (MineSkillBean certBean : data.getCerts()) {
                    skillList.add(certBean.getCertPersonalUrl());
                }
                RecyclerUtils.processRefresh(skillList, strategy, adapter);
            }
        } else {
            // Same as the personal branch, but it reads getCertList instead of getCerts.
            if (data.getCertList() == null || data.getCertList().isEmpty()) {
                ll_skill_container.setVisibility(View.GONE);
            } else {
                List<String> skillList = new ArrayList<>();
                for (MineSkillBean certBean : data.getCertList()) {
                    skillList.add(certBean.getCertPersonalUrl());
                }
                RecyclerUtils.processRefresh(skillList, strategy, adapter);
            }
        }

    }

    @OnClick({R.id.img_follow, R.id.tv_chat})
    void onClickClick(View view) {
        switch (view.getId()) {
            case R.id.img_follow:
                followCV();
                break;
            case R.id.tv_chat:
                // Nothing happens until a résumé has loaded, because the chat target comes from
                // it.
                if (cvDetailBean == null) return;
                // Looks up the messaging id for the résumé owner, then opens a one-to-one chat. It
                // passes the real name, two empty strings, the position type id and the owner's
                // user id.
                TypeCheckRequestUtil.getTimInfo(this, cvDetailBean.getPersonalUserId(), new Callback<TIMInfoBean>() {
                    @Override
                    public void call(TIMInfoBean data) {
                        C2CChatActivity.startSelf(ShowCVActivity.this, data.getToTimId(), cvDetailBean.getRealName(), "", "", cvDetailBean.getPositionTypeId(), cvDetailBean.getPersonalUserId());
                    }
                });
                break;
        }
    }

    //收藏取消收藏
    private void followCV() {
        // Without loaded data the current follow state is unknown, so the tap is ignored.
        if (cvDetailBean == null) return;
        Map<String, Object> params = new HashMap<>();
        params.put("resumeSnapshotId", resumeSnapshotId);

        Observable observable;

        // The current collected flag decides the request: collected sends unfavorite, not
        // collected sends favorite.
        if (cvDetailBean.isCollected()) {
            observable = HttpUtils.compat().unFavoriteCV(params);
        } else {
            observable = HttpUtils.compat().favoriteCV(params);
        }

        observable
                .compose(new AsyncCall<Object>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<Object>() {

                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object data, String message) {
                        // cvDetailBean still holds the state from before the request, so a
                        // previously collected résumé shows the "cancelled" message.
                        if (cvDetailBean.isCollected()) {
                            showToast("取消收藏");
                        } else {
                            showToast("收藏成功");
                        }
                        // Other screens listening for "refresh_position" are told to reload. The
                        // page is then fetched again, which replaces cvDetailBean and redraws the
                        // follow icon.
                        EventHelper.postByTag("refresh_position");
                        getPageData();
                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                        super.onFailure(e, message);
                        showToast(message);
                    }
                });
    }
}
