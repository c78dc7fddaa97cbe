/*
 * Keeps one Application reference set by init and returns it from getApp, which throws "should
 * init first !" until init has run.
 */
package com.elbevex.user.utils;

import android.app.Application;

import java.util.Objects;

public final class Utils {

    private static Application app;

    /**
     * Throwing keeps this holder from being instantiated, even through reflection.
     */
    private Utils() {
        throw new IllegalStateException();
    }

    /**
     * 初始化工具类
     *
     * @param app 应用
     */
    public static void init(final Application app) {
        Utils.app = app;
    }

    /**
     * 获取 Application
     *
     * @return Application
     */
    public static Application getApp() {
        Objects.requireNonNull(app, "should init first !");
        return app;
    }
}
