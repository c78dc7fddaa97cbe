/*
 * Shows a dialog built from dialog_cert_upload_default whose only handled action is closing it
 * through img_close. onContentViewSet does no extra window setup, so size and position stay as
 * BaseDialog leaves them.
 */
package com.elbevex.user.module.certificate.dialog;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.BaseDialog;

public class CertUploadDefaultDialog extends BaseDialog {
    public CertUploadDefaultDialog(Context context) {
        super(context);
    }

    @OnClick({R.id.img_close})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            default:
                break;
        }
    }


    @Override
    protected int layoutId() {
        return R.layout.dialog_cert_upload_default;
    }

    @Override
    protected void onContentViewSet() {

    }
}
