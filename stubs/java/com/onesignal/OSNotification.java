// Stand-in for com.onesignal.OSNotification (OneSignal SDK 3.x, not runnable here; see OneSignal.java).
package com.onesignal;

public class OSNotification {
    public OSNotificationPayload payload;
}
