/*
 * Provides the Timber tree list, which holds a single CrashReportingTree.
 */
package com.welvenor.android.disu.di;

import com.welvenor.android.disu.core.utils.CrashReportingTree;
import com.welvenor.android.disu.di.scopes.PerApplication;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

@dagger.Module
final class LoggingModule {

  @PerApplication
  @Provides
  List<Timber.Tree> provideLoggingTrees() {
    // Each call creates a new mutable ArrayList; @PerApplication governs how often Dagger calls
    // this method.
    final List<Timber.Tree> loggingTrees = new ArrayList<>();

    loggingTrees.add(new CrashReportingTree());
    return loggingTrees;
  }
}
