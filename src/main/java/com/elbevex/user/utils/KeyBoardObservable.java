/*
 * Infers whether the soft keyboard is showing from the heights a root layout reports on each
 * measure, and notifies the observers only when that state changes. A shown keyboard's height is
 * saved through KeyBoardUtils, so observers can still be given a height when it hides.
 */
package com.elbevex.user.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 通过根布局每次测量时的高度判断软键盘的显示与隐藏：
 * 布局高度比见过的最大高度少了屏幕高度的 1/4 以上时认为键盘弹出，差值即键盘高度。
 * 状态改变时通知所有 KeyBoardObserver。
 */
public class KeyBoardObservable {

    private final List<KeyBoardObserver> observers = new ArrayList<>();

    /**
     * 没有键盘时的布局高度（见过的最大值）
     */
    private int maxHeight;

    private boolean keyBoardShow;

    /**
     * 根布局 onMeasure 时调用
     *
     * @param height 本次测量的高度
     */
    public void beforeMeasure(Context context, int height) {
        if (height <= 0) {
            return;
        }
        if (height > maxHeight) {
            maxHeight = height;
        }
        // Example: a 2400px screen gives a threshold of 600; with maxHeight 2200 and height 1400
        // the diff is 800, so the keyboard counts as shown with height 800.
        int diff = maxHeight - height;
        int threshold = context.getResources().getDisplayMetrics().heightPixels / 4;
        boolean show = diff > threshold;
        // Further measures in the same state notify nobody.
        if (show == keyBoardShow) {
            return;
        }
        keyBoardShow = show;
        // On hide the diff is near zero, so observers get the last saved height (or the default)
        // instead.
        int keyboardHeight = show ? diff : KeyBoardUtils.getKeyboardHeight(context);
        if (show) {
            KeyBoardUtils.saveKeyboardHeight(diff);
        }
        // Iterating over a copy lets an observer call addObserver or clear during its callback
        // without a ConcurrentModificationException.
        for (KeyBoardObserver observer : new ArrayList<>(observers)) {
            observer.call(show, keyboardHeight);
        }
    }

    public boolean isKeyBoardShow() {
        return keyBoardShow;
    }

    public void addObserver(KeyBoardObserver observer) {
        // Duplicates are detected with equals and ignored, so each observer is called once per
        // change.
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    /**
     * 移除所有观察者
     */
    public void clear() {
        observers.clear();
    }

    public interface KeyBoardObserver {
        /**
         * @param isShowKeyboard 键盘是否显示
         * @param height         键盘高度（像素）；隐藏时为最近一次测得的高度
         */
        void call(boolean isShowKeyboard, int height);
    }
}
