package com.welvenor.android.disu.banners;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.welvenor.android.disu.core.model.SmartAdInfo;
import com.welvenor.android.disu.core.ui.ContentItemViewType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Wraps a list adapter and puts a SmartAdWidget row at each SmartAdInfo position of the combined
 * list; every other position is handed to the wrapped adapter, shifted by the ad rows before it.
 * An ad whose position lies past the row right after the last item is left out until the list
 * grows that far. Each ad's widget is made and loaded once and kept until onDestroy.
 */
public class RecyclerSmartAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private final Context context;
  @SuppressWarnings("rawtypes")
  private final RecyclerView.Adapter adapter;
  private final BannerUIController bannerUIController;
  private List<SmartAdInfo> smartAdInfos = new ArrayList<>();
  private List<SmartAdWidget> smartAdWidgets = new ArrayList<>();

  @SuppressWarnings("rawtypes")
  public RecyclerSmartAdAdapter(Context context, RecyclerView.Adapter adapter,
      List<SmartAdInfo> smartAdInfos, BannerUIController bannerUIController) {
    this.context = context;
    this.adapter = adapter;
    this.bannerUIController = bannerUIController;
    setSmartAdInfos(smartAdInfos);
    // Changes announced by the wrapped adapter move the ad rows too, so the whole list is redone.
    adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
      @Override public void onChanged() {
        notifyDataSetChanged();
      }

      @Override public void onItemRangeChanged(int positionStart, int itemCount) {
        notifyDataSetChanged();
      }

      @Override public void onItemRangeInserted(int positionStart, int itemCount) {
        notifyDataSetChanged();
      }

      @Override public void onItemRangeRemoved(int positionStart, int itemCount) {
        notifyDataSetChanged();
      }

      @Override public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        notifyDataSetChanged();
      }
    });
  }

  /**
   * Replaces the ads. A widget whose ad is still wanted is kept, the others are destroyed.
   */
  public void setSmartAdInfos(List<SmartAdInfo> infos) {
    List<SmartAdInfo> sorted = new ArrayList<>(infos);
    Collections.sort(sorted, (a, b) -> a.getPosition() - b.getPosition());
    List<SmartAdWidget> widgets = new ArrayList<>();
    for (SmartAdInfo info : sorted) {
      int old = smartAdInfos.indexOf(info);
      widgets.add(old >= 0 ? smartAdWidgets.set(old, null) : null);
    }
    for (SmartAdWidget widget : smartAdWidgets) {
      if (widget != null) {
        widget.onDestroy();
      }
    }
    smartAdInfos = sorted;
    smartAdWidgets = widgets;
    notifyDataSetChanged();
  }

  public void onDestroy() {
    for (SmartAdWidget widget : smartAdWidgets) {
      if (widget != null) {
        widget.onDestroy();
      }
    }
  }

  @Override
  public int getItemCount() {
    return adapter.getItemCount() + getShownAdCount();
  }

  @Override
  public int getItemViewType(int position) {
    return getItemViewTypeWithoutOffset(position);
  }

  /**
   * The view type of the row at this position of the combined list: BANNER for an ad row, else the
   * wrapped adapter's type for its own position.
   */
  public int getItemViewTypeWithoutOffset(int position) {
    return getAdIndex(position) >= 0 ? ContentItemViewType.BANNER
        : adapter.getItemViewType(getInnerPosition(position));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == ContentItemViewType.BANNER) {
      FrameLayout container = new FrameLayout(context);
      container.setLayoutParams(new RecyclerView.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      return new BannerViewHolder(container);
    }
    return adapter.onCreateViewHolder(parent, viewType);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof BannerViewHolder) {
      ((BannerViewHolder) holder).bind(getWidget(getAdIndex(position)));
    } else {
      adapter.onBindViewHolder(holder, getInnerPosition(position));
    }
  }

  private SmartAdWidget getWidget(int adIndex) {
    SmartAdWidget widget = smartAdWidgets.get(adIndex);
    if (widget == null) {
      widget = new SmartAdWidget(context);
      widget.setLayoutParams(new FrameLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      smartAdWidgets.set(adIndex, widget);
      bannerUIController.loadBanner(widget, smartAdInfos.get(adIndex));
    }
    return widget;
  }

  /**
   * Ads are placed in position order; one fits while its position is at most the row right after
   * the items and ads placed before it.
   */
  private int getShownAdCount() {
    int innerCount = adapter.getItemCount();
    int shown = 0;
    for (SmartAdInfo info : smartAdInfos) {
      if (info.getPosition() > innerCount + shown) {
        break;
      }
      shown++;
    }
    return shown;
  }

  private int getAdIndex(int position) {
    int shown = getShownAdCount();
    for (int i = 0; i < shown; i++) {
      if (smartAdInfos.get(i).getPosition() == position) {
        return i;
      }
    }
    return -1;
  }

  private int getInnerPosition(int position) {
    int shown = getShownAdCount();
    int adsBefore = 0;
    for (int i = 0; i < shown && smartAdInfos.get(i).getPosition() < position; i++) {
      adsBefore++;
    }
    return position - adsBefore;
  }

  private static class BannerViewHolder extends RecyclerView.ViewHolder {
    BannerViewHolder(FrameLayout container) {
      super(container);
    }

    void bind(SmartAdWidget widget) {
      FrameLayout container = (FrameLayout) itemView;
      if (widget.getParent() != container) {
        if (widget.getParent() != null) {
          ((ViewGroup) widget.getParent()).removeView(widget);
        }
        container.removeAllViews();
        container.addView(widget);
      }
    }
  }
}
