/*
 * RxJava transformer that postpones each emission of an Observable or Single by a fixed delay,
 * subscribes upstream on the io scheduler and delivers results on the Android main thread; apply
 * it with compose().
 */
package com.elbevex.user.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class DelayCall<T> implements ObservableTransformer<T, T>, SingleTransformer<T, T> {

    /**
     * Delay in milliseconds, fixed at construction; the no-argument constructor uses 1000.
     */
    private int milliSecond;

    public DelayCall() {
        this(1000);
    }

    public DelayCall(int milliSecond) {
        this.milliSecond = milliSecond;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        // delay runs on the computation scheduler by default, so the following observeOn moves
        // delivery back to the main thread.
        return upstream.delay(milliSecond, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public SingleSource<T> apply(Single<T> upstream) {
        return upstream.delay(milliSecond, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}
