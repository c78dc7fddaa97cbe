/*
 * Hosts two fragment tabs in a ViewPager with a sliding tab strip, plus an entry that opens
 * CultivateRecordActivity. onContentViewSet builds the titles and fragments, attaches the pager
 * adapter, links the tab strip, then hides the record entry for personal users.
 */
package com.elbevex.user.module.common;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.elbevex.user.App;
import com.elbevex.user.R;
import com.elbevex.user.base.BaseFragmentPagerAdapter;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.module.company.CultivateRecordActivity;
import com.elbevex.user.module.fragment.DurgTrainingTextFragment;
import com.elbevex.user.module.fragment.DurgTrainingVideoFragment;
import com.elbevex.user.view.TitleToolBar;

import java.util.ArrayList;
import java.util.List;

public class DrugTrainingActivity extends MVPActivity {
    @BindView(R.id.title)
    TitleToolBar mTitle;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tab_layout;

    @Override
    protected int layoutId() {
        return R.layout.activity_durg_training;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        // Titles and fragments are index-aligned: the title at position i labels the fragment at
        // position i, so both lists must change together.
        List<String> titles = new ArrayList<>();
        titles.add("政策法规");
        titles.add("禁毒知识");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(DurgTrainingTextFragment.getInstance());
        fragments.add(DurgTrainingVideoFragment.getInstance());
        viewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), titles, fragments));
        // The tab strip builds its tabs from the pager's adapter, so the adapter is set first.
        tab_layout.setViewPager(viewPager);
        if (App.isPersonal()) {
            findViewById(R.id.tv_cultivate_record).setVisibility(View.GONE);
        }
        // The listener is attached even when the view was hidden above; a GONE view receives no
        // clicks, so it fires only for non-personal users.
        findViewById(R.id.tv_cultivate_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CultivateRecordActivity.startSelf(DrugTrainingActivity.this);
            }
        });
    }

}
