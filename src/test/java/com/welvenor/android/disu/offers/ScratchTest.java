package com.welvenor.android.disu.offers;

import android.support.v7.widget.RecyclerView;

import com.welvenor.android.disu.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static com.welvenor.android.disu.offers.OffersTestSupport.*;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
  @BeforeClass public static void server() throws Exception {
    OffersTestSupport.server();
  }

  @Test public void scratch() throws Exception {
    ShadowLog.stream = System.out;
    OfferActivity offer = open(OfferActivity.class, OfferActivity.getIntent(RuntimeEnvironment.getApplication(), 2));
    RecyclerView list = (RecyclerView) offer.findViewById(R.id.rv_offer_details);
    waitUntil("offer details", () -> list.getAdapter() != null);
    OfferHeaderWidget header = find(list, OfferHeaderWidget.class);
    System.out.println("TITLE " + header.tvOfferTitle.getText());
  }
}
