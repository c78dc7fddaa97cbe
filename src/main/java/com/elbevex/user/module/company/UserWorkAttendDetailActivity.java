/*
 * Shows one employee's attendance records by day inside a pager with a single tab. Callers open it
 * with startSelf, which passes the group id, user id and display name as extras and plays a
 * slide-in transition. onContentViewSet reads these back, sets the title from the name and hands
 * both ids to a single day fragment with one tab title.
 */
package com.elbevex.user.module.company;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.elbevex.user.R;
import com.elbevex.user.base.BaseFragmentPagerAdapter;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.module.fragment.UserWorkAttendTotalItemDayFragment;
import com.elbevex.user.view.TitleToolBar;

import java.util.ArrayList;
import java.util.List;

/**
 *  某一员工打卡详情 按天查看
 */
public class UserWorkAttendDetailActivity extends MVPActivity {
    @BindView(R.id.title)
    TitleToolBar title;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tab_layout;

    private String groupId;
    private String userId;

    /**
     * The extra keys here must match the ones read in onContentViewSet; if they differ, the ids
     * and the title come back null.
     */
    public static void startSelf(Activity activity, String groupId, String userId, String name) {
        activity.startActivity(new Intent(activity, UserWorkAttendDetailActivity.class)
                .putExtra("extra_group_id", groupId)
                .putExtra("extra_user_id", userId)
                .putExtra("extra_user_name",name));
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }
    @Override
    protected int layoutId() {
        return R.layout.activity_user_work_attend_detail;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        groupId = getIntent().getStringExtra("extra_group_id");
        userId = getIntent().getStringExtra("extra_user_id");
        title.setTitle(getIntent().getStringExtra("extra_user_name"));
        List<String> strings = new ArrayList<>();
        // The title list and the fragment list each hold exactly one entry.
        strings.add("\u65e5");

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(UserWorkAttendTotalItemDayFragment.getInstance(groupId, userId,1));
        viewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), strings, fragments));
        tab_layout.setViewPager(viewPager);
    }
}
