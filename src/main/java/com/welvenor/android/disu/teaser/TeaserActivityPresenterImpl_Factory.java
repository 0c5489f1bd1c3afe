/*
 * Supplies TeaserActivityPresenterImpl through one shared, stateless factory whose get builds a
 * new presenter on each call.
 */
package com.welvenor.android.disu.teaser;

import dagger.internal.Factory;

public final class TeaserActivityPresenterImpl_Factory implements Factory<TeaserActivityPresenterImpl> {
  private static final TeaserActivityPresenterImpl_Factory INSTANCE = new TeaserActivityPresenterImpl_Factory();

  @Override
  public TeaserActivityPresenterImpl get() {  
    return new TeaserActivityPresenterImpl();
  }

  /**
   * Always returns the same INSTANCE; caching per component comes from the DoubleCheck wrapper in
   * DaggerTeaserComponent.
   */
  public static Factory<TeaserActivityPresenterImpl> create() {
    return INSTANCE;
  }

  /** Proxies {@link TeaserActivityPresenterImpl#TeaserActivityPresenterImpl()}. */
  public static TeaserActivityPresenterImpl newTeaserActivityPresenterImpl() {  
    return new TeaserActivityPresenterImpl();
  }
}
