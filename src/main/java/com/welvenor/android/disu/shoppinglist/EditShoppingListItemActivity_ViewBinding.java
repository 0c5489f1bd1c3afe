/*
 * Connects an EditShoppingListItemActivity to its layout. The constructor looks up each view in
 * source by id, stores it in the target's fields and attaches debounced click listeners that call
 * target.cancel() and target.save(). unbind must be called exactly once; it clears those fields
 * and listeners again.
 */
package com.welvenor.android.disu.shoppinglist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.ui.widget.FloatingTextInputWidget;

public class EditShoppingListItemActivity_ViewBinding<T extends EditShoppingListItemActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the cancel view so that unbind can remove its click listener after the target fields are
   * cleared.
   */
  private View view2131689717;

  private View view2131689716;

  @UiThread
  public EditShoppingListItemActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws at once, and the quoted description names
    // the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.unitsView = Utils.findRequiredViewAsType(source, R.id.rv_units, "field 'unitsView'", RecyclerView.class);
    target.detailsContainerView = Utils.findRequiredViewAsType(source, R.id.fl_details_container, "field 'detailsContainerView'", FrameLayout.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amount_input, "field 'amountView'", FloatingTextInputWidget.class);
    // A single lookup serves both the field and the click handler, which is why the description
    // names both.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'cancelView' and method 'cancel'");
    target.cancelView = Utils.castView(view, R.id.tv_cancel, "field 'cancelView'", TextView.class);
    view2131689717 = view;
    // Repeated taps in quick succession are dropped, so a double tap triggers cancel or save only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'saveView' and method 'save'");
    target.saveView = Utils.castView(view, R.id.btn_save, "field 'saveView'", Button.class);
    view2131689716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressView'", ProgressBar.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.fl_content_container, "field 'contentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first call, so a second unbind throws instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.unitsView = null;
    target.detailsContainerView = null;
    target.amountView = null;
    target.cancelView = null;
    target.saveView = null;
    target.progressView = null;
    target.contentContainer = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    view2131689717.setOnClickListener(null);
    view2131689717 = null;
    view2131689716.setOnClickListener(null);
    view2131689716 = null;

    this.target = null;
  }
}
