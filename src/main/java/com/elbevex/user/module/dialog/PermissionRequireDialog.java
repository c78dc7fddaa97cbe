/*
 * Shows a title and message passed to the constructor, and offers two buttons that each close the
 * dialog and then notify an optional listener. The strings are held in fields until
 * onContentViewSet writes them to the bound text views.
 */
package com.elbevex.user.module.dialog;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.BaseDialog;

/**
 * 权限被拒绝后的提示：说明需要哪些权限，"去设置"交给调用方跳转系统设置，"取消"只关闭。
 * Both buttons close the dialog after notifying the listener.
 */
public class PermissionRequireDialog extends BaseDialog {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_content)
    TextView tv_content;

    /**
     * Passed straight to setText, so null shows as empty text.
     */
    private String title;
    private String msg;
    private OnFunctionListener onFunctionListener;

    public PermissionRequireDialog(Context context, String title, String msg) {
        super(context);
        this.title = title;
        this.msg = msg;
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_permission_require;
    }

    @Override
    protected void onContentViewSet() {
        tv_title.setText(title);
        tv_content.setText(msg);
    }

    @OnClick(R.id.tv_setting)
    void onSettingClick() {
        // The dialog is already dismissed when the listener runs; with no listener set, the button
        // only closes it.
        dismiss();
        if (onFunctionListener != null) {
            onFunctionListener.onSettingClick();
        }
    }

    @OnClick(R.id.tv_cancel)
    void onCancelClick() {
        dismiss();
        if (onFunctionListener != null) {
            onFunctionListener.onCancelClick();
        }
    }

    public void setOnFunctionListener(OnFunctionListener onFunctionListener) {
        this.onFunctionListener = onFunctionListener;
    }

    /**
     * With no listener set, both buttons just close the dialog; neither callback carries any
     * argument.
     */
    public interface OnFunctionListener {
        void onSettingClick();

        void onCancelClick();
    }
}
