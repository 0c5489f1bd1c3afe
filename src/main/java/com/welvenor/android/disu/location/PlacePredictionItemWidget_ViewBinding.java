/*
 * Connects the three click targets in PlacePredictionItemWidget's layout to its handlers, on top
 * of the bindings made by LocationItemWidget_ViewBinding. The constructor looks up each view,
 * keeps it in a field and attaches a listener; unbind() detaches them.
 */
package com.welvenor.android.disu.location;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;

public class PlacePredictionItemWidget_ViewBinding<T extends PlacePredictionItemWidget> extends LocationItemWidget_ViewBinding<T> {
  private View view2131689797;

  private View view2131689788;

  private View view2131689794;

  @UiThread
  public PlacePredictionItemWidget_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredView throws if the layout lacks this id, naming the handler in the message, so a
    // removed view fails at bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.fl_info_container, "method 'onInfoClicked'");
    view2131689797 = view;
    // The debouncing listener drops a repeat click that arrives before the first has been handled,
    // so one tap cannot fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use_as_current, "method 'onUseAsCurrentClicked'");
    view2131689788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUseAsCurrentClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_to_favorites, "method 'onSaveToFavoritesClicked'");
    view2131689794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveToFavoritesClicked();
      }
    });
  }

  @Override
  public void unbind() {
    super.unbind();

    // Clearing the listeners and dropping the references means the views no longer point back to
    // the target after unbind.
    view2131689797.setOnClickListener(null);
    view2131689797 = null;
    view2131689788.setOnClickListener(null);
    view2131689788 = null;
    view2131689794.setOnClickListener(null);
    view2131689794 = null;
  }
}
