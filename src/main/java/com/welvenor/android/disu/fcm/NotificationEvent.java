package com.welvenor.android.disu.fcm;

/**
 *  This is an simple object we're posting via EventBus, to notify users
 *  and activities that they need to refresh because one or more notifications have been received.
 */
public class NotificationEvent {}
