/*
 * Shows a store slider above a pager of per-store content and acts as the view side of a
 * StorefilterPresenter. The presenter pushes stores, offers, and loading or failure states in, and
 * these are forwarded to StorefilterAdapter and StorefilterContentAdapter. User clicks flow back
 * through the method references the presenter installs in setPresenter. Navigation methods start
 * brochure, product, store map or more-offers activities from the view's context. The floating
 * action button is looked up only in onSelected, so the other methods check it for null.
 */
package com.brivitro.android.activity.startscreen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brivitro.android.R;
import com.brivitro.android.activity.MoreOffersActivity;
import com.brivitro.android.entity.Brochure;
import com.brivitro.android.entity.OfferList;
import com.brivitro.android.entity.Product;
import com.brivitro.android.entity.Store;
import com.brivitro.android.feature.RuntimeToggles;
import com.brivitro.android.misc.Utils;
import com.brivitro.android.next_brochure_view.BrochureActivity;
import com.brivitro.android.product.ProductActivity;
import com.brivitro.android.slider.SliderSnapHelper;
import com.brivitro.android.storemap.StoremapActivity;

import java.util.List;

@SuppressLint("ViewConstructor")
public class StorefilterView extends FrameLayout implements StorefilterPresenter.View, TabView.OnSelectionListener {
	/**
	 * Pager index of the edit page, as used by enableEditMode and onSelected.
	 */
	private static final int EDIT_POSITION = 0;

	@BindView(R.id.stores) RecyclerView stores;
	@BindView(R.id.store_offers) ViewPager contents;

	private Runnable displayListener;
	private final StorefilterContentAdapter contentAdapter;
	private final StorefilterAdapter sliderAdapter;

	/**
	 * Becomes true on the first onSelected, stays true, and is reported by isDisplayed.
	 */
	private boolean displayed = false;
	private final RuntimeToggles runtimeToggles;

	/**
	 * Null until onSelected runs.
	 */
	private FloatingActionButton fab;

	public StorefilterView(Context context, StorefilterContentAdapter contentAdapter, RuntimeToggles runtimeToggles) {
		super(context);

		setId(R.id.storefilter_view);

		this.contentAdapter = contentAdapter;
		this.runtimeToggles = runtimeToggles;

		inflate(context, R.layout.storefilter_view, this);
		ButterKnife.bind(this);

		SliderSnapHelper.setupRecyclerViewAsSlider(stores);

		sliderAdapter = new StorefilterAdapter();
		stores.setAdapter(sliderAdapter);

		contents.setAdapter(contentAdapter);
	}

	@Override
	public void onSelected() {
		// Called by parent TabView if the user switches to this tab.

		if (!displayed && displayListener != null) {
			// The presenter's onViewDisplayed fires at most once, and only if a presenter is set
			// at the first selection.
			displayed = true;
			displayListener.run();
		}

		displayed = true;

		fab = Utils.findFAB(this);
		// The button is shown only while the edit page is current.
		if (contents.getCurrentItem() == EDIT_POSITION)
			fab.setVisibility(VISIBLE);
	}

	@Override
	public void setPresenter(StorefilterPresenter presenter) {
		// A null presenter clears every listener, so no callbacks reach a detached presenter.
		if (presenter == null) {
			sliderAdapter.setEditModeSelectedListener(null);
			sliderAdapter.setStoreSelectedListener(null);

			contentAdapter.setStoreClickListener(null);
			contentAdapter.setBrochureClickListener(null);
			contentAdapter.setSingleOfferClickListener(null);
			contentAdapter.setMoreSingleOffersClickListener(null);

			displayListener = null;
		} else {
			sliderAdapter.setEditModeSelectedListener(presenter::onEditModeSelected);
			sliderAdapter.setStoreSelectedListener(presenter::onStoreSelected);

			contentAdapter.setStoreClickListener(presenter::onStoreClick);
			contentAdapter.setBrochureClickListener(presenter::onBrochureClick);
			contentAdapter.setSingleOfferClickListener(presenter::onSingleOfferClick);
			contentAdapter.setMoreSingleOffersClickListener(presenter::onMoreSingleOffersClick);

			displayListener = presenter::onViewDisplayed;
		}
	}

	@Override
	public void setStores(List<Store> stores) {
		// Both adapters get the same list, so the slider and the pager stay in step.
		sliderAdapter.setStores(stores);
		contentAdapter.setStores(stores);
	}

	@Override
	public boolean isDisplayed() {
		return displayed;
	}

	@Override
	public void setBrochures(Store store, OfferList brochures) {
		contentAdapter.setBrochures(store, brochures);
	}

	@Override
	public void setSingleOffers(Store store, OfferList products) {
		contentAdapter.setSingleOffers(store, products);
	}

	@Override
	public void showNoOffersHint(Store store) {
		contentAdapter.showNoOffersHint(store);
	}

	@Override
	public void showStoreContentLoading(Store store) {
		contentAdapter.setLoading(store);
	}

	@Override
	public void showStoreContentLoadFailure(Store store) {
		contentAdapter.showLoadFailure(store);
	}

	@Override
	public void setStoreNewOfferCount(Store store, long count) {
		sliderAdapter.setNewOfferCount(store, count);
	}

	@Override
	public void selectStore(Store store) {
		// The content pager and the slider keep separate positions for the same store, so each
		// adapter maps the store itself.
		contents.setCurrentItem(contentAdapter.getStorePosition(store));
		sliderAdapter.setActiveStore(store);
		stores.scrollToPosition(sliderAdapter.getStorePosition(store));

		if (fab != null) fab.setVisibility(GONE);
	}

	@Override
	public Store selectFirstStore() {
		// Content page 1 and slider index 0 are used for the first store, since content page 0 is
		// the edit page.
		contents.setCurrentItem(1);
		sliderAdapter.setActiveStore(0);

		if (fab != null) fab.setVisibility(GONE);

		return sliderAdapter.getStore(0);
	}

	@Override
	public void enableEditMode(boolean showFab) {
		sliderAdapter.setEditActive();
		contents.setCurrentItem(EDIT_POSITION);

		// The button appears only when requested and already looked up.
		if (showFab && fab != null) fab.setVisibility(VISIBLE);
	}

	@Override
	public void showStore(Store store, RuntimeToggles runtimeToggles) {
		StoremapActivity.showStore(getContext(), store, null);
	}

	@Override
	public void showBrochure(Brochure brochure, Brochure.PageList.Page page, SimpleDraweeView sender, String previewUrl) {
		// The runtime toggle picks between two BrochureActivity classes of the same name in
		// different packages.
		Class brochureActivity = runtimeToggles.hasBrochureviewIteration()
				? BrochureActivity.class
				: com.brivitro.android.brochure.BrochureActivity.class;

		final Intent intent = new Intent(getContext(), brochureActivity);
		intent.putExtra("brochure", brochure);
		// The activity gets a zero-based index, so page number 1 becomes 0 and page 3 becomes 2.
		intent.putExtra("start_page", page.getNumber() - 1);
		intent.putExtra("preview_url", previewUrl);

		intent.putExtra("loyalty_source", "favorites");

		// From API 24 the sender image is used as a shared element. This casts the context to
		// Activity, so the view must live in an Activity.
		if (Build.VERSION.SDK_INT >= 24) {
			intent.putExtra("wait_for_shared_element", true);
			ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) getContext(),
					sender,
					ViewCompat.getTransitionName(sender));

			getContext().startActivity(intent, options.toBundle());
		} else {
			getContext().startActivity(intent);
		}
	}

	@Override
	public void showSingleOffer(Product product) {
		Intent intent = new Intent(getContext(), ProductActivity.class);
		intent.putExtra("product", product);

		getContext().startActivity(intent);
	}

	@Override
	public void showMoreSingleOffers(Store store) {
		Intent intent = new Intent(getContext(), MoreOffersActivity.class);
		intent.putExtra("mode", "products");
		intent.putExtra("selected_tab", 1);
		intent.putExtra("store", store);

		getContext().startActivity(intent);
	}
}
