/*
 * Shows one of several fragments in one container, keeping the others added but hidden. Each page
 * is tagged "fragment_helper_" plus its index, so after recreation switchFragment finds the
 * fragments the FragmentManager restored instead of adding duplicates. The current index is saved
 * by onSaveInstanceState and read back when a non-null state is passed to create; nothing is shown
 * until switchFragment is called.
 */
package com.elbevex.user.utils;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * 多个 Fragment 在同一容器里切换（add/show/hide），切换时不重建。
 * 页面重建后按 tag 找回已有的 Fragment，并恢复当前页。
 */
public final class FragmentHelper {

    private static final String KEY_CURRENT = "fragment_helper_current";
    private static final String TAG_PREFIX = "fragment_helper_";

    private final FragmentManager fragmentManager;
    private final int containerId;
    private final FragmentData[] datas;
    /**
     * -1 means no page has been switched to yet, and is also what a missing saved value yields.
     */
    private int current = -1;

    private FragmentHelper(FragmentManager fragmentManager, int containerId, Bundle savedInstanceState, FragmentData[] datas) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.datas = datas;
        if (savedInstanceState != null) {
            current = savedInstanceState.getInt(KEY_CURRENT, -1);
        }
    }

    /**
     * @param fragmentManager    FragmentManager
     * @param containerId        容器 id
     * @param savedInstanceState 页面的 savedInstanceState，可为 null
     * @param datas              各页，下标即 switchFragment 的参数
     */
    public static FragmentHelper create(FragmentManager fragmentManager, int containerId, Bundle savedInstanceState, FragmentData... datas) {
        return new FragmentHelper(fragmentManager, containerId, savedInstanceState, datas);
    }

    /**
     * 显示第 index 页，隐藏其余已添加的页；index 越界时不处理
     */
    public void switchFragment(int index) {
        if (index < 0 || index >= datas.length) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < datas.length; i++) {
            // A fragment restored by the system is found here by tag, so it is shown rather than
            // the FragmentData's own instance being added a second time.
            Fragment added = fragmentManager.findFragmentByTag(tag(i));
            if (i == index) {
                if (added == null) {
                    // A page is created only on its first display, through
                    // FragmentData.getFragment.
                    transaction.add(containerId, datas[i].getFragment(), tag(i));
                } else {
                    transaction.show(added);
                }
            } else if (added != null) {
                transaction.hide(added);
            }
        }
        // Allowing state loss avoids an exception when switching after state was saved, at the
        // cost of that switch not being restored; running pending transactions at once makes the
        // change visible to the next findFragmentByTag.
        transaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
        current = index;
    }

    public void onSaveInstanceState(Bundle outState) {
        // Must be called from the host's own onSaveInstanceState for the index to survive
        // recreation.
        outState.putInt(KEY_CURRENT, current);
    }

    private static String tag(int index) {
        return TAG_PREFIX + index;
    }

    /**
     * 一页的内容：现成的 Fragment 实例，或在第一次显示时用无参构造创建的 Fragment 类
     */
    public static final class FragmentData {

        private Fragment fragment;
        private final Class<? extends Fragment> clazz;

        private FragmentData(Fragment fragment, Class<? extends Fragment> clazz) {
            this.fragment = fragment;
            this.clazz = clazz;
        }

        public static FragmentData create(Fragment fragment) {
            // fragment must not be null, since its class is read here.
            return new FragmentData(fragment, fragment.getClass());
        }

        public static FragmentData create(Class<? extends Fragment> clazz) {
            return new FragmentData(null, clazz);
        }

        Fragment getFragment() {
            if (fragment == null) {
                try {
                    // Needs an accessible no-argument constructor, otherwise creation fails with
                    // an IllegalStateException naming the class; the created instance is kept for
                    // later calls.
                    fragment = clazz.newInstance();
                } catch (IllegalAccessException | InstantiationException e) {
                    throw new IllegalStateException("cannot create " + clazz.getName(), e);
                }
            }
            return fragment;
        }
    }
}
