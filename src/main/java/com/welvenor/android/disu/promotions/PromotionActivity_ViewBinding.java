/*
 * Connects the promotion screen's views to PromotionActivity. The constructor looks up each view
 * by id in source, stores it in the matching activity field and hooks two click listeners, and
 * unbind reverses all of it. Binding must come before any use of those fields, and unbind may run
 * only once.
 */
package com.welvenor.android.disu.promotions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.ui.widget.LoadingLayout;
import com.welvenor.android.disu.gallery.GalleryListWidget;

/**
 * Binds the promotion screen's views to PromotionActivity fields, the action button to
 * onActionButtonPressed and the image to onImagePressed.
 */
public class PromotionActivity_ViewBinding<T extends PromotionActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so null means the bindings are already gone and
   * a second unbind throws.
   */
  protected T target;

  /**
   * The two clickable views are kept so unbind can remove their listeners after the activity's
   * fields have been cleared.
   */
  private View imageView;

  private View actionButtonView;

  @UiThread
  public PromotionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a view of another type fails here at bind time,
    // with the field name in the message.
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.fl_content_container, "field 'contentContainer'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'image' and method 'onImagePressed'");
    target.image = Utils.castView(view, R.id.iv_image, "field 'image'", ImageView.class);
    imageView = view;
    // The debouncing listener keeps rapid repeat taps on the image from opening the gallery
    // several times; it only forwards to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImagePressed();
      }
    });
    target.galleryListWidget = Utils.findRequiredViewAsType(source, R.id.gallery_list, "field 'galleryListWidget'", GalleryListWidget.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'label'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'description'", TextView.class);
    target.validTo = Utils.findRequiredViewAsType(source, R.id.tv_valid_to, "field 'validTo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_action, "field 'actionButton' and method 'onActionButtonPressed'");
    target.actionButton = Utils.castView(view, R.id.btn_action, "field 'actionButton'", Button.class);
    actionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionButtonPressed();
      }
    });
    target.actionNote = Utils.findRequiredViewAsType(source, R.id.tv_action_note, "field 'actionNote'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentContainer = null;
    target.toolbar = null;
    target.loadingLayout = null;
    target.image = null;
    target.galleryListWidget = null;
    target.title = null;
    target.label = null;
    target.description = null;
    target.validTo = null;
    target.actionButton = null;
    target.actionNote = null;

    // Removing the listeners drops their reference to the activity, which the views would
    // otherwise keep reachable.
    imageView.setOnClickListener(null);
    imageView = null;
    actionButtonView.setOnClickListener(null);
    actionButtonView = null;

    this.target = null;
  }
}
