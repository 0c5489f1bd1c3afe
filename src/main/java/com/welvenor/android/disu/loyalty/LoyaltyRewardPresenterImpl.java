/*
 * Drives the reward order screen. init stores the view and the reward and fills in the title, the
 * price and the user's name and address. onOrderNowPressed sends the order on the io scheduler and
 * handles the reply on the main thread: a success updates the user's cached loyalty points, shows
 * the success dialog and records a tracking event, while a failure shows the server's message or a
 * general error. The order subscription is kept so that onDestroy can cancel it, and onResume
 * reports a screen view only after a reward is known.
 */
package com.welvenor.android.disu.loyalty;

import com.welvenor.android.disu.core.model.LoyaltyReward;
import com.welvenor.android.disu.core.model.UserInfo;
import com.welvenor.android.disu.countries.CountriesController;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.repository.model.LoyaltyRewardOrderBody;
import com.welvenor.android.disu.repository.model.LoyaltyRewardOrderMeta;
import com.welvenor.android.disu.repository.scheme.EmptyResultWithMeta;
import com.welvenor.android.disu.tracking.Tracker;
import com.welvenor.android.disu.user.UserController;

import hugo.weaving.DebugLog;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

class LoyaltyRewardPresenterImpl implements LoyaltyRewardPresenter {

    private final DataRepository dataRepository;
    private final UserController userController;
    private final Tracker tracker;
    private final CountriesController countriesController;

    /**
     * Set by the two-argument init; the order, cancel, back and dialog methods use view and
     * loyaltyReward without null checks, so init must run first.
     */
    private LoyaltyRewardView view;
    private LoyaltyReward loyaltyReward;
    /**
     * Holds only the latest order; a second order replaces the reference to the first.
     */
    private Subscription orderSubscription;

    @Inject
    LoyaltyRewardPresenterImpl(final DataRepository dataRepository,
                               final UserController userController,
                               final Tracker tracker,
                               final CountriesController countriesController) {
        this.dataRepository = dataRepository;
        this.userController = userController;
        this.tracker = tracker;
        this.countriesController = countriesController;
    }

    @Override
    public void init(final LoyaltyRewardView view) {

    }

    @Override
    public void init(final LoyaltyRewardView view, final LoyaltyReward loyaltyReward) {
        this.view = view;
        this.loyaltyReward = loyaltyReward;

        // With no reward there is nothing to show, so the screen closes and the user section is
        // skipped; view is stored first so that close can be called on it.
        if (loyaltyReward == null) {
            Timber.e("LoyaltyReward was null");
            view.close();
            return;
        }

        view.initializeView(loyaltyReward.getName(), loyaltyReward.getPrice());
        setupUserSection();
    }

    @Override
    public void onOrderNowPressed(final String firstName,
                                  final String lastName,
                                  final String address,
                                  final String addressNumber,
                                  final String zipCode,
                                  final String city) {

        // Progress is hidden in both onNext and onError, so either outcome clears the spinner
        // shown here.
        view.showProgress();
        // The reward id comes from the reward stored by init, so a null reward would fail here.
        orderSubscription = dataRepository
                .orderLoyaltyReward(loyaltyReward.getId(),
                                    new LoyaltyRewardOrderBody(firstName,
                                                               lastName,
                                                               address,
                                                               addressNumber,
                                                               city,
                                                               zipCode,
                                                               1L))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyResultWithMeta<LoyaltyRewardOrderMeta>>() {
                    @Override
                    public void onCompleted() { }

                    @Override
                    @DebugLog
                    public void onError(Throwable e) {
                        view.hideProgress();
                        view.showGeneralApiErrorMessage();
                    }

                    @Override
                    public void onNext(EmptyResultWithMeta<LoyaltyRewardOrderMeta> result) {
                        LoyaltyRewardPresenterImpl.this.view.hideProgress();
                        // A reply that reaches onNext can still report failure, and in that case
                        // the server's error message is shown instead of the success dialog.
                        if (result.isSuccess()) {
                            // The points from the reply's meta replace the cached total, so later
                            // reads of UserInfo through this controller see the balance after the
                            // order.
                            userController.getUserInfo()
                                          .setLoyaltyPoints(result.getMeta().getPoints());
                            LoyaltyRewardPresenterImpl.this.view.showLoyaltyOrderSuccessDialog();
                            tracker.onLoyaltyRewardScreenOrderSuccess(loyaltyReward);
                        } else {
                            LoyaltyRewardPresenterImpl.this.view.showErrorMessage(result.getErrorMessage());
                        }
                    }
                });
    }

    @Override
    public void onCancelPressed() {
        view.close();
    }

    @Override
    public void onOrderDialogConfirmed() {
        // The success result is set before close, so it is already in place when the screen
        // finishes.
        view.setResultSuccess();
        view.close();
    }

    @Override
    public void onOrderDialogDeclined() {
        // The declined path sets the same success result but leaves the screen open.
        view.setResultSuccess();
    }

    @Override
    public void onBackPressed() {
        view.close();
    }

    @Override
    public void onCreate() { }

    @Override
    public void onStart() { }

    @Override
    public void onResume() {
        // onResume can still run after init has closed the screen for a null reward, and this
        // check keeps a null reward away from the tracker.
        if (loyaltyReward != null) {
            tracker.onLoyaltyRewardScreenShown(loyaltyReward);
        }
    }

    @Override
    public void onStop() { }

    @Override
    public void onPause() { }

    @Override
    public void onDestroy() {
        // Cancelling stops onNext or onError from reaching the view after the screen is gone; the
        // field stays null if no order was ever sent.
        if (orderSubscription != null) {
            orderSubscription.unsubscribe();
        }
    }

    /**
     * The first and last name are filled in every case, while the address fields are filled only
     * when the controller reports the user's country id as Austria; otherwise a warning is shown
     * instead. Either way the country picker is disabled, filled with every country and
     * preselected with id 1.
     */
    private void setupUserSection() {
        final UserInfo userInfo = userController.getUserInfo();
        view.setFirstName(userInfo.getFirstName());
        view.setLastName(userInfo.getLastName());

        if (countriesController.isAustria(userInfo.getCountryId())) {
            view.setAddress(userInfo.getAddress());
            view.setAddressNumber(userInfo.getAddressNumber());
            view.setZipCode(userInfo.getZipCode());
            view.setCity(userInfo.getCity());
        } else {
            view.showUnsupportedCountryWarning();
        }

        view.disableCountryPicker();
        view.setupCountryPicker(countriesController.getCountries());
        view.setSelectedCountry(1L);
    }


}
