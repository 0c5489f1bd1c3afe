/*
 * Carries one Address as an event payload, set at construction and read back through the getter.
 */
package com.welvenor.android.disu.location.event;

import android.location.Address;

public class AddressUpdateEvent {

  private Address address;

  public AddressUpdateEvent(Address address) {
    this.address = address;
  }

  public Address getAddress() {
    return address;
  }
}
