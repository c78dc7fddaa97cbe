/*
 * Receives the files of one multi-select result, at most maxCount of them.
 */
package com.elbevex.user.widget.image.selector;

import java.io.File;
import java.util.List;

/**
 * 多选图片的结果回调，按选择顺序给出，取消时不回调
 */
public interface MultiCallback {

    void onSelect(List<File> files);
}
