/*
 * IOException whose message names the rejected type string, null included.
 */
package com.welvenor.android.disu.core.exceptions;

import java.io.IOException;

public class InvalidTypeException extends IOException {

    public InvalidTypeException(final String type) {
        super("Invalid type: " + type);
    }
}
