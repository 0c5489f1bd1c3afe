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
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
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
    System.out.println("ITEMS " + list.getAdapter().getItemCount() + " prio " + offer.priorityOffersBtn.getVisibility());
    shot(offer, "/tmp/offer.png");
  }

  static void shot(android.app.Activity a, String file) throws Exception {
    android.view.View decor = a.getWindow().getDecorView();
    android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
    decor.draw(new android.graphics.Canvas(bitmap));
    try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
      bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
    }
  }
}
