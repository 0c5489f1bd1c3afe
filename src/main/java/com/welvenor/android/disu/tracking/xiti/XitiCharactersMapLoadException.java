/*
 * Checked throwable that only wraps a cause, handed unchanged to Throwable.
 */
package com.welvenor.android.disu.tracking.xiti;

class XitiCharactersMapLoadException extends Throwable {

    XitiCharactersMapLoadException(Throwable cause) {
        super(cause);
    }
}
