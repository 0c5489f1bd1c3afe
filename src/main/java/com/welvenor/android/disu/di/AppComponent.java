package com.welvenor.android.disu.di;

import com.welvenor.android.disu.account.AccountModule;
import com.welvenor.android.disu.di.scopes.PerApplication;
import com.welvenor.android.disu.services.CoreNetworkModule;
import com.welvenor.android.disu.services.auth.CoreAuthApiModule;
import com.welvenor.android.disu.services.google.CoreGoogleApiModule;
import com.welvenor.android.disu.services.resource.CoreResourceApiModule;
import com.welvenor.android.disu.tracking.TrackerModule;

import dagger.Component;

/**
 * The application graph (built as DaggerAppComponent by App). Its members all come from
 * MainComponent through FlavorComponent; the screen components depend on it.
 */
@PerApplication
@Component(modules = {
        ContextModule.class,
        DataModule.class,
        UtilModule.class,
        LoggingModule.class,
        UiModule.class,
        AccountModule.class,
        TrackerModule.class,
        CoreNetworkModule.class,
        CoreAuthApiModule.class,
        CoreResourceApiModule.class,
        CoreGoogleApiModule.class
})
public interface AppComponent extends FlavorComponent {
}
