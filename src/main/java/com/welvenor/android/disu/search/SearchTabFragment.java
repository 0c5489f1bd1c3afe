/*
 * Shows one tab of search results in a RecyclerView, or an empty message in its place. The owning
 * screen pushes data in through setContent and addContent, which go to the injected presenter; the
 * presenter then calls back showContent, addLoadedContent or showEmptyView on this fragment.
 * Adapter taps and view events are forwarded to a listener the owner sets. Both data calls rely on
 * presenter.init having run in onActivityCreated, because the presenter calls straight back into
 * its view.
 */
package com.welvenor.android.disu.search;

import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.paginate.Paginate;
import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.content.ContentAdapter;
import com.welvenor.android.disu.content.ContentAdapter.Listener;
import com.welvenor.android.disu.core.model.Content;
import com.welvenor.android.disu.core.ui.DeviceType;
import com.welvenor.android.disu.core.ui.DividerItemDecoration;
import com.welvenor.android.disu.core.ui.GridSpacingItemDecoration;
import com.welvenor.android.disu.core.ui.PaginationLoadingItemCreator;
import com.welvenor.android.disu.core.ui.UIHelpers;
import com.welvenor.android.disu.core.ui.base.BaseFragment;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Shows single tab with content: Offer or Catalogue or All
 */
public class SearchTabFragment extends BaseFragment implements SearchTabView, ContentAdapter.Listener {
  /**
   * Column count handed to the spacing decoration on 10-inch tablets.
   */
  private static final int TAB_10_COLUMN_NUMBER = 2;
  private ContentAdapter adapter;
  private Paginate paginate;
  @Inject SearchTabPresenter presenter;
  @Inject Picasso picasso;
  @BindView(R.id.recycler_view) RecyclerView recyclerView;
  @BindView(R.id.empty_view) TextView emptyView;
  /**
   * Starts as ContentAdapter.Listener's NULL_LISTENER, so forwarding never dereferences null
   * before setListener is called.
   */
  private Listener listener = NULL_LISTENER;
  /**
   * These defaults report that nothing is loading and that every item is loaded, so Paginate never
   * asks for a further page unless the owner replaces them through setPaginateCallback before
   * showContent runs.
   */
  private Paginate.Callbacks paginateCallback = new Paginate.Callbacks() {
    @Override
    @DebugLog
    public void onLoadMore() {
    }

    @Override
    @DebugLog
    public boolean isLoading() {
      return false;
    }

    @Override
    @DebugLog
    public boolean hasLoadedAllItems() {
      return true;
    }
  };

  @Override
  public View onCreateView(LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.search_tab_fragment, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Tablets get spacing that matches the two-column grid; other devices get a divider drawable.
    // The decoration is added here once, not in showContent, so repeated showContent calls do not
    // stack decorations.
    recyclerView.addItemDecoration(getDeviceType().isTablet10() ?
        new GridSpacingItemDecoration(TAB_10_COLUMN_NUMBER, 0, getResources().getDimensionPixelSize(R.dimen.spacer_6dp), false) :
        new DividerItemDecoration(getResources().getDrawable(R.drawable.spacer_6dp), true, true));
    // init must run before any setContent, because onSetData calls the view immediately.
    presenter.init(this);
    bindPresenter(presenter);
  }

  @Override
  public void onContentPressed(int position, Content content) {
    listener.onContentPressed(position, content);
  }

  @Override
  public void onContentViewCreated(Content content) {
    listener.onContentViewCreated(content);
  }

  @Override
  public void showEmptyView() {
    recyclerView.setVisibility(View.GONE);
    emptyView.setVisibility(View.VISIBLE);
  }

  @Override
  public void showContent(List<Content> content, List<Integer> oneSpanPositions, boolean hasMore, Location location, Locale locale) {
    // Each call builds a new adapter and layout manager, which replaces anything shown before.
    // addLoadedContent appends instead. The adapter gets its own list: the presenter appends each
    // further page to the list it passed here as well.
    adapter = new ContentAdapter(getContext(), picasso, getDeviceType(), location, new ArrayList<>(content), locale);
    adapter.setListener(this);
    recyclerView.setLayoutManager(UIHelpers.createLayoutManager(getContext(), getDeviceType(), oneSpanPositions));
    recyclerView.setAdapter(adapter);
    // The previous Paginate is unbound first, so two pagination helpers never attach to the same
    // RecyclerView when showContent runs again.
    if (paginate != null) {
      paginate.unbind();
    }
    paginate = Paginate.with(recyclerView, paginateCallback)
        .setLoadingListItemCreator(new PaginationLoadingItemCreator(getContext()))
        .setLoadingTriggerThreshold(3) // custom threshold value
        .build();
    // hasMore decides whether the loading row and further load requests stay active.
    paginate.setHasMoreDataToLoad(hasMore);
    emptyView.setVisibility(View.GONE);
    recyclerView.setVisibility(View.VISIBLE);
  }

  @Override
  public DeviceType getDeviceType() {
    return super.getDeviceType();
  }

  @Override
  protected void injectDependencies() {
    DaggerSearchComponent.builder()
        .appComponent(component())
        .build().inject(this);
  }

  @Override
  public void addLoadedContent(List<Content> content, List<Integer> oneSpanPositions, boolean hasMore) {
    // The cast assumes UIHelpers.createLayoutManager built a GridLayoutManager on 10-inch tablets.
    // The span lookup is replaced because the presenter computes the positions over the whole
    // list, so newly appended items also get their span.
    if (getDeviceType().isTablet10()) {
      ((GridLayoutManager) recyclerView.getLayoutManager())
          .setSpanSizeLookup(UIHelpers.getSpanSizeLookup(oneSpanPositions));
    }
    // adapter and paginate are null until showContent has run, so this method needs showContent to
    // have been called first.
    adapter.addData(content);
    paginate.setHasMoreDataToLoad(hasMore);
  }

  public void setListener(@NonNull Listener listener) {
    this.listener = listener;
  }

  /**
   * Paginate reads this object only when showContent builds it, so a new callback affects later
   * showContent calls only.
   */
  public void setPaginateCallback(@NonNull Paginate.Callbacks paginateCallback) {
    this.paginateCallback = paginateCallback;
  }

  public void setContent(List<Content> content, boolean hasMore) {
    // Goes through the presenter, which stores the list and then calls back showContent or
    // showEmptyView.
    presenter.onSetData(content, hasMore);
  }

  public void addContent(List<Content> content, boolean hasMore) {
    presenter.onAddData(content, hasMore);
  }

  public void scrollToTop() {
    // recyclerView stays null until onCreateView binds it, so a scroll request made earlier is
    // ignored.
    if (recyclerView != null) {
      recyclerView.smoothScrollToPosition(0);
    }
  }

}
