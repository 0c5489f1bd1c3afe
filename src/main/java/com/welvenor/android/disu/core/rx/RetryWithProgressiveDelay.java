/*
 * Builds the notifier observable for RxJava's retryWhen: each upstream error either becomes a
 * timer, whose emission triggers a resubscription, or is re-emitted as the final error. The delay
 * grows geometrically by delayMultiplyFactor on every retry. retryCount and retryDelayMillis live
 * in this instance and are never reset, so every subscription that uses one instance draws on the
 * same retry budget and the same growing delay.
 */
package com.welvenor.android.disu.core.rx;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

import timber.log.Timber;

/**
 * Used for auto retrying rxjava calls with progressive backoff timing
 */
public class RetryWithProgressiveDelay implements Func1<Observable<? extends Throwable>, Observable<?>> {
    public static final int DEFAULT_DELAY_MULTIPLY_FACTOR = 2;
    private final int maxRetries;
    private int retryCount = 0;
    private int retryDelayMillis;
    private int delayMultiplyFactor;

    public RetryWithProgressiveDelay(int firstRetryDelay, int maxRetries, int delayMultiplyFactor) {
        this.retryDelayMillis = firstRetryDelay;
        this.maxRetries = maxRetries;
        this.delayMultiplyFactor = delayMultiplyFactor;
    }

    public RetryWithProgressiveDelay(int firstRetryDelay, int maxRetries) {
        this(firstRetryDelay, maxRetries, DEFAULT_DELAY_MULTIPLY_FACTOR);
    }

    @Override public Observable<?> call(Observable<? extends Throwable> attempts) {
        return attempts
                .flatMap(new Func1<Throwable, Observable<?>>() {
                    @Override public Observable<?> call(final Throwable throwable) {
                        // The delay is multiplied before the first timer, so the first wait is
                        // already firstRetryDelay times the factor: with 1000, 3 retries and
                        // factor 2, the waits are 2000, 4000 and 8000 ms, and the fourth error is
                        // passed on.
                        if (retryCount < maxRetries) {
                            // When this Observable calls onNext, the original
                            // Observable will be retried (i.e. re-subscribed).
                            retryDelayMillis = retryDelayMillis * delayMultiplyFactor;
                            Timber.d("Retrying in %d ms", retryDelayMillis);
                            retryCount++;
                            return Observable.timer(retryDelayMillis, TimeUnit.MILLISECONDS);
                        }

                        // Max retries hit. Just pass the error along.
                        Timber.d("Maximum number of retries reached.");
                        // Emitting the error ends retryWhen, and subscribers receive the last
                        // failure unchanged.
                        return Observable.error(throwable);
                    }
                });
    }
}
