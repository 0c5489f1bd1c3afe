/*
 * Screen that shows a horizontally scrolling, snapping list of offers passed in through its launch
 * Intent. The activity acts only as the view. onCreate binds it to the presenter and then either
 * hands over the Intent's list or reports that the list is missing. The presenter answers by
 * calling showOfferList or close. Back presses and close-button presses also go to the presenter,
 * which decides when close ends the screen.
 */
package com.welvenor.android.disu.offers.priority;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.model.Offer;
import com.welvenor.android.disu.core.ui.AppContainer;
import com.welvenor.android.disu.core.ui.DividerItemDecoration;
import com.welvenor.android.disu.core.ui.RecyclerViewSnapHelper;
import com.welvenor.android.disu.core.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PriorityOffersListActivity extends BaseActivity
        implements PriorityOffersListMvp.View {

    /**
     * Key under which getIntent stores the parcelable Offer list and under which onCreate reads it
     * back.
     */
    private static final String EXTRA_OFFER_IDS = "extra_offer_ids";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Inject
    PriorityOffersListMvp.Presenter presenter;

    public static Intent getIntent(Context context, ArrayList<Offer> offers) {
        Intent intent = new Intent(context, PriorityOffersListActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_OFFER_IDS, offers);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before the content view is set, so this call comes
        // ahead of super.onCreate and setLayout.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setLayout(R.layout.priority_offers_list_activity);
        // Runs after setLayout so that the views behind the @BindView fields already exist when
        // ButterKnife looks them up.
        ButterKnife.bind(this);

        // The presenter has to be injected and bound to this view before the calls below, because
        // they call straight back into showOfferList or close.
        presenter.bind(this);

        if (getIntent().hasExtra(EXTRA_OFFER_IDS)) {
            List<Offer> offers = getIntent().getParcelableArrayListExtra(EXTRA_OFFER_IDS);
            presenter.onListProvided(offers);
        } else {
            presenter.onListNotProvided();
        }

        overridePendingTransition(R.anim.translate_in_right, R.anim.hold);
    }

    @Override
    protected AppContainer getAppContainer() {
        return AppContainer.DEFAULT;
    }

    @Override
    protected void injectDependencies() {
        DaggerPriorityOffersComponent.builder()
                .appComponent(component())
                .build()
                .inject(this);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the system's default back handling is skipped and leaving the
        // screen goes through the presenter.
        presenter.onBackPressed();
    }

    @OnClick(R.id.close_button)
    public void onClosePressed() {
        presenter.onClosePressed();
    }

    @Override
    public void showOfferList(List<Offer> offers) {
        RecyclerView.LayoutManager layoutManager =
                new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        RecyclerView.Adapter adapter = new PriorityOffersAdapter(this, offers);
        recyclerView.setLayoutManager(layoutManager);
        // Adds a 16dp spacer between items; the snap helper attached below makes scrolling settle
        // on a single item.
        recyclerView.addItemDecoration(new DividerItemDecoration(
                ContextCompat.getDrawable(this, R.drawable.spacer_16dp)));
        recyclerView.setAdapter(adapter);

        SnapHelper snapHelper = new RecyclerViewSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void close() {
        finish();
        // The transition override must follow finish() so that the slide-out-right animation
        // replaces the default exit animation.
        overridePendingTransition(R.anim.hold, R.anim.translate_out_right);
    }
}
