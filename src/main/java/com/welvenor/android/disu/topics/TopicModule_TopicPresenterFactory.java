/*
 * Supplies a TopicPresenter on demand: each get asks the injected provider for a
 * TopicPresenterImpl, passes it through TopicModule.topicPresenter and rejects a null result,
 * while a static proxy calls that module method directly.
 */
package com.welvenor.android.disu.topics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TopicModule_TopicPresenterFactory implements Factory<TopicPresenter> {
  private final TopicModule module;

  private final Provider<TopicPresenterImpl> presenterProvider;

  public TopicModule_TopicPresenterFactory(
      TopicModule module, Provider<TopicPresenterImpl> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public TopicPresenter get() {
    // Preconditions.checkNotNull throws a NullPointerException carrying the message below if the
    // module method returns null.
    return Preconditions.checkNotNull(
        module.topicPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TopicPresenter> create(
      TopicModule module, Provider<TopicPresenterImpl> presenterProvider) {
    return new TopicModule_TopicPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link TopicModule#topicPresenter(TopicPresenterImpl)}. */
  public static TopicPresenter proxyTopicPresenter(
      TopicModule instance, Object presenter) {
    // A presenter argument that is not a TopicPresenterImpl fails here with a ClassCastException.
    return instance.topicPresenter(
        (TopicPresenterImpl) presenter);
  }
}
