/*
 * Binds a ShoppingListFragment's view fields and three click handlers to views found by id under a
 * root view, and later undoes that binding. The constructor must run on the UI thread. It looks up
 * each required view, casts it to the field's type and assigns it to the fragment. The
 * add-generic-item view, the current-filter view and the tutorial overlay also get a debouncing
 * click listener that calls a fragment method. unbind() is meant to be called once after
 * construction: it nulls every bound field, removes the three listeners and clears the target, so
 * a second call throws.
 */
package com.welvenor.android.disu.shoppinglist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.ui.widget.BetterViewAnimator;
import com.welvenor.android.disu.core.ui.widget.LoadingLayout;
import com.welvenor.android.disu.search.SearchWidget;

public class ShoppingListFragment_ViewBinding<T extends ShoppingListFragment> implements Unbinder {
  protected T target;

  /**
   * Private references to the three clickable views, so unbind() can still remove their listeners
   * after it has nulled the fragment's own fields.
   */
  private View addGenericItemClickable;

  private View currentFilterClickable;

  private View tutorialOverlayClickable;

  @UiThread
  public ShoppingListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing under source or the view has another type;
    // the quoted description is used in that error message.
    target.loggedContainer = Utils.findRequiredViewAsType(source, R.id.logged_container, "field 'loggedContainer'", LinearLayout.class);
    target.nonLoggedContainer = Utils.findRequiredViewAsType(source, R.id.fl_non_logged_container, "field 'nonLoggedContainer'", FrameLayout.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.fl_content_container, "field 'contentContainer'", FrameLayout.class);
    target.llShoppingListContent = Utils.findRequiredViewAsType(source, R.id.ll_shopping_list_content, "field 'llShoppingListContent'", LinearLayout.class);
    target.viewAnimator = Utils.findRequiredViewAsType(source, R.id.view_animator, "field 'viewAnimator'", BetterViewAnimator.class);
    target.searchStateViewAnimator = Utils.findRequiredViewAsType(source, R.id.search_state_view_animator, "field 'searchStateViewAnimator'", BetterViewAnimator.class);
    target.rvUsersShoppingList = Utils.findRequiredViewAsType(source, R.id.rv_shopping_list, "field 'rvUsersShoppingList'", RecyclerView.class);
    target.rvSearchResults = Utils.findRequiredViewAsType(source, R.id.rv_search_results, "field 'rvSearchResults'", RecyclerView.class);
    target.tvSearchResultGeneric = Utils.findRequiredViewAsType(source, R.id.tv_generic_search_result, "field 'tvSearchResultGeneric'", TextView.class);
    View view;
    // The view is found as a plain View and cast in a separate step, so the same reference can
    // take the click listener and be kept for unbind(); the description names both the field and
    // the handler method.
    view = Utils.findRequiredView(source, R.id.iv_add_generic_item, "field 'addSearchTermToShoppingListView' and method 'onAddGenericItemPressed'");
    target.addSearchTermToShoppingListView = Utils.castView(view, R.id.iv_add_generic_item, "field 'addSearchTermToShoppingListView'", ImageView.class);
    addGenericItemClickable = view;
    // The debouncing listener ignores further clicks until the main thread resets it, so a fast
    // double tap calls onAddGenericItemPressed only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the constructor's target parameter rather than this.target, so the call does not
        // depend on that field; unbind() removes the listener before clearing it.
        target.onAddGenericItemPressed();
      }
    });
    target.searchWidget = Utils.findRequiredViewAsType(source, R.id.search_widget, "field 'searchWidget'", SearchWidget.class);
    view = Utils.findRequiredView(source, R.id.current_filter_view, "field 'currentFilterView' and method 'onCurrentFilterClicked'");
    target.currentFilterView = Utils.castView(view, R.id.current_filter_view, "field 'currentFilterView'", SellerFilterWidget.class);
    currentFilterClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCurrentFilterClicked();
      }
    });
    target.rvFilters = Utils.findRequiredViewAsType(source, R.id.rv_filters, "field 'rvFilters'", RecyclerView.class);
    target.filterOverlay = Utils.findRequiredViewAsType(source, R.id.fl_filter_overlay, "field 'filterOverlay'", FrameLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.tutorial_overlay, "field 'tutorialOverlay' and method 'onTutorialPressed'");
    // tutorialOverlay is declared as a plain View, so no cast is needed here.
    target.tutorialOverlay = view;
    tutorialOverlayClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTutorialPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local before the check, so the null test and the field clearing
    // below use the same reference.
    T target = this.target;
    // this.target is null only after a completed unbind(), so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loggedContainer = null;
    target.nonLoggedContainer = null;
    target.contentContainer = null;
    target.llShoppingListContent = null;
    target.viewAnimator = null;
    target.searchStateViewAnimator = null;
    target.rvUsersShoppingList = null;
    target.rvSearchResults = null;
    target.tvSearchResultGeneric = null;
    target.addSearchTermToShoppingListView = null;
    target.searchWidget = null;
    target.currentFilterView = null;
    target.rvFilters = null;
    target.filterOverlay = null;
    target.loadingLayout = null;
    target.tutorialOverlay = null;

    // Removing the listeners stops the views from calling into the fragment once the binding is
    // gone.
    addGenericItemClickable.setOnClickListener(null);
    addGenericItemClickable = null;
    currentFilterClickable.setOnClickListener(null);
    currentFilterClickable = null;
    tutorialOverlayClickable.setOnClickListener(null);
    tutorialOverlayClickable = null;

    // Clearing target last is what makes the guard above reject any later unbind() call.
    this.target = null;
  }
}
