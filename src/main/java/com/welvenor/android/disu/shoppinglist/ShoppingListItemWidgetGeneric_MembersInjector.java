/*
 * Sets formattingHelper on a generic item widget from a Dagger Provider when the app component
 * injects it.
 */
package com.welvenor.android.disu.shoppinglist;

import com.welvenor.android.disu.core.ui.FormattingHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShoppingListItemWidgetGeneric_MembersInjector
    implements MembersInjector<ShoppingListItemWidgetGeneric> {
  private final Provider<FormattingHelper> formattingHelperProvider;

  public ShoppingListItemWidgetGeneric_MembersInjector(Provider<FormattingHelper> formattingHelperProvider) {
    // The assert is checked only when the JVM runs with assertions enabled.
    assert formattingHelperProvider != null;
    this.formattingHelperProvider = formattingHelperProvider;
  }

  public static MembersInjector<ShoppingListItemWidgetGeneric> create(Provider<FormattingHelper> formattingHelperProvider) {
    return new ShoppingListItemWidgetGeneric_MembersInjector(formattingHelperProvider);
  }

  @Override
  public void injectMembers(ShoppingListItemWidgetGeneric instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on each injection; whether widgets share one instance depends on the provider's
    // scope.
    instance.formattingHelper = formattingHelperProvider.get();
  }
}
