/*
 * Receives one file from a camera or single-album request, cropped if requested.
 */
package com.elbevex.user.widget.image.selector;

import java.io.File;

/**
 * 选择/拍摄一张图片的结果回调，取消时不回调
 */
public interface SingleCallback {

    void onSelect(File file);
}
