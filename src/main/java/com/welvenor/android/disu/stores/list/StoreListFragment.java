/*
 * Hosts the RecyclerView of stores and serves as the view for StoreListFragmentPresenter.
 * onActivityCreated reads the stores, item type and has-more flag from the arguments and hands
 * them to the presenter. The presenter then calls back setupStoreList, and later addStores, to
 * fill the list. Paginate drives infinite scrolling with this fragment as its callbacks object,
 * and every callback is forwarded to paginateCallback. That field holds a no-op reporting
 * everything as loaded until setPaginationCallback replaces it. Row clicks go to the host
 * activity, which must be a StoreListActivity.
 */
package com.welvenor.android.disu.stores.list;

import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.paginate.Paginate;
import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.model.ItemType;
import com.welvenor.android.disu.core.model.Store;
import com.welvenor.android.disu.core.ui.DividerItemDecoration;
import com.welvenor.android.disu.core.ui.PaginationLoadingItemCreator;
import com.welvenor.android.disu.core.ui.base.BaseFragment;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class StoreListFragment extends BaseFragment implements StoreListFragmentView, Paginate.Callbacks {
    /**
     * Argument keys written by getInstance and read back in onActivityCreated.
     */
    public static final String EXTRA_STORES = "extra_stores";
    public static final String EXTRA_HAS_MORE = "extra_has_more";
    public static final String EXTRA_ITEM_TYPE = "extra_item_type";

    @BindView(R.id.rv_stores)
    RecyclerView rvStores;

    private StoreListAdapter adapter;

    @Inject
    StoreListFragmentPresenter presenter;

    @Inject
    Picasso picasso;
    private ItemType itemType;
    private Paginate paginate;

    /**
     * Default callbacks that never load and report all items loaded, so Paginate has nothing to
     * request until a real callback is set.
     */
    public Paginate.Callbacks NULL_CALLBACK = new Paginate.Callbacks() {
        @DebugLog
        @Override
        public void onLoadMore() {
        }

        @DebugLog
        @Override
        public boolean isLoading() {
            return false;
        }

        @DebugLog
        @Override
        public boolean hasLoadedAllItems() {
            return true;
        }
    };

    private Paginate.Callbacks paginateCallback = NULL_CALLBACK;

    /**
     * Stores are copied into a new ArrayList because putParcelableArrayList takes an ArrayList;
     * itemType travels as its string value and is parsed back with ItemType.from.
     */
    public static StoreListFragment getInstance(final List<Store> stores, boolean hasMore, ItemType itemType) {
        StoreListFragment storeListFragment = new StoreListFragment();

        Bundle args = new Bundle();
        args.putParcelableArrayList(EXTRA_STORES, new ArrayList<>(stores));
        args.putString(EXTRA_ITEM_TYPE, itemType.value);
        args.putBoolean(EXTRA_HAS_MORE, hasMore);

        storeListFragment.setArguments(args);

        return storeListFragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.store_list_fragment, container, false);

        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        rvStores.setLayoutManager(new LinearLayoutManager(getContext()));
        rvStores.addItemDecoration(new DividerItemDecoration(getResources().getDrawable(R.drawable.spacer_6dp)));
        rvStores.setClipToPadding(false);

        // Without EXTRA_ITEM_TYPE, itemType stays null and is passed to the adapter as is;
        // getArguments() is used unchecked, so the fragment needs arguments, as getInstance sets.
        if (getArguments().containsKey(EXTRA_ITEM_TYPE)) {
            itemType = ItemType.from(getArguments().getString(EXTRA_ITEM_TYPE));
        }

        // Without EXTRA_STORES the one-argument init starts from an empty list with no more to
        // load.
        if (getArguments().containsKey(EXTRA_STORES)) {
            final List<Store> stores = getArguments().getParcelableArrayList(EXTRA_STORES);
            presenter.init(this, stores, getArguments().getBoolean(EXTRA_HAS_MORE, false));
        } else {
            presenter.init(this);
        }
    }

    @Override
    protected void injectDependencies() {
        // Builds a fresh StoreListComponent from the app component, so per-activity scoped
        // presenters are single only within this component instance.
        DaggerStoreListComponent.builder()
                .appComponent(component())
                .build()
                .inject(this);
    }

    @Override
    public void setupStoreList(List<Store> list, Location location, boolean hasMore, Locale
    locale) {
        // The adapter keeps the presenter's sorted list; the cast requires the host activity to be
        // a StoreListActivity, or this throws ClassCastException.
        adapter = new StoreListAdapter(getActivity(), list, itemType, location, picasso,
                locale);
        adapter.setStoreListListener((StoreListActivity) getActivity());
        rvStores.setAdapter(adapter);

        // A threshold of 3 makes Paginate ask for more when the scroll nears about three items
        // from the end; the callbacks it queries are this fragment's forwarding methods.
        paginate = Paginate.with(rvStores, this)
                .setLoadingListItemCreator(new PaginationLoadingItemCreator(getContext()))
                .setLoadingTriggerThreshold(3)
                .build();

        // Tells Paginate whether to keep offering a loading row and more loads for this first
        // batch.
        paginate.setHasMoreDataToLoad(hasMore);
    }


    @Override
    public void addStores(final List<Store> stores, boolean hasMore) {
        // Requires setupStoreList to have run, since adapter and paginate are created only there.
        adapter.add(stores);
        paginate.setHasMoreDataToLoad(hasMore);
    }

    /**
     * Call this on the fragment to pass more stores and whether there are more to load.
     *
     * @param stores a list of the loaded stores
     */
    public void addMoreStores(final List<Store> stores, boolean hasMore) {
        // Goes through the presenter so the batch is sorted by distance, within itself only,
        // before addStores appends it.
        presenter.onAddStores(stores, hasMore);
    }


    /**
     * Replaces the no-op default; Paginate reaches it only through the three forwarding methods
     * below.
     */
    public void setPaginationCallback(@NonNull Paginate.Callbacks paginateCallback) {
        this.paginateCallback = paginateCallback;
    }

    @Override
    public void onLoadMore() {
        // Delegates to whatever callback is set; with the default nothing is loaded.
        paginateCallback.onLoadMore();
    }


    @Override
    public boolean isLoading() {
        return paginateCallback.isLoading();
    }

    @Override
    public boolean hasLoadedAllItems() {
        return paginateCallback.hasLoadedAllItems();
    }
}
