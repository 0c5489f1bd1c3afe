/*
 * Decides whether an update tutorial should be fetched and shown, and records that one was seen.
 * At application start it raises an in-memory fetch flag if the stored last-seen version code is
 * below the constant 3060000. getUpdateTutorial loads the tutorial for that code and hands a
 * successful result to the caller's callback. onTutorialSeen writes the tutorial id and version
 * code to the two preferences and lowers the flag. shouldShowTutorial compares a given id with the
 * stored one.
 */
package com.welvenor.android.disu.update;

import android.support.annotation.NonNull;

import com.welvenor.android.disu.core.model.UpdateTutorial;
import com.welvenor.android.disu.core.prefs.IntPreference;
import com.welvenor.android.disu.core.ui.base.BaseController;
import com.welvenor.android.disu.di.qualifiers.LastSeenUpdateTutorialIdPref;
import com.welvenor.android.disu.di.qualifiers.LastSeenUpdateTutorialVersionCodePref;
import com.welvenor.android.disu.di.scopes.PerApplication;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.repository.scheme.ResultData;

import hugo.weaving.DebugLog;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@PerApplication
public class UpdateTutorialController extends BaseController {
  /** Set when the update tutorial of the current version code hasn't been seen yet. */
  private boolean shouldFetchUpdateTutorial = false;
  private final DataRepository dataRepository;
  private final IntPreference lastSeenUpdateTutorialVersionCodePref;
  private final IntPreference lastSeenTutorialIdPref;

  @Inject
  public UpdateTutorialController(
      DataRepository dataRepository,
      @LastSeenUpdateTutorialVersionCodePref IntPreference versionCode,
      @LastSeenUpdateTutorialIdPref IntPreference lastSeenTutorialIdPref) {
    this.dataRepository = dataRepository;
    this.lastSeenUpdateTutorialVersionCodePref = versionCode;
    this.lastSeenTutorialIdPref = lastSeenTutorialIdPref;
  }

  @Override
  public void onApplicationCreated() {
    super.onApplicationCreated();
    // Example: a stored 3050000 gives 3060000 > 3050000, so the flag is set. Once onTutorialSeen
    // has stored 3060000 the values are equal and the flag is left alone. This method only ever
    // raises the flag.
    int lastSeenUpdateTutorialVersionCode =
        lastSeenUpdateTutorialVersionCodePref.get();
    // version code of this build
    int currentVersionCode = 3060000;
    if (currentVersionCode > lastSeenUpdateTutorialVersionCode) {
      shouldFetchUpdateTutorial = true;
    }
  }

  public void getUpdateTutorial(@NonNull final Callback callback) {
    // The request is subscribed on the io scheduler and observed on the Android main thread, so
    // the callback runs on the main thread and may touch views.
    dataRepository.getUpdateTutorial(3060000)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<ResultData<UpdateTutorial>>() {
          @Override public void onCompleted() {

          }

          // Errors are dropped. The callback is not called and the fetch flag keeps its current
          // value.
          @DebugLog @Override public void onError(Throwable e) {

          }

          @Override public void onNext(
              ResultData<UpdateTutorial> resultData) {
            // Only a successful result reaches the callback. An unsuccessful one lowers the flag,
            // so shouldFetchUpdateTutorial returns false until something raises it again.
            if (resultData.isSuccess()) {
              callback.onSuccess(resultData.getData());
            } else {
              shouldFetchUpdateTutorial = false;
            }
          }
        });
  }

  /**
   * Because both preferences are written, the next onApplicationCreated finds equal version codes
   * and does not raise the flag.
   */
  public void onTutorialSeen(int tutorialId) {
    lastSeenTutorialIdPref.set(tutorialId);
    lastSeenUpdateTutorialVersionCodePref.set(3060000);
    shouldFetchUpdateTutorial = false;
  }

  public boolean shouldFetchUpdateTutorial() {
    return shouldFetchUpdateTutorial;
  }

  /**
   * True for any id other than the stored one, so a tutorial with a new id counts as unseen even
   * when the version code already matches.
   */
  public boolean shouldShowTutorial(int id) {
    return lastSeenTutorialIdPref.get() != id;
  }

  public void setShouldFetchUpdateTutorial(boolean shouldFetchUpdateTutorial) {
    this.shouldFetchUpdateTutorial = shouldFetchUpdateTutorial;
  }

  public interface Callback {
    void onSuccess(UpdateTutorial updateTutorial);
  }
}
