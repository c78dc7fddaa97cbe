/*
 * Hosts two child pages, UserTaskFragment at index 0 and TaskFragment at index 1, in a view pager
 * joined to a tab strip. App.isPersonal picks the page when the view is created, and the same
 * choice is applied again whenever an ACCOUNT_CHECK event arrives, so the shown page follows the
 * account type.
 */
package com.elbevex.user.module.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.elbevex.user.App;
import com.elbevex.user.R;
import com.elbevex.user.base.BaseFragmentPagerAdapter;
import com.elbevex.user.base.MVPFragment;
import com.elbevex.user.event.Event;
import com.elbevex.user.module.contacts.CommonContract;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.view.DisableViewPager;
import com.elbevex.user.view.tablayout.SmartTabLayout;

public class TaskBaseFragment extends MVPFragment<CommonPresenter> implements CommonContract.View {


    @BindView(R.id.viewpager)
    DisableViewPager viewPager;
    @BindView(R.id.tab_layout)
    SmartTabLayout tab_layout;


    @Override
    protected int layoutId() {
        return R.layout.fragment_task_base;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both tab titles are empty, so the two titles passed to the pager adapter carry no text.
        String[] tabs = new String[]{"", ""};
        viewPager.setAdapter(new BaseFragmentPagerAdapter(getChildFragmentManager(), tabs, new Fragment[]{new UserTaskFragment(), new TaskFragment()}));
        tab_layout.setViewPager(viewPager);
        // Index 0 is UserTaskFragment and index 1 is TaskFragment, matching the order of the
        // Fragment array above.
        if(App.isPersonal()){
            viewPager.setCurrentItem(0);
        } else{
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onEventReceived(Event<?> event) {
        super.onEventReceived(event);
        // Repeats the onViewCreated choice so a change of account type switches the visible page.
        if(event.tag.equals("ACCOUNT_CHECK")){
            if(App.isPersonal()){
                viewPager.setCurrentItem(0);
            } else{
                viewPager.setCurrentItem(1);
            }
        }
    }

}
