/*
 * Asks the wrapper for deferred app link data and, when the callback delivers a non-blank target
 * Uri, passes it to the resolver, which may start an activity with the given context. The check
 * runs inside the callback, so resolution happens only after the fetch completes.
 */
package com.welvenor.android.disu.facebook;

import android.content.Context;

import com.welvenor.android.disu.core.utils.Strings;
import com.welvenor.android.disu.di.scopes.PerApplication;

import javax.inject.Inject;

@PerApplication
public final class FacebookDeferredLinkHandler {

    private final LinkDataWrapper linkDataWrapper;

    private final LinkDataResolver linkDataResolver;

    @Inject
    FacebookDeferredLinkHandler(LinkDataWrapper linkDataWrapper,
                                LinkDataResolver linkDataResolver) {

        this.linkDataWrapper = linkDataWrapper;
        this.linkDataResolver = linkDataResolver;
    }

    public void handleDeferredLinkIntent(Context context) {
        linkDataWrapper.fetchDeferredLinkData(context,
                linkData -> {
                    if (hasValidData(linkData)) {
                        linkDataResolver.resolveUri(context,
                                linkData.getUri());
                    }
                });
    }

    /**
     * Invalid means a null Uri or one whose string form is blank; the null test comes first so
     * toString is never called on null.
     */
    private boolean hasValidData(LinkData linkData) {
        return linkData.getUri() != null &&
                !Strings.isBlank(linkData.getUri()
                        .toString());
    }
}
