/*
 * Hosts the teaser flow. It is opened with a page index, asks its injected presenter to show that
 * page as a TeaserFragment, and reports a successful child result back to its caller before
 * finishing. The presenter drives every screen change through the TeaserActivityView methods this
 * activity implements.
 */
package com.welvenor.android.disu.teaser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.ui.base.BaseActivity;

import javax.inject.Inject;

public class TeaserActivity extends BaseActivity implements TeaserActivityView {

  /**
   * Key shared by getIntent and onCreate; a launch without it falls back to page 0.
   */
  private static final String EXTRA_TEASER_PAGE = "login_teaser_page";

  @Inject
  TeaserActivityPresenter presenter;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  public static Intent getIntent(Context context, int loginPage) {
    Intent intent = new Intent(context, TeaserActivity.class);
    intent.putExtra(EXTRA_TEASER_PAGE, loginPage);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must exist before ButterKnife.bind. Binding must come before
    // setCustomActionbarView, since toolbar is null until bound.
    setLayout(R.layout.auth_menu_activity);

    ButterKnife.bind(this);

    setCustomActionbarView(
        toolbar,
        R.string.auth_menu_activity_dialog_mode_title,
        false,
        true);

    presenter.init(this, getIntent().getIntExtra(EXTRA_TEASER_PAGE, 0));
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only the OK flag and the request code are forwarded; the returned Intent is not passed on.
    presenter.onActivityResult(resultCode == RESULT_OK, requestCode);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      // The toolbar's up arrow closes the screen through the presenter, and the item then still
      // goes to the base handler.
      presenter.onBackPressed();
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void setTeaserPage(int pageIndex) {
    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
    ft.add(R.id.content_container, TeaserFragment.getInstance(pageIndex), "auth");
    ft.commit();
  }

  @Override
  public void setResultSuccess() {
    setResult(RESULT_OK);
  }


  @Override
  public void close() {
    finish();
  }

  @Override
  protected boolean nonLoggedOnly() {
    return true;
  }

  @Override
  protected void injectDependencies() {
    // A new TeaserComponent is built on each injection, so every activity instance gets its own
    // presenter.
    DaggerTeaserComponent.builder()
        .appComponent(component())
        .build()
        .inject(this);
  }

  @Override
  public Context getContext() {
    return this;
  }
}
