package com.welvenor.android.disu.shoppinglist;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.home.HomeActivity;
import com.welvenor.android.disu.home.HomeTab;
import com.welvenor.android.disu.AppTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.welvenor.android.disu.AppTestSupport.idle;
import static com.welvenor.android.disu.AppTestSupport.login;
import static com.welvenor.android.disu.AppTestSupport.startApp;
import static com.welvenor.android.disu.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ShoppingListTest {

  @BeforeClass public static void server() throws Exception {
    AppTestSupport.server();
  }

  @Test public void explore() throws Exception {
    HomeActivity home = startApp();
    home.openTab(HomeTab.SHOPPING_LIST);
    idle();
    View nonLogged = home.findViewById(R.id.fl_non_logged_container);
    System.out.println("nonlogged visible " + (nonLogged != null ? nonLogged.getVisibility() : -1));
    login("anna.huber@example.at", "Sommer2024");
    idle();
    RecyclerView list = (RecyclerView) home.findViewById(R.id.rv_shopping_list);
    waitUntil("list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    System.out.println("items " + list.getAdapter().getItemCount());
  }
}
