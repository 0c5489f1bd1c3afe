/*
 * Connects a LocationItemWidget's annotated fields and click methods to the views inside source.
 * Each required view is looked up by id and cast when the field needs a narrower type. Each
 * clickable view gets a DebouncingOnClickListener that calls the matching widget method. Those
 * four views are also kept in this object's own fields so that unbind can detach their listeners
 * after clearing the widget's fields.
 */
package com.welvenor.android.disu.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;

public class LocationItemWidget_ViewBinding<T extends LocationItemWidget> implements Unbinder {
  protected T target;

  private View view2131689797;

  private View view2131689792;

  private View view2131689793;

  private View view2131689795;

  @UiThread
  public LocationItemWidget_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method so that the error raised for a missing
    // view says which binding failed.
    view = Utils.findRequiredView(source, R.id.fl_info_container, "field 'infoContainer' and method 'onInfoClicked'");
    target.infoContainer = view;
    view2131689797 = view;
    // The debouncing listener suppresses rapid repeated clicks before it calls the widget's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoClicked();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llOptionsContainer = Utils.findRequiredViewAsType(source, R.id.ll_options_container, "field 'llOptionsContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_use_as_current, "field 'flUseAsCurrent' and method 'onUseAsCurrentClicked'");
    // castView checks that the view found is a FrameLayout, and fails with the given description
    // if it is not.
    target.flUseAsCurrent = Utils.castView(view, R.id.fl_use_as_current, "field 'flUseAsCurrent'", FrameLayout.class);
    view2131689792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUseAsCurrentClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_save_to_favorites, "field 'flSaveToFavorites' and method 'onSaveToFavoritesClicked'");
    target.flSaveToFavorites = Utils.castView(view, R.id.fl_save_to_favorites, "field 'flSaveToFavorites'", FrameLayout.class);
    view2131689793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveToFavoritesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_edit, "field 'flEdit' and method 'onEditClicked'");
    target.flEdit = Utils.castView(view, R.id.fl_edit, "field 'flEdit'", FrameLayout.class);
    view2131689795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.infoContainer = null;
    target.tvName = null;
    target.tvAddress = null;
    target.llOptionsContainer = null;
    target.flUseAsCurrent = null;
    target.flSaveToFavorites = null;
    target.flEdit = null;

    // Removing the listeners drops the anonymous listeners, which hold references to target.
    view2131689797.setOnClickListener(null);
    view2131689797 = null;
    view2131689792.setOnClickListener(null);
    view2131689792 = null;
    view2131689793.setOnClickListener(null);
    view2131689793 = null;
    view2131689795.setOnClickListener(null);
    view2131689795 = null;

    // Clearing target marks the binding as cleared for the check at the top of this method.
    this.target = null;
  }
}
