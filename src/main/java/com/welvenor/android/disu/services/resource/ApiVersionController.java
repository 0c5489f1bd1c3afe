/*
 * Fetches the API version status once, when the controller is built, and tells callers whether to
 * warn that the API is deprecated or unsupported. The constructor starts an asynchronous fetch on
 * the IO scheduler with retries, and the result is stored in apiVersionInfo on the main thread.
 * checkStatus reads only that field, so it reports nothing until the fetch has delivered a value.
 * Unsupported takes priority over deprecated. The deprecated warning is limited by a stored
 * timestamp preference, which is updated each time that warning is delivered.
 */
package com.welvenor.android.disu.services.resource;

import android.support.annotation.NonNull;

import com.welvenor.android.disu.core.model.ApiVersionInfo;
import com.welvenor.android.disu.core.prefs.LongPreference;
import com.welvenor.android.disu.core.rx.RetryWithDelay;
import com.welvenor.android.disu.di.qualifiers.LastSeenDeprecatedApiDialogTimestampPref;
import com.welvenor.android.disu.repository.DataRepository;

import hugo.weaving.DebugLog;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApiVersionController {

  private static final int MAX_RETRIES = 5;
  private static final int RETRY_DELAY_MILLIS = 2000;
  private final DataRepository dataRepository;
  private final LongPreference deprecatedDialogLastSeenTimestamp;
  /**
   * Null until onNext runs; both shouldShow checks treat null as nothing to show.
   */
  private ApiVersionInfo apiVersionInfo;

  public ApiVersionController(
      final DataRepository dataRepository,
      @LastSeenDeprecatedApiDialogTimestampPref final LongPreference deprecatedDialogLastSeenTimestamp) {
    this.dataRepository = dataRepository;
    this.deprecatedDialogLastSeenTimestamp = deprecatedDialogLastSeenTimestamp;

    // This call returns at once, so the field may still be null when checkStatus is first called.
    getApiVersionInfo();
  }

  /**
   * The listener gets at most one callback per call: the unsupported warning if that applies,
   * otherwise the deprecated warning if that applies, otherwise nothing.
   */
  public void checkStatus(@NonNull final Listener listener) {
    if (shouldShowUnsupported()) {
      listener.onShowApiUnsupported(apiVersionInfo.getMessage());
    } else if (shouldShowDeprecated()) {
      listener.onShowApiDeprecated(apiVersionInfo.getMessage());
      // The timestamp is stored only after the listener is told, so the next call within a day
      // returns false from isPeriodForDeprecatedDialogElapsed.
      onDeprecatedShown();
    }
  }

  protected void onDeprecatedShown() {
    deprecatedDialogLastSeenTimestamp.set(System.currentTimeMillis());
  }

  protected boolean shouldShowUnsupported() {
    return apiVersionInfo != null && apiVersionInfo.isUnsupported();
  }

  protected boolean shouldShowDeprecated() {
    return apiVersionInfo != null
        && apiVersionInfo.isDeprecated()
        && isPeriodForDeprecatedDialogElapsed();
  }

  // The deprecation dialog is shown at most once per day.
  protected boolean isPeriodForDeprecatedDialogElapsed() {
    // 86400000 ms is 24 × 60 × 60 × 1000, one day. The test is strictly greater, so a call exactly
    // one day after the last showing still returns false.
    return System.currentTimeMillis() - deprecatedDialogLastSeenTimestamp.get()
        > 86400000L;
  }

  private void getApiVersionInfo() {
    dataRepository
        .checkApiVersion()
        .retryWhen(new RetryWithDelay(MAX_RETRIES, RETRY_DELAY_MILLIS))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<ApiVersionInfo>() {
          @Override
          public void onCompleted() {

          }

          @Override
          @DebugLog
          public void onError(final Throwable e) {

          }

          @Override
          @DebugLog
          public void onNext(final ApiVersionInfo apiVersionInfo) {
            ApiVersionController.this.apiVersionInfo = apiVersionInfo;
          }
        });
  }

  public interface Listener {

    void onShowApiDeprecated(String message);

    void onShowApiUnsupported(String message);

    Listener NULL_LISTENER = new Listener() {
      @Override
      @DebugLog
      public void onShowApiDeprecated(final String message) {

      }

      @Override
      @DebugLog
      public void onShowApiUnsupported(final String message) {

      }
    };
  }
}
