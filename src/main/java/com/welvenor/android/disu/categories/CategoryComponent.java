/*
 * Activity-scoped injector that takes its bindings from AppComponent plus CategoryModule and fills
 * the injected fields of CategoryFilterActivity.
 */
package com.welvenor.android.disu.categories;

import com.welvenor.android.disu.di.AppComponent;
import com.welvenor.android.disu.di.scopes.PerActivity;

import dagger.Component;

@PerActivity
@Component(
    dependencies = AppComponent.class,
    modules = CategoryModule.class
)
interface CategoryComponent {
    void inject(CategoryFilterActivity activity);
}
