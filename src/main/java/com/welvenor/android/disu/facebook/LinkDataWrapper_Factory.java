/*
 * Provides LinkDataWrapper instances for Dagger through one static factory whose get, like
 * newLinkDataWrapper, builds a new wrapper on each call.
 */
package com.welvenor.android.disu.facebook;

import dagger.internal.Factory;

public final class LinkDataWrapper_Factory implements Factory<LinkDataWrapper> {
  private static final LinkDataWrapper_Factory INSTANCE = new LinkDataWrapper_Factory();

  @Override
  public LinkDataWrapper get() {
    return new LinkDataWrapper();
  }

  public static Factory<LinkDataWrapper> create() {
    return INSTANCE;
  }

  /** Proxies {@link LinkDataWrapper#LinkDataWrapper} */
  public static LinkDataWrapper newLinkDataWrapper() {
    return new LinkDataWrapper();
  }
}
