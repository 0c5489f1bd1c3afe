/*
 * Shows the items of one catalogue marker in a dialog and acts as the presenter's view, holding no
 * item logic itself. getInstance packs the catalogue, brand, item type and marker id into
 * arguments. onActivityCreated styles the toolbar by item type, then passes this view and those
 * arguments to presenter.init. The presenter picks which viewAnimator child is shown (progress,
 * error or list) and asks for navigation, sharing and messages. Close, retry, dismiss and every
 * adapter row action are forwarded back to the presenter, and onDestroyView tells it the views are
 * gone.
 */
package com.welvenor.android.disu.catalogues.markers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.model.Catalogue;
import com.welvenor.android.disu.core.model.ItemType;
import com.welvenor.android.disu.core.ui.ColorUtils;
import com.welvenor.android.disu.core.ui.DividerItemDecoration;
import com.welvenor.android.disu.core.ui.InfoMessageUtils;
import com.welvenor.android.disu.core.ui.base.BaseActivity;
import com.welvenor.android.disu.core.ui.base.BaseDialogFragment;
import com.welvenor.android.disu.core.ui.widget.BetterViewAnimator;
import com.welvenor.android.disu.core.utils.ShareUtils;
import com.welvenor.android.disu.home.HomeTab;
import com.welvenor.android.disu.offers.OfferActivity;
import com.welvenor.android.disu.teaser.TeaserActivity;

import java.util.List;

import javax.inject.Inject;

public class MarkerItemsDialogFragment extends BaseDialogFragment implements
    MarkerItemsView {

  /**
   * Argument keys are written in getInstance and read back in onActivityCreated, so both sides
   * must use the same constant.
   */
  private static final String EXTRA_CATALOGUE = "extra_catalogue";
  private static final String EXTRA_MARKER_ID = "extra_marker_id";
  private static final String EXTRA_FACILITY_BRAND = "extra_facility_brand";
  private static final String EXTRA_ITEM_TYPE = "extra_item_type";

  @Inject MarkerItemsPresenter presenter;
  @Inject Picasso picasso;

  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.toolbar_title) TextView toolbarTitle;
  @BindView(R.id.ib_close) AppCompatImageButton closeBtn;
  @BindView(R.id.fl_content_container) FrameLayout contentContainer;
  @BindView(R.id.view_animator) BetterViewAnimator viewAnimator;
  @BindView(R.id.recycler_view) RecyclerView recyclerView;

  /**
   * The item type is stored as its string value and turned back into an ItemType with
   * ItemType.from. type must be non-null because its value is read here.
   */
  public static MarkerItemsDialogFragment getInstance(Catalogue catalogue, String brand, ItemType type,
      long markerId) {
    Bundle args = new Bundle();
    args.putParcelable(EXTRA_CATALOGUE, catalogue);
    args.putLong(EXTRA_MARKER_ID, markerId);
    args.putString(EXTRA_FACILITY_BRAND, brand);
    args.putString(EXTRA_ITEM_TYPE, type.value);

    MarkerItemsDialogFragment fragment = new MarkerItemsDialogFragment();
    fragment.setArguments(args);

    return fragment;
  }

  @Override
  public int getLayoutResId() {
    return R.layout.marker_items_dialog_fragment;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    setHasOptionsMenu(true);

    toolbarTitle.setText(getString(R.string.catalogue_activity_marker_items_dialog_header));

    ItemType itemType = ItemType.from(getArguments().getString(EXTRA_ITEM_TYPE));

    // Shopping-center items get their own toolbar background. Every other type keeps the default
    // background but has the close icon tinted with the dark toolbar color.
    if (itemType.equals(ItemType.SHOPPING_CENTER)) {
      toolbar.setBackgroundResource(R.color.primary_shopping_center);
    } else {
      ColorUtils.setDrawableTint(closeBtn.getDrawable(), ContextCompat.getColor(getContext(),
          R.color.toolbar_dark_content_color));
    }

    // The view must be fully bound before this call, since the presenter gets this fragment as its
    // view along with the catalogue, brand and marker id from the arguments.
    presenter.init(this, (Catalogue) getArguments().getParcelable(EXTRA_CATALOGUE),
        getArguments().getString(EXTRA_FACILITY_BRAND), getArguments().getLong(EXTRA_MARKER_ID));

    // A dismissal that does not go through the close button still reaches
    // presenter.onClosePressed, so both exit paths are handled the same way.
    setDismissListener(new DismissListener() {
      @Override
      public void onDialogDismissed() {
        presenter.onClosePressed();
      }
    });
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    presenter.onDestroyView();
  }

  @Override
  protected void injectDependencies() {
    // A new component is built on every call. Its DoubleCheck providers are fresh, so each
    // injection gets its own presenter and ShoppingListController instead of sharing them across
    // fragments.
    DaggerMarkerComponent.builder()
        .appComponent(component())
        .build()
        .inject(this);
  }

  @OnClick(R.id.btn_retry)
  public void onRetryPressed() {
    presenter.onRetryPressed();
  }

  @OnClick(R.id.ib_close)
  public void onClosePressed() {
    presenter.onClosePressed();
  }

  @Override
  public void showMarkerItems(List<MarkerItemViewModel> markerItems) {
    // A new adapter is built on every call, replacing the previous list contents before the list
    // is shown.
    setupListViewAndAdapter(markerItems);
    viewAnimator.setDisplayedChildId(R.id.recycler_view);
  }

  @Override
  public void showErrorUI() {
    viewAnimator.setDisplayedChildId(R.id.error_layout);
  }

  @Override
  public void showProgressUI() {
    viewAnimator.setDisplayedChildId(R.id.progress_bar);
  }

  @Override
  public void close() {
    dismiss();
  }

  @Override
  public void openOfferScreen(long offerId) {
    startActivity(OfferActivity.getIntent(getContext(), offerId));
  }

  @Override
  public void openAuthMenuScreenWithShoppingListSlideSelected() {
    // 1 selects the shopping list slide
    startActivity(TeaserActivity.getIntent(getActivity(), 1));
  }

  /**
   * The host activity must be a BaseActivity; the same cast is used for the progress overlay
   * methods below.
   */
  @Override
  public void openShoppingListScreen() {
    ((BaseActivity) getActivity()).navigateHomeScreen(HomeTab.SHOPPING_LIST);
  }

  @Override
  public void openExternalLink(String url) {
    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
  }

  @Override
  public void shareOffer(String offerTitle, String offerLink) {
    startActivity(ShareUtils.createProductShareChooserIntent(offerTitle,
        offerLink, ShareUtils.ProductType.OFFER, getResources()));
  }

  @Override
  public void showProgressOverlay() {
    ((BaseActivity) getActivity()).showProgressDialog(getString(R.string.default_loading_message));
  }

  @Override
  public void hideProgressOverlay() {
    ((BaseActivity) getActivity()).hideProgressDialog();
  }

  @Override
  public void showGeneralErrorMessage() {
    InfoMessageUtils.showErrorMessage(getActivity(), getString(R.string.general_api_error_message), contentContainer);
  }

  @Override
  public void showShoppingListItemAddedSuccessMessage() {
    InfoMessageUtils.showSuccessMessage(getActivity(), getString(R.string.offer_shopping_list_add_success), contentContainer);
  }

  @Override
  public void showShoppingListItemRemovedSuccessMessage() {
    InfoMessageUtils.showSuccessMessage(getActivity(), getString(R.string.offer_shopping_list_remove_success), contentContainer);
  }

  @Override
  public void showApiErrorMessage(String message) {
    InfoMessageUtils.showErrorMessage(getActivity(), message, contentContainer);
  }

  /**
   * Returns the host activity, so this is null once the fragment is detached; the getContext()
   * calls in this class all go through here.
   */
  @Override
  public Context getContext() {
    return getActivity();
  }

  private void setupListViewAndAdapter(List<MarkerItemViewModel> markerItems) {
    // When the fragment is detached, no adapter is set up, but showMarkerItems still switches the
    // animator to the list.
    if(getActivity() != null) {

      MarkerItemsExpandableAdapter adapter = new MarkerItemsExpandableAdapter(getActivity(), picasso,
          markerItems);

      // Each row action is passed straight to the matching presenter method. For example, an add
      // tap with offerId 42 becomes presenter.onShoppingListAddPressed(42).
      adapter.setActionListener(new MarkerItemsExpandableAdapter.ActionListener() {
        @Override
        public void onOfferLinkPressed(long offerId) {
          presenter.onOfferLinkPressed(offerId);
        }

        @Override
        public void onExternalLinkPressed(String uri) {
          presenter.onExternalLinkPressed(uri);
        }

        @Override
        public void onShoppingListLinkPressed() {
          presenter.onShoppingListLinkPressed();
        }

        @Override
        public void onAddToShoppingListPressed(long offerId) {
          presenter.onShoppingListAddPressed(offerId);
        }

        @Override
        public void onRemoveFromShoppingListPressed(Long shoppingListItemId) {
          presenter.onShoppingListRemovePressed(shoppingListItemId);
        }

        @Override
        public void onSharePressed(String offerTitle, String deepLink) {
          presenter.onShareOfferPressed(offerTitle, deepLink);
        }
      });

      recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
      recyclerView.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable
          (getContext(), R.drawable.div_light)));
      // Turns off the RecyclerView's default change and move animations.
      recyclerView.setItemAnimator(null);
      recyclerView.setAdapter(adapter);
    }
  }
}
