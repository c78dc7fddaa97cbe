package com.elbevex.user.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Predicate;

/**
 * Ends the upstream once the lifecycle stream emits the given event (e.g. 3 = destroy), so a
 * request does not call back into a closed page.
 */
public class LifecycleTransformer<T> implements ObservableTransformer<T, T> {

    private final Observable<Integer> lifecycle;
    private final int event;

    public LifecycleTransformer(Observable<Integer> lifecycle, int event) {
        this.lifecycle = lifecycle;
        this.event = event;
    }

    /**
     * A transformer bound to nothing: the upstream passes through unchanged.
     */
    public static <T> LifecycleTransformer<T> createNull() {
        return new LifecycleTransformer<>(null, 0);
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        if (lifecycle == null) {
            return upstream;
        }
        return upstream.takeUntil(lifecycle.filter(new Predicate<Integer>() {
            @Override
            public boolean test(Integer value) {
                return value == event;
            }
        }));
    }
}
