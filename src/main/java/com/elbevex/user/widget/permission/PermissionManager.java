/*
 * Wraps Android runtime permission requests in RxJava Observables. requestImpl emits an immediate
 * granted result for each permission already held. For the rest, it registers one PublishSubject
 * per name in a headless PermissionFragment and asks the system once for all new names.
 * onRequestPermissionsResult then emits into and completes the matching subjects, and concat
 * delivers the results in argument order. Subjects are shared by name, so an overlapping request
 * made while one is pending waits on the same answer.
 */
package com.elbevex.user.widget.permission;

import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * 运行时权限申请。已授予的权限直接返回结果，其余的由页面上一个不可见的 Fragment 向系统申请，
 * 用户选择后发出结果。订阅时才开始检查与申请。
 * <pre>
 * PermissionManager.with(activity).request(Manifest.permission.CAMERA).subscribe(granted -> ...);
 * </pre>
 */
public final class PermissionManager {

    private static final String FRAGMENT_TAG = "PermissionManager";

    private final FragmentActivity activity;

    private PermissionManager(FragmentActivity activity) {
        this.activity = activity;
    }

    public static PermissionManager with(FragmentActivity activity) {
        return new PermissionManager(activity);
    }

    /**
     * 申请一组权限，全部授予时发出 true，否则发出 false（只发一次）
     */
    public Observable<Boolean> request(final String... permissions) {
        // buffer gathers as many results as there are permissions into one list for the map; its
        // count must be positive, so an empty argument list uses 1.
        return requestEach(permissions)
                .buffer(Math.max(permissions.length, 1))
                .map(list -> {
                    // Any denied entry makes the result false; an all-granted list gives true.
                    for (Permission permission : list) {
                        if (!permission.granted) {
                            return false;
                        }
                    }
                    return true;
                });
    }

    /**
     * 申请一组权限，按传入顺序逐项发出结果
     */
    public Observable<Permission> requestEach(final String... permissions) {
        // defer postpones the checks and fragment creation until subscription, so each
        // subscription checks again.
        return Observable.defer(() -> requestImpl(permissions));
    }

    private Observable<Permission> requestImpl(String... permissions) {
        List<Observable<Permission>> results = new ArrayList<>(permissions.length);
        List<String> toRequest = new ArrayList<>();
        PermissionFragment fragment = null;
        for (String name : permissions) {
            // Held permissions need no dialog and resolve at once.
            if (isGranted(name)) {
                results.add(Observable.just(new Permission(name, true)));
                continue;
            }
            if (fragment == null) {
                // The fragment is looked up or added only when some permission is missing.
                fragment = getFragment();
            }
            PublishSubject<Permission> subject = fragment.subjects.get(name);
            // A pending subject for this name is reused and the name is not requested again; only
            // new names go into toRequest.
            if (subject == null) {
                subject = PublishSubject.create();
                fragment.subjects.put(name, subject);
                toRequest.add(name);
            }
            results.add(subject);
        }
        if (!toRequest.isEmpty()) {
            // A single system request covers all new names under the same request code.
            fragment.requestPermissions(toRequest.toArray(new String[0]), PermissionFragment.REQUEST_CODE);
        }
        // concat subscribes to the next source only after the previous one completes, which keeps
        // results in argument order.
        return Observable.concat(results);
    }

    private boolean isGranted(String permission) {
        // Below API 23, permissions are granted at install time, so every one counts as held.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private PermissionFragment getFragment() {
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(FRAGMENT_TAG);
        if (fragment instanceof PermissionFragment) {
            return (PermissionFragment) fragment;
        }
        PermissionFragment permissionFragment = new PermissionFragment();
        // Attaches the fragment synchronously, so requestPermissions can be called right away,
        // even after the activity has saved its state.
        fm.beginTransaction().add(permissionFragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        return permissionFragment;
    }

    /**
     * 代为申请权限、接收系统回调的无界面 Fragment
     */
    public static class PermissionFragment extends Fragment {

        static final int REQUEST_CODE = 42;

        /**
         * Pending requests by permission name; each subject emits one Permission, completes, and
         * is removed.
         */
        final Map<String, PublishSubject<Permission>> subjects = new HashMap<>();

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            // An empty result array, as when the request is interrupted, resolves every pending
            // subject as denied; the map is copied and cleared before anyone is notified.
            if (permissions.length == 0) {
                Map<String, PublishSubject<Permission>> pending = new HashMap<>(subjects);
                subjects.clear();
                for (Map.Entry<String, PublishSubject<Permission>> entry : pending.entrySet()) {
                    entry.getValue().onNext(new Permission(entry.getKey(), false));
                    entry.getValue().onComplete();
                }
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                PublishSubject<Permission> subject = subjects.remove(permissions[i]);
                // Names that are not pending here are skipped.
                if (subject == null) {
                    continue;
                }
                // The bounds check treats a missing grant entry as denied.
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                subject.onNext(new Permission(permissions[i], granted));
                subject.onComplete();
            }
        }
    }
}
