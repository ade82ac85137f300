/*
 * Feeds a RecyclerView from one mixed list of blog posts and native ads from Google Mobile Ads and
 * Facebook Audience Network. getItemViewType maps each item's class to a code (1 post, 4 unified
 * ad, 5 content ad, 8 Facebook ad), and onCreateViewHolder inflates the matching layout and holder
 * for that code. onBindViewHolder then casts the item at the position back to its class and fills
 * the holder. The context field is shared state: it is captured when a holder is created and used
 * later while binding. Ad holders register their asset views once at creation, so binding only has
 * to fill them.
 */
package app.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.post.Post;

import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.obrador.R;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import app.util.GeneralHelpers;

import java.util.List;

public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set in onCreateViewHolder from the parent, not by the constructor, so it is null until the
     * first holder exists; binding uses it for Glide and the Facebook ad view, which works since
     * RecyclerView creates a holder before binding it.
     */
    public Context context;
    /**
     * One list shared by count, type and bind, mixing Post objects with ad objects; a null list
     * counts as zero rows.
     */
    public List<Object> items;

    public FeedAdapter(List<Object> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The codes here must match the cases in onCreateViewHolder and onBindViewHolder; for
        // example a UnifiedNativeAd gives 4, which inflates unified_ad_item into a UnifiedAdHolder
        // and is bound by case 4.
        if (items.get(position) instanceof Post) {
            return 1;
        } else if (items.get(position) instanceof UnifiedNativeAd) {
            return 4;
        } else if (items.get(position) instanceof NativeContentAd) {
            return 5;
        } else if (items.get(position) instanceof com.facebook.ads.NativeAd) {
            // The fully qualified Facebook NativeAd is a different class from the imported Google
            // NativeAd, so Google ads never reach this branch.
            return 8;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        View recView;
        // Each layout is inflated with attachToRoot false because RecyclerView attaches the row
        // itself; the parent is still passed so the layout params resolve against it.
        switch (viewType) {
            case 8:
                recView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fb_native_ad_container, parent, false);

                return new FacebookAdHolder(recView);
            case 1:
                recView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dummy_item, parent, false);

                // Return a new holder instance
                return new PostHolder(recView);
            case 4:
                recView = LayoutInflater.from(parent.getContext()).inflate(R.layout.unified_ad_item, parent, false);

                // Return a new holder instance
                return new UnifiedAdHolder(recView);
            case 5:
                recView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_content, parent, false);

                // Return a new holder instance
                return new ContentAdHolder(recView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolderRec, int position) {
        // The case comes from the holder's stored view type, and the cast of items.get(position)
        // relies on the list still holding the same kind of item at that position.
        switch (viewHolderRec.getItemViewType()) {
            case 8:
                com.facebook.ads.NativeAdBase fbAd = (com.facebook.ads.NativeAd) items.get(position);
                // Build the native ad view with the HEIGHT_300 template.
                com.facebook.ads.NativeAdViewType adType = com.facebook.ads.NativeAdViewType.HEIGHT_300;
                com.facebook.ads.p.o.NativeAdApi adApi = fbAd.adApi;
                // hasAttributes is true only when adApi.d() is true, its adapter's b() is true and
                // its G is non-null; in every other case fresh default attributes are built
                // instead.
                boolean hasAttributes = false;
                if (adApi.d()) {
                    com.facebook.ads.p.c.NativeAdapter nativeAdapter = (com.facebook.ads.p.c.NativeAdapter) adApi.adapter;
                    hasAttributes = nativeAdapter.b() && nativeAdapter.G != null;
                }
                com.facebook.ads.NativeAdViewAttributes attributes;
                if (hasAttributes) {
                    // Even when the attributes are available, a null getConfig() leaves attributes null,
                    // and the view is then built with null.
                    if (fbAd.adApi.getConfig() == null) {
                        attributes = null;
                    } else {
                        attributes = new com.facebook.ads.NativeAdViewAttributes(fbAd.adApi.getConfig());
                    }
                } else {
                    attributes = new com.facebook.ads.NativeAdViewAttributes();
                }
                // The height from the HEIGHT_300 template is written to the ad's API before the
                // NativeAdView is constructed with the same fbAd.
                fbAd.adApi.viewHeight = adType.getHeight();
                // The view is built from the context captured at holder creation, the ad, and the
                // attributes' config, or null when attributes is null.
                com.facebook.ads.NativeAdView adView = new com.facebook.ads.NativeAdView(context, fbAd, attributes != null ? attributes.config : null);
                ((FacebookAdHolder) viewHolderRec).container.addView(adView);


                break;
            case 1:
                Post mPostItem = (Post) items.get(position);

                PostHolder vh1 = (PostHolder) viewHolderRec;
                // The title goes through GeneralHelpers.setFormattedText; the date below is first
                // reduced by Jsoup.parse(...).text() to its plain text, dropping any markup,
                // before timeAgo words it.
                GeneralHelpers.setFormattedText(mPostItem.title.rendered, vh1.title);

                // Shows the post date, as GeneralHelpers.timeAgo words it, in the category text view.
                vh1.category.setText(GeneralHelpers.timeAgo(org.jsoup.Jsoup.parse(mPostItem.date).text()));

                // Without a featured image the image view is cleared, so a recycled holder does
                // not show the previous post's picture.
                if (mPostItem.betterFeaturedImage != null) {
                    // Glide loads the thumbnail asynchronously into the view, tied to the
                    // adapter's context; a new into() on the same view replaces any request still
                    // pending from an earlier bind.
                    com.bumptech.glide.Glide.with(context)
                            .load(mPostItem.betterFeaturedImage.postThumbnail)
                            .into(vh1.image);
                    Log.e("Image URL", "Image: " + mPostItem.betterFeaturedImage.postThumbnail);
                } else {
                    com.bumptech.glide.Glide.with(context).clear(vh1.image);
                }

                break;
            case 4:
                // Headline, body and call to action are always set; each optional asset after them
                // sets its visibility in both branches because a recycled holder may come from an
                // ad that had or lacked that asset.
                UnifiedNativeAd mAppInstallItem = (UnifiedNativeAd) items.get(position);
                UnifiedAdHolder uvh = (UnifiedAdHolder) viewHolderRec;

                ((TextView) uvh.adView.getHeadlineView()).setText(mAppInstallItem.getHeadline());
                ((TextView) uvh.adView.getBodyView()).setText(mAppInstallItem.getBody());
                ((Button) uvh.adView.getCallToActionView()).setText(mAppInstallItem.getCallToAction());

                NativeAd.Image icon = mAppInstallItem.getIcon();
                if (icon == null) {
                    // INVISIBLE, not GONE, keeps the slot's space, so the row keeps the same
                    // layout whatever assets the ad has.
                    uvh.adView.getIconView().setVisibility(View.INVISIBLE);
                } else {
                    ((ImageView) uvh.adView.getIconView()).setImageDrawable(
                            icon.getDrawable());
                    uvh.adView.getIconView().setVisibility(View.VISIBLE);
                }

                if (mAppInstallItem.getPrice() == null) {
                    uvh.adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    uvh.adView.getPriceView().setVisibility(View.VISIBLE);
                    ((TextView) uvh.adView.getPriceView()).setText(mAppInstallItem.getPrice());
                }

                if (mAppInstallItem.getStore() == null) {
                    uvh.adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    uvh.adView.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) uvh.adView.getStoreView()).setText(mAppInstallItem.getStore());
                }

                if (mAppInstallItem.getStarRating() == null) {
                    uvh.adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    ((RatingBar) uvh.adView.getStarRatingView())
                            .setRating(mAppInstallItem.getStarRating().floatValue());
                    uvh.adView.getStarRatingView().setVisibility(View.VISIBLE);
                }

                if (mAppInstallItem.getAdvertiser() == null) {
                    uvh.adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) uvh.adView.getAdvertiserView()).setText(mAppInstallItem.getAdvertiser());
                    uvh.adView.getAdvertiserView().setVisibility(View.VISIBLE);
                }

                // This method tells the Google Mobile Ads SDK that you have finished populating your
                // native ad view with this native ad.
                uvh.adView.setNativeAd(mAppInstallItem);
                break;
            case 5:
                NativeContentAd mContentItem = (NativeContentAd) items.get(position);
                // Here the row's root view is itself the NativeContentAdView, whose asset views
                // ContentAdHolder registered at creation, so the getters below return those views.
                NativeContentAdView contentAdView = (NativeContentAdView) viewHolderRec.itemView;

                ((TextView) contentAdView.getHeadlineView()).setText(mContentItem.getHeadline());

                TextView bodyView = (TextView) contentAdView.getBodyView();
                bodyView.setText(mContentItem.getBody());

                ((TextView) contentAdView.getCallToActionView()).setText(mContentItem.getCallToAction());
                ((TextView) contentAdView.getAdvertiserView()).setText(mContentItem.getAdvertiser());
                List<NativeAd.Image> images = mContentItem.getImages();

                // Only the first image is shown. An empty list empties the image view, so a
                // recycled view does not keep the previous drawable.
                if (images.size() > 0) {
                    ((ImageView) contentAdView.getImageView()).setImageDrawable(images.get(0).getDrawable());
                } else {
                    ((ImageView) contentAdView.getImageView()).setImageDrawable(null);
                }

                // Some aren't guaranteed, however, and should be checked.
                NativeAd.Image logoImage = mContentItem.getLogo();

                if (logoImage == null) {
                    contentAdView.getLogoView().setVisibility(View.INVISIBLE);
                } else {
                    ((ImageView) contentAdView.getLogoView()).setImageDrawable(logoImage.getDrawable());
                    contentAdView.getLogoView().setVisibility(View.VISIBLE);
                }

                // Assign native ad object to the native view.
                contentAdView.setNativeAd(mContentItem);

                break;
        }
    }

    /**
     * Looks up the post row's views once per holder so each bind only sets content.
     */
    public class PostHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView category;
        public ImageView image;

        public PostHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.vl_title);
            category = itemView.findViewById(R.id.vl_category);
            image = itemView.findViewById(R.id.featImg);
        }
    }

    /**
     * Registers each asset view with the UnifiedNativeAdView once, so binding reads them back
     * through the getters; the casts there need headline, body, price, store and advertiser as
     * TextView, call to action as Button, icon as ImageView and stars as RatingBar.
     */
    public class UnifiedAdHolder extends RecyclerView.ViewHolder {
        public UnifiedNativeAdView adView;

        public UnifiedAdHolder(View view) {
            super(view);

            // The ad view is found by id inside the inflated row rather than being the row itself,
            // unlike the content ad holder.
            adView = view.findViewById(R.id.ad_view);

            adView.setMediaView(adView.findViewById(R.id.ad_media));
            // Register the view used for each individual asset.
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        }
    }

    /**
     * Keeps no field of its own: the cast needs the root of ad_content to be a
     * NativeContentAdView, and binding later reads the registered views back from itemView.
     */
    public class ContentAdHolder extends RecyclerView.ViewHolder {

        public ContentAdHolder(View view) {
            super(view);
            NativeContentAdView adView = (NativeContentAdView) view;
            // Set the view used for each asset.
            adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
            adView.setImageView(adView.findViewById(R.id.contentad_image));
            adView.setBodyView(adView.findViewById(R.id.contentad_body));
            adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));
            adView.setLogoView(adView.findViewById(R.id.contentad_logo));
            adView.setAdvertiserView(adView.findViewById(R.id.contentad_advertiser));
        }
    }

    /**
     * The container is the root of fb_native_ad_container.
     */
    public class FacebookAdHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;

        public FacebookAdHolder(View view) {
            super(view);
            // The cast needs the root of fb_native_ad_container to be a LinearLayout; each
            // Facebook ad view bound to this holder is added to it.
            container = (LinearLayout) view;
        }
    }
}
