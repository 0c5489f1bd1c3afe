/*
 * Displays one saved location as a list row: a name and address block above a row of option
 * buttons that slides in and out. bind stores the location and fills the text fields, and the
 * setXxxEnabled methods show or hide single options. expand, collapse and toggleExpanded animate
 * the options row's top margin and record the result in isExpanded. Clicks go to a Listener, which
 * starts as the no-op NULL_LISTENER so handlers never check for null; option clicks pass the
 * location from the last bind call.
 */
package com.welvenor.android.disu.location;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.model.UserLocation;
import com.welvenor.android.disu.core.utils.Strings;

import hugo.weaving.DebugLog;

public class LocationItemWidget extends FrameLayout {

  @BindView(R.id.fl_info_container)
  View infoContainer;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_address)
  TextView tvAddress;
  @BindView(R.id.ll_options_container)
  LinearLayout llOptionsContainer;
  @BindView(R.id.fl_use_as_current)
  FrameLayout flUseAsCurrent;
  @BindView(R.id.fl_save_to_favorites)
  FrameLayout flSaveToFavorites;
  @BindView(R.id.fl_edit)
  FrameLayout flEdit;

  /**
   * Starts as NULL_LISTENER in the constructor, so every click handler can call it without a null
   * check.
   */
  private Listener listener;

  /**
   * Set only by bind, so option clicks before the first bind pass null to the listener.
   */
  private UserLocation location;

  /**
   * Guards expand and collapse so a repeated call does not restart the animation from the wrong
   * end.
   */
  private boolean isExpanded;

  public LocationItemWidget(Context context) {
    this(context, null);
  }

  public LocationItemWidget(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LocationItemWidget(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    listener = Listener.NULL_LISTENER;
    isExpanded = false;

    LayoutInflater.from(context)
        .inflate(R.layout.location_item_layout, this, true);

    // In the layout editor preview the inflated layout is shown without binding, so the fields
    // stay null there.
    if (!this.isInEditMode()) {
      ButterKnife.bind(this);
    }
  }

  public void bind(UserLocation location) {
    this.location = location;

    // With a blank name the address moves into the name line and the second line is hidden;
    // otherwise the second line must be made visible again, because a reused row may have hidden
    // it.
    if (Strings.isBlank(location.getName())) {
      tvAddress.setVisibility(View.GONE);
      tvName.setText(location.getAddress());
    } else {
      tvName.setText(location.getName());
      tvAddress.setText(location.getAddress());
      tvAddress.setVisibility(View.VISIBLE);
    }
  }

  public void setUseAsCurrentEnabled(boolean enabled) {
    flUseAsCurrent.setVisibility(enabled ? VISIBLE : GONE);
  }

  public void setSaveToFavoritesEnabled(boolean enabled) {
    flSaveToFavorites.setVisibility(enabled ? VISIBLE : GONE);
  }

  public void setEditEnabled(boolean enabled) {
    flEdit.setVisibility(enabled ? VISIBLE : GONE);
  }

  public void toggleExpanded() {
    if (isExpanded) {
      collapse();
    } else {
      expand();
    }
  }

  public void expand() {
    if (!isExpanded) {
      // Heights are read when the call runs, so before the first layout both are zero and the
      // animation has nothing to move. With an options row 120 px tall and an info block 200 px
      // tall, the top margin goes from -120 to 200, ending just below the info block.
      executeOptionsAnimation(-llOptionsContainer.getHeight(), infoContainer.getHeight());
      isExpanded = true;
    }
  }

  public void collapse() {
    if (isExpanded) {
      // Runs the expand animation in reverse, from below the info block back to minus the options
      // row's height.
      executeOptionsAnimation(infoContainer.getHeight(), -llOptionsContainer.getHeight());
      isExpanded = false;
    }
  }

  public void setListener(@NonNull Listener listener) {
    this.listener = listener;
  }

  @OnClick(R.id.fl_info_container)
  void onInfoClicked() {
    listener.onInfoClick(this);
  }

  @OnClick(R.id.fl_use_as_current)
  void onUseAsCurrentClicked() {
    listener.onUseAsCurrentClick(location);
  }

  @OnClick(R.id.fl_save_to_favorites)
  void onSaveToFavoritesClicked() {
    listener.onSaveToFavoritesClick(location);
  }

  @OnClick(R.id.fl_edit)
  void onEditClicked() {
    listener.onEditClick(location);
  }

  /**
   * Changes the live LayoutParams object on each frame; requestLayout is what makes each new top
   * margin take effect. The row is made visible in both directions, so on collapse only the
   * negative margin moves it out of place.
   */
  private void executeOptionsAnimation(int startTopMargin, int endTopMargin) {
    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) llOptionsContainer.getLayoutParams();
    ValueAnimator animation = ValueAnimator.ofInt(startTopMargin, endTopMargin);
    animation.setDuration(300L);
    animation.addUpdateListener(animator -> {
      params.topMargin = (Integer) animator.getAnimatedValue();
      llOptionsContainer.requestLayout();
    });
    animation.start();
    llOptionsContainer.setVisibility(VISIBLE);
  }

  public interface Listener {

    void onInfoClick(LocationItemWidget view);

    void onUseAsCurrentClick(UserLocation location);

    void onSaveToFavoritesClick(UserLocation location);

    void onEditClick(UserLocation location);

    Listener NULL_LISTENER = new Listener() {
      @DebugLog @Override public void onInfoClick(LocationItemWidget view) { }
      @DebugLog @Override public void onUseAsCurrentClick(UserLocation location) { }
      @DebugLog @Override public void onSaveToFavoritesClick(UserLocation location) { }
      @DebugLog @Override public void onEditClick(UserLocation location) { }
    };
  }
}
