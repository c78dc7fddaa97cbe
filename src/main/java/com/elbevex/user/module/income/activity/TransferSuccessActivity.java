/*
 * Shows a fixed transfer-success layout whose tv_next button closes the screen; nothing else is
 * set up when the content view is set.
 */
package com.elbevex.user.module.income.activity;

import android.os.Bundle;

import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;

public class TransferSuccessActivity extends MVPActivity {

  @Override
  protected int layoutId() {
    return R.layout.activity_transfer_success;
  }

  @Override
  protected void onContentViewSet(Bundle savedInstanceState) {

  }

  @OnClick(R.id.tv_next)
  void onClick() {
    finish();
  }
}
