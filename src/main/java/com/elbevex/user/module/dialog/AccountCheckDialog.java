/*
 * Shows a dialog that tells the user whether the app is in personal or enterprise identity and
 * offers to switch to the other one. onContentViewSet chooses the image and both texts from
 * App.isPersonal(). Confirm and cancel taps are forwarded to a DialogClickListener that
 * setOnClickListener assigns only once.
 */
package com.elbevex.user.module.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.elbevex.user.App;
import com.elbevex.user.R;
import com.elbevex.user.base.BaseDialog;
import com.elbevex.user.utils.DialogClickListener;

public class AccountCheckDialog extends BaseDialog {

    @BindView(R.id.tv_title)
    ImageView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    /**
     * Receives the confirm and cancel taps. Because the field is public, it can also be assigned
     * directly, which skips the set-once guard in setOnClickListener.
     */
    public DialogClickListener clickListener;

    public AccountCheckDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_account_check;
    }

    @Override
    protected void onContentViewSet() {
        // In personal mode the text says the current identity is personal and the button offers to
        // switch to enterprise. In every other case the text and button are reversed.
        if (App.isPersonal()) {
            Glide.with(getContext()).load(R.drawable.icon_account_check_c).into(tv_title);
            tv_content.setText("您当前的身份是“个人”");
            tv_confirm.setText("切换为“企业”身份");
        } else {
            Glide.with(getContext()).load(R.drawable.icon_account_check_b).into(tv_title);
            tv_content.setText("您当前的身份是“企业”");
            tv_confirm.setText("切换为“个人”身份");
        }
    }

    /**
     * Confirm only forwards the tap to the listener and leaves the dialog open, so closing it is
     * left to the listener.
     */
    @OnClick(R.id.tv_confirm)
    void onClick() {
        if (clickListener != null) {
            clickListener.onConFirmClick();
        }
    }

    @OnClick(R.id.tv_cancel)
    void onClickCancel() {
        if (clickListener != null) {
            clickListener.onCancelClick();
        }
        dismiss();

    }

    public void setOnClickListener(DialogClickListener clickListener) {
        if (this.clickListener == null) {   //防止多次调用覆盖
            this.clickListener = clickListener;
        }
    }
}
