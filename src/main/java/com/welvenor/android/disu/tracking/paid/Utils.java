/*
 * Static helper that returns the SHA-1 digest of a string as lowercase hex, or null if the
 * algorithm is unavailable.
 */
package com.welvenor.android.disu.tracking.paid;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Utils {
    private Utils() {
    }

    static String createSHA1(final String what) {
        String sha1;
        try {
            final MessageDigest crypt = MessageDigest.getInstance("SHA1");
            // getBytes uses the platform default charset, so the digest of non-ASCII input depends
            // on that charset.
            final byte[] input = what.getBytes();
            final byte[] digest = crypt.digest(input);

            final StringBuilder buf = new StringBuilder();
            for (final byte aDigest : digest) {
                // Adding 0x100 forces three hex digits, and substring(1) drops the leading 1 but
                // keeps the zero pad; byte 0x0a gives 266, which is hex 10a, which becomes 0a.
                buf.append(Integer.toString((aDigest & 0xff) + 0x100,
                        16).substring(1));
            }
            sha1 = buf.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // On NoSuchAlgorithmException the method returns null, and PaidTracker stores that as
            // the hash.
            sha1 = null;
        }

        return sha1;
    }
}
