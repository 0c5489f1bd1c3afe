package com.welvenor.android.disu.di;

import android.accounts.AccountManager;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.welvenor.android.disu.di.qualifiers.ApplicationContext;
import com.welvenor.android.disu.di.scopes.PerApplication;

import dagger.Provides;

/**
 * This dagger module provides the application context and services obtained from it.
 */
@dagger.Module(
    includes = AppModule.class
)
final class ContextModule {
  /**
   * Allow the application context to be injected but require that it be annotated with
   * {@link ApplicationContext} to explicitly differentiate it from an activity context.
   */
  @Provides
  @PerApplication
  @ApplicationContext
  Context provideApplicationContext(Application application) {
    // The Application itself serves as the context. Anything injected with it lives as long as the
    // app and holds no activity.
    return application;
  }

  @Provides
  @PerApplication
  Resources provideResources(@ApplicationContext Context context) {
    // Resources and AccountManager come from the application context, so they are not tied to any
    // activity.
    return context.getResources();
  }

  @PerApplication
  @Provides
  AccountManager provideAccountManager(@ApplicationContext Context context) {
    return AccountManager.get(context);
  }
}
