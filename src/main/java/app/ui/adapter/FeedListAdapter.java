package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.video.FeedItem;
import app.model.playlist.SearchItem;
import com.obrador.R;

import java.util.List;

/**
 * Adapter for displaying feed entries.
 */
public class FeedListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<FeedItem> items;
    public Context context;
    public List<SearchItem> entries;
    /**
     * Chooses the list: false uses items from the first constructor, true uses entries from the
     * second.
     */
    public boolean listMode;

    /**
     * Provide a reference to the views for each data item.
     * Complex data items may need more than one view per item, and
     * you provide access to all the views for a data item in a view holder
     */
    public class FeedViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView categoryView;
        public ImageView imageView;

        public FeedViewHolder(View v) {
            super(v);
            titleView = v.findViewById(R.id.vl_title);
            categoryView = v.findViewById(R.id.vl_category);
            imageView = v.findViewById(R.id.featImg);
        }
    }

    /**
     * Constructor accepting list of items
     * @param items items to be populated in the recyclerview
     * @param context context of the activity
     */
    public FeedListAdapter(List<FeedItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    /**
     * Constructor accepting list of items with a flag to specify viewing mode
     * @param items items to be populated in the recyclerview
     * @param activityContext context of the current activity
     * @param listMode flag selecting this list instead of the first constructor's one
     */
    public FeedListAdapter(List<SearchItem> items, Context activityContext, boolean listMode) {
        this.entries = items;
        this.context = activityContext;
        this.listMode = listMode;
    }

    /**
     * Creates new views (invoked by the layout manager)
     * @param parent parent view
     * @param viewType view type
     * @return view holder instance
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(context).inflate(R.layout.post_list_2, null, false);

        return new FeedListAdapter.FeedViewHolder(v);
    }

    /**
     * Replaces the contents of a view (invoked by the layout manager)
     * @param holder view holder instance to be populated
     * @param position position of the item to be inserted in the view
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final FeedViewHolder feedViewHolder = (FeedViewHolder) holder;
        FeedItem.Snippet snippet;
        // Must match the constructor used, because only that list is filled; the other one is
        // null.
        if (!listMode) {
            items.get(position).clear();
            snippet = items.get(position).getSnippet();
        } else {
            entries.get(position).reset();
            snippet = entries.get(position).snippet;
        }
        feedViewHolder.titleView.setText(snippet.title);
        com.bumptech.glide.Glide.with(context).load(snippet.thumbnails.get("medium").url).into(feedViewHolder.imageView);
    }

    /**
     * Returns the size of the displayed list
     * @return size of the displayed list
     */
    @Override
    public int getItemCount() {
        // Counts the same list that binding reads, and reports 0 when that list is null.
        if (!listMode) {
            return items == null ? 0 : items.size();
        } else {
            return entries == null ? 0 : entries.size();
        }
    }
}
