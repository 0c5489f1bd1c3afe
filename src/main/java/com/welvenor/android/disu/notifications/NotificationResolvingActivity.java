/*
 * Screen opened for a push notification. It receives the payload as an intent extra, hands it to
 * the resolving presenter, and carries out the presenter's choices by starting the matching
 * activity or switching home to the notifications tab. The layout switches a view animator between
 * its loading and error children, and the retry button passes the press back to the presenter. The
 * presenter is injected through a NotificationComponent built on the app component.
 */
package com.welvenor.android.disu.notifications;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.catalogues.CatalogueActivity;
import com.welvenor.android.disu.core.model.Promotion;
import com.welvenor.android.disu.core.model.Topic;
import com.welvenor.android.disu.core.ui.base.BaseActivity;
import com.welvenor.android.disu.core.ui.widget.BetterViewAnimator;
import com.welvenor.android.disu.fcm.PushNotificationPayload;
import com.welvenor.android.disu.home.HomeTab;
import com.welvenor.android.disu.offers.OfferActivity;
import com.welvenor.android.disu.promotions.PromotionActivity;
import com.welvenor.android.disu.shoppingcenters.ShoppingCenterActivity;
import com.welvenor.android.disu.stores.StoreActivity;
import com.welvenor.android.disu.topics.TopicActivity;

import javax.inject.Inject;

public class NotificationResolvingActivity extends BaseActivity implements NotificationResolvingView {
    /**
     * Key under which getIntent stores the payload and onCreate reads it back.
     */
    private static final String EXTRA_PAYLOAD = "payload";

    @BindView(R.id.view_animator)
    BetterViewAnimator viewAnimator;

    @Inject
    NotificationResolvingPresenter presenter;

    /**
     * The payload travels as a parcelable extra under EXTRA_PAYLOAD, which onCreate checks for.
     */
    public static Intent getIntent(Context context, PushNotificationPayload pushNotificationPayload) {
        Intent intent = new Intent(context, NotificationResolvingActivity.class);
        intent.putExtra(EXTRA_PAYLOAD, pushNotificationPayload);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notification_resolving_activity);
        ButterKnife.bind(this);

        // With a payload, the presenter is initialised with it and passed to bindPresenter;
        // without one, only init(this) runs and bindPresenter is never called.
        if (getIntent().hasExtra(EXTRA_PAYLOAD)) {
            presenter.init(this, getIntent().getParcelableExtra(EXTRA_PAYLOAD));
            bindPresenter(presenter);
        } else {
            presenter.init(this);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void close() {
        // Passing 0 for both animations turns off the closing transition.
        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    protected boolean shouldNavigateHomeOnTrackingSessionExpired() {
        // Returning false keeps this screen from being sent home when the tracking session
        // expires.
        return false;
    }

    @Override
    protected void injectDependencies() {
        DaggerNotificationComponent.builder()
                .appComponent(component())
                .build()
                .inject(this);
    }

    @Override
    public void openNotificationCenterTab() {
        navigateHomeScreen(HomeTab.NOTIFICATIONS);
    }

    @Override
    public void openTopicActivity(Topic topic) {
        startActivity(TopicActivity.getIntent(this, topic));
    }

    @Override
    public void openCatalogueActivity(long catalogueId) {
        startActivity(CatalogueActivity.getIntent(this, catalogueId));
    }

    @Override
    public void openOfferActivity(long offerId) {
        startActivity(OfferActivity.getIntent(this, offerId));
    }

    @Override
    public void openStoreActivity(PushNotificationPayload payload, long storeId) {
        // The tab comes from the payload rather than from the presenter, so the store opens on the
        // tab the push named.
        startActivity(StoreActivity.getIntent(this, payload.getOpenTab(), storeId));
    }

    @Override
    public void openPromotionActivity(Promotion data) {
        startActivity(PromotionActivity.getIntent(this, data));
    }

    @Override
    public void openShoppingCenterActivity(long id) {
        startActivity(ShoppingCenterActivity.getIntent(this, id));
    }

    @Override
    public void showErrorView() {
        // Error and loading are children of the same animator, so showing one replaces the other.
        viewAnimator.setDisplayedChildId(R.id.error_layout);
    }

    @Override
    public void showLoadingView() {
        viewAnimator.setDisplayedChildId(R.id.loading_layout);
    }

    /**
     * Bound by ButterKnife to the retry button; the presenter decides what to load again.
     */
    @OnClick(R.id.btn_retry)
    void onRetry() {
        presenter.onRetryPressed();
    }
}
