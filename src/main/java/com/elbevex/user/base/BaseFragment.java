/*
 * Base for fragments whose bindings and event subscription follow the view rather than the
 * fragment. The layoutId() layout is inflated in onCreateView, views are bound and the bus
 * registered in onViewCreated, and onDestroyView reverses both before the view is dropped.
 */
package com.elbevex.user.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elbevex.user.event.Event;
import com.elbevex.user.event.EventHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment基类：加载layoutId()的布局，在onViewCreated中绑定ButterKnife并注册EventBus，
 * onDestroyView时解绑、注销。
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Non-null only while a view exists; it is reset to null, so a second onDestroyView skips the
     * unbind.
     */
    private Unbinder unbinder;

    /**
     * 页面布局
     */
    protected abstract int layoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(layoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding follows each new view, so a fragment coming back from the back stack gets fresh
        // bindings to its recreated view.
        unbinder = ButterKnife.bind(this, view);
        EventHelper.register(this);
    }

    /**
     * 接收EventHelper发出的事件（含粘性事件），在发送线程上调用；子类按tag处理。
     * 只在视图存在期间（onViewCreated到onDestroyView）收到。
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void onEventReceived(Event<?> event) {
    }

    @Override
    public void onDestroyView() {
        // Unregistering first stops handlers from running against fields that unbind is about to
        // clear.
        EventHelper.unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
