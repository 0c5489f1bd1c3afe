/*
 * Builds a new LoyaltyPointsController from the provided Context on each get call and keeps no
 * instance between calls. create wraps the constructor.
 */
package com.welvenor.android.disu.loyalty;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoyaltyPointsController_Factory implements Factory<LoyaltyPointsController> {
  private final Provider<Context> contextProvider;

  public LoyaltyPointsController_Factory(Provider<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoyaltyPointsController get() {  
    // The Context comes from the provider at build time, not when the factory is created.
    return new LoyaltyPointsController(contextProvider.get());
  }

  public static Factory<LoyaltyPointsController> create(Provider<Context> contextProvider) {  
    return new LoyaltyPointsController_Factory(contextProvider);
  }
}
