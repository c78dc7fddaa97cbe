/*
 * Helpers for dialog windows; animByCenter plays an entry animation on a window's decor view.
 */
package com.elbevex.user.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.Window;
import android.view.animation.OvershootInterpolator;

import com.elbevex.user.R;

/**
 * des:  Dialog相关工具集合
 */
public final class DialogUtils {

    private DialogUtils() {
        throw new IllegalStateException();
    }

    public static void animByCenter(Window window) {
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(window.getDecorView(), "scaleX", 0.3f, 1);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(window.getDecorView(), "scaleY", 0.3f, 1);
        ObjectAnimator anim3 = ObjectAnimator.ofFloat(window.getDecorView(), "alpha", 0.3f, 1);
        AnimatorSet animSet = new AnimatorSet();
        animSet.setDuration(window.getContext().getResources().getInteger(R.integer.base_anim));
        // The overshoot interpolator pushes the scale slightly past 1 before settling, so the
        // window pops in from 30 percent size and opacity; the duration comes from the base_anim
        // integer resource.
        animSet.setInterpolator(new OvershootInterpolator());
        animSet.playTogether(anim1, anim2, anim3);
        animSet.start();
    }

}
