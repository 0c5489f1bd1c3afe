/*
 * Turns CategoryModule's binding method into a provider of CategoryFilterPresenter. get pulls an
 * implementation from presenterProvider, passes it through the module and rejects a null result
 * with a NullPointerException that carries the given message.
 */
package com.welvenor.android.disu.categories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoryModule_CategoryFilterPresenterFactory
        implements Factory<CategoryFilterPresenter> {

    private final CategoryModule module;
    private final Provider<CategoryFilterPresenterImpl> presenterProvider;

    public CategoryModule_CategoryFilterPresenterFactory(
            CategoryModule module,
            Provider<CategoryFilterPresenterImpl> presenterProvider) {
        // Both asserts take effect only when Java assertions are enabled.
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public CategoryFilterPresenter get() {
        // presenterProvider is asked again on each call, so repeated gets pass fresh
        // implementations through the module unless the result is cached further up.
        return Preconditions.checkNotNull(
                module.categoryFilterPresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CategoryFilterPresenter> create(
            CategoryModule module,
            Provider<CategoryFilterPresenterImpl> presenterProvider) {
        return new CategoryModule_CategoryFilterPresenterFactory(
                module, presenterProvider);
    }

    /**
     * Proxies {@link CategoryModule#categoryFilterPresenter(CategoryFilterPresenterImpl)}.
     */
    public static CategoryFilterPresenter proxyCategoryFilterPresenter(
            CategoryModule instance, Object presenter) {
        // presenter is typed Object and cast here, so any argument other than a
        // CategoryFilterPresenterImpl raises ClassCastException.
        return instance.categoryFilterPresenter((CategoryFilterPresenterImpl) presenter);
    }
}
