package com.welvenor.android.disu.di;

import android.app.Application;

import com.welvenor.android.disu.App;
import com.welvenor.android.disu.di.scopes.PerApplication;

import dagger.Provides;

/**
 * This is a dagger.Module. We use this to pass in the application dependency to the app graph.
 */
@dagger.Module
public final class AppModule {
  /**
   * Holds the application passed in when the graph is built.
   */
  private App app;

  public AppModule(App application) {
    app = application;
  }

  /**
   * Provides the application instance.
   */
  @Provides
  @PerApplication
  public Application application() {
    // The same App instance answers every request for Application.
    return app;
  }
}
