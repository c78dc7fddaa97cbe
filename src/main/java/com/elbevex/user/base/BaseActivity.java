/*
 * Base for every screen. onCreate sets the layoutId() layout, binds annotated views, lets the
 * subclass fill them in onContentViewSet(), and only then registers with the event bus, so sticky
 * events arrive last. A touch-down outside the focused EditText hides the keyboard, and finish()
 * hides it too. onDestroy undoes the registration and the binding in the reverse order.
 */
package com.elbevex.user.base;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elbevex.user.event.Event;
import com.elbevex.user.event.EventHelper;
import com.elbevex.user.utils.KeyBoardUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 所有页面的基类：设置布局、绑定ButterKnife、注册EventBus（粘性事件），
 * 点击输入框以外的区域时收起软键盘。
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Null before onCreate binds and after onDestroy unbinds, so unbind runs at most once per
     * activity.
     */
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        // Binding must follow setContentView, because the views are looked up in the layout just
        // set.
        unbinder = ButterKnife.bind(this);
        // Bound views can be used here; the Bundle is null on a first launch and holds saved state
        // after a recreation.
        onContentViewSet(savedInstanceState);
        // Registered after the page is set up, so a waiting sticky event finds the views and
        // fields ready.
        EventHelper.register(this);
    }

    /**
     * 页面布局
     */
    protected abstract int layoutId();

    /**
     * 布局设置并绑定完成后调用
     */
    protected abstract void onContentViewSet(Bundle savedInstanceState);

    /**
     * 接收EventHelper发出的事件（含粘性事件），在发送线程上调用；子类按tag处理。
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void onEventReceived(Event<?> event) {
    }

    /**
     * 是否由基类处理触摸：点击当前输入框以外的地方时收起软键盘
     */
    protected boolean delegateDispatchTouchEvent() {
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so a drag or lift never hides the keyboard; the event is
        // passed on below in every case.
        if (delegateDispatchTouchEvent() && ev.getAction() == MotionEvent.ACTION_DOWN) {
            View focus = getCurrentFocus();
            if (focus instanceof EditText && !isTouchInside(focus, ev)) {
                KeyBoardUtils.hideKeyboard(focus);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isTouchInside(View view, MotionEvent ev) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        // Tests the touch's raw position against the view's global visible rectangle; e.g. for the
        // rect (0,100)-(500,200), a tap at (250,150) is inside and the keyboard stays up.
        return rect.contains((int) ev.getRawX(), (int) ev.getRawY());
    }

    /**
     * 关闭页面前先收起软键盘
     */
    @Override
    public void finish() {
        View focus = getCurrentFocus();
        if (focus != null) {
            KeyBoardUtils.hideKeyboard(focus);
        }
        super.finish();
    }

    /**
     * 直接关闭页面，跳过子类重写的finish()
     */
    public void supperFinish() {
        // Goes straight to AppCompatActivity.finish, so both the keyboard hiding in this class's
        // finish() and any subclass override are skipped.
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before unbinding keeps event handlers from running against view fields
        // that unbind is about to clear.
        EventHelper.unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
