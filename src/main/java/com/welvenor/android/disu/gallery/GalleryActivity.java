/*
 * Shows a gallery's media items as swipeable pages, one image or video fragment per item, with a
 * circle page indicator under the pager. `onCreate` reads the launch extras, hands them to the
 * injected presenter, and binds it. The presenter then calls back `setupView` to install the
 * adapter, or `close` to finish. As pages change, the adapter's `setPrimaryItem` shows the
 * indicator on video pages. On image pages it follows that page's zoom state through a listener,
 * hiding the indicator while zoomed in, and every show or hide runs as a 300 ms fade.
 */
package com.welvenor.android.disu.gallery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.model.Gallery;
import com.welvenor.android.disu.core.model.Image;
import com.welvenor.android.disu.core.model.ItemType;
import com.welvenor.android.disu.core.model.Media;
import com.welvenor.android.disu.core.model.Video;
import com.welvenor.android.disu.core.ui.ColorUtils;
import com.welvenor.android.disu.core.ui.EndAnimationListener;
import com.welvenor.android.disu.core.ui.base.BaseActivity;
import com.welvenor.android.disu.core.ui.base.BaseFragment;
import com.welvenor.android.disu.core.ui.widget.HackyViewPager;
import com.welvenor.android.disu.tracking.enums.PageView;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class GalleryActivity extends BaseActivity implements GalleryView {

  private static final String EXTRA_GALLERY = "extra_gallery";
  private static final String EXTRA_SOURCE_ID = "extra_source_id";
  private static final String EXTRA_PAGE_VIEW = "extra_page_view";
  private static final String EXTRA_OPEN_POSITION = "extra_open_position";
  private static final String EXTRA_ITEM_TYPE = "extra_item_type";
  /**
   * Attached to each image fragment that becomes the primary page. It relays every zoom change to
   * the indicator logic, so only the currently shown image drives visibility.
   */
  private GalleryImageFragment.ImageZoomStateListener zoomStateListener =
      zoomState -> {
        Timber.d("Zoom state changed for current gallery page: " + zoomState);
        updatePagerIndicatorVisibilityForZoomState(zoomState);
      };

  /**
   * Overloads the inherited `getIntent()` with a different parameter list; `onCreate` calls the
   * inherited no-argument form. The item type is stored as its `value` string, and `onCreate`
   * turns it back into an `ItemType` with `ItemType.from`.
   */
  public static Intent getIntent(
      Context context,
      Gallery gallery,
      long sourceId,
      PageView pageView,
      int openPosition,
      ItemType itemType) {
    Intent intent = new Intent(context, GalleryActivity.class);
    intent.putExtra(EXTRA_GALLERY, gallery);
    intent.putExtra(EXTRA_SOURCE_ID, sourceId);
    intent.putExtra(EXTRA_PAGE_VIEW, pageView);
    intent.putExtra(EXTRA_OPEN_POSITION, openPosition);
    intent.putExtra(EXTRA_ITEM_TYPE, itemType.value);
    return intent;
  }

  @Inject GalleryPresenter presenter;
  @BindView(R.id.gallery_pager) HackyViewPager viewPager;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.pager_indicator) CirclePageIndicator vpIndicator;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setLayout(R.layout.gallery_activity);
    ButterKnife.bind(this);

    setCustomActionbarView(toolbar, null, false, false);

    // All five extras must be present before any are read, so the fallback values 0 below are
    // never used on this path. If any extra is missing, the presenter is started with no gallery
    // at all.
    if (getIntent().hasExtra(EXTRA_GALLERY)
        && getIntent().hasExtra(EXTRA_SOURCE_ID)
        && getIntent().hasExtra(EXTRA_PAGE_VIEW)
        && getIntent().hasExtra(EXTRA_OPEN_POSITION)
        && getIntent().hasExtra(EXTRA_ITEM_TYPE)) {
      Gallery gallery = getIntent().getParcelableExtra(EXTRA_GALLERY);
      long sourceId = getIntent().getLongExtra(EXTRA_SOURCE_ID, 0);
      PageView pageView = (PageView) getIntent().getSerializableExtra(EXTRA_PAGE_VIEW);
      int openPosition = getIntent().getIntExtra(EXTRA_OPEN_POSITION, 0);
      presenter.init(this, gallery, sourceId, pageView, openPosition);

      ItemType itemType = ItemType.from(getIntent().getStringExtra(EXTRA_ITEM_TYPE));
      // Only shopping-center items change the colors. Every other item type keeps the default
      // status bar and indicator fill.
      if (itemType.equals(ItemType.SHOPPING_CENTER)) {
        ColorUtils.changeStatusBarColor(
            getWindow(), ContextCompat.getColor(this, R.color.primary_dark_shopping_center));
        vpIndicator.setFillColor(ContextCompat.getColor(this, R.color.primary_shopping_center));
      }
    } else {
      presenter.init(this);
    }

    // Runs after whichever `init` call was made, so the presenter is initialised before it is
    // bound.
    bindPresenter(presenter);
  }

  @Override
  protected void injectDependencies() {
    // Builds a fresh component on every call and relies on `Builder.build()` to supply the default
    // `GalleryModule`.
    DaggerGalleryComponent.builder().appComponent(component()).build().inject(this);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.close_menu, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean result = false;

    switch (item.getItemId()) {
      case R.id.menu_close:
        // The presenter decides how to close, and may call back `close()`.
        presenter.onClosePressed();
        result = true;
        break;
      default:
        result = super.onOptionsItemSelected(item);
        break;
    }

    return result;
  }

  @Override
  public void setupView(List<Media> mediaItems, int openPosition) {
    viewPager.setAdapter(new GalleryAdapter(getSupportFragmentManager(), mediaItems));
    viewPager.setCurrentItem(openPosition);
    vpIndicator.setViewPager(viewPager);
    vpIndicator.setVisibility(presenter.isPagerIndicatorEnabled() ? View.VISIBLE : View.GONE);
  }

  @Override
  public void close() {
    finish();
  }

  /**
   * Does nothing when the indicator already has the requested visibility. Otherwise, it fades and
   * applies the new visibility only in `onAnimationEnd`. For example, going from `VISIBLE` to
   * `GONE` animates alpha from 1 to 0 over 300 ms and then sets `GONE`. Any other visibility value
   * keeps both alphas at 0.
   */
  private void setPagerIndicatorVisibilityAnimated(final int visibility) {
    if (vpIndicator.getVisibility() == visibility) {
      Timber.w("Visibility already set: " + visibility);
    } else {
      float startAlpha = 0;
      float endAlpha = 0;

      switch (visibility) {
        case View.VISIBLE:
          startAlpha = 0;
          endAlpha = 1;
          break;
        case View.GONE:
        case View.INVISIBLE:
          startAlpha = 1;
          endAlpha = 0;
          break;
      }

      AlphaAnimation anim = new AlphaAnimation(startAlpha, endAlpha);
      anim.setDuration(300L);
      anim.setAnimationListener(
          new EndAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
              vpIndicator.setVisibility(visibility);
            }
          });

      vpIndicator.startAnimation(anim);
    }
  }

  /**
   * `DEFAULT` counts as zoomed out, so an image that was never zoomed shows the indicator. Any
   * other state leaves the indicator unchanged.
   */
  private void updatePagerIndicatorVisibilityForZoomState(GalleryImageFragment.ZoomState zoomState) {
    switch (zoomState) {
      case ZOOMED_OUT:
      case DEFAULT:
        setPagerIndicatorVisibilityAnimated(View.VISIBLE);
        break;
      case ZOOMED_IN:
        setPagerIndicatorVisibilityAnimated(View.GONE);
        break;
      default:
        break;
    }
  }

  @Override
  public Context getContext() {
    return this;
  }

  /**
   * `FragmentStatePagerAdapter` asks `getItem` only when it needs a fragment for a position, and
   * each call builds a new fragment from the list item at that index.
   */
  private class GalleryAdapter extends FragmentStatePagerAdapter {

    private List<Media> mediaItems;
    /**
     * The page most recently made primary. It is compared by identity so the indicator work runs
     * only when the page actually changes.
     */
    private Fragment currentFragment;

    public GalleryAdapter(FragmentManager fm, List<Media> mediaItems) {
      super(fm);
      this.mediaItems = mediaItems;
    }

    @Override
    public Fragment getItem(int position) {
      Media mediaItem = mediaItems.get(position);
      BaseFragment fragment;

      if (mediaItem instanceof Image) {
        fragment = GalleryImageFragment.getInstance((Image) mediaItem);
      } else if (mediaItem instanceof Video) {
        fragment = GalleryVideoFragment.getInstance((Video) mediaItem);
      } else {
        // The gallery accepts only `Image` and `Video` items; any other `Media` subtype fails when
        // its page is requested, not when the adapter is built.
        throw new IllegalArgumentException(
            "Media item must be of type Image or Video to be shown in gallery.");
      }

      return fragment;
    }

    @Override
    public int getCount() {
      return mediaItems.size();
    }

    /**
     * The pager calls this repeatedly for the same page. The identity check keeps the indicator
     * logic to one run per page change.
     */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
      if (currentFragment != object) {
        currentFragment = (Fragment) object;

        // If the presenter disables the indicator, no fades run and no zoom listener is attached,
        // so the indicator stays as `setupView` left it.
        if (presenter.isPagerIndicatorEnabled()) {
          if (currentFragment instanceof GalleryVideoFragment) {
            setPagerIndicatorVisibilityAnimated(View.VISIBLE);
          } else if (currentFragment instanceof GalleryImageFragment) {
            // Syncs to the zoom state the new image page already has before listening, so the
            // indicator is correct even if no zoom event follows.
            updatePagerIndicatorVisibilityForZoomState(
                ((GalleryImageFragment) currentFragment).getCurrentZoomState());
            ((GalleryImageFragment) currentFragment).setImageZoomListener(zoomStateListener);
          }
        }
      }

      super.setPrimaryItem(container, position, object);
    }
  }
}
