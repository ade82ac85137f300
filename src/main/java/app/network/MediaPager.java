/*
 * Holds the paging state and listener for media requests. A caller sets page, search and listener,
 * then calls load; the MediaPageCallback writes the header totals back here before reporting.
 */
package app.network;

import android.content.Context;

import app.core.model.media.MediaDetails;

import java.util.List;

public class MediaPager {

    public WpApi api;
    public MediaListener listener;
    public int totalPages, total, page;
    public String category, search;


    public MediaPager(WpApi api, Context context) {
        this.api = api;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void load() {
        // Only page and search are sent. orderBy and context are null, and Retrofit leaves null
        // query values out of the URL.
        api.getMedia(page, null, search, null).enqueue(new MediaPageCallback(this));
    }


    public interface MediaListener {
        public void loadPage(List<MediaDetails> mediaDetails, int totalPosts, int totalPages);

        public void error();
    }
}
