/*
 * Asks the user to choose a company or personal account before going on. It also offers static
 * entry points, one of which first shows a "please log in first" toast. A tap on either an
 * option's row or its label selects that option, clears the other, selects the next button and
 * records type. Tapping next passes that type to OneKeyLoginActivity.
 */
package com.elbevex.user.module.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.view.tui.TUILinearLayout;
import com.elbevex.user.view.tui.TUITextView;
import com.elbevex.user.widget.toast.ToastManager;

public class UserCheckActivity extends MVPActivity {

    @BindView(R.id.ll_company)
    TUILinearLayout llCompany;
    @BindView(R.id.tv_company)
    TUITextView tv_company;
    @BindView(R.id.ll_user)
    TUILinearLayout ll_user;
    @BindView(R.id.tv_user)
    TUITextView tv_user;
    @BindView(R.id.tv_next)
    TUITextView tv_next;

    // 0: company, 1: personal user, -1: nothing chosen yet
    private int type = -1;

    /**
     * A null activity returns at once, so no toast is shown without a screen to open.
     */
    public static void requireSelf(Activity activity) {
        if (activity == null) return;
        ToastManager.getInstance().show("请先登录");
        startSelf(activity);
    }

    public static void startSelf(Activity activity) {
        if (activity == null) return;
        activity.startActivity(new Intent(activity, UserCheckActivity.class));
        // Slides in from the bottom while the calling screen stays in place.
        activity.overridePendingTransition(R.anim.in_from_bottom, R.anim.keep_activity);
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {

    }

    @OnClick({R.id.ll_company, R.id.ll_user, R.id.tv_company, R.id.tv_user, R.id.tv_next})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_company:
            case R.id.tv_company:
                // The row and its label are selected together, so tapping either one gives the
                // same look and the same type.
                llCompany.setSelected(true);
                tv_company.setSelected(true);
                ll_user.setSelected(false);
                tv_user.setSelected(false);
                tv_next.setSelected(true);
                type = 0;
                break;
            case R.id.ll_user:
            case R.id.tv_user:
                llCompany.setSelected(false);
                tv_company.setSelected(false);
                ll_user.setSelected(true);
                tv_user.setSelected(true);
                tv_next.setSelected(true);
                type = 1;
                break;
            case R.id.tv_next:
                // In this class, tv_next is selected only by the two option branches, and they
                // also set type to 0 or 1.
                if (!tv_next.isSelected()) return;
                // This screen is not finished, so going back returns here with the earlier choice
                // still selected.
                OneKeyLoginActivity.startSelf(this, type);
                break;
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_user_check;
    }
}
