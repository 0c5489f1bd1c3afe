/*
 * Runs the teaser screen: the two-argument init stores the view and shows the requested teaser
 * page, and the login and register taps become navigation calls on the view. For the terms link it
 * fetches the static page list, picks the page titled "AGBs" and fetches that page's details off
 * the main thread. It then hands the page id to the view's web view, or shows an API error on a
 * null result or any failure. A terms request still running when the screen is left is
 * unsubscribed and issued again on the next onShowingScreen call.
 */
package com.welvenor.android.disu.teaser;

import com.welvenor.android.disu.core.model.StaticPage;
import com.welvenor.android.disu.repository.DataRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

class TeaserPresenterImpl implements TeaserPresenter {

    private final DataRepository dataRepository;
    /**
     * Set only by the two-argument init; the navigation and terms callbacks dereference it, so
     * that init must run before any of them.
     */
    private TeaserView view;
    private Subscription termsSubscription;
    /**
     * True only after onLeavingScreen cancelled a running terms request; onShowingScreen clears it
     * before restarting, so each cancelled request is restarted once.
     */
    private boolean termsPending;

    @Inject TeaserPresenterImpl(DataRepository dataRepository) {
        this.dataRepository = dataRepository;
    }

    @Override public void init(TeaserView view) {
        Timber.e("Auth initialized without needed parameters.");
    }

    @Override public void init(TeaserView view, int teaserPageIndex) {
        this.view = view;
        view.setTeaserPage(teaserPageIndex);
    }

    @Override public void onShowingScreen() {
        if (termsPending) {
            termsPending = false;
            onTermsAndConditionLinkPressed();
        }
    }

    @Override public void onLeavingScreen() {
        if (termsSubscription != null && !termsSubscription.isUnsubscribed()) {
            termsSubscription.unsubscribe();
            termsPending = true;
        }
    }

    @Override public void onLoginPressed() {
        this.view.navigateToLoginScreen();
    }

    @Override public void onRegisterPressed() {
        this.view.navigateToRegistrationScreen();
    }

    @Override public void onTermsAndConditionLinkPressed() {
        // The title lookup and the details request run inside flatMap, so any exception thrown
        // there, such as a null title, reaches the error callback and shows the general API error.
        termsSubscription = dataRepository.getStaticPages().flatMap(staticPages -> {
            long agbId = 0;
            // The break makes the first matching title win, and the comparison is exact and
            // case-sensitive; if nothing matches, the id keeps its initial value and the details
            // request still goes out with it.
            for (StaticPage staticPage : (List<StaticPage>) staticPages) {
                if (staticPage.getTitle().equals("AGBs")) {
                    agbId = staticPage.getId();
                    break;
                }
            }
            return dataRepository.getStaticPageDetails(agbId);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(staticPage -> {
                    if (staticPage != null) {
                        // The web view receives the page id as a decimal string, not a URL.
                        view.openWebView(String.valueOf(staticPage.getId()));
                    } else {
                        view.showGeneralApiErrorMessage();
                    }
                }, throwable -> view.showGeneralApiErrorMessage());
    }
}
