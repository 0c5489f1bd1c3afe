/*
 * Sets up dependency injection when the process starts: onCreate builds the AppComponent, injects
 * this object's fields, then hands control to AppController. The static accessors give other code
 * the single instance afterwards.
 */
package com.welvenor.android.disu;

import android.app.Application;
import android.content.Context;

import com.welvenor.android.disu.di.AppComponent;
import com.welvenor.android.disu.di.AppModule;
import com.welvenor.android.disu.di.DaggerAppComponent;

import javax.inject.Inject;

/**
 * The application (named in the manifest): builds the application graph, injects itself and
 * starts the app's controllers through AppController.
 */
public class App extends Application {

    /**
     * Set in onCreate, so get() and getAppContext() return null if called before onCreate runs.
     */
    private static App instance;

    @Inject
    AppController appController;

    private AppComponent component;

    public static App get() {
        return instance;
    }

    public static App from(Context context) {
        return (App) context.getApplicationContext();
    }

    public static Context getAppContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        component = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        // Must come before the next line: appController is only filled in by inject, and calling
        // it earlier would throw a NullPointerException.
        component.inject(this);
        appController.onApplicationCreated();
    }

    public AppComponent component() {
        return component;
    }
}
