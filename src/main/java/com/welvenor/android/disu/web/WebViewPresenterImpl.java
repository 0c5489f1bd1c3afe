/*
 * Drives a screen that shows either a static page fetched by id or a web page loaded from a URL,
 * choosing the mode from the Intent passed to init. resolveIntent stores the mode and tracking
 * data. It then either starts an asynchronous fetch whose result is pushed into the view on the
 * main thread, or hands the URL to the view to load. onResume reports the shown page to the
 * tracker according to the stored mode, and onDestroy cancels any pending fetch. An init method
 * must run before the other callbacks, because they all use the view it stores.
 */
package com.welvenor.android.disu.web;

import android.content.Intent;

import com.welvenor.android.disu.core.model.StaticPage;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.tracking.Tracker;
import com.welvenor.android.disu.tracking.xiti.XITIChapter;

import hugo.weaving.DebugLog;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class WebViewPresenterImpl implements WebViewPresenter {

    private final Tracker tracker;
    private final DataRepository dataRepository;

    private WebActivityView view;

    private Subscription staticPageSubscription;

    /**
     * Tracking parameters and chapter are read only in web mode; both stay null unless the Intent
     * carries the params extra.
     */
    private String [] xitiParams;
    // 1 = static page, 2 = web page
    private int modeType;
    private XITIChapter xitiChapter;

    @Inject
    WebViewPresenterImpl(Tracker tracker, DataRepository dataRepository) {
        this.tracker = tracker;
        this.dataRepository = dataRepository;
    }

    /**
     * This variant gets no Intent and so has nothing to display; it stores the view and closes it
     * at once.
     */
    @Override
    public void init(WebActivityView view) {
        this.view = view;
        this.view.close();
    }

    @Override
    public void init(WebActivityView view, Intent intentFromActivity) {
        this.view = view;
        resolveIntent(intentFromActivity);
    }

    @Override
    public void onProgressChanged(int progress) {
        // At 100 while the view still reports loading, the loading layout is hidden; any other
        // value, including 100 once loading is over, is shown as text, e.g. 42 becomes "42 %".
        if (progress == 100 && view.isLoading()) {
            view.hideLoadingLayoutWeb();

        } else {
            view.setLoadingProgress(progress+ " %");
        }
    }

    @Override
    public void onHomePressed() {
        view.navigateToHomeScreen();
    }

    @Override
    public void onSearchPressed() {
        view.openSearchActivity();
    }

    @Override
    public void onBackPressed(boolean hasPages) {
        if (hasPages) {
            view.goBack();
        } else {
            view.close();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(String url) {
        boolean consumeAction = false;
        if (url != null) {
            if (url.startsWith("mailto:")) {
                view.openActivityForUrl(url);
                consumeAction = true;

            }else if (url.startsWith("http://") || url.startsWith("https://")) {
                view.openExternalBrowser(url);
                consumeAction = true;
            }
        }
        return consumeAction;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {
        // Tracking runs on every resume, so coming back to the screen reports the page again; in
        // web mode nothing is reported unless both chapter and params were supplied.
        if (modeType == 1) {
            tracker.onStaticPageShown();
        }
        if (modeType == 2) {
            if (xitiChapter != null && xitiParams != null) {
                tracker.onWebViewShown(xitiChapter, xitiParams);
            }
        }
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        // Stops the static page fetch so its callbacks no longer reach a destroyed view; the
        // subscription is null when no fetch was started, as in web mode.
        if (staticPageSubscription != null) {
            staticPageSubscription.unsubscribe();
        }
    }

    private void resolveIntent(Intent bundle) {

        // Precondition: the Intent has extras and extra_mode_type holds an Integer; a missing
        // value makes the unboxing throw, and any mode other than 1 or 2 leaves the view
        // untouched.
        modeType = (int) bundle.getExtras().get("extra_mode_type");
        String extraUrl = bundle.getExtras().getString("extra_url");
        if (modeType == 1) {

            view.showLoadingLayoutStatic();
            // In static mode the url extra holds a numeric page id, e.g. "42" gives 42; a
            // non-numeric or missing value throws.
            long staticId = Long.parseLong(extraUrl);
            fetchStaticPageDetails(staticId);
        } else if (modeType == 2) {

            view.showLoadingLayoutWeb();
            view.setupViewForWeb(extraUrl);
            if (bundle.hasExtra("extra_xiti_PARAMS")) {
                if (bundle.hasExtra("extra_xiti_PARAMS") ) {
                    xitiParams = (String[]) bundle.getExtras().get("extra_xiti_PARAMS");
                    xitiChapter = (XITIChapter) bundle.getExtras().get("extra_xiti_chapter");
                }
            }
        }

    }

    private void fetchStaticPageDetails(long id) {

        // The fetch runs on an io thread and its results are delivered on the Android main thread,
        // so the view methods below are called from the UI thread.
        staticPageSubscription = dataRepository
                .getStaticPageDetails(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StaticPage>() {
                    @Override
                    public void onCompleted() {
                    }

                    @DebugLog
                    @Override
                    public void onError(Throwable e) {
                        // A failed fetch leaves the loading layout in place and offers a retry
                        // instead.
                        view.showRetryButton();
                    }

                    @Override
                    public void onNext(StaticPage staticPage) {
                        // A null page is handled like an error; for a real page, the content is
                        // set before the loading layout is hidden.
                        if (staticPage != null) {
                            view.setupViewForStaticPages(staticPage.getContent());
                            view.hideLoadingLayoutStatic();
                        } else {
                            view.showRetryButton();

                        }
                    }
                });

    }
}
