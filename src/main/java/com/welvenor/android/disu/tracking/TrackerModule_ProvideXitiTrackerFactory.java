/*
 * Assembles XitiTracker from six dependencies: Context, XitiUtils, LocaleController,
 * FormattingHelper, CharacterSanitizer and XitiProvider. It resolves each provider and passes the
 * results to TrackerModule.provideXitiTracker. The XitiProvider argument is the type that
 * TrackerModule_XitiProviderFactory builds. Construction only stores references, and all six
 * providers are resolved again every time get() runs.
 */
package com.welvenor.android.disu.tracking;

import android.content.Context;

import com.welvenor.android.disu.core.LocaleController;
import com.welvenor.android.disu.core.ui.FormattingHelper;
import com.welvenor.android.disu.tracking.xiti.XitiProvider;
import com.welvenor.android.disu.tracking.xiti.XitiTracker;
import com.welvenor.android.disu.tracking.xiti.XitiUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackerModule_ProvideXitiTrackerFactory implements Factory<XitiTracker> {
  private final TrackerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<XitiUtils> xitiUtilsProvider;

  private final Provider<LocaleController> localeControllerProvider;

  private final Provider<FormattingHelper> formattingHelperProvider;

  private final Provider<CharacterSanitizer> characterSanitizerProvider;

  /**
   * Despite its name, this field holds a Provider of XitiProvider, not a XitiProvider. get() calls
   * xitiProvider.get() to obtain the instance.
   */
  private final Provider<XitiProvider> xitiProvider;

  public TrackerModule_ProvideXitiTrackerFactory(
      TrackerModule module,
      Provider<Context> contextProvider,
      Provider<XitiUtils> xitiUtilsProvider,
      Provider<LocaleController> localeControllerProvider,
      Provider<FormattingHelper> formattingHelperProvider,
      Provider<CharacterSanitizer> characterSanitizerProvider,
      Provider<XitiProvider> xitiProvider) {
    // These asserts take effect only when assertions are enabled. Without them, any null provider
    // stored here surfaces as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert xitiUtilsProvider != null;
    this.xitiUtilsProvider = xitiUtilsProvider;
    assert localeControllerProvider != null;
    this.localeControllerProvider = localeControllerProvider;
    assert formattingHelperProvider != null;
    this.formattingHelperProvider = formattingHelperProvider;
    assert characterSanitizerProvider != null;
    this.characterSanitizerProvider = characterSanitizerProvider;
    assert xitiProvider != null;
    this.xitiProvider = xitiProvider;
  }

  @Override
  public XitiTracker get() {
    // Arguments are resolved left to right in the order the module method expects. A null from the
    // module becomes a NullPointerException with the message below, and this class caches nothing
    // between calls.
    return Preconditions.checkNotNull(
        module.provideXitiTracker(
            contextProvider.get(),
            xitiUtilsProvider.get(),
            localeControllerProvider.get(),
            formattingHelperProvider.get(),
            characterSanitizerProvider.get(),
            xitiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<XitiTracker> create(
      TrackerModule module,
      Provider<Context> contextProvider,
      Provider<XitiUtils> xitiUtilsProvider,
      Provider<LocaleController> localeControllerProvider,
      Provider<FormattingHelper> formattingHelperProvider,
      Provider<CharacterSanitizer> characterSanitizerProvider,
      Provider<XitiProvider> xitiProvider) {
    // This is a static alternative to the constructor and takes the same argument order.
    return new TrackerModule_ProvideXitiTrackerFactory(
        module,
        contextProvider,
        xitiUtilsProvider,
        localeControllerProvider,
        formattingHelperProvider,
        characterSanitizerProvider,
        xitiProvider);
  }

  /** Proxies {@link TrackerModule#provideXitiTracker()}. */
  public static XitiTracker proxyProvideXitiTracker(
      TrackerModule instance,
      Context context,
      XitiUtils xitiUtils,
      LocaleController localeController,
      FormattingHelper formattingHelper,
      CharacterSanitizer characterSanitizer,
      XitiProvider xitiProvider) {
    // The instances are passed straight to the module, and its result is returned without the null
    // check that get() applies.
    return instance.provideXitiTracker(
        context, xitiUtils, localeController, formattingHelper, characterSanitizer, xitiProvider);
  }
}
