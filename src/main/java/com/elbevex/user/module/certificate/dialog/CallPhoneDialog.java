/*
 * Shows a stored phone number in a full-width dialog at the bottom of the screen and offers to
 * call it or cancel. The number captured in the constructor is written into tvPhone once the
 * content view exists. The call button hands the number to IntentUtils.callPhone, and cancel
 * dismisses the dialog.
 */
package com.elbevex.user.module.certificate.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.BaseDialog;
import com.elbevex.user.utils.IntentUtils;
import com.elbevex.user.utils.ScreenUtils;

public class CallPhoneDialog extends BaseDialog {
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    private String phone;

    public CallPhoneDialog(Context context, String phones) {
        super(context);
        phone = phones;
    }

    @OnClick({R.id.tv_call, R.id.tv_cancel})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_call:
                // The dialog stays open after starting the call; only cancel dismisses it.
                IntentUtils.callPhone(getContext(), phone);
                break;
            default:
                break;
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_call_phone;
    }

    @Override
    protected void onContentViewSet() {
        getWindow().getAttributes().width = ScreenUtils.getScreenWidth();
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.BottomDialog);
        // tvPhone must already be bound at this point, or setText throws NullPointerException.
        tvPhone.setText(phone);
    }
}
