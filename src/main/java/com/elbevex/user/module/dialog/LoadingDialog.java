package com.elbevex.user.module.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;

import com.elbevex.user.R;
import com.elbevex.user.base.BaseDialog;

/**
 * 加载中弹窗：一个小的转圈进度框。MVPActivity / MVPFragment 在请求期间 show，结束后 dismiss。
 */
public class LoadingDialog extends BaseDialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_loading;
    }

    @Override
    protected void onContentViewSet() {
        // A small centred box over a transparent window; a touch outside does not close it.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Skipped while already showing, or when the host activity is finishing (a window can no
     * longer be added to it then).
     */
    @Override
    public void show() {
        if (isShowing()) {
            return;
        }
        // The dialog's context is usually a theme wrapper around the activity, so unwrap it.
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        super.show();
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            super.dismiss();
        }
    }
}
