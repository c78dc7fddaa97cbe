/*
 * A generic two-button message dialog filled from four caller-supplied strings: title, body,
 * confirm label and cancel label. An empty title, body or cancel label hides that view, so the
 * same layout can serve as a one-button notice. Confirm only reports to the listener and leaves
 * the dialog open; cancel reports and then closes.
 */
package com.elbevex.user.module.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.BaseDialog;
import com.elbevex.user.utils.DialogClickListener;

public class CommonShowDialog extends BaseDialog {

    public DialogClickListener clickListener;

    private String title;
    private String content;
    private String confirm;
    private String cancel;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_content)
    TextView tv_content;

    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    @BindView(R.id.tv_cancel)
    TextView tv_cancel;

    public CommonShowDialog(Context context, String title, String content, String confirm, String cancel) {
        super(context);
        this.title = title;
        this.content = content;
        this.confirm = confirm;
        this.cancel = cancel;
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_company_invite;
    }

    @Override
    protected void onContentViewSet() {
        tv_title.setText(title);
        // title, content and cancel must be non-null because equals is called on them. confirm is
        // only set as text, so an empty confirm label stays visible.
        if (title.equals("")) {
            tv_title.setVisibility(View.GONE);
        }

        tv_content.setText(content);
        if (content.equals("")) {
            tv_content.setVisibility(View.GONE);
        }

        tv_confirm.setText(confirm);
        tv_cancel.setText(cancel);
        if (cancel.equals("")) {
            tv_cancel.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_confirm)
    void onClick() {
        // This does not dismiss, so the listener must close the dialog itself if needed.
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
        if (this.clickListener == null) {
            this.clickListener = clickListener;
        }
    }
}
