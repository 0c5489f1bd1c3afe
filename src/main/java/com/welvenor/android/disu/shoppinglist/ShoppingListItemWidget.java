/*
 * An abstract swipeable row for shopping list items. The constructor inflates a shared frame that
 * holds the swipe options, and subclasses then call inflate to put their own row layout into its
 * data container and look up the quantity, edit and add views. Callers then shape the row with
 * setupMode, setChecked and setSwipeEnabled, attach handlers with setOnClickListener and
 * setSwipeMenuListener, and fill it with bindTo. The @BindView and @Inject fields are set from
 * outside this class, so inflate must run before any method that touches itemView, ibEdit or
 * tvQuantity, and bindTo needs formattingHelper to be set.
 */
package com.welvenor.android.disu.shoppinglist;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.model.ShoppingListItem;
import com.welvenor.android.disu.core.model.ShoppingListItemOffer;
import com.welvenor.android.disu.core.ui.ColorUtils;
import com.welvenor.android.disu.core.ui.FormattingHelper;

import java.util.Locale;

import javax.inject.Inject;

public abstract class ShoppingListItemWidget<T extends ShoppingListItem> extends FrameLayout {

  /**
   * Kept so inflate can add the subclass row layout with the same inflater the constructor used.
   */
  private final LayoutInflater inflater;
  @Inject FormattingHelper formattingHelper;
  @BindView(R.id.swipe_layout) SwipeLayout swipeLayout;
  @BindView(R.id.fl_check) FrameLayout swipeOptionCheck;
  @BindView(R.id.fl_reactivate) FrameLayout swipeOptionReactivate;
  @BindView(R.id.fl_delete) FrameLayout swipeOptionDelete;
  @BindView(R.id.fl_checked_item_overlay) FrameLayout flCheckedOverlay;
  @BindView(R.id.right_container) FrameLayout rightContainer;
  @BindView(R.id.bottom_divider) View bottomDivider;

  private ImageButton ibAddToShoppingList;
  private TextView tvQuantity;
  private ImageButton ibEdit;
  private View itemView;
  /**
   * Holds the listener added by the last setSwipeMenuListener call so the next call can remove it;
   * without this, a re-bound row would stack listeners that report old items and positions.
   */
  private SwipeLayout.SwipeListener swipeListener;

  public ShoppingListItemWidget(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inflater = LayoutInflater.from(context);
    // With attachToRoot true the frame's views become children of this FrameLayout, so
    // swipe_layout and the option views can be found on this view.
    inflater.inflate(R.layout.shopping_list_item_widget, this, true);
  }

  public void bindTo(T item, Locale locale) {
    // The quantity shows only when the amount is positive and a unit is set; amount 0 or a null
    // unit hides it with GONE, so it takes no space.
    if (item.getAmount() > 0 && item.getUnit() != null) {
      formattingHelper.formatShoppingListQuantity(getContext(), item, tvQuantity);
      tvQuantity.setVisibility(VISIBLE);
    } else {
      tvQuantity.setVisibility(GONE);
    }
  }

  /**
   * Checked rows offer reactivate instead of check, show the overlay and hide edit; unchecked rows
   * get the reverse.
   */
  public void setChecked(boolean checked) {
    swipeOptionCheck.setVisibility(checked ? GONE : VISIBLE);
    swipeOptionReactivate.setVisibility(checked ? VISIBLE : GONE);
    flCheckedOverlay.setVisibility(checked ? VISIBLE : GONE);
    ibEdit.setVisibility(checked ? GONE : VISIBLE);
  }

  public void setSwipeEnabled(boolean enable) {
    swipeLayout.setSwipeEnabled(enable);
    if (enable) {
      swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
      // Dragging from the left edge reveals the delete option, and dragging from the right reveals
      // the right container.
      swipeLayout.addDrag(SwipeLayout.DragEdge.Left, swipeOptionDelete);
      swipeLayout.addDrag(SwipeLayout.DragEdge.Right, rightContainer);

      // A long press opens the menu with animation; returning true consumes the press so no click
      // follows it.
      itemView.setOnLongClickListener(view -> {
        swipeLayout.open(true);
        return true;
      });

    }
  }

  /**
   * Must run once from the subclass constructor before the other methods. The layout given by
   * resId must contain tv_quantity and ib_edit, because ibEdit is used below without a null check;
   * ib_add_to_shopping_list may be absent.
   */
  protected void inflate(int resId) {
    RelativeLayout dataContainer = (RelativeLayout) ButterKnife
        .findById(this, R.id.rl_shopping_list_item_data_container);

    // With attachToRoot true, LayoutInflater returns the root passed in, so itemView is the data
    // container itself and not the root of resId.
    itemView = inflater.inflate(resId, dataContainer, true);

    tvQuantity = ButterKnife.findById(itemView, R.id.tv_quantity);
    ibAddToShoppingList = ButterKnife.findById(itemView, R.id.ib_add_to_shopping_list);
    ibEdit = ButterKnife.findById(itemView, R.id.ib_edit);

    ColorUtils
        .setDrawableTint(ibEdit.getDrawable(), ContextCompat.getColor(getContext(), R.color.shopping_list_item_edit_color));
    // Tinted only when the add button exists and has a drawable.
    if (ibAddToShoppingList != null && ibAddToShoppingList
        .getDrawable() != null) {
      ColorUtils.setColorStateListTint(getContext(), ibAddToShoppingList, R.color.add_to_shopping_list_selector);
    }
  }

  /**
   * bindTo can set tvQuantity back to VISIBLE when the amount is positive, so the mode only sticks
   * if this runs after bindTo.
   */
  public void setupMode(Mode mode) {
    switch (mode) {
      case ADDABLE:
        ibEdit.setVisibility(GONE);
        tvQuantity.setVisibility(GONE);
        ibAddToShoppingList.setVisibility(VISIBLE);
        break;
      case EDITABLE:
        ibEdit.setVisibility(VISIBLE);
        tvQuantity.setVisibility(VISIBLE);
        ibAddToShoppingList.setVisibility(GONE);
        break;
      case DISPLAY_ONLY:
        // Display-only rows cannot swipe, always look unchecked and lose their divider; tvQuantity
        // keeps whatever bindTo set.
        setSwipeEnabled(false);
        setChecked(false);
        ibEdit.setVisibility(GONE);
        if (ibAddToShoppingList != null) {
          ibAddToShoppingList.setVisibility(GONE);
        }
        bottomDivider.setVisibility(GONE);
        break;
      default:
        break;
    }
  }

  /**
   * The lambdas capture item and position at call time, so a row reused for another item must have
   * this called again.
   */
  public void setSwipeMenuListener(int position, ShoppingListItem clickedShoppingListItem,
      SwipeMenuListener onSwipeMenuListener) {
    swipeOptionCheck.setOnClickListener(view -> onSwipeMenuListener.onCheckItem(clickedShoppingListItem, position));
    swipeOptionDelete.setOnClickListener(view -> onSwipeMenuListener.onDeleteItem(clickedShoppingListItem, position));
    swipeOptionReactivate.setOnClickListener(view -> onSwipeMenuListener.onReactivateItem(clickedShoppingListItem, position));

    // Drops the previous listener so only one stays registered on the swipe layout.
    swipeLayout.removeSwipeListener(swipeListener);
    swipeListener = new SwipeLayout.SwipeListener() {
      @Override
      public void onStartOpen(SwipeLayout layout) {
        onSwipeMenuListener.onStartOpenMenu(clickedShoppingListItem, position);
      }

      @Override
      public void onOpen(SwipeLayout layout) {
        onSwipeMenuListener.onOpenMenu(clickedShoppingListItem, position);
      }

      // Start-close, update and hand-release events are not passed on.
      @Override
      public void onStartClose(SwipeLayout layout) {
      }

      @Override
      public void onClose(SwipeLayout layout) {
        onSwipeMenuListener.onCloseMenu(clickedShoppingListItem, position);
      }

      @Override
      public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {
      }

      @Override
      public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
      }
    };
    swipeLayout.addSwipeListener(swipeListener);
  }

  public void setOnClickListener(final ShoppingListItem item, int position,
      @NonNull ShoppingListItemWidget.ItemClickListener listener) {
    itemView.setOnClickListener(view -> listener.onItemPressed(item, position));
    ibEdit.setOnClickListener(view -> listener.onEditPressed(item, position));
    ibAddToShoppingList.setOnClickListener(view -> listener.onAddPressed(item, position));
    // Expired offers lose the item click, but edit and add still respond; the cast relies on
    // Type.OFFER items being ShoppingListItemOffer instances.
    if (item.getShoppingListType().equals(ShoppingListItem.Type.OFFER) && ((ShoppingListItemOffer) item).hasExpired()) {
      itemView.setOnClickListener(null);
    } else {
      itemView.setOnClickListener(view -> listener.onItemPressed(item, position));
    }
  }

  public enum Mode {ADDABLE, EDITABLE, DISPLAY_ONLY}

  public interface ItemClickListener {
    void onItemPressed(ShoppingListItem clickedShoppingListItem, int position);

    void onEditPressed(ShoppingListItem clickedShoppingListItem, int position);

    void onAddPressed(ShoppingListItem clickedShoppingListItem, int position);
  }

  /**
   * Receives the tapped swipe option and the menu open and close events, each with the item and
   * position captured by setSwipeMenuListener.
   */
  public interface SwipeMenuListener {
    void onDeleteItem(ShoppingListItem clickedShoppingListItem, int position);

    void onCheckItem(ShoppingListItem clickedShoppingListItem, int position);

    void onReactivateItem(ShoppingListItem clickedShoppingListItem, int position);

    void onStartOpenMenu(ShoppingListItem clickedShoppingListItem, int position);

    void onOpenMenu(ShoppingListItem clickedShoppingListItem, int position);

    void onCloseMenu(ShoppingListItem clickedShoppingListItem, int position);
  }
}
