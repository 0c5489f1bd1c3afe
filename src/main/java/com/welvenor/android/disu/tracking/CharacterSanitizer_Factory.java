/*
 * Dagger factory for CharacterSanitizer that keeps providers for the application context and Gson.
 * Each get() asks both providers for their current values and constructs a new sanitizer, which
 * reads the character map asset again.
 */
package com.welvenor.android.disu.tracking;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CharacterSanitizer_Factory implements Factory<CharacterSanitizer> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public CharacterSanitizer_Factory(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CharacterSanitizer get() {  
    return new CharacterSanitizer(contextProvider.get(), gsonProvider.get());
  }

  /**
   * Only wraps the two providers without calling them; nothing is built until get() runs.
   */
  public static Factory<CharacterSanitizer> create(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {  
    return new CharacterSanitizer_Factory(contextProvider, gsonProvider);
  }

  /** Proxies {@link CharacterSanitizer#CharacterSanitizer} */
  public static CharacterSanitizer newCharacterSanitizer(Context context, Gson gson) {  
    return new CharacterSanitizer(context, gson);
  }
}
