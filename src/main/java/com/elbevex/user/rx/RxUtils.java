package com.elbevex.user.rx;

import io.reactivex.subjects.Subject;

/**
 * Rx helpers shared by the MVP base classes.
 */
public final class RxUtils {

    private RxUtils() {
        throw new IllegalStateException();
    }

    /**
     * Binds a stream to a page's lifecycle: it ends when lifecycleSubject emits lifecycle.
     */
    public static <T> LifecycleTransformer<T> bindLifecycle(Subject<Integer> lifecycleSubject, int lifecycle) {
        return new LifecycleTransformer<>(lifecycleSubject, lifecycle);
    }
}
