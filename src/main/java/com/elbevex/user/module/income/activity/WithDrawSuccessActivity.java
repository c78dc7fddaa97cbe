/*
 * Confirmation screen opened after a successful withdrawal; it sets its layout and closes when the
 * next view is clicked.
 */
package com.elbevex.user.module.income.activity;

import android.os.Bundle;

import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;

public class WithDrawSuccessActivity extends MVPActivity {


    @Override
    protected int layoutId() {
        return R.layout.activity_withdraw_success;
    }

    @Override
    protected void onContentViewSet(Bundle bundle) {

    }

    @OnClick({R.id.tv_next})
    void onClick() {
        finish();
    }


}
