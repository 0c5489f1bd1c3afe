/*
 * Implements Dagger's Factory for FacebookDeferredLinkHandler, holding one provider for each of
 * its two constructor arguments and combining them on every get call. The static create method
 * wraps the same construction for callers that only hold providers.
 */
package com.welvenor.android.disu.facebook;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacebookDeferredLinkHandler_Factory implements Factory<FacebookDeferredLinkHandler> {
  private final Provider<LinkDataWrapper> linkDataWrapperProvider;

  private final Provider<LinkDataResolver> linkDataResolverProvider;

  public FacebookDeferredLinkHandler_Factory(
      Provider<LinkDataWrapper> linkDataWrapperProvider,
      Provider<LinkDataResolver> linkDataResolverProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored
    // without error.
    assert linkDataWrapperProvider != null;
    this.linkDataWrapperProvider = linkDataWrapperProvider;
    assert linkDataResolverProvider != null;
    this.linkDataResolverProvider = linkDataResolverProvider;
  }

  @Override
  public FacebookDeferredLinkHandler get() {
    // Both providers are asked on every get, so whether the same wrapper and resolver come back
    // depends on the providers' own scoping.
    return new FacebookDeferredLinkHandler(linkDataWrapperProvider.get(), linkDataResolverProvider.get());
  }

  public static Factory<FacebookDeferredLinkHandler> create(
      Provider<LinkDataWrapper> linkDataWrapperProvider,
      Provider<LinkDataResolver> linkDataResolverProvider) {
    return new FacebookDeferredLinkHandler_Factory(linkDataWrapperProvider, linkDataResolverProvider);
  }

  /** Proxies {@link FacebookDeferredLinkHandler#FacebookDeferredLinkHandler} */
  public static FacebookDeferredLinkHandler newFacebookDeferredLinkHandler(Object linkDataWrapper, Object linkDataResolver) {
    // Arguments arrive as Object and are cast here, so anything other than a LinkDataWrapper and a
    // LinkDataResolver throws ClassCastException.
    return new FacebookDeferredLinkHandler((LinkDataWrapper) linkDataWrapper, (LinkDataResolver) linkDataResolver);
  }
}
