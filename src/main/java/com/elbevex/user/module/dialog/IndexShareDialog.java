/*
 * A bottom share sheet that spans the screen width and reports the chosen share target as an int.
 * tv_share_wechat sends 0 and tv_share_pyq sends 1, and both then close the sheet. tv_close closes
 * it with no callback.
 */
package com.elbevex.user.module.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.elbevex.user.R;
import com.elbevex.user.base.BaseDialog;
import com.elbevex.user.utils.ScreenUtils;

public class IndexShareDialog extends BaseDialog {
    private OnSelectOnClickListener listener;

    public IndexShareDialog(Context context) {
        super(context);
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_share;
    }

    @Override
    protected void onContentViewSet() {
        // Sets the width to the full screen width through the window attributes, with bottom
        // gravity and the BottomDialog window animation.
        getWindow().getAttributes().width = ScreenUtils.getScreenWidth();
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.BottomDialog);

        // Views are looked up with findViewById rather than bound, so these handlers are attached
        // each time content setup runs and have no debouncing.
        findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        findViewById(R.id.tv_share_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onShare(0);
                }
                dismiss();
            }
        });

        findViewById(R.id.tv_share_pyq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onShare(1);
                }
                dismiss();
            }
        });
    }

    public void setListener(OnSelectOnClickListener listener) {
        this.listener = listener;
    }

    public interface OnSelectOnClickListener {
        void onShare(int type);
    }
}
