/*
 * Dagger members injector for the offer widget. It holds one provider for the formatting helper
 * and one for Picasso. injectMembers writes a value from each into the widget, covering both the
 * formattingHelper field it inherits and its own picasso field.
 */
package com.welvenor.android.disu.shoppinglist;

import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.core.ui.FormattingHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShoppingListItemWidgetOffer_MembersInjector
        implements MembersInjector<ShoppingListItemWidgetOffer> {
  private final Provider<FormattingHelper> formattingHelperProvider;

  private final Provider<Picasso> picassoProvider;

  public ShoppingListItemWidgetOffer_MembersInjector(
      Provider<FormattingHelper> formattingHelperProvider, Provider<Picasso> picassoProvider) {
    assert formattingHelperProvider != null;
    this.formattingHelperProvider = formattingHelperProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<ShoppingListItemWidgetOffer> create(
      Provider<FormattingHelper> formattingHelperProvider, Provider<Picasso> picassoProvider) {
    return new ShoppingListItemWidgetOffer_MembersInjector(
        formattingHelperProvider, picassoProvider);
  }

  @Override
  public void injectMembers(ShoppingListItemWidgetOffer instance) {
    // Rejects a null widget before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether widgets share one helper depends on the
    // provider's scope.
    instance.formattingHelper = formattingHelperProvider.get();
    instance.picasso = picassoProvider.get();
  }

  /**
   * Sets only picasso. The formatting helper is then left to the base widget's own injector
   * helper.
   */
  public static void injectPicasso(
      ShoppingListItemWidgetOffer instance, Provider<Picasso> picassoProvider) {
    instance.picasso = picassoProvider.get();
  }
}
