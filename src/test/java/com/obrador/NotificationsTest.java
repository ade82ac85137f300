/*
 * Robolectric tests feed pushes into the app through OneSignal.handleNotificationReceived and
 * handleNotificationOpened, using OSNotification objects built by push(). Received pushes are
 * saved and listed by NotificationActivity's inbox. openInbox builds that activity, waits for
 * async tasks and the expected row count, then lays out the list so row() and assertRow() find
 * view holders. Opened pushes are checked through the activity the app starts, read from the
 * application shadow. The "type" field of each push's JSON picks the action: post opens
 * DetailActivity, web opens WebViewActivity, message goes to MainActivity, and the unmapped type
 * video only shows a toast.
 */
package com.obrador;

import android.app.Application;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.onesignal.OSNotification;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import app.ui.AppConfig;
import app.ui.adapter.NotificationAdapter.NotificationViewHolder;
import app.ui2.NotificationsFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pushes reach the app through the handlers it registers with OneSignal; the inbox lists them. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    /**
     * Post push data. The expected detail intent carries ARG_POSTID 12.
     */
    private static final String POST = "{\"type\":\"post\",\"value\":12}";
    /**
     * Message push data, whose title and message become extras on the home intent and text in its
     * dialog.
     */
    private static final String MESSAGE = "{\"type\":\"message\",\"title\":\"Road closed\",\"message\":\"Use the bypass\"}";

    /** Every received push is saved; the inbox shows them newest first with their type, an unknown type without one. */
    @Test
    public void receivedPushesAreListedNewestFirst() throws Exception {
        // Four pushes are received in this order and the inbox lists them reversed, so the last
        // one received is row 0.
        receive("Council meeting", POST);
        receive("Market prices", web());
        receive("Traffic", MESSAGE);
        // video is not a mapped type, so its row hides the type view.
        receive("Something else", "{\"type\":\"video\"}");
        RecyclerView list = openInbox(4);
        assertRow(list, 0, "Something else", null);
        assertRow(list, 1, "Traffic", "Message");
        assertRow(list, 2, "Market prices", "Web page");
        assertRow(list, 3, "Council meeting", "Post");
    }

    /** A push without data is saved and listed without a type. */
    @Test
    public void pushWithoutDataIsListed() throws Exception {
        OSNotification bare = push("Good morning", "{}");
        // Nulling additionalData after building replaces the empty object, so the case tested is
        // no data at all rather than empty data.
        bare.payload.additionalData = null;
        OneSignal.handleNotificationReceived(bare);
        assertRow(openInbox(1), 0, "Good morning", null);
    }

    /** A recreated inbox, as after a rotation, shows one list. */
    @Test
    public void recreatedInboxShowsOneList() {
        ActivityController<NotificationActivity> inbox = Robolectric.buildActivity(NotificationActivity.class).setup();
        // recreate() destroys and rebuilds the activity. Exactly one fragment afterwards shows the
        // inbox fragment is not added a second time.
        inbox.recreate();
        assertEquals(1, inbox.get().getSupportFragmentManager().getFragments().size());
    }

    /** Opening a push starts the post, the web page or the home screen with the message; an unknown type only says so. */
    @Test
    public void openedPushStartsItsScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        open(POST);
        Intent post = shadowOf(app).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(12, post.getIntExtra("ARG_POSTID", 0));
        open(web());
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(AppConfig.baseUrl + "/market/", page.getStringExtra("URL"));
        open(MESSAGE);
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("Road closed", home.getStringExtra("title"));
        assertEquals("Use the bypass", home.getStringExtra("message"));
        // An unknown type starts nothing, so the shadow's queue is empty and only the toast is
        // shown.
        open("{\"type\":\"video\"}");
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("None Selected", ShadowToast.getTextOfLatestToast());
    }

    /** An opened message push shows its title and text on the home screen, also on one already open. */
    @Test
    public void openedMessageShowsOnTheHomeScreen() throws Exception {
        open(MESSAGE);
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Building MainActivity from the started intent shows the message dialog on creation.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, home).setup();
        String shown = TestUtil.texts(ShadowDialog.getShownDialogs().get(0).getWindow().getDecorView());
        assertTrue(shown.contains("Road closed") && shown.contains("Use the bypass"));
        open("{\"type\":\"message\",\"title\":\"Storm\",\"message\":\"Stay inside\"}");
        // newIntent delivers the second message to the activity that is already open, and the
        // latest dialog must show it.
        screen.newIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        shown = TestUtil.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(shown.contains("Storm") && shown.contains("Stay inside"));
    }

    /** A tap on a saved notification opens the post, the page, or shows the message. */
    @Test
    public void tappingInboxRowsOpensWhatTheyPointTo() throws Exception {
        receive("Council meeting", POST);
        receive("Market prices", web());
        receive("Traffic", MESSAGE);
        // Rows are newest first, so row 2 is the post, row 1 the web page and row 0 the message.
        RecyclerView list = openInbox(3);
        NotificationActivity inbox = (NotificationActivity) list.getContext();
        row(list, 2).itemView.performClick();
        Intent post = shadowOf(inbox).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(12, post.getIntExtra("ARG_POSTID", 0));
        row(list, 1).itemView.performClick();
        Intent page = shadowOf(inbox).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(AppConfig.baseUrl + "/market/", page.getStringExtra("URL"));
        // A message row shows a dialog in place instead of starting a screen.
        row(list, 0).itemView.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(TestUtil.texts(dialog.getWindow().getDecorView()).contains("Use the bypass"));
    }

    /** A swipe deletes a saved notification for good; with none left the inbox is empty. */
    @Test
    public void swipeDeletesUntilTheInboxIsEmpty() throws Exception {
        receive("Council meeting", POST);
        receive("Traffic", MESSAGE);
        RecyclerView list = openInbox(2);
        // The adapter drops the row at once. Reopening the inbox afterwards shows the deletion was
        // stored, not just removed from the view.
        swipe(list, 0);
        assertEquals(1, list.getAdapter().getItemCount());
        // Only Council meeting is left, because Traffic was received last and so was row 0.
        list = openInbox(1);
        assertRow(list, 0, "Council meeting", "Post");
        swipe(list, 0);
        list = openInbox(0);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** The home screen's notification menu item opens the inbox. */
    @Test
    public void homeMenuOpensTheInbox() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.action_notification);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Built from AppConfig.baseUrl on each call, so it matches the URL the web page intent is
     * compared against.
     */
    private static String web() {
        return "{\"type\":\"web\",\"value\":\"" + AppConfig.baseUrl + "/market/\"}";
    }

    /**
     * Fills in only the title and additionalData on a new payload. new JSONObject throws
     * JSONException on malformed text, so the data string must be valid JSON.
     */
    private static OSNotification push(String title, String data) throws Exception {
        OSNotification notification = new OSNotification();
        notification.payload = new OSNotificationPayload();
        notification.payload.title = title;
        notification.payload.additionalData = new JSONObject(data);
        return notification;
    }

    private static void receive(String title, String data) throws Exception {
        OneSignal.handleNotificationReceived(push(title, data));
    }

    /**
     * Wraps the push in an open result with action type Opened, as when a user taps the
     * notification. The title is always "Opened".
     */
    private static void open(String data) throws Exception {
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.notification = push("Opened", data);
        result.action = new OSNotificationAction();
        result.action.type = OSNotificationAction.ActionType.Opened;
        OneSignal.handleNotificationOpened(result);
    }

    /** Opens the inbox and waits until its list has loaded (saving and loading run in turn on one worker). */
    private static RecyclerView openInbox(int rows) {
        NotificationActivity inbox = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView list = inbox.findViewById(R.id.notificationsRecyclerView);
        // Drains async tasks first so saving and loading both finish, then polls until the adapter
        // reports the expected count.
        TestUtil.waitForAsyncTasks();
        TestUtil.waitFor(() -> list.getAdapter().getItemCount() == rows);
        // Measuring and a 1000x4000 layout bind every row, so findViewHolderForAdapterPosition
        // returns holders rather than null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    /**
     * Returns null for a position that has no bound view. openInbox's layout makes the tested rows
     * available.
     */
    private static NotificationViewHolder row(RecyclerView list, int position) {
        return (NotificationViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private static void assertRow(RecyclerView list, int position, String title, String type) {
        NotificationViewHolder row = row(list, position);
        assertEquals(title, row.titleView.getText().toString());
        // A null type means the row must hide its type view rather than show empty text.
        if (type == null) {
            assertEquals(View.GONE, row.typeView.getVisibility());
        } else {
            assertEquals(type, row.typeView.getText().toString());
        }
    }

    /** What the inbox's swipe handler does when a row is swiped away. */
    private static void swipe(RecyclerView list, int position) {
        // The list's context is the inbox activity, which holds the fragment under the tag
        // notification_fragments.
        NotificationActivity inbox = (NotificationActivity) list.getContext();
        NotificationsFragment fragment = (NotificationsFragment) inbox.getSupportFragmentManager()
                .findFragmentByTag("notification_fragments");
        // Calls onSwiped with direction LEFT on a new instance of the fragment's inner callback,
        // skipping the touch gesture itself.
        fragment.new SwipeToDeleteCallback().onSwiped(row(list, position), ItemTouchHelper.LEFT);
    }
}
