/*
 * Builds SmartAdInfo ad requests for each screen and loads them into SmartAdWidget views. The
 * create methods choose format IDs and list positions from SmartAdConstants according to
 * deviceType.isTablet10(). All of them then go through createSmartAdInfo, which applies page and
 * target overrides from AdServerTargeting and records the current location. loadBanner hands an
 * info to the widget with a response handler that resizes the widget on success, collapses it on
 * failure, and then tells the optional listener. Because an info is built before it is loaded, its
 * coordinates reflect the location when it was built, not when it was loaded.
 */
package com.welvenor.android.disu.banners;

import android.support.annotation.Nullable;

import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.ui.SASAdView;
import com.welvenor.android.disu.core.model.AdServerTargeting;
import com.welvenor.android.disu.core.model.SmartAdInfo;
import com.welvenor.android.disu.core.ui.DeviceType;
import com.welvenor.android.disu.core.utils.Strings;
import com.welvenor.android.disu.di.scopes.PerApplication;
import com.welvenor.android.disu.location.LocationController;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

@PerApplication
public class BannerUIController {

  /**
   * Queried on every create call, so format and position choices follow its current answer rather
   * than a value cached at construction.
   */
  private final DeviceType deviceType;
  /**
   * Read only in createSmartAdInfo, once for each info that is built.
   */
  private final LocationController locationController;

  @Inject
  public BannerUIController(DeviceType deviceType, LocationController locationController) {
    this.deviceType = deviceType;
    this.locationController = locationController;
  }

  /**
   * Loads without a listener, so only the widget's resize animation reacts to the result.
   */
  public void loadBanner(final SmartAdWidget smartAdWidget, final SmartAdInfo smartAdInfo) {
    loadBanner(smartAdWidget, smartAdInfo, null);
  }

  /**
   * The handler runs the widget animation first and notifies the listener second. When listener is
   * null, the callbacks only animate. The same smartAdInfo is captured for the log messages on
   * both paths.
   */
  public void loadBanner(final SmartAdWidget smartAdWidget, final SmartAdInfo smartAdInfo, @Nullable final BannerLoadingListener listener) {
    smartAdWidget.bindTo(
        smartAdInfo,
        new SASAdView.AdResponseHandler() {

          @Override
          public void adLoadingCompleted(SASAdElement adElement) {
            Timber.d("SmartAd - ad loading completed (%s).", smartAdInfo);

            // Resizes the widget to the returned ad's portrait size before the listener hears of
            // the success.
            smartAdWidget.animateResizeSuccess(adElement);
            if (listener != null) {
              listener.onAdLoadingComplete();
            }
          }

          @Override
          public void adLoadingFailed(Exception e) {
            Timber.d("SmartAd - ad loading failed (%s): %s", smartAdInfo, e.getMessage());

            // A failure animates the widget's height down to 0, so the empty slot takes no space.
            smartAdWidget.animateResizeFailure();
            if (listener != null) {
              listener.onAdLoadingFailure();
            }
          }
        }
    );
  }

  /**
   * Single ad at fixed position 0 with isMaster true. Only the format ID differs between tablet
   * and handset.
   */
  public SmartAdInfo createHomeScreenSmartAdInfo(@Nullable AdServerTargeting adServerTargeting) {
    return createSmartAdInfo(
        0,
        deviceType.isTablet10()
            ? SmartAdConstants.FORMAT_ID_HOMESCREEN_TABLET
            : SmartAdConstants.FORMAT_ID_HOMESCREEN_HANDSET,
        true,  // Should be true if its the first banner on the screen.
        adServerTargeting);
  }

  /**
   * Same structure as the home screen info. With the current constants, both screens also resolve
   * to the same format IDs.
   */
  public SmartAdInfo createCatalogueSmartAdInfo(@Nullable AdServerTargeting adServerTargeting) {
    return createSmartAdInfo(
        0,
        deviceType.isTablet10()
            ? SmartAdConstants.FORMAT_ID_CATALOGUE_TABLET
            : SmartAdConstants.FORMAT_ID_CATALOGUE_HANDSET,
        true,  // Should be true if its the first banner on the screen.
        adServerTargeting);
  }

  /**
   * Returns one ad or three, depending on itemCount compared with the first-banner position. On a
   * handset the threshold is 9: itemCount 5 yields a single ad at position 6, just after the last
   * item, while itemCount 9 or more yields ads at 9, 18 and 27. On a tablet the threshold is 17
   * and the three positions are 17, 34 and 51. Only the first ad in either case has isMaster true.
   */
  public List<SmartAdInfo> createStoreOfferListAdInfos(int itemCount, @Nullable AdServerTargeting adServerTargeting) {
    // 9 or 17. Depends if in that screen there will be 3 smart ads or only one
    // The first ad has to be at this position.
    final int firstPositionThreshold = deviceType.isTablet10()
        ? SmartAdConstants.POSITION_STORE_LIST_FIRST_BANNER_TAB10
        : SmartAdConstants.POSITION_STORE_LIST_FIRST_BANNER_NOT_TAB10;

    final List<SmartAdInfo> infos = new ArrayList<>();

    // The comparison is strict, so an itemCount equal to the threshold takes the three-ad branch.
    if (itemCount < firstPositionThreshold) {
      // Threshold is not met. Display just one smart ad.
      infos.add(
          createSmartAdInfo(
              itemCount + 1,
              deviceType.isTablet10()
                  ? SmartAdConstants.FORMAT_ID_STORE_LIST_FIRST_BANNER_TAB10
                  : SmartAdConstants.FORMAT_ID_STORE_LIST_FIRST_BANNER_NOT_TAB10,
              true,
              adServerTargeting));
    } else {
      // Threshold is met. Add 3 smart ads to the list.
      infos.add(
          createSmartAdInfo(
              deviceType.isTablet10()
                  ? SmartAdConstants.POSITION_STORE_LIST_FIRST_BANNER_TAB10
                  : SmartAdConstants.POSITION_STORE_LIST_FIRST_BANNER_NOT_TAB10,
              deviceType.isTablet10()
                  ? SmartAdConstants.FORMAT_ID_STORE_LIST_FIRST_BANNER_TAB10
                  : SmartAdConstants.FORMAT_ID_STORE_LIST_FIRST_BANNER_NOT_TAB10,
              true,
              adServerTargeting));

      // The second and third ads are added even when itemCount is below their positions. For
      // example, itemCount 10 on a handset still gets ads at 18 and 27.
      infos.add(
          createSmartAdInfo(
              deviceType.isTablet10()
                  ? SmartAdConstants.POSITION_STORE_LIST_SECOND_BANNER_TAB10
                  : SmartAdConstants.POSITION_STORE_LIST_SECOND_BANNER_NOT_TAB10,
              deviceType.isTablet10()
                  ? SmartAdConstants.FORMAT_ID_STORE_LIST_SECOND_BANNER_TAB10
                  : SmartAdConstants.FORMAT_ID_STORE_LIST_SECOND_BANNER_NOT_TAB10,
              false,
              adServerTargeting));

      infos.add(
          createSmartAdInfo(
              deviceType.isTablet10()
                  ? SmartAdConstants.POSITION_STORE_LIST_THIRD_BANNER_TAB10
                  : SmartAdConstants.POSITION_STORE_LIST_THIRD_BANNER_NOT_TAB10,
              deviceType.isTablet10()
                  ? SmartAdConstants.FORMAT_ID_STORE_LIST_THIRD_BANNER_TAB10
                  : SmartAdConstants.FORMAT_ID_STORE_LIST_THIRD_BANNER_NOT_TAB10,
              false,
              adServerTargeting));
    }

    return infos;
  }

  /**
   * Single ad at position 0 with isMaster true, using the offer-header format for the device type.
   */
  public SmartAdInfo createOfferHeaderSmartAdInfo(@Nullable AdServerTargeting adServerTargeting) {
    return createSmartAdInfo(
        0,
        deviceType.isTablet10()
            ? SmartAdConstants.FORMAT_ID_OFFER_HEADER_TAB10
            : SmartAdConstants.FORMAT_ID_OFFER_HEADER_NOT_TAB10,
        true,
        adServerTargeting);
  }

  /**
   * Tablets get one ad right after the last item, so itemCount 7 gives position 8. Handsets get
   * two ads at the fixed positions 9 and 18, regardless of itemCount. Unlike the other lists,
   * every ad here has isMaster false.
   */
  public List<SmartAdInfo> createOfferListSmartAdInfos(int itemCount, @Nullable AdServerTargeting adServerTargeting) {
    final List<SmartAdInfo> infos = new ArrayList<>();

    // Read once so that both branches act on the same answer.
    final boolean isTablet = deviceType.isTablet10();

    if (isTablet) {
      infos.add(
          createSmartAdInfo(
              itemCount + 1,
              SmartAdConstants.FORMAT_ID_OFFER_LIST_FIRST_BANNER_TAB10,
              false,
              adServerTargeting)
      );
    } else {
      // First banner for the small phones
      infos.add(
          createSmartAdInfo(
              SmartAdConstants.POSITION_OFFER_LIST_FIRST_BANNER_NOT_TAB10,
              SmartAdConstants.FORMAT_ID_OFFER_LIST_FIRST_BANNER_NOT_TAB10,
              false,
              adServerTargeting));

      infos.add(
          createSmartAdInfo(
              SmartAdConstants.POSITION_OFFER_LIST_SECOND_BANNER_NOT_TAB10,
              SmartAdConstants.FORMAT_ID_OFFER_LIST_SECOND_BANNER_NOT_TAB10,
              false,
              adServerTargeting
          ));

    }

    return infos;
  }

  /**
   * Same one-or-three rule as createStoreOfferListAdInfos, and the current constants give the same
   * positions and formats. On a handset, itemCount 3 gives one ad at 4, and itemCount 9 or more
   * gives ads at 9, 18 and 27. On a tablet the threshold is 17 and the positions are 17, 34 and
   * 51.
   */
  public List<SmartAdInfo> createShoppingCenterProductListSmartAdInfos(int itemCount, @Nullable AdServerTargeting adServerTargeting) {
    boolean isTablet = deviceType.isTablet10();

    // Up to 8 items (16 on tablet) only one smart ad is shown, otherwise 3.
    // The first ad has to be at this position.
    final int firstPositionThreshold = isTablet
        ? SmartAdConstants.POSITION_SHOPPING_CENTER_LIST_FIRST_BANNER_TABLET
        : SmartAdConstants.POSITION_SHOPPING_CENTER_LIST_FIRST_BANNER_HANDSET;

    final List<SmartAdInfo> infos = new ArrayList<>();

    if (itemCount < firstPositionThreshold) {
      // Threshold is not met. Display just one smart ad.
      infos.add(
          createSmartAdInfo(
              itemCount + 1,
              isTablet
                  ? SmartAdConstants.FORMAT_ID_SHOPPING_CENTER_LIST_FIRST_BANNER_TABLET
                  : SmartAdConstants.FORMAT_ID_SHOPPING_CENTER_LIST_FIRST_BANNER_HANDSET,
              true,
              adServerTargeting));
    } else {
      // Threshold is met. Add 3 smart ads to the list.
      infos.add(
          createSmartAdInfo(
              isTablet
                  ? SmartAdConstants.POSITION_SHOPPING_CENTER_LIST_FIRST_BANNER_TABLET
                  : SmartAdConstants.POSITION_SHOPPING_CENTER_LIST_FIRST_BANNER_HANDSET,
              isTablet
                  ? SmartAdConstants.FORMAT_ID_SHOPPING_CENTER_LIST_FIRST_BANNER_TABLET
                  : SmartAdConstants.FORMAT_ID_SHOPPING_CENTER_LIST_FIRST_BANNER_HANDSET,
              true,
              adServerTargeting));

      infos.add(
          createSmartAdInfo(
              isTablet
                  ? SmartAdConstants.POSITION_SHOPPING_CENTER_LIST_SECOND_BANNER_TABLET
                  : SmartAdConstants.POSITION_SHOPPING_CENTER_LIST_SECOND_BANNER_HANDSET,
              isTablet
                  ? SmartAdConstants.FORMAT_ID_SHOPPING_CENTER_LIST_SECOND_BANNER_TABLET
                  : SmartAdConstants.FORMAT_ID_SHOPPING_CENTER_LIST_SECOND_BANNER_HANDSET,
              false,
              adServerTargeting));

      infos.add(
          createSmartAdInfo(
              isTablet
                  ? SmartAdConstants.POSITION_SHOPPING_CENTER_LIST_THIRD_BANNER_TABLET
                  : SmartAdConstants.POSITION_SHOPPING_CENTER_LIST_THIRD_BANNER_HANDSET,
              isTablet
                  ? SmartAdConstants.FORMAT_ID_SHOPPING_CENTER_LIST_THIRD_BANNER_TABLET
                  : SmartAdConstants.FORMAT_ID_SHOPPING_CENTER_LIST_THIRD_BANNER_HANDSET,
              false,
              adServerTargeting));
    }

    return infos;
  }

  /**
   * Every create method builds its infos through here. Page ID and target start from the constant
   * defaults and are replaced only by values from adServerTargeting that Strings.isBlank rejects
   * as blank. Each is replaced independently, so a targeting object with only a target keeps the
   * default page ID. The site ID is never overridden.
   */
  private SmartAdInfo createSmartAdInfo(int position, int formatId, boolean isMaster, @Nullable AdServerTargeting adServerTargeting) {
    String pageId = SmartAdConstants.PAGE_ID;
    String target = SmartAdConstants.TARGET;
    if (adServerTargeting != null) {
      if (!Strings.isBlank(adServerTargeting.getPageName())) {
        pageId = adServerTargeting.getPageName();
      }
      if (!Strings.isBlank(adServerTargeting.getTarget())) {
        target = adServerTargeting.getTarget();
      }
    }

    final SmartAdInfo smartAdInfo = new SmartAdInfo(
        position,
        SmartAdConstants.SITE_ID,
        pageId,
        formatId,
        isMaster,
        target);

    // Coordinates are taken from locationController at build time; bindTo later forwards them to
    // the banner view.
    smartAdInfo.setLatitude(locationController.getLocationLatitude());
    smartAdInfo.setLongitude(locationController.getLocationLongitude());

    return smartAdInfo;
  }

  /**
   * Optional callback for loadBanner. Each response-handler method forwards to its matching method
   * here after scheduling the widget's resize.
   */
  public interface BannerLoadingListener {
    void onAdLoadingComplete();

    void onAdLoadingFailure();
  }
}
