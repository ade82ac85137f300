package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.news.video.VideoItem;
import com.obrador.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for displaying a list of video items.
 */
public class ItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces this default, so items may be null; getItemCount reports 0 in that
     * case.
     */
    public List<VideoItem> items = new ArrayList<>();
    public Context context;

    /**
     * Provide a reference to the views for each data item.
     * Complex data items may need more than one view per item, and
     * you provide access to all the views for a data item in a view holder
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView categoryView;
        public ImageView imageView;

        public ItemViewHolder(View v) {
            super(v);
            titleView = v.findViewById(R.id.vl_title);
            categoryView = v.findViewById(R.id.vl_category);
            imageView = v.findViewById(R.id.featImg);
        }
    }

    /**
     * Constructor accepting list of items
     * @param items items to be populated in the recyclerview
     * @param context context used to inflate the item views
     */
    public ItemListAdapter(List<VideoItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    /**
     * Creates new views (invoked by the layout manager)
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(context).inflate(R.layout.post_list_2, parent, false);
        return new ItemListAdapter.ItemViewHolder(v);
    }

    /**
     * Replaces the contents of a view (invoked by the layout manager)
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ItemViewHolder feedViewHolder = (ItemViewHolder) holder;
        // Calls reset on the item for this position before the row is filled.
        items.get(position).reset();
        feedViewHolder.titleView.setText(items.get(position).snippet.title);
        com.bumptech.glide.Glide.with(context).load(items.get(position).snippet.thumbnails.get("medium").url).into(feedViewHolder.imageView);
    }

    /**
     * Returns the size of the list containing the items
     * @return size of the list containing the items
     */
    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
