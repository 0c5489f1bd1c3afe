/*
 * Shows a bottom-anchored dialog screen that lists industries or store categories in a
 * three-column grid and reports the user's choice. onCreate picks one of three presenter init
 * calls from the launch intent. The presenter then drives the screen through the view methods,
 * which swap in a new adapter, set the toolbar title, show loading or error states, open store
 * filter screens, or return the chosen industry. Grid taps reach the presenter through
 * onItemPressed, and the close menu item, the retry button and onDestroy are forwarded to it as
 * well.
 */
package com.welvenor.android.disu.categories;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.model.Industry;
import com.welvenor.android.disu.core.model.Store;
import com.welvenor.android.disu.core.model.StoreCategory;
import com.welvenor.android.disu.core.model.StoreCategoryNode;
import com.welvenor.android.disu.core.ui.base.DialogActivity;
import com.welvenor.android.disu.core.ui.widget.FontTextView;
import com.welvenor.android.disu.core.ui.widget.LoadingLayout;
import com.welvenor.android.disu.stores.filter.StoreFilterActivity;
import com.welvenor.android.disu.stores.filter.StoreFilterSubCategoriesActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CategoryFilterActivity
    extends DialogActivity
    implements CategoryFilterView,
               CategoryFilterAdapter.Listener {

    /**
     * Private, so a store can only be passed in through getIntent(Context, Store).
     */
    private static final String EXTRA_STORE = "extra_store";

    /**
     * Public because the same key carries the preselected industry in and the chosen industry back
     * out in the result intent.
     */
    public static final String EXTRA_SELECTED_INDUSTRY = "extra_current_industry";

    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.rv_content_container)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    FontTextView toolbarTitle;

    @Inject
    CategoryFilterPresenter presenter;
    @Inject
    Picasso picasso;

    private CategoryFilterAdapter adapter;

    public static Intent getIntent(Context context, Store store) {
        Intent intent = new Intent(context, CategoryFilterActivity.class);
        intent.putExtra(EXTRA_STORE, store);
        return intent;
    }

    /**
     * A null industry still writes the key. hasExtra is then true in onCreate, and the Industry
     * overload of init receives null.
     */
    public static Intent getIntent(Context context, @Nullable Industry currentIndustry) {
        Intent intent = new Intent(context, CategoryFilterActivity.class);
        intent.putExtra(EXTRA_SELECTED_INDUSTRY, currentIndustry);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window is anchored to the bottom to match the bottom-up entry animation set at the
        // end of onCreate.
        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);
        setLayout(R.layout.filter_categories_activity);
        ButterKnife.bind(this);

        setInfoMessageContainer(recyclerView);

        if (getDeviceType().isTablet()) {
            toolbarTitle.setGravity(Gravity.CENTER);
        }

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(false);

        recyclerView.setLayoutManager(new GridLayoutManager(this,
              3,
              GridLayoutManager.VERTICAL,
              false));

        // A store extra takes precedence over an industry extra; with neither, the plain init is
        // used.
        if (getIntent().hasExtra(EXTRA_STORE)) {
            presenter.init(this, (Store) getIntent().getParcelableExtra(EXTRA_STORE));
        } else if (getIntent().hasExtra(EXTRA_SELECTED_INDUSTRY)) {
            presenter.init(this, (Industry) getIntent().getParcelableExtra(EXTRA_SELECTED_INDUSTRY));
        } else {
            presenter.init(this);
        }

        overridePendingTransition(R.anim.translate_bottom_up, R.anim.hold);
    }

    @Override
    protected void onDestroy() {
        // The presenter is notified before the superclass tears the activity down.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void injectDependencies() {
        DaggerCategoryComponent.builder()
                .appComponent(component())
                .build()
                .inject(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Items are inflated straight into the toolbar rather than into the passed menu, and
        // returning true keeps the menu shown.
        toolbar.inflateMenu(R.menu.close_menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_close:
                presenter.onExitButtonClicked();
                break;
        }

        // Every item, including close, still falls through to the superclass result.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish, including the one in setResultAndClose, slides the screen down.
        overridePendingTransition(R.anim.translate_top_down, R.anim.hold);
    }

    @OnClick(R.id.btn_retry)
    public void onRetryButtonPressed() {
        presenter.onRetryButtonPressed();
    }

    // View Methods
    //=====================================================================================
    @Override
    public void displayIndustries(List<Industry> industries) {
        // Each call builds a fresh adapter, dropping any selection the previous adapter held.
        adapter = new CategoryFilterAdapter<>(this, picasso, industries, this);
        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void displayCategories(List<StoreCategory> categories) {
        adapter = new CategoryFilterAdapter<>(this, picasso, categories, this);
        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setResultAndClose(Industry selectedIndustry) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_SELECTED_INDUSTRY, selectedIndustry);
        // RESULT_OK with the industry under EXTRA_SELECTED_INDUSTRY lets the caller read the
        // choice with the same key it used to launch the screen.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void setSelectedIndustry(int selectedIndustryPosition) {
        // Needs displayIndustries or displayCategories to have run first, since the adapter is
        // created there.
        adapter.setSelected(selectedIndustryPosition);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setStoreToolbarTitle() {
        toolbarTitle.setText(R.string.category_filter_store_title);
    }

    @Override
    public void setIndustriesToolbarTitle() {
        toolbarTitle.setText(R.string.category_filter_industries_title);
    }

    @Override
    public void closeWithoutTransition() {
        close();
        // finish has already set the slide-down animation, so this call replaces it with none.
        overridePendingTransition(0, 0);
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void showProgress() {
        loadingLayout.setLayoutStateAnimated(0);
    }

    @Override
    public void hideProgress() {
        // Hides the whole loading layout instead of switching its state as showProgress and
        // showError do.
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        loadingLayout.setLayoutStateAnimated(1);
    }

    @Override
    public void openStoreFilterSubCategoriesActivity(Store store,
                                                     StoreCategory rootCategory,
                                                     List<StoreCategoryNode> categoryNodeList) {
        // The node list is copied into a new ArrayList before it is handed to the intent builder.
        startActivity(StoreFilterSubCategoriesActivity.getIntent(this,
                store,
                rootCategory,
                new ArrayList<>(categoryNodeList)));
    }

    @Override
    public void openStoreFilterActivity(Store store, StoreCategory storeCategory) {
        startActivity(StoreFilterActivity.getIntent(this, store.getId(), storeCategory));
    }

    @Override
    public void onItemPressed(int position) {
        // Adapter taps are forwarded with their position as a first-level category click.
        presenter.onFirstLevelCategoryClicked(position);
    }
}
