/*
 * Stateless factory shared through one static instance. get and the static helper each return a
 * new presenter, since its constructor takes no dependencies.
 */
package com.welvenor.android.disu.update;

import dagger.internal.Factory;

public final class UpdateTutorialPresenterImpl_Factory
    implements Factory<UpdateTutorialPresenterImpl> {
  private static final UpdateTutorialPresenterImpl_Factory INSTANCE =
      new UpdateTutorialPresenterImpl_Factory();

  @Override
  public UpdateTutorialPresenterImpl get() {
    return new UpdateTutorialPresenterImpl();
  }

  public static Factory<UpdateTutorialPresenterImpl> create() {
    return INSTANCE;
  }

  public static UpdateTutorialPresenterImpl newUpdateTutorialPresenterImpl() {
    return new UpdateTutorialPresenterImpl();
  }
}
