package com.welvenor.android.disu.nearby;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.home.HomeActivity;

import static com.welvenor.android.disu.AppTestSupport.device;
import static com.welvenor.android.disu.AppTestSupport.idle;
import static com.welvenor.android.disu.AppTestSupport.waitUntil;

/**
 * What the Nearby and facility tests share: the Nearby list of the app's start, its facility rows
 * and this installation's subscriptions on the server.
 */
public final class NearbyTestSupport {

  private NearbyTestSupport() {
  }

  /** The Nearby tab's list once its facilities have arrived. */
  public static RecyclerView nearbyList(HomeActivity home) throws InterruptedException {
    RecyclerView list = (RecyclerView) home.findViewById(R.id.rv_nearby_facilities);
    waitUntil("nearby facilities", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
    return list;
  }

  /** The facility row at the position, scrolled into view (null while the list reloads). */
  public static NearbyFacilityWidget row(RecyclerView list, int position) {
    list.scrollToPosition(position);
    idle();
    View row = list.getLayoutManager().findViewByPosition(position);
    return row instanceof NearbyFacilityWidget ? (NearbyFacilityWidget) row : null;
  }

  public static String name(NearbyFacilityWidget row) {
    return row == null ? null
        : ((TextView) row.facilityInfoItemWidget.findViewById(R.id.tv_name)).getText().toString();
  }

  /** The position of the facility of that name in the list. */
  public static int position(RecyclerView list, String facility) {
    for (int position = 1; position < list.getAdapter().getItemCount(); position++) {
      if (facility.equals(name(row(list, position)))) {
        return position;
      }
    }
    throw new AssertionError("not in the list: " + facility);
  }

  /** Taps the facility of that name in the Nearby list, the way a user opens its screen. */
  public static void openFacility(HomeActivity home, String facility) throws InterruptedException {
    RecyclerView list = nearbyList(home);
    row(list, position(list, facility)).facilityInfoItemWidget.performClick();
    idle();
  }

  /** Whether this installation's device holds the subscription on the server. */
  public static boolean subscribed(String key) {
    JsonObject device = device();
    return device != null && device.getAsJsonObject("scope").getAsJsonObject("subscriptions").has(key);
  }
}
