/*
 * Asks the user whether to accept an enterprise invitation described by a notice bean, reusing the
 * generic message dialog's layout. Confirm notifies the listener and closes. Cancel only closes,
 * with no callback.
 */
package com.elbevex.user.module.dialog;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.BaseDialog;
import com.elbevex.user.module.bean.MsgNoticeBase;
import com.elbevex.user.utils.DialogClickListener;

public class CompanyInviteDialog extends BaseDialog {

    public DialogClickListener clickListener;

    MsgNoticeBase.MsgNoticeBean bean;

    @BindView(R.id.tv_content)
    TextView content;

    public CompanyInviteDialog(Context context, MsgNoticeBase.MsgNoticeBean bean) {
        super(context);
        this.bean = bean;

    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_company_invite;
    }

    @Override
    protected void onContentViewSet() {

        // The inviting enterprise comes from the bean, so bean must be non-null when the content
        // is filled. A null enterprise name shows as "null".
        String sb = bean.getInviteEnterprise() +
                "会所邀请您加入企业,您是否同意";
        content.setText(sb);

    }

    @OnClick(R.id.tv_confirm)
    void onClick() {
        if (clickListener != null) {
            clickListener.onConFirmClick();
        }
        dismiss();
    }

    @OnClick(R.id.tv_cancel)
    void onClickCancel() {
        dismiss();
    }

    /**
     * Only the first listener assigned is kept.
     */
    public void setOnClickListener(DialogClickListener clickListener) {
        if (this.clickListener == null) {
            this.clickListener = clickListener;
        }
    }
}
