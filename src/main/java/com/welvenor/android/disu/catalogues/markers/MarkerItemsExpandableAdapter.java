/*
 * Lets the user expand each marker item to see what can be done with it. The
 * ExpandableRecyclerAdapter base turns the given MarkerItemViewModel list into parent rows and
 * child action rows and calls the bind methods for them. Each action row gets a click listener
 * that goes through onActionPressed to whatever ActionListener is set when the tap happens. Rows
 * are inflated from marker_item_parent and marker_item_action, and images load through
 * PicassoHelper with the injected Picasso.
 */
package com.welvenor.android.disu.catalogues.markers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;
import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.model.MarkerItemAction;
import com.welvenor.android.disu.core.ui.PicassoHelper;

import java.util.List;

/**
 * Marker items as expandable rows: a parent row shows the item's image and title, its child rows
 * are the item's actions. A tap on an action row is handed to the ActionListener by action type.
 */
class MarkerItemsExpandableAdapter extends ExpandableRecyclerAdapter<
    MarkerItemsExpandableAdapter.MarkerItemViewHolder,
    MarkerItemsExpandableAdapter.MarkerItemActionViewHolder> {

  private final LayoutInflater inflater;
  private final Picasso picasso;
  /**
   * Optional. It may be set after construction or never; while it is null, taps on action rows do
   * nothing.
   */
  private ActionListener actionListener;

  MarkerItemsExpandableAdapter(Context context, Picasso picasso,
      List<MarkerItemViewModel> markerItems) {
    // The base class builds the parent and child rows from this list. The casts in the bind
    // methods rely on the parents being MarkerItemViewModel and their children MarkerItemAction.
    super(markerItems);
    this.inflater = LayoutInflater.from(context);
    this.picasso = picasso;
  }

  void setActionListener(ActionListener actionListener) {
    this.actionListener = actionListener;
  }

  @Override
  public MarkerItemViewHolder onCreateParentViewHolder(ViewGroup parent) {
    // attachToRoot is false because the RecyclerView adds the row to the parent itself.
    return new MarkerItemViewHolder(inflater.inflate(R.layout.marker_item_parent, parent, false));
  }

  @Override
  public MarkerItemActionViewHolder onCreateChildViewHolder(ViewGroup parent) {
    return new MarkerItemActionViewHolder(
        inflater.inflate(R.layout.marker_item_action, parent, false));
  }

  @Override
  public void onBindParentViewHolder(MarkerItemViewHolder holder, int position,
      ParentListItem parentListItem) {
    MarkerItemViewModel markerItem = (MarkerItemViewModel) parentListItem;
    holder.title.setText(markerItem.getTitle());
    // Loads the image's thumbnail URL, not the original, into the row.
    PicassoHelper.displayImage(picasso, markerItem.getImage().getThumbnail(), holder.image, true);
  }

  @Override
  public void onBindChildViewHolder(MarkerItemActionViewHolder holder, int position,
      Object childListItem) {
    final MarkerItemAction action = (MarkerItemAction) childListItem;
    holder.title.setText(action.getTitle());
    // Each bind sets a new listener that replaces the old one, so a recycled row always acts on
    // the action bound last.
    holder.itemView.setOnClickListener(v -> onActionPressed(action));
  }

  private void onActionPressed(MarkerItemAction action) {
    // Checked at tap time, so a listener set after binding still receives taps on rows bound
    // earlier.
    if (actionListener == null) {
      return;
    }
    // Each type passes on only the fields it needs. For example, SHOPPING_LIST_ADD sends the offer
    // id and SHOPPING_LIST_REMOVE sends the shopping-list item id. Any type without a case falls
    // to default and is ignored.
    switch (action.getType()) {
      case OFFER_DETAIL_LINK:
        actionListener.onOfferLinkPressed(action.getOfferId());
        break;
      case EXTERNAL_LINK:
        actionListener.onExternalLinkPressed(action.getExternalUrl());
        break;
      case SHOPPING_LIST_LINK:
        actionListener.onShoppingListLinkPressed();
        break;
      case SHOPPING_LIST_ADD:
        actionListener.onAddToShoppingListPressed(action.getOfferId());
        break;
      case SHOPPING_LIST_REMOVE:
        actionListener.onRemoveFromShoppingListPressed(action.getShoppingListItemId());
        break;
      case SHARE:
        actionListener.onSharePressed(action.getOfferTitle(), action.getShareUrl());
        break;
      default:
        break;
    }
  }

  interface ActionListener {
    void onOfferLinkPressed(long offerId);

    void onExternalLinkPressed(String uri);

    void onShoppingListLinkPressed();

    void onAddToShoppingListPressed(long offerId);

    void onRemoveFromShoppingListPressed(Long shoppingListItemId);

    void onSharePressed(String offerTitle, String deepLink);
  }

  static class MarkerItemViewHolder extends ParentViewHolder {
    final ImageView image;
    final TextView title;

    MarkerItemViewHolder(View itemView) {
      super(itemView);
      // The views are looked up once per holder, so binding does not search the view tree again
      // for each row.
      image = (ImageView) itemView.findViewById(R.id.iv_image);
      title = (TextView) itemView.findViewById(R.id.tv_title);
      // A tap on the row shows or hides the item's actions.
      setMainItemClickToExpand();
    }
  }

  static class MarkerItemActionViewHolder extends ChildViewHolder {
    final TextView title;

    MarkerItemActionViewHolder(View itemView) {
      super(itemView);
      title = (TextView) itemView.findViewById(R.id.tv_title);
    }
  }
}
