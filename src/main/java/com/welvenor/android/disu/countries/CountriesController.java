/*
 * Keeps the country list in memory and mirrors it to a JSON string preference. The constructor
 * restores the list from that preference. getCountriesObservable serves the in-memory list when it
 * is non-empty, and otherwise fetches through DataRepository and stores a successful result.
 * setCountries updates memory and the preference together, so a later construction sees the same
 * list. Name lookups scan the in-memory list linearly.
 */
package com.welvenor.android.disu.countries;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.welvenor.android.disu.core.model.Country;
import com.welvenor.android.disu.core.prefs.StringPreference;
import com.welvenor.android.disu.di.qualifiers.CountriesPreference;
import com.welvenor.android.disu.di.scopes.PerApplication;
import com.welvenor.android.disu.repository.DataRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

@PerApplication
public class CountriesController {

  public static final long COUNTRY_ID_AUSTRIA = 1;

  public static final long COUNTRY_ID_UNSPECIFIED = 0;

  private final Gson gson;

  private final StringPreference countriesPref;

  private final DataRepository dataRepository;

  /**
   * This can be null when Gson yields nothing for the stored string. hasCountries and findCountry
   * guard against that case.
   */
  private List<Country> countryList;

  @Inject public CountriesController(final Gson gson,
      @CountriesPreference final StringPreference countriesPref,
      DataRepository dataRepository) {
    this.gson = gson;
    this.countriesPref = countriesPref;
    // The preference is parsed only here. Afterwards the in-memory list is the source for every
    // read.
    this.countryList = gson.fromJson(countriesPref.get(), Country.getListType());
    this.dataRepository = dataRepository;
  }

  @Nullable public List<Country> getCountries() {
    return countryList;
  }

  /**
   * Preferred way to fetch countries. Returns local, cached value (if exists) or fetches new values for countries.
   *
   * @return Observable result with countries. The list is empty if fetching failed.
   */
  public Observable<List<Country>> getCountriesObservable() {
    // An empty cached list counts as missing, so it triggers a new fetch just like null.
    if (hasCountries()) {
      return Observable.just(getCountries());
    } else {
      // On failure this emits a fresh empty list and leaves the cache and the preference
      // untouched, so the next call tries again. On success it stores the data first, so the
      // emitted list is the cached one.
      return dataRepository.getCountries().map(result -> {
        if (result.isSuccess()) {
          setCountries(result.getData());

          return getCountries();
        } else {
          return new ArrayList<>();
        }
      });
    }
  }

  public boolean hasCountries() {
    return (countryList != null) && (!countryList.isEmpty());
  }

  public void setCountries(final List<Country> countries) {
    this.countryList = countries;
    this.countriesPref.set(gson.toJson(countries, Country.getListType()));
  }

  /**
   * Returns null, after logging a warning, when no list is loaded or no country has that id.
   */
  public String getCountryNameForId(final long countryId) {
    final String countryName;

    final Country country = findCountry(countryId);

    if (country != null) {
      countryName = country.getName();
    } else {
      Timber.w("Country with id %d was not found.", countryId);
      countryName = null;
    }

    return countryName;
  }

  /**
   * These two checks compare the id against the constants only; they never consult the loaded
   * list.
   */
  public boolean isAustria(final long countryId) {
    return countryId == COUNTRY_ID_AUSTRIA;
  }

  public boolean isSpecified(final long countryId) {
    return countryId != COUNTRY_ID_UNSPECIFIED;
  }

  @Nullable
  private Country findCountry(final long countryId) {
    if (countryList == null) {
      return null;
    }
    // If ids repeat, the first match in list order wins.
    for (Country country : countryList) {
      if (country.getId() == countryId) {
        return country;
      }
    }

    return null;
  }
}
