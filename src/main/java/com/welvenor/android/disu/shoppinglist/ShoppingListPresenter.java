/*
 * Contract between the shopping list fragment's view and its presenter. Besides the lifecycle
 * inherited from BaseFragmentPresenter, it carries search paging queries, filter, search and
 * tutorial actions, scroll requests, and the item add, edit, check, delete and share events.
 * ShoppingListModule binds it to ShoppingListPresenterImpl.
 */
package com.welvenor.android.disu.shoppinglist;

import android.content.Intent;

import com.welvenor.android.disu.core.model.Seller;
import com.welvenor.android.disu.core.model.ShoppingListItem;
import com.welvenor.android.disu.core.model.ShoppingListItemGeneric;
import com.welvenor.android.disu.core.model.ShoppingListItemOffer;
import com.welvenor.android.disu.core.mvp.BaseFragmentPresenter;

import java.util.List;

/**
 * The type argument ties this presenter to a ShoppingListView.
 */
interface ShoppingListPresenter extends BaseFragmentPresenter<ShoppingListView> {

    /**
     * The two queries and loadMoreSearchItems together let the view page through search results.
     */
    boolean isLoadingMoreSearch();

    boolean hasLoadedAllSearchItems();

    void loadMoreSearchItems();

    void onTutorialPressed();

    void onToggleTutorialPressed();

    void onFilterOverlayPressed();

    void onScrollToTopRequested();

    /**
     * Separate from the inherited lifecycle calls, so the fragment must forward its view teardown
     * itself.
     */
    void onDestroyView();

    void onScrollToItemRequested(long id);

    void onFilterListItemPressed(Seller seller);

    void onFilterListHeaderPressed();

    void onRetryButtonPressed();

    void onSearchClosePressed();

    void onSearchClearPressed();

    void onSearchQueryChanged(String query);

    /**
     * Forwards the host's activity result unchanged, with request and result codes as received.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Item events carry the item and its position in the list.
     */
    void onShoppingListItemDeletePressed(ShoppingListItem item, int position);

    void onShoppingListItemCheckStateChanged(ShoppingListItem item, int position, boolean checked);

    /**
     * The caller passes whether the list is in edit mode at the moment of the press.
     */
    void onCurrentFilterPressed(boolean inEditMode);

    void onShoppingListItemEditPressed(ShoppingListItem item, int position);

    void onShoppingListItemOfferPressed(ShoppingListItem item, int position);

    void onGenericListItemPressed(ShoppingListItemGeneric item);

    void onSharePressed(List<ShoppingListItem> itemList);

    void onShoppingListItemAddPressedGeneric(String name);

    void onShoppingListItemAddPressedOffer(ShoppingListItemOffer item);
}
