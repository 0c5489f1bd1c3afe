/*
 * Feeds place-search predictions into a RecyclerView, one PlacePredictionItemWidget per row. Each
 * bind fills the widget from the prediction at its position and sets from the login flag whether
 * saving to favourites is allowed. It also attaches a fresh widget listener that forwards the
 * three clicks to the adapter's own Listener. The data list and the login flag are fixed at
 * construction, and no method replaces them.
 */
package com.welvenor.android.disu.location;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.welvenor.android.disu.services.google.model.PlacePrediction;

import hugo.weaving.DebugLog;

import java.util.List;

class PlacePredictionsAdapter extends RecyclerView.Adapter<PlacePredictionsAdapter.ViewHolder> {
  private final Context context;
  private List<PlacePrediction> data;
  private boolean isLoggedIn;

  /**
   * The do-nothing default means rows clicked before setListener are ignored, apart from debug
   * logging.
   */
  private Listener listener = Listener.NULL_LISTENER;

  PlacePredictionsAdapter(Context context,
      List<PlacePrediction> data,
      boolean isLoggedIn) {
    this.context = context;
    this.data = data;
    this.isLoggedIn = isLoggedIn;
  }

  public void setListener(@NonNull Listener listener) {
    this.listener = listener;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Widgets are built in code rather than inflated, so parent goes unused and layout params are
    // applied in onBindViewHolder instead.
    return new ViewHolder(new PlacePredictionItemWidget(context));
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    final PlacePredictionItemWidget placePredictionItemView =
        (PlacePredictionItemWidget) holder.itemView;
    placePredictionItemView.bind(data.get(position));
    placePredictionItemView.setSaveToFavoritesEnabled(isLoggedIn);
    // A new listener is attached on every bind because recycled widgets move between positions. It
    // captures this widget so the info click toggles the correct row.
    placePredictionItemView.setPlacePredictionListener(
        new PlacePredictionItemWidget.PlacePredictionListener() {
          @Override
          public void onInfoClick() {
            // Toggling comes first, so the receiver sees the widget already in its new expanded or
            // collapsed state.
            placePredictionItemView.toggleExpanded();
            listener.onPredictionInfoClick(placePredictionItemView);
          }

          @Override
          public void onUseAsCurrentClick(PlacePrediction prediction) {
            listener.onPredictionUseAsCurrentClick(prediction);
          }

          @Override
          public void onSaveToFavoritesClick(PlacePrediction prediction) {
            listener.onPredictionSaveToFavoritesClick(prediction);
          }
        }
    );
    // With no parent at creation the widget has no params, so these make each row span the list
    // width and fit its content height.
    placePredictionItemView.setLayoutParams(
        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
    );
  }

  @Override
  public int getItemCount() {
    return data.size();
  }

  interface Listener {
    Listener NULL_LISTENER = new Listener() {
      @DebugLog
      @Override
      public void onPredictionInfoClick(PlacePredictionItemWidget itemView) {
      }

      @DebugLog
      @Override
      public void onPredictionUseAsCurrentClick(PlacePrediction prediction) {
      }

      @DebugLog
      @Override
      public void onPredictionSaveToFavoritesClick(PlacePrediction prediction) {
      }
    };

    void onPredictionInfoClick(PlacePredictionItemWidget itemView);

    void onPredictionUseAsCurrentClick(PlacePrediction prediction);

    void onPredictionSaveToFavoritesClick(PlacePrediction prediction);
  }

  class ViewHolder extends RecyclerView.ViewHolder {
    public ViewHolder(@NonNull View itemView) {
      super(itemView);
    }
  }
}
