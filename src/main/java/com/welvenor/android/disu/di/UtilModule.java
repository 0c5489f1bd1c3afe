/*
 * Supplies application-scoped infrastructure: the default EventBus, a production
 * FrameworkInitializer, a single-thread Executor and two RxJava schedulers. The
 * FrameworkInitializer is built from the application context and the list of Timber log trees. The
 * schedulers are told apart by qualifier.
 */
package com.welvenor.android.disu.di;

import android.content.Context;

import com.welvenor.android.disu.FrameworkInitializer;
import com.welvenor.android.disu.FrameworkInitializerProduction;
import com.welvenor.android.disu.di.qualifiers.ApplicationContext;
import com.welvenor.android.disu.di.qualifiers.MainScheduler;
import com.welvenor.android.disu.di.qualifiers.WorkerScheduler;
import com.welvenor.android.disu.di.scopes.PerApplication;

import dagger.Provides;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

@dagger.Module
final class UtilModule {

    @PerApplication
    @Provides
    EventBus provideEventBus() {
        // Returns the process-wide default bus rather than a new one, so this binding and any
        // direct EventBus.getDefault() caller share subscribers and events.
        return EventBus.getDefault();
    }

    @PerApplication
    @Provides
    FrameworkInitializer provideFrameworkInitializer(
        @ApplicationContext final Context context, final List<Timber.Tree> logTrees
    ) {
        return new FrameworkInitializerProduction(
            context,
            logTrees
        );
    }

    @PerApplication
    @Provides
    Executor executor() {
        // One worker thread runs submitted tasks strictly one after another, so a long task delays
        // every task queued behind it.
        return Executors.newSingleThreadExecutor();
    }

    @MainScheduler
    @PerApplication
    @Provides
    Scheduler mainScheduler() {
        // Work observed on this scheduler runs on the Android main thread, which is required
        // before touching views.
        return AndroidSchedulers.mainThread();
    }

    @WorkerScheduler
    @PerApplication
    @Provides
    Scheduler workerScheduler() {
        // Schedulers.io() reuses cached threads and adds more as needed, suiting blocking network
        // or disk calls rather than CPU-heavy loops.
        return Schedulers.io();
    }
}
