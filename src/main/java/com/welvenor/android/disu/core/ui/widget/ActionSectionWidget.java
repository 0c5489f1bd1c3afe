/*
 * Builds a row of tappable action items for either a facility or an offer and lays them out side
 * by side in equal-width cells. Each bindTo overload decides which actions apply. The add helpers
 * build each item through createActionView, attach a click handler that forwards to the matching
 * listener method, and append it. The order of those addView calls fixes the items' left-to-right
 * order. The shopping list item keeps references to its label and icon so its text and tint can be
 * changed after binding.
 */
package com.welvenor.android.disu.core.ui.widget;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.model.Facility;
import com.welvenor.android.disu.core.model.Offer;
import com.welvenor.android.disu.core.ui.ColorUtils;
import com.welvenor.android.disu.core.utils.Strings;

public class ActionSectionWidget extends FrameLayout {

  // region Interfaces
  public interface FacilityListener {
    /**
     * No-op implementation for callers that must pass a non-null listener but want no reaction to
     * taps.
     */
    FacilityListener NULL_LISTENER = new FacilityListener() {
      @Override public void onCallPressed() {
        // do nothing
      }

      @Override public void onAllStoresPressed() {
        // do nothing
      }

      @Override public void onWebPressed() {
        // do nothing
      }
    };

    void onCallPressed();

    void onAllStoresPressed();

    void onWebPressed();
  }

  public interface OfferListener {
    /**
     * No-op implementation for callers that must pass a non-null listener but want no reaction to
     * taps.
     */
    OfferListener NULL_LISTENER = new OfferListener() {
      @Override public void onCalendarPressed() {
        // do nothing
      }

      @Override public void onCallPressed() {
        // do nothing
      }

      @Override public void onShoppingListPressed() {
        // do nothing
      }

      @Override public void onSharePressed() {
        // do nothing
      }
    };

    void onCalendarPressed();

    void onCallPressed();

    void onSharePressed();

    void onShoppingListPressed();
  }

  private TextView shoppingListLabel;
  private ImageView shoppingListIcon;

  public ActionSectionWidget(final Context context) {
    super(context, null);
  }

  public ActionSectionWidget(final Context context,
      final AttributeSet attrs) {
    super(context, attrs, 0);
  }

  public ActionSectionWidget(final Context context,
      final AttributeSet attrs, final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void onMeasure(final int widthMeasureSpec,
      final int heightMeasureSpec) {
    final int width =
        MeasureSpec.getSize(widthMeasureSpec);

    // Width of one cell. Math.max keeps an empty widget from dividing by zero. With a width of 900
    // and three children, each cell is 300.
    final int singleCellWidth = width / Math.max(1, getChildCount());

    int maxHeight = 0;

    // Passing the rest of the width as already used limits each child to one cell. With 900 - 300
    // = 600 counted as used, each child is measured against 300.
    final int widthUsed = width - singleCellWidth;
    for (int i = 0; i < getChildCount(); i++) {
      measureChildWithMargins(getChildAt(i), widthMeasureSpec, widthUsed,
          heightMeasureSpec, 0);
      // The widget's height is that of the tallest child, each height first resolved against the
      // parent's height spec.
      maxHeight = Math.max(
          resolveSize(getChildAt(i).getMeasuredHeight(), heightMeasureSpec),
          maxHeight);
    }
    setMeasuredDimension(resolveSize(width, widthMeasureSpec),
        resolveSize(maxHeight, heightMeasureSpec));
  }

  @Override
  protected void onLayout(final boolean changed,
      final int left,
      final int top,
      final int right,
      final int bottom) {
    int startX = 0;
    int startY = 0;
    // The first cell spans from 0 to one cell width. Each later cell starts where the previous one
    // ended and grows by the measured width of the child just placed. With three children
    // measuring 300 out of 900, they land at 0–300, 300–600 and 600–900. Every child gets the full
    // measured height.
    int endX = getMeasuredWidth() / Math.max(1, getChildCount());
    int endY = getMeasuredHeight();
    View child;
    for (int i = 0; i < getChildCount(); i++) {
      child = getChildAt(i);
      child.layout(startX, startY, endX, endY);
      startX = endX;
      endX += child.getMeasuredWidth();
    }
  }

  /**
   * Does nothing until a store offer has been bound, since only then is the shopping list item
   * added and its label set.
   */
  public void setShoppingListActionText(@StringRes int stringId) {
    if (shoppingListLabel != null) {
      shoppingListLabel.setText(getContext().getString(stringId));
    }
  }

  public void setShoppingListActionState(boolean active) {
    // Only the icon is checked, but both references are assigned together in
    // addShoppingListAction, so a non-null icon means the label is set too.
    if (shoppingListIcon != null) {
      int color_id = active ? R.color.action_item_active_color : R.color.action_item_color;
      int color = ContextCompat.getColor(getContext(), color_id);

      shoppingListLabel.setTextColor(color);
      ColorUtils.setDrawableTint(shoppingListIcon.getDrawable(), color);
    }
  }

  /**
   * Adds the call item only when the facility has a phone number and always adds the all-stores
   * item. The web item is added only when a tracking URL is present. Items are appended to any
   * already in the widget.
   */
  public void bindTo(final Facility facility, @NonNull FacilityListener listener) {
    addCallAction(facility, listener);
    addAllStoresAction(listener);
    addWebAction(facility, listener);
  }

  public void bindTo(final Offer offer, @NonNull OfferListener listener) {
    if (offer.getFacility().isStore()) {
      setupStoreOffer(offer, listener);
    } else {
      setupShoppingCenterOffer(offer, listener);
    }
  }

  private void setupStoreOffer(final Offer offer, @NonNull final OfferListener listener) {
    // For a store, the calendar and call items exclude each other: visible availability info hides
    // the call item even when a phone number exists.
    if (offer.hasVisibleAvailabilityInfo()) {
      addCalendarAction(listener);
    } else if (shouldShowCallAction(offer)) {
      addCallAction(offer, listener);
    }

    // The shopping list item is always added for store offers, which is what lets the two shopping
    // list setters above take effect.
    addShoppingListAction(listener);
    addShareAction(offer, listener);
  }

  private void setupShoppingCenterOffer(final Offer offer, @NonNull final OfferListener listener) {
    if (offer.hasVisibleAvailabilityInfo()) {
      addCalendarAction(listener);
    }

    // Unlike the store case, the call item can sit next to the calendar item and needs only a
    // phone number.
    addCallAction(offer, listener);
    addShareAction(offer, listener);
  }

  private void addCalendarAction(@NonNull final OfferListener listener) {
    final View calendarAction = createActionView(R.drawable.ic_calendar_big,
        R.string.offer_calendar_dialog_btn_text);
    calendarAction.setOnClickListener(view -> listener.onCalendarPressed());
    addView(calendarAction);
  }

  private boolean shouldShowCallAction(Offer offer) {
    // Requires a non-blank facility phone number and an offer that is not available in all stores.
    return !Strings.isBlank(offer.getFacility().getPhoneNumber()) && !offer.isAvailableInAllStores();
  }

  private void addCallAction(final Offer offer, @NonNull final OfferListener listener) {
    if (!Strings.isBlank(offer.getFacility().getPhoneNumber())) {
      final View callAction = createActionView(
          R.drawable.ic_phone_call_menu,
          R.string.store_activity_lbl_phone_number_value
      );

      callAction.setOnClickListener(view -> listener.onCallPressed());
      addView(callAction);
    }
  }

  private void addShoppingListAction(@NonNull final OfferListener listener) {
    final View shoppingListAction = createActionView(
        R.drawable.ic_shopping_list_inactive, R.string.offer_details_shopping_list_lbl_active);

    // Kept in fields so the label text and the tint can be updated later by the setters above.
    shoppingListLabel = (TextView) ButterKnife.findById(shoppingListAction, R.id.label);
    shoppingListIcon = (ImageView) ButterKnife.findById(shoppingListAction, R.id.icon);

    shoppingListAction.setOnClickListener(view -> listener.onShoppingListPressed());
    addView(shoppingListAction);
  }

  private void addShareAction(final Offer offer, @NonNull final OfferListener listener) {
    // Sharing is offered only when the offer has a non-blank URL.
    if (!Strings.isBlank(offer.getUrl())) {
      final View shareAction = createActionView(R.drawable.ic_share_dark, R.string.menu_share);

      shareAction.setOnClickListener(view -> listener.onSharePressed());
      addView(shareAction);
    }
  }

  private void addCallAction(final Facility facility, @NonNull final FacilityListener listener) {
    if (!Strings.isBlank(facility.getPhoneNumber())) {
      final View callAction = createActionView(
          R.drawable.ic_phone_call_menu,
          R.string.store_activity_lbl_phone_number_value
      );

      callAction.setOnClickListener(view -> listener.onCallPressed());
      addView(callAction);
    }
  }

  /**
   * Added unconditionally, unlike the facility's call and web items.
   */
  private void addAllStoresAction(FacilityListener listener) {
    final View allStoresAction =
        createActionView(R.drawable.ic_website_menu, R.string.show_all_stores_lbl);
    allStoresAction.setOnClickListener(view -> listener.onAllStoresPressed());
    addView(allStoresAction);
  }

  private void addWebAction(final Facility facility,
      @NonNull final FacilityListener listener) {
    if (!Strings.isBlank(facility.getExternalUrlWithTracking())) {
      final View webAction =
          createActionView(R.drawable.ic_link, R.string.store_activity_lbl_web_address);
      webAction.setOnClickListener(view -> listener.onWebPressed());
      addView(webAction);
    }
  }

  private View createActionView(@DrawableRes int iconId, @StringRes int labelId) {
    final LayoutInflater layoutInflater = LayoutInflater.from(getContext());
    // Inflated with this widget as parent so the layout params come from it, but not attached. The
    // caller adds the view after setting its click listener.
    final View webActionView = layoutInflater.inflate(R.layout.action_item, this, false);
    final ImageView iconView = (ImageView) ButterKnife.findById(webActionView, R.id.icon);
    final TextView labelView = (TextView) ButterKnife.findById(webActionView, R.id.label);

    iconView.setImageDrawable(ContextCompat.getDrawable(getContext(), iconId));
    // Every icon starts tinted with the default action color. setShoppingListActionState may later
    // switch the shopping list icon to the active color.
    ColorUtils
        .setDrawableTint(iconView.getDrawable(),
            ContextCompat.getColor(getContext(), R.color.action_item_color));
    labelView.setText(getContext().getResources().getString(labelId));

    return webActionView;
  }
}
