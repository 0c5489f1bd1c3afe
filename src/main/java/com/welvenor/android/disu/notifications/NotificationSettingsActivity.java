/*
 * Runs the notification settings screen: two checkboxes for daily and manual notifications above a
 * sticky-header list of subscriptions. The activity acts as a passive view. Row toggles, row
 * presses and checkbox changes are forwarded to the injected presenter, and the presenter drives
 * the screen back through the NotificationSettingsView methods (list data, switch state, progress,
 * errors and navigation). onCreate must bind the views and build the adapter before it hands the
 * activity to the presenter, because those callbacks touch the bound views or the adapter.
 */
package com.welvenor.android.disu.notifications;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.model.StoreCategory;
import com.welvenor.android.disu.core.model.SubscriptionInfo;
import com.welvenor.android.disu.core.ui.base.BaseActivity;
import com.welvenor.android.disu.search.SearchActivity;
import com.welvenor.android.disu.shoppingcenters.ShoppingCenterActivity;
import com.welvenor.android.disu.stores.StoreActivity;
import com.welvenor.android.disu.stores.StoreTab;
import com.welvenor.android.disu.stores.filter.StoreFilterActivity;

import java.util.List;

import javax.inject.Inject;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class NotificationSettingsActivity extends BaseActivity implements NotificationSettingsAdapter.Listener,
        NotificationSettingsView {

    /**
     * Created in onCreate and kept for the activity's life. refreshList and setListData both go
     * through it, so it must exist before the presenter is given this view.
     */
    private NotificationSettingsAdapter adapter;
    /**
     * The view fields are filled by ButterKnife.bind in onCreate and are null until then.
     */
    @BindView(R.id.cb_notification_switch_daily)
    CheckBox cbDailyNotificationsSwitch;
    @BindView(R.id.cb_notification_switch_manual)
    CheckBox cbManualNotificationsSwitch;
    @BindView(R.id.sticky_headers_list)
    StickyListHeadersListView mStickyHeadersListView;
    @BindView(R.id.fl_content_container)
    FrameLayout contentContainer;
    @BindView(R.id.div_settings)
    View divSettings;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @Inject
    Picasso picasso;
    @Inject
    NotificationSettingsPresenter presenter;

    public static Intent getIntent(final Activity activity) {
        return new Intent(activity, NotificationSettingsActivity.class);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.notification_center_settings_activity);
        // Binding has to come before the next lines, which read contentContainer, toolbar and the
        // list view.
        ButterKnife.bind(this);
        setInfoMessageContainer(contentContainer);
        setCustomActionbarView(toolbar, R.string.notification_center_settings_title, false, true);

        adapter = new NotificationSettingsAdapter(this, picasso);
        mStickyHeadersListView.setAdapter(adapter);
        // Registering this activity as the listener routes row checks and presses to
        // onItemCheckedChanged and onItemPressed.
        adapter.setListener(this);

        // The presenter receives the view only after the adapter and list are ready, so its first
        // setListData or switch setup finds them in place.
        presenter.init(this);
        bindPresenter(presenter);
    }

    /**
     * Builds the notification component on top of the application component from component(), then
     * fills picasso and presenter along with the base activity's fields.
     */
    @Override
    protected void injectDependencies() {
        DaggerNotificationComponent.builder()
                .appComponent(component())
                .build()
                .inject(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final boolean result;

        // The toolbar home button behaves like Back. Any other item returns false, which leaves it
        // to other handlers.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;

            default:
                result = false;
                break;
        }

        return result;
    }

    @Override
    public void onItemCheckedChanged(final SubscriptionInfo model, final boolean newValue) {
        presenter.onNotificationItemSwitchChanged(model, newValue);
    }

    @Override
    public void onItemPressed(final SubscriptionInfo subscriptionInfo) {
        presenter.onSubscriptionItemPressed(subscriptionInfo);
    }

    @Override
    public void setupDailyNotificationsSwitch(final boolean isChecked) {
        // On the first call the state is set before any listener is attached, so the initial value
        // is not reported back to the presenter.
        cbDailyNotificationsSwitch.setChecked(isChecked);
        cbDailyNotificationsSwitch.setOnCheckedChangeListener(((buttonView, isCheck) -> {
            presenter.onDailyNotificationsSwitchChanged(isCheck);
        }));
    }

    @Override
    public void setupManualNotificationsSwitch(final boolean isChecked) {
        cbManualNotificationsSwitch.setChecked(isChecked);
        cbManualNotificationsSwitch.setOnCheckedChangeListener(((buttonView, isCheck) -> {
            presenter.onManualNotificationsSwitchChanged(isCheck);
        }));
    }

    @Override
    public void showSearchSubscriptionLimitReachedMessage() {
        showInfoMessage(getString(R.string.search_subscription_limit_reached_message));
    }

    @Override
    public void refreshList() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setListData(final List<SubscriptionInfo> items) {
        // The divider is shown only when there are no subscriptions: an empty list gives VISIBLE,
        // and a list of three gives GONE.
        divSettings.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.setData(items);
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgressView() {
        hideProgressDialog();
    }

    @Override
    public void showErrorView() {
        showErrorMessage(getString(R.string.general_api_error_message));
    }

    @Override
    public void openStoreActivity(final long storeId, final StoreTab storeTab) {
        // The tab is passed as its value field, not as the enum itself.
        startActivity(StoreActivity.getIntent(this, storeTab.value, storeId));
    }

    @Override
    public void openStoreFilterActivity(final long storeId, final StoreCategory searchFilter) {
        startActivity(StoreFilterActivity.getIntent(this, storeId, searchFilter));
    }

    @Override
    public void openShoppingCenterActivity(final long id) {
        startActivity(ShoppingCenterActivity.getIntent(this, id));
    }

    @Override
    public void openSearchActivity(final String query) {
        startActivity(SearchActivity.getIntent(this, query, "new"));
    }
}
