/*
 * Activity base for dialog-style screens. Its toolbar home button either finishes the activity or
 * navigates home, depending on the flag last passed to setupToolbar. On tablets it inflates a menu
 * with a close item that also finishes the activity, while phones get an empty menu.
 */
package com.welvenor.android.disu.core.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import butterknife.BindView;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.ui.AppContainer;

public abstract class DialogActivity extends BaseActivity {

    @Nullable @BindView(R.id.toolbar) Toolbar toolbar;
    @Nullable @BindView(R.id.shadow) View shadowView;

    /**
     * Read by onOptionsItemSelected and set only by setupToolbar, so before that call the home
     * button navigates to the home screen.
     */
    private boolean showBackInsteadHome = false;

    @Override protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, which is why this comes
        // before the superclass call.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
    }

    @Override protected AppContainer getAppContainer() {
        return AppContainer.DEFAULT;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        final boolean handled = true;
        switch (item.getItemId()) {
            case android.R.id.home: {
                if (showBackInsteadHome) {
                    finish();
                } else {
                    navigateHomeScreen();
                }
                return handled;
            }
            case R.id.menu_close: {
                finish();
                return true;
            }
            default: {
                return super.onOptionsItemSelected(item);
            }
        }
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        // Phones inflate an empty menu, so the close item exists only on tablets.
        int menuResId = getDeviceType().isTablet() ? R.menu.close_menu : R.menu.empty_menu;
        getMenuInflater().inflate(menuResId, menu);
        return super.onCreateOptionsMenu(menu);
    }

    protected void hideToolbarShadow() {
        // Both bound views are optional, so layouts without a shadow simply skip this step.
        if (shadowView != null) {
            shadowView.setVisibility(View.GONE);
        }
    }

    protected void setupToolbar() {
        setupToolbar(null);
    }

    /**
     * Sets up the custom toolbar with the given title.
     */
    protected void setupToolbar(@StringRes Integer toolbarTitleResId) {
        setupToolbar(toolbarTitleResId, false);
    }

    protected void setupToolbar(@StringRes Integer toolbarTitleResId, boolean showBackInsteadHome) {
        this.showBackInsteadHome = showBackInsteadHome;
        // On tablets both flags are false. On phones they are opposites: setupToolbar(null) passes
        // true, false, and setupToolbar(id, true) passes false, true.
        if (getDeviceType().isTablet()) {
            setCustomActionbarView(toolbar, toolbarTitleResId, false, false);
        } else {
            setCustomActionbarView(toolbar, toolbarTitleResId, !showBackInsteadHome, showBackInsteadHome);
        }
    }
}
