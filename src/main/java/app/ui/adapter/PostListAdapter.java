/*
 * RecyclerView adapter for post rows in one of three layouts. The layout is chosen once per
 * adapter by the viewType field, not per position: a featured vertical card, a category title row,
 * or a horizontal post tile. Rows read SectionItem entries from posts; the titles list only
 * affects the item count. Clicking a featured card or a horizontal tile starts DetailActivity with
 * the post's id, its title and, when present, its image URL. The view holders are inner classes
 * that read posts and context from the adapter when clicked.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.model.settings.SectionItem;
import app.util.GeneralHelpers;
import com.obrador.DetailActivity;
import com.obrador.R;

import java.util.List;

/**
 * Adapter for displaying posts.
 */
public class PostListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null when the adapter is built with the titles constructor; getItemCount then counts titles
     * instead.
     */
    public List<SectionItem> posts;
    /**
     * Compared with MixedContentAdapter's VERTICAL_LIST and POST_LIST. Any other value gives the
     * horizontal tile layout, including the 0 left by the two-argument constructor unless one of
     * those constants equals 0.
     */
    public int viewType;
    public Context context;
    /**
     * Category caption shown on featured cards. Only the four-argument constructor sets it.
     */
    public String title;
    public List<String> titles;
    /**
     * Public and set from outside the constructors. Long presses check only whether it is
     * non-null, and the interface declares no methods.
     */
    public ItemLongClickListener longClickListener;

    /**
     * Provide a reference to the views for each data item
     * Complex data items may need more than one view per item, and
     * you provide access to all the views for a data item in a view holder
     */
    public class PostViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public TextView titleView, subtitleView;
        public ImageView imageView;

        public PostViewHolder(View v) {
            super(v);
            titleView = v.findViewById(R.id.horizontal_textview);
            imageView = v.findViewById(R.id.horizontal_img_view);
            v.setOnClickListener(this);
            v.setOnLongClickListener(this);
        }

        /**
         * Opens the clicked post in DetailActivity.
         */
        @Override
        public void onClick(View v) {
            // ARG_POSTID and ARG_TITLE are always added; ARG_IMAGE is added only when the post has
            // an image URL.
            int position = getAdapterPosition();
            Intent intent = new Intent(context, DetailActivity.class);
            intent.putExtra("ARG_POSTID", posts.get(position).id);
            if (posts.get(position).imageUrl != null) {
                intent.putExtra("ARG_IMAGE", posts.get(position).imageUrl);
            }
            intent.putExtra("ARG_TITLE", posts.get(position).title);
            context.startActivity(intent);
        }

        @Override
        public boolean onLongClick(View view) {
            Toast.makeText(context, "Long click", Toast.LENGTH_SHORT).show();

            // Returning true consumes the long press only when a listener is set. With none set,
            // false lets the view's normal handling continue.
            if (longClickListener != null) {
                return true;
            }
            return false;
        }

    }

    // Featured View Holder
    public class FeaturedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public TextView titleView, categoryView;
        public ImageView imageView;

        public FeaturedViewHolder(View v) {
            super(v);
            titleView = v.findViewById(R.id.vl_title);
            categoryView = v.findViewById(R.id.vl_category);
            imageView = v.findViewById(R.id.featImg);
            // Only the click listener is registered here; this constructor does not register the
            // holder for long clicks.
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            Intent intent = new Intent(context, DetailActivity.class);
            intent.putExtra("ARG_POSTID", posts.get(position).id);
            if (posts.get(position).imageUrl != null) {
                intent.putExtra("ARG_IMAGE", posts.get(position).imageUrl);
            }
            intent.putExtra("ARG_TITLE", posts.get(position).title);
            context.startActivity(intent);
        }

        @Override
        public boolean onLongClick(View view) {
            if (longClickListener != null) {
                return true;
            }
            return false;
        }
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public CategoryViewHolder(View v) {
            super(v);
            titleView = v.findViewById(R.id.item_title);
        }
    }

    /**
     * Listener for long presses on items.
     */
    public interface ItemLongClickListener {

    }


    /**
     * Provide a suitable constructor (depends on the kind of dataset)
     */
    public PostListAdapter(List<SectionItem> posts, Context ctx) {
        this.posts = posts;
        this.context = ctx;
    }

    /**
     * Leaves posts null. Of the three bindings, only the POST_LIST one does not read posts.
     */
    public PostListAdapter(List<String> titles, Context context, int viewType) {
        this.titles = titles;
        this.viewType = viewType;
        this.context = context;
    }

    //Constructor for Featured
    public PostListAdapter(List<SectionItem> posts, String category, int type, Context ctx) {
        this.posts = posts;
        this.viewType = type;
        this.title = category;
        this.context = ctx;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view

        View v;
        RecyclerView.ViewHolder viewHolder;
        // The method's viewType parameter is ignored in favour of the field, so every row of one
        // adapter gets the same layout.
        if (this.viewType == MixedContentAdapter.VERTICAL_LIST) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.dummy_item, parent, false);
            //setup the view holder;
            viewHolder = new FeaturedViewHolder(v);

        } else if (this.viewType == MixedContentAdapter.POST_LIST) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.horizontal_category_layout, parent, false);
            viewHolder = new CategoryViewHolder(v);

        } else {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.post_list_horizontal, parent, false);

            viewHolder = new PostViewHolder(v);
        }
        return viewHolder;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // - get element from your data set at this position Replace the contents of the view with that element
        if (viewType == MixedContentAdapter.VERTICAL_LIST) {
            FeaturedViewHolder featuredViewHolder = (FeaturedViewHolder) holder;
            GeneralHelpers.setFormattedText(posts.get(position).title, featuredViewHolder.titleView);

            if (posts.get(position).imageUrl != null) {
                com.bumptech.glide.Glide.with(context).load(posts.get(position).imageUrl).into(featuredViewHolder.imageView);
            }
            // Returns before writing categoryView when no caption was given to the constructor.
            if (title == null) {
                return;
            }
            featuredViewHolder.categoryView.setText(title);


        } else if (viewType == MixedContentAdapter.POST_LIST) {
            CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
            categoryViewHolder.titleView.setText("Something");


        } else {
            PostViewHolder postViewHolder = (PostViewHolder) holder;
            GeneralHelpers.setFormattedText(posts.get(position).title, postViewHolder.titleView);
            // A null context skips only the image load; the title above is still set.
            if (context != null) {
                if (posts.get(position).imageUrl != null) {
                    com.bumptech.glide.Glide.with(context).load(posts.get(position).imageUrl).into(postViewHolder.imageView);
                }

            }
            // Checked because the constructor does not look up a subtitle view, so the field is
            // null unless it is assigned elsewhere.
            if (postViewHolder.subtitleView != null) {
                postViewHolder.subtitleView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (posts == null && titles == null) {
            return 0;
        }
        // posts takes priority when both lists exist. Otherwise titles is counted, and the check
        // above guarantees it is non-null here.
        return posts != null ? posts.size() : titles.size();
    }
}
