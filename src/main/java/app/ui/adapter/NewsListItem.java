/*
 * Wraps one Post as a FastAdapter item that shows its title and featured image in the
 * news_recycler_item layout. The item carries the Post and a Context; FastAdapter creates a
 * NewsViewHolder through getViewHolder and calls bindView, which reads both back from the item to
 * set the title text and start a Glide image load.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.post.FeaturedImage;
import app.model.post.Post;

import com.obrador.R;

import org.jsoup.Jsoup;

import java.util.List;

public class NewsListItem extends com.mikepenz.fastadapter.items.AbstractItem {

    public Post item;
    public Context context;

    public NewsListItem(Post item, Context context) {
        this.item = item;
        this.context = context;
    }

    // Layout resource of this item
    @Override
    public int getLayoutRes() {
        return R.layout.news_recycler_item;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new NewsViewHolder(view);
    }

    // Type id of this item
    @Override
    public int getType() {
        // FastAdapter tells item kinds apart by this value, so an id resource serves here as a
        // unique int key.
        return R.id.postListHorizontal;
    }

    public static class NewsViewHolder extends com.mikepenz.fastadapter.FastAdapter.ViewHolder {

        public TextView title;
        public ImageView image;

        public NewsViewHolder(View view) {
            super(view);

            title = view.findViewById(R.id.titleTextViewNewsList);
            image = view.findViewById(R.id.imageViewNewsList);
        }

        @Override
        public void unbindView(com.mikepenz.fastadapter.IItem item) {
        }

        @Override
        public void bindView(com.mikepenz.fastadapter.IItem item, List payloads) {
            NewsListItem newsListItem = (NewsListItem) item;

            // Titles are run through Jsoup before display, as the feed does for dates.
            title.setText(Jsoup.parse(newsListItem.item.title.rendered).text());

            // The md_purple_50 colour shows while the image loads and md_red_50 if the load fails;
            // these options only take effect through applyDefaultRequestOptions below.
            com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions();
            requestOptions.placeholder(R.color.md_purple_50);
            requestOptions.error(R.color.md_red_50);

            FeaturedImage featuredImage = newsListItem.item.betterFeaturedImage;
            // Loads only when both the image and its source URL exist; otherwise the image view
            // is cleared, so it does not keep what it showed before.
            if (featuredImage != null && featuredImage.sourceUrl != null) {
                // The request manager comes from the item's context, so the load follows that
                // context's lifecycle.
                com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(newsListItem.context);
                requestManager.applyDefaultRequestOptions(requestOptions);
                requestManager.load(newsListItem.item.betterFeaturedImage.sourceUrl).into(image);
            } else {
                com.bumptech.glide.Glide.with(newsListItem.context).clear(image);
            }
        }
    }

}
