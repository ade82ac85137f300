// Stand-in for com.onesignal.OSNotificationAction (OneSignal SDK 3.x, not runnable here; see OneSignal.java).
package com.onesignal;

public class OSNotificationAction {
    public enum ActionType {
        Opened, ActionTaken
    }

    public ActionType type;
    public String actionID;
}
