/*
 * Backs a swipeable RecyclerView of shopping list items, keeping the full list in data and the
 * displayed subset in filteredData. Rows are built from filteredData with a generic or offer
 * layout chosen by item type, and subclasses configure each new row through setupMode. Mutations
 * touch both lists, re-sort them with ShoppingListComparator and send change notifications. The
 * seller Filter fills filteredData off the main thread and switches sorting to offer-first until
 * disableFilter runs, with dataLock guarding data between threads.
 */
package com.welvenor.android.disu.shoppinglist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.model.ShoppingListItem;
import com.welvenor.android.disu.core.model.ShoppingListItemGeneric;
import com.welvenor.android.disu.core.model.ShoppingListItemOffer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

abstract class ShoppingListAdapter extends RecyclerSwipeAdapter<ShoppingListAdapter.ViewHolder>
    implements Filterable {
  private static final int VIEW_TYPE_GENERIC = 0;
  private static final int VIEW_TYPE_OFFER = 1;

  private final Locale locale;

  /**
   * Full item list; accesses go through dataLock because SellerFilter reads it on the Filter's
   * worker thread.
   */
  protected List<ShoppingListItem> data;
  protected List<ShoppingListItem> filteredData;

  private Filter sellerFilter;

  private LayoutInflater layoutInflater;

  /**
   * Selects sort priority: true after a filter run puts OFFER items ahead of GENERIC ones, false
   * puts GENERIC first.
   */
  private boolean filteringOn;

  private final Object dataLock = new Object();

  ShoppingListAdapter(Context context, Locale locale) {
    this.layoutInflater = LayoutInflater.from(context);
    this.data = new ArrayList<>();
    this.filteredData = new ArrayList<>();
    this.sellerFilter = new SellerFilter();
    this.filteringOn = false;
    this.locale = locale;
  }

  /**
   * Clears the previous list and keeps the caller's list object itself as data, while filteredData
   * is refilled with a copy of its items.
   */
  public void setData(List<ShoppingListItem> data) {
    synchronized (dataLock) {
      this.data.clear();
      this.data = data;
    }
    this.filteredData.clear();
    this.filteredData.addAll(data);

    sortData();
    notifyDataSetChanged();
  }

  List<ShoppingListItem> getFilteredData() {
    return filteredData;
  }

  @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    View v = null;
    ViewHolder viewHolder = null;

    switch (viewType) {
      case VIEW_TYPE_GENERIC:
        v = layoutInflater.inflate(R.layout.my_shopping_list_item_generic, parent, false);
        break;
      case VIEW_TYPE_OFFER:
        v = layoutInflater.inflate(R.layout.my_shopping_list_item_offer, parent, false);
        break;
      default:
        Timber.w("Invalid viewType: %d", viewType);
        throw new IllegalArgumentException(
            "Invalid viewType: " + viewType + ". View will be null.");
    }
    // A holder is made only for a ShoppingListItemWidget root; any other view leaves viewHolder
    // null and that null is returned.
    if (v instanceof ShoppingListItemWidget) {
      viewHolder = new ViewHolder((ShoppingListItemWidget) v);
      setupMode((ShoppingListItemWidget) v);
    } else {
      Timber.w(v.toString(), "View must me instance of ShoppingListWidget!");
    }
    return viewHolder;
  }

  @Override public void onBindViewHolder(ViewHolder holder, int position) {
    final ShoppingListItem item = filteredData.get(position);
    final ShoppingListItemWidget shoppingListItemWidget = holder.getItemView();
    shoppingListItemWidget.bindTo(item, locale);
  }

  @Override public int getItemCount() {
    return filteredData.size();
  }

  @Override public int getSwipeLayoutResourceId(int position) {
    return R.id.swipe_layout;
  }

  /**
   * Unknown types are logged and fall back to the generic layout.
   */
  @Override public int getItemViewType(int position) {
    int type = VIEW_TYPE_GENERIC;
    switch (filteredData.get(position).getShoppingListType()) {
      case GENERIC:
        type = VIEW_TYPE_GENERIC;
        break;
      case OFFER:
        type = VIEW_TYPE_OFFER;
        break;
      default:
        Timber.w("Unknown type: %s for position: %d",
            filteredData.get(position).getShoppingListType().value, position);
    }
    return type;
  }

  @Override public Filter getFilter() {
    return sellerFilter;
  }

  /**
   * Ends filtering: every item is shown again and ordering returns to GENERIC-first.
   */
  void disableFilter() {
    filteringOn = false;
    filteredData.clear();
    filteredData.addAll(data);

    sortData();
    notifyDataSetChanged();
  }

  /**
   * position indexes filteredData, and the same item is removed from data by equality. Rows from
   * position to the end are rebound so their positions refresh, e.g. removing index 1 of six
   * leaves five rows and rebinds indexes 1 to 4.
   */
  void removeItem(int position) {
    synchronized (dataLock) {
      data.remove(filteredData.get(position));
    }
    filteredData.remove(position);
    notifyItemRemoved(position);
    notifyItemRangeChanged(position, getItemCount() - position);
    mItemManger.closeAllItems();
  }

  /**
   * Appends to both lists, re-sorts, then finds the sorted index with indexOf, notifies from there
   * to the end and returns that index.
   */
  int addItem(ShoppingListItem item) {
    filteredData.add(item);
    synchronized (dataLock) {
      data.add(item);
    }

    sortData();

    int position = filteredData.indexOf(item);
    notifyItemInserted(position);
    notifyItemRangeChanged(position, filteredData.size() - position);

    return position;
  }

  void addItems(List<ShoppingListItem> items) {
    final int start = filteredData.size();
    synchronized (dataLock) {
      data.addAll(items);
    }
    filteredData.addAll(items);
    sortData();

    notifyDataSetChanged();
  }

  /**
   * Re-sorting lets a newly checked item move below the unchecked ones. Example: an item at 2 that
   * lands at 5 is reported as moved from 2 to 5, and indexes 2 through 5 (count 4) are rebound.
   */
  void setItemCheckedState(final boolean checked, final int position) {
    final ShoppingListItem item = filteredData.get(position);
    item.setChecked(checked);
    sortData();

    final int newPosition = filteredData.indexOf(item);
    final int rangeStart = Math.min(newPosition, position);
    final int rangeEnd = Math.max(newPosition, position);
    notifyItemMoved(position, newPosition);
    notifyItemRangeChanged(rangeStart, rangeEnd + 1 - rangeStart);

    closeAllItems();
  }

  /**
   * Both lists use the same priority so their orders agree; Collections.sort is stable, so items
   * the comparator calls equal keep their relative order.
   */
  private void sortData() {
    final ShoppingListItem.Type priorityType =
        filteringOn ? ShoppingListItem.Type.OFFER : ShoppingListItem.Type.GENERIC;
    Collections.sort(filteredData, new ShoppingListComparator(priorityType));
    synchronized (dataLock) {
      Collections.sort(data, new ShoppingListComparator(priorityType));
    }
  }

  abstract void setupMode(ShoppingListItemWidget shoppingListItemWidget);

  static class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(ShoppingListItemWidget itemView) {
      super(itemView);
    }

    public ShoppingListItemWidget getItemView() {
      return (ShoppingListItemWidget) itemView;
    }
  }

  /**
   * Unchecked items come before checked ones; between two unchecked items of different types the
   * priority type comes first, and every other pair compares equal. Example with priority OFFER:
   * unchecked GENERIC against unchecked OFFER returns 1, so the offer sorts first.
   */
  private static class ShoppingListComparator implements Comparator<ShoppingListItem> {
    private ShoppingListItem.Type priorityType;

    ShoppingListComparator(ShoppingListItem.Type priorityType) {
      this.priorityType = priorityType;
    }

    @Override public int compare(ShoppingListItem item1, ShoppingListItem item2) {
      int result = 0;

      if (!item1.isChecked() || !item2.isChecked()) {
        if (item1.isChecked() || item2.isChecked()) {
          result = item1.isChecked() ? 1 : -1;
        } else if (item1.getShoppingListType() != item2.getShoppingListType()) {
          result = item1.getShoppingListType() == priorityType ? -1 : 1;
        }
      }
      return result;
    }
  }

  private class SellerFilter extends Filter {
    /**
     * Generic items are always kept. An offer is kept only when String.valueOf of its seller id
     * equals the constraint, so the constraint must be a String such as "42" for seller id 42.
     * Items of other classes are dropped.
     */
    @Override protected FilterResults performFiltering(CharSequence charSequence) {
      filteringOn = true;
      final FilterResults results = new FilterResults();
      final ArrayList<ShoppingListItem> filteredItems;
      synchronized (dataLock) {
        final int count = data.size();
        filteredItems = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
          if (data.get(i) instanceof ShoppingListItemOffer) {
            if (String.valueOf(((ShoppingListItemOffer) data.get(i)).getSeller()
                .getId()).equals(charSequence)) {
              filteredItems.add(data.get(i));
            }
          } else if (data.get(i) instanceof ShoppingListItemGeneric) {
            filteredItems.add(data.get(i));
          }
        }
      }
      results.values = filteredItems;
      results.count = filteredItems.size();
      return results;
    }

    /**
     * Runs on the main thread and swaps in the result list, which sorts offer-first because
     * filteringOn was set during filtering.
     */
    @Override protected void publishResults(CharSequence charSequence, FilterResults results) {
      filteredData = (ArrayList<ShoppingListItem>) results.values;
      sortData();

      notifyDataSetChanged();
    }
  }
}
