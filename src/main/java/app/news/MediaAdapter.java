package app.news;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrador.R;

import d.c.a.c_2;
import d.g.a.k_2;
import d.g.a.b_2.e_2;
import d.g.a.q.a_2;
import app.model.post.FeaturedImage;
import app.model.post.Post;
import app.news.media.MediaDetails;

import java.util.List;

/**
 * List item for a grid image, built either from a Post or from MediaDetails.
 */
public class MediaAdapter extends a_2 {


    public Post post;
    public Context context;
    public MediaDetails mediaDetails;

    @Override
    public int a() {
        return R.layout.media_item;
    }

    @Override
    public int c() {
        return R.id.media_item;
    }


    /**
     * Leaves post null, so binding takes the MediaDetails branch.
     */
    public MediaAdapter(MediaDetails mediaDetails, Context context) {

        this.mediaDetails = mediaDetails;

        this.context = context;
    }

    /**
     * Leaves mediaDetails null, so binding takes the Post branch.
     */
    public MediaAdapter(Post post, Context context) {
        this.post = post;
        this.context = context;
    }

    @Override
    public RecyclerView.c0 a(View view) {
        return new MediaViewHolder(view);

    }


    public static class MediaViewHolder extends e_2 {

        public ImageView image;


        public MediaViewHolder(View view) {

            super(view);
            image = (ImageView) view.findViewById(R.id.gridImage);

        }

        @Override
        public void a(k_2 item, List payloads) {


            MediaAdapter _item = (MediaAdapter) item;


            d.c.a.k_2 drawable;

            // Exactly one source must be set; if both or neither are set, nothing is loaded and
            // the view keeps whatever it showed before.
            if (_item.post != null && _item.mediaDetails == null){


            FeaturedImage featuredImage = _item.post.betterFeaturedImage;

            if (featuredImage != null && featuredImage.postThumbnail != null) {
                drawable = c_2.c(_item.context).a(_item.post.betterFeaturedImage.postThumbnail);

            }

                else {

                // No thumbnail: load a stock placeholder image instead
                drawable = c_2.c(_item.context).e();
                drawable.s = "https://images.pexels.com/photos/891674/pexels-photo-891674.jpeg?auto=compress&cs=tinysrgb&h=350";
                drawable.y = true;


            }

            drawable.a(image);
            }
            else if (_item.post==null && _item.mediaDetails!=null){
                // A null imageUrl skips loading but the details are still logged.
                if (_item.mediaDetails.imageUrl !=null )
                c_2.c(_item.context).a(_item.mediaDetails.imageUrl).a(image);
                // Logged at error level on every bind of a media item.
                Log.e("Media Details",_item.mediaDetails.toString());
            }
        }

        @Override
        public void a(k_2 item) {

            MediaAdapter _item = (MediaAdapter) item;


        }


    }



    }
