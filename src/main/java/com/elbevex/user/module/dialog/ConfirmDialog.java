/*
 * A centered confirm dialog whose title and subtitle come either from string resources or from
 * plain strings. show plays a centered animation after the base show. Both buttons close the
 * dialog before telling the optional listener which one was pressed.
 */
package com.elbevex.user.module.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.BaseDialog;
import com.elbevex.user.utils.DialogUtils;

public class ConfirmDialog extends BaseDialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;

    private final String title;
    private final String subTitle;

    private OnDialogConfirmListener onDialogConfirmListener;

    /**
     * Both resource ids are resolved at construction, so an invalid id fails here rather than when
     * the dialog is shown.
     */
    public ConfirmDialog(Context context, int titleResource, int subTitleResource) {
        super(context);
        title = context.getString(titleResource);
        subTitle = context.getString(subTitleResource);
    }

    public ConfirmDialog(Context context, String title, String subTitle) {
        super(context);
        this.title = title;
        this.subTitle = subTitle;
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_common_confirm;
    }

    @Override
    protected void onContentViewSet() {
        // Centers the window, matching the centered animation applied in show.
        getWindow().setGravity(Gravity.CENTER);
        tvTitle.setText(title);
        tvSubTitle.setText(subTitle);
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show, once the window is displayed.
        DialogUtils.animByCenter(getWindow());
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        // Both branches dismiss before calling the listener, and with no listener a tap only
        // closes the dialog.
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                if (onDialogConfirmListener != null) {
                    onDialogConfirmListener.onCancelClick();
                }
                break;
            case R.id.btn_confirm:
                dismiss();
                if (onDialogConfirmListener != null) {
                    onDialogConfirmListener.onConfirmClick();
                }
                break;
        }
    }

    public interface OnDialogConfirmListener {
        void onCancelClick();

        void onConfirmClick();
    }

    /**
     * Unlike the first-wins setters of the other dialogs, this replaces any earlier listener, and
     * passing null removes it.
     */
    public void setOnDialogConfirmListener(OnDialogConfirmListener onDialogConfirmListener) {
        this.onDialogConfirmListener = onDialogConfirmListener;
    }
}
