/*
 * Has no fields; it serves as the data payload of results that carry nothing.
 */
package com.welvenor.android.disu.repository.scheme;

public class EmptyData {
}
