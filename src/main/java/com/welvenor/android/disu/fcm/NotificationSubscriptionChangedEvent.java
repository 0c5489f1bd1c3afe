package com.welvenor.android.disu.fcm;

/**
 * This is an simple object we are posting via EventBus,
 * to notify activities that we have successfully subscribed/unsubscribed for notifications.
 */
public class NotificationSubscriptionChangedEvent {}
