/*
 * Shows one place-search prediction as a location row, reusing the layout and click targets of
 * LocationItemWidget. bind() stores the prediction and shows only its description. The three
 * overridden click handlers pass that prediction to whichever PlacePredictionListener is set.
 * Editing is turned off at construction, while use-as-current and save-to-favorites start enabled.
 */
package com.welvenor.android.disu.location;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import butterknife.OnClick;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.services.google.model.PlacePrediction;

import hugo.weaving.DebugLog;

public class PlacePredictionItemWidget extends LocationItemWidget {
  private PlacePrediction placePrediction;

  private PlacePredictionListener listener = PlacePredictionListener.NULL_LISTENER;

  public PlacePredictionItemWidget(Context context) {
    this(context, null, 0);
  }

  public PlacePredictionItemWidget(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PlacePredictionItemWidget(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Predictions can never be edited. Saving can be switched off later, as
    // PlacePredictionsAdapter does when the user is not logged in.
    super.setEditEnabled(false);
    super.setUseAsCurrentEnabled(true);
    super.setSaveToFavoritesEnabled(true);
  }

  public void bind(final PlacePrediction placePrediction) {
    this.placePrediction = placePrediction;
    // The name line is hidden, and the description alone fills the address line.
    tvName.setVisibility(GONE);
    tvAddress.setText(placePrediction.description);
  }

  public void setPlacePredictionListener(@NonNull PlacePredictionListener listener) {
    this.listener = listener;
  }

  @OnClick(R.id.fl_info_container)
  @Override
  void onInfoClicked() {
    listener.onInfoClick();
  }

  @OnClick(R.id.tv_use_as_current)
  @Override
  void onUseAsCurrentClicked() {
    // placePrediction stays null until bind() runs, so a click on an unbound widget passes null to
    // the listener.
    listener.onUseAsCurrentClick(placePrediction);
  }

  @OnClick(R.id.tv_save_to_favorites)
  @Override
  void onSaveToFavoritesClicked() {
    listener.onSaveToFavoritesClick(placePrediction);
  }

  public interface PlacePredictionListener {
    PlacePredictionListener NULL_LISTENER = new PlacePredictionListener() {
      @DebugLog
      @Override
      public void onInfoClick() {
      }

      @DebugLog
      @Override
      public void onUseAsCurrentClick(PlacePrediction prediction) {
      }

      @DebugLog
      @Override
      public void onSaveToFavoritesClick(PlacePrediction prediction) {
      }
    };

    void onInfoClick();

    void onUseAsCurrentClick(PlacePrediction prediction);

    void onSaveToFavoritesClick(PlacePrediction prediction);
  }
}
