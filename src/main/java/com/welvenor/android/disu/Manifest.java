package com.welvenor.android.disu;

public final class Manifest {
  public static final class permission {
    /**
     * Scoped by the application id, not by this Java package, so it must change together with
     * APPLICATION_ID.
     */
    public static final String C2D_MESSAGE="com.welvenor.android.wgw.permission.C2D_MESSAGE";
  }
}
