package com.obrador;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import com.obrador.database.NotificationsDatabase;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import org.jsoup.Jsoup;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;
import app.ui.AppConfig;
import app.db.dao.NotificationDao;
import app.news.Notification;
import app.model.settings.SettingsCategory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * Holds the process-wide instance and request queue. On startup it copies stored settings into
 * AppConfig and registers the push notification handlers.
 */
public class MainApplication extends MultiDexApplication {

    public static MainApplication instance;
    public static boolean notificationOpened;
    public static boolean sliderHomeLoaded;
    public static boolean notificationFlag;
    public static boolean notificationPending;
    public RequestQueue requestQueue;
    public SharedPreferences prefs;
    public static List<Integer> tabIds = new ArrayList<>();

    public static List<SettingsCategory> sections = new ArrayList<>();
    public static List<Integer> posts = new ArrayList<>();
    public static boolean isPostViewOpen;
    public static boolean directLoadDone;
    public static boolean postListLoaded;

    public static final String TAG = MainApplication.class.getSimpleName();

    /**
     * Returns null until onCreate has assigned the instance.
     */
    public static synchronized MainApplication getInstance() {
        return instance;
    }

    public final void loadSections() {
        // Keys are built as "section_" + index + suffix; for example, index 2 reads
        // "section_2title" and "section_2count". Entries are appended to the static list without
        // clearing it first.
        int sectionCount = prefs.getInt("section_size",0);
        for (int i=0; i<sectionCount; i++){
            SettingsCategory section = new SettingsCategory();
            section.setTitle(prefs.getString("section_" + i + "title","Example Title"));
            section.setImage(prefs.getString("section_" + i + "img","Example Title"));
            section.setType(prefs.getInt("section_" + i + "type",0));
            section.setPostCount(prefs.getInt("section_" + i + "count",0));
            // The stored category must be a decimal integer string, or parseInt throws
            // NumberFormatException.
            section.setCategoryId(Integer.parseInt(prefs.getString("section_" + i + "category","aa")));

            sections.add(section);
        }
    }

    /**
     * Tags the request with {@link #TAG} and adds it to the shared request queue.
     */
    public <T> void addToRequestQueue(Request<T> request) {
        request.setTag(TAG);
        getRequestQueue().add(request);
    }

    public final void loadTabs() {
        // Index 0 is always the first_tab_name tab with id 0, so stored tab i lands at position
        // i+1. For example, tab_size 3 gives 4 titles and 4 ids. Both lists are cleared first, so
        // repeated calls do not duplicate entries.
        int count = prefs.getInt("tab_size", 0);
        Log.e("TabSize","Count: "+count);
        AppConfig.ids.clear();
        AppConfig.titles.clear();
        AppConfig.titles.add(getResources().getString(R.string.first_tab_name));
        AppConfig.ids.add(0);

        for (int i = 0; i < count; i++) {
            AppConfig.titles.add(prefs.getString("tab_name_" + i, "NULL"));
            AppConfig.ids.add(prefs.getInt("tab_id_" + i, 0));
        }
    }

    /**
     * Creates the request queue on first use.
     */
    public RequestQueue getRequestQueue() {
        // Created lazily on the first call; later calls return the same queue.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }

        return requestQueue;
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        prefs = getSharedPreferences(AppConfig.sharedPrefName, MODE_PRIVATE);

        // Defaults to 0 here, while MainActivity treats a missing value as -1.
        AppConfig.languageIndex = prefs.getInt("site_url_index", 0);
        // Must stay a valid index into AppConfig.themeStyles, because MainActivity indexes that
        // array with it.
        AppConfig.themeIndex = prefs.getInt("arg_theme_color", 0);
        AppConfig.nightMode = prefs.getBoolean("night_mode", false);

        // Keeps the compiled-in baseUrl when no site URL is stored.
        AppConfig.baseUrl = prefs.getString("demo_site_url",AppConfig.baseUrl);
        // Needs prefs assigned above, because both loaders read from it.
        loadTabs();
        loadSections();
        AppConfig.storedThemeIndex = AppConfig.themeIndex;
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/RobotoRegular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build()
        );
        AppConfig.listTapCount = 0;



        OneSignal.Builder builder = OneSignal.startInit(this);
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        builder.unsubscribeWhenNotificationsAreDisabled(true);
        builder.setNotificationReceivedHandler(new OneSignal.NotificationReceivedHandler() {
                    @Override
                    public void notificationReceived(OSNotification result) {
                        // Formatted with the device's default locale and time zone.
                        String receivedTime = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss").format(Calendar.getInstance().getTime());
                        Notification notification = new Notification();

                        String img = result.payload.bigPicture;
                        if (img != null) {
                            notification.img = Jsoup.parse(img).text();
                        }
                        String title = result.payload.title;
                        if (title != null) {
                            notification.title = title;
                        }
                        notification.timestamp = receivedTime;

                        JSONObject data = result.payload.additionalData;
                        if (data == null) data = new JSONObject();
                        // Type codes: "post" is 1, "web" is 2, "message" is 3. Any other type sets
                        // none of these fields, but the notification is still saved.
                        switch (data.optString("type")) {
                            case "post": {
                                notification.type = 1;
                                notification.postId = data.optInt("value");

                                break;
                            }
                            case "web": {
                                String url = data.optString("value");
                                if (url != null) {
                                    notification.url = url;
                                }
                                notification.type = 2;
                                break;

                            }
                            case "message": {
                                String messageTitle = data.optString("title");
                                String body = data.optString("message");
                                notification.type = 3;
                                notification.msgTitle = messageTitle;
                                notification.msgBody = body;
                                break;
                            }
                        }

                        //Save to the notifications database
                        new SaveNotificationTask().execute(notification);
                    }
                });
        builder.setNotificationOpenedHandler(new OneSignal.NotificationOpenedHandler() {
                    @Override
                    public void notificationOpened(OSNotificationOpenResult result) {
                        // Reset on every opened notification, before the payload is examined.
                        notificationPending = false;
                        notificationFlag = false;
                        sliderHomeLoaded = false;
                        OSNotificationAction.ActionType actionType = result.action.type;
                        JSONObject data = result.notification.payload.additionalData;
                        if (data != null) {
                            switch (data.optString("type")) {
                                case "post": {
                                    int value = data.optInt("value");
                                    Log.i("OneSignalExample", "customkey set with value: " + value);
                                    Intent intent = new Intent(getApplicationContext(), DetailActivity.class);
                                    intent.putExtra("ARG_POSTID", value);
                                    // FLAG_ACTIVITY_NEW_TASK is required because the activity is
                                    // started from the Application context, not from an Activity.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    break;
                                }
                                case "web": {
                                    String value = data.optString("value");
                                    Intent chromeIntent = new Intent(getApplicationContext(), WebViewActivity.class);
                                    chromeIntent.putExtra("URL", value);
                                    chromeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    chromeIntent.setPackage("com.android.chrome");
                                    try {
                                        startActivity(chromeIntent);
                                    } catch (ActivityNotFoundException ex) {
                                        // Chrome browser presumably not installed so allow user to choose instead
                                        chromeIntent.setPackage(null);
                                        startActivity(chromeIntent);
                                    }
                                    break;
                                }
                                case "message": {
                                    String title = data.optString("title");
                                    String body = data.optString("message");

                                    Intent messageIntent = new Intent(getApplicationContext(), MainActivity.class);
                                    messageIntent.putExtra("title", title);
                                    messageIntent.putExtra("message", body);
                                    messageIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(messageIntent);
                                    break;
                                }
                                // Also reached when "type" is missing, because optString then
                                // returns an empty string.
                                default:
                                    Toast.makeText(getApplicationContext(), "None Selected", Toast.LENGTH_SHORT).show();
                            }
                        }
                        if (actionType == OSNotificationAction.ActionType.ActionTaken)
                            Log.i("OneSignalExample", "Button pressed with id: " + result.action.actionID);

                    }

                });
        builder.init();


    }

    /**
     * Inserts a single notification inside one database transaction.
     */
    public class SaveNotificationTask extends AsyncTask<Notification, Void, Void> {
        @Override
        public Void doInBackground(Notification... notifications) {
            NotificationsDatabase db = NotificationsDatabase.getInstance(MainApplication.this.getApplicationContext());
            NotificationDao dao = db.notificationDao();
            // Only the first argument is saved. Calling execute with no arguments throws
            // ArrayIndexOutOfBoundsException.
            Notification notification = notifications[0];
            dao.insert(notification);
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Log.e("Notification", "Notification saved");
        }
    }


}
