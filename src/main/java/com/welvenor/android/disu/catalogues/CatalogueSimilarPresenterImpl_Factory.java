/*
 * Supplies presenter instances for injection. The factory holds no state, so one shared instance
 * serves every caller, while get returns a new presenter on each call.
 */
package com.welvenor.android.disu.catalogues;

import dagger.internal.Factory;

public final class CatalogueSimilarPresenterImpl_Factory implements Factory<CatalogueSimilarPresenterImpl> {
  private static final CatalogueSimilarPresenterImpl_Factory INSTANCE = new CatalogueSimilarPresenterImpl_Factory();

  @Override
  public CatalogueSimilarPresenterImpl get() {
    return new CatalogueSimilarPresenterImpl();
  }

  public static Factory<CatalogueSimilarPresenterImpl> create() {
    return INSTANCE;
  }

  public static CatalogueSimilarPresenterImpl newCatalogueSimilarPresenterImpl() {
    return new CatalogueSimilarPresenterImpl();
  }
}
