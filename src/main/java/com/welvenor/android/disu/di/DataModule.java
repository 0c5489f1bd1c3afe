/*
 * Groups the controller, API, network and persistence modules into one module that has no bindings
 * of its own.
 */
package com.welvenor.android.disu.di;

import com.welvenor.android.disu.services.ApiCommonModule;
import com.welvenor.android.disu.services.ApiModule;
import com.welvenor.android.disu.services.NetworkModule;
import com.welvenor.android.disu.services.auth.AuthApiModule;
import com.welvenor.android.disu.services.google.GoogleApiModule;
import com.welvenor.android.disu.services.resource.ResourceApiModule;

/**
 * Any component that installs DataModule gains every binding these included modules declare.
 */
@dagger.Module(includes = {
        ControllerModule.class,
        ApiCommonModule.class,
        GoogleApiModule.class,
        ResourceApiModule.class,
        AuthApiModule.class,
        ApiModule.class,
        NetworkModule.class,
        PersistenceModule.class
})
final class DataModule {
}
