/*
 * Hosts a subclass's screen inside a shared navigation drawer layout with a toolbar, a drawer
 * toggle and a notification dot on that toggle. onCreate first installs the drawer layout and
 * finds its `content` container; after that, both setContentView overloads place subclass views
 * inside `content`. Whether offers are reachable depends on `hasLocation`, which is read from
 * saved state or from the location manager. A local broadcast refreshes the unseen and unread
 * notification counts through RxJava subscriptions, which are kept until onDestroy.
 */
package com.brivitro.android.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.brivitro.android.App;
import com.brivitro.android.R;
import com.brivitro.android.components.CimBackendScope;
import com.brivitro.android.feature.RuntimeToggles;
import com.brivitro.android.feature.Toggles;
import com.brivitro.android.location.LocationManager;
import com.brivitro.android.notifications.NotificationsManager;
import com.brivitro.android.tracking.Mixpanel;
import com.brivitro.android.widget.DrawerIndicatorDrawable;
import com.brivitro.android.widget.NavigationDrawerView;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

public abstract class NavigationDrawerActivity extends BaseActivity
{
	/**
	 * Bundle key under which `hasLocation` is stored across activity recreation.
	 */
	private static final String KEY_HAS_LOCATION = "has_location";

	private boolean hasLocation = true;

	/**
	 * Package-private so the members injector in this package can assign these fields directly.
	 */
	@Inject LocationManager locationManager;
	@Inject LocalBroadcastManager localBroadcastManager;
	@Inject @CimBackendScope NotificationsManager notificationsManager;
	@Inject Toggles toggles;
	@Inject RuntimeToggles runtimeToggles;
	@Inject Mixpanel mixpanel;

	/**
	 * Holds every notification-count subscription made by updateNotificationsBadge; it is disposed
	 * only in onDestroy.
	 */
	private CompositeDisposable disposables = new CompositeDisposable();

	private Toolbar toolbar;
	private ViewGroup content;
	private DrawerLayout drawerLayout;
	private ActionBarDrawerToggle drawerToggle;
	private DrawerIndicatorDrawable drawerToggleDrawable;
	private NavigationDrawerView navigationDrawer;
	private BroadcastReceiver notificationsUpdatedReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		((App) getApplication()).getCimBackendComponent().inject(this);
		super.onCreate(savedInstanceState);

		// `content` is still null here, so the overridden setContentView falls through to the
		// framework and installs the drawer layout itself. An override must supply a layout with
		// the toolbar, navigation_drawer, drawer_layout and content ids, or the lookups below
		// fail.
		onSetContentView();

		toolbar = findViewById(R.id.toolbar);
		navigationDrawer = findViewById(R.id.navigation_drawer);
		drawerLayout = findViewById(R.id.drawer_layout);
		content = drawerLayout.findViewById(R.id.content);

		// On recreation the saved value wins over a fresh query, so the drawer's offers access
		// stays as it was before.
		if (savedInstanceState != null)
		{
			hasLocation = savedInstanceState.getBoolean(KEY_HAS_LOCATION);
		}
		else
		{
			hasLocation = locationManager.hasLocation();
		}

		setSupportActionBar(toolbar);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null)
		{
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setHomeButtonEnabled(true);
		}
		drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

		// The toggle drawable uses the action bar's themed context when there is one, so its
		// colours match the toolbar theme.
		Context themedContext = actionBar != null ? actionBar.getThemedContext() : this;
		drawerToggleDrawable = new DrawerIndicatorDrawable(themedContext);
		if (toggles.hasRedNotificationDot())
			drawerToggleDrawable.setIndicatorColor(ContextCompat.getColor(this, R.color.ci_red));
		drawerToggle.setDrawerArrowDrawable(drawerToggleDrawable);

		drawerLayout.addDrawerListener(drawerToggle);
		drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);

		navigationDrawer.setMixpanel(mixpanel);
		navigationDrawer.setHasFavoriteStores(!toggles.hasStorefilterStartscreen());
		navigationDrawer.setHasLoyalty(runtimeToggles.hasLoyalty());
		navigationDrawer.setOffersAccessible(hasLocation);

		// Posted rather than called directly, so the toggle syncs after onCreate returns, when the
		// drawer's open or closed state is settled.
		drawerLayout.post(drawerToggle::syncState);
		setActiveNavigationDrawerItem(navigationDrawer);

		// On Lollipop and later, the window lays out behind the status bar and colours it. Older
		// versions use a translucent status bar instead.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
			getWindow().setStatusBarColor(getResources().getColor(R.color.black_10));
		}
		else
		{
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}

		// Each broadcast with the action below re-queries both notification counts.
		notificationsUpdatedReceiver = new BroadcastReceiver()
		{
			@Override
			public void onReceive(Context context, Intent intent)
			{
				updateNotificationsBadge();
			}
		};
		localBroadcastManager.registerReceiver(notificationsUpdatedReceiver,
				new IntentFilter("notifications-json-updated"));

		// Fills the badge once at startup, without waiting for the first broadcast.
		updateNotificationsBadge();
	}

	protected void onSetContentView()
	{
		setContentView(R.layout.activity_navigation_drawer);
	}

	protected abstract void setActiveNavigationDrawerItem(NavigationDrawerView navigationDrawer);

	protected ActionBarDrawerToggle getDrawerToggle()
	{
		return drawerToggle;
	}

	protected Toolbar getToolbar()
	{
		return toolbar;
	}

	protected DrawerLayout getDrawerLayout()
	{
		return drawerLayout;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// The toggle gets the first chance, so the home button opens or closes the drawer before
		// other handlers see it.
		return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);

		drawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		// Written before super so the flag is in the bundle along with the framework's saved view
		// state.
		outState.putBoolean(KEY_HAS_LOCATION, hasLocation);

		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onStop()
	{
		// The drawer is closed whenever the activity stops, so the screen shows it closed on
		// return.
		closeDrawer();
		super.onStop();
	}

	@Override
	protected void onDestroy()
	{
		drawerLayout.removeDrawerListener(drawerToggle);
		localBroadcastManager.unregisterReceiver(notificationsUpdatedReceiver);
		disposables.dispose();
		super.onDestroy();
	}

	@Override
	public void setContentView(int layoutResId)
	{
		// Before the drawer layout exists this behaves normally. After that, the layout is
		// inflated into `content` and added to whatever views are already there.
		if (content == null)
			super.setContentView(layoutResId);
		else
			getLayoutInflater().inflate(layoutResId, content);
	}

	@Override
	public void setContentView(View view)
	{
		if (content == null)
			super.setContentView(view);
		else
		{
			// Unlike the resource overload, this replaces any earlier content instead of appending
			// to it.
			content.removeAllViews();
			content.addView(view);
		}
	}

	/**
	 * Only stores the flag. onSaveInstanceState keeps it, and the next onCreate hands it to the
	 * drawer.
	 */
	protected void setHasLocation(boolean hasLocation)
	{
		this.hasLocation = hasLocation;
	}

	protected boolean hasLocation()
	{
		return hasLocation;
	}

	protected void setDrawerEnabled(boolean enabled)
	{
		// Disabling hides the hamburger indicator and locks the drawer closed, so it cannot be
		// swiped open either.
		drawerToggle.setDrawerIndicatorEnabled(enabled);
		drawerLayout.setDrawerLockMode(enabled ? DrawerLayout.LOCK_MODE_UNLOCKED
				: DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
	}

	protected NavigationDrawerView getNavigationDrawer()
	{
		return navigationDrawer;
	}

	private void updateNotificationsBadge()
	{
		// Each call adds two more subscriptions to `disposables`. An unseen count above 0 shows
		// the dot, so 0 hides it and 3 shows it. The unread count goes to the drawer as is, and
		// both results are delivered on the main thread.
		disposables.add( notificationsManager.getUnseenCount()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(unseenCount -> drawerToggleDrawable.setShowIndicator(unseenCount > 0)) );
		disposables.add( notificationsManager.getUnreadCount()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(navigationDrawer::setUnreadNotificationsCount));
	}

	private void closeDrawer()
	{
		// The null check lets this run even if onCreate failed before `drawerLayout` was found.
		if (drawerLayout != null)
			drawerLayout.closeDrawer(navigationDrawer);
	}
}
