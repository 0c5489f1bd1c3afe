/*
 * Supplies ProductItemWidget's formattingHelper from a Dagger Provider: the constructor or create
 * keeps the provider, and each injectMembers call takes a value from it and rejects a null widget.
 */
package com.welvenor.android.disu.content;

import com.welvenor.android.disu.core.ui.FormattingHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductItemWidget_MembersInjector implements MembersInjector<ProductItemWidget> {
  private final Provider<FormattingHelper> formattingHelperProvider;

  public ProductItemWidget_MembersInjector(Provider<FormattingHelper> formattingHelperProvider) {  
    // This check runs only when the JVM has assertions enabled.
    assert formattingHelperProvider != null;
    this.formattingHelperProvider = formattingHelperProvider;
  }

  public static MembersInjector<ProductItemWidget> create(Provider<FormattingHelper> formattingHelperProvider) {  
      return new ProductItemWidget_MembersInjector(formattingHelperProvider);
  }

  @Override
  public void injectMembers(ProductItemWidget instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.formattingHelper = formattingHelperProvider.get();
  }

  /**
   * A static form that takes the provider per call and has no null check on the widget.
   */
  public static void injectFormattingHelper(ProductItemWidget instance, Provider<FormattingHelper> formattingHelperProvider) {
    instance.formattingHelper = formattingHelperProvider.get();
  }
}
