/*
 * Builds a FastAdapter list item for one Post and picks one of three layouts by layoutType.
 * PostViewHolder binds the title, the first category name and the featured thumbnail. bindView
 * reads both the post and the stored Context to load the image with Glide. unbindView clears the
 * image so a recycled view starts empty.
 */
package app.news;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrador.R;

import com.bumptech.glide.Glide;
import org.jsoup.Jsoup;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.FastAdapter.ViewHolder;
import com.mikepenz.fastadapter.items.AbstractItem;
import app.model.post.CategoryDetail;
import app.model.post.FeaturedImage;
import app.model.post.Post;

import java.util.List;

public class PostItem  extends AbstractItem {


    public Post post;
    public Context context;
    public int layoutType;


    public PostItem(Post post, Context context, int layoutType){
        this.post = post;
        this.context = context;

        this.layoutType = layoutType;

        // A layoutType of 0 is stored as 1, so both 0 and 1 select dummy_item.
        if (layoutType == 0){
            this.layoutType = 1;
        }


    }

    /**
     * Leaves post and context null and layoutType 0. getLayoutRes then returns item_5, because
     * only the other constructor maps 0 to 1. post and context must be set before bindView runs.
     */
    public PostItem() {
    }

    @Override
    public int getLayoutRes() {


        // Example: 2 gives post_list_2, while 3 or any negative value falls through to item_5.
        switch (layoutType){


            case 1:

                return R.layout.dummy_item;

            case 2:

                return R.layout.post_list_2;

            default:

                return R.layout.item_5;




        }


    }

    @Override
    public int getType() {




        return R.id.dummyItem;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new PostViewHolder(view);
    }


    public static class PostViewHolder extends ViewHolder {

        public TextView title, category;

        public ImageView image;

        public PostViewHolder (View view){

            super(view);

            this.title = view.findViewById(R.id.vl_title);
            this.category = view.findViewById(R.id.vl_category);
            this.image = view.findViewById(R.id.featImg);



        }

        @Override
        public void bindView(IItem item, List payloads) {

            // The item is always cast to PostItem; binding any other item type throws
            // ClassCastException.
            PostItem postItem = (PostItem) item;
            String categoryName = "Undefined";

            // post and post.title must be non-null. The rendered title is HTML, which
            // Html.fromHtml turns into styled text.
            String html_title = postItem.post.title.rendered;



            title.setText(Html.fromHtml(html_title));


            List<CategoryDetail> categoryDetailList = postItem.post.categoriesDetail;


            // Only the first category is shown, and Jsoup strips HTML tags and entities from its
            // name. A null or empty list leaves "Undefined".
            if (categoryDetailList != null && categoryDetailList.size()>0){

                categoryName = Jsoup.parse(postItem.post.categoriesDetail.get(0).name).text();

            }

            category.setText(categoryName);



            FeaturedImage featuredImage = postItem.post.betterFeaturedImage;

            com.bumptech.glide.RequestBuilder drawable;

            if (featuredImage != null && featuredImage.postThumbnail != null ) {
                drawable = Glide.with(getContext(postItem)).load(postItem.post.betterFeaturedImage.postThumbnail);

            } else {
                // No thumbnail: load a stock placeholder image instead
                drawable = Glide.with(getContext(postItem)).asDrawable();
                drawable = drawable.load("https://images.pexels.com/photos/891674/pexels-photo-891674.jpeg?auto=compress&cs=tinysrgb&h=350");


            }

            drawable.into(image);




        }





        @Override
        public void unbindView(IItem item) {

            // Clearing the drawable keeps a recycled view from showing the previous post's image
            // while the next load runs.
            image.setImageDrawable(null);


        }
    }

    public static Context getContext (PostItem postItem){
        return postItem.context;
    }

}
