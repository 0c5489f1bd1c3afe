/*
 * Fills the three @Inject fields of a PriorityOfferDetailsWidget from Dagger providers.
 * injectMembers sets all three at once, asking each provider for one value per widget, while the
 * static inject methods each set a single field.
 */
package com.welvenor.android.disu.offers.priority;

import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.core.ui.FormattingHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PriorityOfferDetailsWidget_MembersInjector implements MembersInjector<PriorityOfferDetailsWidget> {
  private final Provider<PriorityOfferDetailsMvp.Presenter> presenterProvider;
  private final Provider<Picasso> picassoProvider;
  private final Provider<FormattingHelper> formattingHelperProvider;

  public PriorityOfferDetailsWidget_MembersInjector(Provider<PriorityOfferDetailsMvp.Presenter> presenterProvider, Provider<Picasso> picassoProvider, Provider<FormattingHelper> formattingHelperProvider) {
    // These asserts run only when the JVM has assertions enabled. Without them, a null provider is
    // stored and surfaces only when injectMembers calls get() on it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
    assert formattingHelperProvider != null;
    this.formattingHelperProvider = formattingHelperProvider;
  }

  public static MembersInjector<PriorityOfferDetailsWidget> create(Provider<PriorityOfferDetailsMvp.Presenter> presenterProvider, Provider<Picasso> picassoProvider, Provider<FormattingHelper> formattingHelperProvider) {
    return new PriorityOfferDetailsWidget_MembersInjector(presenterProvider, picassoProvider, formattingHelperProvider);
  }

  @Override
  public void injectMembers(PriorityOfferDetailsWidget instance) {
    // A null widget is rejected with NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.picasso = picassoProvider.get();
    instance.formattingHelper = formattingHelperProvider.get();
  }

  /**
   * Unlike injectMembers, these single-field setters do not check the widget for null. A null
   * instance fails with NullPointerException on the field assignment, after the provider has
   * already been called.
   */
  public static void injectPresenter(PriorityOfferDetailsWidget instance, Provider<PriorityOfferDetailsMvp.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectPicasso(PriorityOfferDetailsWidget instance, Provider<Picasso> picassoProvider) {
    instance.picasso = picassoProvider.get();
  }

  public static void injectFormattingHelper(PriorityOfferDetailsWidget instance, Provider<FormattingHelper> formattingHelperProvider) {
    instance.formattingHelper = formattingHelperProvider.get();
  }
}
