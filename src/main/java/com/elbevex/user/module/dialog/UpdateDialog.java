/*
 * Shows a newer app version from a LatestVersionBean passed at construction and lets the user open
 * its download URL in another app. onContentViewSet fills the texts after the views are bound. The
 * update button builds an ACTION_VIEW intent from the bean's URL and closes the dialog only after
 * the intent has started. An empty URL or a missing handling app is reported by toast, and the
 * dialog stays open in either case.
 */
package com.elbevex.user.module.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.BaseDialog;
import com.elbevex.user.module.bean.LatestVersionBean;
import com.elbevex.user.widget.toast.ToastManager;

/**
 * 版本更新提示：显示新版本号、大小和更新说明。"立即更新"用浏览器打开下载地址。
 * A forced update hides "以后再说" and stays open after the download link is opened.
 */
public class UpdateDialog extends BaseDialog {

    @BindView(R.id.tv_version)
    TextView tv_version;

    @BindView(R.id.tv_size)
    TextView tv_size;

    @BindView(R.id.tv_content)
    TextView tv_content;

    @BindView(R.id.tv_cancel)
    TextView tv_cancel;

    private LatestVersionBean bean;

    public UpdateDialog(Context context, LatestVersionBean bean) {
        super(context);
        this.bean = bean;
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_update;
    }

    @Override
    protected void onContentViewSet() {
        // A null version string shows as just the prefix rather than the text "null".
        tv_version.setText("发现新版本 " + (bean.getVersionStr() == null ? "" : bean.getVersionStr()));
        // The size line is hidden when the size is null or empty; otherwise it gets the label
        // prefix.
        if (TextUtils.isEmpty(bean.getVersionSize())) {
            tv_size.setVisibility(View.GONE);
        } else {
            tv_size.setText("安装包大小：" + bean.getVersionSize());
        }
        tv_content.setText(bean.getVersionDesc());
        tv_cancel.setVisibility(bean.isForce() ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.tv_update)
    void onUpdateClick() {
        String url = bean.getUpdateUrl();
        if (TextUtils.isEmpty(url)) {
            ToastManager.getInstance().show("下载地址无效");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets the intent start even when the dialog's context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastManager.getInstance().show("未找到可以打开下载地址的应用");
            // Returning here keeps the dialog open, even for an optional update, so the user can
            // try again.
            return;
        }
        // Reached only after startActivity succeeded.
        if (!bean.isForce()) {
            dismiss();
        }
    }

    @OnClick(R.id.tv_cancel)
    void onCancelClick() {
        dismiss();
    }
}
