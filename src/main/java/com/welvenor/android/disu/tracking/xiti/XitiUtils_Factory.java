/*
 * Dagger factory that makes a new XitiUtils on every get call, asking the provider for a
 * CharacterSanitizer each time.
 */
package com.welvenor.android.disu.tracking.xiti;

import com.welvenor.android.disu.tracking.CharacterSanitizer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XitiUtils_Factory implements Factory<XitiUtils> {
  private final Provider<CharacterSanitizer> characterSanitizerProvider;

  public XitiUtils_Factory(Provider<CharacterSanitizer> characterSanitizerProvider) {  
    // The null check runs only when Java assertions are enabled; otherwise a null provider fails
    // later, in get.
    assert characterSanitizerProvider != null;
    this.characterSanitizerProvider = characterSanitizerProvider;
  }

  @Override
  public XitiUtils get() {  
    return new XitiUtils(characterSanitizerProvider.get());
  }

  public static Factory<XitiUtils> create(Provider<CharacterSanitizer> characterSanitizerProvider) {  
    return new XitiUtils_Factory(characterSanitizerProvider);
  }
}
