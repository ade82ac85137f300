/*
 * Shows a mixed feed in one RecyclerView, where each entry in items becomes a row: a category
 * section with its own nested post list, a page carousel, a native ad, an add-content card or a
 * categories container. getItemViewType picks the row kind from the runtime class of the entry,
 * and for SettingsCategory also from its type field. onCreateViewHolder inflates the matching
 * layout and holder, and onBindViewHolder fills it and wires its clicks to activity launches.
 * onViewRecycled and onBindViewHolder share scrollPositions, so a horizontal section scrolls back
 * to where it was when its holder was recycled.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.obrador.AddContentActivity;
import com.obrador.DetailActivity;
import com.obrador.PostListActivity;
import com.obrador.R;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ViewListener;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

import app.model.settings.SectionItem;
import app.model.settings.SettingsCategory;

import java.util.List;

/**
 * The adapter holds no view state of its own apart from the saved scroll offsets and the last
 * nested adapter it built. Everything else is rebuilt on each bind from the entry at that
 * position.
 */
public class MixedContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Entries can be a List, a SettingsCategory, either kind of native ad, or an Integer. Any
     * other class gets view type 0.
     */
    public List<Object> items;
    public Context context;
    /**
     * Set from the parent each time a holder is created. The bind code builds its layout managers
     * with it, so it relies on onCreateViewHolder having run before.
     */
    public Context groupContext;
    /**
     * Handed to each nested PostListAdapter when a row is bound. Setting it later only reaches
     * rows bound after that.
     */
    public PostListAdapter.ItemLongClickListener listener;
    /**
     * Overwritten on every bind of a section or categories row, so it refers to the most recently
     * bound nested adapter.
     */
    public PostListAdapter postAdapter;
    public LayoutAnimationController layoutAnimation;
    /**
     * Maps an outer adapter position to the first visible child position of that row's nested
     * list, for example 4 -> 7 when section row 4 was recycled while showing post 7 first.
     */
    public SparseIntArray scrollPositions = new SparseIntArray();
    /**
     * Holds the value last read from scrollPositions during a bind.
     */
    public int savedScrollPosition;

    public MixedContentAdapter(List<Object> items, Context context) {
        this.items = items;
        this.context = context;
    }

    // Returns the number of items to display
    @Override
    public int getItemCount() {
        // A null list counts as empty, so the feed shows no rows rather than failing.
        return items == null ? 0 : items.size();
    }


    /**
     * The checks run in order, and the first match wins. Any List counts as POST_LIST, an empty
     * one too: the categories row does not read its entries.
     */
    @Override
    public int getItemViewType(int position) {

        // The entry's class is the only thing that decides the row kind, so the same class must be
        // bound with the same cast in onBindViewHolder.
        Object item = items.get(position);
        if (item instanceof List) {
            return POST_LIST;
        }
        if (item instanceof SettingsCategory) {
            SettingsCategory category = (SettingsCategory) item;
            // category type: 1 = carousel, 2 = vertical list, anything else = horizontal section
            switch (category.type) {
                // The category type codes are separate from the view type constants. A category
                // with type 1 becomes SECTION_CAROUSEL (99), not SECTION_CELL, even though
                // SECTION_CELL is also 1.
                case 1:
                    return SECTION_CAROUSEL;
                case 2:
                    return VERTICAL_LIST;
                default:
                    return SECTION_CELL;
            }
        }
        if (item instanceof NativeAppInstallAd) {
            return AD_APP_INSTALL_CONTENT_VIEW;
        }
        if (item instanceof NativeContentAd) {
            return AD_CONTENT_VIEW;
        }
        if(item instanceof Integer){
            return ADD_ITEM;
        }

        // No view type constant is 0, so this value matches no case in onCreateViewHolder.
        return 0;
    }


    /**
     * Each case inflates without attaching to the parent, since RecyclerView adds the view itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        // Stored here so that the bind step can build layout managers with the RecyclerView's own
        // context.
        groupContext = parent.getContext();
        switch (viewType) {
            case VERTICAL_LIST:
                View viewVert = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_vertical, parent, false);
                holder = new PostSectionHolder(viewVert);
                break;
            case SECTION_CELL:
                // Horizontal sections use the same layout as vertical lists. The two differ only
                // in the layout manager orientation and the nested adapter they get at bind time.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_vertical, parent, false);
                holder = new PostSectionHolder(view);
                break;
            case SECTION_CAROUSEL:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.carousel_slider, parent, false);
                holder = new CarouselHolder(view);
                break;
            case AD_CONTENT_VIEW: {
                // The holder constructor casts the root view to NativeContentAdView, so this
                // layout's root must be that class.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_content, parent, false);
                holder = new NativeContentAdHolder(view);
                break;
            }
            case AD_APP_INSTALL_CONTENT_VIEW: {
                // As with the content ad, the root of this layout must be a NativeAppInstallAdView
                // for the holder's cast.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_app_install, parent, false);
                holder = new NativeAppInstallAdHolder(view);
                break;
            }
            case POST_LIST: {
                View postListView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.category_container, parent, false);
                holder = new CategoryHolder(postListView);
                break;
            }
            case ADD_ITEM: {
                View addItemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.add_items, parent, false);
                holder = new AddItemHolder(addItemView);
            }
        }
        return holder;

    }



    /**
     * Runs before a holder is reused, which is the last point at which its nested list still shows
     * the old row's scroll state.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder.getItemViewType() == SECTION_CELL) {
            // save correct values needed for later view initialization
            // only when view recycling occurs
            int groupPosition = holder.getAdapterPosition();
            // The cast holds because SECTION_CELL binding always installs a LinearLayoutManager.
            // If no child is visible, the call returns RecyclerView.NO_POSITION (-1), and that is
            // what gets stored.
            int childPosition =
                    ((LinearLayoutManager) ((PostSectionHolder) holder).postList.getLayoutManager())
                            .findFirstVisibleItemPosition();
            // we store the current child view Position in a sparse array
            // first param: the position of the parent view holder
            // second param: the position of the child view to save
            scrollPositions.put(groupPosition, childPosition);
        }
    }

    /**
     * Each case casts the entry at this position to the class that getItemViewType matched for the
     * same view type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            // Vertical sections show the category's posts in a vertically stacked nested list.
            // They read saved scroll offsets, but only SECTION_CELL holders write them in
            // onViewRecycled.
            case VERTICAL_LIST: {
                SettingsCategory category = ((SettingsCategory) items.get(position));
                final PostSectionHolder postSectionHolder = (PostSectionHolder) holder;
                postSectionHolder.titleView.setText(category.title);
                // Hiding the image with GONE on a null image also clears any picture left over
                // from a recycled holder, and lets the title take the freed space.
                if (category.image != null) {
                    postSectionHolder.imageView.setVisibility(View.VISIBLE);
                    com.bumptech.glide.Glide
                            .with(context)
                            .load(category.image)
                            .into(postSectionHolder.imageView);
                } else {
                    postSectionHolder.imageView.setVisibility(View.GONE);
                }
                // A fresh layout manager, animation and adapter are set on every bind, so nothing
                // from the row the holder showed before carries over.
                postSectionHolder.postList.setHasFixedSize(true);
                LinearLayoutManager layoutManager = new LinearLayoutManager(groupContext);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                postSectionHolder.postList.setLayoutManager(layoutManager);
                layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_from_bottom);
                postSectionHolder.postList.setLayoutAnimation(layoutAnimation);
                // This constructor also passes the title and VERTICAL_LIST, which the horizontal
                // case leaves out. What the extra arguments change is up to PostListAdapter.
                postAdapter = new PostListAdapter(category.posts,category.title, VERTICAL_LIST, context);
                postSectionHolder.postList.setAdapter(postAdapter);
                postAdapter.longClickListener = listener;
                postSectionHolder.postList.scheduleLayoutAnimation();
                postSectionHolder.moreButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent listIntent = new Intent(context, PostListActivity.class);
                        // The id and title are sent as strings built by concatenation, for example
                        // categoryId 12 becomes "12" and a null title becomes "null".
                        listIntent.putExtra("category", "" + category.categoryId);
                        listIntent.putExtra("category_name", "" + category.title);
                        context.startActivity(listIntent);
                    }
                });
                // A negative id hides the more button. INVISIBLE keeps the button's space in the
                // layout, and it is also made unclickable.
                if(category.categoryId < 0){
                    postSectionHolder.moreButton.setVisibility(View.INVISIBLE);
                    postSectionHolder.moreButton.setClickable(false);
                } else {
                    postSectionHolder.moreButton.setVisibility(View.VISIBLE);
                    postSectionHolder.moreButton.setClickable(true);
                }
                // scroll position: either an saved one or 0, if not available
                savedScrollPosition = scrollPositions.get(position, 0);
                // A stored -1 (no visible child when the row was recycled) returns here without
                // scrolling. Returning exits the whole bind, which here ends the same way as
                // break.
                if (savedScrollPosition < 0) {
                    return;
                }
                postSectionHolder.postList.scrollToPosition(savedScrollPosition);
                break;
            }

            // Horizontal sections differ from vertical ones only in the orientation and the nested
            // adapter constructor. After recycling, they scroll back to the first child that was
            // visible.
            case SECTION_CELL: {
                SettingsCategory category = ((SettingsCategory) items.get(position));
                final PostSectionHolder postSectionHolder = (PostSectionHolder) holder;
                postSectionHolder.titleView.setText(category.title);
                if (category.image != null) {
                    postSectionHolder.imageView.setVisibility(View.VISIBLE);
                    com.bumptech.glide.Glide
                            .with(context)
                            .load(category.image)
                            .into(postSectionHolder.imageView);
                } else {
                    postSectionHolder.imageView.setVisibility(View.GONE);
                }
                postSectionHolder.postList.setHasFixedSize(true);
                LinearLayoutManager layoutManager = new LinearLayoutManager(groupContext);
                // Horizontal orientation turns the nested list into a side-scrolling strip inside
                // the vertical feed.
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                postSectionHolder.postList.setLayoutManager(layoutManager);
                layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_from_bottom);
                postSectionHolder.postList.setLayoutAnimation(layoutAnimation);
                 postAdapter = new PostListAdapter(category.posts, context);
                postSectionHolder.postList.setAdapter(postAdapter);
                postAdapter.longClickListener = listener;
                postSectionHolder.postList.scheduleLayoutAnimation();
                postSectionHolder.moreButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent listIntent = new Intent(context, PostListActivity.class);
                        listIntent.putExtra("category", "" + category.categoryId);
                        listIntent.putExtra("category_name", "" + category.title);
                        context.startActivity(listIntent);
                    }
                });
                if(category.categoryId < 0){
                    postSectionHolder.moreButton.setVisibility(View.INVISIBLE);
                    postSectionHolder.moreButton.setClickable(false);
                } else {
                    postSectionHolder.moreButton.setVisibility(View.VISIBLE);
                    postSectionHolder.moreButton.setClickable(true);
                }
                // scroll position: either an saved one or 0, if not available
                savedScrollPosition = scrollPositions.get(position, 0);
                if (savedScrollPosition < 0) {
                    return;
                }
                postSectionHolder.postList.scrollToPosition(savedScrollPosition);
                break;
            }
            // The carousel builds each page on demand through the listener instead of using a
            // nested adapter.
            case SECTION_CAROUSEL: {
                final SettingsCategory category = ((SettingsCategory) items.get(position));
                // The inflater comes from the adapter's context, and pages are inflated without a
                // parent, so their layout params come only from the carousel.
                final android.view.LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                CarouselHolder carouselHolder = (CarouselHolder) holder;
                carouselHolder.carousel.setViewListener(new ViewListener() {
                    @Override
                    public View setViewForPosition(int position) {
                        // This position is the carousel page index, which shadows the outer row
                        // position. It indexes category.posts directly, so postCount must not be
                        // larger than posts.size().
                        final SectionItem section = category.posts.get(position);
                        View customView = inflater.inflate(R.layout.slider_item_layout, null);
                        // Looked up per page, because each page is a freshly inflated view.
                        ImageView sliderImageView = customView.findViewById(R.id.sliderImageView);
                        TextView sliderTitle = customView.findViewById(R.id.sliderTitleView);
                        TextView sliderCategory = customView.findViewById(R.id.sliderCategoryTitle);
                        (section.imageUrl != null
                                ? com.bumptech.glide.Glide.with(context).load(section.imageUrl)
                                : com.bumptech.glide.Glide.with(context).load(Integer.valueOf(R.color.md_red_200)))
                                .into(sliderImageView);

                        sliderTitle.setText(section.title);
                        // With a null category title the label is hidden, so the page shows only
                        // the image and the post title.
                        if (category.title != null) {
                            sliderCategory.setText(category.title);
                        } else {
                            sliderCategory.setVisibility(View.GONE);
                        }
                        customView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // click action
                                Intent detailIntent = new Intent(context, DetailActivity.class);
                                // The post id and title always go to the detail screen. The image
                                // extra is added only when a URL exists, so the receiver can tell
                                // that there is no image.
                                detailIntent.putExtra("ARG_POSTID",section.id);
                                detailIntent.putExtra("ARG_TITLE",section.title);
                                if(section.imageUrl != null){
                                    detailIntent.putExtra("ARG_IMAGE",section.imageUrl);
                                }
                                context.startActivity(detailIntent);
                            }
                        });
                        return customView;
                    }
                });
                // The page count comes from postCount, not from the size of the posts list. It
                // sets how many times setViewForPosition is asked for a page.
                carouselHolder.carousel.setPageCount(category.postCount);
                break;
            }
            case AD_APP_INSTALL_CONTENT_VIEW: {
                // The item was classified by its type in getItemViewType, so this cast matches.
                final NativeAppInstallAd appInstallAd = ((NativeAppInstallAd) items.get(position));
                // The itemView is the NativeAppInstallAdView whose asset views were registered in
                // NativeAppInstallAdHolder, so the getters here return those same views.
                NativeAppInstallAdView appInstallAdView = (NativeAppInstallAdView) holder.itemView;
                ((ImageView) appInstallAdView.getIconView()).setImageDrawable(appInstallAd.getIcon().getDrawable());
                TextView headlineView = (TextView) appInstallAdView.getHeadlineView();
                headlineView.setText(appInstallAd.getHeadline());
                TextView bodyView = (TextView) appInstallAdView.getBodyView();
                bodyView.setText(appInstallAd.getBody());
                Button callToActionView = (Button) appInstallAdView.getCallToActionView();
                callToActionView.setText(appInstallAd.getCallToAction());

                // Each optional asset is set visible or invisible on every bind, so a recycled ad
                // view does not keep an earlier ad's price, store or rating.
                if (appInstallAd.getPrice() == null) {
                    appInstallAdView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    appInstallAdView.getPriceView().setVisibility(View.VISIBLE);
                    ((TextView) appInstallAdView.getPriceView()).setText(appInstallAd.getPrice());
                }

                if (appInstallAd.getStore() == null) {
                    appInstallAdView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    appInstallAdView.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) appInstallAdView.getStoreView()).setText(appInstallAd.getStore());
                }

                // The rating comes as a Double and is narrowed to float for the RatingBar.
                if (appInstallAd.getStarRating() == null) {
                    appInstallAdView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    ((RatingBar) appInstallAdView.getStarRatingView())
                            .setRating(appInstallAd.getStarRating().floatValue());
                    appInstallAdView.getStarRatingView().setVisibility(View.VISIBLE);
                }


                // Done after all assets are filled, this links the ad object to the view that
                // shows it.
                appInstallAdView.setNativeAd(appInstallAd);
                break;
            }
            case AD_CONTENT_VIEW: {
                NativeContentAd contentAd = (NativeContentAd) items.get(position);
                // The asset views were registered once in NativeContentAdHolder. Here they are
                // only looked up and filled.
                NativeContentAdView adView = (NativeContentAdView) holder.itemView;
                ((TextView) adView.getHeadlineView()).setText(contentAd.getHeadline());
                ((TextView) adView.getBodyView()).setText(contentAd.getBody());
                ((TextView) adView.getCallToActionView()).setText(contentAd.getCallToAction());
                ((TextView) adView.getAdvertiserView()).setText(contentAd.getAdvertiser());
                List<NativeAd.Image> images = contentAd.getImages();
                // Only the first image is shown. With an empty list the image view is emptied, so a
                // recycled holder does not keep the drawable it had before.
                if (images.size() > 0) {
                    ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
                } else {
                    ((ImageView) adView.getImageView()).setImageDrawable(null);
                }

                // The logo is optional. Making it INVISIBLE keeps its space, so the rest of the
                // layout does not shift between ads.
                NativeAd.Image logoImage = contentAd.getLogo();
                if (logoImage == null) {
                    adView.getLogoView().setVisibility(View.INVISIBLE);
                } else {
                    ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
                    adView.getLogoView().setVisibility(View.VISIBLE);
                }

                // Assign native ad object to the native view.
                adView.setNativeAd(contentAd);
                break;

            }
            // Only a click listener is set. The Integer entry's value is never read, so any
            // Integer yields the same add-content card.
            case ADD_ITEM: {
                AddItemHolder addItemHolder = (AddItemHolder) holder;
                addItemHolder.addItemCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent addIntent = new Intent(context,AddContentActivity.class);
                        context.startActivity(addIntent);
                    }
                });
                break;
            }

            // The categories container gets a new vertical layout manager and nested adapter on
            // each bind, built with the RecyclerView context.
            case POST_LIST: {
                CategoryHolder categoryHolder = (CategoryHolder) holder;
                categoryHolder.categoryList.setHasFixedSize(true);
                LinearLayoutManager layoutManager = new LinearLayoutManager(groupContext);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                categoryHolder.categoryList.setLayoutManager(layoutManager);
                // The nested list starts with a null item list. Whatever fills it is left to
                // PostListAdapter, which also receives POST_LIST.
                postAdapter = new PostListAdapter(null, groupContext, POST_LIST);
                // No layout animation is set on this list here, so scheduling it only has an
                // effect if the layout itself defines one.
                categoryHolder.categoryList.setAdapter(postAdapter);
                categoryHolder.categoryList.scheduleLayoutAnimation();
            }


        }
    }

    /**
     * These are view type ids. Each constant has a different value, which lets onCreateViewHolder
     * and onBindViewHolder switch on them without ambiguity.
     */
    public static final int VERTICAL_LIST=3;
    public static final int SECTION_CELL = 1;
    public static final int SECTION_CAROUSEL=99;
    public static final int AD_APP_INSTALL_CONTENT_VIEW=4;
    public static final int AD_CONTENT_VIEW=5;
    public static final int POST_LIST=7;
    public static final int ADD_ITEM=9;

    /**
     * The layout ids are looked up once per holder, and every bind reuses these references.
     */
    public class PostSectionHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView imageView;
        public RecyclerView postList;
        public Button moreButton;

        public PostSectionHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.title);
            imageView = view.findViewById(R.id.image_section);
            postList = view.findViewById(R.id.recyclerViewCell);
            moreButton = view.findViewById(R.id.morePosts);
        }
    }

    /**
     * Holds only the carousel. Its pages are supplied at bind time through a ViewListener.
     */
    public class CarouselHolder extends RecyclerView.ViewHolder {
        public CarouselView carousel;

        public CarouselHolder(View view) {
            super(view);
            carousel = view.findViewById(R.id.carouselView);
        }
    }
    /**
     * Registers each asset view with the ad view once, so onBindViewHolder can reach them through
     * the ad view's getters.
     */
    public class NativeContentAdHolder extends RecyclerView.ViewHolder{

        public NativeContentAdHolder(View view) {
            super(view);
            NativeContentAdView adView = (NativeContentAdView) view;
            adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
            adView.setImageView(adView.findViewById(R.id.contentad_image));
            adView.setBodyView(adView.findViewById(R.id.contentad_body));
            adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));
            adView.setLogoView(adView.findViewById(R.id.contentad_logo));
            adView.setAdvertiserView(adView.findViewById(R.id.contentad_advertiser));
        }
    }
    /**
     * Registers the app install asset views once. The media view is registered here, but the bind
     * step never reads it.
     */
    public class NativeAppInstallAdHolder extends RecyclerView.ViewHolder{

        public NativeAppInstallAdHolder(View view) {
            super(view);
            NativeAppInstallAdView adView = (NativeAppInstallAdView) view;
            adView.setMediaView(adView.findViewById(R.id.appinstall_media));
            // Register the view used for each individual asset.
            adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
            adView.setBodyView(adView.findViewById(R.id.appinstall_body));
            adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
            adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
            adView.setPriceView(adView.findViewById(R.id.appinstall_price));
            adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));
            adView.setStoreView(adView.findViewById(R.id.appinstall_store));
        }
    }

    /**
     * Wraps the card whose click opens the add-content screen.
     */
    public class AddItemHolder extends RecyclerView.ViewHolder{
        public CardView addItemCard;

        public AddItemHolder(View view){
            super(view);
            addItemCard = view.findViewById(R.id.add_item_card);
        }
    }

    /**
     * Wraps the nested list that shows the categories row.
     */
    public class CategoryHolder extends RecyclerView.ViewHolder{
        public RecyclerView categoryList;
        public CategoryHolder(View view){
            super(view);
            categoryList = view.findViewById(R.id.catListRecyclerView);
        }
    }
}
