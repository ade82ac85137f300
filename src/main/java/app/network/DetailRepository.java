/*
 * Fetches a single post and hands it to DetailCallback, choosing the source from fields set before
 * load runs. The offline flag reads the local posts database through OfflineTask. A postId of zero
 * with a slug queries the site by slug and takes the first match. Any other case fetches by id.
 * The callback and postId or slug must be assigned before load is called, because every path
 * reports through callback.
 */
package app.network;

import android.content.Context;
import android.os.AsyncTask;

import app.model.post.Post;

import com.obrador.database.PostsDatabase;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads one post: from the posts database when offline, else from the site by id, or by slug when
 * there is no id; the result goes to the callback.
 */
public class DetailRepository {

    public int postId;
    public String slug;
    public boolean offline;
    public DetailCallback callback;
    public WpApi api;
    public Context context;

    public DetailRepository(WpApi api, Context context) {
        this.api = api;
        this.context = context;
    }

    public void load() {
        if (offline) {
            new OfflineTask().execute();
        } else if (postId == 0 && slug != null) {
            api.getPostBySlug(slug, null).enqueue(new Callback<List<Post>>() {
                @Override
                public void onResponse(Call<List<Post>> call, Response<List<Post>> response) {
                    // The slug endpoint answers with a list, so an empty list means no post has
                    // that slug, and it is reported as a failure.
                    if (response.isSuccessful() && !response.body().isEmpty()) {
                        callback.onPostLoaded(response.body().get(0));
                    } else {
                        callback.onFailure("Invalid Post");
                    }
                }

                @Override
                public void onFailure(Call<List<Post>> call, Throwable t) {
                    callback.onFailure(t.getMessage());
                }
            });
        } else {
            api.getPost(postId, null, null).enqueue(new Callback<Post>() {
                @Override
                public void onResponse(Call<Post> call, Response<Post> response) {
                    if (response.isSuccessful()) {
                        callback.onPostLoaded(response.body());
                    } else {
                        // For an HTTP error status, only the status message is passed on, not the
                        // response body.
                        callback.onFailure(response.message());
                    }
                }

                @Override
                public void onFailure(Call<Post> call, Throwable t) {
                    // Network or conversion errors arrive here, and their exception message
                    // becomes the failure reason.
                    callback.onFailure(t.getMessage());
                }
            });
        }
    }

    /** Reads the saved copy on a worker thread. */
    public class OfflineTask extends AsyncTask<Void, Void, Post> {
        @Override
        protected Post doInBackground(Void... voids) {
            // The database is looked up by postId alone, so a slug set on this path is ignored.
            Post post = PostsDatabase.getInstance(context).postDao().getPost(postId);
            // The saved copy keeps no category ids; its related posts then come from all categories.
            if (post != null && post.categoryIds == null) post.categoryIds = new ArrayList<>();
            return post;
        }

        @Override
        protected void onPostExecute(Post post) {
            if (post != null) {
                callback.onPostLoaded(post);
            } else {
                // A post that is missing from the database becomes a failure with a fixed reason.
                callback.onFailure("Post not saved");
            }
        }
    }

    public interface DetailCallback {
        void onPostLoaded(Post post);

        void onFailure(String failureReason);
    }
}
