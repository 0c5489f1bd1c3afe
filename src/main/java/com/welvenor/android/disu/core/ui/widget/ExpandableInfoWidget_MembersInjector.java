/*
 * Fills an ExpandableInfoWidget's picasso field from a Provider. create wraps the provider.
 * injectMembers rejects a null widget with NullPointerException, then takes a value from the
 * provider on each call and assigns it. injectPicasso does the same assignment from a provider
 * passed in per call.
 */
package com.welvenor.android.disu.core.ui.widget;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpandableInfoWidget_MembersInjector implements MembersInjector<ExpandableInfoWidget> {
  private final Provider<Picasso> picassoProvider;

  public ExpandableInfoWidget_MembersInjector(Provider<Picasso> picassoProvider) {  
    // The assert runs only when assertions are enabled; otherwise a null provider is stored, and
    // the first get() on it throws.
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<ExpandableInfoWidget> create(Provider<Picasso> picassoProvider) {  
      return new ExpandableInfoWidget_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(ExpandableInfoWidget instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.picasso = picassoProvider.get();
  }

  public static void injectPicasso(ExpandableInfoWidget instance, Provider<Picasso> picassoProvider) {
    instance.picasso = picassoProvider.get();
  }
}
