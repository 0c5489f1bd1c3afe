/*
 * Sets the fragment's presenter field from a provider. The component passes a memoizing provider,
 * so repeated injections through one component share one presenter.
 */
package com.welvenor.android.disu.loyalty.promo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromoCodeDialogFragment_MembersInjector implements MembersInjector<PromoCodeDialogFragment> {
  private final Provider<PromoCodePresenter> presenterProvider;

  public PromoCodeDialogFragment_MembersInjector(Provider<PromoCodePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PromoCodeDialogFragment> create(Provider<PromoCodePresenter> presenterProvider) {
    return new PromoCodeDialogFragment_MembersInjector(presenterProvider);
  }

  /**
   * A null fragment fails with an explicit NullPointerException before the provider is touched, so
   * no presenter gets created for it.
   */
  @Override
  public void injectMembers(PromoCodeDialogFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant for callers that hold only a provider; it has no null check, so a null instance
   * fails on the field write.
   */
  public static void injectPresenter(PromoCodeDialogFragment instance, Provider<PromoCodePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
