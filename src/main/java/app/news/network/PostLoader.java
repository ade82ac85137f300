package app.news.network;

import android.content.Context;

import app.model.post.Post;
import app.network.WpApi;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads one page of posts (optionally by category, search text and excluded ids) and reports it
 * with the page count from the x-wp-totalpages header.
 */
public class PostLoader implements Callback<List<Post>> {

    public WpApi wpApi;
    public LoadCallback callback;
    public int count = 10, page = 1, totalPages;
    public String category, searchQuery, excludeIds, offset;

    public PostLoader(WpApi wpApi, Context context) {
        this.wpApi = wpApi;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public void load() {
        wpApi.getPosts(page, category, searchQuery, count, null, null, excludeIds).enqueue(this);
    }

    @Override
    public void onResponse(Call<List<Post>> call, Response<List<Post>> response) {
        if (response.isSuccessful()) {
            try {
                totalPages = Integer.parseInt(response.headers().get("x-wp-totalpages"));
            } catch (NumberFormatException e) {
                // missing or malformed paging header: keep the previous value
            }
            callback.onPostsLoaded(response.body(), page, totalPages);
        } else {
            callback.onFailure(response.message());
        }
    }

    @Override
    public void onFailure(Call<List<Post>> call, Throwable t) {
        callback.onFailure(t.getMessage());
    }

    public interface LoadCallback {
        void onPostsLoaded(List<Post> posts, int page, int totalPages);

        void onFailure(String reason);
    }
}
