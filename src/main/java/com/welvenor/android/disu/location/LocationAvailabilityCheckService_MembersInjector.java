/*
 * Fills the tracker field of a LocationAvailabilityCheckService from a Tracker provider, asking
 * the provider anew on each injection.
 */
package com.welvenor.android.disu.location;

import com.welvenor.android.disu.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "PMD.MethodNamingConventions",
    "PMD.UselessParentheses",
    "PMD.LocalVariableCouldBeFinal",
    "PMD.UseVarargs"
})
public final class LocationAvailabilityCheckService_MembersInjector implements MembersInjector<LocationAvailabilityCheckService> {
  private final Provider<Tracker> trackerProvider;

  public LocationAvailabilityCheckService_MembersInjector(Provider<Tracker> trackerProvider) {  
    // The assert applies only with assertions enabled. Otherwise a null provider surfaces on the
    // first injection.
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<LocationAvailabilityCheckService> create(Provider<Tracker> trackerProvider) {  
      return new LocationAvailabilityCheckService_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(LocationAvailabilityCheckService instance) {  
    // A null service fails here with a clear NullPointerException, rather than at the field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.tracker = trackerProvider.get();
  }

  // A static single-field variant without that check, so a null instance fails at the assignment
  // instead.
  public static void injectTracker(LocationAvailabilityCheckService instance, Provider<Tracker> trackerProvider) {
    instance.tracker = trackerProvider.get();
  }
}
