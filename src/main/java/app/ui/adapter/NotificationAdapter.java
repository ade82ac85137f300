/*
 * RecyclerView adapter for a list of Notification records, each shown with its title, timestamp, a
 * type label and an optional image. The numeric type drives both binding and clicks. Binding maps
 * it to a label from a string array. A tap opens a post in DetailActivity for type 1, a URL in
 * WebViewActivity for type 2, or an alert dialog with the message for type 3. The view holder is
 * an inner class, so it reads the adapter's notifications list and context when tapped.
 */
package app.ui.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.news.Notification;
import com.obrador.DetailActivity;
import com.obrador.R;
import com.obrador.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced by the constructor argument, which may be null; getItemCount treats null as an
     * empty list.
     */
    public List<Notification> notifications = new ArrayList<>();
    public Context context;

    public class NotificationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView titleView, typeView, timeView;
        public FrameLayout foreground;
        public ImageView imageView;

        public NotificationViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.notificationTitle);
            typeView = itemView.findViewById(R.id.notificationType);
            imageView = itemView.findViewById(R.id.notificationImg);
            timeView = itemView.findViewById(R.id.notificationTime);
            foreground = itemView.findViewById(R.id.viewForeground);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time rather than captured when the row is bound, so it
            // follows rows that moved since binding.
            int position = getAdapterPosition();
            // A row being removed, or not laid out yet, has no position and nothing to open.
            if (position == RecyclerView.NO_POSITION) return;
            int type = notifications.get(position).type;
            if(type == 1){
                Intent intent = new Intent(context, DetailActivity.class);
                intent.putExtra("ARG_POSTID", notifications.get(position).postId);
                context.startActivity(intent);
                Log.e("PostId", "ID: "+notifications.get(position).postId);

            } else if(type == 2){
                String url = notifications.get(position).url;
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("URL", url);
                // Restricts the intent to the Chrome package first. If nothing resolves, the catch
                // clears the restriction and starts it again.
                intent.setPackage("com.android.chrome");
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    // Chrome browser presumably not installed/disabled
                    intent.setPackage(null);
                    context.startActivity(intent);
                }
            }

            else if (type == 3) {
                String title = notifications.get(position).msgTitle;
                String message = notifications.get(position).msgBody;
                // build an alert dialog
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(title).setMessage(message);
                builder.create().show();
            }
        }
    }


    public NotificationAdapter(List<Notification> notifications, Context context) {
        this.notifications = notifications;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        if (notifications == null) {
            return 0;
        }
        return notifications.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent's context rather than the stored one, and attached to the
        // parent only for its layout parameters.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notification_item, parent, false);
        return new NotificationViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        NotificationViewHolder notificationViewHolder = (NotificationViewHolder) holder;
        notificationViewHolder.titleView.setText(notifications.get(position).title);
        notificationViewHolder.timeView.setText(notifications.get(position).timestamp);
        // Types start at 1 while the label array starts at 0, so type 1 reads index 0 and type 2
        // reads index 1. Type 0 gives -1, and any type past the array's length also throws,
        // landing in the catch that hides the label.
        int type = notifications.get(position).type - 1;
        try {
            notificationViewHolder.typeView.setText(context.getResources().getStringArray(R.array.notification_type)[type]);
            notificationViewHolder.typeView.setVisibility(View.VISIBLE);
        } catch (ArrayIndexOutOfBoundsException ex){
            // The valid branch shows the label again, so a row reused after a hidden one has it.
            notificationViewHolder.typeView.setVisibility(View.GONE);
        }


        // Without an image URL the image is cleared, so the row does not keep a recycled row's.
        if (notifications.get(position).img != null) {
            com.bumptech.glide.Glide.with(context).load(notifications.get(position).img).into(notificationViewHolder.imageView);
        } else {
            com.bumptech.glide.Glide.with(context).clear(notificationViewHolder.imageView);
        }

    }
}
