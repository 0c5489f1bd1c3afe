/*
 * Declares the teaser fragment's presenter: a start-up call with a page index, plus one handler
 * for each tappable element.
 */
package com.welvenor.android.disu.teaser;

import com.welvenor.android.disu.core.mvp.BaseFragmentPresenter;

interface TeaserPresenter extends BaseFragmentPresenter<TeaserView> {

    void init(TeaserView view, int pageIndex);

    void onTermsAndConditionLinkPressed();

    void onLoginPressed();

    void onRegisterPressed();
}
