/*
 * Shows the similar catalogues stored in its arguments as a grid and forwards clicks to its
 * presenter, which calls back through this view's methods. Overlay toggling and similar-catalogue
 * selection are passed on to the hosting CatalogueActivity, so the fragment must be hosted by that
 * activity. Instances should come from getInstance, because onActivityCreated reads the list from
 * the arguments it sets.
 */
package com.welvenor.android.disu.catalogues;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.model.Catalogue;
import com.welvenor.android.disu.core.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CatalogueSimilarFragment extends BaseFragment implements CatalogueSimilarView {

  private static final String EXTRA_SIMILAR_CATALOGUES = "extra_similar_catalogues";
  @BindView(R.id.grid_view)
  GridView mGridView;
  @Inject
  CatalogueSimilarPresenter presenter;
  @Inject
  Picasso picasso;

  public static CatalogueSimilarFragment getInstance(List<Catalogue> similarCatalogues) {
    final Bundle args = new Bundle();
    // The cast requires an ArrayList; any other List implementation throws ClassCastException
    // here.
    args.putParcelableArrayList(EXTRA_SIMILAR_CATALOGUES, (ArrayList<? extends Parcelable>) similarCatalogues);

    CatalogueSimilarFragment fragment = new CatalogueSimilarFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.catalogue_page_fragment_similar, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Read from the arguments set by getInstance and handed to the presenter, which decides when
    // to show the grid.
    List<Catalogue> similarCatalogues = getArguments().getParcelableArrayList(EXTRA_SIMILAR_CATALOGUES);
    presenter.init(this, similarCatalogues);
  }

  @Override
  public void injectDependencies() {
    // Builds a catalogue component over the app component and fills the picasso and presenter
    // fields.
    DaggerCatalogueComponent.builder()
        .appComponent(component())
        .build()
        .inject(this);
  }

  @OnClick(R.id.fl_root)
  public void onBackgroundPressed() {
    presenter.onBackgroundPressed();
  }

  @Override
  public void showSimilarCatalogues(List<Catalogue> catalogueList) {
    // A grid position is passed straight to the presenter, so it indexes the same list the adapter
    // was built from.
    mGridView.setAdapter(new CatalogueGridAdapter(getActivity(), catalogueList, picasso));
    mGridView.setOnItemClickListener(
        (parent, view, position, id) -> presenter.onCataloguePressed(position)
    );
  }

  @Override
  public void toggleOverlayViews() {
    ((CatalogueActivity) getActivity()).toggleCatalogueOverlayViews();
  }

  @Override
  public void notifySimilarCataloguePressed(int position) {
    ((CatalogueActivity) getActivity()).onSimilarCataloguePressed(position);
  }

  @Override
  public Context getContext() {
    // Returns the host activity, which is null while the fragment is detached.
    return getActivity();
  }
}
