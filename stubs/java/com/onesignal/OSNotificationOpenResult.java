// Stand-in for com.onesignal.OSNotificationOpenResult (OneSignal SDK 3.x, not runnable here; see OneSignal.java).
package com.onesignal;

public class OSNotificationOpenResult {
    public OSNotification notification;
    public OSNotificationAction action;
}
