package com.welvenor.android.disu.core.rx;

/**
 * Retries an rxjava call up to maxRetries times, waiting the same delay before each retry.
 */
public class RetryWithDelay extends RetryWithProgressiveDelay {

    public RetryWithDelay(int maxRetries, int retryDelayMillis) {
        super(retryDelayMillis, maxRetries, 1);
    }
}
