/*
 * IOException whose message names the rejected id, null included.
 */
package com.welvenor.android.disu.core.exceptions;

import java.io.IOException;

public class InvalidIdException extends IOException {

    public InvalidIdException(final Long id) {
        super("Invalid id: " + id);
    }
}
