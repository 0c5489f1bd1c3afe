/*
 * Shows the teaser screen: a two-page ViewPager with a circle indicator, a terms link, and login
 * and register actions. The page to open is stored in the fragment arguments by getInstance and
 * read back in onActivityCreated, which passes it to the presenter. Taps go straight to the
 * presenter, and the presenter calls back through the TeaserView methods to switch page, navigate
 * or show errors. Views are bound in onCreateView and the host activity is captured in
 * onActivityCreated, so those callbacks rely on both having run.
 */
package com.welvenor.android.disu.teaser;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.ui.base.BaseActivity;
import com.welvenor.android.disu.core.ui.base.BaseFragment;
import com.welvenor.android.disu.login.LoginActivity;
import com.welvenor.android.disu.registration.RegisterActivity;
import com.welvenor.android.disu.web.WebViewActivity;
import com.viewpagerindicator.CirclePageIndicator;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Inject;

public class TeaserFragment extends BaseFragment implements TeaserView {

    /**
     * Page indices: FEATURES is position 0 and SHOPPING_LIST is position 1. They match
     * TeaserPagerAdapter, where 0 selects the first page and any other position selects the
     * second.
     */
    public static final int FEATURES = 0;
    public static final int SHOPPING_LIST = 1;

    /**
     * Arguments key written by getInstance and read only in onActivityCreated.
     */
    private static final String EXTRA_TEASER_PAGE = "login_teaser_page";

    @BindView(R.id.root) View root;
    @BindView(R.id.viewpager) ViewPager viewPager;
    @BindView(R.id.pager_indicator) CirclePageIndicator vpIndicator;
    @BindView(R.id.tv_terms_and_condition_link) TextView tvTermsAndConditionLink;

    @Inject TeaserPresenter presenter;

    /**
     * Set in onActivityCreated and null before that, so the navigation and error callbacks must
     * not arrive earlier.
     */
    private BaseActivity activity;

    public static TeaserFragment getInstance(@TeaserPage int loginPage) {
        final Bundle args = new Bundle();
        args.putInt(EXTRA_TEASER_PAGE, loginPage);

        TeaserFragment fragment = new TeaserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.auth_fragment, container, false);

        ButterKnife.bind(this, view);

        // The cast assumes the root background in auth_fragment is a GradientDrawable; any other
        // drawable throws a ClassCastException here.
        final GradientDrawable background = (GradientDrawable) root.getBackground();
        background.setGradientRadius(getResources().getDimension(R.dimen.auth_background_radius));

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (BaseActivity) getActivity();
        viewPager.setAdapter(new TeaserPagerAdapter(getContext()));
        vpIndicator.setViewPager(viewPager);
        tvTermsAndConditionLink.setText(Html.fromHtml(getString(R.string.auth_terms_and_conditions_link)));

        // Without the key the presenter is started with the view alone; with the key, the stored
        // page index is passed along.
        if (getArguments() != null && getArguments().containsKey(EXTRA_TEASER_PAGE)) {
            presenter.init(this, getArguments().getInt(EXTRA_TEASER_PAGE));
        } else {
            presenter.init(this);
        }

        // Called after init, so the presenter is already set up when it is bound.
        bindPresenter(presenter);
    }

    @Override
    protected void injectDependencies() {
        // A new component is built on every call, so the per-activity presenter is shared only
        // within this one component instance.
        DaggerTeaserComponent.builder()
                .appComponent(component())
                .build()
                .inject(this);
    }

    @OnClick(R.id.tv_terms_and_condition_link)
    public void onTermsAndConditionLinkPressed() {
        presenter.onTermsAndConditionLinkPressed();
    }

    @OnClick(R.id.tv_login)
    public void onLoginPressed() {
        presenter.onLoginPressed();
    }

    @OnClick(R.id.btn_register)
    public void onRegisterPressed() {
        presenter.onRegisterPressed();
    }

    @Override
    public void setTeaserPage(int pageIndex) {
        viewPager.setCurrentItem(pageIndex);
    }

    @Override
    public void navigateToLoginScreen() {
        // The intent is started from the host activity, so the result for request code 10 comes
        // back to the activity's onActivityResult, not to this fragment's.
        activity.startActivityForResult(new Intent(getContext(), LoginActivity.class), 10);
    }

    @Override
    public void navigateToRegistrationScreen() {
        activity.startActivityForResult(new Intent(getContext(), RegisterActivity.class), 10);
    }

    @Override
    public void showGeneralApiErrorMessage() {
        activity.showErrorMessage(getString(R.string.general_api_error_message));
    }

    @Override
    public void openWebView(String id) {
        startActivity(WebViewActivity.getIntent(getContext(), 1, id));
    }

    /**
     * SOURCE retention means only tools check this constraint; at runtime getInstance still
     * accepts any int.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({FEATURES, SHOPPING_LIST})
    public @interface TeaserPage {
    }
}
