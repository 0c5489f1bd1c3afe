package com.welvenor.android.disu.nearby;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.facilities.FacilityInfoItemWidget;
import com.welvenor.android.disu.home.HomeActivity;
import com.welvenor.android.disu.stores.StoreActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.welvenor.android.disu.AppTestSupport.follow;
import static com.welvenor.android.disu.AppTestSupport.server;
import static com.welvenor.android.disu.AppTestSupport.startApp;
import static com.welvenor.android.disu.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

/**
 * N1: the Nearby tab of the app's start lists the facilities near the user with their content cards,
 * and a facility opens its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class NearbyFragmentTest {

  @BeforeClass
  public static void startServer() throws Exception {
    server();
  }

  @Test
  public void listsNearbyFacilitiesAndOpensOne() throws Exception {
    HomeActivity home = startApp();
    RecyclerView list = (RecyclerView) home.findViewById(R.id.rv_nearby_facilities);
    waitUntil("nearby facilities", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);

    NearbyFacilityWidget row = (NearbyFacilityWidget) list.getLayoutManager().findViewByPosition(1);
    FacilityInfoItemWidget info = row.facilityInfoItemWidget;
    String name = ((TextView) info.findViewById(R.id.tv_name)).getText().toString();
    System.out.println("first: " + name + " count " + list.getAdapter().getItemCount());
    info.performClick();
    StoreActivity store = follow(home, StoreActivity.class);
    waitUntil("store", () -> ((TextView) store.findViewById(R.id.toolbar_title)).getText().length() > 0);
    assertEquals(name, ((TextView) store.findViewById(R.id.toolbar_title)).getText().toString());
  }
}
