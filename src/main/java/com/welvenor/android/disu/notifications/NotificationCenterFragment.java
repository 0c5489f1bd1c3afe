/*
 * Shows the user's notifications in a paginated RecyclerView with pull-to-refresh, acting as the
 * passive view of a presenter. It gets its presenter and Picasso by building a new
 * DaggerNotificationComponent from the host's AppComponent. In onActivityCreated it wires its
 * listeners and hands itself to the presenter through init and bindPresenter. User events such as
 * refresh, item taps, retry and load-more go straight to the presenter, which drives the screen
 * back through the NotificationCenterView methods: rebuilding the list, switching the loading,
 * refresh and empty states, and opening detail activities. setupNotificationList must run before
 * the adapter-dependent methods, since it creates the adapter and the Paginate helper.
 */
package com.welvenor.android.disu.notifications;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.paginate.Paginate;
import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.catalogues.CatalogueActivity;
import com.welvenor.android.disu.core.model.Content;
import com.welvenor.android.disu.core.ui.DividerItemDecoration;
import com.welvenor.android.disu.core.ui.PaginationLoadingItemCreator;
import com.welvenor.android.disu.core.ui.PicassoPauseOnRecyclerScrollListener;
import com.welvenor.android.disu.core.ui.base.BaseFragment;
import com.welvenor.android.disu.core.ui.widget.LoadingLayout;
import com.welvenor.android.disu.home.HomeActivity;
import com.welvenor.android.disu.offers.OfferActivity;
import com.welvenor.android.disu.promotions.PromotionActivity;
import com.welvenor.android.disu.search.SearchActivity;
import com.welvenor.android.disu.shoppingcenters.ShoppingCenterActivity;
import com.welvenor.android.disu.stores.StoreActivity;
import com.welvenor.android.disu.stores.filter.StoreFilterActivity;
import com.welvenor.android.disu.topics.TopicActivity;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class NotificationCenterFragment extends BaseFragment implements NotificationCenterView, SwipeRefreshLayout.OnRefreshListener, NotificationsAdapter.ItemClickListener, Paginate.Callbacks {

    @BindView(R.id.loading_layout) LoadingLayout loadingLayout;
    @BindView(R.id.rv_notifications) RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.empty_view) TextView emptyView;

    @Inject NotificationCenterPresenter presenter;
    @Inject Picasso picasso;

    /**
     * Set in onActivityCreated by casting the host, so this fragment can only be attached to a
     * HomeActivity; any other host makes the cast throw ClassCastException.
     */
    private HomeActivity activity;
    /**
     * Both stay null until the presenter first calls setupNotificationList and are replaced on
     * each later call.
     */
    private NotificationsAdapter notificationsAdapter;
    private Paginate paginate;

    /**
     * The retry button inside the loading layout only forwards to the presenter, which decides
     * what to reload.
     */
    private View.OnClickListener mRetryButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            presenter.onRetryPressed();
        }
    };

    /**
     * Builds a fresh component on each call, so the presenter held here is not shared with other
     * fragment instances; component() supplies the AppComponent that build() requires.
     */
    @Override
    protected void injectDependencies() {
        DaggerNotificationComponent.builder()
                .appComponent(component())
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment manager. ButterKnife then fills
        // the @BindView fields, which are null before this point.
        View view = inflater.inflate(R.layout.notification_center_fragment,
                                     container,
                                     false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        activity = (HomeActivity) getActivity();

        loadingLayout.getRetryButton()
                .setOnClickListener(mRetryButtonListener);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.accent,
                                                   R.color.accent_dark,
                                                   R.color.primary,
                                                   R.color.primary_dark);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The spacer divider is added only on devices reported as 10-inch tablets; on other
        // devices the rows have no decoration.
        if (getDeviceType().isTablet10()) {
            recyclerView.addItemDecoration(
                    new DividerItemDecoration(
                            getResources().getDrawable(R.drawable.spacer_6dp)));
        }

        recyclerView.addOnScrollListener(
                new PicassoPauseOnRecyclerScrollListener(picasso, "picasso_tag", true, true));

        // init receives the view before bindPresenter. Both run last, so the listeners and the
        // layout manager are ready before the presenter can push data.
        presenter.init(this);
        bindPresenter(presenter);
    }

    @Override
    public void onRefresh() {
        presenter.onRefreshRequested();
    }

    @Override
    public void onItemClicked(int position) {
        presenter.onListItemClicked(position);
    }

    @Override
    public void onScrollToTop() {
        presenter.onScrollToTopRequested();
    }

    /**
     * Paginate asks isLoading and hasLoadedAllItems before it calls this method; all three are
     * delegated, so the presenter alone holds the pagination state.
     */
    @Override
    public void onLoadMore() {
        presenter.onLoadMore();
    }

    @Override
    public boolean isLoading() {
        return presenter.isLoading();
    }

    @Override
    public boolean hasLoadedAllItems() {
        return presenter.hasLoadedAllItems();
    }

    @Override
    public void setHasMoreDataToLoad(boolean hasMore) {
        // Calls that arrive before setupNotificationList has created the helper are dropped, so in
        // that case the value only takes effect through setupNotificationList's own hasMore
        // argument.
        if (paginate != null) {
            paginate.setHasMoreDataToLoad(hasMore);
        }
    }

    @Override
    public void notifyNotificationListChange() {
        // Requires setupNotificationList to have run, because notificationsAdapter is null until
        // then.
        notificationsAdapter.notifyDataSetChanged();
    }

    @Override
    public void setupNotificationList(List<Content> content,
                                      boolean hasMore,
                                      final Locale locale) {
        // Unbinds the previous helper so that only one Paginate instance watches the RecyclerView
        // after the list is replaced.
        if (paginate != null) {
            paginate.unbind();
        }

        // Replacing the adapter redraws the whole list; smaller updates go through
        // notifyNotificationListChange instead.
        notificationsAdapter =
                new NotificationsAdapter(
                        getContext(), content, picasso, this, locale);
        recyclerView.setAdapter(notificationsAdapter);

        // The trigger threshold makes Paginate ask for more data once the user scrolls within
        // three items of the end, showing the loading row made by PaginationLoadingItemCreator
        // meanwhile.
        paginate = Paginate.with(recyclerView, this)
                .setLoadingListItemCreator(new PaginationLoadingItemCreator(getContext()))
                .setLoadingTriggerThreshold(3)
                .build();
        paginate.setHasMoreDataToLoad(hasMore);
    }

    @Override
    public void showNoDataView() {
        // Only the empty view's text changes here, not its visibility; the two empty-state methods
        // differ only in the message shown.
        emptyView.setText(getString(R.string.notification_center_fragment_no_data_text));
    }

    @Override
    public void showNoSubscriptionView() {
        emptyView.setText(getString(R.string.notification_center_fragment_no_data_no_subscriptions_text));
    }

    @Override
    public void showRequestErrorView() {
        // Makes the loading layout visible before switching its state. showLoadingView only
        // switches the state, so it relies on the layout already being visible.
        loadingLayout.setVisibilityAnimated(View.VISIBLE);
        loadingLayout.setLayoutStateAnimated(1);
    }

    @Override
    public void showLoadingView() {
        loadingLayout.setLayoutStateAnimated(0);
    }

    @Override
    public void hideLoadingView() {
        loadingLayout.setVisibilityAnimated(View.GONE);
    }

    @Override
    public void showRefreshingView() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideRefreshingView() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void openStoreActivity(int openTab, long id) {
        // Each navigation method starts one activity built from the host context; the presenter
        // chooses which one and supplies the ids.
        startActivity(StoreActivity.getIntent(getContext(), openTab, id));
    }

    @Override
    public void openOfferActivity(long id) {
        startActivity(OfferActivity.getIntent(getContext(), id));
    }

    @Override
    public void openCatalogueActivity(long id) {
        startActivity(CatalogueActivity.getIntent(getContext(), id));
    }

    @Override
    public void openSearchActivityWithQuery(String query, String sortType) {
        startActivity(SearchActivity.getIntent(getContext(), query, sortType));
    }

    @Override
    public void openPromotionActivity(long id) {
        startActivity(PromotionActivity.getIntent(getContext(), id));
    }

    @Override
    public void openTopicActivity(long id) {
        startActivity(TopicActivity.getIntent(getContext(), id));
    }

    @Override
    public void openShoppingCenterActivity(long id) {
        startActivity(ShoppingCenterActivity.getIntent(getContext(), id));
    }

    @Override
    public void openStoreFilterActivity(long storeId, long categoryId) {
        startActivity(StoreFilterActivity.getIntent(getContext(), storeId, categoryId));
    }

    @Override
    public void scrollToTop() {
        // recyclerView is null until ButterKnife binds the view, so calls made before that do
        // nothing.
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public boolean isFragmentVisible() {
        return super.isFragmentVisible();
    }
}
