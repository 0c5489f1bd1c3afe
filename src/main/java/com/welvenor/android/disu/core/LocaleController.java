/*
 * Applies the stored language at startup. onApplicationCreated reads the preference through
 * getLocale, makes that locale the JVM default, then puts a copied Configuration with that locale
 * into the app's Resources. getLocale builds a new Locale from the stored string on each call.
 */
package com.welvenor.android.disu.core;

import android.content.res.Configuration;
import android.content.res.Resources;

import com.welvenor.android.disu.core.prefs.StringPreference;
import com.welvenor.android.disu.di.qualifiers.LocaleLanguagePref;
import com.welvenor.android.disu.di.scopes.PerApplication;

import java.util.Locale;

import javax.inject.Inject;

/**
 * The app's language, kept in the locale-language preference (default R.string.locale_language).
 * On application start it becomes the default locale and the locale of the app's resources.
 */
@PerApplication
public class LocaleController {

    private final StringPreference localeLanguagePref;
    private final Resources resources;

    @Inject
    public LocaleController(@LocaleLanguagePref StringPreference localeLanguagePref, Resources resources) {
        this.localeLanguagePref = localeLanguagePref;
        this.resources = resources;
    }

    @SuppressWarnings("deprecation")
    public void onApplicationCreated() {
        final Locale locale = getLocale();
        Locale.setDefault(locale);
        // Works on a copy, so the live configuration object is not changed in place before
        // updateConfiguration applies the change.
        final Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public Locale getLocale() {
        // The stored string is used as a language code only; for example, "de" gives a Locale with
        // no country part.
        return new Locale(localeLanguagePref.get());
    }
}
