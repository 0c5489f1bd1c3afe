/*
 * Event that carries a single flag, fixed at construction, saying whether automatic location
 * retrieval is in use.
 */
package com.welvenor.android.disu.location.event;

public class AutomaticLocationRetrievalChangeEvent {

  private final boolean usingAutomaticLocation;

  public AutomaticLocationRetrievalChangeEvent(boolean usingAutomaticLocation) {
    this.usingAutomaticLocation = usingAutomaticLocation;
  }

  public boolean isUsingAutomaticLocation() {
    return usingAutomaticLocation;
  }
}
