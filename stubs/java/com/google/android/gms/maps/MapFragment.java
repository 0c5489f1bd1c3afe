// Stand-in for Google Maps' MapFragment, a renderer that can't be had here: its view is a plain
// placeholder on which the GoogleMap stand-in writes its camera and markers. The map is handed to
// the callback on the main thread, as the real one does once it has loaded.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class MapFragment extends Fragment {
  private GoogleMap map;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    TextView view = new TextView(inflater.getContext());
    view.setBackgroundColor(Color.rgb(0xCF, 0xE8, 0xCF));
    view.setTextColor(Color.rgb(0x20, 0x30, 0x20));
    view.setGravity(Gravity.CENTER);
    if (map != null) {
      map.attachView(view);
    }
    return view;
  }

  @Override
  public void onDestroyView() {
    if (map != null) {
      map.setMyLocationEnabled(false);
      map.attachView(null);
    }
    super.onDestroyView();
  }

  public void getMapAsync(OnMapReadyCallback callback) {
    if (map == null) {
      map = new GoogleMap(getActivity().getApplicationContext());
      if (getView() != null) {
        map.attachView((TextView) getView());
      }
    }
    new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
  }
}
