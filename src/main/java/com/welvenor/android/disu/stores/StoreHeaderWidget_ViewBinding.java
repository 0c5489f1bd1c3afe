/*
 * Binds a StoreHeaderWidget to its six child views and three tab label strings with ButterKnife.
 * The constructor looks up each required view in source and reads the strings from source's
 * resources. unbind clears only the view fields and the target, and any further unbind call
 * throws.
 */
package com.welvenor.android.disu.stores;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.ui.widget.ActionSectionWidget;
import com.welvenor.android.disu.facilities.MainFacilityDetailsWidget;

public class StoreHeaderWidget_ViewBinding<T extends StoreHeaderWidget> implements Unbinder {
  protected T target;

  @UiThread
  public StoreHeaderWidget_ViewBinding(T target, View source) {
    // No listeners are attached here, so no view references are kept besides the target.
    this.target = target;

    target.mainDetailsView = Utils.findRequiredViewAsType(source, R.id.fmdv_store_main_details, "field 'mainDetailsView'", MainFacilityDetailsWidget.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    // generalInfoContainer is typed as a plain View, so no cast is needed.
    target.generalInfoContainer = Utils.findRequiredView(source, R.id.general_info_container, "field 'generalInfoContainer'");
    target.generalInfoMessageView = Utils.findRequiredViewAsType(source, R.id.tv_general_info_message, "field 'generalInfoMessageView'", TextView.class);
    target.generalInfoIcon = Utils.findRequiredViewAsType(source, R.id.iv_general_info_icon, "field 'generalInfoIcon'", ImageView.class);
    target.actionSectionWidget = Utils.findRequiredViewAsType(source, R.id.action_section_widget, "field 'actionSectionWidget'", ActionSectionWidget.class);

    // The labels are read once, when the binding is created, in whatever configuration source's
    // resources are in at that moment.
    Resources res = source.getResources();
    target.offerTabText = res.getString(R.string.store_activity_tab_offers_text);
    target.catalogueTabText = res.getString(R.string.store_activity_tab_catalogue_text);
    target.newTabText = res.getString(R.string.store_activity_tab_new_text);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means this binding was already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainDetailsView = null;
    target.tabLayout = null;
    target.generalInfoContainer = null;
    target.generalInfoMessageView = null;
    target.generalInfoIcon = null;
    target.actionSectionWidget = null;

    // The string fields are left set; only the view references and the target are released.
    this.target = null;
  }
}
