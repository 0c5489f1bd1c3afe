/*
 * Per-activity Dagger component that combines GalleryModule with AppComponent's objects to inject
 * the gallery activity and its image and video fragments.
 */
package com.welvenor.android.disu.gallery;

import com.welvenor.android.disu.di.AppComponent;
import com.welvenor.android.disu.di.scopes.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = GalleryModule.class)
interface GalleryComponent {
  void inject(GalleryActivity activity);

  void inject(GalleryImageFragment fragment);

  void inject(GalleryVideoFragment fragment);
}
