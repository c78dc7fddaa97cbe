/*
 * Dialog base that builds its content in the constructor (BaseDialogStyle theme, the layoutId()
 * layout, bindings on the window's decor view) but fills it in onContentViewSet() from onCreate,
 * so fields a subclass sets after super() are ready.
 */
package com.elbevex.user.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.elbevex.user.R;

/**
 * 弹窗基类：无标题、透明背景（样式BaseDialogStyle）。构造时设置layoutId()的布局并绑定ButterKnife；
 * onContentViewSet()在第一次show()时调用，此时子类构造方法里保存的参数已就绪。
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context, R.style.BaseDialogStyle);
        setContentView(layoutId());
        ButterKnife.bind(this, getWindow().getDecorView());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onContentViewSet();
    }

    /**
     * 弹窗布局
     */
    protected abstract int layoutId();

    /**
     * 第一次显示前调用，在这里填充视图
     */
    protected abstract void onContentViewSet();
}
