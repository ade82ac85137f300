package app.network;

import android.content.Context;

import app.model.post.Post;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads one page of posts with the filters set in its fields; the callback gets the posts, the
 * page and the number of pages (header x-wp-totalpages).
 */
public class PostsRepository {

    public WpApi wpApi;
    public int page = 1;
    public Integer tagId;
    public String category, search, excludeTags;
    public PostsCallback callback;

    public PostsRepository(WpApi wpApi, Context context) {
        this.wpApi = wpApi;
    }

    /**
     * 0 (no tag given) means no tag filter.
     */
    public void setTagId(Integer tagId) {
        this.tagId = tagId != null && tagId != 0 ? tagId : null;
    }

    public void load() {
        final int loadPage = page;
        wpApi.getPosts(loadPage, category, search, null, null, tagId, excludeTags).enqueue(new Callback<List<Post>>() {
            @Override
            public void onResponse(Call<List<Post>> call, Response<List<Post>> response) {
                if (response.isSuccessful()) {
                    callback.onSuccess(response.body(), loadPage, Integer.parseInt(response.headers().get("x-wp-totalpages")));
                } else {
                    callback.onFailure(response.message());
                }
            }

            @Override
            public void onFailure(Call<List<Post>> call, Throwable t) {
                callback.onFailure(t.getMessage());
            }
        });
    }

    public interface PostsCallback {
        void onFailure(String error);

        void onSuccess(List<Post> posts, int page, int maxPages);
    }
}
