/*
 * Shows a dialog that explains the location permission, using the layout named by getLayoutResId.
 * After the activity is created the icon is tinted with the accent color. The confirm button is
 * forwarded to a Listener, which until setListener is called is a default that only writes a debug
 * log.
 */
package com.welvenor.android.disu.location;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.ui.ColorUtils;
import com.welvenor.android.disu.core.ui.base.InfoDialogFragment;

import timber.log.Timber;

public class LocationPermissionInfoFragment extends InfoDialogFragment {

  @BindView(R.id.iv_icon) AppCompatImageView icon;

  private Listener listener;

  public LocationPermissionInfoFragment() {
    super();

    // The default listener lets onConfirmPressed run without a null check.
    this.listener = Listener.NULL_LISTENER;
  }

  public static LocationPermissionInfoFragment getInstance() {
    return new LocationPermissionInfoFragment();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Runs in onActivityCreated, so the fragment is attached and getContext() returns its host
    // context.
    ColorUtils.setDrawableTint(icon.getDrawable(), ContextCompat.getColor(getContext(), R.color.accent));
  }

  @Override
  public int getLayoutResId() {
    return R.layout.location_permission_info_dialog_fragment;
  }

  /**
   * Left empty because nothing in this fragment needs injection.
   */
  @Override
  protected void injectDependencies() { }

  public void setListener(@NonNull Listener listener) {
    this.listener = listener;
  }

  @OnClick(R.id.btn_confirm)
  public void onConfirmPressed() {
    listener.onConfirmPressed();
  }

  public interface Listener {
    void onConfirmPressed();

    /**
     * Only writes a Timber debug line, so a confirm press with no listener set has no other
     * effect.
     */
    Listener NULL_LISTENER = () -> Timber.d("On confirm pressed!");
  }
}
