/*
 * Supplies LinkDataResolver instances for Dagger; create returns one shared factory, while get and
 * newLinkDataResolver each construct a new resolver on every call.
 */
package com.welvenor.android.disu.facebook;

import dagger.internal.Factory;

public final class LinkDataResolver_Factory implements Factory<LinkDataResolver> {
  private static final LinkDataResolver_Factory INSTANCE = new LinkDataResolver_Factory();

  @Override
  public LinkDataResolver get() {
    return new LinkDataResolver();
  }

  public static Factory<LinkDataResolver> create() {
    return INSTANCE;
  }

  /** Proxies {@link LinkDataResolver#LinkDataResolver} */
  public static LinkDataResolver newLinkDataResolver() {
    return new LinkDataResolver();
  }
}
