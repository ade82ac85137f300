/*
 * Builds a FastAdapter grid item that shows one image, taken from either a Post or a MediaDetails,
 * in the gridImage view of media_item. Each constructor fills only one of the two sources and
 * leaves the other null. MediaViewHolder.bindView chooses its branch by which source is set and
 * loads the picture with Glide through the item's context.
 */
package app.news;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrador.R;

import com.bumptech.glide.Glide;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.FastAdapter.ViewHolder;
import com.mikepenz.fastadapter.items.AbstractItem;
import app.model.post.FeaturedImage;
import app.model.post.Post;
import app.core.model.media.MediaDetails;

import java.util.List;

public class MediaItem extends AbstractItem {


    public Post post;
    public Context context;
    public MediaDetails mediaDetails;

    @Override
    public int getLayoutRes() {
        return R.layout.media_item;
    }

    @Override
    public int getType() {
        return R.id.media_item;
    }


    /**
     * Leaves post null, so bindView takes the MediaDetails branch.
     */
    public MediaItem(MediaDetails mediaDetails, Context context) {

        this.mediaDetails = mediaDetails;

        this.context = context;
    }

    /**
     * Leaves mediaDetails null, so bindView loads the post's featured thumbnail.
     */
    public MediaItem(Post post, Context context) {
        this.post = post;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new MediaViewHolder(view);

    }


    public static class MediaViewHolder extends ViewHolder {

        public ImageView image;


        public MediaViewHolder(View view) {

            super(view);
            image = view.findViewById(R.id.gridImage);

        }

        @Override
        public void bindView(IItem item, List payloads) {


            MediaItem mediaItem = (MediaItem) item;


            com.bumptech.glide.RequestBuilder drawable;

            // Exactly one source must be set. If both or neither are set, neither branch runs and
            // nothing is loaded into the image view.
            if (mediaItem.post != null && mediaItem.mediaDetails == null){


            FeaturedImage featuredImage = mediaItem.post.betterFeaturedImage;

            // A missing better_featured_image or a null post_thumbnail falls back to a fixed
            // placeholder picture.
            if (featuredImage != null && featuredImage.postThumbnail != null) {
                drawable = Glide.with(mediaItem.context).load(mediaItem.post.betterFeaturedImage.postThumbnail);

            }

                else {

                // No thumbnail: load a stock placeholder image instead
                drawable = Glide.with(mediaItem.context).asDrawable();
                drawable = drawable.load("https://images.pexels.com/photos/891674/pexels-photo-891674.jpeg?auto=compress&cs=tinysrgb&h=350");


            }

            drawable.into(image);
            }
            else if (mediaItem.post==null && mediaItem.mediaDetails!=null){
                // A null imageUrl skips the load, but the details are still logged.
                if (mediaItem.mediaDetails.imageUrl !=null )
                Glide.with(mediaItem.context).load(mediaItem.mediaDetails.imageUrl).into(image);
                Log.e("Media Details",mediaItem.mediaDetails.toString());
            }
        }

        @Override
        public void unbindView(IItem item) {

        }


    }



    }
