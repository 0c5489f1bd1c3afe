package com.welvenor.android.disu.core.ui;

import android.app.Activity;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.welvenor.android.disu.App;

public interface AppContainer {

    /**
     * Default container, which returns the view with id {@code android.R.id.content} of the
     * activity.
     */
    AppContainer DEFAULT = new AppContainer() {
        // Uses the activity's own content frame, so nothing extra is inflated and app is ignored.
        @Override public ViewGroup initForActivity(Activity activity, App app) {
            return (ViewGroup) ButterKnife.findById(activity, android.R.id.content);
        }

        // No state is held between calls, so there is nothing to rebind.
        @Override public void rebind(Activity activity) {
        }
    };

    /**
     * Returns the container into which the activity's content is placed.
     */
    ViewGroup initForActivity(Activity activity, App app);

    void rebind(Activity activity);
}
