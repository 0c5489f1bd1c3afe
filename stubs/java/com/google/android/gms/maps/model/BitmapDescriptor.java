// Stand-in for Google Maps' BitmapDescriptor: the image of a marker (not drawn by the stand-in).
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
  BitmapDescriptor() {
  }
}
