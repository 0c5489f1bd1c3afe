/*
 * Adapts a list of catalogues into card views for an AbsListView grid, showing at most six of
 * them.
 */
package com.welvenor.android.disu.catalogues;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.content.CardWidget;
import com.welvenor.android.disu.core.model.Catalogue;

import java.util.List;

class CatalogueGridAdapter extends BaseAdapter {
  private final static int MAX_NUMBER_OF_DISPLAYED_CATALOGUES = 6;

  private final Context mContext;
  private final Picasso mPicasso;
  /**
   * Held by reference, so changes made to the list by its owner show up after the adapter next
   * reads it.
   */
  private final List<Catalogue> mSimilarCatalogues;

  CatalogueGridAdapter(Context context, List<Catalogue> similarCatalogues, Picasso p) {
    mContext = context;
    mPicasso = p;
    mSimilarCatalogues = similarCatalogues;
  }

  @Override
  public int getCount() {
    // Caps the visible count: a list of 10 shows 6, a list of 4 shows 4, an empty list shows none.
    return Math.min(MAX_NUMBER_OF_DISPLAYED_CATALOGUES, mSimilarCatalogues.size());
  }

  @Override
  public Object getItem(int i) {
    return mSimilarCatalogues.get(i);
  }

  @Override
  public long getItemId(int i) {
    // The catalogue's own id serves as the row id.
    return mSimilarCatalogues.get(i).getId();
  }

  @Override
  public View getView(int i, View convertView, ViewGroup parent) {
    // MATCH_PARENT in both directions lets the grid cell decide the card's size.
    AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT);
    // Builds a new CardWidget on every call without using convertView, binds the catalogue through
    // the shared Picasso, and hides the card's flag.
    CardWidget cardWidget = new CardWidget(mContext);
    cardWidget.bindTo(mSimilarCatalogues.get(i), mPicasso);
    cardWidget.setFlagVisibility(View.GONE);
    cardWidget.setLayoutParams(layoutParams);
    return cardWidget;
  }
}
