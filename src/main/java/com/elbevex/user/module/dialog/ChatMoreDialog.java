/*
 * Shows a full-width bottom sheet with three entries. One starts JobCompanyDetailActivity with
 * placeId, one starts ReportActivity with userId, and one just closes the sheet. The company entry
 * is visible only when App.isPersonal() is true, and each of the three entries dismisses the
 * sheet.
 */
package com.elbevex.user.module.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.user.App;
import com.elbevex.user.R;
import com.elbevex.user.base.BaseDialog;
import com.elbevex.user.module.job.activity.JobCompanyDetailActivity;
import com.elbevex.user.module.report.ReportActivity;
import com.elbevex.user.utils.ScreenUtils;

public class ChatMoreDialog extends BaseDialog {
    @BindView(R.id.tv_company_info)
    TextView tv_company_info;
    private String placeId;
    private String userId;

    public ChatMoreDialog(@NonNull Context context, String placeId, String userId) {
        super(context);
        this.placeId = placeId;
        this.userId = userId;
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_chat_more;
    }

    @Override
    protected void onContentViewSet() {
        getWindow().getAttributes().width = ScreenUtils.getScreenWidth();
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.BottomDialog);
        // When set to GONE, the company entry takes up no layout space.
        if (App.isPersonal()) {
            tv_company_info.setVisibility(View.VISIBLE);
        } else {
            tv_company_info.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_company_info, R.id.tv_report, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_company_info:
                // The activity is started with the dialog's context before dismiss runs. placeId
                // and userId are passed on exactly as the constructor received them.
                JobCompanyDetailActivity.startSelf(getContext(), placeId);
                dismiss();
                break;
            case R.id.tv_report:
                ReportActivity.startSelf(getContext(), userId);
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }
}
