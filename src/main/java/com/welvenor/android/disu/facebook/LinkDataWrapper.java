/*
 * Wraps the Facebook SDK's deferred app link fetch, turning each non-null AppLinkData result into
 * a LinkData carrying its target Uri and passing it to the caller's CompletionHandler.
 */
package com.welvenor.android.disu.facebook;

import android.content.Context;
import android.support.annotation.NonNull;

import com.facebook.applinks.AppLinkData;
import com.welvenor.android.disu.di.scopes.PerApplication;

import javax.inject.Inject;

@PerApplication
class LinkDataWrapper {

    interface CompletionHandler {
        void onComplete(LinkData data);
    }

    @Inject
    LinkDataWrapper() {
        // no-op
    }

    void fetchDeferredLinkData(Context context,
                               @NonNull CompletionHandler handler) {
        AppLinkData.fetchDeferredAppLinkData(context,
                appLinkData -> {
                    // When the SDK delivers null the handler is not called at all, so callers get
                    // no completion signal in that case.
                    if (appLinkData != null) {
                        handler.onComplete(new LinkData(appLinkData.getTargetUri()));
                    }
                });
    }
}
