/*
 * Row view for one loyalty reward. It inflates its layout into itself, binds the child views, and
 * injects Picasso except in the layout editor. bindTo fills the text, the restriction label, the
 * thumbnail (greyed when the reward is unavailable), the description, the benefits and the order
 * button. It also sets expansion from state supplied by the caller. Toggle taps flip the
 * expandable section locally and report the new state through Listener so the owner can pass it
 * back on the next bindTo; order taps report a redeem request.
 */
package com.welvenor.android.disu.loyalty;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.App;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.model.LoyaltyReward;
import com.welvenor.android.disu.core.ui.PicassoHelper;

import javax.inject.Inject;

public class LoyaltyRewardItem extends FrameLayout {

    @BindView(R.id.iv_image) ImageView ivImage;
    @BindView(R.id.tv_price) TextView tvPrice;
    @BindView(R.id.tv_order_restriction) TextView tvOrderRestriction;
    @BindView(R.id.tv_stock) TextView tvStock;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_description) TextView tvDescription;
    @BindView(R.id.benefits_container) LoyaltyRewardBenefitsViewGroup benefitsContainer;
    @BindView(R.id.btn_order_now) Button btnOrderNow;
    @BindView(R.id.ll_expandable_content_container) View expandableContentContainer;

    @Inject Picasso picasso;

    /**
     * Kept for string resource lookups in bindTo.
     */
    private final Context context;
    /**
     * May be null; both click handlers check before calling it, and bindTo replaces it on every
     * bind.
     */
    private Listener listener;

    public LoyaltyRewardItem(final Context context) {
        this(context, null);
    }

    public LoyaltyRewardItem(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoyaltyRewardItem(final Context context,
                             final AttributeSet attrs,
                             final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // attachToRoot is true, so the layout's views become children of this FrameLayout;
        // ButterKnife.bind must come after this.
        LayoutInflater.from(context).inflate(R.layout.loyalty_reward_list_item, this, true);
        ButterKnife.bind(this);
        // The layout editor preview has no App component, so injection is skipped there and
        // picasso stays null.
        if (!isInEditMode()) {
            App.from(context).component().inject(this);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Only fires while the button is enabled, and bindTo disables it for unavailable rewards.
     */
    @OnClick(R.id.btn_order_now) public void onItemClicked() {
        if (listener != null) {
            listener.onLoyaltyRewardRedeemPressed();
        }
    }

    /**
     * The new state is computed before toggling, because isExpanded reads the current visibility:
     * a visible section gives expanded false, then the section is set to GONE and the listener
     * receives false.
     */
    @OnClick({R.id.btn_toggle_expand, R.id.ll_title_container}) public void onTogglePressed() {
        final boolean expanded = !isExpanded();
        toggleExpandableContainer();
        if (listener != null) {
            listener.onExpandToggle(expanded);
        }
    }

    public void bindTo(final LoyaltyReward loyaltyReward,
                       final Listener listener,
                       final boolean expanded) {
        tvTitle.setText(loyaltyReward.getName());
        // The stock count is formatted into the placeholder of the stock label string.
        tvStock.setText(context.getString(R.string.loyalty_reward_stock_label, loyaltyReward.getStock()));
        tvPrice.setText(String.valueOf(loyaltyReward.getPrice()));

        // Restriction type codes: 2 = once per user, 3 = once per week, 4 = once per month
        switch (loyaltyReward.getOrderRestrictionType()) {
            case 2:
                showOrderRestriction(context.getString(R.string.loyalty_reward_redeemability_once_per_user));
                break;
            case 3:
                showOrderRestriction(context.getString(R.string.loyalty_reward_redeemability_once_per_week));
                break;
            case 4:
                showOrderRestriction(context.getString(R.string.loyalty_reward_redeemability_once_per_month));
                break;
            default:
                // Any code other than 2, 3 or 4 hides the label with INVISIBLE rather than GONE,
                // so the row layout keeps the label's space.
                tvOrderRestriction.setVisibility(INVISIBLE);
                break;
        }

        PicassoHelper.displayImage(picasso,
                loyaltyReward.getImage().getThumbnail(),
                ivImage,
                true);

        if (!loyaltyReward.isAvailable()) {
            // A saturation of 0 turns the thumbnail grey; the else branch clears the filter
            // because a row bound again may still carry the filter from an earlier unavailable
            // reward.
            final ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);
            final ColorMatrixColorFilter cf = new ColorMatrixColorFilter(matrix);
            ivImage.setColorFilter(cf);
        } else {
            ivImage.clearColorFilter();
        }

        tvDescription.setText(loyaltyReward.getDescriptionLong());
        benefitsContainer.setupView(loyaltyReward.getBenefits());

        final String ctaString = loyaltyReward.isAvailable()
                ? context.getString(R.string.loyalty_reward_btn_order_now)
                : context.getString(R.string.loyalty_reward_btn_not_available);

        btnOrderNow.setText(ctaString);
        btnOrderNow.setEnabled(loyaltyReward.isAvailable());
        // Expansion comes from the caller, overriding any state left by earlier toggles on this
        // view.
        expandableContentContainer.setVisibility(expanded ? VISIBLE : GONE);
        this.listener = listener;
    }

    public void onViewRecycled() {
        // Cancels a pending image load so that a late result does not land in this view after it
        // is reused for another reward.
        picasso.cancelRequest(ivImage);
    }

    private void toggleExpandableContainer() {
        expandableContentContainer.setVisibility(isExpanded() ? GONE : VISIBLE);
    }

    private void showOrderRestriction(final String restrictionDescription) {
        tvOrderRestriction.setVisibility(VISIBLE);
        tvOrderRestriction.setText(restrictionDescription);
    }

    /**
     * Expansion has no separate field; it is read from the container's visibility, which toggle
     * and bindTo both set.
     */
    private boolean isExpanded() {
        return expandableContentContainer.getVisibility() == VISIBLE;
    }

    /**
     * Callbacks to the row's owner; onExpandToggle receives the state after the toggle.
     */
    public interface Listener {

        void onLoyaltyRewardRedeemPressed();

        void onExpandToggle(boolean expanded);
    }
}
