package com.elbevex.user.module.common;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.elbevex.user.App;
import com.elbevex.user.R;
import com.elbevex.user.base.BaseFragmentPagerAdapter;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.module.fragment.MsgNoticeCVFragment;
import com.elbevex.user.module.fragment.MsgNoticeSysFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息通知：系统通知，以及按身份区分的两个沟通/简历通知列表（首页铃铛进入）。
 */
public class MsgNoticeActivity extends MVPActivity {
    @BindView(R.id.tab_layout)
    SlidingTabLayout tab_layout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected int layoutId() {
        return R.layout.activity_msg_notice;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        // Titles and fragments pair up by index. MsgNoticeCVFragment's status: personal 3 (chats with
        // recruiters) and 4 (invitations), company 1 (chats with job seekers) and 2 (received CVs).
        boolean personal = App.isPersonal();
        List<String> titles = new ArrayList<>();
        titles.add("系统通知");
        titles.add("沟通过");
        titles.add(personal ? "邀请投递" : "已收简历");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MsgNoticeSysFragment());
        fragments.add(MsgNoticeCVFragment.getInstance(personal ? 3 : 1));
        fragments.add(MsgNoticeCVFragment.getInstance(personal ? 4 : 2));
        viewpager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), titles, fragments));
        // The tab strip builds its tabs from the pager's adapter, so the adapter is set first.
        tab_layout.setViewPager(viewpager);
    }
}
