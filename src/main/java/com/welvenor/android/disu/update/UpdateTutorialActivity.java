/*
 * Shows a full-screen dialog that pages through the slides of an UpdateTutorial passed in the
 * launching intent. getIntent packs the tutorial as an extra. onCreate sets the layout, binds the
 * views, reads the tutorial back and hands it, together with this view, to the presenter. The
 * UpdateTutorialView methods set up the pager and fill the texts, and page selections and close
 * presses go back to the presenter.
 */
package com.welvenor.android.disu.update;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.model.UpdateTutorial;
import com.welvenor.android.disu.core.ui.adapters.ViewPagerAdapter;
import com.welvenor.android.disu.core.ui.base.DialogActivity;
import com.viewpagerindicator.CirclePageIndicator;

import javax.inject.Inject;

/**
 * Update tutorial fullscreen dialog Activity.
 */
public class UpdateTutorialActivity extends DialogActivity implements UpdateTutorialView {
    public static final String EXTRA_UPDATE_TUTORIAL = "update_tutorial";

    /**
     * The tutorial is stored under EXTRA_UPDATE_TUTORIAL and read back in onCreate with
     * getParcelableExtra under the same key.
     */
    public static Intent getIntent(final Context context, final UpdateTutorial updateTutorial) {
        final Intent intent = new Intent(context, UpdateTutorialActivity.class);
        intent.putExtra(EXTRA_UPDATE_TUTORIAL, updateTutorial);
        return intent;
    }

    @Inject
    UpdateTutorialPresenter presenter;
    @Inject
    Picasso picasso;

    @SuppressWarnings("unused")
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @SuppressWarnings("unused")
    @BindView(R.id.pager_indicator)
    CirclePageIndicator viewPagerIndicator;

    @SuppressWarnings("unused")
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @SuppressWarnings("unused")
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @SuppressWarnings("unused")
    @BindView(R.id.tv_description)
    TextView tvDescription;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be in place before ButterKnife.bind, and binding must finish before
        // presenter.init, because the view methods write to the bound fields.
        setLayout(R.layout.update_tutorial_layout);
        ButterKnife.bind(this);

        // If the intent lacks the extra, this is null and presenter.init receives null.
        final UpdateTutorial updateTutorial = getIntent().getParcelableExtra(EXTRA_UPDATE_TUTORIAL);
        presenter.init(this, updateTutorial);
    }

    @Override
    protected void injectDependencies() {
        // A new component is built on each call, so its cached presenter is not shared with other
        // activity instances. component() supplies the required AppComponent.
        DaggerUpdateTutorialComponent
                .builder()
                .appComponent(component())
                .build()
                .inject(this);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.bt_close)
    public void onClosePressed() {
        presenter.onCloseButtonPressed();
    }

    // region ### UpdateTutorialView implementation
    @Override
    public void setupSliderView(final UpdateTutorial updateTutorial) {
        // The indicator is attached only after the adapter is set, because it reads the pager's
        // adapter to draw one circle per page.
        viewPager.setAdapter(new UpdateTutorialPagerAdapter(this, picasso, updateTutorial));
        viewPagerIndicator.setStrokeColor(getResources().getColor(R.color.viewpager_indicator_outline));
        viewPagerIndicator.setFillColor(getResources().getColor(R.color.viewpager_indicator_selected_fill));
        viewPagerIndicator.setViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                // Only selection is forwarded. Positions are zero-based, so swiping from the first
                // slide to the second sends 1.
                presenter.onSliderPageChanged(position);
            }

            @Override
            public void onPageScrollStateChanged(final int state) {

            }
        });
    }

    @Override
    public void setSliderIndicatorVisibility(final int visibility) {
        // The value is passed straight through as a View visibility constant such as View.VISIBLE
        // or View.GONE.
        viewPagerIndicator.setVisibility(visibility);
    }

    @Override
    public void setTitle(final String title) {
        tvTitle.setText(title);
    }

    @Override
    public void setHeadline(final String header) {
        tvHeader.setText(header);
    }

    @Override
    public void setDescription(final String description) {
        tvDescription.setText(description);
    }

    @Override
    public void close() {
        // Closing the view ends the activity through finish.
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }
    // endregion ### UpdateTutorialView

    private static class UpdateTutorialPagerAdapter extends ViewPagerAdapter {
        private final Picasso picasso;
        private final LayoutInflater layoutInflater;
        private final UpdateTutorial updateTutorial;

        public UpdateTutorialPagerAdapter(final Context context,
                final Picasso picasso,
                final UpdateTutorial updateTutorial) {
            this.picasso = picasso;
            this.layoutInflater = LayoutInflater.from(context);
            this.updateTutorial = updateTutorial;
        }

        @Override
        public View getView(final int position) {
            // With a null parent, the layout_* attributes on the page layout's root are not
            // applied.
            View view = layoutInflater.inflate(R.layout.update_tutorial_page_layout, null);
            // The background colour and the image both come from the slide at this position; for
            // example, position 2 reads getSlides().get(2). Since getCount is the slide count,
            // positions run from 0 to size minus 1.
            ButterKnife.<View>findById(view, R.id.root)
                    .setBackgroundColor(updateTutorial.getSlides().get(position).getParsedIconColor());
            final ImageView image = ButterKnife.findById(view, R.id.iv_slide_image);
            // Picasso loads the image asynchronously, so the page is returned before the image
            // appears.
            picasso
                    .load(updateTutorial.getSlides().get(position).getImage().getOriginal())
                    .into(image);

            return view;
        }

        @Override
        public int getCount() {
            // One page per slide; an empty slide list gives zero pages.
            return updateTutorial.getSlides().size();
        }
    }
}
