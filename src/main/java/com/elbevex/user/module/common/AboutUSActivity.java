/*
 * Shows the app's version name and turns taps on five entries into navigation. Two entries open
 * WebActivity with a fixed title and page address. Three entries open AboutUsImageActivity with a
 * type code of 1, 2 or 3, and that code decides which certificate image and title it shows.
 */
package com.elbevex.user.module.common;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.common.util.AppInfoUtil;
import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.base.WebActivity;

public class AboutUSActivity extends MVPActivity {
	@BindView(R.id.tv_version)
	TextView tv_version;

	@Override
	protected int layoutId() {
		return R.layout.activity_about_us;
	}

	@Override
	protected void onContentViewSet(Bundle savedInstanceState) {
		// The version name is read at runtime from the app's package info, so the label always
		// matches the installed build.
		tv_version.setText("当前版本：v" + AppInfoUtil.getAppVersionName(getContext()));
	}

	@OnClick({R.id.tv_user,
			R.id.tv_private,
			R.id.tv_yyzz,
			R.id.tv_rlzyxkz,
			R.id.tv_rlzyfwbapz})
	void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_user:
				WebActivity.startSelf(this, "用户协议", "https://h5.company.example/bc-agreement.html", false);
				break;
			case R.id.tv_private:
				WebActivity.startSelf(this, "隐私政策", "https://h5.company.example/bc-privacy.html", false);
				break;
			case R.id.tv_yyzz:
				// These codes must agree with the checks in AboutUsImageActivity.onContentViewSet,
				// where 1 and 2 pick their own image and any other value falls to the third.
				AboutUsImageActivity.startSelf(this, 1);
				break;
			case R.id.tv_rlzyxkz:
				AboutUsImageActivity.startSelf(this, 2);
				break;
			case R.id.tv_rlzyfwbapz:
				AboutUsImageActivity.startSelf(this, 3);
				break;
		}
	}
}
