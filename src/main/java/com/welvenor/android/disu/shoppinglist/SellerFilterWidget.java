/*
 * Header for a seller filter that shows either a default label or a chosen seller's logo with an
 * offer-count text, and rotates an arrow to mark the expanded state. The layout is inflated into
 * this view during construction. Views are bound and the arrow tinted only outside the layout
 * editor, so in edit mode the bound fields stay null and the show and expand methods would fail.
 */
package com.welvenor.android.disu.shoppinglist;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.ui.ColorUtils;

public class SellerFilterWidget extends FrameLayout {

  @BindView(R.id.tv_filtered_offers_count) TextView tvFilteredOffersCount;
  @BindView(R.id.iv_logo) ImageView ivSellerLogo;
  @BindView(R.id.iv_arrow) ImageView ivArrow;
  @BindView(R.id.tv_default_view) TextView defaultView;
  @BindView(R.id.rl_specific_seller_view) RelativeLayout specificSellerView;

  public SellerFilterWidget(Context context) {
    // All constructors chain to the three-argument one, passing null attributes and a default
    // style of 0 where not given.
    this(context, null);
  }

  public SellerFilterWidget(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SellerFilterWidget(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater.from(context).inflate(R.layout.seller_filter_layout, this, true);

    // In the layout editor preview, binding and tinting are skipped.
    if (!isInEditMode()) {
      ButterKnife.bind(this);
      ColorUtils.setDrawableTint(ivArrow.getDrawable(), ContextCompat.getColor(context, R.color.primary_link));
    }
  }

  public void showDefaultView() {
    defaultView.setVisibility(VISIBLE);
    specificSellerView.setVisibility(GONE);
  }

  public void showSpecificSellerView(String sellerName, String sellerLogoUrl, int offersCount,Picasso picasso) {
    defaultView.setVisibility(GONE);
    specificSellerView.setVisibility(VISIBLE);
    picasso.load(sellerLogoUrl).into(ivSellerLogo);
    // Only counts above 1 take the plural suffix. For example, 3 gives the multiple-offers suffix,
    // while 1 and 0 both give the single-offer suffix.
    final String suffix = getResources().getString(
        offersCount > 1 ? R.string.shopping_list_fragment_multiple_offers_suffix
            : R.string.shopping_list_fragment_single_offer_suffix);
    // The format string receives seller name, count and suffix in that order, so its placeholders
    // must follow the same order.
    tvFilteredOffersCount.setText(String.format(getContext().getString(R.string.shopping_list_fragment_seller_filter_format),
        sellerName,
        offersCount, suffix));
  }

  public void setExpanded(boolean isExpanded) {
    // The rotation is absolute, 180 degrees when expanded and 0 otherwise, over 300 ms. Repeating
    // the same state therefore does not rotate the arrow further.
    ivArrow.animate()
        .rotation(isExpanded ? 180f : 0)
        .setDuration(300)
        .start();

  }
}
