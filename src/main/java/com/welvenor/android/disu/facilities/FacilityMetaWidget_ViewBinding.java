/*
 * Finds tv_distance in the source view as a TextView and stores it in the target's distanceView;
 * unbind nulls that field and the stored target. Construction fails if the id is missing or the
 * view has another type.
 */
package com.welvenor.android.disu.facilities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;

/**
 * Looks up the widget's distance text.
 */
public class FacilityMetaWidget_ViewBinding<T extends FacilityMetaWidget> implements Unbinder {
  protected T target;

  @UiThread
  public FacilityMetaWidget_ViewBinding(T target, View source) {
    this.target = target;

    target.distanceView = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'distanceView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbind is one-shot; a second call throws because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.distanceView = null;

    this.target = null;
  }
}
