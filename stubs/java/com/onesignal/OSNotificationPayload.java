// Stand-in for com.onesignal.OSNotificationPayload (OneSignal SDK 3.x, not runnable here; see OneSignal.java).
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {
    public String title;
    public String bigPicture;
    public JSONObject additionalData;
}
