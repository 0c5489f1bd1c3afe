/*
 * Runs the topic screen. onCreate picks a presenter.init overload from the intent extras, and the
 * presenter then drives the screen through the TopicView callbacks below. Menu presses, retry,
 * list taps and paging requests all go back to the presenter. initializeView rebuilds the header,
 * adapter and Paginate from scratch on each call, and addMoreContent appends to that adapter.
 * Paginate asks isLoading and hasLoadedAllItems, which read the presenter's state, so the
 * presenter owns the loading flags.
 */
package com.welvenor.android.disu.topics;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.paginate.Paginate;
import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.catalogues.CatalogueActivity;
import com.welvenor.android.disu.content.ContentAdapter;
import com.welvenor.android.disu.core.model.Catalogue;
import com.welvenor.android.disu.core.model.Content;
import com.welvenor.android.disu.core.model.ItemType;
import com.welvenor.android.disu.core.model.Offer;
import com.welvenor.android.disu.core.model.Topic;
import com.welvenor.android.disu.core.ui.ColorUtils;
import com.welvenor.android.disu.core.ui.DeviceType;
import com.welvenor.android.disu.core.ui.DividerItemDecoration;
import com.welvenor.android.disu.core.ui.PaginationLoadingItemCreator;
import com.welvenor.android.disu.core.ui.PicassoHelper;
import com.welvenor.android.disu.core.ui.UIHelpers;
import com.welvenor.android.disu.core.ui.base.BaseActivity;
import com.welvenor.android.disu.core.ui.widget.LoadingLayout;
import com.welvenor.android.disu.offers.OfferActivity;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Topic page: the topic's image, title, headline and description as the list header, followed by
 * the topic's content with paging. Offers and catalogues in the list open their screens.
 */
public class TopicActivity extends BaseActivity implements TopicView, ContentAdapter.Listener,
    Paginate.Callbacks {

  /**
   * Extras keys. When both are present, onCreate uses the Topic extra, because it is checked
   * first.
   */
  private static final String EXTRA_TOPIC_ID = "extra_topic_id";
  private static final String EXTRA_TOPIC = "extra_topic";

  @BindView(R.id.fl_content_container) FrameLayout contentContainer;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.loading_layout) LoadingLayout loadingLayout;
  @BindView(R.id.recycler_view) RecyclerView recyclerView;

  @Inject TopicPresenter presenter;
  @Inject Picasso picasso;
  @Inject DeviceType deviceType;

  /**
   * Replaced on each initializeView and null before the first one. addMoreContent therefore
   * depends on initializeView having run.
   */
  private ContentAdapter contentAdapter;
  private Paginate paginate;

  /**
   * Carries only the id, so the presenter's id overload has to obtain the topic itself.
   */
  public static Intent getIntent(Context context, long topicId) {
    Intent intent = new Intent(context, TopicActivity.class);
    intent.putExtra(EXTRA_TOPIC_ID, topicId);
    return intent;
  }

  /**
   * The topic travels whole, so its details are not requested again.
   */
  public static Intent getIntent(Context context, Topic topic) {
    // The Topic goes in as a Parcelable extra, and onCreate casts getParcelableExtra back to
    // Topic.
    Intent intent = new Intent(context, TopicActivity.class);
    intent.putExtra(EXTRA_TOPIC, topic);
    return intent;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before ButterKnife.bind, because the binding looks up each @BindView
    // id in it and throws if one is missing.
    setLayout(R.layout.topic_activity);
    ButterKnife.bind(this);
    setInfoMessageContainer(contentContainer);
    setCustomActionbarView(toolbar, null, true, false);
    loadingLayout.getRetryButton().setOnClickListener(v -> presenter.onRetryPressed());
    recyclerView.addItemDecoration(
        new DividerItemDecoration(ContextCompat.getDrawable(this, R.drawable.spacer_6dp)));

    if (getIntent().hasExtra(EXTRA_TOPIC)) {
      presenter.init(this, (Topic) getIntent().getParcelableExtra(EXTRA_TOPIC));
    } else if (getIntent().hasExtra(EXTRA_TOPIC_ID)) {
      // The default 0 is never used, because hasExtra confirmed the id is present.
      presenter.init(this, getIntent().getLongExtra(EXTRA_TOPIC_ID, 0));
    } else {
      // The presenter closes the screen; it is not bound, so no resume loads anything.
      presenter.init(this);
      return;
    }
    // Reached only when the intent held a topic or an id; the return above skips it otherwise.
    bindPresenter(presenter);
  }

  @Override protected void injectDependencies() {
    DaggerTopicComponent.builder()
        .appComponent(component())
        .build()
        .inject(this);
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.search_menu_light, menu);
    // Tints every icon of the toolbar's menu after inflating, so the search icon is included.
    ColorUtils.tintAllMenuIcons(toolbar.getMenu(),
        ContextCompat.getColor(this, R.color.toolbar_dark_content_color));
    return super.onCreateOptionsMenu(menu);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // Home and search presses go to the presenter. Any other item falls through to BaseActivity's
    // handling.
    switch (item.getItemId()) {
      case android.R.id.home:
        presenter.onHomeButtonPressed();
        return true;
      case R.id.menu_search:
        presenter.onSearchButtonPressed();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override public void close() {
    finish();
  }

  @Override public void navigateToHomeScreen() {
    navigateHomeScreen();
  }

  @Override public void navigateToSearchScreen() {
    navigateSearchScreen();
  }

  @Override public void openOfferActivity(long id) {
    startActivity(OfferActivity.getIntent(this, id));
  }

  @Override public void openCatalogueActivity(long id) {
    startActivity(CatalogueActivity.getIntent(this, id));
  }

  @Override public void showLoadingView() {
    loadingLayout.setLayoutStateAnimated(0);
  }

  @Override public void showErrorView() {
    // initializeView hides loadingLayout with GONE, so it is made visible here first; otherwise an
    // error after a load would stay hidden.
    loadingLayout.setVisibility(View.VISIBLE);
    loadingLayout.setLayoutStateAnimated(1);
  }

  /**
   * Runs after every load, so the list and its paging are set up anew each time.
   */
  @Override public void initializeView(Topic topic, List<Content> contents, boolean hasMore,
      Location location, Locale locale) {
    // The list needs its layout manager before a row can be inflated against it.
    recyclerView.setLayoutManager(
        UIHelpers.createLayoutManager(this, deviceType, Collections.singletonList(0)));
    // Inflated against the RecyclerView so it gets that parent's layout params, but not attached,
    // because the adapter places it as the header row.
    View header = LayoutInflater.from(this).inflate(R.layout.topic_header, recyclerView, false);
    PicassoHelper.displayImage(picasso, topic.getImageUrl(),
        (ImageView) header.findViewById(R.id.iv_image), true);
    ((TextView) header.findViewById(R.id.tv_title)).setText(topic.getTitle());
    ((TextView) header.findViewById(R.id.tv_headline)).setText(topic.getHeadline());
    ((TextView) header.findViewById(R.id.tv_description)).setText(topic.getDescription());

    // A fresh adapter on every call: the new contents replace whatever the previous adapter
    // showed.
    contentAdapter = new ContentAdapter(this, picasso, deviceType, location, locale);
    contentAdapter.setHeaderView(header);
    contentAdapter.addData(contents);
    contentAdapter.setListener(this);
    // The previous Paginate is released from the list before the new adapter and a new Paginate
    // are attached, so one list is not paged by two helpers.
    if (paginate != null) {
      paginate.unbind();
    }
    recyclerView.setAdapter(contentAdapter);
    // With threshold 1, Paginate calls onLoadMore once scrolling comes within one item of the end.
    // It does this only while isLoading and hasLoadedAllItems both return false.
    paginate = Paginate.with(recyclerView, this)
        .setLoadingListItemCreator(new PaginationLoadingItemCreator(this))
        .setLoadingTriggerThreshold(1)
        .build();
    paginate.setHasMoreDataToLoad(hasMore);
    // The loading layout is hidden only after the list, header and paging are in place.
    loadingLayout.setVisibilityAnimated(View.GONE);
  }

  @Override public void addMoreContent(List<Content> contents, boolean hasMore) {
    // Appends after the rows already shown and updates whether the loading row stays.
    contentAdapter.addData(contents);
    paginate.setHasMoreDataToLoad(hasMore);
  }

  @Override public Context getContext() {
    return this;
  }

  @Override public void onContentPressed(int position, Content content) {
    // Only OFFER and CATALOGUE items react to taps; any other type is ignored. Each cast relies on
    // the type tag matching the object's class.
    if (content.getType().equals(ItemType.OFFER)) {
      presenter.onOfferItemClicked(position, (Offer) content);
    } else if (content.getType().equals(ItemType.CATALOGUE)) {
      presenter.onCatalogueItemClicked(position, (Catalogue) content);
    }
  }

  @Override public void onContentViewCreated(Content content) {
  }

  @Override public void onLoadMore() {
    presenter.onLoadMoreRequested();
  }

  @Override public boolean isLoading() {
    return presenter.isLoading();
  }

  @Override public boolean hasLoadedAllItems() {
    return presenter.hasLoadedAllItems();
  }
}
