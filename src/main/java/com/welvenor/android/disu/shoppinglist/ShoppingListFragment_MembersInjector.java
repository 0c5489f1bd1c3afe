/*
 * Fills a ShoppingListFragment's presenter, Picasso and formatting-helper fields from three Dagger
 * providers. The constructor or create() stores the providers. injectMembers then calls get() on
 * each provider and writes the result into the matching field of the fragment. The static inject
 * methods each set one field from a provider passed in directly.
 */
package com.welvenor.android.disu.shoppinglist;

import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.core.ui.FormattingHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShoppingListFragment_MembersInjector implements MembersInjector<ShoppingListFragment> {
  private final Provider<ShoppingListPresenter> presenterProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<FormattingHelper> formattingHelperProvider;

  public ShoppingListFragment_MembersInjector(Provider<ShoppingListPresenter> presenterProvider,
      Provider<Picasso> picassoProvider, Provider<FormattingHelper> formattingHelperProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails with a NullPointerException only once injectMembers calls get() on it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
    assert formattingHelperProvider != null;
    this.formattingHelperProvider = formattingHelperProvider;
  }

  public static MembersInjector<ShoppingListFragment> create(
      Provider<ShoppingListPresenter> presenterProvider, Provider<Picasso> picassoProvider,
      Provider<FormattingHelper> formattingHelperProvider) {
    return new ShoppingListFragment_MembersInjector(
        presenterProvider, picassoProvider, formattingHelperProvider);
  }

  @Override
  public void injectMembers(ShoppingListFragment instance) {
    // A null fragment is rejected before any provider is asked for a value, so no provider's get()
    // runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() is called once per injectMembers call, in order: presenter, Picasso, then
    // formatting helper.
    instance.presenter = presenterProvider.get();
    instance.picasso = picassoProvider.get();
    instance.formattingHelper = formattingHelperProvider.get();
  }

  /**
   * Unlike injectMembers, these static helpers do not check the instance, so a null fragment fails
   * at the field write.
   */
  public static void injectPresenter(
      ShoppingListFragment instance, Provider<ShoppingListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectPicasso(
      ShoppingListFragment instance, Provider<Picasso> picassoProvider) {
    instance.picasso = picassoProvider.get();
  }

  public static void injectFormattingHelper(
      ShoppingListFragment instance, Provider<FormattingHelper> formattingHelperProvider) {
    instance.formattingHelper = formattingHelperProvider.get();
  }
}
