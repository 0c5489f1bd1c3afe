package com.welvenor.android.disu.core.rx;

import rx.Observer;
import timber.log.Timber;

/**
 * An observer of a stream that only its items matter for: completion is ignored and errors are
 * only logged.
 */
public abstract class EndlessObserver<T> implements Observer<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Timber.e(e, "Stream ended with an error");
    }
}
