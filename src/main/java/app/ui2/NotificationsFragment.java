/*
 * Shows the saved notifications and deletes them by swiping. onCreateView binds the notifications
 * list to a NotificationAdapter, attaches the swipe helper and starts LoadNotificationsTask. That
 * task reads the database off the main thread and replaces the list contents on the main thread. A
 * swipe removes the row from the list and the adapter at once, then deletes the database record in
 * DeleteNotificationTask. The list is the state shared by the adapter, the load task and the swipe
 * callback.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrador.R;
import com.obrador.database.NotificationsDatabase;

import app.news.Notification;
import app.ui.adapter.NotificationAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The inbox: the saved notifications, newest first. A tap opens what the notification points to
 * (see NotificationAdapter); a swipe either way deletes it.
 */
public class NotificationsFragment extends Fragment {
    public RecyclerView recyclerView;
    public NotificationAdapter adapter;
    public List<Notification> notifications = new ArrayList<>();
    /**
     * The background tasks use the application context, not the fragment's.
     */
    public Context appContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notifications, container, false);
        // requireContext throws IllegalStateException if the fragment is not attached.
        appContext = requireContext().getApplicationContext();
        recyclerView = view.findViewById(R.id.notificationsRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new NotificationAdapter(notifications, getActivity());
        recyclerView.setAdapter(adapter);
        new ItemTouchHelper(new SwipeToDeleteCallback()).attachToRecyclerView(recyclerView);
        // AsyncTask runs doInBackground on a worker thread and onPostExecute on the main thread,
        // which is where the adapter may be updated.
        new LoadNotificationsTask().execute();
        return view;
    }

    public class LoadNotificationsTask extends AsyncTask<Void, Void, List<Notification>> {
        @Override
        public List<Notification> doInBackground(Void... voids) {
            return NotificationsDatabase.getInstance(appContext).notificationDao().getNotifications();
        }

        @Override
        public void onPostExecute(List<Notification> list) {
            // Clears the list before filling it so that a reload replaces the rows rather than
            // duplicating them.
            notifications.clear();
            notifications.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    public class DeleteNotificationTask extends AsyncTask<Notification, Void, Void> {
        @Override
        public Void doInBackground(Notification... removed) {
            // Deletes only the first notification passed in.
            NotificationsDatabase.getInstance(appContext).notificationDao().delete(removed[0]);
            return null;
        }
    }

    /**
     * Slides the row's foreground away over its background; a finished swipe deletes the row.
     */
    public class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback {
        public SwipeToDeleteCallback() {
            // A drag flag of 0 turns off reordering; only left and right swipes are enabled.
            super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Returning false means no row is ever moved.
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            int position = viewHolder.getAdapterPosition();
            // The list is shrunk before notifyItemRemoved, because the adapter must already report
            // the new size when it is told about the removal.
            Notification removed = notifications.remove(position);
            adapter.notifyItemRemoved(position);
            // The database delete runs after the row has left the screen; nothing restores it.
            new DeleteNotificationTask().execute(removed);
        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                float dX, float dY, int actionState, boolean isCurrentlyActive) {
            // Only the foreground view is translated, so the row's background stays in place and
            // shows through as the row slides; this cast assumes every holder is a
            // NotificationViewHolder.
            View foreground = ((NotificationAdapter.NotificationViewHolder) viewHolder).foreground;
            getDefaultUIUtil().onDraw(c, recyclerView, foreground, dX, dY, actionState, isCurrentlyActive);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Resets the foreground's translation so that a recycled or cancelled row is not drawn
            // shifted.
            getDefaultUIUtil().clearView(((NotificationAdapter.NotificationViewHolder) viewHolder).foreground);
        }
    }
}
