/*
 * Process-wide registry of activities kept in insertion order and reached through a lazily created
 * singleton. Activities are expected to register when created and unregister when destroyed;
 * lookups then scan from the newest entry backward to find the foreground activity, and exitApp
 * finishes every registered activity before ending the process.
 */
package com.elbevex.user.utils;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class ActivityManager {
    private ActivityManager() {
        activityList = new ArrayList<>();
    }

    /**
     * Static list created by the private constructor, so it exists only after getInstance has run
     * once.
     */
    private static List<Activity> activityList;
    private static ActivityManager mInstance;

    /**
     * 单例模式，保证唯一
     * @return
     */
    public static ActivityManager getInstance() {
        // The outer test skips the lock once the instance exists; the inner test stops two threads
        // that both passed the outer test from each building one.
        if (mInstance == null) {
            synchronized (ActivityManager.class) {
                if (mInstance == null) {
                    mInstance = new ActivityManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 添加Activity到集合
     *
     * @param activity
     */
    public void addActivity(Activity activity) {
        if (activity != null) {
            activityList.add(activity);
        }
    }

    /**
     * 移除集合中的Activity
     *
     * @param activity
     */
    public void remove(Activity activity) {
        if (activity != null) {
            activityList.remove(activity);
        }
    }

    /**
     * 退出集合中所有Activity
     *
     * @param status 0正常退出，1异常退出
     */
    public void exitApp(int status) {
        finishAllActivity();
        // Status 1 kills this process by its own id and then calls System.exit(1); any other value
        // exits with code 0.
        if (status == 1) {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        } else {
            System.exit(0);
        }
    }

    /**
     * 关闭集合中所有Activity
     */
    public void  finishAllActivity() {
        if (activityList != null) {
            for (Activity activity : activityList) {
                if (activity != null) {
                    activity.finish();
                }
            }
        }
        // Clearing drops the references after finishing, so a later getTopActivity finds an empty
        // list.
        activityList.clear();
    }

    /**
     * 获取当前Activity
     */
    public Activity getTopActivity() {
        Activity mBaseActivity = null;
        if (activityList != null && activityList.size() > 0) {
            // Walks from the last added entry backward, skipping finishing or destroyed
            // activities; with [A, B] where B is finishing, A is returned.
            for (int i = activityList.size() - 1; i >= 0; i--) {
                mBaseActivity = activityList.get(i);
                if (!mBaseActivity.isFinishing() && !mBaseActivity.isDestroyed()) {
                    return mBaseActivity;
                }
            }
        }

        return null;
    }


    /**
     * 获取当前FragmentActivity
     */
    public FragmentActivity getTopFragmentActivity() {
        Activity mBaseActivity = null;
        if (activityList != null && activityList.size() > 0) {
            for (int i = activityList.size() - 1; i >= 0; i--) {
                mBaseActivity = activityList.get(i);
                if (!mBaseActivity.isFinishing() && !mBaseActivity.isDestroyed() && mBaseActivity instanceof FragmentActivity) {
                    return (FragmentActivity) mBaseActivity;
                }
            }
        }

        return null;
    }


    /**
     * 判断activity是否存在
     *
     * @return true 存在 反之不存在
     */
    public boolean haveActivity(String name) {
        if (activityList.size() == 0) {
            return false;
        } else {
            for (Activity activity : activityList) {
                // Matches on simple class name only, so same-named classes in different packages
                // count as a match.
                if (activity.getClass().getSimpleName().equals(name)) {
                    return true;
                }
            }
        }
        return false;
    }
}
