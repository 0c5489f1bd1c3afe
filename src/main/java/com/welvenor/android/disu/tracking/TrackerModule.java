/*
 * Dagger module that builds the application-wide tracking graph. The five concrete trackers are
 * each built from their own collaborators, such as the preference-backed PaidViewsStorage, the
 * device-specific SpringMobile instance and a shared OkHttpClient. The aggregate provider then
 * bundles them into an ordered set with a dedicated single-thread executor and exposes the result
 * as the Tracker every caller injects. Every provider here is PerApplication, and the named
 * paid-views preference links two of them.
 */
package com.welvenor.android.disu.tracking;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.welvenor.android.disu.core.LocaleController;
import com.welvenor.android.disu.core.prefs.StringPreference;
import com.welvenor.android.disu.core.ui.DeviceType;
import com.welvenor.android.disu.core.ui.FormattingHelper;
import com.welvenor.android.disu.di.qualifiers.ApplicationContext;
import com.welvenor.android.disu.di.scopes.PerApplication;
import com.welvenor.android.disu.location.LocationController;
import com.welvenor.android.disu.loyalty.LoyaltyPointsController;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.tracking.external.ThirdPartyTracker;
import com.welvenor.android.disu.tracking.loyalty.LoyaltyTracker;
import com.welvenor.android.disu.tracking.oewa.OEWATracker;
import com.welvenor.android.disu.tracking.oewa.OEWAUtils;
import com.welvenor.android.disu.tracking.paid.PaidTracker;
import com.welvenor.android.disu.tracking.paid.PaidViewsStorage;
import com.welvenor.android.disu.tracking.xiti.XitiProvider;
import com.welvenor.android.disu.tracking.xiti.XitiProviderImpl;
import com.welvenor.android.disu.tracking.xiti.XitiTracker;
import com.welvenor.android.disu.tracking.xiti.XitiUtils;
import com.welvenor.android.disu.user.UserController;

import dagger.Provides;

import de.spring.mobile.SpringMobile;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.inject.Named;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

@dagger.Module
public final class TrackerModule {

  /**
   * Injects every concrete tracker by its own type, so each one must also be provided, and this
   * method is the only place that joins them under the Tracker interface.
   */
  @Provides
  @PerApplication
  Tracker provideAggregateTracker(XitiTracker xitiTracker,
                                  OEWATracker oewaTracker,
                                  PaidTracker paidTracker,
                                  ThirdPartyTracker thirdPartyTracker,
                                  LoyaltyTracker loyaltyTracker) {
    // LinkedHashSet iterates in insertion order, so any walk over the set sees Xiti, Paid,
    // ThirdParty, Loyalty and then OEWA, which differs from the parameter order above.
    Set<Tracker> trackers = new LinkedHashSet<>();

    trackers.add(xitiTracker);
    trackers.add(paidTracker);
    trackers.add(thirdPartyTracker);
    trackers.add(loyaltyTracker);
    trackers.add(oewaTracker);

    // Each call creates a new executor whose single worker thread runs submitted tasks one at a
    // time in submission order.
    Executor executor = Executors.newSingleThreadExecutor();
    return new AggregateTracker(trackers, executor);
  }

  @Provides
  @PerApplication
  XitiTracker provideXitiTracker(@ApplicationContext Context context,
                                 XitiUtils xitiUtils,
                                 LocaleController localeController,
                                 FormattingHelper formattingHelper,
                                 CharacterSanitizer characterSanitizer,
                                 XitiProvider xitiProvider) {
    return new XitiTracker(context, xitiUtils, localeController, formattingHelper, characterSanitizer, xitiProvider);
  }

  @Provides
  @PerApplication
  XitiProvider xitiProvider(@ApplicationContext Context context,
                            DeviceType deviceType,
                            UserController userController,
                            EventBus eventBus) {
    // The constructor expects the event bus second, ahead of the device type and user controller,
    // which differs from this method's parameter order.
    return new XitiProviderImpl(context, eventBus, deviceType, userController);
  }

  @Provides
  @PerApplication
  OEWATracker provideOEWATracker(SpringMobile springMobile,
                                 DeviceType deviceType,
                                 OEWAUtils oewaUtils) {
    return new OEWATracker(springMobile, deviceType, oewaUtils);
  }

  @Provides
  @PerApplication
  PaidTracker providePaidTracker(DataRepository dataRepository,
                                 LocationController locationController,
                                 PaidViewsStorage paidViewsStorage) {
    return new PaidTracker(dataRepository, locationController, paidViewsStorage);
  }

  @Provides
  @PerApplication
  PaidViewsStorage providePaidViewsStorage(Gson gson, @Named("paidViewsPreference") StringPreference paidViewsPref) {
    return new PaidViewsStorage(gson, paidViewsPref);
  }

  @Provides
  @Named("paidViewsPreference")
  @PerApplication
  StringPreference paidViewsPreference(SharedPreferences sharedPreferences) {
    // Stored under the key "paid_views", with "[]", an empty JSON array, as the default text when
    // nothing has been saved yet.
    return new StringPreference(sharedPreferences, "paid_views", "[]");
  }

  @Provides
  @PerApplication
  ThirdPartyTracker provideThirdPartyTracker(OkHttpClient okHttpClient) {
    // Shares the injected OkHttpClient rather than building its own.
    return new ThirdPartyTracker(okHttpClient);
  }

  @Provides
  @PerApplication
  LoyaltyTracker provideLoyaltyTracker(DataRepository dataRepository,
                                       UserController userController,
                                       EventBus eventBus,
                                       LoyaltyPointsController loyaltyPointsController) {
    return new LoyaltyTracker(dataRepository, userController, eventBus, loyaltyPointsController);
  }

  @Provides
  @PerApplication
  SpringMobile provideSpringMobile(@ApplicationContext Context context, DeviceType deviceType) {
    // Only isTablet10 selects the tablet identifiers; every other device type takes the phone
    // branch.
    SpringMobile mobile;

    // Tablets and phones are measured under separate site/app identifiers
    if (deviceType.isTablet10()) {
      mobile = new SpringMobile("SPRING_SITE_ID_TABLET", "SPRING_APP_NAME_TABLET", context);
    } else {
      mobile = new SpringMobile("SPRING_SITE_ID_PHONE", "SPRING_APP_NAME_PHONE", context);
    }

    // Debug is set to false the same way on both branches before the instance is returned.
    mobile.setDebug(false);
    return mobile;
  }
}
