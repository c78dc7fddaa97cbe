package com.elbevex.user.module.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 字符串单选滚轮：BaseSelectDialog 的 String 版本，标签就是字符串本身。
 * The wheel starts on the entry equal to current (the text the caller shows now), or on the first
 * entry when nothing matches.
 */
public class SelectEmotionDialog extends BaseSelectDialog<String> {

    public SelectEmotionDialog(@NonNull Context context, String current, List<String> list) {
        super(context, list, new Transformer<String>() {
            @Override
            public String transform(String s) {
                return s;
            }
        }, current);
    }
}
