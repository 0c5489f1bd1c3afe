/*
 * Opens the loyalty promotion from the Nearby carousel while logged out and checks that its action
 * starts the teaser screen for a result. The test then logs in and feeds a successful result back
 * to the promotion, after which Home must be started. A second PromotionActivity built from the
 * same intent, now with a logged-in user, must show the action disabled. Login happens before the
 * result is delivered.
 */
package com.welvenor.android.disu.promotions;

import android.app.Activity;

import com.welvenor.android.disu.AppTestSupport;
import com.welvenor.android.disu.home.HomeActivity;
import com.welvenor.android.disu.teaser.TeaserActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static com.welvenor.android.disu.AppTestSupport.click;
import static com.welvenor.android.disu.AppTestSupport.follow;
import static com.welvenor.android.disu.AppTestSupport.login;
import static com.welvenor.android.disu.AppTestSupport.startApp;
import static com.welvenor.android.disu.AppTestSupport.started;
import static com.welvenor.android.disu.AppTestSupport.tapCarouselCard;
import static com.welvenor.android.disu.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The loyalty promotion from Nearby's carousel: its action asks for login first and, once
 * logged in, returns to Home; a logged-in user then finds the action disabled.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionActivityTest {

  @BeforeClass public static void server() throws Exception {
    AppTestSupport.server();
  }

  @Test public void promotionFromTheCarouselAsksForLoginFirst() throws Exception {
    HomeActivity home = startApp();
    tapCarouselCard(home, "Punkte sammeln und gewinnen");

    PromotionActivity promotion = follow(home, PromotionActivity.class);
    // The title is empty until the promotion has loaded, so non-empty text marks the screen as
    // ready.
    waitUntil("promotion", () -> promotion.title.getText().length() > 0);
    assertEquals("Punkte sammeln und gewinnen", promotion.title.getText().toString());
    assertEquals("Jetzt anmelden", promotion.actionButton.getText().toString());
    click(promotion.actionButton);
    ShadowActivity.IntentForResult loginFirst = shadowOf(promotion).getNextStartedActivityForResult();
    assertEquals(TeaserActivity.class.getName(), loginFirst.intent.getComponent().getClassName());

    login("anna.huber@example.at", "Sommer2024");
    // The teaser is never run; the test logs in directly and hands back RESULT_OK as if the teaser
    // had succeeded.
    shadowOf(promotion).receiveResult(loginFirst.intent, Activity.RESULT_OK, null);
    started(promotion, HomeActivity.class);

    // Reusing the first screen's intent opens the same promotion afresh, this time for the
    // logged-in user.
    PromotionActivity again = AppTestSupport.open(PromotionActivity.class, promotion.getIntent());
    waitUntil("promotion", () -> again.title.getText().length() > 0);
    assertFalse(again.actionButton.isEnabled());
  }
}
