/*
 * Connects a UserDetailsFragment to its inflated layout. The constructor finds each required view
 * by id under the given root and stores it in the fragment's fields. It also attaches click
 * listeners that forward to the fragment's handler methods. Clickable views are kept in this
 * object's own fields so that unbind can later detach their listeners. unbind reverses the work by
 * nulling the fragment's view fields, removing the listeners and dropping the target, and it may
 * run only once per binding.
 */
package com.welvenor.android.disu.userdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.ui.widget.BetterViewAnimator;
import com.welvenor.android.disu.core.ui.widget.FloatingTextInputWidget;
import com.welvenor.android.disu.core.ui.widget.FontTextView;
import com.welvenor.android.disu.user.AddressFormWidget;
import com.welvenor.android.disu.user.GenderWidget;

/**
 * The type parameter lets subclasses of the fragment reuse this binder. target stays non-null from
 * construction until unbind, and unbind uses null as its already-cleared marker.
 */
public class UserDetailsFragment_ViewBinding<T extends UserDetailsFragment> implements Unbinder {
  protected T target;

  /**
   * These click views are kept only so unbind can remove their listeners. The logout and retry
   * buttons have no field on the fragment, so these fields are their only references here.
   */
  private View genderFemaleClickView;

  private View genderMaleClickView;

  private View forgotPasswordClickView;

  private View saveChangesClickView;

  private View logoutClickView;

  private View retryClickView;

  /**
   * Must run on the UI thread. Each lookup throws if the id is missing from source, and the quoted
   * description names the field or method in the message. A layout lacking any of these views
   * therefore fails here rather than later with a null field.
   */
  @UiThread
  public UserDetailsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.viewAnimator = Utils.findRequiredViewAsType(source, R.id.view_animator, "field 'viewAnimator'", BetterViewAnimator.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", FontTextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.firstNameInput = Utils.findRequiredViewAsType(source, R.id.first_name_input, "field 'firstNameInput'", FloatingTextInputWidget.class);
    target.lastNameInput = Utils.findRequiredViewAsType(source, R.id.last_name_input, "field 'lastNameInput'", FloatingTextInputWidget.class);
    View view;
    // The view is looked up once as a plain View, then cast for the fragment field, while the
    // uncast reference receives the listener. The same pattern repeats for every view that has
    // both a field and a click handler.
    view = Utils.findRequiredView(source, R.id.gender_view_female, "field 'genderWidgetFemale' and method 'onFemaleGenderSelected'");
    target.genderWidgetFemale = Utils.castView(view, R.id.gender_view_female, "field 'genderWidgetFemale'", GenderWidget.class);
    genderFemaleClickView = view;
    // Debouncing listeners filter rapid repeat clicks. The anonymous class captures target, which
    // is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFemaleGenderSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.gender_view_male, "field 'genderWidgetMale' and method 'onMaleGenderSelected'");
    target.genderWidgetMale = Utils.castView(view, R.id.gender_view_male, "field 'genderWidgetMale'", GenderWidget.class);
    genderMaleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMaleGenderSelected();
      }
    });
    target.addressFormWidget = Utils.findRequiredViewAsType(source, R.id.address_form_view, "field 'addressFormWidget'", AddressFormWidget.class);
    // No type is given for these two, so the fragment receives them as plain View fields.
    target.passwordHeader = Utils.findRequiredView(source, R.id.password_header, "field 'passwordHeader'");
    target.passwordSection = Utils.findRequiredView(source, R.id.password_section, "field 'passwordSection'");
    target.currentPassword = Utils.findRequiredViewAsType(source, R.id.current_password, "field 'currentPassword'", FloatingTextInputWidget.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'newPassword'", FloatingTextInputWidget.class);
    target.newPasswordRepeat = Utils.findRequiredViewAsType(source, R.id.new_password_repeat, "field 'newPasswordRepeat'", FloatingTextInputWidget.class);
    view = Utils.findRequiredView(source, R.id.tv_forgot_password, "field 'tvForgotPassword' and method 'onForgotPasswordPressed'");
    target.tvForgotPassword = Utils.castView(view, R.id.tv_forgot_password, "field 'tvForgotPassword'", FontTextView.class);
    forgotPasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPasswordPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_changes, "field 'btnSaveChanges' and method 'onSaveChangesPressed'");
    target.btnSaveChanges = Utils.castView(view, R.id.btn_save_changes, "field 'btnSaveChanges'", Button.class);
    saveChangesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveChangesPressed();
      }
    });
    target.contentScrollView = Utils.findRequiredViewAsType(source, R.id.profile_settings_layout, "field 'contentScrollView'", ScrollView.class);
    // Bound only for its click handler; the fragment gets no field for this button.
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onLogoutPressed'");
    logoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onRetryPressed'");
    retryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryPressed();
      }
    });
  }

  /**
   * Throws on a second call, because the first call sets target to null at its end. Subclasses
   * that override this must call super. The listeners are cleared before the stored click views
   * are dropped, because once those references are nulled they could no longer be detached.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewAnimator = null;
    target.tvEmail = null;
    target.ivAvatar = null;
    target.firstNameInput = null;
    target.lastNameInput = null;
    target.genderWidgetFemale = null;
    target.genderWidgetMale = null;
    target.addressFormWidget = null;
    target.passwordHeader = null;
    target.passwordSection = null;
    target.currentPassword = null;
    target.newPassword = null;
    target.newPasswordRepeat = null;
    target.tvForgotPassword = null;
    target.btnSaveChanges = null;
    target.contentScrollView = null;

    genderFemaleClickView.setOnClickListener(null);
    genderFemaleClickView = null;
    genderMaleClickView.setOnClickListener(null);
    genderMaleClickView = null;
    forgotPasswordClickView.setOnClickListener(null);
    forgotPasswordClickView = null;
    saveChangesClickView.setOnClickListener(null);
    saveChangesClickView = null;
    logoutClickView.setOnClickListener(null);
    logoutClickView = null;
    retryClickView.setOnClickListener(null);
    retryClickView = null;

    // Set last so that the null check at the top rejects any later call.
    this.target = null;
  }
}
