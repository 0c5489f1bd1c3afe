/*
 * Builds a brand-and-id label for the shopping center a facility belongs to, running the brand
 * through the injected CharacterSanitizer.
 */
package com.welvenor.android.disu.tracking.xiti;

import com.welvenor.android.disu.core.model.Facility;
import com.welvenor.android.disu.core.model.ShoppingCenter;
import com.welvenor.android.disu.core.model.Store;
import com.welvenor.android.disu.tracking.CharacterSanitizer;

import javax.inject.Inject;

public final class XitiUtils {
    private final CharacterSanitizer characterSanitizer;

    @Inject
    public XitiUtils(CharacterSanitizer characterSanitizer) {
        this.characterSanitizer = characterSanitizer;
    }

    @SuppressWarnings("WeakerAccess")
    String getXitiCriteria(Facility facility) {
        if (facility == null) return null;

        if (facility.isShoppingCenter()) {
            // A shopping center labels itself as sanitized brand, hyphen, id: brand S with id 42
            // gives S-42.
            return characterSanitizer.sanitizeCharacters(facility.getBrand()) + "-" + facility.getId();
        } else if (facility.isStore()) {
            Store store = (Store) facility;
            ShoppingCenter shoppingCenter = store.getShoppingCenter();

            // A store outside a shopping center, and a facility that is neither kind, falls
            // through to null.
            if (shoppingCenter != null) {
                return characterSanitizer.sanitizeCharacters(shoppingCenter.getBrand()) + "-" + shoppingCenter.getId();
            }
        }

        return null;
    }

}
