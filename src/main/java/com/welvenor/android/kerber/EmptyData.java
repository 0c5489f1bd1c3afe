package com.welvenor.android.kerber;

/**
 * Data type to be used when there is no actual data or data does not have sense,
 * e.g. when you expect response without any data inside
 */
public class EmptyData {
}
