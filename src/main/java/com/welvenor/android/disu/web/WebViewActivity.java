/*
 * Shows either an HTML fragment wrapped in markup from string resources or a live web page, and
 * forwards user actions and page events to an injected presenter. onCreate binds the views, then
 * hands the launch intent to the presenter and binds it, so injectDependencies must have set the
 * presenter before that point. The presenter calls back through the WebActivityView methods to
 * choose a mode, drive the two loading layouts, navigate or close. Link clicks, load progress and
 * back presses flow from the WebView to the presenter.
 */
package com.welvenor.android.disu.web;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.ui.ColorUtils;
import com.welvenor.android.disu.core.ui.base.BaseActivity;
import com.welvenor.android.disu.core.ui.widget.LoadingLayout;
import com.welvenor.android.disu.tracking.xiti.XITIChapter;

import javax.inject.Inject;

public class WebViewActivity extends BaseActivity implements WebActivityView {

    public static final String EXTRA_CONTENT = "extra_url";
    public static final String EXTRA_MODE_TYPE = "extra_mode_type";
    public static final String EXTRA_XITI_CHAPTER = "extra_xiti_chapter";
    public static final String EXTRA_XITI_PARAMS = "extra_xiti_PARAMS";

    public static final int MODE_TYPE_STATIC_PAGES = 1;
    public static final int MODE_TYPE_WEB = 2;

    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.tv_loading_progress)
    TextView loadingProgress;
    @BindView(R.id.loading_layout_web)
    LinearLayout loadingLayoutWeb;
    @BindView(R.id.loading_layout_static)
    LoadingLayout loadingLayoutStatic;
    @BindDimen(R.dimen.web_view_side_padding)
    int webViewPadding;
    @BindView(R.id.fl_info_message_container)
    FrameLayout infoMessageContainer;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Inject
    WebViewPresenter presenter;

    /**
     * Tapping the toolbar scrolls the page back to its top-left corner.
     */
    private View.OnClickListener actionBarClickListener =
            new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    webView.scrollTo(0, 0);
                }
            };

    /**
     * The tracking chapter and parameters are sent as extras alongside the mode and URL; the
     * varargs arrive as a String array, which is empty when no parameters are given.
     */
    public static Intent getIntent(Context context, int modeType, String url,
            XITIChapter xitiChapter, String... xitiparams) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_MODE_TYPE, modeType);
        intent.putExtra(EXTRA_CONTENT, url);
        intent.putExtra(EXTRA_XITI_CHAPTER, xitiChapter);
        intent.putExtra(EXTRA_XITI_PARAMS, xitiparams);
        return intent;
    }

    /**
     * Leaves out the tracking extras, so the receiving activity finds no chapter or parameters.
     */
    public static Intent getIntent(Context context, int modeType, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_MODE_TYPE, modeType);
        intent.putExtra(EXTRA_CONTENT, url);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.web_view_activity);
        ButterKnife.bind(this);
        setInfoMessageContainer(infoMessageContainer);
        setCustomActionbarView(toolbar, null, actionBarClickListener, false,
                true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // Both getIntent overloads set the mode extra, so the one-argument init runs only for
        // intents built some other way.
        if (getIntent().hasExtra(EXTRA_MODE_TYPE)) {
            presenter.init(this, getIntent());
        } else {
            presenter.init(this);
        }
        bindPresenter(presenter);
    }

    @Override
    protected void injectDependencies() {
        DaggerWebComponent.builder()
                .appComponent(component())
                .build()
                .inject(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu_light, menu);
        ColorUtils.tintAllMenuIcons(toolbar.getMenu(), ContextCompat.getColor(
                this, R.color.toolbar_dark_content_color));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home and search are handed to the presenter and reported as handled; any other
                // item goes to the superclass.
                presenter.onHomePressed();
                break;
            case R.id.menu_search:
                presenter.onSearchPressed();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so stepping back or leaving is up to the presenter,
        // which is told whether the WebView has history to return to.
        presenter.onBackPressed(webView.canGoBack());
    }

    @Override
    public void setupViewForStaticPages(String url) {
        // The argument is used as HTML content, not fetched: it is placed between the opening and
        // closing tag strings, and the result is loaded directly.
        String html = getString(R.string.offer_description_start_tags) + url +
                getString(R.string.offer_description_end_tags);
        // The cast requires the WebView's layout params to be RelativeLayout params; the side
        // margins come from web_view_side_padding.
        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) webView.getLayoutParams();
        params.setMargins(webViewPadding, 0, webViewPadding, 0);
        webView.setLayoutParams(params);

        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(android.R.attr.windowBackground, typedValue,
                true);

        // windowBackground may resolve to a plain color, which is used directly, or to a drawable
        // resource. The drawable is applied only from API 16, since View.setBackground does not
        // exist earlier.
        if (typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT &&
                typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT) {

            int color = typedValue.data;
            webView.setBackgroundColor(color);
        } else {
            Drawable colorDrawable = getResources().getDrawable(
                    typedValue.resourceId);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                webView.setBackground(colorDrawable);
            }
        }

        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        webView.setWebViewClient(new WebViewClient() {

            // Returning true stops the WebView from loading the clicked URL itself, so the
            // presenter can route it elsewhere; returning false lets the WebView navigate.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return WebViewActivity.this.presenter.shouldOverrideUrlLoading(
                        url);
            }
        });
    }

    @Override
    public void setupViewForWeb(String url) {
        // Both clients are installed before loadUrl, so the first page load already reports link
        // decisions and progress to the presenter.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return WebViewActivity.this.presenter.shouldOverrideUrlLoading(
                        url);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                WebViewActivity.this.presenter.onProgressChanged(newProgress);
            }
        });

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);

        webView.loadUrl(url);
    }

    @Override
    public void setLoadingProgress(String progress) {
        loadingProgress.setText(progress);
    }

    @Override
    public boolean isLoading() {
        // The loading state is read from the web loading layout's visibility, not from the
        // WebView, so it follows calls to showLoadingLayoutWeb and hideLoadingLayoutWeb.
        return loadingLayoutWeb.getVisibility() == View.VISIBLE;
    }

    @Override
    public void navigateToHomeScreen() {
        navigateHomeScreen();
    }

    @Override
    public void openSearchActivity() {
        navigateSearchScreen();
    }

    @Override
    public void openActivityForUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No installed app handles this link; stay on the current page.
        }
    }

    @Override
    public void openExternalBrowser(String url) {
        // Unlike openActivityForUrl, this does not catch ActivityNotFoundException, so the
        // exception reaches the caller when no app can handle the URL.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void showRetryButton() {
        // 1: retry state of the loading layout
        loadingLayoutStatic.setLayoutState(1);
    }

    @Override
    public void showLoadingLayoutStatic() {
        // 0: loading state of the loading layout
        loadingLayoutStatic.setLayoutState(0);
        // The state is set before the layout is shown, so a retry state left from an earlier
        // failure never flashes on screen.
        loadingLayoutStatic.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadingLayoutWeb() {
        loadingLayoutWeb.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingLayoutWeb() {
        loadingLayoutWeb.setVisibility(View.GONE);
    }

    @Override
    public void hideLoadingLayoutStatic() {
        // Hidden with an animation, whereas the web loading layout is hidden at once.
        loadingLayoutStatic.setVisibilityAnimated(View.GONE);
    }

    @Override
    public void goBack() {
        webView.goBack();
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
