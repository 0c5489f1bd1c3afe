/*
 * Dagger factory that builds ColorProvider instances. get asks the provider for its current
 * Context and builds a new ColorProvider on every call. newColorProvider skips the provider and
 * takes the Context directly.
 */
package com.welvenor.android.disu.core.ui;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ColorProvider_Factory implements Factory<ColorProvider> {
  private final Provider<Context> contextProvider;

  public ColorProvider_Factory(Provider<Context> contextProvider) {
    // The assert only runs when assertions are enabled, so a null provider otherwise fails later,
    // in get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ColorProvider get() {
    return new ColorProvider(contextProvider.get());
  }

  public static Factory<ColorProvider> create(Provider<Context> contextProvider) {
    return new ColorProvider_Factory(contextProvider);
  }

  public static ColorProvider newColorProvider(Context context) {
    return new ColorProvider(context);
  }
}
