/*
 * Side navigation menu that lives inside a DrawerLayout. It inflates the drawer layout into itself
 * and lets the hosting screen mark its own entry as current. Clicks on top entries rebuild the
 * task stack and finish the current activity, while bottom entries (notifications, settings,
 * about) start an activity on top of it. Entries that need offers are gated by offersAccessible.
 * When one is blocked, a snackbar offers the location screen, which receives the code stored by
 * the last setXAsCurrent call. Subclasses supply setScanHistoryAsCurrent.
 */
package com.brivitro.android.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.design.widget.Snackbar;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivitro.android.R;
import com.brivitro.android.activity.AboutActivity;
import com.brivitro.android.activity.FavoriteStoreListActivity;
import com.brivitro.android.activity.LocationActivity;
import com.brivitro.android.activity.SettingsActivity;
import com.brivitro.android.activity.ShoppingListActivity;
import com.brivitro.android.activity.startscreen.StartscreenActivity;
import com.brivitro.android.industry.IndustriesActivity;
import com.brivitro.android.loyalty.LoyaltyOnboardingActivity;
import com.brivitro.android.notifications.NotificationsActivity;
import com.brivitro.android.storemap.StoremapActivity;
import com.brivitro.android.tracking.Mixpanel;

abstract public class BaseNavigationDrawerView extends ScrollView {
    /**
     * Alpha for offer-dependent entries while offers are inaccessible; the entries stay clickable
     * but look dimmed.
     */
    private static final float ITEM_ALPHA_INACCESSIBLE = 0.4f;
    private static final float ITEM_ALPHA_ACCESSIBLE = 1f;
    @BindView(R.id.startscreen_link)
    TextView startscreen;
    @BindView(R.id.favorite_stores_link)
    TextView favoriteStores;
    @BindView(R.id.industries_link)
    TextView industries;
    @BindView(R.id.shopping_list_link)
    TextView shoppingList;
    @BindView(R.id.loyalty_link)
    TextView loyalty;
    @BindView(R.id.notifications_drawer_item_badge)
    TextView notificationsBadge;
    @BindView(R.id.storemap_link)
    TextView storemap;
    @BindColor(R.color.ci_primary)
    int primaryColor;
    @BindColor(R.color.background_navigation_drawer)
    int backgroundColor;
    @BindColor(R.color.background_navigation_drawer_active_item)
    int backgroundActive;
    private DrawerLayout drawerLayout;
    /**
     * Integer code passed to LocationActivity as RETURN_TO_ACTIVITY. It is 0 by default, and each
     * setXAsCurrent except the start screen variant stores its own value.
     */
    private int locationTargetActivity;
    private Mixpanel mixpanel;
    /**
     * Gates entries launched with needsLocation; it stays true until setOffersAccessible(false) is
     * called.
     */
    private boolean offersAccessible = true;

    public BaseNavigationDrawerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setLocationTargetActivity(0);

        // Binding must follow inflation, because the bound views come from the inflated layout.
        // setBackgroundColor must follow binding, because binding is what fills backgroundColor.
        inflate(context, R.layout.navigation_drawer_view, this);
        ButterKnife.bind(this);
        setBackgroundColor(backgroundColor);

        // Tapping the badge does the same as tapping the notifications entry.
        notificationsBadge.setOnClickListener(this::launchNotifications);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Assumes the direct parent is a DrawerLayout; any other parent throws ClassCastException
        // here. Before attachment drawerLayout is null, so startTopItem skips closing the drawer.
        drawerLayout = (DrawerLayout) getParent();
    }

    /**
     * Must be set before an offer entry is clicked while offers are inaccessible, because
     * startTopItem then calls it without a null check.
     */
    public void setMixpanel(Mixpanel mixpanel) {
        this.mixpanel = mixpanel;
    }

    public void setHasFavoriteStores(boolean hasFavoriteStores) {
        favoriteStores.setVisibility(hasFavoriteStores ? View.VISIBLE : View.GONE);
    }

    public void setHasLoyalty(boolean hasLoyalty) {
        loyalty.setVisibility(hasLoyalty ? View.VISIBLE : View.GONE);
    }

    /**
     * Tints the active icon with the primary color and marks the entry selected, so tapping it
     * again only closes the drawer. Unlike the other variants it leaves the location code at its
     * current value.
     */
    public void setStartscreenAsCurrent() {
        Drawable d = getResources().getDrawable(R.drawable.ic_price_tag_active_24dp, null);
        d.setTint(getResources().getColor(R.color.ci_primary, null));
        setIcon(startscreen, d);
        setActive(startscreen);
    }

    public void setFavoriteStoresAsCurrent() {
        Drawable d = getResources().getDrawable(R.drawable.ic_heart_active_24dp, null);
        d.setTint(getResources().getColor(R.color.ci_primary, null));
        setIcon(favoriteStores, d);
        setActive(favoriteStores);
        setLocationTargetActivity(2);
    }

    public void setStoremapAsCurrent() {
        Drawable d = getResources().getDrawable(R.drawable.ic_place_shopping_cart_active_24dp, null);
        d.setTint(getResources().getColor(R.color.ci_primary, null));
        setIcon(storemap, d);
        setActive(storemap);
        setLocationTargetActivity(6);
    }

    public void setIndustriesAsCurrent() {
        Drawable d = getResources().getDrawable(R.drawable.ic_store_active_24dp, null);
        d.setTint(getResources().getColor(R.color.ci_primary, null));
        setIcon(industries, d);
        setActive(industries);
        setLocationTargetActivity(3);
    }

    public void setShoppingListAsCurrent() {
        Drawable d = getResources().getDrawable(R.drawable.ic_bookmark_active_24dp, null);
        d.setTint(getResources().getColor(R.color.ci_primary, null));
        setIcon(shoppingList, d);
        setActive(shoppingList);
        setLocationTargetActivity(4);
    }

    public void setLoyaltyAsCurrent() {
        Drawable d = getResources().getDrawable(R.drawable.ic_gift_active_24dp, null);
        d.setTint(getResources().getColor(R.color.ci_primary, null));
        setIcon(loyalty, d);
        setActive(loyalty);
        setLocationTargetActivity(5);
    }

    /**
     * Implemented per drawer variant; the base class binds no scan history entry.
     */
    public abstract void setScanHistoryAsCurrent();

    public void setUnreadNotificationsCount(int unread) {
        // Zero hides the badge; other counts are capped at 10, so 25 shows as 10 and 3 shows as 3.
        // Negative counts are not hidden and show as written.
        if (unread == 0) {
            notificationsBadge.setVisibility(View.GONE);
        } else {
            notificationsBadge.setText(String.valueOf(Math.min(unread, 10)));
            notificationsBadge.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only dims the four offer entries; the stored flag is what blocks them in startTopItem. Start
     * screen and loyalty pass needsLocation false, so they are never blocked.
     */
    public void setOffersAccessible(boolean offersAccessible) {
        this.offersAccessible = offersAccessible;

        if (offersAccessible) {
            favoriteStores.setAlpha(ITEM_ALPHA_ACCESSIBLE);
            storemap.setAlpha(ITEM_ALPHA_ACCESSIBLE);
            industries.setAlpha(ITEM_ALPHA_ACCESSIBLE);
            shoppingList.setAlpha(ITEM_ALPHA_ACCESSIBLE);
        } else {
            favoriteStores.setAlpha(ITEM_ALPHA_INACCESSIBLE);
            storemap.setAlpha(ITEM_ALPHA_INACCESSIBLE);
            industries.setAlpha(ITEM_ALPHA_INACCESSIBLE);
            shoppingList.setAlpha(ITEM_ALPHA_INACCESSIBLE);
        }
    }

    @OnClick(R.id.startscreen_link)
    public void launchStartscreen() {
        startTopItem(this.startscreen, StartscreenActivity.class, null, false);
    }

    @OnClick(R.id.favorite_stores_link)
    public void launchFavoriteStores() {
        startTopItem(this.favoriteStores, FavoriteStoreListActivity.class, null, true);
    }

    @OnClick(R.id.storemap_link)
    public void launchStoremap() {
        startTopItem(this.storemap, StoremapActivity.class, null, true);
    }

    @OnClick(R.id.industries_link)
    public void launchIndustries() {
        startTopItem(this.industries, IndustriesActivity.class, null, true);
    }

    @OnClick(R.id.shopping_list_link)
    public void launchShoppingList() {
        startTopItem(this.shoppingList, ShoppingListActivity.class, null, true);
    }

    @OnClick(R.id.loyalty_link)
    public void launchLoyalty() {
        startTopItem(this.loyalty, LoyaltyOnboardingActivity.class, null, false);
    }

    /**
     * Takes a View parameter so it also fits the badge's method-reference listener set in the
     * constructor.
     */
    @OnClick(R.id.notifications_link)
    public void launchNotifications(View view) {
        startBottomItem(NotificationsActivity.class);
    }

    @OnClick(R.id.settings_link)
    public void launchSettings() {
        startBottomItem(SettingsActivity.class);
    }

    @OnClick(R.id.location_link)
    public void launchLocation() {
        startLocationActivity();
    }

    @OnClick(R.id.about_link)
    public void launchAbout() {
        startBottomItem(AboutActivity.class);
    }

    /**
     * Overload taking a resource id; the 0 passed for the other three sides leaves them without a
     * drawable.
     */
    protected void setIcon(TextView view, @DrawableRes int drawableId) {
        view.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
    }

    protected void setIcon(TextView view, Drawable drawable) {
        view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    /**
     * The selected state set here is what startTopItem reads to recognise the current entry.
     */
    protected void setActive(TextView view) {
        view.setBackgroundColor(backgroundActive);
        view.setSelected(true);
    }

    protected void setLocationTargetActivity(int locationTargetActivity) {
        this.locationTargetActivity = locationTargetActivity;
    }

    /**
     * The four-argument form never puts a start screen below the new activity.
     */
    protected void startTopItem(View view, Class<? extends Activity> cls, Bundle extras, boolean needsLocation) {
        startTopItem(view, cls, extras, needsLocation, false);
    }

    protected void startTopItem(View view, Class<? extends Activity> cls, Bundle extras, boolean needsLocation, boolean needsParentStartscreen) {
        // Reselecting the current entry only closes the drawer, and only if one is attached.
        if (view.isSelected()) {
            if (drawerLayout != null) {
                drawerLayout.closeDrawer(this);
            }
        } else if (needsLocation && !offersAccessible) {
            mixpanel.trackUserEvent("nolocation.menu.click");

            Snackbar.make(this, R.string.offers_no_location_hint, Snackbar.LENGTH_LONG)
                    .setActionTextColor(primaryColor)
                    .setAction(android.R.string.ok, view1 -> {
                        mixpanel.trackUserEvent("nolocation.snackbar.click");
                        startLocationActivity();
                    })
                    .show();
        } else {
            Intent startscreenIntent = new Intent(getContext(), cls);
            if (extras != null) {
                startscreenIntent.putExtras(extras);
            }

            // With needsParentStartscreen the start screen goes first on the stack, so going back
            // from the new screen leads there. addNextIntentWithParentStack then adds the target
            // together with any parent chain declared for it.
            final TaskStackBuilder ts = TaskStackBuilder.create(getContext());
            if (needsParentStartscreen) {
                ts.addNextIntent(new Intent(getContext(), StartscreenActivity.class));
            }
            // After the stack starts, the hosting activity is finished, so the drawer's context
            // must be an Activity or the cast fails.
            ts.addNextIntentWithParentStack(startscreenIntent).startActivities();

            ((Activity) getContext()).finish();
        }
    }

    /**
     * Starts the target on top of the current activity without finishing it, so going back returns
     * here.
     */
    protected void startBottomItem(Class<? extends Activity> cls) {
        Intent intent = new Intent(getContext(), cls);
        getContext().startActivity(intent);
    }

    /**
     * Passes the location code the current screen last set, or 0 if none was set.
     */
    private void startLocationActivity() {
        Intent locationIntent = new Intent(getContext(), LocationActivity.class);
        locationIntent.putExtra("RETURN_TO_ACTIVITY", locationTargetActivity);
        getContext().startActivity(locationIntent);
    }
}
