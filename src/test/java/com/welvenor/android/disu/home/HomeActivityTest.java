package com.welvenor.android.disu.home;

import android.support.design.widget.TabLayout;

import com.welvenor.android.disu.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.welvenor.android.disu.AppTestSupport.server;
import static com.welvenor.android.disu.AppTestSupport.startApp;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

  @BeforeClass
  public static void startServer() throws Exception {
    server();
  }

  @Test
  public void opensWithFiveTabs() throws Exception {
    HomeActivity home = startApp();
    TabLayout tabs = (TabLayout) home.findViewById(R.id.tab_layout);
    assertEquals(5, tabs.getTabCount());
  }
}
