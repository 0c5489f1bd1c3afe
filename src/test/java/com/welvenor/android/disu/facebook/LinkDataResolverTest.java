/*
 * Feeds deferred-link URIs straight to LinkDataResolver.resolveUri on a running Home and reports
 * which screen, if any, it started. Offer and store ids in the query pick the screen. Empty,
 * non-numeric or absent ids start nothing.
 */
package com.welvenor.android.disu.facebook;

import android.content.Intent;
import android.net.Uri;

import com.welvenor.android.disu.home.HomeActivity;
import com.welvenor.android.disu.offers.OfferActivity;
import com.welvenor.android.disu.stores.StoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.welvenor.android.disu.AppTestSupport.server;
import static com.welvenor.android.disu.AppTestSupport.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Facebook deferred link, from the SDK's callback on (Facebook's server can't be reached
 * here): the first supported id of the link's query opens its screen over Home.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkDataResolverTest {

    @Test
    public void linkOpensTheFirstSupportedContent() throws Exception {
        server();
        HomeActivity home = startApp();
        LinkDataResolver resolver = new LinkDataResolver();

        // With both ids present the offer wins, so offer_id is checked before store_id.
        assertEquals(OfferActivity.class.getName(), resolve(resolver, home, "https://l.example/?offer_id=5&store_id=9"));
        assertEquals(StoreActivity.class.getName(), resolve(resolver, home, "https://l.example/?store_id=9"));
        // An empty id, a non-numeric id and a link with no query each start nothing.
        assertNull(resolve(resolver, home, "https://l.example/?store_id="));
        assertNull(resolve(resolver, home, "https://l.example/?offer_id=5a"));
        assertNull(resolve(resolver, home, "https://l.example/offers"));
    }

    private static String resolve(LinkDataResolver resolver, HomeActivity home, String link) {
        // Empties Home's started-activity queue, so the next read sees only what resolveUri
        // started.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // drops the screens that the start opened
        }
        resolver.resolveUri(home, Uri.parse(link));
        Intent started = shadowOf(home).getNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }
}
