/*
 * Supplies AboutPresenterImpl objects. create returns one shared factory, while get and
 * newAboutPresenterImpl each build a new presenter on every call.
 */
package com.welvenor.android.disu.about;

import dagger.internal.Factory;

public final class AboutPresenterImpl_Factory implements Factory<AboutPresenterImpl> {
  private static final AboutPresenterImpl_Factory INSTANCE = new AboutPresenterImpl_Factory();

  @Override
  public AboutPresenterImpl get() {
    return new AboutPresenterImpl();  }

  public static Factory<AboutPresenterImpl> create() {
    return INSTANCE;
  }

  public static AboutPresenterImpl newAboutPresenterImpl() {
    return new AboutPresenterImpl();
  }
}
