/*
 * Handles the forgot-password screen: init stores the view and shows the start state, and email
 * edits clear messages. A restore press checks the email locally, then asks DataRepository to send
 * the reset mail and maps the outcome back onto the view.
 */
package com.welvenor.android.disu.login;

import com.welvenor.android.disu.core.utils.Strings;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.repository.scheme.EmptyResult;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

class ForgotPasswordPresenterImpl implements ForgotPasswordPresenter {

    private final DataRepository dataRepository;

    /**
     * Null until init runs, so every other method must be called after init.
     */
    private ForgotPasswordView view;

    @Inject
    ForgotPasswordPresenterImpl(DataRepository dataRepository) {
        this.dataRepository = dataRepository;
    }

    @Override
    public void init(ForgotPasswordView view) {
        this.view = view;
        view.displayInitialView();
    }

    @Override
    public void onHasExtraEmail(String email) {
        view.setEmailText(email);
    }

    @Override
    public void onEmailChanged() {
        view.clearInfoMessages();
    }

    @Override
    public void onRestorePressed(String email) {
        view.clearInfoMessages();
        // An invalid address stops here with an inline error and no network request.
        if (!Strings.isEmailValid(email)) {
            view.showErrorMessageInvalidEmail();
            return;
        }
        view.showProgressBar();
        // The request runs on the IO scheduler and its callbacks on the main thread, so every view
        // method below is called on the UI thread.
        dataRepository.requestPassword(email)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<EmptyResult>() {
                @Override
                public void onCompleted() { }

                @Override
                public void onError(Throwable e) {
                    view.hideProgressBar();
                    view.showErrorMessageApi();
                }

                @Override
                public void onNext(EmptyResult emptyResult) {
                    view.hideProgressBar();
                    // A response whose isSuccess is false is shown as an unregistered email, not
                    // as a server error.
                    if (emptyResult.isSuccess()) {
                        Timber.d("Password reset email sent.");
                        view.showSuccessMessage();
                        view.displaySuccessView();
                    } else {
                        view.showErrorMessageNotRegistered();
                    }
                }
            });
    }
}
