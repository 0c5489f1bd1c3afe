/*
 * Displays one priority offer inside a FrameLayout and forwards every user action to an injected
 * presenter, which calls back through the PriorityOfferDetailsMvp.View methods. The host calls
 * bind(id) to attach the presenter and request the offer, and unbind() to detach it. In between,
 * the presenter drives showLoading, showData or showError and the navigation methods. showData
 * takes a PriorityOfferPresentable and turns each label, price and button on or off from its has*
 * checks. Navigation and error messages go through the hosting activity, which is obtained by
 * casting the context.
 */
package com.welvenor.android.disu.offers.priority;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.App;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.model.Facility;
import com.welvenor.android.disu.core.ui.FormattingHelper;
import com.welvenor.android.disu.core.ui.PicassoHelper;
import com.welvenor.android.disu.core.ui.widget.LoadingLayout;
import com.welvenor.android.disu.core.utils.AndroidUtils;
import com.welvenor.android.disu.facilities.FacilityInfoItemWidget;
import com.welvenor.android.disu.offers.OfferActivity;
import com.welvenor.android.disu.shoppingcenters.ShoppingCenterActivity;
import com.welvenor.android.disu.stores.StoreActivity;

import javax.inject.Inject;

import timber.log.Timber;

public class PriorityOfferDetailsWidget extends FrameLayout implements PriorityOfferDetailsMvp.View {

    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.content_container)
    View contentContainer;
    @BindView(R.id.facility_info)
    FacilityInfoItemWidget facilityInfoView;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.discount_label)
    TextView discountLabel;
    @BindView(R.id.topseller_label)
    TextView topsellerLabel;
    @BindView(R.id.current_price)
    TextView currentPrice;
    @BindView(R.id.original_price)
    TextView originalPrice;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.open_external)
    TextView openExternalButton;

    @BindColor(R.color.product_current_price_color)
    int currentPriceColor;
    @BindColor(R.color.product_original_price_color)
    int originalPriceColor;
    @BindColor(R.color.product_topseller_price_color)
    int topsellerPriceColor;
    @BindDimen(R.dimen.priority_offer_view_price_text_size)
    int priceTextSize;

    /**
     * Filled by injectDependencies during construction, and every click handler forwards straight
     * to it, so it must not be used before init has run.
     */
    @Inject
    PriorityOfferDetailsMvp.Presenter presenter;
    @Inject
    Picasso picasso;
    @Inject
    FormattingHelper formattingHelper;

    public PriorityOfferDetailsWidget(Context context) {
        super(context);
        init();
    }

    public PriorityOfferDetailsWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PriorityOfferDetailsWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * All three constructors share this. Dependencies are injected first. The layout is then
     * inflated into this view before ButterKnife.bind, so the bound ids already exist as children.
     * The retry listener is attached only after binding, because loadingLayout is null until then.
     */
    private void init() {
        injectDependencies();
        LayoutInflater.from(getContext()).inflate(R.layout.priority_offer_details_layout, this, true);
        ButterKnife.bind(this);
        loadingLayout.getRetryButton().setOnClickListener(v -> presenter.onRetryPressed());
    }

    private void injectDependencies() {
        DaggerPriorityOffersComponent.builder()
                .appComponent(App.get().component())
                .build()
                .inject(this);
    }

    /**
     * The view must be bound to the presenter before the id is handed over, so that any callback
     * the presenter makes in response has a view to reach.
     */
    public void bind(long id) {
        presenter.bind(this);
        presenter.onIdProvided(id);
    }

    /**
     * Only the two price texts are cleared; the title, image and labels keep their last values
     * until the next showData overwrites them.
     */
    public void unbind() {
        // reset the views
        currentPrice.setText("");
        originalPrice.setText("");
        presenter.unbind(this);
    }

    @OnClick(R.id.facility_info)
    public void onFacilityInfoPressed() {
        presenter.onFacilityInfoPressed();
    }

    @OnClick({R.id.main_details_section, R.id.open_details})
    public void onOpenDetailsPressed() {
        presenter.onOpenOfferDetailsPressed();
    }

    @OnClick(R.id.open_external)
    public void onOpenExternalPressed() {
        presenter.onOpenExternalDetailsPressed();
    }

    @Override
    public void showLoading() {
        // Hides the content and puts the loading layout into state 0. showError switches the same
        // layout to state 1 without touching visibility, so it depends on showLoading having made
        // the layout visible.
        contentContainer.setVisibility(GONE);
        loadingLayout.setVisibility(VISIBLE);
        loadingLayout.setLayoutState(0);
    }

    @Override
    public void showData(PriorityOfferPresentable model) {
        // The facility header is bound with the shared Picasso instance, then the offer fields,
        // and only then is the content shown in place of the loading layout.
        facilityInfoView.bindTo(model.facilityPresentable, picasso);
        bindTo(model);
        contentContainer.setVisibility(VISIBLE);
        loadingLayout.setVisibility(GONE);
    }

    private void bindTo(PriorityOfferPresentable model) {
        setupDiscountLabel(model);
        loadImage(model.leadImageUrl);
        setupTopSellerLabel(model);
        setupPrices(model);
        setupTitle(model);
        setupOpenExternalButton(model);
    }

    private void setupPrices(PriorityOfferPresentable model) {
        setupCurrentPrice(model);
        setupOriginalPrice(model);
    }

    /**
     * The price is shown only when the presentable's current price is not blank, and it is
     * formatted with its prefix, the colour chosen by the mapper and the bound text size. The call
     * differs from setupOriginalPrice only in its final flag, which is false here and true there.
     */
    private void setupCurrentPrice(PriorityOfferPresentable model) {
        if (model.hasCurrentPrice()) {
            formattingHelper.formatPriceView(currentPrice, model.currentPricePrefix, model.currentPrice,
                    model.currentPriceColor, priceTextSize, true, false);
            currentPrice.setVisibility(VISIBLE);
        } else {
            currentPrice.setVisibility(GONE);
        }
    }

    private void setupOriginalPrice(PriorityOfferPresentable model) {
        if (model.hasOriginalPrice()) {
            formattingHelper.formatPriceView(originalPrice, model.originalPricePrefix, model.originalPrice,
                    model.originalPriceColor, priceTextSize, true, true);
            originalPrice.setVisibility(VISIBLE);
        } else {
            originalPrice.setVisibility(GONE);
        }
    }

    private void setupTitle(PriorityOfferPresentable model) {
        title.setText(model.title);
    }

    private void setupOpenExternalButton(PriorityOfferPresentable model) {
        if (model.hasExternalLink()) {
            openExternalButton.setText(model.externalLinkCaption);
            openExternalButton.setVisibility(VISIBLE);
        } else {
            openExternalButton.setVisibility(GONE);
        }
    }

    /**
     * The label background follows the top-seller flag, so a discounted top seller gets the
     * top-seller background. A top seller without a discount shows only the separate top-seller
     * label.
     */
    private void setupDiscountLabel(PriorityOfferPresentable model) {
        if (model.hasDiscountLabel()) {
            discountLabel.setBackgroundResource(getDiscountLabelBackgroundResource(model));
            discountLabel.setText(model.discountPercent);
            discountLabel.setVisibility(VISIBLE);
        } else {
            discountLabel.setVisibility(GONE);
        }
    }

    private int getDiscountLabelBackgroundResource(PriorityOfferPresentable model) {
        return model.isTopSeller
                ? R.drawable.product_flag_topseller_background
                : R.drawable.product_flag_background;
    }

    private void loadImage(String url) {
        PicassoHelper.displayImage(picasso, url, image, true);
    }

    private void setupTopSellerLabel(PriorityOfferPresentable model) {
        topsellerLabel.setVisibility(model.isTopSeller ? VISIBLE : GONE);
    }

    @Override
    public void showError() {
        loadingLayout.setLayoutState(1);
    }

    @Override
    public void navigateToOfferDetailsScreen(long offerId) {
        startActivity(OfferActivity.getIntent(getContext(), offerId));
    }

    @Override
    public void navigateToExternalOfferDetails(String externalUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(externalUrl));
        // The URL is started only when AndroidUtils.canHandleIntent accepts the ACTION_VIEW
        // intent. Otherwise the default error message is shown through the host activity.
        if (AndroidUtils.canHandleIntent(getContext(), intent)) {
            startActivity(intent);
        } else {
            getActivity().showErrorMessage(getContext().getString(R.string.default_error_message));
        }
    }

    @Override
    public void close() {
        getActivity().close();
    }

    @Override
    public void navigateToFacilityDetailsScreen(Facility facility) {
        // Only STORE and SHOPPING_CENTER open a screen, each keyed by the facility id. Any other
        // type is only logged at debug level, and the tap has no visible effect.
        switch (facility.getType()) {
            case STORE:
                startActivity(StoreActivity.getIntent(getContext(), facility.getId()));
                break;
            case SHOPPING_CENTER:
                startActivity(ShoppingCenterActivity.getIntent(getContext(), facility.getId()));
                break;
            default:
                Timber.d("Invalid facility type: %s", facility.getType().value);
        }
    }

    public void startActivity(Intent intent) {
        getActivity().startActivity(intent);
    }

    /**
     * The widget's context must be a PriorityOffersListActivity. Any other context makes this cast
     * throw ClassCastException, which would break navigation, close() and error messages alike.
     */
    private PriorityOffersListActivity getActivity() {
        return (PriorityOffersListActivity) getContext();
    }
}
