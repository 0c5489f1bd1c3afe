package com.welvenor.android.disu.fcm;

/**
 * An empty exception, logged when a notification payload could not be processed.
 */
public class NotificationProcessingException extends Throwable {}
