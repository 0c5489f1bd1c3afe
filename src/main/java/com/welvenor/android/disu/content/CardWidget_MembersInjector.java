/*
 * Sets CardWidget's formattingHelper field from a Provider. injectMembers rejects a null widget,
 * while the static injectFormattingHelper does the same assignment without that check. Each call
 * asks the provider again.
 */
package com.welvenor.android.disu.content;

import com.welvenor.android.disu.core.ui.FormattingHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardWidget_MembersInjector implements MembersInjector<CardWidget> {
  private final Provider<FormattingHelper> formattingHelperProvider;

  public CardWidget_MembersInjector(Provider<FormattingHelper> formattingHelperProvider) {
    // A Java assert is checked only when assertions are enabled in the JVM.
    assert formattingHelperProvider != null;
    this.formattingHelperProvider = formattingHelperProvider;
  }

  public static MembersInjector<CardWidget> create(
      Provider<FormattingHelper> formattingHelperProvider) {
    return new CardWidget_MembersInjector(formattingHelperProvider);
  }

  @Override
  public void injectMembers(CardWidget instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.formattingHelper = formattingHelperProvider.get();
  }

  public static void injectFormattingHelper(
      CardWidget instance, Provider<FormattingHelper> formattingHelperProvider) {
    instance.formattingHelper = formattingHelperProvider.get();
  }
}
