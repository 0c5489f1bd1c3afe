/*
 * Turns the Application binding into a Context binding. Each get() asks the Application provider
 * for its value, hands it to ContextModule.provideApplicationContext and returns the result.
 * Factories here that need a Context, such as the AccountManager and Resources ones, take a
 * Provider<Context> of this kind.
 */
package com.welvenor.android.disu.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final ContextModule module;

  private final Provider<Application> applicationProvider;

  public ContextModule_ProvideApplicationContextFactory(
      ContextModule module,
      Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // The Application is resolved lazily on each call. A null from the module fails fast with
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideApplicationContext(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(
      ContextModule module,
      Provider<Application> applicationProvider) {
    return new ContextModule_ProvideApplicationContextFactory(module, applicationProvider);
  }
}
