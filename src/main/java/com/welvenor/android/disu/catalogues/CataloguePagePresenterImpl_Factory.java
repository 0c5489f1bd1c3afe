/*
 * Creates presenter instances for injection; get and newCataloguePagePresenterImpl each return a
 * new object, while create hands back one shared factory.
 */
package com.welvenor.android.disu.catalogues;

import dagger.internal.Factory;

public final class CataloguePagePresenterImpl_Factory implements Factory<CataloguePagePresenterImpl> {
  /**
   * The factory has no state, so a single instance serves every caller.
   */
  private static final CataloguePagePresenterImpl_Factory INSTANCE = new CataloguePagePresenterImpl_Factory();

  @Override
public CataloguePagePresenterImpl get() {  
    return new CataloguePagePresenterImpl();
  }

  public static Factory<CataloguePagePresenterImpl> create() {
    return INSTANCE;
  }

  public static CataloguePagePresenterImpl newCataloguePagePresenterImpl() {  
    return new CataloguePagePresenterImpl();
  }
}
