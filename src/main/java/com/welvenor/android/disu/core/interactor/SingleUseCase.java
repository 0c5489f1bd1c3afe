package com.welvenor.android.disu.core.interactor;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;

/**
 * Abstraction of one time usage event such as fetching (get or post) of data (regarding Rx pattern)
 * <p>
 * This is abstraction around single case event.
 *
 * @param <T>      type of single fetch objects
 * @param <Params> request parameters
 */
public abstract class SingleUseCase<T, Params> {

    private final Scheduler subscribeOnScheduler;
    private final Scheduler observeOnScheduler;
    private final CompositeDisposable disposables;

    public SingleUseCase(final Scheduler subscribeOnScheduler, final Scheduler observeOnScheduler) {
        this.subscribeOnScheduler = subscribeOnScheduler;
        this.observeOnScheduler = observeOnScheduler;
        this.disposables = new CompositeDisposable();
    }

    /**
     * build() runs on the caller's thread. Subscription work runs on subscribeOnScheduler, and the
     * observer is called back on observeOnScheduler.
     */
    public void execute(final DisposableSingleObserver<T> single, final Params params) {
        final Single<T> rawSingle = build(params);
        final Single<T> singleWithDefaultTransformations = rawSingle
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler);

        this.addDisposable(singleWithDefaultTransformations.subscribeWith(single));
    }

    public void dispose() {
        // Cancels every pending subscription. The composite then stays disposed, so anything a
        // later execute adds is disposed as soon as it is added.
        if (!disposables.isDisposed()) disposables.dispose();
    }

    private void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    protected abstract Single<T> build(final Params params);
}
