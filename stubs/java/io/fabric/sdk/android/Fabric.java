// Stand-in for Fabric, the crash-reporting service's set-up: keeps the kits it is started with, so
// that each kit's getInstance finds its own.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class Fabric {
  private static final Map<Class<? extends Kit>, Kit> KITS = new HashMap<>();
  private static final Fabric INSTANCE = new Fabric();

  private Fabric() {
  }

  public static synchronized Fabric with(Context context, Kit... kits) {
    for (Kit kit : kits) {
      KITS.put(kit.getClass(), kit);
    }
    return INSTANCE;
  }

  /** The kit started with Fabric.with, or null before that. */
  public static synchronized <T extends Kit> T getKit(Class<T> type) {
    return type.cast(KITS.get(type));
  }
}
