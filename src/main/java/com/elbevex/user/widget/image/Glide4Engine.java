/*
 * Static helper that starts an image load into an ImageView through GlideApp, using the default
 * header icon as both placeholder and error image.
 */
package com.elbevex.user.widget.image;

import android.content.Context;
import android.widget.ImageView;

import com.elbevex.user.R;

/**
 * 基于 Glide 4 的图片加载
 */
public final class Glide4Engine {

    private Glide4Engine() {
    }

    /**
     * 加载头像等图片，加载中和失败（含地址为空）时显示默认头像
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        GlideApp.with(context)
                .load(url)
                .placeholder(R.mipmap.icon_default_header)
                .error(R.mipmap.icon_default_header)
                .into(imageView);
    }
}
