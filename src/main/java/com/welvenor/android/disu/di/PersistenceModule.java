/*
 * Binds the application-scoped string preference for the locale language, stored under the key
 * locale_language, and pulls in CorePersistenceModule's bindings.
 */
package com.welvenor.android.disu.di;

import android.content.SharedPreferences;
import android.content.res.Resources;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.prefs.StringPreference;
import com.welvenor.android.disu.di.qualifiers.LocaleLanguagePref;
import com.welvenor.android.disu.di.scopes.PerApplication;

import dagger.Provides;

import java.util.Locale;

@dagger.Module(includes = {CorePersistenceModule.class})
final class PersistenceModule {

    @LocaleLanguagePref
    @PerApplication
    @Provides
    StringPreference provideLanguageLocalePreference(
        final SharedPreferences sharedPreferences,
        final Resources resources
    ) {
        // Passing the resource string through Locale and back out through getLanguage() normalises
        // it the way Locale does. For example, new Locale("EN").getLanguage() gives "en", so the
        // default matches the form Locale reports.
        final String defaultLocale = (new Locale(
            resources.getString(R.string.locale_language)
        )).getLanguage();
        return new StringPreference(
            sharedPreferences,
            "locale_language",
            defaultLocale
        );
    }
}
