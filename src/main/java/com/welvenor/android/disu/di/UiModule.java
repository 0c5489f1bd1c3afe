/*
 * Binds AppContainer to the shared AppContainer.DEFAULT instance at application scope and includes
 * CoreUiModule's bindings.
 */
package com.welvenor.android.disu.di;

import com.welvenor.android.disu.core.ui.AppContainer;
import com.welvenor.android.disu.di.scopes.PerApplication;

import dagger.Provides;

@dagger.Module(includes = {CoreUiModule.class})
final class UiModule {

    @PerApplication
    @Provides
    AppContainer provideAppContainer() {
        return AppContainer.DEFAULT;
    }
}
