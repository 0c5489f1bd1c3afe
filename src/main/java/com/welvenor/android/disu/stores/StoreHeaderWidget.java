/*
 * Store page header view that inflates its own layout and binds its child views. It takes Picasso
 * and DeviceType from the app component. bind() fills in the main details, the optional
 * general-info row, the call, all-stores and web actions, and the offer, catalogue and new tabs.
 * User actions are forwarded to the StorePresenter set through bindPresenter. Most listeners skip
 * the call while no presenter is set, but tab selection calls the presenter directly. For that
 * reason, bindPresenter must run before any tab can be selected, and bind must run before
 * openTabIfActive.
 */
package com.welvenor.android.disu.stores;

import android.content.Context;
import android.location.Location;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.App;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.model.Store;
import com.welvenor.android.disu.core.ui.DeviceType;
import com.welvenor.android.disu.core.ui.PicassoHelper;
import com.welvenor.android.disu.core.ui.widget.ActionSectionWidget;
import com.welvenor.android.disu.core.utils.Strings;
import com.welvenor.android.disu.facilities.FacilityAddressWidget;
import com.welvenor.android.disu.facilities.MainFacilityDetailsWidget;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

public class StoreHeaderWidget extends FrameLayout
    implements MainFacilityDetailsWidget.Listener, FacilityAddressWidget.Listener {

    @BindView(R.id.tab_layout) TabLayout tabLayout;
    @BindView(R.id.fmdv_store_main_details) MainFacilityDetailsWidget mainDetailsView;
    @BindView(R.id.general_info_container) View generalInfoContainer;
    @BindView(R.id.tv_general_info_message) TextView generalInfoMessageView;
    @BindView(R.id.iv_general_info_icon) ImageView generalInfoIcon;
    @BindView(R.id.action_section_widget) ActionSectionWidget actionSectionWidget;

    @BindString(R.string.store_activity_tab_offers_text)
    String offerTabText;

    @BindString(R.string.store_activity_tab_catalogue_text)
    String catalogueTabText;

    @BindString(R.string.store_activity_tab_new_text)
    String newTabText;

    /**
     * Filled by App.from(context).component() in the constructor, except in the layout editor,
     * where both stay null.
     */
    @Inject Picasso picasso;
    @Inject DeviceType deviceType;
    private StorePresenter presenter;
    /**
     * Tabs added by the latest setupTabs call, in insertion order; it stays null until bind runs.
     */
    private List<TabLayout.Tab> activeTabs;

    public StoreHeaderWidget(Context context) {
        this(context, null);
    }

    public StoreHeaderWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StoreHeaderWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot true makes the layout's children children of this FrameLayout, so
        // ButterKnife.bind(this) can find them by id.
        LayoutInflater.from(context).inflate(R.layout.store_detail_header, this, true);
        ButterKnife.bind(this);
        // Layout previews have no App component, so injection is skipped there.
        if (!isInEditMode()) {
            App.from(context).component().inject(this);
        }
    }

    /**
     * The tabs are built last, after the details, general info and action section are bound.
     */
    public void bind(Store store, Location currentLocation, boolean isSubscribed,
                     boolean hasNewProducts, Locale locale) {
        this.mainDetailsView.bindTo(store, currentLocation, isSubscribed, locale);
        this.mainDetailsView.setListener(this);
        setupGeneralInfo(store);
        // Each action is dropped silently if no presenter has been bound yet.
        actionSectionWidget.bindTo(store, new ActionSectionWidget.FacilityListener() {
            @Override
            public void onCallPressed() {
                if (presenter != null) {
                    presenter.onPhonePressed();
                }
            }

            @Override
            public void onAllStoresPressed() {
                if (presenter != null) {
                    presenter.onShowAllStoresPressed();
                }
            }

            @Override
            public void onWebPressed() {
                if (presenter != null) {
                    presenter.onStoreWebUrlPressed();
                }
            }
        });
        setupTabs(store, hasNewProducts);
    }

    private void setupGeneralInfo(Store store) {
        // Example: a store with a message but a blank icon URL hides the whole container, because
        // both must be present.
        if (shouldShowGeneralInfo(store)) {
            generalInfoContainer.setVisibility(VISIBLE);
            generalInfoMessageView.setText(store.getGeneralInfoMessage());
            PicassoHelper.displayImage(picasso, store.getGeneralInfoIconUrl(), generalInfoIcon, true);
        } else {
            generalInfoContainer.setVisibility(GONE);
        }
    }

    private boolean shouldShowGeneralInfo(Store store) {
        return !Strings.isBlank(store.getGeneralInfoMessage()) &&
                !Strings.isBlank(store.getGeneralInfoIconUrl());
    }

    /**
     * Until this runs, the null-checked listeners do nothing, and selecting a tab would hit a null
     * presenter.
     */
    public void bindPresenter(StorePresenter presenter) {
        this.presenter = presenter;
    }

    public void refreshSubscriptionState(boolean isSubscribed) {
        this.mainDetailsView.refreshSubscriptionState(isSubscribed);
    }

    public void changeSubscriptionState(boolean isSubscribed) {
        this.mainDetailsView.changeSubscriptionState(isSubscribed);
    }

    public void toggleWorkingHours() {
        this.mainDetailsView.toggleWorkingHours();
    }

    public void openTabIfActive(StoreTab storeTab) {
        // With zero active tabs it only logs a warning; a tab that is not active is ignored
        // silently by the loop below.
        if (activeTabs.size() < 1) {
            Timber.w("openTabIfActive called with no active tabs");
            return;
        }
        for (TabLayout.Tab tab : activeTabs) {
            if (tab.getTag().equals(storeTab)) {
                // The position comes from activeTabs, which matches the TabLayout order because
                // setupTabs adds the tabs in the same order.
                tabLayout.getTabAt(getTabPosition(storeTab)).select();
                return;
            }
        }
    }

    public void openFirstActiveTab() {
        // Does nothing when the store produced no tabs.
        if (tabLayout.getTabCount() > 0) {
            tabLayout.getTabAt(0).select();
        }
    }

    public void hideTabs() {
        // Only hides the strip; the tabs and their listener stay in place.
        tabLayout.setVisibility(GONE);
    }

    @Override
    public void onSubscriptionPressed() {
        if (presenter != null) {
            presenter.onSubscriptionPressed();
        }
    }

    @Override
    public void onSubscriptionLabelPressed() {
        if (presenter != null) {
            presenter.onSubscriptionLabelPressed();
        }
    }

    @Override
    public void onAddressPressed() {
        if (presenter != null) {
            presenter.onAddressPressed();
        }
    }

    @Override
    public void onShowOnMapsPressed() {
        if (presenter != null) {
            presenter.onViewOnMapPressed();
        }
    }

    @Override
    public void onShoppingCenterInfoPressed() {
        if (presenter != null) {
            presenter.onShoppingCenterInfoPressed();
        }
    }

    @Override
    public void onWorkingHoursExpanded() {
        if (presenter != null) {
            presenter.onWorkingHoursExpanded();
        }
    }

    /**
     * Tab order is always offer, then catalogue, then new. For example, a store with catalogues
     * and new products but no offers gets [CATALOGUE, NEW].
     */
    private void setupTabs(Store store, boolean hasNewProducts) {
        activeTabs = new ArrayList<>();
        if (store.hasOffers()) {
            activeTabs.add(tabLayout.newTab().setText(offerTabText).setTag(StoreTab.OFFER));
        }

        if (store.hasCatalogues()) {
            activeTabs.add(tabLayout.newTab().setText(catalogueTabText).setTag(StoreTab.CATALOGUE));
        }

        if (hasNewProducts) {
            activeTabs.add(tabLayout.newTab().setText(newTabText).setTag(StoreTab.NEW));
        }

        for (TabLayout.Tab tab : activeTabs) {
            tabLayout.addTab(tab);
        }

        // Only selection is handled; reselecting the current tab does not notify the presenter.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs without a tag are skipped; every tab made here gets a StoreTab tag.
                if (tab.getTag() == null) {
                    return;
                }

                switch ((StoreTab) tab.getTag()) {
                    case OFFER: presenter.onOfferTabPressed(); break;
                    case CATALOGUE: presenter.onCatalogueTabPressed(); break;
                    case NEW: presenter.onNewTabPressed(); break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Linear search over the active tabs. Example: in [CATALOGUE, NEW], NEW is at position 1. The
     * fallback of 0 is not reached from openTabIfActive, which checks that the tab is present
     * first.
     */
    private int getTabPosition(StoreTab storeTab) {
        for (int i = 0; i < activeTabs.size(); i++) {
            if (activeTabs.get(i).getTag().equals(storeTab)) {
                return i;
            }
        }

        return 0;
    }

    public View getSubscriptionLabelView() {
        return mainDetailsView.getSubscriptionLabelView();
    }
}
