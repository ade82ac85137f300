// Stand-in for com.onesignal.OneSignal (OneSignal SDK 3.x). The real AAR needs the old support
// library, firebase-messaging and play-services, none of which is served here: at start-up it kills
// a background thread (NoClassDefFoundError), and it could never receive a push. This keeps what the
// app registers and hands each delivered push to the app's own handlers.
package com.onesignal;

import android.content.Context;
import android.content.SharedPreferences;

public class OneSignal {

    /** The builder of the last init(): the app's handlers. */
    static Builder mInitBuilder;

    public enum OSInFocusDisplayOption {
        Notification
    }

    public interface NotificationReceivedHandler {
        void notificationReceived(OSNotification notification);
    }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    /** Unsubscribed, the device gets no pushes; the choice is kept with the app's data. */
    public static void setSubscription(boolean enable) {
        if (mInitBuilder != null) {
            prefs().edit().putBoolean("subscribed", enable).apply();
        }
    }

    static SharedPreferences prefs() {
        return mInitBuilder.mContext.getSharedPreferences("OneSignal", Context.MODE_PRIVATE);
    }

    /** A push arrives: the app's received handler gets it (nothing while unsubscribed or before init). */
    public static void handleNotificationReceived(OSNotification notification) {
        if (mInitBuilder != null && prefs().getBoolean("subscribed", true)
                && mInitBuilder.mNotificationReceivedHandler != null) {
            mInitBuilder.mNotificationReceivedHandler.notificationReceived(notification);
        }
    }

    /** The user opens a push: the app's opened handler gets it. */
    public static void handleNotificationOpened(OSNotificationOpenResult result) {
        if (mInitBuilder != null && mInitBuilder.mNotificationOpenedHandler != null) {
            mInitBuilder.mNotificationOpenedHandler.notificationOpened(result);
        }
    }

    public static class Builder {
        Context mContext;
        NotificationOpenedHandler mNotificationOpenedHandler;
        NotificationReceivedHandler mNotificationReceivedHandler;

        Builder(Context context) {
            mContext = context;
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
            return this;
        }

        public Builder setNotificationReceivedHandler(NotificationReceivedHandler handler) {
            mNotificationReceivedHandler = handler;
            return this;
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            mNotificationOpenedHandler = handler;
            return this;
        }

        public void init() {
            mInitBuilder = this;
        }
    }
}
