/*
 * Binds BaseNavigationDrawerView's fields, colors and click handlers to its inflated layout, and
 * undoes the view and listener bindings on unbind. The constructor looks up each required view by
 * id and casts the field-backed ones to TextView. Each clickable view gets a debounced listener
 * that calls the matching launch method and is kept so unbind can detach it. Colors are resolved
 * last from the source's context. Unbind may run only once; a second call throws.
 */
package com.brivitro.android.widget;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivitro.android.R;

public class BaseNavigationDrawerView_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private BaseNavigationDrawerView target;

  /**
   * Clickable views are held here only so unbind can remove their listeners; the four bottom links
   * have no target field.
   */
  private View startscreenLink;

  private View favoriteStoresLink;

  private View industriesLink;

  private View shoppingListLink;

  private View loyaltyLink;

  private View storemapLink;

  private View notificationsLink;

  private View settingsLink;

  private View locationLink;

  private View aboutLink;

  @UiThread
  public BaseNavigationDrawerView_ViewBinding(BaseNavigationDrawerView target) {
    // The drawer view is its own layout root, so it serves as both the target and the lookup
    // source.
    this(target, target);
  }

  @UiThread
  public BaseNavigationDrawerView_ViewBinding(final BaseNavigationDrawerView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.startscreen_link, "field 'startscreen' and method 'launchStartscreen'");
    target.startscreen = Utils.castView(view, R.id.startscreen_link, "field 'startscreen'", TextView.class);
    startscreenLink = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a fast
    // double tap launches only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.launchStartscreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.favorite_stores_link, "field 'favoriteStores' and method 'launchFavoriteStores'");
    target.favoriteStores = Utils.castView(view, R.id.favorite_stores_link, "field 'favoriteStores'", TextView.class);
    favoriteStoresLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.launchFavoriteStores();
      }
    });
    view = Utils.findRequiredView(source, R.id.industries_link, "field 'industries' and method 'launchIndustries'");
    target.industries = Utils.castView(view, R.id.industries_link, "field 'industries'", TextView.class);
    industriesLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.launchIndustries();
      }
    });
    view = Utils.findRequiredView(source, R.id.shopping_list_link, "field 'shoppingList' and method 'launchShoppingList'");
    target.shoppingList = Utils.castView(view, R.id.shopping_list_link, "field 'shoppingList'", TextView.class);
    shoppingListLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.launchShoppingList();
      }
    });
    view = Utils.findRequiredView(source, R.id.loyalty_link, "field 'loyalty' and method 'launchLoyalty'");
    target.loyalty = Utils.castView(view, R.id.loyalty_link, "field 'loyalty'", TextView.class);
    loyaltyLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.launchLoyalty();
      }
    });
    // The badge is bound without a click handler here; the view's constructor attaches its own
    // listener after binding.
    target.notificationsBadge = Utils.findRequiredViewAsType(source, R.id.notifications_drawer_item_badge, "field 'notificationsBadge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.storemap_link, "field 'storemap' and method 'launchStoremap'");
    target.storemap = Utils.castView(view, R.id.storemap_link, "field 'storemap'", TextView.class);
    storemapLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.launchStoremap();
      }
    });
    // Links without a field are looked up only to attach their click handler.
    view = Utils.findRequiredView(source, R.id.notifications_link, "method 'launchNotifications'");
    notificationsLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, matching the View parameter of launchNotifications.
        target.launchNotifications(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_link, "method 'launchSettings'");
    settingsLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.launchSettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.location_link, "method 'launchLocation'");
    locationLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.launchLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.about_link, "method 'launchAbout'");
    aboutLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.launchAbout();
      }
    });
    // Colors are read from resources here; the view's constructor uses backgroundColor right after
    // binding.
    Context context = source.getContext();
    target.primaryColor = ContextCompat.getColor(context, R.color.ci_primary);
    target.backgroundColor = ContextCompat.getColor(context, R.color.background_navigation_drawer);
    target.backgroundActive = ContextCompat.getColor(context, R.color.background_navigation_drawer_active_item);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseNavigationDrawerView target = this.target;
    // Clearing target first makes a second unbind fail fast instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields this binder set are cleared; the color fields are plain ints and keep
    // their values.
    target.startscreen = null;
    target.favoriteStores = null;
    target.industries = null;
    target.shoppingList = null;
    target.loyalty = null;
    target.notificationsBadge = null;
    target.storemap = null;

    // Each listener is detached before its reference is dropped, so the views no longer call into
    // the target.
    startscreenLink.setOnClickListener(null);
    startscreenLink = null;
    favoriteStoresLink.setOnClickListener(null);
    favoriteStoresLink = null;
    industriesLink.setOnClickListener(null);
    industriesLink = null;
    shoppingListLink.setOnClickListener(null);
    shoppingListLink = null;
    loyaltyLink.setOnClickListener(null);
    loyaltyLink = null;
    storemapLink.setOnClickListener(null);
    storemapLink = null;
    notificationsLink.setOnClickListener(null);
    notificationsLink = null;
    settingsLink.setOnClickListener(null);
    settingsLink = null;
    locationLink.setOnClickListener(null);
    locationLink = null;
    aboutLink.setOnClickListener(null);
    aboutLink = null;
  }
}
