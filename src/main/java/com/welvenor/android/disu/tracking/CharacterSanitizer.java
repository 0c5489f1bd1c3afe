/*
 * Turns free text into a lowercase slug of letters, digits and hyphens. The constructor loads a
 * map of regex patterns to replacements from a JSON asset once. sanitizeCharacters then applies
 * the fixed separator rules, each map entry, and a final character filter, in that order.
 */
package com.welvenor.android.disu.tracking;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welvenor.android.disu.core.utils.AndroidUtils;
import com.welvenor.android.disu.core.utils.Strings;
import com.welvenor.android.disu.di.qualifiers.ApplicationContext;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class CharacterSanitizer {

    private static final String CHARACTERS_MAP_FILE_NAME = "sanitizer-character-map.json";

    private final Context context;
    private final Gson gson;
    private Map<String, String> characterMap;

    @Inject
    CharacterSanitizer(@ApplicationContext Context context, Gson gson) {
        this.context = context;
        this.gson = gson;
        initializeCharacterMap();
    }

    public String sanitizeCharacters(String text) {
        String result = text;

        if (!Strings.isBlank(text)) {
            // The regex drops one leading hyphen, or a leading underscore with any hyphens before
            // it, and one trailing hyphen. Before the map is applied, "Fish & Chips - Deli"
            // becomes "fish-chips-deli".
            result = text.trim().toLowerCase()
                    .replace(" & ", "-")
                    .replace(" - ", "-")
                    .replaceAll("^(-*_|-)|(-)$", "");

            for (Map.Entry<String, String> charMapObject : characterMap.entrySet()) {
                // Keys are used as regex patterns and values as replacement strings. Entries are
                // applied in map order, so a later key can match an earlier entry's output.
                result = result.replaceAll(charMapObject.getKey(), charMapObject.getValue());
            }
            // With an empty map, "Café Bar" ends as "cafbar".
            result = result.replaceAll("[^a-zA-Z0-9-]", "");
        }

        return result;
    }

    private void initializeCharacterMap() {
        // If loading fails, this fallback parses to an empty map, so sanitizing relies on the
        // final filter alone.
        String characterMapJson = "{}";
        try {
            characterMapJson = AndroidUtils.loadJsonFileFromAssets(context, CHARACTERS_MAP_FILE_NAME);
        } catch (IOException e) {
            Timber.e(e, "Error while loading characters map file");
        }

        Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        characterMap = gson.fromJson(characterMapJson, type);
    }
}
