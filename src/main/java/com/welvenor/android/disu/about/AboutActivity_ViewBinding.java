/*
 * Connects an AboutActivity to its layout. The constructor looks up three TextViews and the close
 * ImageButton into the activity's fields. It attaches click listeners to the close button and the
 * two link containers, and each listener calls the matching activity method. unbind nulls those
 * fields and detaches the listeners, using the three view references this class keeps.
 */
package com.welvenor.android.disu.about;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.ui.base.DialogActivity_ViewBinding;

public class AboutActivity_ViewBinding<T extends AboutActivity> extends DialogActivity_ViewBinding<T> {
  private View closeView;
  private View playStoreContainerView;
  private View welvenorContainerView;

  @UiThread
  public AboutActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted text names the field in that error.
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
    target.tvGooglePlayStoreLink = Utils.findRequiredViewAsType(source, R.id.tv_google_play_store_link, "field 'tvGooglePlayStoreLink'", TextView.class);
    target.tvWelvenorLink = Utils.findRequiredViewAsType(source, R.id.tv_welvenor_link, "field 'tvWelvenorLink'", TextView.class);
    // Looked up once as a plain View, so the same reference can be cast into the field, given a
    // listener and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'close' and method 'onClosePressed'");
    target.close = Utils.castView(view, R.id.btn_close, "field 'close'", ImageButton.class);
    closeView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap on
    // close reaches onClosePressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClosePressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_play_store_container, "method 'onGooglePlayStorePressed'");
    playStoreContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGooglePlayStorePressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_welvenor_container, "method 'onWelvenorLinkPressed'");
    welvenorContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWelvenorLinkPressed();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied before super.unbind, so the field writes below do not depend on what the superclass
    // leaves in this.target.
    T target = this.target;

    super.unbind();

    target.tvVersionName = null;
    target.tvGooglePlayStoreLink = null;
    target.tvWelvenorLink = null;
    target.close = null;

    // Clearing the listeners drops the views' references to the anonymous listeners, which capture
    // target.
    closeView.setOnClickListener(null);
    closeView = null;
    playStoreContainerView.setOnClickListener(null);
    playStoreContainerView = null;
    welvenorContainerView.setOnClickListener(null);
    welvenorContainerView = null;
  }
}
