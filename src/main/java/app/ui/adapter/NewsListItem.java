package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.post.FeaturedImage;
import app.model.post.Post;

import com.obrador.R;

import d.e.c.z.n;

import java.util.List;

/**
 * List item that shows one post's title and featured image in the horizontal news list.
 */
public class NewsListItem extends d.g.a.q.a_2 {

    public Post item;
    public Context context;

    public NewsListItem(Post item, Context context) {
        this.item = item;
        this.context = context;
    }

    // Layout resource of this item
    @Override
    public int a() {
        return R.layout.news_recycler_item;
    }

    @Override
    public RecyclerView.ViewHolder a(View view) {
        return new NewsViewHolder(view);
    }

    // Type id of this item
    @Override
    public int c() {
        // Uses a resource id as the item's type id, so it stays distinct from other item types.
        return R.id.postListHorizontal;
    }

    public static class NewsViewHolder extends d.g.a.b_2.e_2 {

        public TextView title;
        public ImageView image;

        public NewsViewHolder(View view) {
            super(view);

            title = (TextView) view.findViewById(R.id.titleTextViewNewsList);
            image = (ImageView) view.findViewById(R.id.imageViewNewsList);
        }

        @Override
        public void a(d.g.a.k_2 adapter) {
            NewsListItem newsListItem = (NewsListItem) adapter;
        }

        @Override
        public void a(d.g.a.k_2 adapter, List payloads) {
            NewsListItem newsListItem = (NewsListItem) adapter;

            // Titles are run through n before display, as the feed does for dates.
            title.setText(n.g(newsListItem.item.title.rendered).u());

            d.c.a.t.g_2 requestOptions = new d.c.a.t.g_2();
            // Colour resources passed to the request options, which are applied to the request
            // manager before loading.
            requestOptions.b(R.color.md_purple_50);
            requestOptions.a(R.color.md_red_50);

            FeaturedImage featuredImage = newsListItem.item.betterFeaturedImage;
            // Loads only when both the image and its source URL exist; otherwise the image view
            // keeps whatever it showed before.
            if (featuredImage != null && featuredImage.sourceUrl != null) {
                d.c.a.l_2 requestManager = d.c.a.c_2.c(newsListItem.context);
                requestManager.u = requestManager.u.a(requestOptions);
                requestManager.a(newsListItem.item.betterFeaturedImage.sourceUrl).a(image);
            }
        }
    }

}
