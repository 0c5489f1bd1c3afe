/*
 * Drives shopping list changes for a screen. Add, remove and edit calls go to DataRepository on
 * the io scheduler, and their results arrive on the main thread and are handed to a Listener. Each
 * success refreshes the user info, and the refresh callback reports the new formatted item count
 * to the ItemsChangeListener. Two boolean preferences record whether the list should reload and
 * whether the tutorial should show, and a logout event re-enables the tutorial. The controller
 * registers on the EventBus when built, so its owner must call onDestroy to unregister it.
 */
package com.welvenor.android.disu.shoppinglist;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.support.annotation.NonNull;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.model.Offer;
import com.welvenor.android.disu.core.model.ShoppingListItem;
import com.welvenor.android.disu.core.prefs.BooleanPreference;
import com.welvenor.android.disu.core.ui.FormattingHelper;
import com.welvenor.android.disu.core.ui.base.BaseController;
import com.welvenor.android.disu.di.qualifiers.ShouldShoppingListRefreshPref;
import com.welvenor.android.disu.di.scopes.PerActivity;
import com.welvenor.android.disu.login.LogoutEvent;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.repository.model.ShoppingListItemBody;
import com.welvenor.android.disu.repository.scheme.EmptyResult;
import com.welvenor.android.disu.repository.scheme.ResultData;
import com.welvenor.android.disu.user.UserController;

import hugo.weaving.DebugLog;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@PerActivity public class ShoppingListController extends BaseController {

  private final UserController userController;
  private final DataRepository dataRepository;
  private final Resources resources;
  /**
   * Flag set by refreshShoppingList and cleared by shoppingListRefreshed, read through
   * shouldRefreshShoppingList so the list screen knows to reload.
   */
  private final BooleanPreference shouldRefreshShoppingList;
  private final BooleanPreference showTutorialPref;
  private final FormattingHelper formattingHelper;
  private final EventBus eventBus;
  private ItemsChangeListener itemsChangeListener;

  @Inject public ShoppingListController(UserController userController,
      DataRepository dataRepository, Resources resources,
      @ShouldShoppingListRefreshPref BooleanPreference shouldRefreshShoppingList,
      SharedPreferences sharedPrefs, EventBus eventBus, FormattingHelper formattingHelper) {
    this.userController = userController;
    this.dataRepository = dataRepository;
    this.resources = resources;
    this.shouldRefreshShoppingList = shouldRefreshShoppingList;
    // Defaults to true, so the tutorial shows until onShoppingListTutorialShown stores false.
    showTutorialPref = new BooleanPreference(sharedPrefs, "show_shopping_list_tutorial", true);
    this.formattingHelper = formattingHelper;
    this.eventBus = eventBus;
    // Registration is needed for onLogoutEvent to be delivered, until the holder's screen calls
    // onDestroy. The count is refreshed once when the controller is created.
    eventBus.register(this);
    updateShoppingListItemsCount();
  }

  public void refreshShoppingList() {
    shouldRefreshShoppingList.set(true);
  }

  boolean shouldRefreshShoppingList() {
    return shouldRefreshShoppingList.get();
  }

  void shoppingListRefreshed() {
    shouldRefreshShoppingList.set(false);
  }

  /**
   * Builds an OFFER-type body that carries only the offer id.
   */
  public ShoppingListItemBody createBody(Offer offer) {
    return new ShoppingListItemBody.Builder().setType(ShoppingListItem.Type.OFFER)
        .setOfferId(offer.getId())
        .build();
  }

  public void addToShoppingList(ShoppingListItemBody itemBody,
      @NonNull final Listener listener) {

    dataRepository.addToShoppingList(itemBody)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<ResultData<ShoppingListItem>>() {
          @Override public void onCompleted() {
          }

          // Transport errors reach the listener as a fixed localized message, while a failed
          // result in onNext passes the server's error message instead.
          @Override @DebugLog public void onError(Throwable error) {
            listener.onFailure(resources.getString(R.string.general_api_error_message));
          }

          @Override public void onNext(ResultData<ShoppingListItem> result) {
            if (result.isSuccess()) {
              listener.onSuccess(result.getData());
              updateShoppingListItemsCount();
            } else {
              listener.onFailure(result.getErrorMessage());
            }
          }
        });
  }

  public void removeFromShoppingList(long itemId,
      @NonNull final Listener listener) {
    dataRepository.removeFromShoppingList(itemId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<EmptyResult>() {
          @Override public void onCompleted() {
          }

          // Unlike addToShoppingList, errors here pass the exception's own message, which
          // Throwable allows to be null.
          @Override @DebugLog public void onError(Throwable error) {
            listener.onFailure(error.getMessage());
          }

          @Override public void onNext(EmptyResult result) {
            if (result.isSuccess()) {
              // Removal yields no item, so the listener receives null.
              listener.onSuccess(null);
              updateShoppingListItemsCount();
            } else {
              listener.onFailure(result.getErrorMessage());
            }
          }
        });
  }

  /**
   * Follows the same flow as adding, including the count refresh on success, but transport errors
   * pass the exception's message.
   */
  public void editShoppingListItem(ShoppingListItemBody body,
      @NonNull final Listener listener) {
    dataRepository.updateShoppingListItem(body)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<ResultData<ShoppingListItem>>() {

          @Override public void onCompleted() {

          }

          @Override @DebugLog public void onError(Throwable e) {
            listener.onFailure(e.getMessage());
          }

          @Override public void onNext(ResultData<ShoppingListItem> result) {
            if (result.isSuccess()) {
              listener.onSuccess(result.getData());
              updateShoppingListItemsCount();
            } else {
              listener.onFailure(result.getErrorMessage());
            }
          }
        });
  }

  public void onDestroy() {
    eventBus.unregister(this);
  }

  public void setItemsChangeListener(ItemsChangeListener itemsChangeListener) {
    this.itemsChangeListener = itemsChangeListener;
  }

  /**
   * Returns an empty string when the user is logged out or has zero items; otherwise returns the
   * count as formatted by the user info.
   */
  public String getFormattedShoppingListItemsCount() {
    return hasShoppingListItems() ? userController.getUserInfo()
        .getFormattedShoppingListItems(formattingHelper)
        : "";
  }

  public boolean shouldShowShoppingList() {
    return showTutorialPref.get();
  }

  public void onShoppingListTutorialShown() {
    showTutorialPref.set(false);
  }

  /**
   * Delivered on a background thread; storing true makes the tutorial show again for the next
   * user.
   */
  @Subscribe(threadMode = ThreadMode.BACKGROUND) public void onLogoutEvent(LogoutEvent logoutEvent) {
    showTutorialPref.set(true);
  }

  private boolean hasShoppingListItems() {
    return userController.isLoggedIn()
        && userController.getUserInfo().getShoppingListItems() > 0;
  }

  private void updateShoppingListItemsCount() {

    // The count is read inside the refresh callback, so it reflects the updated user info; the
    // null check lets this run before any listener is set.
    userController.refreshUserInfo(userInfo -> {
      if (itemsChangeListener != null) {
        itemsChangeListener.onShoppingListItemsCountChanged(
            ShoppingListController.this.getFormattedShoppingListItemsCount());
      }
    });
  }

  public interface Listener {

    /**
     * No-op listener for callers that ignore the outcome.
     */
    Listener NULL_LISTENER = new Listener() {

      @Override @DebugLog public void onSuccess(ShoppingListItem shoppingListItem) {

      }

      @Override @DebugLog public void onFailure(String errorMessage) {

      }
    };

    void onSuccess(ShoppingListItem shoppingListItem);

    void onFailure(String errorMessage);
  }

  public interface ItemsChangeListener {

    /**
     * No-op listener for callers that do not display the count.
     */
    ItemsChangeListener NULL_LISTENER = shoppingListItemsCount -> {
    };

    void onShoppingListItemsCountChanged(String shoppingListItemsCount);
  }
}
