/*
 * Robolectric tests of the toolbar's overflow popup. Each test opens the popup once the presenter
 * has its static pages, takes one row by position, checks its title, then clicks it. follow picks
 * up the activity that the click started, and the test drives the new screen through its views and
 * its Robolectric shadow.
 */
package com.welvenor.android.disu.home;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.welvenor.android.disu.App;
import com.welvenor.android.disu.BuildConfig;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.about.AboutActivity;
import com.welvenor.android.disu.web.WebViewActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import static com.welvenor.android.disu.AppTestSupport.click;
import static com.welvenor.android.disu.AppTestSupport.follow;
import static com.welvenor.android.disu.AppTestSupport.server;
import static com.welvenor.android.disu.AppTestSupport.startApp;
import static com.welvenor.android.disu.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pages of the home screen's overflow menu: a static page in the web view and the
 * About screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeMenuPagesTest {

  @BeforeClass
  public static void startServer() throws Exception {
    server();
  }

  /** The update tutorial would come up in front of the home screen first. */
  @Before
  public void updateTutorialSeen() {
    // Runs before each test.
    App.get().component().updateTutorialController().setShouldFetchUpdateTutorial(false);
  }

  @Test
  public void staticPageShowsTheServersTextAndOpensLinksOutside() throws Exception {
    HomeActivity home = startApp();
    // Row 2 is the Impressum page; the title assertion catches a change in row order before the
    // click.
    View row = overflowRow(home, 2);
    assertEquals("Impressum", title(row));
    click(row);
    WebViewActivity page = follow(home, WebViewActivity.class);
    WebView webView = (WebView) page.findViewById(R.id.web_view);
    ShadowWebView shadow = shadowOf(webView);
    // loadDataWithBaseURL is called only once the page's text has come from the server, so the
    // test polls for it.
    waitUntil("static page", () -> shadow.getLastLoadDataWithBaseURL() != null);
    assertTrue(shadow.getLastLoadDataWithBaseURL().data.contains("Firmenbuch FN 123456a"));
    assertEquals(View.GONE, page.findViewById(R.id.loading_layout_static).getVisibility());

    // True means the web view does not load the link itself. The client instead starts a VIEW
    // intent, which the next lines read back.
    assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "https://example.at/agb"));
    Intent browser = shadowOf(page).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, browser.getAction());
    assertEquals("https://example.at/agb", browser.getDataString());

    // Back on this page finishes the activity instead of going back in the web view's history.
    page.onBackPressed();
    assertTrue(page.isFinishing());
  }

  @Test
  public void aboutShowsTheVersionAndLinksToTheStore() throws Exception {
    HomeActivity home = startApp();
    // Row 4 is About; its title is checked against the string resource.
    View row = overflowRow(home, 4);
    assertEquals(home.getString(R.string.menu_about), title(row));
    click(row);
    AboutActivity about = follow(home, AboutActivity.class);
    assertEquals("Version " + BuildConfig.VERSION_NAME,
        ((TextView) about.findViewById(R.id.tv_version_name)).getText().toString());

    // The store row starts a VIEW intent with the store URL for the app's own application id.
    click(about.findViewById(R.id.ll_play_store_container));
    assertEquals("https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID,
        shadowOf(about).getNextStartedActivity().getDataString());
    click(about.findViewById(R.id.btn_close));
    assertTrue(about.isFinishing());
  }

  private static String title(View row) {
    // The row's title lives in tv_menu_item_title.
    return ((TextView) row.findViewById(R.id.tv_menu_item_title)).getText().toString();
  }

  /** Opens the overflow popup once the static pages have come and returns its row. */
  private static View overflowRow(HomeActivity home, int index) throws InterruptedException {
    // Until the static pages arrive the popup could hold fewer rows, and a fixed index would point
    // at another row or at none.
    waitUntil("static pages", () -> !home.presenter.getStaticPages().isEmpty());
    ((Toolbar) home.findViewById(R.id.toolbar)).getMenu()
        .performIdentifierAction(R.id.menu_overflow, 0);
    // The overflow is a PopupWindow, not a menu, so its rows come from the latest popup that
    // Robolectric recorded.
    View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
        .getContentView();
    // Row positions are child positions in content_container.
    return ((ViewGroup) popup.findViewById(R.id.content_container)).getChildAt(index);
  }
}
