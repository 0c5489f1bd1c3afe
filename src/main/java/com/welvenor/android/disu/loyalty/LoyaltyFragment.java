/*
 * Shows the user's loyalty point total, an optional notice about expiring points and a list of
 * rewards. A view animator switches between the progress, error and list states. The fragment acts
 * as a passive view: clicks and lifecycle events go to the injected LoyaltyPresenter, which calls
 * back through the LoyaltyView methods here. Views are bound in onCreateView, and the list layout
 * is set in onActivityCreated before the presenter is started.
 */
package com.welvenor.android.disu.loyalty;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.model.LoyaltyReward;
import com.welvenor.android.disu.core.ui.DividerItemDecoration;
import com.welvenor.android.disu.core.ui.FormattingHelper;
import com.welvenor.android.disu.core.ui.GridSpacingItemDecoration;
import com.welvenor.android.disu.core.ui.base.BaseFragment;
import com.welvenor.android.disu.core.ui.widget.BetterViewAnimator;
import com.welvenor.android.disu.home.HomeActivity;
import com.welvenor.android.disu.tracking.xiti.XITIChapter;
import com.welvenor.android.disu.web.WebViewActivity;

import java.util.List;

import javax.inject.Inject;

public class LoyaltyFragment extends BaseFragment implements LoyaltyView {

    /**
     * Set by DaggerLoyaltyComponent and null until injectDependencies has run. Every presenter
     * call below relies on injection having happened first.
     */
    @Inject LoyaltyPresenter presenter;
    @Inject FormattingHelper formattingHelper;

    @BindView(R.id.rv_loyalty_rewards) RecyclerView recyclerView;
    @BindView(R.id.tv_loyalty_points) TextView tvLoyaltyPoints;
    @BindView(R.id.view_animator) BetterViewAnimator viewAnimator;
    @BindView(R.id.expiration_info) MoreInfoWidget tvExpirationInfo;

    private RecyclerView.LayoutManager layoutManager;

    /**
     * The host activity, cast in onActivityCreated. The navigation methods start their activities
     * through it.
     */
    private HomeActivity activity;

    @Nullable
    @Override
    public View onCreateView(
        LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.loyalty_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Throws ClassCastException if the fragment is hosted by anything other than HomeActivity.
        this.activity = (HomeActivity) getActivity();

        // Runs before presenter.init, so the RecyclerView already has its layout manager and
        // decoration before the presenter can call back into this view.
        setupRecyclerView();

        presenter.init(this);
        bindPresenter(presenter);
    }

    @Override
    public void injectDependencies() {
        // Builds a new component on each call from the application component that component()
        // returns. No module is set, so the default LoyaltyModule is used.
        DaggerLoyaltyComponent.builder()
            .appComponent(component())
            .build()
            .inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards every result without filtering; the presenter decides which request codes it
        // handles.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onScrollToTop() {
        presenter.onScrollToTopRequested();
    }

    @OnClick(R.id.tv_loyalty_how_to_link) public void onLoyaltyHowToLinkClick() {
        presenter.onLoyaltyHowToPressed();
    }

    @OnClick(R.id.tv_loyalty_faq) public void onLoyaltyFAQLinkClick() {
        presenter.onLoyaltyFAQPressed();
    }

    @OnClick(R.id.expiration_info) public void onExpirationInfoClick() {
        presenter.onLoyaltyExpirationPressed();
    }

    @Override
    public void refreshLoyaltyPoints(String displayTotalPoints) {
        tvLoyaltyPoints.setText(displayTotalPoints);
    }

    @OnClick(R.id.button_retry) public void onRetryPressed() {
        presenter.onRetryPressed();
    }

    @Override
    public void showProgress() {
        viewAnimator.setDisplayedChildId(R.id.progress_bar);
    }

    @Override
    public void showError() {
        viewAnimator.setDisplayedChildId(R.id.error_layout);
    }

    @Override
    public void showLoyaltyRewardsList(List<LoyaltyReward> loyaltyRewardList) {
        // Each call creates a new adapter that replaces the old one, so the list shows exactly the
        // items given here.
        final LoyaltyRewardsAdapter adapter =
            new LoyaltyRewardsAdapter(getContext(), loyaltyRewardList);
        // Item taps go to the presenter, which can then call openLoyaltyRewardDetailScreen.
        adapter.setListener(loyaltyReward -> presenter.onLoyaltyRewardItemPressed(loyaltyReward));
        recyclerView.setAdapter(adapter);

        viewAnimator.setDisplayedChildId(R.id.rv_loyalty_rewards);
    }

    @Override
    public void openLoyaltyRewardDetailScreen(LoyaltyReward loyaltyReward, int requestCode) {
        // Started from the host activity rather than from this fragment, so Android delivers the
        // result to HomeActivity's onActivityResult with the requestCode unchanged.
        activity.startActivityForResult(LoyaltyRewardActivity.getIntent(getContext(), loyaltyReward),
            requestCode);
    }

    @Override
    public void navigateToWebViewWithTracking(String path, XITIChapter chapter,
        String... xitiPageNames) {
        // Passes path, chapter and page names unchanged to WebViewActivity.getIntent.
        activity.startActivity(WebViewActivity.getIntent(getContext(), 2, path, chapter,
            xitiPageNames));
    }

    @Override
    public void openLinkInBrowser(String path) {
        // If no installed app handles ACTION_VIEW for the parsed URI, startActivity throws
        // ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(path)));
    }

    @Override
    public void showExpirationInfo(String expiringLoyaltyPointsExpirationDate, int
        expiringLoyaltyPoints) {
        // The format string gets the point count first and the date second. For example, 150
        // points and a raw date string, where the date is first passed through
        // formattingHelper.getFormattedDate.
        tvExpirationInfo.setInfoText(
            String.format(getString(R.string.loyalty_fragment_expiration_info_format),
                expiringLoyaltyPoints,
                formattingHelper.getFormattedDate(expiringLoyaltyPointsExpirationDate)));
        tvExpirationInfo.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideExpirationInfo() {
        // GONE rather than INVISIBLE, so the notice takes no space in the layout.
        tvExpirationInfo.setVisibility(View.GONE);
    }

    @Override
    public void scrollToTop() {
        recyclerView.smoothScrollToPosition(0);
    }

    private void setupRecyclerView() {
        // 10-inch tablets get a two-column staggered grid, spaced on both axes by the same
        // dimension. Other devices get a single-column list separated by the spacer_10dp drawable.
        if (getDeviceType().isTablet10()) {
            layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(2,
                getContext().getResources()
                    .getDimensionPixelSize(R.dimen.loyalty_rewards_list_spacing),
                getContext().getResources()
                    .getDimensionPixelSize(R.dimen.loyalty_rewards_list_spacing), false));
        } else {
            layoutManager = new LinearLayoutManager(getContext());
            recyclerView.addItemDecoration(new DividerItemDecoration(
                getContext().getResources().getDrawable(R.drawable.spacer_10dp)));
        }
        recyclerView.setLayoutManager(layoutManager);
    }
}
