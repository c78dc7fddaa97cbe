/*
 * Shows one of three certificate images on a single page, with a matching toolbar title. startSelf
 * puts the integer "extra_type" into the launch intent, and onContentViewSet reads it back to pick
 * the image. The codes are 1, 2 and anything else.
 */
package com.elbevex.user.module.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.view.TitleToolBar;

public class AboutUsImageActivity extends MVPActivity {
	@BindView(R.id.title)
	TitleToolBar title;
	@BindView(R.id.img_path)
	ImageView imgPath;
	/**
	 * Holds the type read from the intent. It stays 0 until onContentViewSet runs.
	 */
	private int extraType = 0;

	/**
	 * Starts this page with the given type code and plays a slide-in-from-right transition in
	 * place of the default animation.
	 */
	public static void startSelf(Activity activity, int type) {
		activity.startActivity(new Intent(activity, AboutUsImageActivity.class).putExtra("extra_type", type));
		activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
	}

	@Override
	protected int layoutId() {
		return R.layout.activity_about_us_img;
	}

	@Override
	protected void onContentViewSet(Bundle savedInstanceState) {
		// If the extra is missing, the type is 0, and like any value other than 1 or 2 it shows
		// the third image.
		extraType = getIntent().getIntExtra("extra_type", 0);
		if (extraType == 1) {//营业执照
			title.setTitle("营业执照");
			// Glide loads the bundled image resource into imgPath off the main thread and ties the
			// request to this activity's lifecycle.
			Glide.with(this).load(R.mipmap.img_yyzz).into(imgPath);
		} else if (extraType == 2) {//人力资源许可证
			title.setTitle("人力资源许可证");
			Glide.with(this).load(R.mipmap.img_rlzyxkz).into(imgPath);
		} else {//人力资源服务备案凭证
			title.setTitle("人力资源服务备案凭证");
			Glide.with(this).load(R.mipmap.img_rlzybapz).into(imgPath);
		}
	}
}
