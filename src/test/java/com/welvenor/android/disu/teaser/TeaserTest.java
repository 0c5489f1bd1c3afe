/*
 * Runs two Robolectric tests of the logged-out teaser after calling AppTestSupport.server once for
 * the class. The first selects the Profile tab, takes that tab's fragment view, checks that its
 * pager starts on the FEATURES page, and then clicks the login link, the register button and the
 * terms link in turn, checking which activity each one starts. The second opens TeaserActivity for
 * the SHOPPING_LIST case, opens login from it and feeds an OK result back, expecting the teaser to
 * finish with OK as well.
 */
package com.welvenor.android.disu.teaser;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.home.HomeActivity;
import com.welvenor.android.disu.home.HomeTab;
import com.welvenor.android.disu.login.LoginActivity;
import com.welvenor.android.disu.registration.RegisterActivity;
import com.welvenor.android.disu.web.WebViewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.welvenor.android.disu.AppTestSupport.click;
import static com.welvenor.android.disu.AppTestSupport.idle;
import static com.welvenor.android.disu.AppTestSupport.open;
import static com.welvenor.android.disu.AppTestSupport.server;
import static com.welvenor.android.disu.AppTestSupport.startApp;
import static com.welvenor.android.disu.AppTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The login and registration teaser of a logged-out user, in the Profile tab and as its own
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TeaserTest {

  @BeforeClass
  public static void startServer() throws Exception {
    server();
  }

  @Test
  public void profileTabTeaserOpensLoginRegisterAndTheTerms() throws Exception {
    HomeActivity home = startApp();
    ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(HomeTab.PROFILE.value).select();
    idle();
    // The fragment list is indexed by tab value here, so the Profile fragment is taken at
    // HomeTab.PROFILE.value; if the fragments were in another order, this would pick another tab's
    // view.
    View teaser = home.getSupportFragmentManager().getFragments().get(HomeTab.PROFILE.value)
        .getView();
    assertEquals(TeaserFragment.FEATURES,
        ((ViewPager) teaser.findViewById(R.id.viewpager)).getCurrentItem());

    click(teaser.findViewById(R.id.tv_login));
    started(home, LoginActivity.class);
    click(teaser.findViewById(R.id.btn_register));
    started(home, RegisterActivity.class);
    click(teaser.findViewById(R.id.tv_terms_and_condition_link));
    // The page titled "AGBs" on the server.
    assertEquals("7", started(home, WebViewActivity.class).getStringExtra(WebViewActivity.EXTRA_CONTENT));
  }

  @Test
  public void teaserScreenClosesWithSuccessAfterALogin() throws Exception {
    startApp();
    TeaserActivity teaser = open(TeaserActivity.class,
        TeaserActivity.getIntent(RuntimeEnvironment.getApplication(),
            TeaserFragment.SHOPPING_LIST));
    click(teaser.findViewById(R.id.tv_login));
    Intent login = started(teaser, LoginActivity.class);

    // Hands the teaser an OK result, with no data Intent, for the request that started
    // LoginActivity, as if that screen had returned.
    shadowOf(teaser).receiveResult(login, Activity.RESULT_OK, null);
    idle();
    // The teaser must both finish and pass the OK on to its own caller.
    assertTrue(teaser.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(teaser).getResultCode());
  }
}
