/*
 * Turns posts into list rows, from arrays passed in directly or produced by parse from a posts
 * response. Binding fills each row's title, a date and author line, and the image. A tap copies
 * every id into MainApplication.posts and starts PostViewPagerActivity with the tapped index, so
 * the pager shows the same order as this list.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obrador.MainApplication;
import com.obrador.PostViewPagerActivity;
import com.obrador.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rows of the Volley news lists: image, title, date and author of each post, from the parallel
 * arrays the parsers fill. An image entry is either a URL or a drawable id written as text. A tap
 * opens the pager over this list's posts at the tapped one. Excerpts, positions, flags and mode
 * are not shown.
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {

    public final Context context;
    /**
     * Indexed by row. ids sets the row count, so the other arrays must be at least as long.
     */
    public final String[] ids, dates, titles, authors, images;

    public NewsAdapter(Context context, String[] ids, String[] dates, String[] titles, String[] excerpts,
                       String[] authors, String[] images, String[] positions, String[] flags, String mode) {
        this.context = context;
        this.ids = ids;
        this.dates = dates;
        this.titles = titles;
        this.authors = authors;
        this.images = images;
    }

    /** Reads a wp/v2 posts array with _embed the way the parsers do, for the newer callbacks. */
    public static NewsAdapter parse(Context context, JSONArray posts) throws JSONException {
        int count = posts.length();
        String[] ids = new String[count], dates = new String[count], titles = new String[count];
        String[] excerpts = new String[count], authors = new String[count], images = new String[count];
        String[] positions = new String[count], flags = new String[count];
        for (int r = 0; r < count; r++) {
            JSONObject json = posts.getJSONObject(r);
            ids[r] = json.getString("id");
            // Keeps the text before the first T, which is the date part of an ISO timestamp such
            // as YYYY-MM-DDThh:mm:ss.
            dates[r] = json.getString("date").split("T")[0];
            titles[r] = json.getJSONObject("title").getString("rendered");
            excerpts[r] = json.getJSONObject("excerpt").getString("rendered");
            positions[r] = String.valueOf(r);
            JSONObject embedded = json.getJSONObject("_embedded");
            // Only the first embedded author is read. A post with no author entry throws
            // JSONException and aborts the whole parse.
            authors[r] = embedded.getJSONArray("author").getJSONObject(0).getString("name");
            flags[r] = "4";
            // The first featured media entry, or null when the post embeds none.
            JSONObject media = embedded.has("wp:featuredmedia") ? embedded.getJSONArray("wp:featuredmedia").getJSONObject(0) : null;
            // A missing media entry and one carrying a code key both fall back to the bundled
            // drawable. It is stored as its id in decimal text, so onBindViewHolder can tell it
            // apart from a URL.
            images[r] = media == null || media.has("code") ? String.valueOf(R.drawable.image_sangamner) : media.getString("source_url");
        }
        // The per-row flag and the mode "0" are passed along, but this class does not keep them.
        return new NewsAdapter(context, ids, dates, titles, excerpts, authors, images, positions, flags, "0");
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsViewHolder(LayoutInflater.from(context).inflate(R.layout.news_adapter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, final int position) {
        // Titles may carry HTML entities or tags, so they are rendered through Html.fromHtml.
        holder.title.setText(Html.fromHtml(titles[position]));
        holder.meta.setText(dates[position] + " | " + authors[position]);
        // An all-digit entry is a resource id, like the parse fallback. Anything else, such as an
        // https URL, is loaded by Glide.
        if (images[position].matches("\\d+")) {
            holder.image.setImageResource(Integer.parseInt(images[position]));
        } else {
            Glide.with(context).load(images[position]).into(holder.image);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared list is rebuilt from this adapter's ids on every tap. The pager's
                // index therefore points at the same post as position.
                MainApplication.posts.clear();
                for (String id : ids) {
                    MainApplication.posts.add(Integer.parseInt(id));
                }
                Intent intent = new Intent(context, PostViewPagerActivity.class);
                intent.putExtra("index", position);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows ids, and the other arrays are read at the same index.
        return ids.length;
    }

    /**
     * Looks up the three row views once, at creation. onBindViewHolder only fills them.
     */
    public static class NewsViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title, meta;

        public NewsViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.newsItemImage);
            title = view.findViewById(R.id.newsItemTitle);
            meta = view.findViewById(R.id.newsItemMeta);
        }
    }
}
