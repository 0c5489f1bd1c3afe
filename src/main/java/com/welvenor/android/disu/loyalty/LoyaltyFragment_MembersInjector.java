/*
 * Copies a presenter and a formatting helper from two providers into the package-visible fields of
 * a LoyaltyFragment. The component creates one injector through create() and calls injectMembers
 * for each fragment. The static inject methods set a single field without needing an injector
 * instance.
 */
package com.welvenor.android.disu.loyalty;

import com.welvenor.android.disu.core.ui.FormattingHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoyaltyFragment_MembersInjector
    implements MembersInjector<LoyaltyFragment> {
  private final Provider<LoyaltyPresenter> presenterProvider;

  private final Provider<FormattingHelper> 
      formattingHelperProvider;

  public LoyaltyFragment_MembersInjector(
      Provider<LoyaltyPresenter> presenterProvider,
      Provider<FormattingHelper> 
          formattingHelperProvider) {
    // These null checks run only with assertions enabled; otherwise a null provider fails later,
    // in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert formattingHelperProvider != null;
    this.formattingHelperProvider = formattingHelperProvider;
  }

  public static MembersInjector<LoyaltyFragment> create(
      Provider<LoyaltyPresenter> presenterProvider,
      Provider<FormattingHelper> 
          formattingHelperProvider) {
    return new LoyaltyFragment_MembersInjector(presenterProvider, formattingHelperProvider);
  }

  @Override
  public void injectMembers(LoyaltyFragment instance) {
    // A null fragment is rejected before any provider is asked, so no dependency is created for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on each injection. With the component's DoubleCheck presenter, the same
    // presenter is reused, while the formatting helper is fetched again.
    instance.presenter = presenterProvider.get();
    instance.formattingHelper = formattingHelperProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do not check the fragment for null; a null instance throws
   * NullPointerException at the field assignment.
   */
  public static void injectPresenter(
      LoyaltyFragment instance, Provider<LoyaltyPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectFormattingHelper(
      LoyaltyFragment instance, Provider<FormattingHelper> 
          formattingHelperProvider) {
    instance.formattingHelper = formattingHelperProvider.get();
  }
}
