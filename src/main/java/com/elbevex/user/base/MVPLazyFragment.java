/*
 * Fragment base that reports visibility changes only once the activity has been created.
 * onActivityCreated reports the initial visible state, later visibility hints report each change,
 * and onDestroyView stops reports until the next creation.
 */
package com.elbevex.user.base;

import android.os.Bundle;

/**
 * 遵循MVP规则的Fragment基类.
 */

public abstract class MVPLazyFragment<P extends BasePresenter> extends MVPFragment<P> {
    private boolean created;//是否创建完成

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before onActivityCreated are ignored; onActivityCreated then reports
        // the current hint.
        if (!created) {
            return;
        }
        if (isVisibleToUser) {
            //显示
            onFragmentVisibleChange(true);
        } else {
            //不显示
            onFragmentVisibleChange(false);
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        created = true;
        if (getUserVisibleHint()) {
            onFragmentVisibleChange(true);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset so hints that arrive after the view is destroyed are ignored until it is created
        // again.
        created = false;
    }

    /**
     * 当该Fragment结束创建并且进行可见状态切换的时候回调
     */
    protected abstract void onFragmentVisibleChange(boolean isVisible);

}
