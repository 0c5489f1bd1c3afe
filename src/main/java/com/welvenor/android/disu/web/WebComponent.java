/*
 * Activity-scoped Dagger component that takes app-wide objects from AppComponent and the presenter
 * binding from WebModule to inject WebViewActivity.
 */
package com.welvenor.android.disu.web;

import com.welvenor.android.disu.di.AppComponent;
import com.welvenor.android.disu.di.scopes.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = WebModule.class)
interface WebComponent {
    void inject(WebViewActivity webViewActivity);
}
