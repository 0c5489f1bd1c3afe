/*
 * Maps a currency code to a display symbol for EUR and HRK; any other code, including null, comes
 * back unchanged.
 */
package com.welvenor.android.disu.offers;

import java.util.HashMap;
import java.util.Map;

public final class CurrencyUtils {
    private final static Map<String, String> CURRENCY_MAP = new HashMap<>(2);

    static {
        CURRENCY_MAP.put("EUR", "\u20AC");
        CURRENCY_MAP.put("HRK", "kn");
    }

    public static String getSymbol(String currency) {
        return (CURRENCY_MAP.containsKey(currency)) ? CURRENCY_MAP.get(currency) : currency;
    }
}
