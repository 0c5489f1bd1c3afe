/*
 * Dagger members injector for the generic base widget. Its only job is to set formattingHelper
 * from its provider, and it works for any item type the widget is parameterised with.
 */
package com.welvenor.android.disu.shoppinglist;

import com.welvenor.android.disu.core.model.ShoppingListItem;
import com.welvenor.android.disu.core.ui.FormattingHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The type parameter matches the widget's own, so one injector class serves every
 * ShoppingListItemWidget<T>.
 */
public final class ShoppingListItemWidget_MembersInjector<T extends ShoppingListItem>
        implements MembersInjector<ShoppingListItemWidget<T>> {
  private final Provider<FormattingHelper> formattingHelperProvider;

  public ShoppingListItemWidget_MembersInjector(
      Provider<FormattingHelper> formattingHelperProvider) {
    assert formattingHelperProvider != null;
    this.formattingHelperProvider = formattingHelperProvider;
  }

  public static <T extends ShoppingListItem> MembersInjector<ShoppingListItemWidget<T>> create(
      Provider<FormattingHelper> formattingHelperProvider) {
    return new ShoppingListItemWidget_MembersInjector<T>(formattingHelperProvider);
  }

  @Override
  public void injectMembers(ShoppingListItemWidget<T> instance) {
    // Rejects a null widget before the field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.formattingHelper = formattingHelperProvider.get();
  }

  /**
   * Static variant that sets the field without an injector instance, using whatever provider the
   * caller passes.
   */
  public static <T extends ShoppingListItem> void injectFormattingHelper(
      ShoppingListItemWidget<T> instance, Provider<FormattingHelper> formattingHelperProvider) {
    instance.formattingHelper = formattingHelperProvider.get();
  }
}
