package app.news;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrador.R;

import d.c.a.c_2;
import d.e.c.z.n;
import d.g.a.k_2;
import d.g.a.b_2.e_2;
import d.g.a.q.a_2;
import app.model.post.CategoryDetail;
import app.model.post.FeaturedImage;
import app.model.post.Post;

import java.util.List;

/**
 * List item that binds one Post into a row; the layout picked depends on layoutType.
 */
public class PostAdapter  extends a_2 {


    public Post post;
    public Context context;
    public int layoutType;


    public PostAdapter(Post post, Context context, int layoutType){
        this.post = post;
        this.context = context;

        this.layoutType = layoutType;

        // A layoutType of 0 is treated as 1, so the zero value and an explicit 1 both select
        // dummy_item.
        if (layoutType == 0){
            this.layoutType = 1;
        }


    }

    public PostAdapter() {
    }

    @Override
    public int a() {


        // Any value other than 1 or 2 falls through to item_5.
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
    public int c() {




        // Every layout shares this id, whatever layoutType is set.
        return R.id.dummyItem;
    }

    @Override
    public RecyclerView.c0 a(View view) {
        return new PostViewHolder(view);
    }


    public static class PostViewHolder extends e_2 {

        public TextView title, category;

        public ImageView image;

        public PostViewHolder (View view){

            super(view);

            this.title = (TextView) view.findViewById(R.id.vl_title);
            this.category = (TextView) view.findViewById(R.id.vl_category);
            this.image = (ImageView) view.findViewById(R.id.featImg);



        }

        @Override
        public void a(k_2 item, List payloads) {

            // The item is always cast to PostAdapter; binding any other item type throws
            // ClassCastException.
            PostAdapter _item = (PostAdapter) item;
            String available_title = "Undefined";

            // Assumes post and title are non-null; a missing title throws NullPointerException
            // here.
            String html_title = _item.post.title.rendered;



            // The title arrives as HTML, so it is parsed rather than shown as raw markup.
            title.setText(Html.fromHtml(html_title));


            List<CategoryDetail> categoryDetailList = _item.post.categoryDetails;


            // With no category details the label stays "Undefined"; only the first category is
            // shown.
            if (categoryDetailList != null && categoryDetailList.size()>0){

                String tmp = n.g(_item.post.categoryDetails.get(0).name).u();
                available_title = tmp;

            }

            category.setText(available_title);



            FeaturedImage featuredImage = _item.post.betterFeaturedImage;

            d.c.a.k_2 drawable;

            // Both the featured image object and its thumbnail must be present, or the fallback
            // path is taken.
            if (featuredImage != null && featuredImage.postThumbnail != null ) {
                drawable = c_2.c(getContext(_item)).a(_item.post.betterFeaturedImage.postThumbnail);

            } else {
                // No thumbnail: load a stock placeholder image instead
                drawable = c_2.c(getContext(_item)).e();
                drawable.s = "https://images.pexels.com/photos/891674/pexels-photo-891674.jpeg?auto=compress&cs=tinysrgb&h=350";
                drawable.y = true;


            }

            drawable.a(image);




        }





        @Override
        public void a(k_2 item) {

            PostAdapter _item = (PostAdapter) item;

            // Clearing the image on unbind stops a recycled row from briefly showing the previous
            // post's picture.
            image.setImageDrawable(null);


        }
    }

    public static Context getContext (PostAdapter postAdapter){
        return postAdapter.context;
    }

}
