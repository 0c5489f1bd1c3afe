/*
 * Shows the about screen as a dialog-style activity and hands every user action to an injected
 * AboutPresenter. onCreate inflates the layout, binds views with ButterKnife, tints the close
 * button and then calls presenter.init, which calls back into setupView. Clicks and the back key
 * go to the presenter, which answers through navigateToUrl or close.
 */
package com.welvenor.android.disu.about;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.ui.ColorUtils;
import com.welvenor.android.disu.core.ui.base.DialogActivity;

import javax.inject.Inject;

public class AboutActivity extends DialogActivity implements AboutView {

    public static Intent getIntent(Context context) {
        return new Intent(context, AboutActivity.class);
    }

    @BindView(R.id.tv_version_name) TextView tvVersionName;

    @BindView(R.id.tv_google_play_store_link) TextView tvGooglePlayStoreLink;

    @BindView(R.id.tv_welvenor_link) TextView tvWelvenorLink;

    @BindView(R.id.btn_close) ImageButton close;

    @Inject AboutPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.about_activity);
        // The bound fields stay null until this call, so the tint and presenter.init must come
        // after it.
        ButterKnife.bind(this);
        ColorUtils.setDrawableTint(close.getDrawable(),
                ContextCompat.getColor(this, R.color.about_activity_close_button_color));
        // Needs presenter already injected by injectDependencies; init immediately calls setupView
        // on this activity.
        presenter.init(this);
    }

    /**
     * Builds an AboutComponent on top of the app component returned by component(). It then fills
     * presenter and the base-class fields of this activity.
     */
    @Override protected void injectDependencies() {
        DaggerAboutComponent.builder()
                .appComponent(component())
                .build()
                .inject(this);
    }

    /**
     * Back does not call super; the presenter decides, and AboutPresenterImpl closes with the same
     * slide animation as the close button.
     */
    @Override public void onBackPressed() {
        presenter.onBackPressed();
    }

    @Override public void setupView(String versionName) {
        tvGooglePlayStoreLink.setText(Html.fromHtml(getString(R.string.about_activity_rate_us)));
        tvVersionName.setText(
                String.format(getString(R.string.about_activity_version_name_format), versionName));
        tvWelvenorLink.setText(Html.fromHtml(getString(R.string.about_activity_developed_by_welvenor)));
    }

    @Override public void navigateToUrl(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @OnClick(R.id.ll_play_store_container)
    public void onGooglePlayStorePressed() {
        presenter.onGooglePlayInfoPressed();
    }

    @OnClick(R.id.ll_welvenor_container)
    public void onWelvenorLinkPressed() {
        presenter.onWelvenorInfoPressed();
    }

    @OnClick(R.id.btn_close)
    public void onClosePressed() {
        presenter.onClosePressed();
    }

    @Override public void close() {
        finish();
        // Called right after finish, this replaces the default exit animation with the two slide
        // animations.
        overridePendingTransition(R.anim.translate_in_left, R.anim.translate_out_right);
    }
}
